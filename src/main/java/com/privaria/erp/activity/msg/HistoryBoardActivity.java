/*
 * Shows a paged history list for one prop_value, loaded by form POST and shown in a
 * pull-to-refresh XRecyclerView. initView inflates the layout, binds the views and sets up a
 * vertical layout manager with dividers, and initData wires the listeners and starts the first
 * load. showDataPromote sends page_index with prop_value. On a success, its isLoadMore flag
 * chooses whether the result replaces the list with a new adapter or is appended to the existing
 * list. The list, adapter, page_index and SumPage fields are shared by the refresh, load-more and
 * retry paths, and lvSet closes the refresh and load-more indicators after each failure.
 */
package com.privaria.erp.activity.msg;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.msg.HistoryBoardAdpater;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.msg.HistoryBoardBean;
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

public class HistoryBoardActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private ProgressActivity progressActivity;
    private HistoryBoardBean histryBordBean;
    private ArrayList<HistoryBoardBean.ResultBean.BoardListBean> arrayList = new ArrayList<>();
    private HistoryBoardAdpater adapter;
    /**
     * Posted as a form parameter on every request. It is filled from the intent extra of the same
     * name in initData.
     */
    private String prop_value = "";
    /**
     * One-based page number sent to the server. Load-more raises it before the request and refresh
     * resets it to 1. A load-more answered with code 201 while rows are already shown lowers it
     * again, so the next scroll asks for that page once more.
     */
    public int page_index = 1;
    /**
     * Threshold for the last page: a response with fewer than 2 results turns load-more off.
     */
    private int pageSize = 2;
    /**
     * Number of rows held after the last success. It is compared as text with max_page of the
     * first result.
     */
    private int SumPage = 0;
    /**
     * Stays null until the first response or error. A first-page load replaces it with the parsed
     * result, and load-more appends to it.
     */
    ArrayList<HistoryBoardBean.ResultBean>  list;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_historical_news);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("历史信息");
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        recyclerView.setOnClickListener(this);
        prop_value = getIntent().getStringExtra("prop_value");
        // Refresh and load-more both call showDataPromote(true), so their results go through the
        // append branch and not the replace branch.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            // The list is emptied and the page reset before requesting, so the appended page 1
            // becomes the entire content of the existing adapter.
            list.clear();
                page_index = 1;
                showDataPromote(true);
                recyclerView.setLoadingMoreEnabled(false);
                recyclerView.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the call so the request asks for the next page. The 201
                // branch can undo this.
                page_index++;
              showDataPromote(true);
            }
        });
        showDataPromote(false);
    }
    public void showDataPromote(final boolean isLoadMore) {
        progressActivity.showLoading();
        String url = "https://app.example/CommonApp.asmx/GetHistoryBoard";
        // page_index goes out as a decimal string, for example "3".
        OkHttpUtils.post().url(url).addParams("prop_value", prop_value).addParams("page_index",String.valueOf(page_index)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("晋升历史信息erroe");
                // Retry repeats the request with the same isLoadMore mode and the current
                // page_index.
                progressActivity.showError(ContextCompat.getDrawable(HistoryBoardActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!" + "2", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDataPromote(isLoadMore);
                    }
                });
                lvSet();
                if (isLoadMore) {
                    recyclerView.setLoadingMoreEnabled(false);
                    recyclerView.noMoreLoading(1);
                } else {
                    // On a failed first load, an empty list and adapter are created only if none
                    // exist yet, so rows that were already shown stay in place.
                    if (list == null) {
                        list = new ArrayList<HistoryBoardBean.ResultBean>();
                        adapter = new HistoryBoardAdpater(HistoryBoardActivity.this,list, prop_value);
                        recyclerView.setAdapter(adapter);
                    }
                    recyclerView.noMoreLoading(1);
                }
            }

            @Override
            public void onResponse(String response) {
            LogUtils.d("晋升历史信息"+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when "code" is absent, and that case lands in
                    // the catch block at the end.
                    if ("200".equals(jsonObject.getString("code"))) {
                        histryBordBean = QLParser.parse(response, HistoryBoardBean.class);
                       if (list == null) {
                            list = new ArrayList<HistoryBoardBean.ResultBean>();
                        }

                     // First-page path: the parsed result becomes the list itself, and a new
                     // adapter is built over it.
                     if(!isLoadMore){
                         list = histryBordBean.result;
                         adapter = new HistoryBoardAdpater(HistoryBoardActivity.this,list, prop_value);
                         recyclerView.setAdapter(adapter);
                         SumPage = list.size();

                         // Example: 1 result is fewer than 2, so load-more is disabled. With 2 or
                         // more results, load-more is also disabled when the first result's
                         // max_page equals the row count, for instance max_page "2" with 2 rows.
                         if ((list == null ? 0 : list.size()) < pageSize) {
                             recyclerView.setLoadingMoreEnabled(false);
                             recyclerView.noMoreLoading(0);
                         } else if (histryBordBean.result.get(0).max_page.equals(String.valueOf(SumPage))) {
                             recyclerView.setLoadingMoreEnabled(false);
                             recyclerView.noMoreLoading(0);
                         } else {
                             recyclerView.setLoadingMore();
                         }
                     }else{
                         // Append path: SumPage becomes the running total across all pages loaded.
                         list.addAll(histryBordBean.result);
                         lvSet();
                         SumPage = list.size();

                         // The size check here uses only this page's results, not the accumulated
                         // list.
                         if ((histryBordBean.result == null ? 0 : histryBordBean.result.size()) < pageSize){
                             recyclerView.setLoadingMoreEnabled(false);
                             recyclerView.noMoreLoading(0);
                         }else if (histryBordBean.result.get(0).max_page.equals(String.valueOf(SumPage))) {
                             recyclerView.setLoadingMoreEnabled(false);
                             recyclerView.noMoreLoading(0);
                         } else {
                             recyclerView.setLoadingMore();
                         }
                         // Redraws the rows after appending.
                         adapter.notifyDataSetChanged();
                     }
                        progressActivity.showContent();
                    }else if("201".equals(jsonObject.getString("code"))){
                        lvSet();
                        // A load-more that gets no data while rows are visible keeps those rows on
                        // screen. It returns before the empty-state screen.
                        if (isLoadMore) {
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.noMoreLoading(0);
                            if (list != null && !list.isEmpty()) {
                                page_index--;
                                progressActivity.showContent();
                                return;
                            }
                        } else {
                            // An empty first page resets to a new empty list and adapter. Its
                            // reload button then starts over from the first-page mode.
                            list = new ArrayList<HistoryBoardBean.ResultBean>();
                            adapter = new HistoryBoardAdpater(HistoryBoardActivity.this, list,prop_value);

                            recyclerView.setAdapter(adapter);
                            recyclerView.noMoreLoading(0);
                        }
                        progressActivity.showError2(ContextCompat.getDrawable(HistoryBoardActivity.this, R.mipmap.icon_150), "暂无动态信息!!", "暂无动态信息!!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDataPromote(false);
                            }
                        });
                    }else{
                        lvSet();
                        if (isLoadMore) {
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.noMoreLoading(2);
                        } else {
                            if (list == null) {
                                list = new ArrayList<HistoryBoardBean.ResultBean>();
                                adapter = new HistoryBoardAdpater(HistoryBoardActivity.this, list,prop_value);
                                recyclerView.setAdapter(adapter);
                            }
                            recyclerView.noMoreLoading(2);
                        }
                        // For any other code the empty-state button has an empty handler, so
                        // tapping it does nothing.
                        progressActivity.showError2(ContextCompat.getDrawable(HistoryBoardActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    lvSet();
                    progressActivity.showError2(ContextCompat.getDrawable(HistoryBoardActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDataPromote(isLoadMore);
                        }
                    });
                }
            }
        });

    }





    @Override
    protected void processClick(View view) {
        // Only the back button is handled here. The recyclerView click registered in initData
        // reaches this switch and matches no case.
        switch (view.getId()) {
            case R.id.btn_left:
                this.finish();
                break;
        }
    }

    /**
     * Ends both the pull-to-refresh and the load-more animations, whichever of the two is running.
     */
    private void lvSet() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }
}
