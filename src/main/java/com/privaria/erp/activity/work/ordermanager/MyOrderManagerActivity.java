/*
 * Shows a paged, searchable list of the logged-in user's orders, fetched from a remote service for
 * one of three order types picked by the myorder, sanheyidingdan and KAdingdan tabs. initData
 * reads user_id, wires the clicks, asks a permission endpoint whether to reveal btnRight, loads
 * saved search history into the autocomplete box and requests the first page. Every fetch goes
 * through showData. Refresh, search and tab switches reset pageIndex to 1 and call it with
 * loadMore false, which replaces listData and the adapter. Scrolling to the end raises pageIndex
 * and calls it with true, which appends. pageIndex, order_type, listData and mAdapter are shared
 * by the click handlers and the network callbacks.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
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
import com.privaria.erp.adapter.work.MyOrderAdapter;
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

public class MyOrderManagerActivity extends BaseActivity {

    /**
     * Keywords searched in this activity instance; the whole list goes to bufferStore on each
     * search, and repeated keywords are added again.
     */
    private List<String> saveList = new ArrayList<>();
    /**
     * History read back from bufferStore at startup; it feeds the autocomplete adapter.
     */
    private List<String> getList = new ArrayList<>();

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

    private BufferStore<String> bufferStore = new BufferStore<>("OrderManager.txt");
    /**
     * Rows currently shown. The adapter gets this same list object, so appending to it and calling
     * notifyDataSetChanged updates the screen. It is null before the first load and is set to null
     * by a search.
     */
    private ArrayList<MyOrder.MyOrderList.ResultList> listData;
    private MyOrderAdapter mAdapter;
    private MyOrder myOrder;
    private AutoCompleteAdapter6 adapter;
    private ProgressActivity progressActivity;
    /**
     * One-based page number, sent as page_index on every fetch.
     */
    private int pageIndex = 1;
    /**
     * Never sent to the server; it is only the threshold for the last page. A page with fewer rows
     * than this turns load-more off.
     */
    private int pageSize = 20;
    private String user_id;
    /**
     * Selected tab's type, sent with each fetch; the initial "1" matches the myorder tab, which is
     * styled as selected when the screen opens.
     */
    private String order_type ="1";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_work_dingdanguanli);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("我的订单");
        btnRight.setVisibility(View.GONE);
        btnRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.mydd), null, null, null);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);
    }

    /**
     * user_id must be read before CheckFunsOrderDepart and showData because both send it; it is an
     * empty string if nothing was saved.
     */
    @Override
    protected void initData() {
        user_id = SharePrefUtil.getString(this, "user_id", "");
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        myorder.setOnClickListener(this);
        sanheyidingdan.setOnClickListener(this);
        KAdingdan.setOnClickListener(this);
        CheckFunsOrderDepart();
        initAutoComplete();
        showLoading("加载中...");
        showData(false, order_type);
        // Refresh goes back to page 1 and turns load-more back on, since an earlier short page or
        // error turned it off. Load-more raises the page first: after a full page 1, page_index 2
        // is requested.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                showData(false, order_type);
            }

            @Override
            public void onLoadMore() {
                pageIndex = pageIndex + 1;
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
            case R.id.btn_right:
                startActivity(new Intent(this, MyDepartmentOrderActivity.class));
                break;
            case R.id.btn_search:
                // The blank check trims the text, but the untrimmed text is what gets saved and
                // sent.
                if (TextUtils.isEmpty(searchContent.getText().toString().trim()))
                    showToast("请输入搜索内容!");
                else {
                    showLoading();
                    saveSearch();
                    // Clearing the list here means that if this fetch fails, the failure path
                    // builds a fresh empty adapter instead of keeping the old results.
                    listData = null;
                    pageIndex = 1;
                    mRecyclerView.setLoadingMoreEnabled(true);
                    mRecyclerView.setLoadingMore();
                    showData(false, order_type);
                }
                break;
            case R.id.myorder:
                myorder.setBackgroundResource(R.drawable.corners_tableft1);
                sanheyidingdan.setBackgroundResource(R.drawable.corners_tabmiddle);
                KAdingdan.setBackgroundResource(R.drawable.corners_tabright);
                myorder.setTextColor(Color.WHITE);
                sanheyidingdan.setTextColor(ContextCompat.getColor(this, R.color.trans_success_stroke_color));
                KAdingdan.setTextColor(ContextCompat.getColor(this, R.color.trans_success_stroke_color));
                order_type = "1";
                pageIndex = 1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                showData(false, order_type);
                break;
            case R.id.sanheyidingdan:
                //三合一订单获取
                myorder.setBackgroundResource(R.drawable.corners_tableft);
                sanheyidingdan.setBackgroundResource(R.color.trans_success_stroke_color);
                KAdingdan.setBackgroundResource(R.drawable.corners_tabright);
                myorder.setTextColor(ContextCompat.getColor(this, R.color.trans_success_stroke_color));
                sanheyidingdan.setTextColor(Color.WHITE);
                KAdingdan.setTextColor(ContextCompat.getColor(this, R.color.trans_success_stroke_color));
                order_type = "2";
                pageIndex = 1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                showData(false, order_type);
                break;
            case R.id.KAdingdan:
                //KA订单获取
                myorder.setBackgroundResource(R.drawable.corners_tableft);
                sanheyidingdan.setBackgroundResource(R.drawable.corners_tabmiddle);
                KAdingdan.setBackgroundResource(R.drawable.corners_tabright1);
                myorder.setTextColor(ContextCompat.getColor(this, R.color.trans_success_stroke_color));
                sanheyidingdan.setTextColor(ContextCompat.getColor(this, R.color.trans_success_stroke_color));
                KAdingdan.setTextColor(Color.WHITE);
                order_type = "3";
                pageIndex = 1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                showData(false, order_type);
                break;
        }
    }

    /**
     * Posts user_id to the permission endpoint. btnRight becomes visible only when code is "200"
     * and the result's fun_status is "1". Any other code shows the server's msg and hides it. A
     * network error hides it and shows a toast. A parse exception leaves it as it was, which is
     * hidden from initView.
     */
    private void CheckFunsOrderDepart() {
        OkHttpUtils.post().url("https://erpapp.example/LoginApp.asmx/CheckFunsOrderDepart")
                .addParams("user_id", user_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                btnRight.setVisibility(View.GONE);
                showToast("获取权限失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("本部门权限" + response);
                try {
                    JSONObject json = new JSONObject(response);
                    if ("200".equals(json.getString("code"))) {
                        // The result is read as a string and parsed again, so it works whether the
                        // server sends a nested object or a JSON-encoded string.
                        JSONObject json1 = new JSONObject(json.getString("result"));
                        if ("1".equals(json1.getString("fun_status"))) {
                            LogUtils.d("本部门权限a");
                            btnRight.setVisibility(View.VISIBLE);
                        } else {
                            btnRight.setVisibility(View.GONE);
                        }

                    } else {
                        showToast(json.getString("msg"));
                        btnRight.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 订单类型order_type：1我的订单 2三合一订单 3KA订单
     */
    public void showData(final boolean loadMore, final String order_type) {
        OkHttpUtils.post().url("https://erpapp.example/OrderApp.asmx/GetMyOrderAll")
                .addParams("user_id", user_id)
                .addParams("key_word_search", searchContent.getText().toString()==null?"":searchContent.getText().toString())
                .addParams("page_index", String.valueOf(this.pageIndex))
                .addParams("order_type", order_type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取失败我的订单"+call.toString());
                cancleLoading();
                lvSet();
                if (loadMore) {
                    // A failed page turns load-more off until the next refresh, search or tab
                    // switch turns it back on.
                    mRecyclerView.setLoadingMoreEnabled(false);
                    mRecyclerView.noMoreLoading(1);
                } else {
                    //加载失败
                    if (listData == null) {
                        listData = new ArrayList<MyOrder.MyOrderList.ResultList>();
                        mAdapter = new MyOrderAdapter(MyOrderManagerActivity.this, listData);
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
                    if ("200".equals(json.getString("code"))) {
                        myOrder = QLParser.parse(response, MyOrder.class);
                        if (!loadMore) {
                            listData = myOrder.result.resultlist;
                            LogUtils.d("result-size=" + (listData == null ? 0 : listData.size()));
                            mAdapter = new MyOrderAdapter(MyOrderManagerActivity.this, listData);
                            mRecyclerView.setAdapter(mAdapter);
                            lvSet();
                            // Example: 20 rows returned gives 20 < 20, false, so load-more stays
                            // on; 7 rows turns it off.
                            if ((listData == null ? 0 : listData.size()) < pageSize) {
                                LogUtils.d("result-size1 =" + (listData == null ? 0 : listData.size()));
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(0);
                            } else {
                                LogUtils.d("列表测试1");
                                mRecyclerView.setLoadingMore();
                            }
                        } else {
                            if (myOrder.result.resultlist != null) {
                                // Appends into the list the adapter already holds. This needs
                                // listData from an earlier first load.
                                listData.addAll(myOrder.result.resultlist);
                            }
                            lvSet();
                            // Only the new page's row count is checked, not the total.
                            if ((myOrder.result.resultlist == null ? 0 : myOrder.result.resultlist.size()) < pageSize) {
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
                        if (loadMore) {
                            LogUtils.d("订单201true");
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(0);
                        } else {
                            LogUtils.d("订单201false");
                            listData = new ArrayList<MyOrder.MyOrderList.ResultList>();
                            mAdapter = new MyOrderAdapter(MyOrderManagerActivity.this, listData);
                            mRecyclerView.setAdapter(mAdapter);
                            mRecyclerView.noMoreLoading(0);
                        }
                    } else {
                        lvSet();
                        if (loadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(2);
                        } else {
                            //加载失败
                            if (listData == null) {
                                listData = new ArrayList<MyOrder.MyOrderList.ResultList>();
                                mAdapter = new MyOrderAdapter(MyOrderManagerActivity.this, listData);
                                mRecyclerView.setAdapter(mAdapter);
                            }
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
                        //加载失败
                        if (listData == null) {
                            listData = new ArrayList<MyOrder.MyOrderList.ResultList>();
                            mAdapter = new MyOrderAdapter(MyOrderManagerActivity.this, listData);
                            mRecyclerView.setAdapter(mAdapter);
                        }
                        mRecyclerView.noMoreLoading(2);

                    }
                } finally {
                    // Hides the loading indicator on every response outcome; onError does the same
                    // separately.
                    cancleLoading();
                }
                // The listener is set again on the current adapter after each response. It sends
                // the tapped row's order_id to the detail screen for the captured type, and a type
                // other than "1" to "3" opens nothing.
                mAdapter.setOnItemClickLitener(new MyOrderAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if ("1".equals(order_type)) {
                            //进入我的订单详情
                            Intent intent = new Intent(MyOrderManagerActivity.this, OrderDetailActivity.class);
                            intent.putExtra("order_id", listData.get(position - 1).order_id);
                            startActivity(intent);
                        }else if ("2".equals(order_type)) {
                            //进入三合一订单详情
                            Intent intent = new Intent(MyOrderManagerActivity.this, Order3in1DetailActivity.class);
                            intent.putExtra("order_id", listData.get(position - 1).order_id);
                            startActivity(intent);
                        }else if ("3".equals(order_type)) {
                            //进入KA订单详情
                            Intent intent = new Intent(MyOrderManagerActivity.this, OrderKADetailActivity.class);
                            intent.putExtra("order_id",  listData.get(position - 1).order_id);
                            startActivity(intent);
                        }

                    }
                });

            }
        });
    }

    /**
     * History is read only when bufferStore.get() is non-null. Without history no adapter is set
     * and the box works as a plain text field. Threshold 1 shows suggestions after one typed
     * character.
     */
    private void initAutoComplete() {
        getList = bufferStore.get() == null ? null : bufferStore.read();
        if (getList == null || getList.equals(""))
            return;
        adapter = new AutoCompleteAdapter6(this, getList, 10);
        searchContent.setAdapter(adapter);
        searchContent.setThreshold(1);
    }

    /**
     * Saves the raw, untrimmed box text. Saved history only feeds suggestions the next time
     * initAutoComplete runs.
     */
    private void saveSearch() {
        String keyword = searchContent.getText().toString();
        saveList.add(keyword);
        // 调用方法进行添加数据
        bufferStore.write(saveList, 10);
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators; every fetch outcome calls it so
     * neither spinner stays on screen.
     */
    private void lvSet() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

}
