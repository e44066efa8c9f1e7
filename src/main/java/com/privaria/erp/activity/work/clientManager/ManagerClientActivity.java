/*
 * Shows a paged list of customers matching a typed keyword and a chosen branch, and opens details
 * only for customers in one of two tracking states. initView sets up the two lists; initData wires
 * clicks and paging, then starts the branch request (showData_quyu) and the first customer request
 * (showData) together. The branch response fills a picker, and the chosen branch sets branch_id,
 * which every customer request sends as area_id. Both requests are asynchronous, so the first
 * customer page is requested while branch_id is still empty. Paging state (pageIndex, listData,
 * mAdapter) is shared by the search button, the branch picker, pull-to-refresh, load-more and the
 * response callbacks.
 */
package com.privaria.erp.activity.work.clientManager;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.AutoCompleteAdapter2;
import com.privaria.erp.adapter.work.ManagerCustomAdapter;
import com.privaria.erp.adapter.work.Mrzhou.StringAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.Kucunxinxi;
import com.privaria.erp.bean.work.customer.Customers;
import com.privaria.erp.utils.BufferStore;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.privaria.erp.view.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * erp客户 —— 客户管理
 */
public class ManagerClientActivity extends BaseActivity {

    /**
     * Filled in by ButterKnife.bind in initView. gongsiquyu shows the chosen branch and toggles
     * the picker wrapped by progress1; progress shows content or error states for the customer
     * results.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.gongsiquyu)
    TextView gongsiquyu;
    @BindView(R.id.searchContent)
    AutoCompleteTextView searchContent;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.recyclerView_jigou)
    RecyclerView recyclerViewJigou;
    @BindView(R.id.progress1)
    ProgressActivity progress1;

    /**
     * Last parsed customer response; only result.resultlist is read from it.
     */
    private Customers customers;
    /**
     * Rows shown by mAdapter. A first-page load replaces it, load-more appends to it, and a new
     * search sets it to null so that error paths build a fresh empty adapter.
     */
    private ArrayList<Customers.CustomersList.itemList> listData;
    private ManagerCustomAdapter mAdapter;
    private String user_id;
    /**
     * Page number sent as page_index, starting at 1. pageSize is never sent; it only decides
     * whether another page is expected.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * PropValue of the selected branch, sent as area_id; empty until the branch list arrives.
     */
    private String branch_id = "";
    /**
     * Parsed branch list; its entries give PropName for display and PropValue for branch_id, in
     * the same order as gongsilist.
     */
    private Kucunxinxi quyu;
    private ArrayList<String> gongsilist;
    /**
     * Sent as selectcode in the branch request.
     */
    private String selectcode = "31";
    /**
     * True while the branch picker (progress1) is shown; flipped by tapping gongsiquyu and cleared
     * when a branch is picked.
     */
    private boolean jigouFlag = false;

    /**
     * Keywords searched during this activity's life, passed whole to bufferStore.write with a
     * limit of 10; getList holds the history read back for autocomplete.
     */
    private List<String> saveList = new ArrayList<>();
    private List<String> getList = new ArrayList<>();
    private BufferStore<String> bufferStore = new BufferStore<>("CustomerSearchCache.txt");
    /**
     * Created only when stored search history exists.
     */
    private AutoCompleteAdapter2 adapter;

