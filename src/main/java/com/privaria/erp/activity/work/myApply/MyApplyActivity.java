/*
 * Shows the signed-in user's own applications as a paged list fetched from a remote service, and
 * opens a matching detail screen when an entry is tapped. initView sets up the title bar and a
 * vertical XRecyclerView. initData reads the user id and wires pull-to-refresh and load-more to
 * showData, which posts the user id and pageIndex. Each time the screen resumes, paging is reset
 * and page 1 is requested. The response callback either replaces the list or appends to it,
 * decides from the page length whether more pages may be loaded, and reattaches the click handler
 * that routes on ApplyType and Status; lvSet stops both spinners on every outcome.
 */
package com.privaria.erp.activity.work.myApply;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.approval.Approval_BusinessDetailActivity1;
import com.privaria.erp.activity.work.approval.BaoxiaoApproval;
import com.privaria.erp.activity.work.approval.GaizhangApply;
import com.privaria.erp.activity.work.approval.ShichangjijinBaoxiaoApproval;
import com.privaria.erp.activity.work.approval.YufukuanApproval;
import com.privaria.erp.activity.work.approval.ZhengjianApproval;
import com.privaria.erp.adapter.work.MyApplyAdapter1;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.myapply.MyApplyList;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.view.swipe.util.Attributes;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 4.2我的申请
 */

