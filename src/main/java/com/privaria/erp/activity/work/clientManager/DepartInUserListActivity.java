/*
 * Shows a paged staff list fetched from the ERP server, searchable by name, and lets the user hand
 * the current customer over to one listed person. initView sets the layout and binds the views,
 * and initData reads the customer id from the intent and loads page one. Pull-to-refresh,
 * load-more and the search button all go through showData, which either replaces or appends to
 * listData. Tapping a row asks for confirmation, then ChangeClientList posts the transfer and
 * closes the screen on success. listData, mAdapter and pageindex are shared by these callbacks and
 * the item click handler.
 */
package com.privaria.erp.activity.work.clientManager;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.DepartPersonListAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.PersonListBean;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class DepartInUserListActivity extends BaseActivity {


    /**
     * Logged-in user's id, read from shared preferences in initView and sent with every list
     * request.
     */
    private String user_id = "";

    /**
     * Search text sent as the "user_name" request parameter; it starts empty and is only changed
     * by the search button.
     */
    private String key_word = "";
    /**
     * Logged-in user's name, sent as the current owner's name when a customer is transferred.
     */
    private String user_name = "";
    /**
     * One-based page number: reset to 1 on refresh and search, and incremented before each
     * load-more request.
     */
    private int pageindex = 1;
    /**
     * Not sent to the server; a returned page with fewer items than this is taken as the last page
     * and turns load-more off.
     */
    private int pageSize = 20;
    private String customer_id = "";

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;

    @BindView(R.id.indepart_searchContent)
    AutoCompleteTextView searchContent;
    @BindView(R.id.indepart_btn_search)
    Button btnsearch;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;


    /**
     * Backing list shared by the adapter and the confirmation dialog; a first-page load replaces
     * it and a load-more appends to it.
     */
    private ArrayList<PersonListBean.PersonResult> listData;
    private DepartPersonListAdapter mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_depart_user_list);
        ButterKnife.bind(this);
        user_id = SharePrefUtil.getString(DepartInUserListActivity.this, "user_id", "");
        user_name = SharePrefUtil.getString(this, "user_name", "");

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("客户转移");


        LinearLayoutManager layoutManager = new LinearLayoutManager(DepartInUserListActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader); //设置下拉刷新样式
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman); //设置加载更多样式

    }


    @Override
    protected void initData() {
        listData = new ArrayList<>();
        // Target customer for the transfer; ChangeClientList sends it unchanged.
        customer_id = getIntent().getStringExtra("customer_id");
        btnLeft.setOnClickListener(this);
        btnsearch.setOnClickListener(this);
        // First load; listData was created just above, so the null checks in the callbacks do not
        // rebuild it here.
        showData(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and paging restarts, so the first-page response rebuilds the
                // adapter from scratch.
                listData.clear();
                pageindex = 1;
                showData(false);
            }

            @Override
            public void onLoadMore() {
                pageindex++;
                showData(true);
            }
        });


    }


    /**
     * loadMore selects append mode (true) or replace mode (false). The indicator codes passed to
     * noMoreLoading are 1 after a network error, 0 when the list has ended or is empty, and 2
     * after any other server code or a parse failure.
     */
    public void showData(final boolean loadMore) {
        OkHttpUtils.post().url("https://erp.example/CustomerApp.asmx/GetEmpSelectData")
                .addParams("user_id", user_id)
                .addParams("user_name", key_word)
                .addParams("page_index", String.valueOf(pageindex))
                .build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("result-人员选择列表=" + call.toString());
                lvComplete();
                // A failed load-more switches paging off, so the user must refresh to try again.
                if (loadMore) {
                    mRecyclerView.setLoadingMoreEnabled(false);
                    mRecyclerView.noMoreLoading(1);
                } else {
                    if (listData == null) {
                        listData = new ArrayList<>();
                        mAdapter = new DepartPersonListAdapter(ct, listData);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    mRecyclerView.noMoreLoading(1);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result-人员选择列表=" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Code "200" carries a page of staff; anything else takes one of the branches
                    // below.
                    if ("200".equals(object.getString("code"))) {
                        PersonListBean bean = QLParser.parse(response, PersonListBean.class);
                        if (!loadMore) {
                            // Replace mode installs a new adapter around the returned list, or
                            // around an empty list if the result list is null. For example, 20
                            // returned items equal pageSize and keep load-more on, while 7 items
                            // switch it off.
                            listData = bean.result.resultlist != null ? bean.result.resultlist
                                    : new ArrayList<PersonListBean.PersonResult>();
                            LogUtils.d("result-itemlists" + (listData == null ? 0 : listData.size()));
                            mAdapter = new DepartPersonListAdapter(ct, listData);
                            mRecyclerView.setAdapter(mAdapter);
                            lvComplete();
                            if ((listData == null ? 0
                                    : listData.size()) < pageSize) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(0);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }

                        } else {
                            if (bean.result.resultlist != null) {
                                listData.addAll(bean.result.resultlist);
                            }
                            lvComplete();
                            // The check uses only the size of the newly fetched page, not the
                            // total. For example, pages of 20 then 20 then 5 stop after the third
                            // request.
                            if ((bean.result.resultlist == null ? 0
                                    : bean.result.resultlist.size()) < pageSize) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(0);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                            // The adapter already holds listData, so a refresh notification is
                            // enough after appending.
                            mAdapter.notifyDataSetChanged();
                        }
                    } else if ("201".equals(object.getString("code"))) {
                        lvComplete();
                        if (loadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(0);
                        } else {
                            if (listData == null) {
                                listData = new ArrayList<>();
                                mAdapter = new DepartPersonListAdapter(ct, listData);
                                mRecyclerView.setAdapter(mAdapter);

                            }
                            listData.clear();
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.noMoreLoading(0);
                        }

                    } else {
                        lvComplete();
                        if (loadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(2);
                        } else {
                            if (listData == null) {
                                listData = new ArrayList<>();
                                mAdapter = new DepartPersonListAdapter(ct, listData);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(2);
                        }

                    }
                    // Makes sure an adapter exists so the click listener below can always be
                    // attached.
                    if (mAdapter == null) {
                        mAdapter = new DepartPersonListAdapter(ct, listData);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    // Re-attached after each parsed response, so it always points at the current
                    // adapter and list.
                    mAdapter.setOnItemClickLitener(new DepartPersonListAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            new SweetAlertDialog(
                                    DepartInUserListActivity.this,
                                    0)
                                    .setTitleText("温馨提示")
                                    .setContentText("转移后客户由"+listData.get(position - 1).staff_name + "负责,确认转移？")
                                    .setConfirmText("确定")
                                    .setCancelText("取消")
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(
                                                SweetAlertDialog sDialog) {
                                            sDialog.cancel();
                                        }
                                    })
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(
                                                SweetAlertDialog sDialog) {
                                            sDialog.cancel();
                                            // Only the confirm button starts the transfer, passing
                                            // the chosen person's staff id and name.
                                            ChangeClientList(listData
                                                            .get(position - 1).staff_id,
                                                    listData
                                                            .get(position - 1).staff_name);
                                        }
                                    })
                                    .show();
                        }
                    });
                } catch (Exception e) {
                    // Parsing or JSON failures end the spinners and show indicator 2; the list
                    // itself is left as it was.
                    lvComplete();
                    if (listData == null) {
                        listData = new ArrayList<>();
                        mAdapter = new DepartPersonListAdapter(ct, listData);
                        mRecyclerView.setAdapter(mAdapter);
                    }

                    mRecyclerView.noMoreLoading(2);
                    LogUtils.d("e", e.getMessage());
                }

            }
        });

    }

    /**
     * Ends both the load-more and the refresh spinners, whichever one was running.
     */
    public void lvComplete() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    @Override
    protected void processClick(View v) {
        // Handles clicks from the back and search buttons, which initData registers with this
        // activity as their listener.
        switch (v.getId()) {

            case R.id.btn_left:
                finish();
                break;
            case R.id.indepart_btn_search:
                // Trimmed text becomes the search keyword; blank input only shows a prompt and
                // sends no request.
                key_word = searchContent.getText().toString().trim();
                if (key_word.equals("") || key_word.equals(null)) {
                    showToast("请输入姓名");
                } else {
                    // A search restarts at page one; the replace-mode response then swaps in a new
                    // list and adapter.
                    pageindex = 1;
                    showData(false);
                }
                break;
        }

    }

    /**
     * Posts the customer id, the current user's name, and the new owner's staff id and name. A
     * "200" reply closes this screen, and any other reply shows the server's msg text.
     */
    private void ChangeClientList(String staff_id, final String staffName) {
        OkHttpUtils.post().url("https://erp.example/CustomerApp.asmx/ChangeCustomer")
                .addParams("customer_id", customer_id)
                .addParams("user_name", user_name)
                .addParams("user_id_new", staff_id)
                .addParams("user_name_new", staffName)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                showToast("转移客户失败,请稍后再试");
                LogUtils.d("转移客户失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("转移客户" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("code"))) {
                        showToast("转移成功");
                        DepartInUserListActivity.this.finish();
                    } else {
                        showToast(object.getString("msg"));
                    }

                } catch (Exception e) {
                    // An unparsable reply gets the same generic failure toast as a network error.
                    showToast("转移客户失败,请稍后再试");
                    LogUtils.d("转移客户失败");
                }

            }
        });
    }

}
