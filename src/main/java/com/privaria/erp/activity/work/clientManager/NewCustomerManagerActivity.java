/*
 * Shows the signed-in user's customers as a paged, pull-to-refresh list in three tabs, with a
 * total count on each tab, keyword search with saved history, a dialog of tracking counts per
 * customer type, and permission checks that control what the user can reach from here. initView
 * builds the toolbar and list. initData then reads user_id, wires the listeners and fires every
 * first request. All list and count requests read the live search box text, and list requests also
 * read customer_type and pageIndex, so tab clicks, search and paging work by changing these fields
 * before calling showData. A refresh replaces listData and the adapter. A load-more appends to the
 * same listData the current adapter holds. Every reply comes back on an OkHttpUtils callback, and
 * each list outcome ends the refresh and load-more indicators through lvSet.
 */
package com.privaria.erp.activity.work.clientManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.dialog.KehukeZhuizongDialog;
import com.privaria.erp.adapter.work.Mrzhou.NewMyCustomAdapter;
import com.privaria.erp.adapter.work.PlusItemSlideCallback;
import com.privaria.erp.adapter.work.WItemTouchHelperPlus;
import com.privaria.erp.base.BaseActivity2;
import com.privaria.erp.bean.work.GetMyCustomersTrackingCountBean;
import com.privaria.erp.bean.work.MyCompanyVisit;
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

public class NewCustomerManagerActivity extends BaseActivity2 {

