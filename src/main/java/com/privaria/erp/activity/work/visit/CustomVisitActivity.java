/*
 * Shows the signed-in user's customer visits as a paged list. Each page is fetched by POSTing the
 * stored user_id and a page number, and the JSON reply is parsed into CompanyVisit. onResume,
 * pull-to-refresh and the error view's retry all reset pageIndex to 1 and call showData(false),
 * which replaces the list and its adapter; scrolling to the end increments pageIndex and calls
 * showData(true), which appends. pageIndex, listData and mAdapter are shared by these paths, and
 * the response callback uses the reply code and the page length to decide whether more pages may
 * be requested. Tapping a row opens one of two screens chosen by its sign_status, and the right
 * title button opens MyClientsActivity.
 */
package com.privaria.erp.activity.work.visit;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.CustomVisitAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.CompanyVisit;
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

public class CustomVisitActivity extends BaseActivity {
    /**
     * Switches the screen between loading, content and error states; it is found with findViewById
     * rather than through the annotated bindings.
     */
    private ProgressActivity progressActivity;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    private CustomVisitAdapter mAdapter;

    /**
     * Read once in initData from shared preferences, with an empty string when nothing is stored,
     * and sent with every request.
     */
    private String user_id;
    /**
     * 1-based page number sent as page_index; reset to 1 for every replacing load and incremented
     * before each load-more request.
     */
    private int pageIndex = 1;
    /**
     * Never sent to the server; only compared with the row count of a reply, so a page of fewer
     * than 20 rows, e.g. 13, is taken as the last one.
     */
    private int pageSize = 20;

    /**
     * Holds the most recently parsed successful reply and is overwritten by each one.
     */
    private CompanyVisit companyVisit;
    /**
     * Rows the adapter shows and item clicks index into; a refresh replaces it with the parsed
     * list itself, which may be null, and load-more appends to it.
     */
    private ArrayList<CompanyVisit.CompanyVisitList.VisitList> listData;

