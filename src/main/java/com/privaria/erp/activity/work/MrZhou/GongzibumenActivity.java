/*
 * Shows a paged, searchable list of one month's salary records by department, fetched from a web
 * service. initView reads the month and department id from the launching Intent and wires up the
 * search button and the list. initData then starts the first load and registers the
 * pull-to-refresh and load-more handlers. Each load in this class goes through downLoadingData,
 * which reads the search box, picks the page and calls showData; its callback either replaces
 * gongzilist or appends to it, depending on isadd. The list, adapter and page counter are shared
 * fields that every callback reads and overwrites, and tapping a row opens GongzirenyuanActivity
 * for that entry.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.GongzibumenAdaper;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.GongzibumenliebiaoBean;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class GongzibumenActivity extends BaseActivity {
    /**
     * These view fields are filled by ButterKnife.bind in initView, so they stay null until that
     * call has run.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.searchContent)
    AutoCompleteTextView searchContent;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;//列表
    /**
     * Switches the screen between its loading, content and error-with-retry states; it is looked
     * up by id instead of being bound.
     */
    private ProgressActivity progressActivity;
    /**
     * Rows currently shown. A first-page load replaces this list and load-more appends to it, and
     * the item click handler indexes into it.
     */
    private ArrayList<GongzibumenliebiaoBean.ResultBean.ResultlistBean> gongzilist;
    private GongzibumenAdaper mAdapter;
    /**
     * Month and department id come from the Intent and stay fixed, while depart_name is refreshed
     * from the search box on every load.
     */
    private String yyyy_mm = "";
    private String depart_id = "";
    private String depart_name = "";
    /**
     * Incremented in onLoadMore before the request, and set back to 1 by downLoadingData whenever
     * isadd is false.
     */
    private int page_index = 1;//当前第几页
    /**
     * A page that returns fewer rows than this is treated as the last one, and load-more is
     * switched off.
     */
    private int pageSize = 20;//多少条数据
    /**
     * Holds the total number of loaded rows after each successful response, and is compared as
     * text with the server's page_max.
     */
    private int SumPage = 0;
    /**
     * Last parsed response, kept so the branches below can read its result list and page_max.
     */
    private GongzibumenliebiaoBean mGongsibumenliebiao_emp;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind and findViewById, because both look up
        // views in it.
        setContentView(R.layout.activity_gongzibumen);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is missing, so these fields can end up null
        // and are sent as they are.
        yyyy_mm = intent.getStringExtra("yyyy_mm");
        depart_id = intent.getStringExtra("depart_id");
        // The department name extra only sets the title; the depart_name field is the search
        // filter and is overwritten on each load.
        barTitle.setText(intent.getStringExtra("depart_name"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        btn_search.setOnClickListener(new View.OnClickListener() {//搜索
            @Override
            public void onClick(View view) {
                downLoadingData(false);
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setRefreshProgressStyle(22);//设置刷新时动画的样式
        mRecyclerView.setLaodingMoreProgressStyle(25);
    }

    @Override
    protected void initData() {
        // The list must exist before any response arrives, because onRefresh clears it and the
        // load-more branch appends to it.
        gongzilist = new ArrayList<>();
        btnLeft.setOnClickListener(this);

        // The first load is started before the loading listener is registered.
        downLoadingData(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is cleared here, and downLoadingData(false) also resets the page to 1
                // and replaces the list on success.
                gongzilist.clear();
                page_index=1;
                // Turns load-more back on after an earlier short page or error had switched it
                // off.
                mRecyclerView.setLoadingMoreEnabled(true);//设置true把查看更多改为加载更多
                mRecyclerView.setLoadingMore();
                downLoadingData(false);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request so that showData asks for the next page;
                // isadd = true stops downLoadingData from resetting it.
                page_index++;
                downLoadingData(true);
            }
        });
    }

    /**
     * Takes the search box text as the department-name filter, then requests page 1 when isadd is
     * false, or the current page_index when it is true.
     */
    private void downLoadingData(final boolean isadd) {
        if (searchContent.getText().toString()==null){
            depart_name="";
        }else{
            depart_name=searchContent.getText().toString();
        }
        if (!isadd) {
            page_index = 1;
        }
        showData(isadd, yyyy_mm, depart_id, depart_name, page_index);
    }

    /**
     * Posts the filters and page number, then handles the reply in the callback, where isadd
     * chooses between replacing the list and appending to it. The loading view is shown first, and
     * whichever branch runs switches it to content or to an error view.
     */
    public void showData(final boolean isadd, String yyyy_mm, String depart_id, String depart_name, int page_index) {
        progressActivity.showLoading();
        OkHttpUtils.post()
                .url("https://erp-app.example/SalaryApp.asmx/GetSalaryDepartData")
                .addParams("yyyy_mm", yyyy_mm)
                .addParams("depart_id",depart_id)
                .addParams("depart_name",depart_name)
                .addParams("page_index", String.valueOf(page_index))
                .build()
                .execute(new StringCallback() {
                    // On a network or HTTP failure this shows a retry view whose button reloads
                    // page 1, then stops both spinners.
                    @Override
                    public void onError(Call call, Exception e) {
                        progressActivity.showError2(ContextCompat.getDrawable(GongzibumenActivity.this, R.mipmap.icon_150),
                                "获取失败!", "获取失败!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        downLoadingData(false);
                                    }
                                });
                        lvSet();
                        if (isadd) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(1);
                        } else {
                            // Makes sure an adapter over an empty list exists when nothing has
                            // been loaded yet.
                            if (gongzilist == null) {
                                gongzilist = new ArrayList<>();
                                mAdapter = new GongzibumenAdaper(GongzibumenActivity.this, gongzilist);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d(">>>>>>>>>>>>>>" + response);
                        try {
                            // The code field is read from a plain JSONObject first. Only a "200"
                            // reply is mapped onto GongzibumenliebiaoBean; "201" is handled as no
                            // data, and any other code as an error.
                            JSONObject js = new JSONObject(response);
                            String code = js.getString("code");
                            if ("200".equals(code)) {
                                mGongsibumenliebiao_emp = QLParser.parse(response, GongzibumenliebiaoBean.class);
                                if (!isadd) {
                                    // A first-page load replaces both the list and the adapter, so
                                    // the click listener set below is attached to the new adapter.
                                    gongzilist = (ArrayList<GongzibumenliebiaoBean.ResultBean.ResultlistBean>) mGongsibumenliebiao_emp.result.resultlist;
                                    mAdapter = new GongzibumenAdaper(GongzibumenActivity.this, gongzilist);
                                    mRecyclerView.setAdapter(mAdapter);
                                    lvSet();
                                    // For example, 13 rows with pageSize 20 disables load-more
                                    // straight away, while a full page of 20 rows goes on to the
                                    // page_max check.
                                    int datalength = gongzilist == null ? 0 : gongzilist.size();
                                    SumPage = gongzilist.size();
                                    if (datalength < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        // The comparison is done on strings. With page_max "40",
                                        // loading stops only when exactly 40 rows are held.
                                        if (mGongsibumenliebiao_emp.result.page_max.equals(String.valueOf(SumPage))) {
                                            mRecyclerView.setLoadingMoreEnabled(false);//不显示查看更多
                                            mRecyclerView.noMoreLoading(0);
                                        } else {
                                            mRecyclerView.setLoadingMore();
                                        }
                                    }
                                } else {
                                    // A null page adds nothing, and datalength below then counts
                                    // it as 0, which ends load-more.
                                    if (mGongsibumenliebiao_emp.result.resultlist != null) {
                                        gongzilist.addAll(mGongsibumenliebiao_emp.result.resultlist);
                                    }
                                    lvSet();
                                    SumPage = gongzilist.size();
                                    // Unlike the first-page branch, this short-page check uses the
                                    // size of the new page and not the total. After 20 + 7 rows,
                                    // datalength is 7 and load-more stops.
                                    int datalength = mGongsibumenliebiao_emp.result.resultlist == null ? 0 : mGongsibumenliebiao_emp.result.resultlist.size();
                                    if (datalength < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        if (mGongsibumenliebiao_emp.result.page_max.equals(String.valueOf(SumPage))) {
                                            mRecyclerView.setLoadingMoreEnabled(false);
                                            mRecyclerView.noMoreLoading(0);
                                        } else {
                                            mRecyclerView.setLoadingMoreEnabled(true);
                                        }
                                    }
                                    // The adapter was built on this same list object, so notifying
                                    // it is enough to show the appended rows.
                                    mAdapter.notifyDataSetChanged();
                                }
                                progressActivity.showContent();
                                // The listener is set again on every successful reply, so it
                                // always sits on the current adapter.
                                mAdapter.setOnItemClickLitener(new GongzibumenAdaper.OnItemClickLitener() {//跳转到单个员工工资
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Intent intent = new Intent(GongzibumenActivity.this, GongzirenyuanActivity.class);
                                        intent.putExtra("depart_id", gongzilist.get(position - 1).depart_id);
                                        // The month is passed under the key date_month, not
                                        // yyyy_mm.
                                        intent.putExtra("date_month", gongzilist.get(position - 1).yyyy_mm);
                                        intent.putExtra("depart_name", gongzilist.get(position - 1).depart_name);
                                        startActivity(intent);
                                    }
                                });
                            } else if ("201".equals(code)) {
                                // Code 201 means no data.
                                lvSet();
                                // During load-more, a 201 keeps the loaded rows and only ends
                                // paging, returning before the empty-state view. On a first-page
                                // load the list is replaced by an empty one.
                                if (isadd) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(0);
                                    progressActivity.showContent();
                                    return;
                                } else {
                                    gongzilist = new ArrayList<>();
                                    mAdapter = new GongzibumenAdaper(GongzibumenActivity.this, gongzilist);
                                    mRecyclerView.setAdapter(mAdapter);
                                    mRecyclerView.noMoreLoading(0);
                                }
                                progressActivity.showError2(ContextCompat.getDrawable(GongzibumenActivity.this, R.mipmap.icon_150),
                                        "暂无动态信息!!", "暂无动态信息!!", "重新加载",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                downLoadingData(false);
                                            }
                                        });
                            } else {
                                // For any other code both spinners stop and an error view with a
                                // reload button appears; an existing list is kept.
                                lvSet();
                                if (isadd) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(2);
                                } else {
                                    if (gongzilist == null) {
                                        gongzilist = new ArrayList<>();
                                        mAdapter = new GongzibumenAdaper(GongzibumenActivity.this, gongzilist);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(2);
                                }
                                progressActivity.showError2(ContextCompat.getDrawable(GongzibumenActivity.this, R.mipmap.icon_150),
                                        "暂无动态信息!!!", "暂无动态信息!!!", "重新加载",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                downLoadingData(false);
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            // JSON or field errors land here, including a missing code key. Only
                            // the spinners are stopped and the error view is shown, so the
                            // load-more state stays as it was.
                            e.printStackTrace();
                            lvSet();
                            progressActivity.showError2(ContextCompat.getDrawable(GongzibumenActivity.this, R.mipmap.icon_150),
                                    "获取失败!", "获取失败!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            downLoadingData(false);
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Ends both the pull-to-refresh and the load-more animations. Each response path calls this so
     * that neither spinner is left running.
     */
    private void lvSet() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }
}
