/*
 * Shows a paged, pull-to-refresh list of news items fetched from the GetCtrlNews endpoint, sending
 * only the page number. initData shows the loading view, requests the first page and wires refresh
 * and load-more to showData. Its asynchronous callbacks branch on the reply's code: 200 replaces
 * or appends rows, 201 means nothing to show, and any other code, parse failure or network error
 * shows an error page on a first-page request or stops paging on load-more. listData, mAdapter and
 * pageIndex are shared across those callbacks, and each reply reattaches the item click listener
 * that opens a tapped article.
 */
package com.privaria.erp.fragment.msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.msg.MsgWebActivity;
import com.privaria.erp.adapter.msg.CompanyNewsListAdapter;
import com.privaria.erp.base.BaseFragment;
import com.privaria.erp.bean.work.CtrlNewsList;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Observable;

import okhttp3.Call;

import org.json.JSONObject;

public class Fr_companyNews extends BaseFragment {


    /**
     * Holds the loading, content and error views; only first-page failures and successful replies
     * change it.
     */
    private ProgressActivity progressActivity;
    private XRecyclerView mRecyclerView;
    private CompanyNewsListAdapter mAdapter;
    /**
     * Backing list for mAdapter; replaced wholesale by a first-page 200 reply and extended in
     * place by load-more.
     */
    private ArrayList<CtrlNewsList.CtrlNews.NewsList> listData;

    /**
     * One-based page sent as page_index; reset to 1 on refresh, advanced before each load-more.
     */
    private int pageIndex = 1;
    /**
     * Local threshold only: a reply with fewer rows than this is treated as the last page.
     */
    private int pageSize = 20;

    @Override
    protected View initView(LayoutInflater inflater) {
        // Reuses the notice layout and gives the list a vertical manager before any adapter is
        // set.
        View view = inflater.inflate(R.layout.fr_company_notice, null);
        ButterKnife.bind(this, view);
        progressActivity = (ProgressActivity) view.findViewById(R.id.progress);
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager= new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The loading view stays up until the first reply's branch replaces it with content or an
        // error page.
        progressActivity.showLoading();
        showData(false);

        // Refresh restarts at page 1 and rebuilds the list; load-more moves to the next page and
        // appends.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                showData(false);
            }