    @Override
    protected void initView() {
        // Binding must follow setContentView so the annotated views exist, and initData depends on
        // these bound views already being set.
        setContentView(R.layout.activity_custom_visit);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("客户拜访");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("拜访");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置下拉刷新Progress
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);//设置上拉加载更多Progress
    }

    @Override
    protected void initData() {
        // An empty user_id is not rejected here; the request is still sent with it.
        user_id = SharePrefUtil.getString(this, "user_id", "");


        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);

        // Both callbacks funnel into showData: refresh restarts at page 1 and replaces the list,
        // while load-more advances the page first, e.g. after pages 1 and 2 have loaded, pageIndex
        // becomes 3.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {   //刷新
                //数据请求
                pageIndex = 1;
                showData(false);
            }

            @Override
            public void onLoadMore() {  //加载更多
                pageIndex++;
                showData(true);
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads the first page every time the activity returns to the foreground, so the list is
        // refetched after the screens it opens are closed; showLoading covers the list until a
        // callback changes the state.
        super.onResume();
        progressActivity.showLoading();
        pageIndex = 1;
        showData(false);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;

            case R.id.btn_right:
                Intent intent = new Intent(this, MyClientsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asynchronous: the page number is read when the request is built, and isLoadMore is captured
     * by the callbacks to choose between rebuilding the adapter (false) and appending to listData
     * (true).
     */
    public void showData(boolean isLoadMore) {
        OkHttpUtils.post()
                .url("https://crm.example/CustomerApp.asmx/CompanyVisit")
                .addParams("user_id", user_id)
                .addParams("page_index", String.valueOf(pageIndex))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("result-4.16客户拜访列表=" + call.toString());
                        progressActivity.showError(ContextCompat.getDrawable(CustomVisitActivity.this, R.mipmap.agree),
                                "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retries from the first page as a replacing load.
                                        pageIndex = 1;
                                        showData(false);
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result-4.16客户拜访列表=" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Code "200" means rows came back; "201" is handled as no rows; any
                            // other code, and any parse exception, is handled as a server error.
                            if ("200".equals(object.getString("code"))) {
                                companyVisit = QLParser.parse(response, CompanyVisit.class);
                                // Ensures listData exists for the load-more append below, even
                                // when no first page has been stored.
                                if (listData == null) {
                                    listData = new ArrayList<>();
                                }
                                if (!isLoadMore) {
                                    // The refresh path adopts the parsed list directly, so
                                    // listData may become null here; the size checks below count
                                    // null as zero rows.
                                    listData = companyVisit.result.resultlist;
                                    LogUtils.d("result-size" + (listData == null ? 0 : listData.size()));
                                    // A new adapter is built on each refresh because listData now
                                    // refers to a different list object than the old adapter
                                    // holds.
                                    mAdapter = new CustomVisitAdapter(CustomVisitActivity.this, listData);
                                    mRecyclerView.setAdapter(mAdapter);
                                    lvSet();
                                    // A page shorter than pageSize is treated as the last one: 20
                                    // rows keeps load-more on, while 7 rows turns it off and shows
                                    // the no-more footer.
                                    if ((listData == null ? 0 : listData.size()) < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }
                                } else {
                                    // A null page adds nothing but still counts as zero rows,
                                    // which ends paging below.
                                    if (companyVisit.result.resultlist != null) {
                                        listData.addAll(companyVisit.result.resultlist);
                                    }
                                    lvSet();
                                    if ((companyVisit.result.resultlist == null ? 0 : companyVisit.result.resultlist.size()) < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }
                                    // The existing adapter shares the listData reference, so
                                    // notifying it is enough to show the appended rows.
                                    mAdapter.notifyDataSetChanged();
                                }
                                progressActivity.showContent();
                            } else if ("201".equals(object.getString("code"))) {
                                // Finishes whichever indicator started this request before the
                                // view state changes.
                                lvSet();
                                // During load-more, "201" only stops paging and keeps the rows
                                // already shown; on a first-page load it shows an empty-state view
                                // whose button closes the activity.
                                if (isLoadMore) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(0);
                                } else {
                                    progressActivity.showError1(ContextCompat.getDrawable(CustomVisitActivity.this, R.mipmap.icon_150),
                                            "暂无动态信息!", "暂无动态信息!", "点击返回", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CustomVisitActivity.this.finish();
                                                }
                                            });
                                    // Installs an empty list and adapter when no list was ever
                                    // set, so the recycler view has an adapter under the
                                    // empty-state view.
                                    if (listData == null) {
                                        listData = new ArrayList<>();
                                        mAdapter = new CustomVisitAdapter(CustomVisitActivity.this, listData);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(0);
                                }
                            } else {
                                // Unknown codes follow the same layout as "201" but show a
                                // server-busy message and pass 2 to noMoreLoading instead of 0.
                                lvSet();
                                if (isLoadMore) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(2);
                                } else {
                                    progressActivity.showError1(ContextCompat.getDrawable(CustomVisitActivity.this, R.mipmap.icon_150),
                                            "服务器繁忙,请稍后再试!", "服务器繁忙,请稍后再试!", "点击返回", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CustomVisitActivity.this.finish();
                                                }
                                            });
                                    if (listData == null) {
                                        listData = new ArrayList<>();
                                        mAdapter = new CustomVisitAdapter(CustomVisitActivity.this, listData);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(2);
                                }
                            }
                        } catch (Exception e) {
                            lvSet();
                            if (isLoadMore) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(2);
                            } else {
                                progressActivity.showError1(ContextCompat.getDrawable(CustomVisitActivity.this, R.mipmap.icon_150),
                                        "服务器繁忙,请稍后再试!", "服务器繁忙,请稍后再试!", "点击返回", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                CustomVisitActivity.this.finish();
                                            }
                                        });
                                if (listData == null || mAdapter == null) {
                                    listData = new ArrayList<>();
                                    mAdapter = new CustomVisitAdapter(CustomVisitActivity.this, listData);
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                                mRecyclerView.noMoreLoading(2);
                            }
                            LogUtils.d("e", e.getMessage());
                        }

                        // Re-attached after every reply to whichever adapter is current, so a
                        // freshly built adapter also gets the handler.
                        mAdapter.setOnItemClickLitener(new CustomVisitAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Positions are shifted down by one before indexing listData, so
                                // position 1 maps to listData.get(0). sign_status "0" opens
                                // ToSignActivity with id and name; "1" opens HasSignActivity and
                                // also passes the sign address and callback result; any other
                                // value does nothing.
                                if ("0".equals(listData.get(position-1).sign_status)) {
                                    Intent intent = new Intent(CustomVisitActivity.this, ToSignActivity.class);
                                    intent.putExtra("visit_id", listData.get(position-1).visit_id);
                                    intent.putExtra("customer_name", listData.get(position-1).customer_name);
                                    startActivity(intent);
                                } else if ("1".equals(listData.get(position-1).sign_status)) {
                                    Intent intent = new Intent(CustomVisitActivity.this, HasSignActivity.class);
                                    intent.putExtra("visit_id", listData.get(position-1).visit_id);
                                    intent.putExtra("customer_name", listData.get(position-1).customer_name);
                                    intent.putExtra("sign_address", listData.get(position-1).sign_address);
                                    intent.putExtra("callback_result", listData.get(position-1).callback_result);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Stops both the pull-to-refresh and load-more indicators, whichever one started the request,
     * so every reply branch can call it without checking the mode.
     */
    private void lvSet() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }
}