    /**
     * The layout must be set before ButterKnife.bind, because binding looks views up from it. Both
     * lists use vertical linear layouts, and only the branch list gets dividers. btnRight gets an
     * add icon but starts hidden.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_manager_client);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("客户查重");
        btnRight.setVisibility(View.GONE);
        btnRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.add), null, null, null);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);

        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewJigou.setLayoutManager(mLinearLayoutManager1);
        recyclerViewJigou.addItemDecoration(new DividerItemDecoration(this, mLinearLayoutManager1.getOrientation()));
    }

    @Override
    protected void initData() {
        // Read before any request, since showData sends it as user_id.
        user_id = SharePrefUtil.getString(this, "user_id", "");

        initAutoComplete();//展示最近搜索记录

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        gongsiquyu.setOnClickListener(this);

        // Refresh restarts at page 1 and replaces the rows; load-more requests the next page and
        // appends. For example, after two load-mores pageIndex is 3.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                showData(false);
            }

            @Override
            public void onLoadMore() {
                pageIndex += 1;
                showData(true);
            }
        });
        // Both calls return in any order; the customer request reads branch_id as it is now, which
        // is empty.
        showData_quyu(selectcode);
        showData(false);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                this.finish();
                break;
            case R.id.btn_right:
                Intent intent = new Intent(ManagerClientActivity.this, NewCustomerActivity.class);
                startActivity(intent);
                break;
            case R.id.gongsiquyu:
                // The first tap shows the branch picker and the next tap hides it.
                if (!jigouFlag) {
                    progress1.setVisibility(View.VISIBLE);
                } else {
                    progress1.setVisibility(View.GONE);
                }
                jigouFlag = !jigouFlag;
                break;
            case R.id.btn_search:
                // Requires at least 2 characters after trimming; for example, " a " trims to "a"
                // and is rejected. showData still sends the untrimmed text.
                if (TextUtils.isEmpty(searchContent.getText().toString().trim())) {
                    showToast("请输入搜索条件!");
                    return;
                } else if (searchContent.getText().toString().trim().length() < 2) {
                    showToast("请输入至少两个字");
                    return;
                }
                // The loading state started here is ended by cancleLoading in every outcome of
                // showData.
                showLoading();
                saveSearch();//保存搜索内容
                // With listData null, a failed first load installs an empty adapter instead of
                // keeping the old rows.
                listData = null;
                pageIndex = 1;
                mRecyclerView.setLoadingMore();
                showData(false);
                break;
            default:
        }
    }

    /**
     * Fetches the branches for selectcode and builds the picker from them. On code "200" the first
     * branch becomes the default, and tapping an item selects that branch, hides the picker and
     * reruns the first-page search if the keyword is long enough. A network error or parse
     * exception shows a retry that calls this method again with the same code. Any other code
     * shows a message whose button does nothing.
     */
    public void showData_quyu(final String selectcode) {
        progress1.showLoading();
        OkHttpUtils
                .post()
                .url("https://erp-api.example/EmpApp.asmx/GetBranch")
                .addParams("selectcode", selectcode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("区域信息获取失败");
                        progress1.showError(ContextCompat.getDrawable(ManagerClientActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData_quyu(selectcode);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("区域信息" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.getString("code"))) {
                                quyu = QLParser.parse(response, Kucunxinxi.class);
                                LogUtils.d("库存信息表" + quyu.result);
                                gongsilist = new ArrayList<String>();
                                // gongsilist keeps the same order as quyu.result, so a picker
                                // position indexes both.
                                for (int i = 0; i < quyu.result.size(); i++) {
                                    gongsilist.add(quyu.result.get(i).PropName);
                                }

                                // If the result list is empty, get(0) throws here, and the catch
                                // shows the network retry.
                                gongsiquyu.setText(quyu.result.get(0).PropName);
                                branch_id = quyu.result.get(0).PropValue;
                                StringAdapter jigouAdapter = new StringAdapter(ManagerClientActivity.this, gongsilist);
                                recyclerViewJigou.setAdapter(jigouAdapter);
                                jigouAdapter.setOnItemClickLitener(new StringAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        gongsiquyu.setText(quyu.result.get(position).PropName);
                                        branch_id = quyu.result.get(position).PropValue;
                                        jigouFlag = false;
                                        progress1.setVisibility(View.GONE);
                                        // The branch stays selected even when this check fails;
                                        // only the search is skipped.
                                        if (TextUtils.isEmpty(searchContent.getText().toString().trim())) {
                                            showToast("请输入公司名称或电话!");
                                            return;
                                        } else if (searchContent.getText().toString().trim().length() < 2) {
                                            showToast("请输入至少两个字");
                                            return;
                                        }
                                        showLoading();
                                        showData(false);
                                    }
                                });
                                progress1.showContent();
                            } else {
                                progress1.showError2(ContextCompat.getDrawable(ManagerClientActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progress1.showError(ContextCompat.getDrawable(ManagerClientActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData_quyu(selectcode);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Requests page pageIndex for the current keyword and branch; loadMore chooses append or
     * replace. Code "200" keeps load-more on only for a full page: 20 rows keeps it on, while 7
     * rows turns it off. Code "201" is treated as no data: during load-more it stops paging, and
     * on a first load it shows an empty state with a retry. Any other code shows a server-busy
     * retry. The row click handler is set again after every response.
     */
    public void showData(final boolean loadMore) {
        OkHttpUtils
                .post()
                .url("https://erp-api.example/CustomerApp.asmx/GetAllCustomers")
                .addParams("user_id", user_id)
                .addParams("key_word_search", searchContent.getText().toString())
                .addParams("state_id", "")
                .addParams("area_id", branch_id)
                .addParams("page_index", String.valueOf(pageIndex))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, final Exception e) {
                        // On a network failure both spinners stop and paging stops. On a first
                        // load an adapter is ensured so the list shows empty. noMoreLoading gets 1
                        // here, 0 for a short or empty page and 2 after a parse failure.
                        LogUtils.d("result-全部客户=" + call.toString());
                        cancleLoading();//停止搜索按钮的加载动画
                        lvComplete();
                        if (loadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(1);
                        } else {
                            if (listData == null) {
                                listData = new ArrayList<>();
                                mAdapter = new ManagerCustomAdapter(ManagerClientActivity.this, listData);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result-4.27全部客户=" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if ("200".equals(object.getString("code"))) {
                                customers = QLParser.parse(response, Customers.class);
                                if (!loadMore) {
                                    // The parsed list may be null; each size check below counts
                                    // null as 0.
                                    listData = customers.result.resultlist;
                                    LogUtils.d("result-itemlists" + (listData == null ? 0 : listData.size()));
                                    mAdapter = new ManagerCustomAdapter(ManagerClientActivity.this, listData);
                                    mRecyclerView.setAdapter(mAdapter);
                                    lvComplete();
                                    if ((listData == null ? 0 : listData.size()) < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }
                                } else {
                                    // Appends to the list the first load gave mAdapter. The
                                    // full-page check uses this page's count, not the total.
                                    listData.addAll(customers.result.resultlist);
                                    lvComplete();
                                    if ((customers.result.resultlist == null ? 0 : customers.result.resultlist.size()) < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                                progress.showContent();
                            } else if ("201".equals(object.getString("code"))) {
                                lvComplete();
                                if (loadMore) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(0);
                                } else {
                                    progress.showError2(ContextCompat.getDrawable(ManagerClientActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showData(false);
                                        }
                                    });
                                    // An adapter is made only when none exists, so earlier rows
                                    // stay in place under the empty state.
                                    if (listData == null) {
                                        listData = new ArrayList<>();
                                        mAdapter = new ManagerCustomAdapter(ManagerClientActivity.this, listData);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(0);
                                }
                            } else {
                                progress.showError(ContextCompat.getDrawable(ManagerClientActivity.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showData(false);
                                    }
                                });
                            }
                            // Runs after each code branch, so the search button stops loading
                            // whatever the code.
                            cancleLoading();
                        } catch (Exception e) {
                            // Reached when parsing fails, for example a missing "code" field, or a
                            // null resultlist or listData during load-more. The click handler
                            // below is still attached afterwards.
                            cancleLoading();
                            lvComplete();
                            if (loadMore) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(2);
                            } else {
                                if (listData == null) {
                                    listData = new ArrayList<>();
                                    mAdapter = new ManagerCustomAdapter(ManagerClientActivity.this, listData);
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                                mRecyclerView.noMoreLoading(2);
                            }
                        }

                        // no adapter exists yet when the first load ends with an unexpected code
                        if (mAdapter == null) {
                            return;
                        }
                        // Set again on every response so that it applies to whichever adapter was
                        // created last.
                        mAdapter.setOnItemClickLitener(new ManagerCustomAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The adapter position is taken as one past the listData index.
                                // Only the two tracking states tested here open details; any other
                                // state shows a no-permission warning.
                                if (listData.get(position - 1).company_tracking_state.equals("本人跟踪") | listData.get(position - 1).company_tracking_state.equals("公共客户")) {
                                    Intent intent = new Intent(ManagerClientActivity.this, CustomerDetailActivity.class);        //新建Intent对象
                                    if (listData.get(position - 1).company_tracking_state.equals("本人跟踪")) {
                                        // state:0表示本人跟踪，1表示公共客户
                                        intent.putExtra("state", "0");
                                    } else if (listData.get(position - 1).company_tracking_state.equals("公共客户")) {
                                        intent.putExtra("state", "1");
                                    }
                                    // CustomerID of the tapped row lets the detail screen load
                                    // that customer.
                                    intent.putExtra("CustomerID", listData.get(position - 1).CustomerID);
                                    startActivity(intent);
                                } else {
                                    new SweetAlertDialog(ManagerClientActivity.this, SweetAlertDialog.WARNING_TYPE)
                                            .setTitleText("温馨提醒")
                                            .setContentText("非本人客户或公共客户,无权限查看")
                                            .setConfirmText("确定")
                                            .setConfirmClickListener(null)
                                            .show();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Adds the raw, untrimmed text, so repeating a search adds a duplicate entry.
     */
    private void saveSearch() {//保存搜索内容
        String data = searchContent.getText().toString();
        saveList.add(data);
        bufferStore.write(saveList, 10);
    }

    /**
     * Runs from initData, before any search. Stored history is read only when bufferStore.get()
     * returns non-null; otherwise the field gets no adapter and shows no suggestions. A threshold
     * of 1 makes suggestions appear after one typed character.
     */
    private void initAutoComplete() {
        getList = bufferStore.get() == null ? null : bufferStore.read();
        if (getList == null || getList.equals(""))
            return;
        adapter = new AutoCompleteAdapter2(this, getList, 10);
        searchContent.setAdapter(adapter);
        searchContent.setThreshold(1);
    }

    /**
     * Ends both the refresh and the load-more indicator, since callers don't track which one
     * started the request.
     */
    private void lvComplete() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }
}
