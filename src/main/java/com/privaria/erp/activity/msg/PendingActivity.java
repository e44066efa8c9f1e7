/*
 * Shows the signed-in user's pending approval work as a paged list and opens the matching approval
 * screen when an entry is tapped. Each load posts user_id, page_size and page_index to the server
 * and parses the reply into WaitWork. A refresh replaces the list and the adapter, while a
 * load-more appends to the same list. The field pageIndex is state shared by the pull-to-refresh
 * and load-more callbacks, onResume and the error retry: every path resets it to 1 except
 * load-more, which increments it before posting. The ProgressActivity wrapper switches between
 * loading, content and error views around each request.
 */
package com.privaria.erp.activity.msg;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.approval.Approval_BusinessDetailActivity;
import com.privaria.erp.activity.work.approval.Approval_BusinessDetailActivity1;
import com.privaria.erp.activity.work.approval.Approval_LeaveDetailActivity;
import com.privaria.erp.activity.work.approval.BaoxiaoApproval;
import com.privaria.erp.activity.work.approval.GaizhangApply;
import com.privaria.erp.activity.work.approval.ShichangjijinBaoxiaoApproval;
import com.privaria.erp.activity.work.approval.YufukuanApproval;
import com.privaria.erp.activity.work.approval.ZhengjianApproval;
import com.privaria.erp.activity.work.checking.decorator.AffirmMoney2Activity;
import com.privaria.erp.activity.work.checking.decorator.KaoQinSureActivity;
import com.privaria.erp.adapter.msg.PendingListAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.msg.WaitWork;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class PendingActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;

    /**
     * Replaced by a new instance on every successful refresh, so any listener has to be attached
     * again after each response.
     */
    private PendingListAdapter mAdapter;
    /**
     * Holds the rows that mAdapter shows. On refresh it becomes the parsed result list itself, on
     * load-more the next page is appended to it, and the tap handler indexes into it.
     */
    private ArrayList<WaitWork.WaitWorkList.itemlist> itemlists;
    private WaitWork waitWork;
    /**
     * One-based page number sent as page_index. It is reset to 1 for every refresh and incremented
     * only by onLoadMore.
     */
    private int pageIndex = 1;
    /**
     * Serves both as the requested page size and as the threshold for ending paging: a page that
     * returns fewer than 20 rows turns load-more off.
     */
    private int pageSize = 20;
    private ProgressActivity progressActivity;
    /**
     * User id read from shared preferences in initData, defaulting to an empty string when none is
     * stored.
     */
    private String uid;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pengding);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("待处理工作");
        // Wrapper view that provides the loading, content and error states used by every request.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置刷新样式
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);//设置加载更多样式
    }

    @Override
    protected void initData() {
        // Only the loading state is shown here; the fetch itself is started from onResume.
        progressActivity.showLoading();
        uid = SharePrefUtil.getString(this, "user_id", "");
        btnLeft.setOnClickListener(this);
        //下拉刷新与加载更多监听
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            //下拉刷新，从第一页重新加载
            @Override
            public void onRefresh() {
                pageIndex = 1;
                showData(false);

            }

            //加载更多翻页更新
            @Override
            public void onLoadMore() {
                // Advances the page before the request, so the first load-more after a refresh
                // asks for page 2.
                pageIndex++;
                showData(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes every return to the foreground reload the list from the start
        // and drop any appended pages. This includes coming back from an approval detail screen
        // started below.
        pageIndex = 1;
        progressActivity.showLoading();
        showData(false);
    }
    /**
     * Retry entry point for the error view. It reloads as a refresh from page 1.
     */
    private void showData() {
        pageIndex = 1;
        progressActivity.showLoading();
        showData(false);
    }
    //加载出数据

    public void showData(final boolean loadMore) {
        // Asynchronous POST through OkHttpUtils. The callbacks below run when the reply arrives,
        // and loadMore decides whether the reply replaces the list or extends it.
        OkHttpUtils.post()
                .url("https://erpapp.example/ReimburseApp.asmx/MyDealtWorkFour")
                .addParams("user_id", uid)
                .addParams("page_size", String.valueOf(pageSize))
                .addParams("page_index", String.valueOf(pageIndex))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        // On network failure the whole screen shows the error view, and its button
                        // reruns the page-1 reload through the no-argument overload.
                        progressActivity.showError(ContextCompat.getDrawable(PendingActivity.this, R.mipmap.icon_desk),
                                "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showData();
                                    }
                                });
                        lvSet();
                        // A failed load-more stops further paging. A failed refresh still installs
                        // an empty list and adapter if none exists yet, so later appends and the
                        // tap handler have objects to work with.
                        if (loadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(1);
                        } else {
                            if (itemlists == null) {
                                itemlists = new ArrayList<>();
                                mAdapter = new PendingListAdapter(PendingActivity.this, itemlists);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(1);
                        }
                    }
                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("result -- 2.2待处理工作列表=" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            // Only code 200 is parsed into WaitWork. Code 201, any other code, and
                            // exceptions thrown while parsing fall through to the branches below.
                            if ("200".equals(code)) {
                                // QLParser maps the same JSON text into WaitWork, and the rows are
                                // read from result.resultlist.
                                waitWork = QLParser.parse(s, WaitWork.class);
                                // Makes sure a list exists so the load-more branch can append even
                                // if no earlier list was created.
                                if (itemlists == null) {
                                    itemlists = new ArrayList<WaitWork.WaitWorkList.itemlist>();
                                }
                                if (!loadMore) {//刷新
                                    // A refresh takes the parsed list as it is and builds a fresh
                                    // adapter around it instead of notifying the old one, because
                                    // the list object itself changes.
                                    itemlists = waitWork.result.resultlist;
                                    LogUtils.d("result-2.2itemlists == " + (itemlists == null ? 0 : itemlists.size()));
                                    mAdapter = new PendingListAdapter(PendingActivity.this, itemlists);
                                    mRecyclerView.setAdapter(mAdapter);
                                    lvSet();
                                    // Example: with pageSize 20, a first page of 15 rows disables
                                    // load-more. A full page of 20 keeps it on, and the next pull
                                    // asks for page 2. A null list counts as zero rows.
                                    if ((itemlists == null ? 0 : itemlists.size()) < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }
                                } else {//加载
                                    // Load-more appends into the existing list that the current
                                    // adapter already wraps, so notifying that adapter is enough
                                    // to show the new rows.
                                    itemlists.addAll(waitWork.result.resultlist);
                                    lvSet();
                                    // The end test uses the size of the new page only, not the
                                    // size of the whole list.
                                    if ((waitWork.result.resultlist == null ? 0 : waitWork.result.resultlist.size()) < pageSize) {
                                        LogUtils.d("result-2.2itemLists-loadMore = " + (waitWork.result.resultlist == null ? 0 : waitWork.result.resultlist.size()));
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                                // The content view is shown only after the list and the paging
                                // state have been settled.
                                progressActivity.showContent();
                            } else if ("201".equals(code)) {
                                lvSet();
                                if (loadMore) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(0);
                                } else {
                                    progressActivity.showError1(ContextCompat.getDrawable(PendingActivity.this, R.mipmap.icon_150),
                                            "暂无动态信息!", "暂无动态信息!", "点击返回", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    finish();
                                                }
                                            });
                                    if (itemlists == null) {
                                        itemlists = new ArrayList<WaitWork.WaitWorkList.itemlist>();
                                        mAdapter = new PendingListAdapter(PendingActivity.this, itemlists);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(0);
                                }
                            }else{
                                lvSet();
                                if(loadMore){
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(2);
                                }else {
                                    if(itemlists==null){
                                        itemlists = new ArrayList<WaitWork.WaitWorkList.itemlist>();
                                        mAdapter=new PendingListAdapter(PendingActivity.this,itemlists);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(2);
                                    progressActivity.showContent();
                                }
                            }
                        } catch (Exception e) {
                            // Parsing or field-access failures are handled the same way as an
                            // unrecognised code.
                            e.printStackTrace();
                            lvSet();
                            if (loadMore) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(2);
                            } else {
                                if (itemlists == null) {
                                    itemlists = new ArrayList<WaitWork.WaitWorkList.itemlist>();
                                    mAdapter = new PendingListAdapter(PendingActivity.this, itemlists);
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                                mRecyclerView.noMoreLoading(2);
                                progressActivity.showContent();
                            }

                        }
                        // Registered after every reply on whichever adapter is current, because a
                        // refresh replaces the adapter and the old registration would be lost.
                        mAdapter.setOnItemClickLitener(new PendingListAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // The click position is one more than the list index, so position
                                // 1 reads itemlists[0]. ApplyType selects the detail screen. Types
                                // 1 to 8 pass ApplyId from EvectionId, flow_id from FlowID and
                                // tag_ok 0, and types 3 to 8 also pass flag approval. Types 9 and
                                // A start their screens with no extras, and any other type does
                                // nothing.
                                if ("1".equals(itemlists.get(position - 1).ApplyType)) {
                                    //出差申请item点击
                                    Intent intent = new Intent(PendingActivity.this, Approval_BusinessDetailActivity.class);
                                    intent.putExtra("tag_ok", "0");
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).EvectionId);
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    startActivity(intent);
                                } else if ("2".equals(itemlists.get(position - 1).ApplyType)) {
                                    //请假申请item点击
                                    Intent intent = new Intent(PendingActivity.this, Approval_LeaveDetailActivity.class);
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).EvectionId);
                                    intent.putExtra("tag_ok", "0");
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    LogUtils.d("result-请假详情点击position = " + itemlists.get(position - 1).EvectionId);
                                    startActivity(intent);
                                }else if ("3".equals(itemlists.get(position - 1).ApplyType)) {
                                    //报销申请item点击
                                    Intent intent = new Intent(PendingActivity.this, BaoxiaoApproval.class);
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).EvectionId);
                                    intent.putExtra("tag_ok", "0");
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    intent.putExtra("flag", "approval");
                                    LogUtils.d("result-请假详情点击position = " + itemlists.get(position - 1).EvectionId);
                                    startActivity(intent);
                                }else if ("4".equals(itemlists.get(position - 1).ApplyType)) {
                                    Intent intent = new Intent(PendingActivity.this, Approval_BusinessDetailActivity1.class);
                                    intent.putExtra("tag_ok", "0");
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).EvectionId);
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    intent.putExtra("flag", "approval");
                                    startActivity(intent);
                                }else if ("5".equals(itemlists.get(position - 1).ApplyType)) {
                                    //市场费用申请item点击
                                    Intent intent = new Intent(PendingActivity.this, ShichangjijinBaoxiaoApproval.class);
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).EvectionId);
                                    intent.putExtra("tag_ok", "0");
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    intent.putExtra("flag", "approval");
                                    LogUtils.d("result-请假详情点击position = " + itemlists.get(position - 1).EvectionId);
                                    startActivity(intent);
                                }else if ("6".equals(itemlists.get(position - 1).ApplyType)) {
                                    //证件报批详情点击
                                    Intent intent = new Intent(PendingActivity.this, ZhengjianApproval.class);
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).EvectionId);
                                    intent.putExtra("tag_ok", "0");
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    intent.putExtra("flag", "approval");
                                    LogUtils.d("result-请假详情点击position = " + itemlists.get(position - 1).EvectionId);
                                    startActivity(intent);
                                }else if ("7".equals(itemlists.get(position - 1).ApplyType)) {
                                    //预付款申请详情点击
                                    Intent intent = new Intent(PendingActivity.this, YufukuanApproval.class);
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).EvectionId);
                                    intent.putExtra("tag_ok", "0");
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    intent.putExtra("flag", "approval");
                                    LogUtils.d("result-请假详情点击position = " + itemlists.get(position - 1).EvectionId);
                                    startActivity(intent);
                                }else if ("8".equals(itemlists.get(position - 1).ApplyType)) {
                                    Intent intent = new Intent(PendingActivity.this, GaizhangApply.class);
                                    intent.putExtra("ApplyId", itemlists.get(position - 1).EvectionId);
                                    intent.putExtra("tag_ok", "0");
                                    intent.putExtra("flow_id", itemlists.get(position - 1).FlowID);
                                    intent.putExtra("flag", "approval");
                                    LogUtils.d("result-请假详情点击position = " + itemlists.get(position - 1).EvectionId);
                                    startActivity(intent);
                                }else if (itemlists.get(position - 1).ApplyType.equals("9")){
                                    Intent intent =new Intent(PendingActivity.this, KaoQinSureActivity.class);
                                    startActivity(intent);
                                }else if(itemlists.get(position - 1).ApplyType.equals("A")){
                                    Intent intent =new Intent(PendingActivity.this, AffirmMoney2Activity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });


    }

    @Override
    protected void processClick(View v) {
        // Only the back button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicator, whichever one started the
     * request, so every reply path calls it to stop the spinner.
     */
    private void lvSet() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }
}
