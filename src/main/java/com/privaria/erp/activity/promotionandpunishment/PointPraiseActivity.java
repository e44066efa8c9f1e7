/*
 * Shows a paged list of praise entries for one of three subjects, chosen by the "type" intent
 * extra: a person, a birthday, or anniversaries. showData, getBirZan and getYearZan each post to
 * their own endpoint and run the same response handling. All three share page_index, list, adapter
 * and SumPage. initView starts the first fetch. The refresh and load-more listeners set or advance
 * page_index and call the same fetch again, with showMore telling it whether to replace or extend
 * the list. Each callback sorts its outcome by the response "code" ("200" rows, "201" nothing,
 * anything else, or a thrown exception) and ends by calling lvSet so the list's spinners stop.
 */
package com.privaria.erp.activity.promotionandpunishment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.promotionandpunishment.PointPraiseAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.promotandpunish.PointPraiseBean;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

//点赞的详情
public class PointPraiseActivity extends BaseActivity {

    /**
     * ButterKnife.bind in initView fills these view fields, so they stay null until that call and
     * must not be used before it.
     */
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * Switches between loading, content and error screens. Each fetch starts with showLoading, and
     * each callback path replaces that screen with content or an error.
     */
    @BindView(R.id.progress)
    ProgressActivity progressActivity;
    /**
     * Shows the name extra. For the birthday and anniversary types a suffix is added in initView.
     */
    @BindView(R.id.text_name)
    TextView text_name;

    /**
     * One-based page number, read when each request is built. Refresh and error retries set it to
     * 1, and onLoadMore increments it before fetching.
     */
    private int page_index = 1;
    /**
     * Never sent to the server. It is only a threshold: a returned page with fewer than 20 rows is
     * treated as the last one.
     */
    private int pageSize = 20;
    /**
     * Holds the number of rows in list after the latest successful page. It is compared as text
     * with page_max. Example: page_max "45" with pages of 20, 20 and 5 gives 20, then 40, and the
     * third page stops paging because 5 < 20.
     */
    private int SumPage = 0;

    private String type;    //1是人员点赞，2生日，其余周年庆
    /**
     * Read from the "Pid" extra. It is sent as p_id to the person and anniversary endpoints and as
     * u_id to the birthday endpoint.
     */
    private String p_id;           //id
    /**
     * Most recent parsed "200" response. Its result.page_max feeds the title and the last-page
     * test.
     */
    private PointPraiseBean pointPraiseBean;
    /**
     * Replaced by the parsed page on a first-page load and appended to on load more. The null
     * checks in the callbacks create it when no page has arrived yet.
     */
    private List<PointPraiseBean.ResultBean.ResultlistBean> list;
    /**
     * Rebuilt every time list is replaced by a new reference. After an append it is only notified.
     */
    private PointPraiseAdapter adapter;


    /**
     * Must call setContentView before ButterKnife.bind, because the bound views must already exist
     * in the inflated layout.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_point_praise);
        ButterKnife.bind(this);

        // Shows the back button and title. barTitle is later filled with the total count from
        // page_max.
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);


        /**
         * 获取传递的值，进行设置简单的UI动态赋值
         *
         * */

        type = getIntent().getStringExtra("type");
        // The "type" extra must be present. The equals calls below and in the listeners would
        // throw NullPointerException on null.
        p_id = getIntent().getStringExtra("Pid");
        LogUtils.d("Pid=====" + getIntent().getStringExtra("Pid"));


        // Starts the first page for the chosen type with showMore false, so the response builds a
        // fresh list and adapter.
        if (type.equals("1")) {
            showData(false);
            text_name.setText(getIntent().getStringExtra("name"));                  //姓名

        } else if (type.equals("2")) {
            getBirZan(false);
            text_name.setText(getIntent().getStringExtra("name") + "生日");                  //姓名

        } else {
            getYearZan(false);
            text_name.setText(getIntent().getStringExtra("name") + "周年庆");                  //姓名

        }