    @BindView(R.id.progress1)
    ProgressActivity progress1;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_suoyoukehu)
    TextView tv_suoyoukehu;
    @BindView(R.id.iv_suoyou)
    ImageView iv_suoyou;
    @BindView(R.id.linear_suoyoukehu)
    LinearLayout linear_suoyoukehu;
    @BindView(R.id.tv_qiandankehu)
    TextView tv_qiandankehu;
    @BindView(R.id.iv_qiandan)
    ImageView iv_qiandan;
    @BindView(R.id.linear_qiandankehu)
    LinearLayout linear_qiandankehu;
    @BindView(R.id.tv_jijiangdaoqi)
    TextView tv_jijiangdaoqi;
    @BindView(R.id.iv_jijiangdaoqi)
    ImageView iv_jijiangdaoqi;
    @BindView(R.id.linear_jijiangdaoqi)
    LinearLayout linear_jijiangdaoqi;
    @BindView(R.id.xinjiankehuRL)
    RelativeLayout xinjiankehuRL;
    @BindView(R.id.kehuchachongRL)
    RelativeLayout kehuchachongRL;
    @BindView(R.id.searchContent)
    AutoCompleteTextView searchContent;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.relative_kezhuizong)
    RelativeLayout relative_kezhuizong;
    /**
     * Rebuilt on each tap of the tracking area from the latest gridItem and gridItemCount lists.
     */
    KehukeZhuizongDialog kezhuizong;
    /**
     * Stays null when no search history file exists, and then the search box shows no suggestions.
     */
    private AutoCompleteAdapter4 adapter;
    private String user_id;
    /**
     * The list the current adapter draws from. A refresh points this field at the freshly parsed
     * page list. A load-more appends into it, so the adapter sees new rows after
     * notifyDataSetChanged.
     */
    private ArrayList<MyCompanyVisit.MyCompanyVisitList.MyVisitList> listData;
    private MyCompanyVisit myCompanyVisit;
    private NewMyCustomAdapter newMyCustomAdapter;
    /**
     * Filled once in initAutoComplete from bufferStore. It is null when bufferStore.get() returns
     * null.
     */
    private List<String> getList = new ArrayList<>();
    /**
     * Holds only the searches made since this activity was created, because it is never seeded
     * from the history read into getList.
     */
    private List<String> saveList = new ArrayList<>();
    /**
     * Backs search history: initAutoComplete reads from it, and saveSearch writes to it.
     */
    private BufferStore<String> bufferStore = new BufferStore<>("CustomerManager.txt");
    private String customer_type = "1";//客户状态,1:客户，2:签单客户，3:即将到期客户
    /**
     * One-based page number sent as page_index. A refresh, a search or a tab click resets it to 1,
     * and load-more increments it before each request.
     */
    private int pageIndex = 1;
    /**
     * Threshold for deciding there are no more pages. A reply with fewer rows than this, for
     * example 7 rows against 20, turns load-more off. A full 20 keeps it on.
     */
    private int pageSize = 20;
    /**
     * Parsed reply of the tracking-count request. It is kept only so its rows can be copied into
     * gridItem and gridItemCount.
     */
    private GetMyCustomersTrackingCountBean getMyCustomersTrackingCountBean;
    /**
     * Customer type names for the tracking dialog. Each one sits at the same index as its count in
     * gridItemCount. Both lists stay null until a reply with code 200 arrives.
     */
    private ArrayList<String> gridItem;
    private ArrayList<String> gridItemCount;
    private GridViewAdapter gridViewAdapter;


    /**
     * Sets up the layout and binds views, then shows the title and back button. It keeps the right
     * button hidden even though its icon is set, because only CheckFunsCustomerDepart reveals it.
     * It also gives the list a vertical layout and its refresh and load-more spinner styles.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_new_customer_manager);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("我的客户");
        btnRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,R.mipmap.mykh),null,null,null);
        btnRight.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xrecyclerview.setLaodingMoreProgressStyle(ProgressStyle.Pacman);
    }

    /**
     * Runs after initView, since it registers listeners on the views bound there.
     */
    @Override
    protected void initData() {
        //获得用户登录id
        user_id = SharePrefUtil.getString(this, "user_id", "");
        //初始化集合
        listData = new ArrayList<>();
        //注册监听事件
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        xinjiankehuRL.setOnClickListener(this);
        kehuchachongRL.setOnClickListener(this);
        relative_kezhuizong.setOnClickListener(this);
        linear_suoyoukehu.setOnClickListener(this);
        linear_qiandankehu.setOnClickListener(this);
        linear_jijiangdaoqi.setOnClickListener(this);

        // These requests run at once, and their replies may arrive in any order. A network failure
        // in any of the three permission checks hides btnRight, even after another check has shown
        // it.
        CheckFunsCustomerDepart();
        CheckFunsCustomerMove();
        CheckFunsCustomerDelete();
        GetMyCustomersAllCount();
        // Besides setting up history, initAutoComplete triggers the first list load for the
        // default customer_type.
        initAutoComplete();
        showCustomersTracking();//获取客户追踪类型

        // Both handlers reuse the tab's current customer_type and whatever text is in the search
        // box, so paging stays within the active tab and search.
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                showData(false, customer_type);
            }

            @Override
            public void onLoadMore() {
                // A second page is requested as pageIndex 2, and its rows are appended by the
                // loadMore branch of showData.
                pageIndex ++;
                showData(true, customer_type);
            }
        });
        // Attaches the swipe-gesture helper to the list. The string is passed to the callback as
        // given.
        PlusItemSlideCallback plusItemSlideCallback = new PlusItemSlideCallback("itemView");
        WItemTouchHelperPlus mItemTouchHelper = new WItemTouchHelperPlus(plusItemSlideCallback);
        mItemTouchHelper.attachToRecyclerView(xrecyclerview);

        //添加软键盘监听
        searchContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchContent.setInputType(InputType.TYPE_CLASS_TEXT);
        // Handles the keyboard search action and the Enter key. Returning true consumes both
        // cases, so no other editor action handling runs for them.
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.d("actionId="+ actionId);
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //收起键盘
                     View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // A physical Enter key sends a down and an up event. Acting only on up, or
                    // when no event is given as with the keyboard's search action, runs the search
                    // once per press.
                    if(event == null || event.getAction() == KeyEvent.ACTION_UP){
                        //客户搜索
                        if (TextUtils.isEmpty(searchContent.getText().toString().trim())) {
                            showToast("请输入搜索内容!");
                        } else {
                            //保存当前搜索记录
                            saveSearch();
                            // Resets paging and re-enables load-more, which a previous short page
                            // may have turned off. The counts are reloaded because they are also
                            // filtered by the keyword.
                            pageIndex = 1;
                            xrecyclerview.setLoadingMoreEnabled(true);
                            xrecyclerview.setLoadingMore();
                            GetMyCustomersAllCount();
                            showData(false, customer_type);//根据当前type显示列表
                            LogUtils.d("search");
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 功能描述：获取客户数量
     */
    private void GetMyCustomersAllCount(){
        // Fetches the three tab totals for the current keyword. On code 200 the result field is
        // read as a JSON string and parsed again to get all_count, signed_count and
        // annotate_count. Any other code leaves the labels unchanged without a message. A parse
        // failure shows the same toast as a network error.
        OkHttpUtils.post().url("https://api.example/CustomerApp.asmx/GetMyCustomersAllCount")
                .addParams("user_id", user_id)
                .addParams("key_word_select", "")
                .addParams("key_word_search", searchContent.getText().toString() == null ? "" : searchContent.getText().toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                showToast("获取客户数量失败");
                LogUtils.d("获取客户数量失败");
            }

            @Override
            public void onResponse(String s) {
                LogUtils.d("获取客户数量"+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("200".equals(jsonObject.getString("code"))) {
                        JSONObject jsonObject1 = new JSONObject(jsonObject.getString("result"));
                        tv_suoyoukehu.setText("所有客户:"+jsonObject1.getString("all_count"));
                        tv_qiandankehu.setText("已签单:"+jsonObject1.getString("signed_count"));
                        tv_jijiangdaoqi.setText("即将到期:"+jsonObject1.getString("annotate_count"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    showToast("获取客户数量失败");
                }
            }
        });
    }

    /**
     * 显示列表
     * @param loadMore
     */
    public void showData(final boolean loadMore, String customerType) {
        // The loading overlay is shown here and is removed by cancleLoading2 on every path below:
        // at the end of onError, and in the finally block of onResponse.
        showLoading2();
        OkHttpUtils.post().url("https://api.example/CustomerApp.asmx/GetMyCustomersAll")
                .addParams("user_id", user_id)
                .addParams("key_word_select", "")
                .addParams("key_word_search", searchContent.getText().toString() == null ? "" : searchContent.getText().toString())
                .addParams("page_index", String.valueOf(pageIndex))
                .addParams("customer_type", customerType)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Network failure. A refresh empties the list, while a load-more keeps the rows
                // already shown. This path passes 1 to noMoreLoading, while other outcomes pass 0
                // or 2.
                if (!loadMore) {
                    listData.clear();
                }
                if (newMyCustomAdapter != null) {
                    newMyCustomAdapter.notifyDataSetChanged();
                }
                LogUtils.d("result-4.20获取失败我的客户列表="+call.toString());
                lvSet();
                if (loadMore) {
                    xrecyclerview.setLoadingMoreEnabled(false);
                    xrecyclerview.noMoreLoading(1);
                } else {
                    // Creates an empty adapter only when none exists yet, so a first load that
                    // fails still gives the list an adapter.
                    if(newMyCustomAdapter==null){
                        listData = new ArrayList<MyCompanyVisit.MyCompanyVisitList.MyVisitList>();
                        newMyCustomAdapter = new NewMyCustomAdapter(NewCustomerManagerActivity.this,listData);
                        xrecyclerview.setAdapter(newMyCustomAdapter);
                    }
                    xrecyclerview.noMoreLoading(1);
                }
                cancleLoading2();
            }
            @Override
            public void onResponse(String s) {
                LogUtils.d("result-4.20我的客户列表="+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Code 200 with a parsed page. A refresh clears the old list, which the
                    // previous adapter still holds, then swaps in the parsed rows or an empty list
                    // if resultlist is null. It builds a new adapter each time. A load-more
                    // appends to the existing list instead.
                    if ("200".equals(jsonObject.getString("code"))) {//成功时
                        myCompanyVisit = QLParser.parse(s, MyCompanyVisit.class);
                        if (!loadMore) {
                            listData.clear();
                            listData = myCompanyVisit.result.resultlist == null ? new ArrayList<MyCompanyVisit.MyCompanyVisitList.MyVisitList>() : myCompanyVisit.result.resultlist;
                            newMyCustomAdapter = new NewMyCustomAdapter(NewCustomerManagerActivity.this, listData);
                            xrecyclerview.setAdapter(newMyCustomAdapter);
                            lvSet();
                            // listData cannot be null here, so count is the page size returned.
                            // For example, 20 rows re-arm load-more and 12 rows end it with
                            // noMoreLoading(0).
                            int count = listData == null ? 0 : listData.size();
                            if (count < pageSize) {
                                xrecyclerview.setLoadingMoreEnabled(false);
                                xrecyclerview.noMoreLoading(0);
                            } else {
                                LogUtils.d("列表测试1");
                                xrecyclerview.setLoadingMore();
                            }
                        } else {
                            if (myCompanyVisit.result.resultlist != null) {
                                listData.addAll(myCompanyVisit.result.resultlist);
                            }
                            lvSet();
                            // Counts only the rows of this page, not the accumulated list. For
                            // example, a third page of 5 rows after 40 earlier ones ends paging.
                            int count =  myCompanyVisit.result.resultlist == null ? 0 : myCompanyVisit.result.resultlist.size();
                            if (count < pageSize) {
                                xrecyclerview.setLoadingMoreEnabled(false);
                                xrecyclerview.noMoreLoading(0);
                            } else {
                                xrecyclerview.setLoadingMoreEnabled(true);
                            }
                            newMyCustomAdapter.notifyDataSetChanged();
                        }
                    } else if ("201".equals(jsonObject.getString("code"))) {//数据为空时
                        if (!loadMore) {
                            listData.clear();
                        }
                        lvSet();
                        if (loadMore) {
                            xrecyclerview.setLoadingMoreEnabled(false);
                            xrecyclerview.noMoreLoading(0);
                        } else {
                            listData = new ArrayList<MyCompanyVisit.MyCompanyVisitList.MyVisitList>();
                            newMyCustomAdapter = new NewMyCustomAdapter(NewCustomerManagerActivity.this,listData);
                            xrecyclerview.setAdapter(newMyCustomAdapter);
                            xrecyclerview.noMoreLoading(0);
                        }
                    } else {
                        if (!loadMore) {
                            listData.clear();
                        }
                        if (newMyCustomAdapter != null) {
                            newMyCustomAdapter.notifyDataSetChanged();
                        }
                        lvSet();
                        if (loadMore) {
                            xrecyclerview.setLoadingMoreEnabled(false);
                            xrecyclerview.noMoreLoading(2);
                        } else {
                            if(listData==null) {
                                listData = new ArrayList<MyCompanyVisit.MyCompanyVisitList.MyVisitList>();
                                newMyCustomAdapter = new NewMyCustomAdapter(NewCustomerManagerActivity.this,listData);
                                xrecyclerview.setAdapter(newMyCustomAdapter);
                                xrecyclerview.noMoreLoading(2);
                            }
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    if (!loadMore) {
                        listData.clear();
                    }
                    if (newMyCustomAdapter != null) {
                        newMyCustomAdapter.notifyDataSetChanged();
                    }
                    lvSet();
                    if (loadMore) {
                        xrecyclerview.setLoadingMoreEnabled(false);
                        xrecyclerview.noMoreLoading(2);
                    } else {
                        if(listData==null) {
                            listData = new ArrayList<MyCompanyVisit.MyCompanyVisitList.MyVisitList>();
                            newMyCustomAdapter = new NewMyCustomAdapter(NewCustomerManagerActivity.this,listData);
                            xrecyclerview.setAdapter(newMyCustomAdapter);
                        }
                        xrecyclerview.noMoreLoading(2);
                    }
                } finally {
                    cancleLoading2();
                }
                // Runs after every reply because a refresh may have installed a new adapter, which
                // would otherwise have no click listener. The listener reads listData when the
                // click happens, so it sees rows appended later.
                if (newMyCustomAdapter != null)
                newMyCustomAdapter.setOnItemClickLitener(new NewMyCustomAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The clicked position is reduced by one before indexing listData, so
                        // position 1 opens the first loaded customer's detail screen with its
                        // company_id.
                        Intent intent = new Intent(NewCustomerManagerActivity.this, CustomerDetailActivity.class);
                        intent.putExtra("CustomerID",listData.get(position-1).company_id);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * 获取客户追踪类型
     */
    public void showCustomersTracking() {
        // Fetches per-type tracking counts for the dialog. Within this class it runs only from
        // initData, so a failed or non-200 reply leaves gridItem and gridItemCount null, and the
        // tracking area keeps showing the loading toast.
        OkHttpUtils.post().url("https://api.example/CustomerApp.asmx/GetMyCustomersTrackingCount")
                .addParams("user_id", user_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("result-4.20获取失败剩余可追踪列表="+call.toString());
            }
            @Override
            public void onResponse(String s) {
                LogUtils.d("result-4.20剩余可追踪列表="+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("200".equals(jsonObject.getString("code"))) {//成功时
                        getMyCustomersTrackingCountBean = QLParser.parse(s, GetMyCustomersTrackingCountBean.class);
                        gridItem = new ArrayList<>();
                        gridItemCount = new ArrayList<>();
                        // Copies cum_type and cum_count pairwise, so index i in both lists
                        // describes the same row of the reply.
                        for(int i=0;i<getMyCustomersTrackingCountBean.result.size();i++){
                            gridItem.add(getMyCustomersTrackingCountBean.result.get(i).cum_type);
                            gridItemCount.add(getMyCustomersTrackingCountBean.result.get(i).cum_count);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点击事件处理
     * @param v
     */
    @Override
    @SuppressLint("ResourceAsColor")
    protected void processClick(View v) {
        // Dispatches the clicks registered in initData. The three tab cases share one pattern:
        // highlight the chosen tab's icon and text and reset the other two, reload the totals, set
        // customer_type, reset paging and re-enable load-more, then load page 1.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                //本部门客户
                startActivity(new Intent(NewCustomerManagerActivity.this, MyDepartmentCustomerActivity.class));
                break;
            case R.id.relative_kezhuizong://客户追总数
                // Guards against tapping before showCustomersTracking has filled both lists.
                if(gridItem == null || gridItemCount == null ){
                    showToast("正在加载数据...");
                }else {
                    kezhuizong = new KehukeZhuizongDialog(NewCustomerManagerActivity.this,gridItem,gridItemCount);
                    kezhuizong.show();
                }
                break;
            case R.id.xinjiankehuRL:
                //新建客户
                startActivity(new Intent(NewCustomerManagerActivity.this, NewCustomerActivity.class));
                break;
            case R.id.kehuchachongRL:
                //客户查重
                startActivity(new Intent(NewCustomerManagerActivity.this, ManagerClientActivity.class));
                break;
            case R.id.linear_suoyoukehu:
                iv_suoyou.setBackgroundResource(R.mipmap.ic_suoyoukehu_big);
                iv_qiandan.setBackgroundResource(R.mipmap.ic_qiandankehu_small);
                iv_jijiangdaoqi.setBackgroundResource(R.mipmap.ic_jijiangdaoqi_small);
                tv_suoyoukehu.setTextColor(Color.parseColor("#1775ef"));
                tv_qiandankehu.setTextColor(Color.parseColor("#232323"));
                tv_jijiangdaoqi.setTextColor(Color.parseColor("#232323"));
                //获取客户数量
                GetMyCustomersAllCount();
                // Only needed if listData was never created. showData calls clear on it for a
                // refresh, and this keeps that call from failing.
                if (listData == null) {
                    listData = new ArrayList<MyCompanyVisit.MyCompanyVisitList.MyVisitList>();
                }
                // Stored in the field, not only passed along, so later pull-refresh and load-more
                // calls stay on this tab.
                customer_type = "1";
                pageIndex = 1;
                xrecyclerview.setLoadingMoreEnabled(true);
                xrecyclerview.setLoadingMore();
                showData(false, customer_type);
                break;
            case R.id.linear_qiandankehu:
                iv_suoyou.setBackgroundResource(R.mipmap.ic_suoyoukehu_small);
                iv_qiandan.setBackgroundResource(R.mipmap.ic_qiandankehu_big);
                iv_jijiangdaoqi.setBackgroundResource(R.mipmap.ic_jijiangdaoqi_small);
                tv_suoyoukehu.setTextColor(Color.parseColor("#232323"));
                tv_qiandankehu.setTextColor(Color.parseColor("#1775ef"));
                tv_jijiangdaoqi.setTextColor(Color.parseColor("#232323"));
                //获取客户数量
                GetMyCustomersAllCount();
                if (listData == null) {
                    listData = new ArrayList<MyCompanyVisit.MyCompanyVisitList.MyVisitList>();
                }
                // Same flow as the all-customers tab, with type "2".
                customer_type = "2";
                pageIndex = 1;
                xrecyclerview.setLoadingMoreEnabled(true);
                xrecyclerview.setLoadingMore();
                showData(false, customer_type);
                break;
            case R.id.linear_jijiangdaoqi:
                iv_suoyou.setBackgroundResource(R.mipmap.ic_suoyoukehu_small);

                iv_qiandan.setBackgroundResource(R.mipmap.ic_qiandankehu_small);
                iv_jijiangdaoqi.setBackgroundResource(R.mipmap.ic_jijiangdaoqi_big);
                tv_suoyoukehu.setTextColor(Color.parseColor("#232323"));
                tv_qiandankehu.setTextColor(Color.parseColor("#232323"));
                tv_jijiangdaoqi.setTextColor(Color.parseColor("#1775ef"));
                //获取客户数量
                GetMyCustomersAllCount();
                if (listData == null) {
                    listData = new ArrayList<MyCompanyVisit.MyCompanyVisitList.MyVisitList>();
                }
                // Same flow as the all-customers tab, with type "3".
                customer_type = "3";
                pageIndex = 1;
                xrecyclerview.setLoadingMoreEnabled(true);
                xrecyclerview.setLoadingMore();
                showData(false, customer_type);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound again after the base class's onCreate returns, in addition to the
        // binding done in initView.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //保存搜索历史
    private void saveSearch() {
        // Saves the raw text without trimming, although the emptiness check before this call trims
        // it.
        String condition = searchContent.getText()
                .toString();
        // Repeated searches are appended again, with no check for duplicates.
        saveList.add(condition);
        // Uses the same limit of 10 that initAutoComplete gives the suggestion adapter.
        bufferStore.write(saveList,10);
    }

    //初始化下拉框
    private void initAutoComplete() {
        // read() is called only when get() returns something. Otherwise getList becomes null and
        // no suggestion adapter is set.
        getList = bufferStore.get() == null ? null : bufferStore.read();
        if(getList == null || getList.equals("")) {
        }else {
            adapter = new AutoCompleteAdapter4(this,getList,10);
            searchContent.setAdapter(adapter);
            // With a threshold of 1, suggestions appear after the first typed character.
            searchContent.setThreshold(1);
        }
        //根据其针对type显示对应列表
        showData(false, customer_type);
    }

    /**
     * 本部门我的客户权限
     */
    private void CheckFunsCustomerDepart() {
        // Shows btnRight only when fun_status is "1" on a code 200 reply. Any other code shows the
        // server's msg and hides it. A parse failure changes nothing.
        OkHttpUtils.post().url("https://api.example/LoginApp.asmx/CheckFunsCustomerDepart")
                .addParams("user_id", user_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                btnRight.setVisibility(View.GONE);
                showToast("获取权限失败");
            }

            @Override
            public void onResponse(String s) {
                LogUtils.d("本部门权限"+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("200".equals(jsonObject.getString("code"))) {
                        JSONObject jsonObject1 = new JSONObject(jsonObject.getString("result"));
                        if ("1".equals(jsonObject1.getString("fun_status"))) {
                            btnRight.setVisibility(View.VISIBLE);
                        } else {
                            btnRight.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(jsonObject.getString("msg"));
                        btnRight.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 转移权限
     */
    private void CheckFunsCustomerMove() {
        // Stores fun_status under the "move" key in shared preferences on code 200. Other codes
        // show the server's msg. Parse failures are ignored, so the stored value keeps whatever it
        // held before.
        OkHttpUtils.post().url("https://api.example/LoginApp.asmx/CheckFunsCustomerMove")
                .addParams("user_id", user_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                btnRight.setVisibility(View.GONE);
                showToast("获取权限失败");
            }

            @Override
            public void onResponse(String s) {
                LogUtils.d("转移权限"+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("200".equals(jsonObject.getString("code"))) {
                        JSONObject jsonObject1 = new JSONObject(jsonObject.getString("result"));
                        SharePrefUtil.saveString(NewCustomerManagerActivity.this,"move",jsonObject1.getString("fun_status"));
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 删除权限
     */
    private void CheckFunsCustomerDelete() {
        // Same pattern as CheckFunsCustomerMove, storing fun_status under the "delete" key.
        OkHttpUtils.post().url("https://api.example/LoginApp.asmx/CheckFunsCustomerDelete")
                .addParams("user_id", user_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                btnRight.setVisibility(View.GONE);
                showToast("获取权限失败");
            }

            @Override
            public void onResponse(String s) {
                LogUtils.d("删除权限"+s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if ("200".equals(jsonObject.getString("code"))) {
                        JSONObject jsonObject1 = new JSONObject(jsonObject.getString("result"));
                        SharePrefUtil.saveString(NewCustomerManagerActivity.this,"delete",jsonObject1.getString("fun_status"));
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Ends both the pull-refresh and the load-more indicators together. It is called on every list
     * outcome, because showData does not know which gesture started the request.
     */
    private void lvSet() {
        xrecyclerview.refreshComplete();//结束上拉刷新状态
        xrecyclerview.loadMoreComplete();//结束加载更多状态
    }
}
