/*
 * Shows one month's department salary records for review, loads them from a server 20 rows at a
 * time, and sends approve or reject decisions for departments. The month comes from the launching
 * intent, and the user id comes from shared preferences; both are sent with the requests.
 * initAutoComplete refreshes the search suggestions from stored history and then calls showData,
 * which replaces listData on page 1 and appends to it on load-more. The action button switches
 * edit mode, in which rows can be selected. Approve and reject collect the chosen rows' CreateUser
 * values into create_user, set salary_flow, confirm in a dialog, call showCheck, and then reload
 * page 1.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.clientManager.AutoCompleteAdapter5;
import com.privaria.erp.adapter.work.Mrzhou.DepartCheckAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.DepartCheckBean;
import com.privaria.erp.utils.BufferStore;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 工资 部门审核
 * Tongyibtn 同意
 * Jujuebtn 拒绝
 * editflag true 是编辑中
 */
public class GongZiShenHeDepartActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.searchContent)
    AutoCompleteTextView searchContent;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.Tongyibtn)
    TextView Tongyibtn;
    @BindView(R.id.Jujuebtn)
    TextView Jujuebtn;
    @BindView(R.id.BottomRL)
    RelativeLayout BottomRL;
    @BindView(R.id.TopRL)
    RelativeLayout TopRL;
    //编辑用的
    private boolean editflag = false;
    /**
     * Search terms typed during this activity's lifetime. saveSearch appends each term and hands
     * the whole list to bufferStore with a limit of 10.
     */
    private List<String> saveList = new ArrayList<>();
    /**
     * History read back from bufferStore by initAutoComplete. It feeds the suggestion adapter and
     * is null when the store has nothing.
     */
    private List<String> getList = new ArrayList<>();
    /**
     * File-backed store for the search history. It is shared by saveSearch (write) and
     * initAutoComplete (get/read).
     */
    private BufferStore<String> bufferStore = new BufferStore<>("MyDepartmentCustomer.txt");
    private AutoCompleteAdapter5 adapter;
    /**
     * Month taken from the "yyyy_mm" intent extra in initData. It is sent both when listing and
     * when submitting, and it is null if the extra is absent.
     */
    private String yyyy_mm = "";
    private String depart_name = "";
    //上传选择用
    private String create_user;
    /**
     * Read from shared preferences in initData, with "" as the default. It is sent with each
     * submission and passed to the per-person detail screen.
     */
    private String user_id = "";
    /**
     * Decision code sent by showCheck: approve sets "0" and reject sets "1" before create_user is
     * built.
     */
    private String salary_flow = "0";


    //数据容器用的
    private DepartCheckBean departCheckBean;
    /**
     * Rows currently shown. Page-1 responses and searches replace the list; load-more appends to
     * it. Positions in it are the indices used by the adapter's visibility and selection maps.
     */
    private ArrayList<DepartCheckBean.ResultBean.ResultlistBean> listData;
    /**
     * Recreated whenever listData is replaced, so each new instance starts with fresh selection
     * maps.
     */
    private DepartCheckAdapter mAdapter;
    /**
     * Wrapper view that switches between loading, content and error states. It is looked up by id
     * because it is not bound by ButterKnife.
     */
    private ProgressActivity progressActivity;

    /**
     * One-based page number sent to the server. It is reset to 1 on refresh, search, resume and
     * after a submission, and onLoadMore increments it before requesting.
     */
    private int page_index = 1;
    /**
     * Never sent to the server; it is used only to detect the last page. For example, a page
     * returning 20 rows keeps load-more enabled, while one returning 7 rows disables it.
     */
    private int pageSize = 20;

    @Override
    protected void initView() {
        // The layout must be set and bound before any @BindView field is used in the lines below.
        setContentView(R.layout.activity_gong_zi_shen_he_depart);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        barTitle.setText("部门审核");
        btnRight.setText("操作");
        searchContent.setHint("找部门");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Keeps the list from taking focus away from other views when the screen opens.
        mRecyclerView.setFocusable(false);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);
    }

    @Override
    protected void initData() {
        // An empty list and adapter are attached before any response arrives, so the recycler view
        // always has an adapter and processClick's loops see a non-null list.
        listData = new ArrayList<>();
        mAdapter = new DepartCheckAdapter(this, listData);
        mRecyclerView.setAdapter(mAdapter);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        Tongyibtn.setOnClickListener(this);
        Jujuebtn.setOnClickListener(this);
        user_id = SharePrefUtil.getString(this, "user_id", "");
        // getStringExtra returns null when the extra is missing.
        yyyy_mm = getIntent().getStringExtra("yyyy_mm");
        Log.d("user_id", user_id);
        // Loads suggestions and the first page.
        initAutoComplete(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over from page 1. Load-more is re-enabled because a short
                // page or an error earlier may have switched it off.
                listData.clear();
                page_index = 1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                initAutoComplete(false);
            }

            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, so showData sends the page being
                // fetched. For example, after page 1 this requests page 2 in append mode.
                page_index++;
                initAutoComplete(true);
            }
        });
    }

    @Override
    protected void processClick(View view) {

        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            // Toggles edit mode. Entering it writes 1 into the visibility map for every current
            // row index. Leaving it writes 0 and clears every selection flag, then redraws the
            // rows.
            case R.id.btn_right:
                if (editflag) {
                    for (int i = 0; i < listData.size(); i++) {
                        mAdapter.getIsvisibleMap().put(i, 0);
                        mAdapter.getIsSelectedMap().put(i,false);
                    }
                    mAdapter.notifyDataSetChanged();
                    editflag = false;
                } else {
                    for (int i = 0; i < listData.size(); i++) {
                        mAdapter.getIsvisibleMap().put(i, 1);
                    }
                    mAdapter.notifyDataSetChanged();
                    editflag = true;
                }
                break;
            case R.id.btn_search:
                // The box text is trimmed only for this emptiness check; showData and saveSearch
                // use the untrimmed text.
                String name = searchContent.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入搜索内容!");
                    // An empty box reloads through initAutoComplete without saving history or
                    // resetting the page.
                    initAutoComplete(false);
                } else {
                    // A non-empty term is stored in history first. Then a fresh list and adapter
                    // are installed so results from earlier searches are not kept, and page 1 is
                    // fetched directly.
                    saveSearch();
                    listData = new ArrayList<>();
                    mAdapter = new DepartCheckAdapter(GongZiShenHeDepartActivity.this, listData);
                    mRecyclerView.setAdapter(mAdapter);
                    page_index = 1;
                    showData(false);
                }
                break;
            case R.id.Tongyibtn://同意点击
                // Approve path. create_user collects CreateUser values, each followed by a comma,
                // and showCheck later drops the final comma.
                salary_flow = "0";
                create_user = "";
                if (editflag) {
                    create_user = "";
                    if (listData == null) {
                        listData = new ArrayList<>();
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        int j = 0;
                        // Only rows flagged in the selection map are included, and j counts them.
                        // For example, with rows A, B, C and A and C selected, create_user becomes
                        // "A,C," and j is 2.
                        for (int i = 0; i < listData.size(); i++) {
                            if (mAdapter.getIsSelectedMap().get(i)) {
                                stringBuffer.append(listData.get(i).CreateUser);
                                stringBuffer.append(",");
                                LogUtils.d(listData.get(i).CreateUser + ";");
                                ++j;
                            }
                        }
                        create_user = stringBuffer.toString();
                        LogUtils.d("同意选择部门=" + create_user);
                        // An empty result means nothing was selected, so the user gets a toast and
                        // no dialog.
                        if (create_user.length() > 0) {
                            //如果选中的和全部的相同 就提示 确定发布全部 否则 就提示 确定发布已选中的
                            if (j == listData.size()) {
                                new SweetAlertDialog(GongZiShenHeDepartActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                        .setTitleText("确定通过全部工资审核?")
                                        .setConfirmText("确定")
                                        .setCancelText("取消")
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.cancel();
                                            }
                                        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // showCheck runs on a separate thread, and join waits for
                                        // that thread to return. Only then are edit mode turned
                                        // off and page 1 reloaded. The page-1 response installs a
                                        // new adapter, so the old selection maps are dropped.
                                        Thread thread = new Thread() {
                                            @Override
                                            public void run() {
                                                super.run();
                                                showCheck();
                                            }
                                        };
                                        thread.start();
                                        try {
                                            thread.join();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        editflag = false;
                                        page_index = 1;
                                        initAutoComplete(false);
                                        sweetAlertDialog.cancel();
                                    }
                                }).show();
                            } else {
                                new SweetAlertDialog(GongZiShenHeDepartActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                        .setTitleText("确定通过全部已选择工资审核?")
                                        .setConfirmText("确定")
                                        .setCancelText("取消")
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.cancel();
                                            }
                                        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        Thread thread = new Thread() {
                                            @Override
                                            public void run() {
                                                super.run();
                                                showCheck();
                                            }
                                        };
                                        thread.start();
                                        try {
                                            thread.join();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        editflag = false;
                                        page_index = 1;
                                        initAutoComplete(false);
                                        sweetAlertDialog.cancel();
                                    }
                                }).show();
                            }
                        } else {
                            showToast("部门不能为空");
                        }
                    }
                } else {
                    // Outside edit mode every listed row is included without an emptiness check.
                    // With an empty list, create_user stays "" and showCheck returns without
                    // sending anything.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < listData.size(); i++) {
                        stringBuffer.append(listData.get(i).CreateUser);
                        stringBuffer.append(",");
                        LogUtils.d(listData.get(i).CreateUser + ";");
                    }
                    create_user = stringBuffer.toString();
                    LogUtils.d("同意选择部门=" + create_user);

                    // Confirm dialog for approving every listed row.
                    new SweetAlertDialog(GongZiShenHeDepartActivity.this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("确定通过全部工资审核?")
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                }
                            }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    showCheck();
                                }
                            };
                            thread.start();
                            try {
                                thread.join();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            editflag = false;
                            page_index = 1;
                            initAutoComplete(false);
                            sweetAlertDialog.cancel();
                        }
                    }).show();
                }
                break;
            case R.id.Jujuebtn://拒绝点击
                // Reject path. It mirrors the approve branch, but salary_flow "1" is what the
                // server receives.
                create_user = "";
                salary_flow = "1";
                if (editflag) {
                    create_user = "";
                    if (listData == null) {
                        listData = new ArrayList<>();
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        int j = 0;
                        // Same selection scan as approve: flagged rows only, with j counting how
                        // many were included.
                        for (int i = 0; i < listData.size(); i++) {
                            if (mAdapter.getIsSelectedMap().get(i)) {
                                stringBuffer.append(listData.get(i).CreateUser);
                                stringBuffer.append(",");
                                LogUtils.d(listData.get(i).CreateUser + ";");
                                ++j;
                            }
                        }
                        create_user = stringBuffer.toString();
                        LogUtils.d("拒绝选择部门=" + create_user);
                        //如果选中的和全部的相同 就提示 确定发布全部 否则 就提示 确定发布已选中的
                        if (create_user.length() > 0) {
                            // All-rows versus selected-rows dialog title, chosen the same way as
                            // for approve.
                            if (j == listData.size()) {
                                new SweetAlertDialog(GongZiShenHeDepartActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                        .setTitleText("确定拒绝全部工资审核?")
                                        .setConfirmText("确定")
                                        .setCancelText("取消")
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.cancel();
                                            }
                                        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // Sends the rejection through showCheck, then leaves edit
                                        // mode and reloads page 1, as approve does.
                                        Thread thread = new Thread() {
                                            @Override
                                            public void run() {
                                                super.run();
                                                showCheck();
                                            }
                                        };
                                        thread.start();
                                        try {
                                            thread.join();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        editflag = false;
                                        page_index = 1;
                                        initAutoComplete(false);
                                        sweetAlertDialog.cancel();
                                    }
                                }).show();
                            } else {
                                new SweetAlertDialog(GongZiShenHeDepartActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                        .setTitleText("确定拒绝全部已选择工资审核?")
                                        .setConfirmText("确定")
                                        .setCancelText("取消")
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.cancel();
                                            }
                                        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        Thread thread = new Thread() {
                                            @Override
                                            public void run() {
                                                super.run();
                                                showCheck();
                                            }
                                        };
                                        thread.start();
                                        try {
                                            thread.join();
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        editflag = false;
                                        page_index = 1;
                                        initAutoComplete(false);
                                        sweetAlertDialog.cancel();
                                    }
                                }).show();
                            }
                        } else {
                            showToast("部门不能为空");
                        }
                    }
                } else {
                    // Outside edit mode every listed row is rejected.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < listData.size(); i++) {
                        stringBuffer.append(listData.get(i).CreateUser);
                        stringBuffer.append(",");
                        LogUtils.d(listData.get(i).CreateUser + ";");
                    }
                    create_user = stringBuffer.toString();
                    LogUtils.d("拒绝选择部门=" + create_user);
                    // Confirm dialog for rejecting every listed row.
                    new SweetAlertDialog(GongZiShenHeDepartActivity.this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("确定拒绝全部工资审核?")
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                }
                            }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    showCheck();
                                }
                            };
                            thread.start();
                            try {
                                thread.join();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            editflag = false;
                            page_index = 1;
                            initAutoComplete(false);
                            sweetAlertDialog.cancel();
                        }
                    }).show();
                }
                break;


            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Every return to this screen, for example coming back from the detail screen, reloads
        // page 1. The page-1 response replaces listData.
        super.onResume();
        page_index = 1;
        initAutoComplete(false);
    }

    //显示信息
    public void showData(boolean isLoadMore) {
        // The loading overlay stays until showContent or one of the error views replaces it.
        progressActivity.showLoading();
        LogUtils.d("工资" + yyyy_mm + ";" + page_index + ";" + searchContent.getText().toString());
        // Posts the month, the search box text and the page number. No page size is sent; the size
        // comparison below assumes server pages of pageSize rows.
        OkHttpUtils.post().url("https://erpapp.example/SalaryApp.asmx/GetSalaryCheckData")
                .addParams("yyyy_mm", yyyy_mm)
                .addParams("depart_name", searchContent.getText().toString() == null ? "" : searchContent.getText().toString())
                .addParams("page_index", String.valueOf(page_index))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("result-4.20工资资料显示=" + call.toString());
                progressActivity.showError(ContextCompat.getDrawable(GongZiShenHeDepartActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initAutoComplete(false);
                    }
                });

                // Stops the refresh and load-more animations before deciding the footer state.
                lvSet();
                // A failed load-more turns further loading off. A failed page 1 only makes sure an
                // adapter with a non-null list is attached. State code 1 is used for network
                // errors, 0 for a short page and 2 for a non-200 reply.
                if (isLoadMore) {
                    mRecyclerView.setLoadingMoreEnabled(false);
                    mRecyclerView.noMoreLoading(1);
                } else {
                    if (listData == null) {
                        listData = new ArrayList<>();
                        mAdapter = new DepartCheckAdapter(GongZiShenHeDepartActivity.this, listData);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    mRecyclerView.noMoreLoading(1);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result-4.20工资资料显示=" + response);
                try {
                    // Success is decided by the "code" field read as a string; only "200" counts.
                    // A missing field or invalid JSON jumps to the catch block below.
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    if ("200".equals(code)) {
                        departCheckBean = QLParser.parse(response, DepartCheckBean.class);
                        if (!isLoadMore) {
                            // Page 1 replaces the list with the parsed rows. The size check below
                            // treats a null list as zero rows.
                            listData = (ArrayList) departCheckBean.result.resultlist;

                            // A new adapter is created for the replaced list, which also resets
                            // edit-mode visibility and selection.
                            mAdapter = new DepartCheckAdapter(GongZiShenHeDepartActivity.this, listData);
                            mRecyclerView.setAdapter(mAdapter);
                            lvSet();
                            // A first page shorter than pageSize means there is nothing more, so
                            // load-more is disabled.
                            if ((listData == null ? 0 : listData.size()) < pageSize) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(0);
                            } else {
                                mRecyclerView.setLoadingMore();
                            }
                        } else {
                            // Load-more appends to the existing list. The last-page test uses only
                            // this page's size. For example, pages of 20, 20 and 5 rows disable
                            // loading after the third page.
                            listData.addAll(departCheckBean.result.resultlist);
                            lvSet();
                            if ((departCheckBean.result.resultlist == null ? 0 : departCheckBean.result.resultlist.size()) < pageSize) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(0);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        // The click listener is set again after every success because the adapter
                        // may have just been replaced.
                        mAdapter.setOnItemClickLitener(new DepartCheckAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Taps open the detail screen only outside edit mode, so selecting
                                // rows never navigates away.
                                if (!editflag) {
                                    Intent intent = new Intent(GongZiShenHeDepartActivity.this, GongziPersonCheckActivity.class);
                                    // The reported position is treated as one greater than the
                                    // listData index, so position 1 opens row 0. The month passed
                                    // on comes from the row itself.
                                    intent.putExtra("departName", listData.get(position - 1).DepartName);
                                    intent.putExtra("createUser", listData.get(position - 1).CreateUser);
                                    intent.putExtra("yyyy_mm", listData.get(position - 1).YYYYMM);
                                    intent.putExtra("user_id", user_id);
                                    startActivity(intent);
                                }
                            }
                        });
                        progressActivity.showContent();

                    } else {
                        // A non-200 code is handled like an empty result: animations stop,
                        // load-more ends with state 2, and the empty-state view is shown. Its
                        // button has no action.
                        lvSet();
                        if (isLoadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(2);
                        } else {
                            if (listData == null) {
                                listData = new ArrayList<>();
                                mAdapter = new DepartCheckAdapter(GongZiShenHeDepartActivity.this, listData);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(2);
                        }
                        progressActivity.showError2(ContextCompat.getDrawable(GongZiShenHeDepartActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                } catch (Exception e) {
                    // Parsing failures show the same network error view, with retry.
                    e.printStackTrace();
                    progressActivity.showError(ContextCompat.getDrawable(GongZiShenHeDepartActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initAutoComplete(false);
                        }
                    });
                }
            }
        });
    }

    //提交审核结果
    public void showCheck() {
        // Returns without a request when nothing was collected. This also keeps the substring
        // below from running on an empty string.
        if (TextUtils.isEmpty(create_user)) {
            return;
        }
        OkHttpUtils.post().url("https://erpapp.example/SalaryApp.asmx/CheckDepartmentSalary")
                .addParams("yyyy_mm", yyyy_mm)
                .addParams("create_user", create_user.substring(0, create_user.length() - 1))
                .addParams("user_id", user_id)
                .addParams("salary_flow", salary_flow)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("部门工资审核列表=" + call.toString());
                showToast("部门工资审核失败");
            }
            @Override
            public void onResponse(String response) {
                LogUtils.d("result-4.部门工资审核列表=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    // A non-200 code shows a failure toast. Success is silent, and an unparsable
                    // reply is only logged.
                    if (!"200".equals(code)) {
                        LogUtils.d("result-4.部门工资审核列表");
                        showToast("部门工资审核失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //存储搜索纪录
    private void saveSearch() {
        // Saves the raw, untrimmed box text.
        String s = searchContent.getText().toString();
        saveList.add(s);
        bufferStore.write(saveList, 10);
    }

    //搜索提示并加载数据
    private void initAutoComplete(boolean isLoadMore) {
        // Reads stored history only when bufferStore.get() is non-null; otherwise getList becomes
        // null and no adapter is attached.
        getList = bufferStore.get() == null ? null : bufferStore.read();
        if (getList != null && !getList.equals("")) {
            // Rebuilds the suggestion adapter from the history with a limit of 10. A threshold of
            // 1 makes suggestions appear after the first typed character.
            adapter = new AutoCompleteAdapter5(this, getList, 10);
            searchContent.setAdapter(adapter);
            searchContent.setThreshold(1);
        }
        // Every reload path except a non-empty search goes through here, so the suggestions are
        // refreshed before each fetch.
        showData(isLoadMore);
    }


    //结束刷新和加载动画
    private void lvSet() {
        // Ends both animations because callers do not track whether a refresh or a load-more was
        // running.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }
}
