/*
 * Lists the signed-in user's customers in pages of 20, with pull-to-refresh, load-more and a
 * keyword search whose past terms feed the search box's suggestions. Every load goes through
 * showData: refresh and search reset pageIndex to 1 and replace the list, while load-more
 * increments it and appends. listData, mAdapter and pageIndex are shared by the click handler, the
 * loading listener and the asynchronous response, which also decides from the page size whether
 * load-more stays enabled. Tapping a row opens GoVisitCustomActivity for that company.
 */
package com.privaria.erp.activity.work.visit;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.MyCustomAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.AutoCompleteAdapter1;
import com.privaria.erp.bean.work.MyCompanyVisit;
import com.privaria.erp.bean.work.MyCompanyVisit.MyCompanyVisitList.MyVisitList;
import com.privaria.erp.utils.BufferStore;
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

/**
 * 我的客户
 */
public class MyClientsActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.searchContent)
    AutoCompleteTextView searchContent;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    private String user_id;
    private MyCustomAdapter mAdapter;
    private AutoCompleteAdapter1 adapter;
    private ArrayList<MyVisitList> listData;
    private MyCompanyVisit myCompanyVisit;
    /**
     * Page number sent as page_index; it starts at 1 and is reset to 1 for each fresh load.
     */
    private int pageIndex = 1;
    /**
     * Never sent to the server; a page with fewer rows than this is taken as the last one.
     */
    private int pageSize = 20;

    /**
     * Every search term entered while this screen is open, appended in saveSearch; the whole list
     * is handed to bufferStore on each search.
     */
    private List<String> saveList = new ArrayList<String>();
    private List<String> getList = new ArrayList<String>();
    // 搜索历史缓存
    private BufferStore<String> bufferStore = new BufferStore<String>("SearchCache.txt");

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_clients);
        ButterKnife.bind(this);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("我的客户");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Control orientation of the items
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Configure the mRecyclerView
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);
    }

    @Override
    protected void initData() {
        // Falls back to an empty id when none was saved; the request is still sent.
        user_id = SharePrefUtil.getString(this, "user_id", "");
        showLoading("加载中...");
        showData(false);
        initAutoComplete();

        btnLeft.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and the response replaces the list.
                pageIndex = 1;
                showData(false);
            }

            @Override
            public void onLoadMore() {
                // pageIndex is raised before the request and is not lowered if the request fails;
                // a failed load-more turns load-more off instead.
                pageIndex++;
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
            case R.id.btn_search:
                //搜索历史记录
                saveSearch();
                // Clearing listData makes the failure branches of showData install a new empty
                // adapter, so rows from the previous search are not left on screen.
                listData = null;
                pageIndex = 1;
                showData(false);
                // The loading indicator is shown after the request is issued; the response's
                // finally block hides it.
                showLoading("加载中...");
                break;
            default:
                break;
        }
    }

    /**
     * Requests page pageIndex filtered by the search box text. When isAppend is false the list and
     * adapter are replaced; otherwise the rows are appended to listData and the adapter is
     * refreshed. The int passed to noMoreLoading follows the outcome: 1 for a network error, 0 for
     * a short page or code "201", and 2 for any other code or a parse failure. Example: a first
     * page of 13 rows is below pageSize 20, so load-more is turned off; a page of exactly 20 rows
     * keeps it on, and an empty next page then turns it off.
     */
    public void showData(final boolean isAppend) {
        OkHttpUtils.post()
                .url("https://api.example/CustomerApp.asmx/GetMyCustomers")
                .addParams("user_id", user_id)
                .addParams("key_word_select", "")
                .addParams("key_word_search", searchContent.getText().toString() == null ? "" : searchContent.getText().toString())
                .addParams("page_index", String.valueOf(pageIndex))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e) {
                        LogUtils.d("result-4.20获取失败我的客户列表=" + request.toString());
                        cancleLoading();
                        lvSet();
                        if (isAppend) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(1);
                        } else {
                            // A fresh load that fails still installs an empty list and adapter
                            // when there is no list yet.
                            if (listData == null) {
                                listData = new ArrayList<MyVisitList>();
                                mAdapter = new MyCustomAdapter(MyClientsActivity.this, listData);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result-4.20我的客户列表=" + response);
                        try {
                            JSONObject ret = new JSONObject(response);
                            if ("200".equals(ret.getString("code"))) {
                                myCompanyVisit = QLParser.parse(response, MyCompanyVisit.class);
                                if (listData == null) {
                                    listData = new ArrayList<MyVisitList>();
                                }
                                if (!isAppend) {
                                    // The parsed page list itself becomes listData and may be
                                    // null; the size check below counts null as 0.
                                    listData = myCompanyVisit.result.resultlist;
                                    LogUtils.d("result-size" + (listData == null ? 0 : listData.size()));
                                    mAdapter = new MyCustomAdapter(MyClientsActivity.this, listData);
                                    mRecyclerView.setAdapter(mAdapter);
                                    lvSet();
                                    int size = listData == null ? 0 : listData.size();
                                    if (size < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                } else {
                                    // ArrayList.addAll throws on a null page list; the catch below
                                    // then reports state 2.
                                    listData.addAll(myCompanyVisit.result.resultlist);
                                    lvSet();
                                    // The size is taken from the page just received, not from the
                                    // accumulated list.
                                    int size = myCompanyVisit.result.resultlist == null ? 0 : myCompanyVisit.result.resultlist.size();
                                    if (size < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else if ("201".equals(ret.getString("code"))) {
                                lvSet();
                                if (isAppend) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(0);
                                } else {
                                    // Making sure an adapter exists here lets the item listener
                                    // below attach after a failed fresh load.
                                    if (listData == null) {
                                        listData = new ArrayList<MyVisitList>();
                                        mAdapter = new MyCustomAdapter(MyClientsActivity.this, listData);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(0);
                                }
                            } else {
                                lvSet();
                                if (isAppend) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(2);
                                } else {
                                    if (listData == null) {
                                        listData = new ArrayList<MyVisitList>();
                                        mAdapter = new MyCustomAdapter(MyClientsActivity.this, listData);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(2);
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            lvSet();
                            if (isAppend) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(2);
                            } else {
                                if (listData == null) {
                                    listData = new ArrayList<MyVisitList>();
                                    mAdapter = new MyCustomAdapter(MyClientsActivity.this, listData);
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                                mRecyclerView.noMoreLoading(2);
                            }
                        } finally {
                            // Runs on every path through onResponse, so the loading indicator is
                            // hidden whatever the outcome.
                            cancleLoading();
                        }
                        // 设置 item 的点击事件
                        mAdapter.setOnItemClickLitener(new MyCustomAdapter.OnItemClickLitener() {

                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(MyClientsActivity.this, GoVisitCustomActivity.class);
                                // position is shifted down by one before indexing listData, so the
                                // first row arrives as position 1.
                                intent.putExtra("companyName", listData.get(position - 1).company_name);
                                intent.putExtra("companyAddress", listData.get(position - 1).company_address);
                                intent.putExtra("companyID", listData.get(position - 1).company_id);
                                startActivity(intent);
                            }
                        });

                    }
                });
    }

    private void saveSearch() {
        // The current text is stored even when it is empty or already saved.
        String content = searchContent.getText().toString();
        saveList.add(content);
        bufferStore.write(saveList, 10); //10为设置存储关键字数量为10个
    }

    //初始化AutoCompleteTextView最多显示10项提示，并设置适配器
    private void initAutoComplete() {
        // History is read only when bufferStore.get() is non-null; with no history the method
        // returns before any suggestions are installed.
        getList = (bufferStore.get() == null ? null : bufferStore.read());
        if (getList == null || getList.equals("")) {
            return;
        } else {
            adapter = new AutoCompleteAdapter1(this, getList, 10);
            searchContent.setAdapter(adapter);
            searchContent.setThreshold(1);//至少输入一个字符才显示提示语
            // With history present, this sends a second first-page request after the one from
            // initData, and each response replaces the list.
            showData(false);
        }
    }

    /**
     * Ends both the refresh and the load-more indicators, because one response handler serves both
     * gestures and either one may be in progress.
     */
    private void lvSet() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }
}
