/*
 * Shows head-count figures for one department of a company structure and lets the user drill down
 * or search for staff. The launching Intent supplies the department id, name, company id, level
 * and end date. initData stores these in fields and posts them with the stored user id to a remote
 * service. On success the response is parsed into beans that a New_adapter_Com shows in the main
 * list. getDataBranchFive runs the same request for a caller-supplied nested RecyclerView. Its
 * rows either reopen this activity for a sub-department or open the people list. A search box
 * opens the people list and records each term through a BufferStore.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.RenLiZiYuanChild_newAdapter;
import com.privaria.erp.adapter.work.New_adapter_Com;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.EmpNumByBranchBean;
import com.privaria.erp.bean.work.MrZhou.EmpNumByDepartIdBean;
import com.privaria.erp.utils.BufferStore;
import com.privaria.erp.utils.MyLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class Renliziyuanbumen_newComActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife.bind in initView; they are null until that call, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressActivity progressActivity;
    @BindView(R.id.searchPerson)
    AutoCompleteTextView searchPerson;
    /**
     * Filled from the launching Intent in initData and reused as request parameters, and by search
     * and the child-row clicks.
     */
    private String DepartName;
    private String departID;
    /**
     * Last successful department response; result is replaced by its list on every successful
     * load.
     */
    private EmpNumByDepartIdBean departIdBean;
    private New_adapter_Com myadapter;
    /**
     * Preset to an empty list in initData so it is non-null before the first response arrives.
     */
    private ArrayList<EmpNumByDepartIdBean.ResultBean> result;
    private RenLiZiYuanChild_newAdapter childAdapter;
    /**
     * Overwritten by each successful getDataBranchFive; the child click listener reads listbranch
     * at click time, so it sees the list parsed most recently.
     */
    private EmpNumByBranchBean branchBean;
    private ArrayList<EmpNumByBranchBean.ResultBean> listbranch;
    private String company_id;
    private String level_no;
    private String endDay;
    /**
     * Holds every term submitted during this activity instance, duplicates included; it starts
     * empty each time and the whole list is handed to bufferStore on each save.
     */
    private List<String> saveList = new ArrayList<>();
    private BufferStore<String> bufferStore=new BufferStore<>("Renliziyuanbumen_newComActivity.txt");
    /**
     * Read from shared preferences in initData; both requests post it, so it must be loaded before
     * the first request.
     */
    private String user_id="";

    /**
     * Sets the layout and binds the views; it must run before initData, which sets listeners and
     * text on them.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_renliziyuanbumen);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Missing extras come back as null strings and are passed to the request unchanged.
     */
    @Override
    protected void initData() {
        // This activity is the click listener, so taps on the back button reach processClick.
        btnLeft.setOnClickListener(this);
        barTitle.setText(getIntent().getStringExtra("DepartName"));
        DepartName = getIntent().getStringExtra("DepartName");
        departID = getIntent().getStringExtra("DepartID");
        company_id = getIntent().getStringExtra("companyId");
        level_no = getIntent().getStringExtra("level_no");
        endDay = getIntent().getStringExtra("endday");
        LogUtils.d("[[[[[===" + DepartName + departID + company_id + level_no + endDay);
        // Loaded before getDataCacheFive below because that request sends it.
        user_id= SharePrefUtil.getString(this,"user_id","");
        // The orientation is set explicitly on the custom manager before it is attached.
        MyLayoutManager manager = new MyLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        result = new ArrayList<>();
        getDataCacheFive(departID, endDay, DepartName, company_id, level_no);
        search();
    }

    /**
     * Registers the search box's editor listener; nothing is searched until the user submits.
     */
    private void search() {
        searchPerson.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or a hardware Enter key; event is null for
                // plain IME actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 先隐藏键盘
                    ((InputMethodManager) searchPerson.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(Renliziyuanbumen_newComActivity.this.getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // Whitespace-only input counts as empty because of trim, yet the keyword sent
                    // below is the untrimmed text.
                    if (TextUtils.isEmpty(searchPerson.getText().toString().trim())) {
                        showToast("请输入搜索内容!");
                    } else {
                        //查询员工
                        Intent intent = new Intent(Renliziyuanbumen_newComActivity.this, Renliziyuanbumen_peopleActivity.class);
                        intent.putExtra("keyword", searchPerson.getText().toString());
                        // The people screen receives a blank department name, the current
                        // department id, the company id and a fixed dep_type of "1".
                        intent.putExtra("departname", "");
                        intent.putExtra("departid", departID);
                        intent.putExtra("company_type", company_id);
                        intent.putExtra("dep_type", "1");
                        startActivity(intent);
                        // Saves the term after starting the people screen; the text is read again
                        // from the box, so it matches the keyword just sent.
                        saveSearch();
                    }
                    // Returning true consumes the event in both branches, so the default Enter
                    // handling does not also run.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void processClick(View v) {
        // Only the back button is handled; clicks from any other id fall through without effect.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    /**
     * 根据公司架构获取大部门的人数详情
     */
    private void getDataCacheFive(final String departId, final String endday, final String departname,
                                  final String companytype, final String level_no) {
        // Shows the loading view first; each callback path below replaces it with the content view
        // or an error view.
        progressActivity.showLoading();
        // The level is posted under the key "leve_no"; the other keys mirror the method
        // parameters.
        OkHttpUtils
                .post()
                .url("https://hr-service.example/EmpApp.asmx/GetSubCompanyEmpNumFive")
                .addParams("sys_date", endday)
                .addParams("user_id", user_id)
                .addParams("depart_id", departId)
                .addParams("depart_name", departname)
                .addParams("company_type", companytype)
                .addParams("leve_no", level_no)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network failure the error view's retry button calls this method
                        // again with the same captured arguments, which is why they are final.
                        LogUtils.d("根据大部门获取人数信息获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(Renliziyuanbumen_newComActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDataCacheFive(departId, endday, departname, companytype, level_no);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("根据公司架构获取大部门人数" + response);
                        try {
                            // A missing "code" key throws JSONException, which the catch below
                            // reports as a network error with retry.
                            JSONObject jsonObject = new JSONObject(response);
                            String retcode = jsonObject.getString("code");
                            if ("200".equals(retcode)) {
                                // The cast below requires the parsed list to be an ArrayList at
                                // runtime; a ClassCastException also lands in the catch.
                                departIdBean = QLParser.parse(response, EmpNumByDepartIdBean.class);
                                result = (ArrayList<EmpNumByDepartIdBean.ResultBean>) departIdBean.result;
                                // A new adapter is built on each successful load, replacing any
                                // previous one.
                                myadapter = new New_adapter_Com(Renliziyuanbumen_newComActivity.this, result, company_id);
                                recyclerView.setAdapter(myadapter);
                                myadapter.setOnItemClickLitener(new New_adapter_Com.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // An item click only refreshes the whole list.
                                        myadapter.notifyDataSetChanged();
                                    }
                                });
                                progressActivity.showContent();
                            } else {
                                // Any code other than "200" shows the empty-data view instead of
                                // the list.
                                progressActivity.showError2(ContextCompat.getDrawable(Renliziyuanbumen_newComActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Parse errors are shown with the same message and retry as a network
                            // failure.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(Renliziyuanbumen_newComActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getDataCacheFive(departId, endday, departname, companytype, level_no);
                                }
                            });
                        }
                    }
                });
    }


    /**
     * 根据公司架构获取小部门的人数详情
     */
    private void getDataBranchFive(final String departId, final RecyclerView recycler_item_view,
                                   String sysDate, final String departname, final String companytype, final String level_no) {
        // Same endpoint and parameters as getDataCacheFive, but the rows go into the RecyclerView
        // passed in, typically one nested inside a row of the main list.
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://hr-service.example/EmpApp.asmx/GetSubCompanyEmpNumFive")
                .addParams("sys_date", sysDate)
                .addParams("user_id", user_id)
                .addParams("depart_id", departId)
                .addParams("depart_name", departname)
                .addParams("company_type", companytype)
                .addParams("leve_no", level_no)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("半年内入职离职人数信息获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(Renliziyuanbumen_newComActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry rebuilds the request for the same nested RecyclerView.
                                getDataBranchFive(departId, recycler_item_view, endDay, departname, companytype, level_no);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("根据公司架构获取小部门人数" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String retcode = jsonObject.getString("code");
                            if ("200".equals(retcode)) {
                                branchBean = QLParser.parse(response, EmpNumByBranchBean.class);
                                listbranch = (ArrayList<EmpNumByBranchBean.ResultBean>) branchBean.result;
                                // Each nested list gets its own manager because a RecyclerView
                                // rejects a LayoutManager already attached to another one.
                                MyLayoutManager manager = new MyLayoutManager(Renliziyuanbumen_newComActivity.this);
                                manager.setOrientation(LinearLayoutManager.VERTICAL);
                                recycler_item_view.setLayoutManager(manager);
                                childAdapter = new RenLiZiYuanChild_newAdapter(Renliziyuanbumen_newComActivity.this, listbranch);
                                recycler_item_view.setAdapter(childAdapter);
                                childAdapter.setOnItemClickLitener(new RenLiZiYuanChild_newAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // IsUse "1" opens this same activity for the
                                        // sub-department, carrying over the company id and end
                                        // date. Any other value opens the people list for that
                                        // department with an empty keyword.
                                        if (listbranch.get(position).IsUse.equals("1")) {
                                            Intent intent = new Intent(Renliziyuanbumen_newComActivity.this, Renliziyuanbumen_newComActivity.class);
                                            intent.putExtra("DepartID", listbranch.get(position).DepartID);
                                            intent.putExtra("companyId", company_id);
                                            intent.putExtra("DepartName", listbranch.get(position).DepartName);
                                            intent.putExtra("level_no", listbranch.get(position).LeveNo);
                                            intent.putExtra("endday", endDay);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(Renliziyuanbumen_newComActivity.this, Renliziyuanbumen_peopleActivity.class);
                                            intent.putExtra("keyword", "");
                                            intent.putExtra("departid", listbranch.get(position).DepartID);
                                            intent.putExtra("departname", listbranch.get(position).DepartName);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            } else {
                                // On a non-200 code the server's "msg" is shown as a toast, and
                                // the nested list keeps whatever it had.
                                showToast(jsonObject.getString("msg"));
                            }
                            // The content view is restored after both success and a non-200 code.
                            progressActivity.showContent();
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(Renliziyuanbumen_newComActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getDataBranchFive(departId, recycler_item_view, endDay, departname, companytype, level_no);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Appends the current box text and writes the accumulated list through bufferStore, passing 10
     * along with it.
     */
    private void saveSearch() {
        String searchText = searchPerson.getText().toString();
        saveList.add(searchText);
        // 将缓存数据存到本地缓存
        bufferStore.write(saveList,10);
    }
}
