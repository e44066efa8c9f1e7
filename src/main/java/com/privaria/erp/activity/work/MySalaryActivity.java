/*
 * Shows a paged list of salary records for the user whose id is stored in shared preferences.
 * initView sets up the layout and the XRecyclerView. initData reads user_id, loads page one, and
 * wires pull-to-refresh and load-more, which both adjust page_index and call showData. showData
 * posts user_id and page_index, then either replaces or extends listdata on a "200" reply. It
 * turns paging off when a page holds fewer than pageSize rows, and shows error or empty states
 * through the progress view otherwise. Tapping a row opens AffirmMoney_mysalaryActivity with three
 * values taken from that record.
 */
package com.privaria.erp.activity.work;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.MySalaryAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.MySalaryListBean;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.view.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

//我的工资
public class MySalaryActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * The most recently parsed response. It is overwritten on every successful reply.
     */
    private MySalaryListBean mySalaryListBean;
    /**
     * One-based page number sent with each request. Refresh and retry reset it to 1, and load-more
     * raises it by one.
     */
    private int page_index=1;
    /**
     * Used only on the client side to spot the last page. The request carries just user_id and
     * page_index.
     */
    private int pageSize=20;//每页请求数
    private String user_id;
    /**
     * All rows loaded so far. Row clicks read from this list, so it must stay in step with what
     * the adapter shows.
     */
    private ArrayList<MySalaryListBean.ResultBean.ResultlistBean >listdata;
    private MySalaryAdapter mySalaryAdapter;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_salary);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("我的工资");
        // The layout manager is created as vertical, and that same orientation is passed to the
        // divider decoration.
        FullyLinearLayoutManager  fullyLinearLayoutManager=new FullyLinearLayoutManager(this);
        fullyLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(fullyLinearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, fullyLinearLayoutManager.getOrientation()));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLaodingMoreProgressStyle(25);

    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        user_id= SharePrefUtil.getString(this,"user_id","");
        // The first load replaces any list (loadMore false), starting from page_index 1.
        showData(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from page 1 and re-enables load-more, because an earlier
                // short page may have switched it off.
                page_index=1;
                showData(false);
                recyclerView.setLoadingMoreEnabled(true);
                recyclerView.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // The page number is advanced before the request, and the result is appended
                // rather than replacing the list.
                page_index++;
                showData(true);
            }
        });
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    public void showData(final boolean loadMore) {
        // The loading state is shown for refreshes and load-more alike. Only the "200" branch
        // switches back to content.
        progress.showLoading();
        OkHttpUtils
                .post()
                .url("https://erp.example/SalaryApp.asmx/GetMySalaryData")
                .addParams("user_id", user_id)
                .addParams("page_index", String.valueOf(page_index))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Transport failure path: shows a retry view whose button reloads from
                        // page 1.
                        LogUtils.d("团队信息获取失败");
                        progress.showError(ContextCompat.getDrawable(MySalaryActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                page_index=1;
                                showData(false);
                            }
                        });
                        // Stops both the refresh and load-more indicators, whichever one started
                        // this request.
                        lvSet();
                        // A failed load-more switches paging off. A failed first load instead
                        // makes sure an adapter is attached.
                        if (loadMore) {
                            recyclerView.setLoadingMoreEnabled(false);
                            recyclerView.noMoreLoading(1);

                        } else {
                            // An empty list and adapter are created only when none exist, so rows
                            // already shown survive a failed refresh.
                            if (listdata == null) {
                                listdata = new ArrayList<>();
                                mySalaryAdapter = new MySalaryAdapter(MySalaryActivity.this, listdata);
                                recyclerView.setAdapter(mySalaryAdapter);
                            }
                            recyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("团队信息"+s);
                        try {
                            final JSONObject object = new JSONObject(s);
                            // The reply code is compared as a string. If "code" is missing or the
                            // body is not JSON, the exception goes to the catch block below.
                            if ("200".equals(object.getString("code"))) {

                                // The same body is parsed a second time into the bean, to get the
                                // rows.
                                mySalaryListBean = QLParser.parse(s, MySalaryListBean.class);

                                if (!loadMore) {
                                    // A first page replaces the list and attaches a fresh adapter
                                    // built on it.
                                    listdata = (ArrayList<MySalaryListBean.ResultBean.ResultlistBean>) mySalaryListBean.result.resultlist;
                                    mySalaryAdapter = new MySalaryAdapter(MySalaryActivity.this, listdata);
                                    recyclerView.setAdapter(mySalaryAdapter);

                                    lvSet();

                                    // For example, 13 rows is less than 20, so load-more is
                                    // switched off. 20 rows leaves it on for the next page.
                                    int size = listdata == null ? 0 : listdata.size();
                                    if (size < pageSize) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);

                                    } else {
                                        recyclerView.setLoadingMore();
                                    }

                                } else {
                                    // The new page is appended to the existing rows, and the
                                    // adapter is told to redraw afterwards.
                                    listdata.addAll(mySalaryListBean.result.resultlist);
                                    lvSet();
                                    // Only the new page's rows are counted. For example, 40 rows
                                    // shown plus 20 new keeps paging on, while 7 new switches it
                                    // off.
                                    int size2 = mySalaryListBean.result.resultlist == null ? 0 : mySalaryListBean.result.resultlist.size();
                                    if (size2 < pageSize) {
                                        recyclerView.setLoadingMoreEnabled(false);
                                        recyclerView.noMoreLoading(0);

                                    } else {
                                        recyclerView.setLoadingMoreEnabled(true);
                                    }
                                    mySalaryAdapter.notifyDataSetChanged();
                                }
                                // The click listener is set again after every success, because the
                                // first-page branch may have created a new adapter.
                                mySalaryAdapter.setOnItemClickLitener(new MySalaryAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Intent intent=new Intent(MySalaryActivity.this,AffirmMoney_mysalaryActivity.class);
                                        // The position reported is one above the listdata index,
                                        // so position 1 reads listdata.get(0).
                                        intent.putExtra("flow_confirm",listdata.get(position-1).flow_confirm);
                                        intent.putExtra("yyyy_mm",listdata.get(position-1).yyyy_mm);
                                        intent.putExtra("salary_source",listdata.get(position-1).salary_source);
                                        startActivity(intent);
                                    }
                                });
                                progress.showContent();

                            }

                             else if ("201".equals(object.getString("code"))) {
                                lvSet();
                                progress.showError2(ContextCompat.getDrawable(MySalaryActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });

                            }

                            else {

                                // Any other code mirrors the onError handling, but ends in an
                                // empty-state view instead of the network error.
                                lvSet();
                                if (loadMore) {
                                    recyclerView.setLoadingMoreEnabled(false);
                                    recyclerView.noMoreLoading(2);

                                } else {
                                    if (listdata == null) {
                                        listdata = new ArrayList<>();
                                        mySalaryAdapter = new MySalaryAdapter(MySalaryActivity.this, listdata);
                                        recyclerView.setAdapter(mySalaryAdapter);
                                    }
                                    recyclerView.noMoreLoading(2);

                                }
                                progress.showError2(ContextCompat.getDrawable(MySalaryActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });

                            }
                        } catch (Exception e) {
                            // Any parse or runtime error in the reply handling shows the network
                            // error view, whose retry reloads from page 1.
                            e.printStackTrace();
                            progress.showError(ContextCompat.getDrawable(MySalaryActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    page_index=1;
                                    showData(false);
                                }
                            });
                        }

                    }
                });
    }
    /**
     * Completes both the refresh and load-more indicators. Every reply path calls this so neither
     * indicator stays running.
     */
    private void lvSet() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }
}
