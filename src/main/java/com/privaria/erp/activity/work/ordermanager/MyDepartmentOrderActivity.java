/*
 * Shows a paged, searchable list of department orders under three tabs, and opens a detail screen
 * when a row is tapped. initView sets the layout and binds the views. initData then reads the
 * stored user id, wires the clicks and the pull/scroll listener, loads search history and issues
 * the first request. Tab clicks, search, pull-to-refresh and load-more all call showData, which
 * sends the user id, the search box text, pageIndex and the tab type, then either replaces
 * listData with a new adapter (first page) or appends to it (later pages).
 */
package com.privaria.erp.activity.work.ordermanager;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.clientManager.MyDepartmentCustomerActivity;
import com.privaria.erp.adapter.work.MyDepartOrderAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.Order.MyOrder;
import com.privaria.erp.utils.BufferStore;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MyDepartmentOrderActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.searchContent)
    AutoCompleteTextView searchContent;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.myorder)
    TextView myorder;
    @BindView(R.id.sanheyidingdan)
    TextView sanheyidingdan;
    @BindView(R.id.KAdingdan)
    TextView KAdingdan;
    @BindView(R.id.xrecyclerview)
    XRecyclerView mRecyclerView;
    /**
     * Looked up by id in initView instead of through the annotated bindings.
     */
    private ProgressActivity progressActivity;

    /**
     * Read from shared preferences in initData and sent as user_id with every request; it defaults
     * to an empty string when nothing is stored.
     */
    private String user_id;
    /**
     * Rows behind the current adapter; a first-page response replaces this list and load-more
     * responses append to it, so the adapter must hold this same list for notifyDataSetChanged to
     * show new rows.
     */
    private ArrayList<MyOrder.MyOrderList.ResultList> listData;
    private MyDepartOrderAdapter mAdapter;
    /**
     * Last parsed response, kept so the append branch can read its result list.
     */
    private MyOrder myOrder;

    /**
     * Search terms entered while this activity lives; each search appends one, and the whole list
     * is then written to the history store.
     */
    private List<String> saveList = new ArrayList<>();
    private List<String> getList = new ArrayList<>();
    /**
     * Search history backed by the named file, read once to seed suggestions and written after
     * each search.
     */
    private BufferStore<String> bufferStore = new BufferStore<>("OrderManager.txt");
    private AutoCompleteAdapter7 adapter;

    private String order_type = "1";    //1,本部门订单，2三合一订单，3KA订单
    /**
     * One-based page number sent as page_index; it is reset to 1 whenever the list is rebuilt and
     * incremented before each load-more request.
     */
    private int pageIndex = 1;
    /**
     * Size of a full page; a response with fewer rows than this is taken as the last page. It is
     * not sent to the server.
     */
    private int pageSize = 20;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_work_dingdanguanli);
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("本部门订单");
        btnRight.setVisibility(View.GONE);
        myorder.setText("本部门订单");
        progressActivity = (ProgressActivity) findViewById(R.id.progress);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);
    }

    @Override
    protected void initData() {
        // Read before the first showData call, which sends it as user_id.
        user_id = SharePrefUtil.getString(this, "user_id", "");

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        myorder.setOnClickListener(this);
        sanheyidingdan.setOnClickListener(this);
        KAdingdan.setOnClickListener(this);

        // Suggestions are built once from stored history, before the first request.
        initAutoComplete();

        // The first load uses the initial order_type value "1".
        showLoading("加载中...");
        showData(false, order_type);

        //下拉刷新/上拉加载
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and turns load-more back on, since an earlier short
                // page may have turned it off.
                pageIndex = 1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                showData(false, order_type);    //下拉刷新不加载更多
            }

            @Override
            public void onLoadMore() {
                // The page number advances before the request goes out, so the request asks for
                // the next page.
                pageIndex++;
                showData(true, order_type);
            }

        });
    }


    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:    //右边按钮，跳本部门客户
                Intent intent = new Intent(this, MyDepartmentCustomerActivity.class);
                startActivity(intent);
                break;

            // Each tab case restyles all three tabs so only the chosen one looks selected,
            // switches order_type and reloads from page 1; any text in the search box still
            // applies as the keyword.
            case R.id.myorder:
                myorder.setBackgroundResource(R.drawable.corners_tableft1);
                sanheyidingdan.setBackgroundResource(R.drawable.corners_tabmiddle);
                KAdingdan.setBackgroundResource(R.drawable.corners_tabright);
                myorder.setTextColor(Color.WHITE);
                sanheyidingdan.setTextColor(getResources().getColor(R.color.trans_success_stroke_color));
                KAdingdan.setTextColor(getResources().getColor(R.color.trans_success_stroke_color));
                order_type = "1";
                // Paging restarts so the request asks for the new tab's first page.
                pageIndex = 1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                showData(false, order_type);    //刷新不加载更多
                break;
            case R.id.sanheyidingdan:
                myorder.setBackgroundResource(R.drawable.corners_tableft);
                sanheyidingdan.setBackgroundResource(R.color.trans_success_stroke_color);
                KAdingdan.setBackgroundResource(R.drawable.corners_tabright);
                myorder.setTextColor(getResources().getColor(R.color.trans_success_stroke_color));
                sanheyidingdan.setTextColor(Color.WHITE);
                KAdingdan.setTextColor(getResources().getColor(R.color.trans_success_stroke_color));
                order_type = "2";
                pageIndex = 1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                showData(false, order_type);    //刷新不加载更多
                break;
            case R.id.KAdingdan:

                myorder.setBackgroundResource(R.drawable.corners_tableft);
                sanheyidingdan.setBackgroundResource(R.drawable.corners_tabmiddle);
                KAdingdan.setBackgroundResource(R.drawable.corners_tabright1);
                myorder.setTextColor(getResources().getColor(R.color.trans_success_stroke_color));
                sanheyidingdan.setTextColor(getResources().getColor(R.color.trans_success_stroke_color));
                KAdingdan.setTextColor(Color.WHITE);
                order_type = "3";
                pageIndex = 1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                showData(false, order_type);    //刷新不加载更多
                break;

            case R.id.btn_search:
                // A box that is empty or holds only whitespace is rejected with a toast, and no
                // request is made.
                if (TextUtils.isEmpty(searchContent.getText().toString().trim())) {
                    showToast("请输入搜索内容!");
                    return;
                }
                showLoading();

                // Saved before the request, so the term stays in history even if the request
                // fails.
                saveSearch();
                // With the list cleared, a failed request installs a fresh empty adapter rather
                // than leaving the previous results on screen.
                listData = null;

                pageIndex = 1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                showData(false, order_type);    //刷新不加载更多

                break;
            default:
                break;
        }
    }

    //本部门订单数据请求及适配
    public void showData(final boolean loadMore, String order_type) {
        String url = "https://erpapp.example/OrderApp.asmx/GetDepartOrderAll";

        // The keyword is read from the search box when each request is built, so refreshes, tab
        // switches and load-more all filter by whatever text is there.
        OkHttpUtils.post()
                .url(url)
                .addParams("user_id", user_id)
                .addParams("key_word_search", searchContent.getText().toString() == null ? "" : searchContent.getText().toString())
                .addParams("page_index", String.valueOf(pageIndex))
                .addParams("order_type", order_type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取失败我的订单" + call.toString());
                        cancleLoading();
                        lvSet();
                        // On a network failure, a load-more request only stops further paging. A
                        // first-page request keeps the current rows and creates an empty adapter
                        // only when there are none, so the list always has an adapter.
                        if (loadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(1);
                        } else {
                            if (listData == null) {
                                listData = new ArrayList<>();
                                mAdapter = new MyDepartOrderAdapter(MyDepartmentOrderActivity.this, listData);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("我的订单" + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // Code "200" carries rows, "201" is handled as an empty result, and
                            // any other code follows the same path as a parse failure.
                            if ("200".equals(json.getString("code"))) {
                                myOrder = QLParser.parse(response, MyOrder.class);

                                if (!loadMore) { //第一次加载
                                    // The parsed list becomes listData directly and may be null;
                                    // the size checks below count null as zero.
                                    listData = myOrder.result.resultlist;
                                    LogUtils.d("result-size=" + (listData == null ? 0 : listData.size()));
                                    mAdapter = new MyDepartOrderAdapter(MyDepartmentOrderActivity.this, listData);
                                    mRecyclerView.setAdapter(mAdapter);
                                    lvSet();

                                    int k = (listData == null ? 0 : listData.size());
                                    // With pageSize 20, a first page of 13 rows disables load-more
                                    // and shows the end-of-list footer, while a page of 20 rows
                                    // keeps load-more on.
                                    if (k < pageSize) {
                                        LogUtils.d("result-size1 =" + (listData == null ? 0 : listData.size()));
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        LogUtils.d("列表测试1");
                                        mRecyclerView.setLoadingMore();
                                    }

                                } else {
                                    if (myOrder.result.resultlist != null) {
                                        // Rows are appended to the existing list, so the adapter
                                        // keeps the same reference and the notifyDataSetChanged
                                        // call below shows them.
                                        listData.addAll(myOrder.result.resultlist);
                                    }
                                    lvSet();
                                    int i = (myOrder.result.resultlist == null ? 0 : myOrder.result.resultlist.size());
                                    // Same rule as on the first page: for example, a load-more
                                    // page of 7 rows ends paging, while 20 rows leaves it enabled.
                                    if (i < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }

                                    mAdapter.notifyDataSetChanged();
                                }

                            } else if ("201".equals(json.getString("code"))) {
                                LogUtils.d("订单201");
                                lvSet();
                                // Code "201" empties the list on a first-page request and only
                                // stops paging on load-more.
                                if (loadMore) {
                                    LogUtils.d("订单201true");
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(0);
                                } else {
                                    LogUtils.d("订单201false");
                                    listData = new ArrayList<>();
                                    mAdapter = new MyDepartOrderAdapter(MyDepartmentOrderActivity.this, listData);
                                    mRecyclerView.setAdapter(mAdapter);
                                    mRecyclerView.noMoreLoading(0);
                                }
                            } else {
                                // Other codes follow the network-error path but pass 2 to
                                // noMoreLoading.
                                lvSet();
                                if (loadMore) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(2);
                                } else {
                                    if (listData == null) {
                                        listData = new ArrayList<>();
                                        mAdapter = new MyDepartOrderAdapter(MyDepartmentOrderActivity.this, listData);
                                        mRecyclerView.setAdapter(mAdapter);

                                    }
                                    mRecyclerView.noMoreLoading(2);
                                }
                            }
                        } catch (Exception e) {
                            // A malformed body or a parse failure is handled the same way as an
                            // unrecognised code.
                            e.printStackTrace();
                            lvSet();
                            if (loadMore) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(2);
                            } else {
                                if (listData == null) {
                                    listData = new ArrayList<>();
                                    mAdapter = new MyDepartOrderAdapter(MyDepartmentOrderActivity.this, listData);
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                                mRecyclerView.noMoreLoading(2);
                            }

                        } finally {
                            // Runs on every outcome, so the loading dialog shown for a tab switch
                            // or a search always closes.
                            cancleLoading();
                        }


                        // Attached after every response because mAdapter may have just been
                        // replaced. It reads this request's order_type parameter, so a tapped row
                        // opens the detail screen of the tab that loaded it.
                        mAdapter.setOnItemClickLitener(new MyDepartOrderAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                if ("1".equals(order_type)) {
                                    Intent intent = new Intent(MyDepartmentOrderActivity.this, OrderDetailActivity.class);
                                    // Click positions run one ahead of listData, so pos - 1 maps
                                    // the tapped row to its order.
                                    intent.putExtra("order_id", listData.get(pos - 1).order_id);
                                    startActivity(intent);
                                } else if ("2".equals(order_type)) {
                                    Intent intent = new Intent(MyDepartmentOrderActivity.this, Order3in1DetailActivity.class);
                                    intent.putExtra("order_id", listData.get(pos - 1).order_id);
                                    startActivity(intent);
                                } else if ("3".equals(order_type)) {
                                    Intent intent = new Intent(MyDepartmentOrderActivity.this, OrderKADetailActivity.class);
                                    intent.putExtra("order_id", listData.get(pos - 1).order_id);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });
    }

    private void initAutoComplete() {
        // The history file is read only when the store reports content; otherwise getList becomes
        // null and no suggestion adapter is set.
        getList = (bufferStore.get() == null ? null:bufferStore.read());
        if ((getList != null) && !(getList.equals(""))) {
            // Suggestions appear after one typed character; 10 is the same number that saveSearch
            // passes to bufferStore.write.
            adapter = new AutoCompleteAdapter7(this, getList, 10);
            searchContent.setAdapter(adapter);
            searchContent.setThreshold(1);
        }
    }

    private void saveSearch() {
        String get_input = searchContent.getText().toString();
        // Duplicate terms are kept, and the full session list is rewritten on each search.
        saveList.add(get_input);
        bufferStore.write(saveList, 10);
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators; every response and error path
     * calls this so neither spinner is left running.
     */
    private void lvSet() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();

    }

}
