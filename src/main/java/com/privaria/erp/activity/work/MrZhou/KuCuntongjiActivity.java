/*
 * Shows a paged, searchable list of asset items, filtered by a branch chosen from one list and a
 * category chosen from another. initView binds the views and gives all three RecyclerViews a
 * vertical layout. initData then starts three independent POST requests: branches into
 * recyclerViewJigou, categories into recyclerViewLeibie, and the first item page into
 * mRecyclerView. The fields asset_type, asset_branch, asset_name and page_index are the shared
 * filter state that every showData call sends. Picking a branch or category, typing in the search
 * box, pulling to refresh or scrolling to the end each change that state and call showData again.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.KucuntongjiAdapter;
import com.privaria.erp.adapter.work.Mrzhou.StringAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.Kucunxinxi;
import com.privaria.erp.bean.work.MrZhou.Wupin_item;
import com.privaria.erp.bean.work.MrZhou.Wupinfenleixinxi;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.view.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * processClick receives clicks for btn_left, quyu and fenlei because initData registers the
 * activity as their listener; BaseActivity's dispatch itself is not shown here.
 */
public class KuCuntongjiActivity extends BaseActivity {


    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.wupinzhonglei)
    TextView wupinzhonglei;
    @BindView(R.id.zhonglei)
    TextView zhonglei;
    @BindView(R.id.fenlei)
    TextView fenlei;
    @BindView(R.id.quyu1)
    TextView quyu1;
    @BindView(R.id.quyu)
    TextView quyu;
    @BindView(R.id.searchContent)
    AutoCompleteTextView searchContent;
    @BindView(R.id.kucun_all)
    TextView kucun_allprice;
    @BindView(R.id.kucun_num)
    TextView kucun_num;
    @BindView(R.id.recyclerView_leibie)
    RecyclerView recyclerViewLeibie;
    @BindView(R.id.progress1)
    ProgressActivity progress1;
    @BindView(R.id.progress2)
    ProgressActivity progress2;
    @BindView(R.id.recyclerView_jigou)
    RecyclerView recyclerViewJigou;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    private ProgressActivity progressActivity;
    /**
     * Sent unchanged as the selectcode parameter of the branch request, both on the first load and
     * on every retry through initOptions.
     */
    private String selectcode = "31";
    /**
     * These three filters go into every item request. They stay empty strings until a branch or
     * category response sets a default, the user picks a list entry, or the search text changes.
     */
    private String asset_type = "";
    private String asset_name = "";
    private String asset_branch = "";
    /**
     * One-based page number: reset to 1 for a new query and incremented only by onLoadMore.
     */
    private int page_index = 1;
    /**
     * Never sent to the server; it only tests whether a returned page was full, which decides
     * whether load-more stays enabled.
     */
    private int pageSize = 20;
    /**
     * Tracks whether the branch panel (progress1) is open; fenleiFlag does the same for the
     * category panel (progress2), and at most one is set after a click.
     */
    private boolean jigouFlag = false;
    private boolean fenleiFlag = false;
    private KucuntongjiAdapter mAdapter;
    private Kucunxinxi kucunxinxi;
    private Wupinfenleixinxi fenleixinxi;
    private Wupin_item wupin_item;
    /**
     * The item rows that mAdapter displays; load-more appends to this same object, so a
     * notifyDataSetChanged call is enough to show new rows.
     */
    private ArrayList<Wupin_item.ResultlistBean> list;
    private ArrayList<String> gongsilist;
    private ArrayList<String> fenleilist;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_ku_cuntongji);
        ButterKnife.bind(this);
        // progress is not one of the @BindView fields, so it is looked up by hand after
        // ButterKnife.bind.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("库存");


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, manager.getOrientation()));
        // The item list supports pull-to-refresh and load-more; the two style constants are passed
        // to XRecyclerView unchanged.
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLaodingMoreProgressStyle(25);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewJigou.setLayoutManager(manager1);
        recyclerViewJigou.addItemDecoration(new DividerItemDecoration(this, manager1.getOrientation()));

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewLeibie.setLayoutManager(manager2);
        recyclerViewLeibie.addItemDecoration(new DividerItemDecoration(this, manager2.getOrientation()));

    }

    /**
     * The three requests run in parallel, so the first item query uses whatever asset_type and
     * asset_branch hold when it is built, normally still empty. The defaults the other two
     * responses set later do not trigger a new item query.
     */
    @Override
    protected void initData() {
        showData_quyu(selectcode);
        showData_fenlei();
        {

            // Starts at the first page and turns load-more on; showData's response decides whether
            // it stays on.
            page_index = 1;
            showData(false);

            mRecyclerView.setLoadingMoreEnabled(true);
            mRecyclerView.setLoadingMore();
        }

        btnLeft.setOnClickListener(this);
        quyu.setOnClickListener(this);
        fenlei.setOnClickListener(this);

        //遍历查询
        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each text change starts a new first-page query with the current text as
                // asset_name. Nothing waits for typing to stop, so one request goes out per
                // keystroke.
                asset_name = searchContent.getText().toString();
                page_index = 1;
                showData(false);
            }
        });

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            //刷新接口
            @Override
            public void onRefresh() {
                // A refresh discards paging and reloads page 1, replacing the adapter and its list
                // in showData.
                page_index = 1;
                showData(false);
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
            }

            //加载接口
            @Override
            public void onLoadMore() {

                // With page_index at 3, a load-more requests page 4 and showData(true) appends its
                // rows to list.
                page_index = page_index + 1;
                showData(true);


            }
        });

    }

    /**
     * The two panels act as exclusive toggles. Starting with both closed, tapping fenlei shows
     * progress2 and sets fenleiFlag. Tapping quyu next shows progress1, hides progress2, clears
     * fenleiFlag and sets jigouFlag. Tapping quyu again only hides progress1.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;

            case R.id.fenlei:

                if (!fenleiFlag) {
                    progress2.setVisibility(View.VISIBLE);
                    progress1.setVisibility(View.GONE);
                    jigouFlag = false;
                } else {
                    progress2.setVisibility(View.GONE);
                }
                fenleiFlag = !fenleiFlag;
                break;

            case R.id.quyu:
                if (!jigouFlag) {
                    progress1.setVisibility(View.VISIBLE);
                    progress2.setVisibility(View.GONE);
                    fenleiFlag = false;
                } else {
                    progress1.setVisibility(View.GONE);
                }
                jigouFlag = !jigouFlag;
                break;

        }

    }

    /**
     * Reads the search text into asset_name and reloads without resetting page_index, so it
     * queries whatever page is current.
     */
    private void downLoadingData() {
        if (searchContent.getText().toString() == null) {

            asset_name = "";
        } else {
            asset_name = searchContent.getText().toString();
        }
        showData(false);
    }


    /**
     * These wrappers exist so the retry buttons in the error views can call the matching loader
     * again: initOptions for branches, initOptions_fenlei for categories, initOptions_item for
     * items.
     */
    private void initOptions() {
        showData_quyu(selectcode);

    }

    private void initOptions_fenlei() {
        showData_fenlei();

    }

    private void initOptions_item() {
        showData(false);

    }


    /**
     * Loads the branch list into recyclerViewJigou, showing loading, content or error states on
     * progress1.
     */
    public void showData_quyu(String selectcode) {

        progress1.showLoading();
        OkHttpUtils.
                post().
                url("https://erpapp.company.example/EmpApp.asmx/GetBranch").
                addParams("selectcode", selectcode).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("区域信息获取失败");

                        progress1.showError(ContextCompat.getDrawable(KuCuntongjiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initOptions();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("区域信息" + response);

                        try {
                            JSONObject object = new JSONObject(response);
                            // A response body counts as success only when its code field is the
                            // string "200"; any other code shows the empty-data view, and its
                            // retry button does nothing.
                            if ("200".equals(object.getString("code"))) {
                                kucunxinxi = QLParser.parse(response, Kucunxinxi.class);
                                LogUtils.d("库存信息表" + kucunxinxi.result);
                                gongsilist = new ArrayList<>();

                                // gongsilist holds only display names; PropValue is read later
                                // from kucunxinxi.result at the same index, so both lists must
                                // keep the same order.
                                for (int i = 0; i < kucunxinxi.result.size(); i++) {
                                    gongsilist.add(kucunxinxi.result.get(i).PropName);
                                }
                                // The first branch becomes the default filter. An empty result
                                // makes get(0) throw, which lands in the catch block and shows the
                                // network error view.
                                asset_branch = kucunxinxi.result.get(0).PropValue;

                                StringAdapter adapter = new StringAdapter(KuCuntongjiActivity.this, gongsilist);
                                recyclerViewJigou.setAdapter(adapter);
                                // Choosing a branch shows its name, stores its PropValue as the
                                // filter, reloads from page 1, and closes both panels by clearing
                                // both flags and hiding progress1.
                                adapter.setOnItemClickLitener(new StringAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        quyu1.setText(kucunxinxi.result.get(position).PropName);
                                        asset_branch = kucunxinxi.result.get(position).PropValue;

                                        page_index = 1;
                                        showData(false);

                                        fenleiFlag = false;
                                        jigouFlag = false;
                                        progress1.setVisibility(View.GONE);
                                    }
                                });

                                progress1.showContent();
                            } else {
                                progress1.showError2(ContextCompat.getDrawable(KuCuntongjiActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Parse failures, a missing code key and an empty result all end here
                            // and show the same error view as a network failure, with a retry that
                            // reloads branches.
                            e.printStackTrace();
                            progress1.showError(ContextCompat.getDrawable(KuCuntongjiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initOptions();
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Mirrors showData_quyu for categories: no request parameters, names from AssetAName, filter
     * values from AssetAID, and states shown on progress2.
     */
    public void showData_fenlei() {

        progress2.showLoading();
        OkHttpUtils.
                post().
                url("https://erpapp.company.example/EmpApp.asmx/GetAssetCategory").
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("分类信息获取失败");

                        progress2.showError(ContextCompat.getDrawable(KuCuntongjiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initOptions_fenlei();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("选项信息" + response);

                        try {
                            JSONObject object = new JSONObject(response);
                            if ("200".equals(object.getString("code"))) {
                                fenleixinxi = QLParser.parse(response, Wupinfenleixinxi.class);
                                fenleilist = new ArrayList<>();
                                for (int i = 0; i < fenleixinxi.result.size(); i++) {
                                    fenleilist.add(fenleixinxi.result.get(i).AssetAName);
                                }

                                StringAdapter adapter = new StringAdapter(KuCuntongjiActivity.this, fenleilist);
                                recyclerViewLeibie.setAdapter(adapter);
                                // The first category becomes the default asset_type. As with
                                // branches, an empty result throws here and falls into the catch
                                // block.
                                asset_type = fenleixinxi.result.get(0).AssetAID;
                                adapter.setOnItemClickLitener(new StringAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        zhonglei.setText(fenleixinxi.result.get(position).AssetAName);
                                        asset_type = fenleixinxi.result.get(position).AssetAID;

                                        page_index = 1;
                                        showData(false);

                                        fenleiFlag = false;
                                        jigouFlag = false;
                                        progress2.setVisibility(View.GONE);
                                    }
                                });
                                progress2.showContent();
                            } else {
                                progress2.showError2(ContextCompat.getDrawable(KuCuntongjiActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progress2.showError(ContextCompat.getDrawable(KuCuntongjiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initOptions_fenlei();
                                }
                            });
                        }
                    }
                });

    }

    /**
     * Requests one page of items with the current filters. With isLoadingMore false, the response
     * replaces list and the adapter; with it true, the rows are appended to the existing list.
     * Each outcome path ends the refresh or load-more indicator through lvSet and then sets
     * whether more pages may load.
     */
    public void showData(boolean isLoadingMore) {
        progressActivity.showLoading();
        OkHttpUtils.
                post().
                url("https://erpapp.company.example/EmpApp.asmx/QueryAssetItemData").
                addParams("asset_type", asset_type).
                addParams("page_index", String.valueOf(page_index)).
                addParams("asset_name", asset_name).
                addParams("asset_branch", asset_branch).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("物品列表信息获取失败");
                        // A transport failure still creates an empty adapter on first use, so the
                        // list has something to bind, and turns load-more off. The retry reloads
                        // whatever page page_index holds.
                        progressActivity.showError(ContextCompat.getDrawable(KuCuntongjiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initOptions_item();
                            }
                        });

                        lvSet();
                        if (isLoadingMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(1);
                        } else {
                            if (list == null) {
                                list = new ArrayList<>();
                                mAdapter = new KucuntongjiAdapter(KuCuntongjiActivity.this, list);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(1);
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("物品列表信息" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if ("200".equals(object.getString("code"))) {
                                // Only the nested result object is parsed into Wupin_item; its
                                // page_max, sum_allprice and sum_materialcount go into the three
                                // summary TextViews as they stand.
                                wupin_item = QLParser.parse(object.getString("result"), Wupin_item.class);
                                wupinzhonglei.setText(wupin_item.page_max);
                                kucun_allprice.setText(wupin_item.sum_allprice);
                                kucun_num.setText(wupin_item.sum_materialcount);

                                {
                                    if (!isLoadingMore) {
                                        // The cast requires QLParser to return an ArrayList; any
                                        // other list type throws ClassCastException and ends in
                                        // the catch block.
                                        list = (ArrayList<Wupin_item.ResultlistBean>) wupin_item.resultlist;
                                        mAdapter = new KucuntongjiAdapter(KuCuntongjiActivity.this, list);
                                        mRecyclerView.setAdapter(mAdapter);

                                        lvSet();
                                        // Example: a first page of 13 rows is fewer than 20, so
                                        // load-more turns off; exactly 20 rows leaves it on for
                                        // page 2.
                                        int listSize = list == null ? 0 : list.size();
                                        if (listSize < pageSize) {
                                            mRecyclerView.setLoadingMoreEnabled(false);
                                            mRecyclerView.noMoreLoading(0);
                                        } else {
                                            mRecyclerView.setLoadingMoreEnabled(true);
                                            mRecyclerView.setLoadingMore();
                                        }
                                    } else {
                                        // Appends to the list the adapter already holds;
                                        // returnSize counts only the new page, so with 20 rows
                                        // already shown a second page of 7 rows stops further
                                        // loading.
                                        list.addAll(wupin_item.resultlist);
                                        lvSet();
                                        int returnSize = wupin_item.resultlist == null ? 0 : wupin_item.resultlist.size();
                                        if (returnSize < pageSize) {
                                            mRecyclerView.setLoadingMoreEnabled(false);
                                            mRecyclerView.noMoreLoading(0);
                                        } else {
                                            mRecyclerView.setLoadingMoreEnabled(true);
                                        }

                                        mAdapter.notifyDataSetChanged();
                                    }
                                }

                                // The listener is attached again after every successful response,
                                // because mAdapter may have just been replaced.
                                mAdapter.setOnItemClickLitener(new KucuntongjiAdapter.OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // The list is read at position - 1, so position 1 maps to
                                        // the first row. Rows whose BigType is "2" do nothing; any
                                        // other row opens RukuxiangqingActivity with its AssetId.
                                        if (!list.get(position - 1).BigType.equals("2")) {
                                            Intent intent = new Intent(KuCuntongjiActivity.this, RukuxiangqingActivity.class);
                                            intent.putExtra("AssetId", list.get(position - 1).AssetId);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                progressActivity.showContent();
                            } else {
                                // A non-200 code zeroes the three summary counters, but rows
                                // already in list stay on screen.
                                wupinzhonglei.setText("0");
                                kucun_allprice.setText("0");
                                kucun_num.setText("0");
                                lvSet();
                                if (isLoadingMore) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(2);
                                } else {
                                    // On later failures list is already set and kept as it is;
                                    // only the load-more state changes.
                                    if (list == null) {
                                        // nothing parsed yet on a first failed load, so start with an empty list
                                        list = wupin_item == null ? new ArrayList<Wupin_item.ResultlistBean>()
                                                : (ArrayList<Wupin_item.ResultlistBean>) wupin_item.resultlist;
                                        mAdapter = new KucuntongjiAdapter(KuCuntongjiActivity.this, list);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(2);
                                }
                                // Unlike the network error views, this empty-data view's retry
                                // button has an empty handler.
                                progressActivity.showError2(ContextCompat.getDrawable(KuCuntongjiActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }

                        } catch (Exception e) {
                            // Errors during parsing or UI updates show the network error view;
                            // lvSet is not called on this path.
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(KuCuntongjiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    initOptions_item();
                                }
                            });
                        }
                    }
                });

    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators, since either one may have
     * started the current request.
     */
    private void lvSet() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }
}