        // Set after the request is started, but the request runs through a callback, so the
        // adapter is attached only later in the response handlers.
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(fullyLinearLayoutManager);

    }

    @Override
    protected void initData() {
        // Registers this activity as the click listener, so the back button's click reaches
        // processClick.
        btnLeft.setOnClickListener(this);

        //加载及刷新监听
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Must reset before calling the fetch, because the fetch reads page_index when it
                // builds the request.
                page_index = 1;
                if (type.equals("1")) {
                    showData(false);
                } else if (type.equals("2")) {
                    getBirZan(false);
                } else {
                    getYearZan(false);
                }
                // Re-arms load-more, since an earlier last page or failure may have disabled it.
                recyclerview.setLoadingMoreEnabled(true);
                recyclerview.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // Advances before the fetch so the request asks for the next page. The failure
                // paths disable load-more instead of stepping back, so only a refresh, which
                // resets to 1, fetches again.
                page_index++;

                if (type.equals("1")) {
                    showData(true);
                } else if (type.equals("2")) {
                    getBirZan(true);
                } else {
                    getYearZan(true);
                }

            }

        });

    }

    @Override
    protected void processClick(View v) {
        // Only the back button is handled. It closes the activity.
        switch (v.getId()) {

            case R.id.btn_left:         //返回
                finish();
                break;
        }
    }


    /**
     * Fetches the person type. showMore false replaces the list with page 1, and true appends the
     * page at page_index.
     */
    public void showData(final boolean showMore) {
        // Covers the list until one of the callback paths swaps the screen.
        progressActivity.showLoading();
        // Sends only page_index and p_id. Page length is set by the server, and pageSize is
        // assumed to match it.
        OkHttpUtils
                .post()
                .url("https://api.example/CommonApp.asmx/GetPersonnelZan")
                .addParams("page_index", String.valueOf(page_index))            //当前页
                .addParams("p_id", p_id)
                .build()
                .execute(new StringCallback() {
                    // Transport failure. It shows a retry screen, stops spinners and settles the
                    // load-more state.
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取通知点赞列表失败");
                        progressActivity.showError(ContextCompat.getDrawable(PointPraiseActivity.this, R.mipmap.agree),
                                "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry always restarts from the first page, whatever page
                                        // failed.
                                        page_index = 1;
                                        showData(false);
                                    }
                                });
                        // Ends whichever refresh or load-more animation started this request.
                        lvSet();
                        // A failed append disables load-more and keeps the rows already shown.
                        if (showMore) {
                            recyclerview.setLoadingMoreEnabled(false);
                            recyclerview.noMoreLoading(1);
                        } else {
                            // When a first page fails before any data, an empty list and adapter
                            // are attached so the view still has an adapter.
                            if (list == null) {
                                list = new ArrayList<>();
                                adapter = new PointPraiseAdapter(PointPraiseActivity.this, list);
                                recyclerview.setAdapter(adapter);
                            }
                            recyclerview.noMoreLoading(1);
                        }
                    }

                    // Any parse or field error falls through to the catch, which shows the network
                    // error screen.
                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取通知点赞列表" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The code is read as a string. "200" carries rows, "201" means none,
                            // and other values take the last branch.
                            if ("200".equals(jsonObject.getString("code"))) {
                                pointPraiseBean = QLParser.parse(response, PointPraiseBean.class);
                                LogUtils.d("获取通知点赞列表" + pointPraiseBean.result.resultlist);
                                // The title shows page_max, which is also the total compared with
                                // SumPage.
                                barTitle.setText(pointPraiseBean.result.page_max + "人觉得很赞");            //点赞总数


                                if (list == null) {
                                    list = new ArrayList<>();
                                }

                                if (!showMore) {     //不是加载更多
                                    // A first-page load drops earlier rows by taking the parsed
                                    // list itself as the new list.
                                    list = (ArrayList) pointPraiseBean.result.resultlist;

                                    // A new adapter is needed because list now refers to a
                                    // different object from the one the old adapter was built
                                    // with.
                                    adapter = new PointPraiseAdapter(PointPraiseActivity.this, list);
                                    recyclerview.setAdapter(adapter);

                                    lvSet();
                                    // After page 1, SumPage is simply the row count of that page.
                                    SumPage = list.size();//赋值
                                    int pCount = list == null ? 0 : list.size();

                                    // With fewer than 20 rows on page 1 there is no second page.
                                    // Example: 7 rows disables load-more straight away.
                                    if (pCount < pageSize) {//第一页的条数小于了最大条数
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                        //最多也就一页
                                    } else if (pointPraiseBean.result.page_max.equals(String.valueOf(SumPage))) {//如果等于最大条数，则是最后一页
                                        // A full first page whose size equals page_max is also the
                                        // last. Example: page_max "20" with 20 rows stops here,
                                        // with no request for an empty page 2.
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                    } else {
                                        // Load-more stays armed only when the page was full and
                                        // SumPage has not reached page_max.
                                        recyclerview.setLoadingMore();
                                    }

                                } else {

                                    // Appends in place, so the existing adapter remains attached
                                    // and only needs notifying below.
                                    list.addAll(pointPraiseBean.result.resultlist);
                                    lvSet();
                                    SumPage = list.size();//刷新数值重新赋值
                                    // Counts only the rows of this page, not the running total in
                                    // SumPage.
                                    int pCount = pointPraiseBean.result.resultlist == null ? 0 : pointPraiseBean.result.resultlist.size();

                                    // Example: the third page of 5 rows against page_max "45"
                                    // disables load-more.
                                    if (pCount < pageSize) {//本页的条数小于了最大条数
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                    } else if (pointPraiseBean.result.page_max.equals(String.valueOf(SumPage))) {//如果等于最大条数，则是最后一页
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                    } else {
                                        recyclerview.setLoadingMore();
                                    }


                                    // Redraws after the append. Without it the new rows would not
                                    // appear.
                                    adapter.notifyDataSetChanged();
                                }
                                // Replaces the loading screen only after the list and load-more
                                // state are settled.
                                progressActivity.showContent();
                            } else if ("201".equals(jsonObject.getString("code"))) {
                                // "201" means no rows. Load-more is stopped, and the retry button
                                // refetches page 1.
                                lvSet();
                                if (showMore) {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(0);
                                } else {
                                    // On a first-page load, earlier rows are cleared by attaching
                                    // a new empty list and adapter.
                                    list = new ArrayList<>();
                                    adapter = new PointPraiseAdapter(PointPraiseActivity.this, list);
                                    recyclerview.setAdapter(adapter);
                                    recyclerview.noMoreLoading(0);
                                }
                                progressActivity.showError2(ContextCompat.getDrawable(PointPraiseActivity.this, R.mipmap.icon_150),
                                        "暂无动态信息!!", "暂无动态信息!!", "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                showData(false);
                                            }
                                        });
                            } else {
                                // Any other code disables load-more on an append and keeps
                                // existing rows on a first-page load.
                                lvSet();
                                if (showMore) {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(2);
                                } else {
                                    if (list == null) {
                                        list = new ArrayList<>();
                                        adapter = new PointPraiseAdapter(PointPraiseActivity.this, list);
                                        recyclerview.setAdapter(adapter);
                                    }
                                    recyclerview.noMoreLoading(2);
                                }
                                progressActivity.showError2(ContextCompat.getDrawable(PointPraiseActivity.this, R.mipmap.icon_150),
                                        "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            // Reached on malformed JSON, a missing "code", or a failure inside
                            // QLParser or the branches. Retry refetches with showMore false.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(PointPraiseActivity.this, R.mipmap.agree),
                                    "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showData(false);
                                        }
                                    });
                        }
                    }
                });
    }


    /**
     * 周年庆
     */
    public void getYearZan(final boolean showMore) {

        // Anniversary variant of showData. It has the same paging, branches and shared state, and
        // posts to GetYearZan with p_id.
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://api.example/CommonApp.asmx/GetYearZan")
                .addParams("page_index", String.valueOf(page_index))            //当前页
                .addParams("p_id", p_id)
                .build()
                .execute(new StringCallback() {
                    // Same transport-failure handling as showData. Retry resets to page 1 and
                    // calls this method.
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("周年庆点赞详情获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(PointPraiseActivity.this, R.mipmap.agree),
                                "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        page_index = 1;
                                        getYearZan(false);
                                    }
                                });
                        lvSet();
                        if (showMore) {
                            recyclerview.setLoadingMoreEnabled(false);
                            recyclerview.noMoreLoading(1);
                        } else {
                            if (list == null) {
                                list = new ArrayList<>();
                                adapter = new PointPraiseAdapter(PointPraiseActivity.this, list);
                                recyclerview.setAdapter(adapter);
                            }
                            recyclerview.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {

                        LogUtils.d("获取通知点赞列表" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Same "200", "201" and other-code split as showData, working on the
                            // same list, adapter and SumPage.
                            if ("200".equals(jsonObject.getString("code"))) {
                                pointPraiseBean = QLParser.parse(response, PointPraiseBean.class);
                                LogUtils.d("获取通知点赞列表" + pointPraiseBean.result.resultlist);
                                barTitle.setText(pointPraiseBean.result.page_max + "人觉得很赞");            //点赞总数


                                if (list == null) {
                                    list = new ArrayList<>();
                                }

                                if (!showMore) {     //不是加载更多
                                    // Replaces the shared list, so rows from an earlier page are
                                    // discarded on refresh.
                                    list = (ArrayList) pointPraiseBean.result.resultlist;

                                    adapter = new PointPraiseAdapter(PointPraiseActivity.this, list);
                                    recyclerview.setAdapter(adapter);

                                    lvSet();
                                    SumPage = list.size();//赋值
                                    int pCount = list == null ? 0 : list.size();

                                    // Same last-page rules: fewer than 20 rows, or the running
                                    // total equal to page_max.
                                    if (pCount < pageSize) {//第一页的条数小于了最大条数
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                        //最多也就一页
                                    } else if (pointPraiseBean.result.page_max.equals(String.valueOf(SumPage))) {//如果等于最大条数，则是最后一页
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                    } else {
                                        recyclerview.setLoadingMore();
                                    }

                                } else {

                                    // Appends this page and notifies the existing adapter further
                                    // down.
                                    list.addAll(pointPraiseBean.result.resultlist);
                                    lvSet();
                                    SumPage = list.size();//刷新数值重新赋值
                                    int pCount = pointPraiseBean.result.resultlist == null ? 0 : pointPraiseBean.result.resultlist.size();

                                    if (pCount < pageSize) {//本页的条数小于了最大条数
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                    } else if (pointPraiseBean.result.page_max.equals(String.valueOf(SumPage))) {//如果等于最大条数，则是最后一页
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                    } else {
                                        recyclerview.setLoadingMore();
                                    }


                                    // Needed after the append so the new anniversary rows are
                                    // drawn.
                                    adapter.notifyDataSetChanged();
                                }
                                progressActivity.showContent();
                            } else if ("201".equals(jsonObject.getString("code"))) {
                                lvSet();
                                if (showMore) {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(0);
                                } else {
                                    list = new ArrayList<>();
                                    adapter = new PointPraiseAdapter(PointPraiseActivity.this, list);
                                    recyclerview.setAdapter(adapter);
                                    recyclerview.noMoreLoading(0);
                                }
                                progressActivity.showError2(ContextCompat.getDrawable(PointPraiseActivity.this, R.mipmap.icon_150),
                                        "暂无动态信息!!", "暂无动态信息!!", "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                getYearZan(false);
                                            }
                                        });
                            } else {
                                lvSet();
                                if (showMore) {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(2);
                                } else {
                                    if (list == null) {
                                        list = new ArrayList<>();
                                        adapter = new PointPraiseAdapter(PointPraiseActivity.this, list);
                                        recyclerview.setAdapter(adapter);
                                    }
                                    recyclerview.noMoreLoading(2);
                                }
                                progressActivity.showError2(ContextCompat.getDrawable(PointPraiseActivity.this, R.mipmap.icon_150),
                                        "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            // Parse or handling errors show the network error screen, and retry
                            // requests page 1 of this type.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(PointPraiseActivity.this, R.mipmap.agree),
                                    "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getYearZan(false);
                                        }
                                    });
                        }
                    }
                });


    }


    /**
     * 生日
     */
    public void getBirZan(final boolean showMore) {

        // Birthday variant of showData. It has the same paging and branches and shares the list,
        // adapter and SumPage state.
        progressActivity.showLoading();
        // Posts to GetBirthZan and sends the id under u_id instead of p_id.
        OkHttpUtils
                .post()
                .url("https://api.example/CommonApp.asmx/GetBirthZan")
                .addParams("page_index", String.valueOf(page_index))            //当前页
                .addParams("u_id", p_id)
                .build()
                .execute(new StringCallback() {
                    // Transport failure: shows retry, stops spinners and disables load-more for an
                    // append.
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("周年庆点赞详情获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(PointPraiseActivity.this, R.mipmap.agree),
                                "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retry starts again from page 1 of the birthday list.
                                        page_index = 1;
                                        getBirZan(false);
                                    }
                                });
                        lvSet();
                        if (showMore) {
                            recyclerview.setLoadingMoreEnabled(false);
                            recyclerview.noMoreLoading(1);
                        } else {
                            if (list == null) {
                                list = new ArrayList<>();
                                adapter = new PointPraiseAdapter(PointPraiseActivity.this, list);
                                recyclerview.setAdapter(adapter);
                            }
                            recyclerview.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {

                        LogUtils.d("获取通知点赞列表" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The "200" handling matches showData. Only the retry targets differ.
                            if ("200".equals(jsonObject.getString("code"))) {
                                pointPraiseBean = QLParser.parse(response, PointPraiseBean.class);
                                LogUtils.d("获取通知点赞列表" + pointPraiseBean.result.resultlist);
                                barTitle.setText(pointPraiseBean.result.page_max + "人觉得很赞");            //点赞总数


                                if (list == null) {
                                    list = new ArrayList<>();
                                }

                                if (!showMore) {     //不是加载更多
                                    // A first-page load takes the parsed list as the new shared
                                    // list and rebuilds the adapter.
                                    list = (ArrayList) pointPraiseBean.result.resultlist;

                                    adapter = new PointPraiseAdapter(PointPraiseActivity.this, list);
                                    recyclerview.setAdapter(adapter);

                                    lvSet();
                                    SumPage = list.size();//赋值
                                    int pCount = list == null ? 0 : list.size();

                                    // Stops paging when page 1 has fewer than pageSize rows or
                                    // exactly page_max rows.
                                    if (pCount < pageSize) {//第一页的条数小于了最大条数
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                        //最多也就一页
                                    } else if (pointPraiseBean.result.page_max.equals(String.valueOf(SumPage))) {//如果等于最大条数，则是最后一页
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                    } else {
                                        recyclerview.setLoadingMore();
                                    }

                                } else {

                                    // Appends the birthday page. The existing adapter is notified
                                    // after the last-page checks.
                                    list.addAll(pointPraiseBean.result.resultlist);
                                    lvSet();
                                    SumPage = list.size();//刷新数值重新赋值
                                    int pCount = pointPraiseBean.result.resultlist == null ? 0 : pointPraiseBean.result.resultlist.size();

                                    if (pCount < pageSize) {//本页的条数小于了最大条数
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                    } else if (pointPraiseBean.result.page_max.equals(String.valueOf(SumPage))) {//如果等于最大条数，则是最后一页
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                    } else {
                                        recyclerview.setLoadingMore();
                                    }


                                    adapter.notifyDataSetChanged();
                                }
                                progressActivity.showContent();
                            } else if ("201".equals(jsonObject.getString("code"))) {
                                lvSet();
                                if (showMore) {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(0);
                                } else {
                                    list = new ArrayList<>();
                                    adapter = new PointPraiseAdapter(PointPraiseActivity.this, list);
                                    recyclerview.setAdapter(adapter);
                                    recyclerview.noMoreLoading(0);
                                }
                                progressActivity.showError2(ContextCompat.getDrawable(PointPraiseActivity.this, R.mipmap.icon_150),
                                        "暂无动态信息!!", "暂无动态信息!!", "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                getBirZan(false);
                                            }
                                        });
                            } else {
                                lvSet();
                                if (showMore) {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(2);
                                } else {
                                    if (list == null) {
                                        list = new ArrayList<>();
                                        adapter = new PointPraiseAdapter(PointPraiseActivity.this, list);
                                        recyclerview.setAdapter(adapter);
                                    }
                                    recyclerview.noMoreLoading(2);
                                }
                                progressActivity.showError2(ContextCompat.getDrawable(PointPraiseActivity.this, R.mipmap.icon_150),
                                        "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            // Any exception shows the network error screen with a retry that
                            // requests page 1.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(PointPraiseActivity.this, R.mipmap.agree),
                                    "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getBirZan(false);
                                        }
                                    });
                        }
                    }
                });

    }


    /**
     * Stops both the pull-to-refresh and load-more indicators. Every callback path calls it
     * because the caller cannot know which gesture started the request.
     */
    private void lvSet() {
        recyclerview.refreshComplete();
        recyclerview.loadMoreComplete();
    }
}