            @Override
            public void onLoadMore() {
                // After the first page, this makes the first load-more ask for page 2.
                pageIndex++;
                showData(true);
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Posts only pageIndex; the loadMore flag captured by the callbacks decides between replacing
     * and appending and which indicators to reset.
     */
    public void showData(final boolean loadMore) {

        OkHttpUtils
                .post()
                .url("https://erp.example/CommonApp.asmx/GetCtrlNews")
                .addParams("page_index", String.valueOf(pageIndex))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Skips all view work when the fragment has no host by the time the
                        // failure arrives.
                        if (getActivity() == null) {
                            return;
                        }
                        lvComplete();
                        // A failed load-more just disables paging and keeps the rows already
                        // shown; a failed first load shows the error page.
                        if (loadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(1);
                        } else {
                            progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150),
                                    "服务器繁忙，请稍后重试!",
                                    "服务器繁忙，请稍后重试!",
                                    "重新加载",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }
                            );
                            // Binds an adapter over an empty list only when none existed yet;
                            // existing rows stay as they were.
                            if (listData == null) {
                                listData = new ArrayList<>();
                                mAdapter = new CompanyNewsListAdapter(getActivity(), listData);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // Replies can land after the fragment is detached; returning early keeps
                        // the code from using a missing host activity.
                        if (getActivity() == null) {
                            return;
                        }
                        LogUtils.d("result-重要通知=" + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // The code field picks the branch; if the reply is not JSON or lacks a
                            // code, the catch below handles it.
                            if ("200".equals(json.getString("code"))) {
                                CtrlNewsList data = QLParser.parse(response, CtrlNewsList.class);
                                // Ensures the append path below has a list to add to.
                                if (listData == null) {
                                    listData = new ArrayList<>();
                                }

                                if (!loadMore) {
                                    // The parsed list replaces the old rows and gets a new
                                    // adapter, so a refresh discards earlier pages.
                                    listData = data.result.resultlist;
                                    mAdapter = new CompanyNewsListAdapter(getActivity(), listData);
                                    mRecyclerView.setAdapter(mAdapter);

                                    lvComplete();
                                    // Null counts as zero. With pageSize 20, a first page of 20
                                    // rows leaves load-more on; 15 rows turn it off and show the
                                    // end state.
                                    int size = listData == null ? 0 : listData.size();
                                    if (size < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }
                                } else {
                                    // Appends in place so the current adapter keeps its list and
                                    // only needs notifying.
                                    listData.addAll(data.result.resultlist);
                                    lvComplete();
                                    // Only the new page's size matters: a page of 20 keeps paging
                                    // on, a page of 3 ends it.
                                    int size = data.result.resultlist == null ? 0 : data.result.resultlist.size();
                                    if (size < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                                progressActivity.showContent();
                            } else if ("201".equals(json.getString("code"))) { // 暂无数据
                                lvComplete();
                                // 201 stops paging on load-more and shows the empty-state page for
                                // a first load.
                                if (loadMore) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(0);
                                } else {
                                    progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150),
                                            "暂无动态信息!",
                                            "暂无动态信息!",
                                            "重新加载",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            }
                                    );

                                    // Only builds an empty list and adapter when none exist, so
                                    // the click-listener step below has an adapter to use.
                                    if (listData == null) {
                                        listData = new ArrayList<>();
                                        mAdapter = new CompanyNewsListAdapter(getActivity(), listData);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(0);
                                }
                            } else {
                                lvComplete();
                                // Unknown codes are treated like server errors; noMoreLoading gets
                                // 2 here, against 0 for 201 and 1 for network errors.
                                if (loadMore) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(2);
                                } else {
                                    progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150),
                                            "服务器繁忙，请稍后重试!",
                                            "服务器繁忙，请稍后重试!",
                                            "重新加载",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            }
                                    );

                                    if (listData == null) {
                                        listData = new ArrayList<>();
                                        mAdapter = new CompanyNewsListAdapter(getActivity(), listData);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(2);
                                }
                            }
                        } catch (Exception e) {
                            // Parse errors follow the same path as an unknown code.
                            lvComplete();
                            if (loadMore) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(2);
                            } else {
                                progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150),
                                        "服务器繁忙，请稍后重试!",
                                        "服务器繁忙，请稍后重试!",
                                        "重新加载",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        }
                                );

                                if (listData == null) {
                                    listData = new ArrayList<>();
                                    mAdapter = new CompanyNewsListAdapter(getActivity(), listData);
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                                mRecyclerView.noMoreLoading(2);
                            }
                        }
                        // Reattached after every reply because a first-page reply may have swapped
                        // in a new adapter; the listener reads listData at click time, so appended
                        // rows are reachable.
                        mAdapter.setOnItemClickLitener(new CompanyNewsListAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent detailIntent = new Intent(getActivity(), MsgWebActivity.class);
                                // Subtracting one maps the clicked position to a listData index,
                                // so position 1 opens item 0; the article's news_url goes into
                                // load_url.
                                detailIntent.putExtra("msg_title", listData.get(position - 1).news_title);
                                detailIntent.putExtra("load_url", listData.get(position - 1).news_url);
                                // This screen passes type 0 to MsgWebActivity, where the notice
                                // screen passes 1.
                                detailIntent.putExtra("type",0);

                                startActivity(detailIntent);
                            }
                        });

                    }
                });

    }

    /**
     * Ends both the pull-refresh and load-more indicators, whichever one was active.
     */
    public void lvComplete() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
