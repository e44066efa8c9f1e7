/*
 * Shows a paged list of important notices fetched from a remote bulletin-board endpoint, with
 * pull-to-refresh and load-more on an XRecyclerView. initView builds the list, and initData reads
 * the user id from shared preferences and requests page 1; the loading listener then drives later
 * pages through the shared pageIndex. Each response either replaces the list (refresh) or appends
 * to it (load more), turns load-more on or off by comparing the page length with pageSize, and
 * switches the ProgressActivity between loading, content and error states. setInfo changes the
 * filter fields and restarts from page 1, while getUnreadNum returns the count from the last
 * successful response.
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

public class Fr_ImportantInfo extends BaseFragment {

    /**
     * Rebuilt on every successful refresh; the click listener attached after each response goes to
     * whichever adapter is current.
     */
    private NoticeListAdapter mAdapter;
    private ProgressActivity progressActivity;
    XRecyclerView mRecyclerView;
    /**
     * One-based page number sent as page_index. It is raised before a load-more request and
     * lowered again if that request fails at the network level, so the next load-more asks for the
     * same page.
     */
    private int pageIndex = 1;
    /**
     * Not sent to the server; it only decides whether more pages may exist. A page of 20 items
     * keeps load-more on, while a page of 13 turns it off.
     */
    private int pageSize = 20;
    /**
     * The filter values go into every request and stay empty until setInfo fills them; prop_value
     * is also handed to each adapter. unreadNum keeps sum_amount from the last code-200 response
     * and is "0" before that.
     */
    private String user_id = "", prop_value = "000001",b_title = "",b_month = "",depart_type = "",b_bianhao="",unreadNum = "0";
    /**
     * The list the adapter shows and item clicks read from: a refresh replaces it with the parsed
     * list object, and load-more appends to it in place.
     */
    private ArrayList<ImportantNoticeList.ImportantNotice.NoticeList> listData;

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflated without a parent; the two views are then looked up by id rather than through
        // bound fields.
        View mRootView = inflater.inflate(R.layout.fr_company_notice, null);
        ButterKnife.bind(this,mRootView);
        progressActivity = (ProgressActivity) mRootView.findViewById(R.id.progress);
        mRecyclerView = (XRecyclerView)mRootView.findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);
        return mRootView;
    }


    @Override
    protected void processClick(View v) {
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must be read before the first request, since user_id is one of its parameters.
        user_id = SharePrefUtil.getString(ct, "user_id", "");
        // The loading overlay stays up until the callback shows either the content or an error.
        progressActivity.showLoading();
        showData(false);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 and replaces the whole list.
                pageIndex = 1;
                showData(false);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so the callback can roll it back on failure.
                pageIndex = pageIndex + 1;
                showData(true);
            }
        });

    }

    /**
     * Used by the retry button: it shows the loading overlay again and reloads without appending.
     * The caller sets pageIndex first.
     */
    private void showData() {
        progressActivity.showLoading();
        showData(false);
    }

    /**
     * Posts the current page and filters; isAdd true appends the returned page, false replaces the
     * list and adapter.
     */
    public void showData(final boolean isAdd) {
        OkHttpUtils
                .post()
                .url("https://erp.example/CommonApp.asmx/GetBulletinBoardNew")
                .addParams("page_index", String.valueOf(pageIndex))
                .addParams("user_id",user_id)
                .addParams("prop_value", prop_value)
                .addParams("b_title",b_title)
                .addParams("b_month",b_month)
                .addParams("depart_type",depart_type)
                .addParams("b_bianhao",b_bianhao)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The callback can arrive after the fragment has left its activity, so all
                        // UI work is skipped then.
                        if (getActivity() == null) return;
                        LogUtils.d("result-重要通知=" + call.toString());
                        // Stops both the refresh and the load-more indicator, whichever one
                        // started this request.
                        lvComplete();
                        // A failed load-more keeps the shown list and no overlay, and only undoes
                        // the page increment.
                        if (isAdd) {
                            pageIndex = pageIndex - 1;
                        } else {
                            // A failed first page shows an error overlay whose retry resets to
                            // page 1.
                            progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "服务器繁忙，请稍后重试!", "服务器繁忙，请稍后重试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pageIndex = 1;
                                    showData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        LogUtils.d("result-重要通知=" + response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // A missing code throws and lands in the catch below. 200 carries
                            // data, 201 means no records, and any other value is handled as a
                            // server failure.
                            String code = jsonObj.getString("code");

                            if ("200".equals(code)) {
                                ImportantNoticeList infos = QLParser.parse(response, ImportantNoticeList.class);
                                unreadNum = infos.result.sum_amount;
                                if (listData == null) {
                                    listData = new ArrayList<>();
                                }

                                if (!isAdd) {
                                    // The parsed list may be null; the size check below treats
                                    // null as zero items, which disables load-more.
                                    listData = infos.result.resultlist;
                                    mAdapter = new NoticeListAdapter(getActivity(), listData,prop_value);
                                    mRecyclerView.setAdapter(mAdapter);
                                    lvComplete();

                                    int size = listData == null ? 0 : listData.size();
                                    // Compares against a full page: with 20 items more may follow,
                                    // so load-more is re-armed and pull-refresh kept on.
                                    if(size < pageSize){
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    }else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                        mRecyclerView.setLoadingMore();
                                        mRecyclerView.setPullRefreshEnabled(true);
                                    }

                                } else {
                                    listData.addAll(infos.result.resultlist);
                                    lvComplete();

                                    // Counts only the new page, not the whole accumulated list.
                                    int size = infos.result.resultlist == null ? 0 : infos.result.resultlist.size();
                                    if(size < pageSize){
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    }else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }

                                    // The adapter stays the same on load-more, so it is told that
                                    // its list changed in place.
                                    mAdapter.notifyDataSetChanged();
                                }

                                progressActivity.showContent();
                            } else if ("201".equals(code)) {
                                // No records: on load-more this ends paging; on the first page it
                                // shows an empty-state overlay whose button does nothing.
                                lvComplete();
                                if (isAdd) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(0);
                                } else {
                                    progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    });

                                    // An empty adapter is created only when no list exists yet, so
                                    // the listener setup below has an adapter; an existing list
                                    // stays as it was.
                                    if (listData == null) {
                                        listData = new ArrayList<>();
                                        mAdapter = new NoticeListAdapter(getActivity(), listData,prop_value);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    // 0 is passed for the no-data case, while the failure branches
                                    // pass 2.
                                    mRecyclerView.noMoreLoading(0);
                                }
                            } else {
                                // Unknown codes are handled like a server failure, but pageIndex
                                // is not rolled back here.
                                lvComplete();
                                if (isAdd) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(2);
                                } else {
                                    progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "服务器繁忙，请稍后重试!", "服务器繁忙，请稍后重试!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    });

                                    if (listData == null) {
                                        listData = new ArrayList<>();
                                        mAdapter = new NoticeListAdapter(getActivity(), listData,prop_value);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(2);
                                }
                            }
                        } catch (Exception e) {
                            // Covers JSON and parsing failures with the same handling as an
                            // unknown code.
                            lvComplete();
                            if (isAdd) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(2);
                            } else {
                                progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "服务器繁忙，请稍后重试!", "服务器繁忙，请稍后重试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                    }
                                });

                                if (listData == null) {
                                    listData = new ArrayList<>();
                                    mAdapter = new NoticeListAdapter(getActivity(), listData,prop_value);
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                                mRecyclerView.noMoreLoading(2);
                            }
                        }

                        // Re-attached after every response, because a refresh may have installed a
                        // new adapter.
                        mAdapter.setOnItemClickLitener(new NoticeListAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // position counts the list header, so the data index is one less
                                Intent intent = new Intent(getActivity(), MsgWebActivity.class);
                                intent.putExtra("msg_title", listData.get(position-1).notice_title);
                                // The notice id is passed under load_url together with type 1;
                                // MsgWebActivity decides how to use them.
                                intent.putExtra("load_url", listData.get(position-1).notice_id);
                                intent.putExtra("type",1);
                                startActivity(intent);
                            }

                        });
                    }
                });
    }

    /**
     * Ends both XRecyclerView indicators at once, so callers need not know which gesture started
     * the request.
     */
    public void lvComplete(){
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Observer updates are ignored; loading starts from initData instead.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * No deferred loading here, since initData already requests page 1.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Returned as the raw string from the server, or "0" if nothing has loaded successfully.
     */
    public String getUnreadNum(){
        return unreadNum;
    }

    /**
     * Stores new filters and reloads from page 1, replacing the list. Unlike the retry path, no
     * loading overlay is shown, and prop_value is left unchanged.
     */
    public void setInfo(String b_title, String b_month, String b_bianhao,String depart_type){
        pageIndex = 1;
        this.b_title = b_title;
        this.b_month = b_month;
        this.b_bianhao = b_bianhao;
        this.depart_type = depart_type;
        LogUtils.d("通知445 " + this.b_title+";"+this.b_month+";"+this.b_bianhao+";"+this.depart_type);
        showData(false);
    }

}
