/*
 * Shows the current user's department customers as a paged list under three tabs (all, signed,
 * soon to expire), with a search box, per-tab counts and a way to pass chosen customers on to
 * DepartInUserListActivity. Tab clicks, the search key and the list's pull and scroll gestures all
 * reset or advance pageIndex and then call showData. showData posts the request and either
 * replaces listData (first page) or appends to it (load-more). GetDepartCustomersCount runs beside
 * it and fills the tab labels. Edit mode keeps its checkbox state in MyApplyAdapter2's static
 * per-index maps, which processClick and showData both rewrite from editflag and chooseflag.
 */
package com.privaria.erp.activity.work.clientManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.MyApplyAdapter2;
import com.privaria.erp.base.BaseActivity;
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

/**
 * Holds the bound views plus the list, paging, tab and edit-mode state that the click handlers,
 * the search handler and the two request callbacks share.
 */
public class MyDepartmentCustomerActivity extends BaseActivity {


    /**
     * ButterKnife fills these fields in initView's bind call, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.xrecyclerview)
    XRecyclerView mRecyclerView;
    /**
     * Each tab is a clickable LinearLayout with an icon and a label. GetDepartCustomersCount
     * overwrites the label text with the tab's count.
     */
    @BindView(R.id.tv_suoyoukehu)
    TextView tvSuoyoukehu;
    @BindView(R.id.iv_suoyou)
    ImageView ivSuoyou;
    @BindView(R.id.suoyoukehu)
    LinearLayout suoyoukehu;
    @BindView(R.id.tv_qiandankehu)
    TextView tvQiandankehu;
    @BindView(R.id.iv_qiandan)
    ImageView ivQiandan;
    @BindView(R.id.yiqiandan)
    LinearLayout yiqiandan;
    @BindView(R.id.iv_jijiangdaoqi)
    ImageView ivJijiangdaoqi;
    @BindView(R.id.tv_jijiangdaoqi)
    TextView tvJijiangdaoqi;
    @BindView(R.id.jijiangdaoqi)
    LinearLayout jijiangdaoqi;
    @BindView(R.id.bottomLine)
    View bottomLine;
    /**
     * The transfer button in the bottom bar. The bar and the line above it are only made visible
     * while edit mode is on.
     */
    @BindView(R.id.zhuanyi)
    TextView zhuanyi;
    @BindView(R.id.BottomLL)
    LinearLayout BottomLL;
    @BindView(R.id.searchContent)
    AutoCompleteTextView searchContent;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.linear_suoypu)
    LinearLayout linearSuoypu;
    @BindView(R.id.popll)
    LinearLayout popll;
    @BindView(R.id.progress1)
    ProgressActivity progress1;
    /**
     * Select-all toggle in the bottom bar. Its icon, text and colour flip together with
     * chooseflag.
     */
    @BindView(R.id.quanxuan)
    TextView quanxuan;

    private View parentView;
    private MyApplyAdapter2 mAdapter;
    /**
     * Row data behind the adapter. Its indices match the keys written into MyApplyAdapter2's
     * visibility and selection maps. A first-page load replaces the list object, while load-more
     * appends to it.
     */
    private ArrayList<MyCompanyVisit.MyCompanyVisitList.MyVisitList> listData;
    /**
     * Looked up with the same id as the bound progress field, so both refer to one view.
     */
    private ProgressActivity progressActivity;

    /**
     * showData reads this after each first-page and load-more response to decide whether the
     * rebuilt rows show checkboxes.
     */
    private boolean editflag = false; //编辑状态标识	false 表示还没有点编辑 true为点了编辑
    /**
     * Only the quanxuan click changes this, so a select-all carries over to pages loaded later
     * while edit mode is on.
     */
    private boolean chooseflag = false; //全选状态标识	false 表示未全选 true为已全选

    //AutoCompleteTextView自动补齐
    private AutoCompleteAdapter5 adapter;
    /**
     * Every submitted keyword is appended here without a duplicate check, and the whole list is
     * written to bufferStore on each search.
     */
    private List<String> saveList = new ArrayList<>();//用来保存关键字
    private List<String> getList = new ArrayList<>();
    /**
     * Keywords persist in this named file between sessions and feed the autocomplete suggestions.
     */
    private BufferStore<String> bufferStore = new BufferStore<>("MyDepartmentCustomer.txt");

    /**
     * One-based page number sent as page_index. A refresh, a tab change or a search resets it to
     * 1, and load-more increments it before the request.
     */
    private int pageIndex = 1;
    /**
     * A page returning fewer rows than this is taken as the last one. For example, 13 rows < 20
     * turns load-more off, while exactly 20 keeps it on.
     */
    private int pageSize = 20;

    private String user_id;
    private MyCompanyVisit myCompanyVisit;
    /**
     * Current tab, sent as customer_type: "1" all customers, "2" signed, "3" about to expire. It
     * also decides how showData sets the checkbox maps.
     */
    private String customer_type = "1";
    /**
     * Read from shared preferences in initData. The value "0" hides the edit button.
     */
    private String move = "";
    /**
     * Built by the transfer click as "id-name," pairs. The trailing comma is cut before the string
     * is passed on.
     */
    private String selectedCustomers = "";

    InputMethodManager manager;

    /**
     * Reads user_id and move from shared preferences, registers this activity as the click
     * listener for each control that processClick handles, and wires the search key on the input
     * box.
     */
    @Override
    protected void initData() {
        // Falls back to an empty string when no user id is stored, and that value is sent as is
        // with both requests.
        user_id = SharePrefUtil.getString(this, "user_id", "");
        move = SharePrefUtil.getString(this,"move","");
        listData = new ArrayList<>();

        if("0".equals(move)){
            btnRight.setVisibility(View.GONE);
        }else{
            btnRight.setVisibility(View.VISIBLE);
        }

            btnLeft.setOnClickListener(this);
            btnRight.setOnClickListener(this);
            btnSearch.setOnClickListener(this);
            suoyoukehu.setOnClickListener(this);
            yiqiandan.setOnClickListener(this);
            jijiangdaoqi.setOnClickListener(this);
            zhuanyi.setOnClickListener(this);
            quanxuan.setOnClickListener(this);
        searchContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);  //设置输入法回车类型为搜索
        searchContent.setInputType(InputType.TYPE_CLASS_TEXT);  //输入的是文本
        // Runs a search when the keyboard's search action or the Enter key fires. The keyword is
        // picked up by both requests, which read the box text at send time.
        searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // An IME action arrives with a null event, while a hardware Enter arrives as a key
                // event, so both forms are accepted here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The keyboard is hidden on both the key-down and key-up of Enter, not just on
                    // the event that triggers the search.
                    View view = getWindow().peekDecorView();  //隐藏输入法
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // Enter produces a down and an up event. Acting only on the up (or on a null
                    // IME event) gives one search per press, and the down still returns true so it
                    // is consumed.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        // Blank or whitespace-only input shows a toast and sends nothing.
                        if (TextUtils.isEmpty(searchContent.getText().toString().trim())) {
                            showToast("请输入搜索内容!");
                            return true;
                        }
                        // The keyword is saved before the requests are sent, so it is kept even if
                        // the requests fail.
                        saveSearch();
                        // 刷新列表下来都是第一页
                        pageIndex = 1;

                        // Load-more may have been switched off by an earlier short last page, so
                        // it is switched back on for the new result set.
                        mRecyclerView.setLoadingMoreEnabled(true);
                        mRecyclerView.setLoadingMore();
                        // Counts and list are fetched together so the tab labels match the
                        // filtered list.
                        GetDepartCustomersCount();
                        showData(false, customer_type);

                        LogUtils.d("search");
                        return true;
                    }
                    return true;
                }
                // Returning false leaves any other editor action to the default handling.
                return false;
            }
        });
    }

    /**
     * Runs on every return to this screen, including coming back from the transfer screen. It
     * leaves edit mode, reloads counts, suggestions and the current tab's list, and installs the
     * refresh and load-more listener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 默认显示编辑按钮
        editflag = false;
        btnRight.setText("编辑");
        BottomLL.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);

        GetDepartCustomersCount();
        initAutoComplete();
        showData(false, customer_type);
        // A new listener is set on each resume and replaces the previous one. Refresh starts again
        // at page 1, and load-more asks for the next page and appends it.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                showData(false, customer_type);
            }
            @Override
            public void onLoadMore() {
                // The page number advances before the request. For example, after the first page
                // pageIndex becomes 2 and page 2 is requested with loadMore true.
                pageIndex++;
                showData(true, customer_type);
            }
        });
    }


    /**
     * Inflates and binds the layout, then sets up the title bar and a vertical list with its
     * refresh and load-more styles. The edit bar starts hidden.
     */
    @Override
    protected void initView() {
        parentView = getLayoutInflater().inflate(R.layout.activity_work_benbumen, null);
        setContentView(parentView);
        ButterKnife.bind(this);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("本部门客户");
        btnRight.setText("编辑");

        BottomLL.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

    }


    /**
     * Handles back, edit toggle, the three tabs, transfer and select-all. The tab cases reset
     * paging and refetch, and the edit cases rewrite MyApplyAdapter2's static maps for each loaded
     * index and then redraw.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // Leaving edit mode hides every checkbox (visibility 0) and clears every
                // selection, so a later transfer starts from nothing selected.
                if (editflag) { // true 表示正在编辑，点击后取消编辑
                    for (int i = 0; i < listData.size(); i++) {
                        MyApplyAdapter2.getIsvisibleMap().put(i, 0);
                        MyApplyAdapter2.getIsSelectedMap().put(i, false);
                    }
                    mAdapter.notifyDatasetChanged();
                    btnRight.setText("编辑");
                    BottomLL.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.GONE);
                    editflag = false;
                } else { // false 进入编辑
                    btnRight.setText("取消");
                    //显示选择框
                    for (int i = 0; i < listData.size(); i++) {
                        MyApplyAdapter2.getIsvisibleMap().put(i, 1);
                    }
                    mAdapter.notifyDatasetChanged();
                    BottomLL.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.VISIBLE);
                    editflag = true;
                }
                break;
            // All-customers tab: highlights its icon and label, shows the edit button, switches
            // customer_type to "1", restarts at page 1 and leaves edit mode.
            case R.id.suoyoukehu:
                btnRight.setVisibility(View.VISIBLE);
                ivSuoyou.setBackgroundResource(R.mipmap.ic_suoyoukehu_big);
                ivQiandan.setBackgroundResource(R.mipmap.ic_qiandankehu_small);
                ivJijiangdaoqi.setBackgroundResource(R.mipmap.ic_jijiangdaoqi_small);
                tvSuoyoukehu.setTextColor(Color.parseColor("#1775ef"));
                tvQiandankehu.setTextColor(Color.parseColor("#232323"));
                tvJijiangdaoqi.setTextColor(Color.parseColor("#232323"));
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                // Counts are refetched on each tab switch because they depend on the current
                // search text rather than on the tab.
                GetDepartCustomersCount();
                customer_type = "1";
                pageIndex = 1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                showData(false, customer_type);
                BottomLL.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);
                btnRight.setText("编辑");
                editflag = false;
                break;
            // Signed tab: hides the edit button and switches to type "2". For types 2 and 3,
            // showData sets visibility 0 and selection false for each row it loads, whatever
            // editflag holds.
            case R.id.yiqiandan:
                btnRight.setVisibility(View.GONE);
                ivSuoyou.setBackgroundResource(R.mipmap.ic_suoyoukehu_small);
                ivQiandan.setBackgroundResource(R.mipmap.ic_qiandankehu_big);
                ivJijiangdaoqi.setBackgroundResource(R.mipmap.ic_jijiangdaoqi_small);
                tvSuoyoukehu.setTextColor(Color.parseColor("#232323"));
                tvQiandankehu.setTextColor(Color.parseColor("#1775ef"));
                tvJijiangdaoqi.setTextColor(Color.parseColor("#232323"));
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                GetDepartCustomersCount();
                customer_type = "2";
                pageIndex = 1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                showData(false, customer_type);
                BottomLL.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);
                btnRight.setText("编辑");
                editflag = true;
                break;
            // Expiring tab: same steps as the signed tab with customer_type "3".
            case R.id.jijiangdaoqi:
                btnRight.setVisibility(View.GONE);
                ivSuoyou.setBackgroundResource(R.mipmap.ic_suoyoukehu_small);
                ivQiandan.setBackgroundResource(R.mipmap.ic_qiandankehu_small);
                ivJijiangdaoqi.setBackgroundResource(R.mipmap.ic_jijiangdaoqi_big);
                tvSuoyoukehu.setTextColor(Color.parseColor("#232323"));
                tvQiandankehu.setTextColor(Color.parseColor("#232323"));
                tvJijiangdaoqi.setTextColor(Color.parseColor("#1775ef"));
                if (listData == null) {
                    listData = new ArrayList<>();
                }

                GetDepartCustomersCount();
                customer_type = "3";
                pageIndex = 1;
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                showData(false, customer_type);
                BottomLL.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);
                btnRight.setText("编辑");
                editflag = true;
                break;
            // Collects the checked rows into one string and opens DepartInUserListActivity with
            // it. When nothing is checked, a toast is shown instead.
            case R.id.zhuanyi:
                if (listData == null) {
                    listData = new ArrayList<>();
                } else {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < listData.size(); i++) {
                        // Each checked row adds "company_id-emp_name,". For example, checked rows
                        // with ids 5 and 9 give "5-A,9-B,", and the last character is then cut to
                        // "5-A,9-B".
                        if (MyApplyAdapter2.getIsSelectedMap().get(i)) {  // 拼接选中客户的id和名称，传给下一个activity
                            buffer.append(listData.get(i).company_id);
                            buffer.append("-");
                            buffer.append(listData.get(i).emp_name);
                            buffer.append(",");
                            LogUtils.d(listData.get(i).company_id + ";" + listData.get(i).company_name);
                        }
                    }
                    selectedCustomers = buffer.toString();
                    // An empty buffer means no row was checked, so no screen is opened.
                    if (selectedCustomers.length() > 0) {
                        Intent intent = new Intent(MyDepartmentCustomerActivity.this, DepartInUserListActivity.class);
                        intent.putExtra("customer_id", selectedCustomers.substring(0, selectedCustomers.length() - 1));
                        startActivity(intent);
                    } else {
                        showToast("客户不能为空");
                        return;
                    }

                }
                break;
            // Toggles select-all for every loaded index while keeping checkboxes shown. Because
            // chooseflag persists, showData applies the same choice to rows loaded afterwards.
            case R.id.quanxuan:
                if (chooseflag) {
                    chooseflag = false;
                    Drawable drawable = getResources().getDrawable(R.mipmap.checkall);
                    // setCompoundDrawables draws a drawable at its bounds, so the bounds are set
                    // to the drawable's minimum size or it would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    quanxuan.setCompoundDrawables(null, drawable, null, null);
                    quanxuan.setText("全选");
                    quanxuan.setTextColor(ContextCompat.getColor(this, R.color.text_color));
                    for (int i = 0; i < listData.size(); i++) {
                        MyApplyAdapter2.getIsvisibleMap().put(i, 1);
                        MyApplyAdapter2.getIsSelectedMap().put(i, false);
                    }
                    mAdapter.notifyDatasetChanged();
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.all_choose);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    quanxuan.setCompoundDrawables(null, drawable, null, null);
                    quanxuan.setText("取消");
                    quanxuan.setTextColor(ContextCompat.getColor(this, R.color.success_stroke_color));
                    //选中全部
                    for (int i = 0; i < listData.size(); i++) {
                        MyApplyAdapter2.getIsvisibleMap().put(i, 1);
                        MyApplyAdapter2.getIsSelectedMap().put(i, true);
                    }
                    mAdapter.notifyDatasetChanged();
                    chooseflag = true;
                }
                break;
        }
    }

    /**
     * 保存搜索
     */
    private void saveSearch() {
        String searchValue = searchContent.getText().toString();
        saveList.add(searchValue);
        bufferStore.write(saveList, 10);  //将list集合写入文件
    }

    //获取部门客户数量
    private void GetDepartCustomersCount() {
        OkHttpUtils.post()
                .url("https://api.example/CustomerApp.asmx/GetDepartCustomersCount")
                .addParams("user_id", user_id)
                .addParams("key_word_select", "")
                .addParams("key_word_search", searchContent.getText().toString() == null ?
                        "" : searchContent.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("获取本部门客户数量失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取本部门客户数量" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                // getString turns the nested value into text, which is parsed
                                // again, so this works whether result arrives as an object or as a
                                // JSON-encoded string.
                                JSONObject countResult = new JSONObject(jsonObject.getString("result"));
                                tvSuoyoukehu.setText("所有客户:" + countResult.getString("depart_all_count"));
                                tvQiandankehu.setText("已签单:" + countResult.getString("depart_signed_count"));
                                tvJijiangdaoqi.setText("即将到期:" + countResult.getString("depart_annotate_count"));
                            }
                        } catch (Exception e) {
                            LogUtils.d("获取本部门客户数量" + response);
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取本部门客户列表
    public void showData(final boolean loadMore, final String customer_type) {
        // cancleLoading2 is called in each callback path to end what this starts.
        showLoading2();
        OkHttpUtils.post()
                .url("https://api.example/CustomerApp.asmx/GetDepartCustomersAll")
                .addParams("user_id", user_id)
                .addParams("key_word_select", "")
                .addParams("key_word_search", searchContent.getText().toString() == null ?
                        "" : searchContent.getText().toString())
                .addParams("page_index", String.valueOf(pageIndex))
                .addParams("customer_type", customer_type)  //1所有客户 2已签单客户 3即将到期客户
                .build()
                .execute(new StringCallback() {
                    // On a network error, a first-page request empties the list, while a load-more
                    // request turns further loading off. Both end the list's spinners through
                    // lvSet.
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("result-4.20获取失败我的客户列表=" + call.toString());
                        cancleLoading2();
                        if (!loadMore) {
                            listData.clear();
                        }
                        lvSet();
                        if (loadMore) {
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.noMoreLoading(1);
                        } else {
                            if (listData == null) {
                                listData = new ArrayList<>();
                                mAdapter = new MyApplyAdapter2(MyDepartmentCustomerActivity.this, listData, customer_type);
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            mRecyclerView.noMoreLoading(1);
                        }
                        if (mAdapter != null) {
                            mAdapter.notifyDatasetChanged();
                        }
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("result-4.20我的客户列表=" + s);
                        // Branches on the response code: "200" holds rows, "201" and any other
                        // code give no rows, and a parse failure is handled like the other codes.
                        try {
                            cancleLoading2();
                            JSONObject jsonObject = new JSONObject(s);
                            if ("200".equals(jsonObject.getString("code"))) {
                                // The whole response is mapped onto MyCompanyVisit, and the rows
                                // are read from result.resultlist.
                                myCompanyVisit = QLParser.parse(s, MyCompanyVisit.class);

                                // A first-page load replaces listData with the parsed list, or
                                // with an empty list when none is returned. A load-more instead
                                // appends to the existing list.
                                if (!loadMore) {
                                    listData.clear();
                                    //获取普通列表数据
                                    listData = myCompanyVisit.result.resultlist;
                                    if (listData == null) {
                                        listData = new ArrayList<>();
                                    }

                                    LogUtils.d("result-size=" + (listData == null ? 0 : listData.size()));
                                    // A fresh adapter is built on the new list for each first
                                    // page, so the item click listener below has to be attached
                                    // again.
                                    mAdapter = new MyApplyAdapter2(MyDepartmentCustomerActivity.this, listData, customer_type);

                                    // Checkbox state for the new rows follows the tab and edit
                                    // flags. In edit mode on type "1" the boxes show and are
                                    // checked or unchecked by chooseflag, otherwise they are
                                    // hidden and cleared.
                                    if (customer_type.equals("1")) {   //所有客户界面显示

                                        if (editflag) { //true 表示点了编辑
                                            if (chooseflag) { //全选
                                                for (int i = 0; i < listData.size(); i++) {
                                                    MyApplyAdapter2.getIsvisibleMap().put(i, 1);
                                                    MyApplyAdapter2.getIsSelectedMap().put(i, true);
                                                }
                                            } else {
                                                //显示选择框，不选中
                                                for (int i = 0; i < listData.size(); i++) {
                                                    MyApplyAdapter2.getIsvisibleMap().put(i, 1);
                                                    MyApplyAdapter2.getIsSelectedMap().put(i, false);
                                                }
                                            }
                                        } else {  //false 取消编辑
                                            for (int i = 0; i < listData.size(); i++) {
                                                MyApplyAdapter2.getIsvisibleMap().put(i, 0);
                                                MyApplyAdapter2.getIsSelectedMap().put(i, false);
                                            }
                                        }
                                    } else if (customer_type.equals("2") || customer_type.equals("3")) { //表示已签单和即将到期界面
                                        for (int i = 0; i < listData.size(); i++) {
                                            MyApplyAdapter2.getIsvisibleMap().put(i, 0);
                                            MyApplyAdapter2.getIsSelectedMap().put(i, false);
                                        }
                                    }
                                    // The adapter is attached only after the static maps are
                                    // filled, so its first bind sees the right state.
                                    mRecyclerView.setAdapter(mAdapter);
                                    lvSet();
                                    int size = listData == null ? 0 : listData.size();
                                    // Uses the page size to decide whether another page can exist.
                                    // For example, 20 returned rows keep load-more on, while 19 or
                                    // fewer end it.
                                    if (size < pageSize) {
                                        LogUtils.d("result-size1 =" + (listData == null ? 0 : listData.size()));
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        mRecyclerView.setLoadingMore();
                                    }
                                } else {

                                    // Load-more appends only when the page has rows, so a null
                                    // resultlist leaves the list unchanged.
                                    if (myCompanyVisit.result.resultlist != null) {
                                        listData.addAll(myCompanyVisit.result.resultlist);
                                    }
                                    // The flags are reapplied to every index from 0, earlier pages
                                    // included. In edit mode without select-all, this also clears
                                    // checks made on earlier rows.
                                    if (customer_type.equals("1")) {   //所有客户
                                        if (editflag) { //表示已经点了编辑
                                            if (chooseflag) {
                                                for (int i = 0; i < listData.size(); i++) {
                                                    MyApplyAdapter2.getIsvisibleMap().put(i, 1);
                                                    MyApplyAdapter2.getIsSelectedMap().put(i, true);
                                                }
                                            } else {
                                                //显示选择框，不选中
                                                for (int i = 0; i < listData.size(); i++) {
                                                    MyApplyAdapter2.getIsvisibleMap().put(i, 1);
                                                    MyApplyAdapter2.getIsSelectedMap().put(i, false);
                                                }
                                            }
                                        } else {  //表示当前的编辑是取消
                                            for (int i = 0; i < listData.size(); i++) {
                                                MyApplyAdapter2.getIsvisibleMap().put(i, 0);
                                                MyApplyAdapter2.getIsSelectedMap().put(i, false);
                                            }
                                        }
                                    } else if (customer_type.equals("2") || customer_type.equals("3")) {
                                        for (int i = 0; i < listData.size(); i++) {
                                            MyApplyAdapter2.getIsvisibleMap().put(i, 0);
                                            MyApplyAdapter2.getIsSelectedMap().put(i, false);
                                        }
                                    }
                                    lvSet();
                                    int size = listData.size();
                                    LogUtils.d("更多size==" + size + ";" + MyApplyAdapter2.getIsSelectedMap().size());
                                    // k counts only the newly returned page, not the total. For
                                    // example, pages of 20, 20 and 7 rows stop load-more after the
                                    // third request.
                                    int k = (myCompanyVisit.result.resultlist == null ? 0 : myCompanyVisit.result.resultlist.size());
                                    if (k < pageSize) {
                                        mRecyclerView.setLoadingMoreEnabled(false);
                                        mRecyclerView.noMoreLoading(0);
                                    } else {
                                        mRecyclerView.setLoadingMoreEnabled(true);
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                                mAdapter.notifyDataSetChanged();
                            } else if ("201".equals(jsonObject.getString("code"))) {
                                if (!loadMore) {
                                    listData.clear();
                                }
                                lvSet();
                                if (loadMore) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(0);
                                } else {
                                    // If no adapter exists yet, an empty one is created and
                                    // attached so the notify call below has a target.
                                    if (mAdapter == null) {
                                        listData = new ArrayList<>();
                                        mAdapter = new MyApplyAdapter2(MyDepartmentCustomerActivity.this, listData, customer_type);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(0);
                                }
                                mAdapter.notifyDatasetChanged();
                            } else {
                                // Any other code is handled like "201", except that it passes 2 to
                                // noMoreLoading.
                                if (!loadMore) {
                                    listData.clear();
                                }
                                lvSet();
                                if (loadMore) {
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                    mRecyclerView.noMoreLoading(2);
                                } else {
                                    if (mAdapter == null) {
                                        listData = new ArrayList<>();
                                        mAdapter = new MyApplyAdapter2(MyDepartmentCustomerActivity.this, listData, customer_type);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                    mRecyclerView.noMoreLoading(2);
                                }
                                mAdapter.notifyDatasetChanged();
                            }
                        } catch (Exception e) {
                            // A parse or mapping failure, including a missing result, takes the
                            // same path as an unknown code, so the list still ends up with an
                            // adapter.
                            e.printStackTrace();
                            cancleLoading2();
                            if (!loadMore) {
                                listData.clear();
                            }
                            lvSet();
                            if (loadMore) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                                mRecyclerView.noMoreLoading(2);
                            } else {
                                if (mAdapter == null) {
                                    listData = new ArrayList<>();
                                    mAdapter = new MyApplyAdapter2(MyDepartmentCustomerActivity.this, listData, customer_type);
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                                mRecyclerView.noMoreLoading(2);
                            }
                            if (mAdapter != null) {
                                mAdapter.notifyDatasetChanged();
                            }
                        }
                        // Attached after every response, because a first-page load replaces the
                        // adapter and the new one starts with no listener.
                        mAdapter.setOnItemClickLitener(new MyApplyAdapter2.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(MyDepartmentCustomerActivity.this, CustomerDetailActivity.class);
                                // The click position is shifted down by one before indexing
                                // listData, so position 1 opens the first loaded customer.
                                intent.putExtra("CustomerID", listData.get(position - 1).company_id);
                                startActivity(intent);
                            }
                        });
                    }
                });
    }

    /**
     * Loads stored keywords when the store reports a file and sets them as suggestions, passing 10
     * with them. Threshold 1 makes suggestions appear after one typed character.
     */
    private void initAutoComplete() {
        if (bufferStore.get() == null) {
            getList = null;
        } else {
            getList = bufferStore.read();
        }
        if (getList != null && !getList.equals("")) {
            adapter = new AutoCompleteAdapter5(this, getList, 10);
            searchContent.setAdapter(adapter);
            searchContent.setThreshold(1);
        }
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators. Each response path calls it
     * before deciding whether more pages can load.
     */
    private void lvSet() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

}
