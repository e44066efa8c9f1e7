/*
 * Shows a paged, pull-to-refresh list of notices fetched from the GetBulletinBoardNew endpoint for
 * the current user, with optional filter fields. initData reads the user id, requests the first
 * page and wires refresh and load-more to showData. showData posts the current pageIndex and
 * filters and handles the reply asynchronously, branching on its code: 200 replaces or appends
 * rows, 201 means nothing to show, and anything else or a parse failure shows an error page.
 * listData, mAdapter and pageIndex are shared across these callbacks, and setInfo resets paging
 * before fetching with new filters.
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
import com.privaria.erp.adapter.msg.NoticeListAdapter;
import com.privaria.erp.base.BaseFragment;
import com.privaria.erp.bean.work.ImportantNoticeList;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Observable;

import okhttp3.Call;

import org.json.JSONObject;

public class Fr_SystemInfo extends BaseFragment {


    /**
     * Switches the screen between loading, content and error views; first-page paths and
     * successful replies change it, while load-more failures leave it as it is.
     */
    private ProgressActivity progressActivity;

    private NoticeListAdapter mAdapter;
    /**
     * Rows behind mAdapter; a first-page 200 reply replaces this list with the parsed one and
     * builds a new adapter, while a load-more reply appends to the same list so the existing
     * adapter only needs a notify.
     */
    private ArrayList<ImportantNoticeList.ImportantNotice.NoticeList> listData;

    /**
     * One-based page number sent as page_index; set back to 1 by refresh and setInfo, and
     * incremented before each load-more request.
     */
    private int pageIndex = 1;
    /**
     * Never sent to the server; a returned page shorter than this is taken as the last page, which
     * turns load-more off.
     */
    private int pageSize = 20;

    XRecyclerView mRecyclerView;

    /**
     * Filled from shared preferences in initData and empty until then; sent with every request.
     */
    private String user_id = "";
    /**
     * Sent on every request and also passed to each NoticeListAdapter this class builds.
     */
    private String prop_value = "000002";
    /**
     * Optional filters, empty by default and replaced only by setInfo; because they are fields,
     * later refreshes and load-more calls keep using the last values set.
     */
    private String b_title = "";
    private String b_month = "";
    private String depart_type = "";
    private String b_bianhao = "";

    /**
     * Unread count from the last 200 reply's sum_amount; stays "0" until one arrives and keeps its
     * old value when a request fails.
     */
    private String unreadNum = "0";

    /**
     * Returns the stored count without fetching, so callers see whatever the latest successful
     * reply reported.
     */
    public String getUnreadNum() {
        return unreadNum;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        // Builds the list screen from the notice layout and gives the list a vertical layout
        // manager before any adapter is attached.
        View view = inflater.inflate(R.layout.fr_company_notice, null);
        ButterKnife.bind(this, view);
        progressActivity = (ProgressActivity) view.findViewById(R.id.progress);
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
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
        // user_id must be read before the first showData, since the request is built from the
        // field at call time.
        user_id = SharePrefUtil.getString(ct, "user_id", "");
        progressActivity.showLoading();
        showData(false);

        // Refresh and load-more share showData; only pageIndex and the loadMore flag differ
        // between them.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                showData(false);
            }

            @Override
            public void onLoadMore() {
                // Incrementing first makes the request ask for the next page: with pageIndex 1
                // after the first load, the first load-more asks for page 2.
                pageIndex++;
                showData(true);
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    private void  showData(){
        progressActivity.showLoading();
        showData(false);
    }

    /**
     * loadMore tells the callbacks whether to replace the list or append to it, and which
     * indicators and views to update.
     */
    public void showData(final boolean loadMore) {
        OkHttpUtils
                .post()
                .url("https://erp.example/CommonApp.asmx/GetBulletinBoardNew")
                .addParams("page_index", String.valueOf(pageIndex))
                .addParams("user_id", user_id)
                .addParams("prop_value", prop_value)
                .addParams("b_title", b_title)
                .addParams("b_month", b_month)
                .addParams("depart_type", depart_type)
                .addParams("b_bianhao", b_bianhao)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The call is logged and both spinners are completed on this path.
                        LogUtils.d("result-重要通知=" + call.toString());
                        lvComplete();
                        progressActivity.showContent();
                        // A load-more failure only stops paging; a first-page failure makes sure
                        // an empty list and adapter are bound so the view has something to show.
                        if (loadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(1);
                        }else {
                            if (listData == null) {
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                listData = new ArrayList<>();
                                mAdapter = new NoticeListAdapter(getActivity(), listData, prop_value);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result-重要通知=" + response);
                        // The reply can arrive after the fragment is detached; returning here
                        // avoids touching views or a missing host activity.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(response);
                            // Any code other than 200 or 201 falls to the error branch, and a
                            // reply that is not JSON or has no code field jumps to the catch.
                            if ("200".equals(json.getString("code"))) {
                                ImportantNoticeList data = QLParser.parse(response, ImportantNoticeList.class);
                                //获取未读的记录数
                                unreadNum=data.result.sum_amount;
                                // Guarantees a list exists for the append path below.
                                if (listData == null) {
                                    listData = new ArrayList<>();
                                }
                                if (!loadMore) {
                                    // The parsed list becomes the backing list itself and a new
                                    // adapter is set, so a refresh drops all earlier pages.
                                    listData = data.result.resultlist;
                                    mAdapter = new NoticeListAdapter(getActivity(), listData, prop_value);
                                    mRecyclerView.setAdapter(mAdapter);
                                    lvComplete();
                                    // A null result counts as empty. With pageSize 20, a first
                                    // page of 20 rows keeps load-more on, while 7 rows turns it
                                    // off and marks the end.
                                    int size = listData == null ? 0 : listData.size();
                                    if (size < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        // A full first page switches load-more and pull-to-refresh
                                        // on so the next page can be requested.
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                        mRecyclerView.setLoadingMore();
                                        mRecyclerView.setPullRefreshEnabled(true);
                                    }
                                } else {
                                    // Appends to the list the adapter already holds, so earlier
                                    // pages stay in place.
                                    listData.addAll(data.result.resultlist);
                                    lvComplete();
                                    // Only the new page's size decides whether more pages exist:
                                    // 20 new rows keep load-more on, 12 end it.
                                    int size = data.result.resultlist == null ? 0 : data.result.resultlist.size();
                                    if (size < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }
                                    // The adapter is not replaced on this path, so it must be told
                                    // the list grew.
                                    mAdapter.notifyDataSetChanged();
                                }
                                progressActivity.showContent();
                            } else if ("201".equals(json.getString("code"))) { // 暂无数据
                                lvComplete();
                                // 201 ends paging on load-more; on a first-page request the
                                // empty-state page is shown instead of the list.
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

                                    // Binds an adapter over an empty list only when none existed
                                    // yet, which also gives the click-listener step after the
                                    // branches an adapter to use.
                                    if (listData == null) {
                                        listData = new ArrayList<>();
                                        mAdapter = new NoticeListAdapter(getActivity(), listData, prop_value);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(0);
                                }
                            } else {
                                lvComplete();
                                // Other server codes pass 2 to noMoreLoading, where 201 passes 0
                                // and network errors pass 1.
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
                                        mAdapter = new NoticeListAdapter(getActivity(), listData, prop_value);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(2);
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures, including a JSON reply without a code, are handled
                            // like an unknown server code.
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
                                    mAdapter = new NoticeListAdapter(getActivity(), listData, prop_value);
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                                mRecyclerView.noMoreLoading(2);
                            }
                        }
                        // Runs after every branch and attaches to whichever adapter is current,
                        // since a first-page reply may have just replaced it; the listener reads
                        // listData when clicked, so appended rows are included.
                        mAdapter.setOnItemClickLitener(new NoticeListAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent detailIntent = new Intent(getActivity(), MsgWebActivity.class);
                                // The clicked position is one past the list index, so position 1
                                // opens listData item 0; the notice id is what goes into load_url.
                                detailIntent.putExtra("msg_title", listData.get(position - 1).notice_title);
                                detailIntent.putExtra("load_url", listData.get(position - 1).notice_id);
                                // This screen passes type 1 to MsgWebActivity, where the news
                                // screen passes 0.
                                detailIntent.putExtra("type",1);
                                startActivity(detailIntent);
                            }
                        });
                    }
                });

    }

    /**
     * Ends both the refresh and load-more indicators, so callers need not know which one started
     * the request.
     */
    public void lvComplete() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Applies new filters and reloads from page 1 without showing the loading view; note the
     * argument order puts b_bianhao before depart_type, and the values stay in effect for later
     * requests.
     */
    public void setInfo(String b_title, String b_month, String b_bianhao, String depart_type) {
        pageIndex = 1;
        this.b_title = b_title;
        this.b_month = b_month;
        this.b_bianhao = b_bianhao;
        this.depart_type = depart_type;
        LogUtils.d("制度445 " + b_title + ";" + b_month + ";" + b_bianhao + ";" + depart_type);
        showData(false);
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
