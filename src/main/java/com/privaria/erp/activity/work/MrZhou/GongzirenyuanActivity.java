/*
 * Shows a paged list of salary records for one department and month, fetched from a web service
 * with OkHttpUtils. initView binds the views and configures the list, and initData relies on those
 * bound views, so initView must run first. initData reads the department id, month and title from
 * the launching Intent and requests page 1. showData posts the request, and its callback either
 * replaces the list (first load, refresh or retry) or appends to it (load more). It decides from
 * the returned row count whether more pages may follow. The fields page_index, mList and mAdapter
 * carry the paging state between the refresh and load-more callbacks, and lvSet stops whichever
 * indicator is running after each outcome.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.GongzirenyuanAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.GongzirenyuanBean;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.view.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工资人员Activity
 */

public class GongzirenyuanActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in initView and null before that call.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;

    // 查询改部门下的信息的请求参数
    private String date_month = "";// 月份
    private String depart_id = "";// 部门id
    /**
     * This index starts at 1. Refresh and retry reset it to 1, and onLoadMore increments it before
     * each append request.
     */
    private int page_index = 1;// 页面索引
    /**
     * This value is never sent to the server. It is only compared with a page's row count to
     * decide whether load more stays enabled.
     */
    private int pageSize = 20;// 每次加载多少条数据
    /**
     * Holds the last response with code 200 after QLParser has parsed it. Its result list is
     * either adopted as mList or appended to it.
     */
    private GongzirenyuanBean mGongzirenyuan_emp;
    /**
     * This list is shared with mAdapter. A replacing load swaps in the response's list and a new
     * adapter, while a load-more response adds to the existing list and then notifies the adapter.
     */
    private ArrayList<GongzirenyuanBean.ResultBean> mList;
    private GongzirenyuanAdapter mAdapter;

    /**
     * This container switches between the loading, content and error views. It is looked up by id
     * rather than through ButterKnife.
     */
    private ProgressActivity progressActivity;


    @Override
    protected void initView() {
        // The layout has to be set before ButterKnife.bind, because the bind looks up btn_left,
        // bar_title and recyclerView inside it.
        setContentView(R.layout.activity_gongzirenyuan);

        ButterKnife.bind(this);
        // 开启返回键
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        // The divider decoration takes the layout manager's orientation, so it follows the
        // vertical rows.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setFocusable(false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, linearLayoutManager.getOrientation()));
        mRecyclerView.setRefreshProgressStyle(22);//设置刷新时动画的样式
        mRecyclerView.setLaodingMoreProgressStyle(25);//设置加载更多时的样式

    }

    /**
     * Requests the current page_index using the department and month stored by initData. Pass
     * false for a replacing load and true for an append.
     */
    private void downLoadingData(boolean isLoading) {
        showData(isLoading, depart_id, date_month, page_index);
    }

    /**
     * @param isLoadMore  是否是加载更多
     * @param departID    部门id
     * @param datemonth   月份
     * @param page_index  页面索引
     * @description 获取人员工资信息
     */
    public void showData(final boolean isLoadMore, String departID, String datemonth, int page_index) {
        // Each request, including load more, switches the container to its loading view. It stays
        // there until a callback shows content or an error.
        progressActivity.showLoading();
        // Only the department, the month and the page index are posted. pageSize is not among
        // them.
        OkHttpUtils.post().url("https://erp.example/SalaryApp.asmx/GetEmpSalaryByDept")
                .addParams("depart_id", departID)
                .addParams("date_month", datemonth)
                .addParams("page_index", String.valueOf(page_index))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("工资列表信息获取失败");
                // 显示 加载失败
                progressActivity.showError2(ContextCompat.getDrawable(GongzirenyuanActivity.this, R.mipmap.icon_150), "获取失败!",
                        "获取失败!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 重新加载
                                GongzirenyuanActivity.this.page_index = 1;
                                downLoadingData(false);
                            }
                        });
                // Stops the refresh and load-more indicators before the load-more state is
                // changed.
                lvSet();
                if (isLoadMore) {
                    mRecyclerView.setLoadingMoreEnabled(false);
                    mRecyclerView.noMoreLoading(1);
                } else {
                    // After a failed replacing load, an empty list and adapter are attached only
                    // if no list exists yet.
                    if (mList == null) {
                        mList = new ArrayList<>();
                        mAdapter = new GongzirenyuanAdapter(GongzirenyuanActivity.this, mList);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    mRecyclerView.noMoreLoading(1);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("人员工资信息" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    // The code is compared as a string. If the "code" key is missing, getString
                    // throws JSONException, which is handled in the catch below.
                    if ("200".equals(code)) {
                        Log.d("response = ", response);
                        mGongzirenyuan_emp = QLParser.parse(response, GongzirenyuanBean.class);
                        if (!isLoadMore) {
                            // A replacing load drops whatever was shown before and builds a new
                            // adapter around the returned list.
                            mList = (ArrayList<GongzirenyuanBean.ResultBean>) mGongzirenyuan_emp.result;
                            mAdapter = new GongzirenyuanAdapter(GongzirenyuanActivity.this, mList);
                            mRecyclerView.setAdapter(mAdapter);
                            lvSet();
                            // A short page ends paging, and a null result counts as 0 rows. With
                            // pageSize 20, a page of 12 rows disables load more, while a page of
                            // 20 rows turns it on again.
                            int size = (mList == null ? 0 : mList.size());
                            if (size < pageSize) {
                                //禁掉预加载更多
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(0);
                            } else {
                                // 开启预加载更多
                                mRecyclerView.setLoadingMore();
                            }
                        } else {
                            // A null result appends nothing and counts as 0 rows, so paging ends.
                            if (mGongzirenyuan_emp.result != null) {
                                mList.addAll(mGongzirenyuan_emp.result);
                            }
                            lvSet();
                            int size = mGongzirenyuan_emp.result == null ? 0 : mGongzirenyuan_emp.result.size();
                            if (size < pageSize) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(0);
                            } else {
                                mRecyclerView.setLoadingMoreEnabled(true);
                            }
                            // The existing adapter already holds mList, so it is only notified and
                            // not replaced.
                            mAdapter.notifyDataSetChanged();
                        }
                        // The content view appears only for code 200. Other codes and JSON errors
                        // leave an error view showing.
                        progressActivity.showContent();
                    } else {
                        // 刷新 加载更多 的 完成方法
                        LogUtils.d("code = " + code);
                        // Any code other than 200 stops the indicators and sets the list's no-more
                        // state. An append load also disables load more. An error view with a
                        // reload button that does nothing is then shown.
                        lvSet();
                        if (isLoadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            // 暂无动态信息 设置没有动态信息
                            mRecyclerView.noMoreLoading(2);
                        } else {
                            if (mList == null) {
                                mAdapter = new GongzirenyuanAdapter(GongzirenyuanActivity.this, mList);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(2);
                        }
                        // 显示暂无动态信息
                        progressActivity.showError2(ContextCompat.getDrawable(GongzirenyuanActivity.this, R.mipmap.icon_150), "暂无动态信息!",
                                "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                    }
                } catch (JSONException e) {
                    // Malformed JSON shows the failure view, and its reload button does nothing.
                    e.printStackTrace();
                    lvSet();
                    // 显示 加载失败
                    progressActivity.showError2(ContextCompat.getDrawable(GongzirenyuanActivity.this, R.mipmap.icon_150), "获取失败!",
                            "获取失败!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void initData() {
        // This uses btnLeft, barTitle and mRecyclerView, so initView must already have bound them.
        btnLeft.setOnClickListener(this);
        mList = new ArrayList<>();
        // 获取 跳转过来的 值
        Intent intent = getIntent();
        // The month and department come from the launching Intent and stay fixed for every later
        // request. A missing extra yields null.
        date_month = intent.getStringExtra("date_month");
        depart_id = intent.getStringExtra("depart_id");
        String departName = intent.getStringExtra("depart_name");
        barTitle.setText(departName);
        Log.d("8888888888888", depart_id+",,,,,,,,,,,,"+date_month+",,,,,,,,,,,,"+page_index);
        // Requests page 1 as a replacing load before the refresh and load-more listener is
        // attached.
        downLoadingData(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Empties the shared list and resets page_index to 1, so the request below
                // replaces the list. Load more is turned back on because the earlier data may have
                // ended paging.
                mList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                page_index = 1;
                // 每次下拉刷新 开启加载更多的监听
                mRecyclerView.setLoadingMoreEnabled(true);
                // 开启预加载更多
                mRecyclerView.setLoadingMore();
                // 下拉刷新的 刷新数据 请求
                downLoadingData(false);
            }

            @Override
            public void onLoadMore() {
                // The index is advanced before the request. For example, once page 1 is shown,
                // load more requests page 2.
                page_index++;
                downLoadingData(true);
            }
        });
    }

    @Override
    protected void processClick(View v) {
        // Only the back button is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }
    /**
     * 刷新 或者 下拉 加载更多后的 关闭刷新 加载更多的 方法
     */
    private void lvSet() {
        // Both completion calls run on every path, so this one helper serves the first load,
        // refresh and load more alike.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

}