public class MyApplyActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in initView, so it may only be touched after ButterKnife.bind has run.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    /**
     * Read from shared preferences in initData, falling back to an empty string, and sent as
     * user_id with every list request.
     */
    private String uid;
    /**
     * Rebuilt on each first-page load and on empty or error results, so its identity changes.
     * Load-more reuses it and only calls notifyDataSetChanged. The callback casts it to
     * MyApplyAdapter1, so it must always hold that type.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Backing list shared with the current adapter. Load-more appends to it in place. onResume
     * sets it to null, which tells the error and exception paths that nothing has been shown yet
     * and an empty adapter must be attached.
     */
    private ArrayList<MyApplyList.itemlist> itemlists;
    /**
     * One-based page number sent as page_index. Refresh and onResume reset it to 1, and load-more
     * raises it before the request is sent.
     */
    private int pageIndex = 1;
    /**
     * Never sent to the server. It is only the threshold for the last page: a page with fewer than
     * 20 rows turns load-more off.
     */
    private int pageSize = 20;
    private XRecyclerView mRecyclerView;
    /**
     * Result wrapper of the most recent successful response. On load-more, only its resultlist is
     * appended.
     */
    private MyApplyList.waibulist waibulist;
    /**
     * Container that switches between the loading, content and error views; showData and the
     * callback drive which one is visible.
     */
    private ProgressActivity progressActivity;
    /**
     * Last parsed response; only its result field is read.
     */
    private MyApplyList myApplyList;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind and findViewById, or the bound views
        // would be null.
        setContentView(R.layout.activity_my_apply);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("我的申请");
        // Progress container used for the loading spinner, the error screen with its reload
        // button, and the empty-result screen.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        // A vertical linear layout gives a single scrolling column of applications.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置下拉刷新箭头
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);//设置上拉刷新箭头
        // Rows fade in from the left when the adapter inserts them.
        mRecyclerView.setItemAnimator(new FadeInLeftAnimator());

    }

    @Override
    protected void initData() {
        // Read here and not in a field initialiser, because the activity needs a Context. onResume
        // reads uid right after this, so it must be set before the first request.
        uid = SharePrefUtil.getString(this, "user_id", "");
        // The activity is the click listener; processClick below matches the btn_left id.
        btnLeft.setOnClickListener(this);

        // Pull and load-more both go through showData. The boolean tells the callback whether to
        // replace the list or append to it.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response build a fresh adapter instead of
                // appending to the old rows.
                pageIndex = 1;
                showData(false);
            }

            @Override
            public void onLoadMore() {
                // The counter is raised before the request, so after page 1 the request asks for
                // page_index 2.
                pageIndex++;
                showData(true);
            }
        });
        // The listener only logs scroll-state changes and does not affect paging.
        mRecyclerView.setOnScrollListener(onScrollListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1. Items changed on a detail screen are
        // therefore refetched, not patched.
        pageIndex = 1;
        // Clearing the list tells the error path (itemlists == null) and the catch path to install
        // a fresh empty adapter if the first request fails, rather than keep stale rows.
        itemlists = null;
        // Shows the full-screen loading view until the callback calls showContent or an error
        // view.
        progressActivity.showLoading();
        mRecyclerView.setLoadingMore();
        showData(false);
    }

    /**
     * Retry entry used by the network-error reload button. It shows the loading view and requests
     * a first page again, using whatever pageIndex currently holds.
     */
    private void showData() {
        progressActivity.showLoading();
        showData(false);
    }

    /**
     * Posts user_id, page_index and an empty state_type to the list endpoint. All UI updates
     * happen in the StringCallback. loadMore picks append versus replace, and it also picks which
     * error display is used on failure.
     */
    public void showData(final boolean loadMore) {
        OkHttpUtils
                .post()
                .url("https://erp.example/CommonApp.asmx/GetMyApplication")
                .addParams("user_id", uid)
                .addParams("page_index", String.valueOf(pageIndex))
                .addParams("state_type", "")
                .build()
                .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                // Stops both spinners first, so neither indicator keeps running
                                // whichever branch follows.
                                lvSet();
                                // A failed load-more turns further loading off and keeps the rows
                                // already shown; only a failed first-page load replaces the screen
                                // with the error view.
                                if (loadMore) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(1);
                                } else {
                                    // The reload button calls the no-argument showData, which
                                    // shows the loading view and tries the request again.
                                    progressActivity.showError(ContextCompat.getDrawable(MyApplyActivity.this, R.mipmap.icon_desk),
                                            "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showData();
                                                }
                                            });
                                    // The list and adapter are only created when nothing was
                                    // loaded since onResume; an existing list stays attached
                                    // behind the error view.
                                    if (itemlists == null) {
                                        itemlists = new ArrayList<>();
                                        mAdapter = new MyApplyAdapter1(MyApplyActivity.this, itemlists);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(1);
                                }
                            }

                            @Override
                            public void onResponse(String response) {
                                // Logs the raw response body for every reply, successful or not.
                                LogUtils.d("result -- 4.2我的申请列表=" + response);
                                try {
                                    JSONObject json = new JSONObject(response);
                                    // The status is compared as a string: "200" means data, "201"
                                    // is handled as an empty result, and any other code falls to
                                    // the last branch.
                                    if ("200".equals(json.getString("code"))) {
                                        // QLParser turns the whole response body into a
                                        // MyApplyList; its result field holds the page.
                                        myApplyList = QLParser.parse(response, MyApplyList.class);
                                        waibulist = myApplyList.result;
                                        // First-page path: the returned list becomes itemlists and
                                        // a new adapter replaces the old one. Load-more instead
                                        // appends to the existing list.
                                        if (!loadMore) {
                                            waibulist = myApplyList.result;
                                            itemlists = waibulist.resultlist;
                                            // A null resultlist is logged as 0 rows instead of
                                            // dereferenced.
                                            LogUtils.d("result-itemlists" + (itemlists == null ? 0 : itemlists.size()));
                                            // A new adapter is built each time, so no rows from
                                            // before the refresh stay on screen.
                                            mAdapter = new MyApplyAdapter1(MyApplyActivity.this, itemlists);
                                            ((MyApplyAdapter1) mAdapter).setMode(Attributes.Mode.Single);
                                            mRecyclerView.setAdapter(mAdapter);
                                            // Stops the pull-to-refresh spinner only after the new
                                            // adapter is attached.
                                            lvSet();
                                            // Example: 20 rows equals pageSize, so load-more stays
                                            // on for page 2. 13 rows is below 20, so this page is
                                            // taken as the last and load-more is turned off. A
                                            // null list counts as 0 rows and also turns it off.
                                            if ((itemlists == null ? 0 : itemlists.size()) < pageSize) {
                                                mRecyclerView.setLoadingMoreEnabled(false);
                                                mRecyclerView.noMoreLoading(0);
                                            } else {
                                                mRecyclerView.setLoadingMoreEnabled(true);
                                            }
                                        } else {
                                            // Appends in place to the list the current adapter
                                            // holds. A null resultlist makes addAll throw, and the
                                            // catch below then turns load-more off.
                                            itemlists.addAll(waibulist.resultlist);
                                            lvSet();
                                            // Same last-page rule as the first page, applied to
                                            // the rows of this page only, not to the running
                                            // total.
                                            if ((waibulist.resultlist == null ? 0 : waibulist.resultlist.size()) < pageSize) {
                                                LogUtils.d("result-itemLists-loadMore = " + (waibulist.resultlist == null ? 0 : waibulist.resultlist.size()));
                                                mRecyclerView.setLoadingMoreEnabled(false);
                                                mRecyclerView.noMoreLoading(0);
                                            } else {
                                                mRecyclerView.setLoadingMoreEnabled(true);
                                            }
                                            ((MyApplyAdapter1) mAdapter).setMode(Attributes.Mode.Single);
                                            // The adapter already holds itemlists, so a full
                                            // notify is enough to show the appended rows.
                                            mAdapter.notifyDataSetChanged();

                                        }
                                        // Reached after both the replace and the append path. It
                                        // hides the loading or error view that onResume or a retry
                                        // put up.
                                        progressActivity.showContent();
                                    } else if ("201".equals(json.getString("code"))) {
                                        lvSet();
                                        if (loadMore) {
                                            mRecyclerView.setLoadingMoreEnabled(false);
                                            mRecyclerView.noMoreLoading(0);
                                        } else {

                                            // Empty-state screen. Its button's listener has an
                                            // empty body, so pulling to refresh is the way to
                                            // reload from this state.
                                            progressActivity.showError2(ContextCompat.getDrawable(MyApplyActivity.this, R.mipmap.icon_150),
                                                    "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                        }
                                                    });
                                            // A fresh empty list and adapter clear rows left from
                                            // an earlier load, and give the casts after this block
                                            // an adapter to work on.
                                            itemlists = new ArrayList<>();
                                            mAdapter = new MyApplyAdapter1(MyApplyActivity.this, itemlists);
                                            ((MyApplyAdapter1) mAdapter).setMode(Attributes.Mode.Single);
                                            mRecyclerView.setAdapter(mAdapter);
                                            mRecyclerView.noMoreLoading(0);
                                        }
                                    } else {
                                        // Any other status code: the same split as above, passing
                                        // 2 to noMoreLoading. The first page gets an empty adapter
                                        // but keeps the loading view, which is not replaced here.
                                        lvSet();
                                        if (loadMore) {
                                            mRecyclerView.setLoadingMoreEnabled(false);
                                            mRecyclerView.noMoreLoading(2);
                                        } else {
                                            // The list is replaced even if rows were loaded
                                            // before, so the screen shows no rows for this
                                            // response.
                                            itemlists = new ArrayList<>();
                                            mAdapter = new MyApplyAdapter1(MyApplyActivity.this, itemlists);
                                            ((MyApplyAdapter1) mAdapter).setMode(Attributes.Mode.Single);
                                            mRecyclerView.setAdapter(mAdapter);
                                            mRecyclerView.noMoreLoading(2);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    lvSet();
                                    if (loadMore) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(2);
                                    } else {
                                        // Only when nothing was loaded since onResume is the
                                        // empty-state view shown with an empty adapter; otherwise
                                        // the rows already displayed are kept.
                                        if (itemlists == null) {
                                            progressActivity.showError2(ContextCompat.getDrawable(MyApplyActivity.this, R.mipmap.icon_150),
                                                    "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                        }
                                                    });
                                            itemlists = new ArrayList<>();
                                            mAdapter = new MyApplyAdapter1(MyApplyActivity.this, itemlists);
                                            mRecyclerView.setAdapter(mAdapter);
                                        }
                                        mRecyclerView.noMoreLoading(2);
                                    }
                                }
                                ((MyApplyAdapter1) mAdapter).setMode(Attributes.Mode.Single);
                                ((MyApplyAdapter1) mAdapter).setOnItemClickLitener(new MyApplyAdapter1.OnItemClickLitener() {

                                    // The handler is set again after every response, because a new
                                    // adapter may have been created. It always reads the current
                                    // itemlists field.
                                    @Override
                                    public void onItemClick(View view, int position) {

                                        // Tap positions are one ahead of list indexes, so position
                                        // 1 reads itemlists.get(0). The target screen is chosen by
                                        // ApplyType, and for most types Status is mapped to
                                        // tag_ok: "1" to "0", "2" to "1", "3" to "2".
                                        if ("1".equals(itemlists.get(position - 1).ApplyType)) {
                                            // 我的申请-出差管理-详情
                                            Intent intent = new Intent(MyApplyActivity.this, MyBusinessApplyDetailActivity.class);
                                            // ApplyType "1" sends only ApplyId; this screen gets
                                            // no tag_ok, flow_id or flag extras.
                                            intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                            LogUtils.d("result-出差详情点击position = " + itemlists.get(position - 1).ApplyId);
                                            startActivity(intent);
                                        } else if ("2".equals(itemlists.get(position - 1).ApplyType)) {
                                            // 我的申请-请假管理-详情
                                            Intent intent = new Intent(MyApplyActivity.this, MyLeaveApplyDetailActivity.class);
                                            // For ApplyType "2", the PropName check comes first: a
                                            // matching entry gets tag_ok "0" whatever its Status.
                                            // Only other entries go through the Status mapping.
                                            if ("销假".equals(itemlists.get(position - 1).PropName)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "0");
                                                LogUtils.d("result-请假详情点击0 ");
                                            } else if ("1".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "0");
                                                LogUtils.d("result-请假详情点击1 ");
                                            } else if ("2".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                // Status "2" maps to tag_ok "1". The log text on the
                                                // Status "3" branch reads the same as this one, but
                                                // that branch sends tag_ok "2".
                                                intent.putExtra("tag_ok", "1");
                                                LogUtils.d("result-请假详情点击2 ");
                                            } else if ("3".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "2");
                                                LogUtils.d("result-请假详情点击2 ");
                                            }
                                            // The intent starts even when no branch above matched;
                                            // in that case it carries no ApplyId or tag_ok extras.
                                            LogUtils.d("result-请假详情点击position = " + itemlists.get(position - 1).ApplyId);
                                            startActivity(intent);
                                        } else if ("3".equals(itemlists.get(position - 1).ApplyType)) {
                                            // 我的申请-报销申请-详情
                                            Intent intent = new Intent(MyApplyActivity.this, BaoxiaoApproval.class);
                                            // Status "1" becomes tag_ok "0", the first step of the
                                            // shared mapping.
                                            if ("1".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "0");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                                LogUtils.d("result-报销详情点击position = " + itemlists.get(position - 1).ApplyId);
                                            } else if ("2".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "1");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                                LogUtils.d("result-报销详情点击position = " + itemlists.get(position - 1).ApplyId);
                                            } else if ("3".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "2");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                                LogUtils.d("result-报销详情点击position = " + itemlists.get(position - 1).ApplyId);
                                            }
                                            startActivity(intent);
                                        } else if ("5".equals(itemlists.get(position - 1).ApplyType)) {
                                            // 市场基金报销详情
                                            Intent intent = new Intent(MyApplyActivity.this, ShichangjijinBaoxiaoApproval.class);
                                            // Same Status-to-tag_ok mapping and the same fixed
                                            // flow_id and flag values as the type 3 branch.
                                            if ("1".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "0");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                            } else if ("2".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "1");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                            } else if ("3".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "2");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                            }
                                            LogUtils.d("result-市场基金报销详情点击position = " + itemlists.get(position - 1).ApplyId);
                                            startActivity(intent);
                                        } else if ("6".equals(itemlists.get(position - 1).ApplyType)) {
                                            // 证件印鉴详情
                                            Intent intent = new Intent(MyApplyActivity.this, ZhengjianApproval.class);
                                            // Same extras scheme as types 3 and 5; only the target
                                            // activity differs.
                                            if ("1".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "0");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                            } else if ("2".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "1");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                            } else if ("3".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "2");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                            }
                                            LogUtils.d("result-证件印鉴详情点击position = " + itemlists.get(position - 1).ApplyId);
                                            startActivity(intent);
                                        } else if ("7".equals(itemlists.get(position - 1).ApplyType)) {
                                            // 预付款详情
                                            Intent intent = new Intent(MyApplyActivity.this, YufukuanApproval.class);
                                            // Same extras scheme again, sent to the
                                            // advance-payment screen.
                                            if ("1".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "0");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                            } else if ("2".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "1");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                            } else if ("3".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "2");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                            }
                                            LogUtils.d("result-预付款申请详情点击position = " + itemlists.get(position - 1).ApplyId);
                                            startActivity(intent);
                                        } else if ("8".equals(itemlists.get(position - 1).ApplyType)) {
                                            // 盖章审核
                                            Intent intent = new Intent(MyApplyActivity.this, GaizhangApply.class);
                                            // Same extras scheme, sent to the seal application
                                            // screen.
                                            if ("1".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "0");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                            } else if ("2".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "1");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                            } else if ("3".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "2");
                                                intent.putExtra("flow_id", "");
                                                intent.putExtra("flag", "apply");
                                            }
                                            LogUtils.d("result-盖章审核详情点击position = " + itemlists.get(position - 1).ApplyId);
                                            startActivity(intent);
                                        } else if ("4".equals(itemlists.get(position - 1).ApplyType)) {
                                            // Type "4" opens a business detail screen. It sends
                                            // ApplyId, tag_ok and an empty flow_id, but unlike
                                            // types 3 and 5 to 8, no flag extra.
                                            Intent intent = new Intent(MyApplyActivity.this, Approval_BusinessDetailActivity1.class);
                                            if ("1".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "0");
                                                intent.putExtra("flow_id", "");
                                            } else if ("2".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "1");
                                                intent.putExtra("flow_id", "");
                                            } else if ("3".equals(itemlists.get(position - 1).Status)) {
                                                intent.putExtra("ApplyId", itemlists.get(position - 1).ApplyId);
                                                intent.putExtra("tag_ok", "2");
                                                intent.putExtra("flow_id", "");
                                            }
                                            // An ApplyType outside 1 to 8 matches no branch, and
                                            // the tap does nothing.
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                        }

                );
    }

    @Override
    protected void processClick(View v) {
        // Only the back button is handled, and it closes the screen. Other ids are ignored.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    /**
     * Only logs scroll-state changes; onScrolled just calls the superclass. Paging is driven by
     * the XRecyclerView loading listener, not by this listener.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LogUtils.d("RecyclerView", "onScrollStateChanged");

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }


    };

    /**
     * Ends both the pull-to-refresh and the load-more indicators together, so callers need not
     * know which one started the request. Every response branch calls it.
     */
    private void lvSet() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }
}
