/*
 * Shows outbound-stock statistics as a paged list, filtered by four category tabs, a branch picker
 * and a period picker. initView lays out the three lists. initData wires the clicks, fills the
 * period options and sends three POST requests: showData_quyu fills the branch picker and
 * branch_id, showData_fenlei fills the tab titles and asset_type, and showData fetches the per-tab
 * counts and one page of rows. Each filter change resets page_index to 1 and calls
 * showData(false), while the XRecyclerView's load-more calls showData(true) to append. branch_id,
 * date_type, asset_type and type_num are shared state that showData reads each time it builds a
 * request.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.annotation.TargetApi;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.ChukutongjiAdapter;
import com.privaria.erp.adapter.work.Mrzhou.StringAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.Chukuxinxi;
import com.privaria.erp.bean.work.MrZhou.Kucunxinxi;
import com.privaria.erp.bean.work.MrZhou.Wupinfenleixinxi;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.view.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/*
*
* 出库统计
*/
public class ChukutongjiActivity extends BaseActivity {

    /**
     * Page-level loading and error overlay, looked up by id in initView rather than bound. All
     * three requests drive it, so whichever reply arrives last decides whether content or an error
     * view is shown.
     */
    private ProgressActivity progressActivity;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;

    /**
     * Tab title labels are filled from category entries 1 to 4 by showData_fenlei. The *_num
     * labels beside them take their counts from outbound result entries 0 to 3.
     */
    @BindView(R.id.lipin)
    TextView lipin;
    @BindView(R.id.lipin_num)
    TextView lipinNum;
    @BindView(R.id.wuliaozhizuo)
    TextView wuliaozhizuo;
    @BindView(R.id.wuliaozhizuo_num)
    TextView wuliaozhizuoNum;
    @BindView(R.id.solid_zichan)
    TextView solidZichan;
    @BindView(R.id.solid_zichan_num)
    TextView solidZichanNum;
    @BindView(R.id.low_power)
    TextView lowPower;
    @BindView(R.id.low_power_num)
    TextView lowPowerNum;

    //分类选项卡
    @BindView(R.id.linear_lipin)
    LinearLayout linearLipin;
    @BindView(R.id.linear_wuliao)
    LinearLayout linearWuliao;
    @BindView(R.id.linear_solid)
    LinearLayout linearSolid;
    @BindView(R.id.linear_low)
    LinearLayout linearLow;

    /**
     * Underline markers under the tabs. processClick makes exactly one VISIBLE and the other three
     * INVISIBLE, so the row keeps its height.
     */
    @BindView(R.id.view_lipin)
    View viewLipin;
    @BindView(R.id.view_wuliao)
    View viewWuliao;
    @BindView(R.id.view_solid)
    View viewSolid;
    @BindView(R.id.view_low)
    View viewLow;

    /**
     * Main result list. Its LoadingListener drives pull-to-refresh, which loads page 1, and
     * load-more, which loads the next page.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;

    //机构查询参数
    private String selectcode = "31";
//--------------------------------------单位 的 popwindow---------------------------------------------
    private ArrayList<String> gongsilist;
    /**
     * Parsed branch reply, kept so the picker's click handler can map a clicked position back to
     * PropName and PropValue. gongsilist holds the same PropName values in the same order, which
     * is what makes that positional mapping hold.
     */
    private Kucunxinxi quyu;
    @BindView(R.id.recyclerView_jigou)
    RecyclerView recyclerViewJigou;
    @BindView(R.id.baoxiaogongsi)
    TextView baoxiaogongsi;
    //------------------------------------------日期 的 popwindow----------------------------------------
    private ArrayList<String> riqilist;
    @BindView(R.id.recyclerView_leibie)
    RecyclerView recyclerViewriqi;
    @BindView(R.id.riqi)
    TextView riqi;
    /**
     * Parsed category reply. It is null until showData_fenlei succeeds, and processClick ignores
     * tab taps while it is null. Its result list must hold at least five entries, because indexes
     * 1 to 4 are read.
     */
    private Wupinfenleixinxi fenleixinxi;
    /**
     * Index into the outbound reply's result list for the selected tab, 0 to 3. It is one less
     * than the category index used for asset_type: for example, the second tab uses category entry
     * 2 but outbound entry 1.
     */
    private int type_num = 0;
    /**
     * Last parsed outbound reply. Its result list must hold at least four entries, since showData
     * reads indexes 0 to 3 for the counts.
     */
    private Chukuxinxi chukuxinxi;
    private ChukutongjiAdapter mAdapter;
    /**
     * Rows shown in the main list. A first-page load replaces it, load-more appends to it, and the
     * item click handler indexes into it.
     */
    private ArrayList<Chukuxinxi.resultlist.AssetListBean> list;

    //popwindow的参数
    private String branch_id = "";//机构id
    private String date_type = "1";//日期选项  1本日 2本周 3本月 4本季度 5本年
    /**
     * Starts empty and is set to category entry 1's id once showData_fenlei succeeds. Tab taps
     * overwrite it afterwards.
     */
    private String asset_type = "";//物品分类id
    /**
     * Reset to 1 before every first-page request and raised by onLoadMore before each append
     * request. It is sent as a string.
     */
    private int page_index = 1;//请求页码
    /**
     * Never sent to the server. showData compares each reply's row count against it, so a page
     * with fewer than 20 rows is treated as the last one.
     */
    private int pageSize = 20;//每页请求数量

    /**
     * At most one picker panel is open at a time. Opening either panel through processClick clears
     * the other flag and hides the other panel.
     */
    private boolean jigouFlag = false;//第一个popwindow标志位
    private boolean riqiFlag = false;//第二个popwindow标志位
    /**
     * Panels toggled by the two headers: progress1 pairs with jigouFlag and progress2 with
     * riqiFlag.
     */
    @BindView(R.id.progress1)
    ProgressActivity progress1;
    @BindView(R.id.progress2)
    ProgressActivity progress2;
    @BindView(R.id.view_line)
    View view_line;

    @Override
    protected void initView() {
        // ButterKnife.bind must run after setContentView, since it looks up the @BindView ids in
        // the inflated layout. Every bound field is null until then.
        setContentView(R.layout.activity_chukutongji);
        ButterKnife.bind(this);
        // Each request calls showLoading on this overlay, so it must be set before any request
        // starts.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        //加载条
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("出库统计");

        /*
*初始化RecyclerView
*/
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //自定义分割线
        DividerItemDecoration divider = new DividerItemDecoration(this, layoutManager.getOrientation());
        mRecyclerView.addItemDecoration(divider);
        //设置RecyclerView的刷新图标样式
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Pull-to-refresh and load-more get separate spinner styles.
        mRecyclerView.setLaodingMoreProgressStyle(ProgressStyle.Pacman);
//--------------------------------第一个popwindow-----------------------------------
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        // Each RecyclerView gets its own LinearLayoutManager and divider, because a layout manager
        // can be attached to only one RecyclerView.
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        //自定义分割线
        recyclerViewJigou.setLayoutManager(layoutManager1);
        DividerItemDecoration divider1 = new DividerItemDecoration(this, layoutManager1.getOrientation());
        recyclerViewJigou.addItemDecoration(divider1);
//--------------------------------第二个popwindow-----------------------------------
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        //自定义分割线
        recyclerViewriqi.setLayoutManager(layoutManager2);
        DividerItemDecoration divider2 = new DividerItemDecoration(this, layoutManager2.getOrientation());
        recyclerViewriqi.addItemDecoration(divider2);
    }



    /**
     * Registers the activity as click listener for the back button, the tabs and both headers, and
     * processClick switches on their ids. It then sets up the period picker, attaches the refresh
     * listener and starts the three initial requests. Nothing here waits for showData_quyu or
     * showData_fenlei to finish before showData(false) is built, so that first request carries
     * whatever branch_id and asset_type hold at that moment, initially empty strings.
     */
    @TargetApi(17)
    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        linearLipin.setOnClickListener(this);
        linearWuliao.setOnClickListener(this);
        linearSolid.setOnClickListener(this);
        linearLow.setOnClickListener(this);
        baoxiaogongsi.setOnClickListener(this);
        riqi.setOnClickListener(this);

//list集合，放置日期的内容
        riqilist = new ArrayList<>();

        // Order matters here: position p in this list is sent as date_type p + 1, matching the
        // codes listed on the date_type field.
        riqilist.add("本日");
        riqilist.add("本周");
        riqilist.add("本月");
        riqilist.add("本季度");
        riqilist.add("本年");

        // 适配器
        final StringAdapter riqiAdapter = new StringAdapter(this, riqilist);
        recyclerViewriqi.setAdapter(riqiAdapter);
        // The label starts at the first option, in step with date_type's initial value "1".
        riqi.setText(riqilist.get(0));
        //        点击
        riqiAdapter.setOnItemClickLitener(new StringAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                riqi.setText(riqilist.get(position));
                // Example: tapping the fourth option (position 3) sends date_type "4".
                date_type = String.valueOf(position + 1);
                page_index = 1;
                // A new period restarts paging from page 1 and replaces the list instead of
                // appending to it.
                showData(false);
                // 隐藏popwindow

                riqiFlag = false;
                jigouFlag = false;
                progress2.setVisibility(View.GONE);
                // Picking a period makes view_line visible; no other path in this class changes
                // it.
                view_line.setVisibility(View.VISIBLE);
            }
        });

        /**
         * 刷新或加载更多
         */
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 and re-enables load-more, which an earlier short
                // page may have turned off.
                page_index = 1;
                showData(false);
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();

            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request is built, so showData(true) asks
                // for the next page. For example, after page 1 the first load-more requests page
                // 2.
                page_index++;
                //刷新方法
                showData(true);

            }
        });
        // The three requests run independently. Each calls showLoading on the shared overlay, and
        // each reply switches it to content or to an error view.
        showData_quyu(selectcode);
        showData_fenlei();
        page_index = 1;
        showData(false);
        // Load-more starts enabled, and showData turns it off again if the first page comes back
        // short.
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingMore();
    }

    @Override
    protected void processClick(View v) {
        // Tab cases pick the category id and the matching outbound index, move the underline, and
        // reload from page 1. Header cases only toggle the picker panels and send no request.
        switch (v.getId()) {
            case R.id.linear_lipin://礼品
                // Tab taps do nothing until the category reply has been parsed, because asset_type
                // comes from it.
                if (fenleixinxi == null) break;
                // The first tab uses category entry 1 but outbound entry 0. Category entry 0 is
                // not read by any tab.
                asset_type = fenleixinxi.result.get(1).AssetAID;
                type_num = 0;
                viewLipin.setVisibility(View.VISIBLE);
                viewWuliao.setVisibility(View.INVISIBLE);
                viewSolid.setVisibility(View.INVISIBLE);
                viewLow.setVisibility(View.INVISIBLE);
                page_index = 1;
                showData(false);
                // Load-more is re-enabled, since the new filter may have more pages than the
                // previous one had.
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                break;
            case R.id.linear_wuliao://物料制作
                if (fenleixinxi == null) break;
                type_num = 1;
                // Example: the second tab sends category entry 2's AssetAID and then reads
                // outbound entry 1 for its rows.
                asset_type = fenleixinxi.result.get(2).AssetAID;
                viewLipin.setVisibility(View.INVISIBLE);
                viewWuliao.setVisibility(View.VISIBLE);
                viewSolid.setVisibility(View.INVISIBLE);
                viewLow.setVisibility(View.INVISIBLE);
                page_index = 1;
                showData(false);
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                break;
            case R.id.linear_solid://固定资产
                if (fenleixinxi == null) break;
                type_num = 2;
                asset_type = fenleixinxi.result.get(3).AssetAID;
                viewLipin.setVisibility(View.INVISIBLE);
                viewWuliao.setVisibility(View.INVISIBLE);
                viewSolid.setVisibility(View.VISIBLE);
                viewLow.setVisibility(View.INVISIBLE);
                page_index = 1;
                showData(false);
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();

                break;
            case R.id.linear_low://低值易耗及其他
                if (fenleixinxi == null) break;
                type_num = 3;
                asset_type = fenleixinxi.result.get(4).AssetAID;
                viewLipin.setVisibility(View.INVISIBLE);
                viewWuliao.setVisibility(View.INVISIBLE);
                viewSolid.setVisibility(View.INVISIBLE);
                viewLow.setVisibility(View.VISIBLE);
                page_index = 1;
                showData(false);
                mRecyclerView.setLoadingMoreEnabled(true);
                mRecyclerView.setLoadingMore();
                break;
            case R.id.btn_left://返回
                finish();
                break;
            case R.id.baoxiaogongsi://报销公司
                // A tap on the branch header opens its panel when it is closed, closing the period
                // panel as well, and closes it when it is open. The flag is flipped afterwards to
                // record the new state.
                if (!jigouFlag) {
                    progress1.setVisibility(View.VISIBLE);
                    progress2.setVisibility(View.GONE);
                    riqiFlag = false;

                } else {
                    progress1.setVisibility(View.GONE);

                }
                jigouFlag = !jigouFlag;

                break;
            case R.id.riqi://日期
                // Mirrors the branch header logic for the period panel, with the roles of the two
                // flags and panels swapped.
                if (!riqiFlag) {
                    progress2.setVisibility(View.VISIBLE);
                    progress1.setVisibility(View.GONE);
                    jigouFlag = false;
                } else {
                    progress2.setVisibility(View.GONE);
                }
                riqiFlag = !riqiFlag;

                break;
            default:
                break;
        }
    }


    /**
     * Retry target for the branch request's error views; it resends the fixed selectcode.
     */
    private void initOptions() {
        showData_quyu(selectcode);
    }

    /**
     * Retry target for the category request's error views.
     */
    private void initOptions_fenlei() {
        showData_fenlei();
    }

    /**
     * Posts selectcode to the branch endpoint. On a code "200" reply it parses the result, fills
     * gongsilist with each PropName, preselects entry 0 and installs the picker adapter. Any other
     * code shows an empty-state view whose button does nothing. A network failure or a parse
     * exception shows an error view whose button retries through initOptions.
     */
    public void showData_quyu(String selectcode) {
        progressActivity.showLoading();
//查询经办单位
        OkHttpUtils.post()
                .url("https://api.example/EmpApp.asmx/GetBranch")
                .addParams("selectcode", selectcode)
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e) {
                                 LogUtils.d("区域信息获取失败");
                                 progressActivity.showError(ContextCompat.getDrawable(ChukutongjiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         // Retry to load data
                                         initOptions();
                                     }
                                 });
                             }

                             @Override
                             public void onResponse(String response) {
                                 LogUtils.d("区域信息" + response);
                                 try {
                                     JSONObject jsonObject = new JSONObject(response);
                                     // The code field is read as a string and compared with "200".
                                     // A reply without a code field throws JSONException and lands
                                     // in the catch below.
                                     if ("200".equals(jsonObject.getString("code"))) {
                                         quyu = QLParser.parse(response, Kucunxinxi.class);
                                         LogUtils.d("库存信息表" + quyu.result);
                                         //用来放汉字
                                         gongsilist = new ArrayList<>();
                                         for (int i = 0; i < quyu.result.size(); i++) {
                                             gongsilist.add(quyu.result.get(i).PropName);
                                         }
                                         // Entry 0 becomes the default branch, so an empty or
                                         // missing result throws here and ends in the catch's
                                         // error view.
                                         baoxiaogongsi.setText(quyu.result.get(0).PropName);
                                         // The label shows PropName, while branch_id holds
                                         // PropValue, which is what showData sends.
                                         branch_id = quyu.result.get(0).PropValue;
                                         //适配器委托
                                         final StringAdapter jigouAdapter = new StringAdapter(ChukutongjiActivity.this, gongsilist);
                                         recyclerViewJigou.setAdapter(jigouAdapter);
                                         //item点击事件
                                         jigouAdapter.setOnItemClickLitener(new StringAdapter.OnItemClickLitener() {
                                             @Override
                                             public void onItemClick(View view, int position) {
                                                 // The clicked position indexes quyu.result directly,
                                                 // which works because gongsilist was built from it
                                                 // in the same order.
                                                 baoxiaogongsi.setText(quyu.result.get(position).PropName);
                                                 branch_id = quyu.result.get(position).PropValue;
                                                 page_index = 1;
                                                 // Choosing a branch reloads from page 1, closes both
                                                 // panels and re-enables load-more.
                                                 showData(false);
                                                 //点击选条目之后 popwindow消失
                                                 riqiFlag = false;
                                                 jigouFlag = false;
                                                 progress1.setVisibility(View.GONE);
                                                 mRecyclerView.setLoadingMoreEnabled(true);
                                                 mRecyclerView.setLoadingMore();// 显示正在加载更多

                                             }
                                         });


                                         progressActivity.showContent();
                                     } else {
                                         // Non-200 replies show an empty-state view whose button
                                         // handler is empty, so this view offers no retry of its
                                         // own.
                                         progressActivity.showError2(ContextCompat.getDrawable(ChukutongjiActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 //点击重新加载无效 不处理任何逻辑

                                             }
                                         });
                                     }
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                     progressActivity.showError(ContextCompat.getDrawable(ChukutongjiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // Retry to load data
                                             initOptions();
                                         }
                                     });
                                 }
                             }

                         }

                );

    }

    /**
     * Posts to the category endpoint with no parameters. On a "200" reply it names the four tabs
     * from category entries 1 to 4 and sets asset_type to entry 1, matching type_num's initial
     * value 0, the first tab. Failures and parse errors show an error view that retries through
     * initOptions_fenlei.
     */
    public void showData_fenlei() {
        progressActivity.showLoading();

        OkHttpUtils.post()
                .url("https://api.example/EmpApp.asmx/GetAssetCategory")
                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e) {
                                 LogUtils.d("分类信息获取失败");
                                 progressActivity.showError(ContextCompat.getDrawable(ChukutongjiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         // Retry to load data
                                         initOptions_fenlei();
                                     }
                                 });
                             }

                             @Override
                             public void onResponse(String response) {
                                 LogUtils.d("选项信息" + response);
                                 try {
                                     JSONObject jsonObject = new JSONObject(response);
                                     if ("200".equals(jsonObject.getString("code"))) {
                                         fenleixinxi = QLParser.parse(response, Wupinfenleixinxi.class);
                                         lipin.setText(fenleixinxi.result.get(1).AssetAName);
                                         wuliaozhizuo.setText(fenleixinxi.result.get(2).AssetAName);
                                         solidZichan.setText(fenleixinxi.result.get(3).AssetAName);
                                         lowPower.setText(fenleixinxi.result.get(4).AssetAName);
                                         // Setting asset_type here does not start a reload; the
                                         // list picks it up only on the next showData call.
                                         asset_type = fenleixinxi.result.get(1).AssetAID;
                                         progressActivity.showContent();
                                     } else {
                                         progressActivity.showError2(ContextCompat.getDrawable(ChukutongjiActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 //点击重新加载无效 不处理任何逻辑

                                             }
                                         });
                                     }
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                     progressActivity.showError(ContextCompat.getDrawable(ChukutongjiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // Retry to load data
                                             initOptions_fenlei();
                                         }
                                     });
                                 }
                             }

                         }

                );

    }


    /**
     * Posts branch_id, page_index, date_type and asset_type to the outbound endpoint. isLoadMore
     * decides how the list is handled: false replaces list with the selected tab's rows and a new
     * adapter, true appends the rows and notifies the existing adapter. In both cases the four tab
     * counts are refreshed from outbound entries 0 to 3, and load-more stays enabled only when the
     * page came back full.
     */
    public void showData(final boolean isLoadMore) {
        progressActivity.showLoading();

        OkHttpUtils.post()
                .url("https://api.example/EmpApp.asmx/QueryAssetOutData")
                .addParams("branch_id", branch_id)
                .addParams("page_index", String.valueOf(page_index))//request页面
                .addParams("date_type", date_type)
                .addParams("asset_type", asset_type)

                .build()
                .execute(new StringCallback() {
                             @Override
                             public void onError(Call call, Exception e) {
                                 LogUtils.d("出库物品信息获取失败");
                                 // The retry button restarts from page 1, even when the failed
                                 // call was a load-more.
                                 progressActivity.showError(ContextCompat.getDrawable(ChukutongjiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {
                                         // Retry to load data
                                         page_index = 1;
                                         showData(false);
                                     }
                                 });
                                 // lvSet stops both spinners first, so neither keeps running after
                                 // a failed request.
                                 lvSet();
                                 if (isLoadMore) {
                                     mRecyclerView.setLoadingMoreEnabled(false);
                                     mRecyclerView.noMoreLoading(1);// 没有更多数据显示
                                 } else {
                                     // After a failed first-page load, an empty list and adapter
                                     // are installed only if none exists yet, so rows already on
                                     // screen stay in place.
                                     if (list == null) {
                                         list = new ArrayList<>();
                                         mAdapter = new ChukutongjiAdapter(ChukutongjiActivity.this,
                                                 list);
                                         // 为mRecyclerView添加适配器
                                         mRecyclerView.setAdapter(mAdapter);
                                     }
                                     mRecyclerView.noMoreLoading(1);
                                 }

                             }

                             @Override
                             public void onResponse(final String response) {

                                 LogUtils.d("出库物品列表信息" + response);
                                 try {
                                     JSONObject jsonobjec = new JSONObject(response);
                                     if ("200".equals(jsonobjec.getString("code"))) {
                                         chukuxinxi = QLParser.parse(response, Chukuxinxi.class);

                                         // The counts for all four tabs come from every reply,
                                         // whichever tab is selected, so the reply must carry at
                                         // least four result entries.
                                         lipinNum.setText(chukuxinxi.result.get(0).out_count);
                                         wuliaozhizuoNum.setText(chukuxinxi.result.get(1).out_count);
                                         solidZichanNum.setText(chukuxinxi.result.get(2).out_count);
                                         lowPowerNum.setText(chukuxinxi.result.get(3).out_count);

                                         if (!isLoadMore) {
                                             // The selected tab's rows are chosen by type_num. A
                                             // null asset_list is passed through as is and counted
                                             // as zero rows below.
                                             list = chukuxinxi.result.get(type_num).asset_list;
                                             mAdapter = new ChukutongjiAdapter(ChukutongjiActivity.this,
                                                     list);
                                             // 为mRecyclerView添加适配器
                                             mRecyclerView.setAdapter(mAdapter);
                                             lvSet();
                                             // Example: a first page of 20 rows keeps load-more
                                             // on, while 13 rows, or none, turns it off, because
                                             // fewer than pageSize rows means there is no next
                                             // page.
                                             int size = list == null ? 0 : list.size();
                                             if (size < pageSize) {// 当前页不足pageSize，没有下一页了
                                                 mRecyclerView.setLoadingMoreEnabled(false);
                                                 mRecyclerView.noMoreLoading(0);// 没有更多数据显示
                                             } else {
                                                 mRecyclerView.setLoadingMoreEnabled(true);
                                                 mRecyclerView.setLoadingMore();// 显示正在加载更多
                                             }
                                         } else {
                                             // A null page is skipped rather than added, and the
                                             // size check below counts it as zero rows.
                                             if (chukuxinxi.result.get(type_num).asset_list != null) {
                                                 list.addAll(chukuxinxi.result.get(type_num).asset_list);
                                             }
                                             lvSet();
                                             int size = chukuxinxi.result.get(type_num).asset_list == null ? 0 : chukuxinxi.result.get(type_num).asset_list.size();
                                             if (size < pageSize) {// 当前页不足pageSize，没有下一页了
                                                 mRecyclerView.setLoadingMoreEnabled(false);
                                                 mRecyclerView.noMoreLoading(0);// 没有更多数据显示
                                             } else {
                                                 mRecyclerView.setLoadingMoreEnabled(true);
                                             }

                                             // Only the load-more path notifies here; the
                                             // first-page path has already installed a new
                                             // adapter.
                                             mAdapter.notifyDataSetChanged();

                                         }

                                         // The click listener is set again after every successful
                                         // reply, since a first-page load replaces the adapter.
                                         mAdapter.setOnItemClickListener(new ChukutongjiAdapter.OnItemClickListener() {
                                             @Override
                                             public void onItemClick(View view, int postion) {
                                                 Intent intent = new Intent(ChukutongjiActivity.this, ChukuxiangqingActivity.class);
                                                 // The handler subtracts one from the reported
                                                 // position, so position 1 opens list.get(0). Its
                                                 // apply_id goes to ChukuxiangqingActivity as the
                                                 // "apply_id" extra.
                                                 intent.putExtra("apply_id", list.get(postion - 1).apply_id);
                                                 startActivity(intent);

                                             }
                                         });
                                         progressActivity.showContent();
                                     } else {
                                         // A non-200 reply ends both spinners, leaves the current
                                         // rows in place and shows the empty-state view, whose
                                         // button does nothing.
                                         lvSet();
                                         if (isLoadMore) {
                                             mRecyclerView.setLoadingMoreEnabled(false);
                                             mRecyclerView.noMoreLoading(2);// 没有更多数据显示
                                         } else {
                                             if (list == null) {
                                                 list = new ArrayList<>();
                                                 mAdapter = new ChukutongjiAdapter(ChukutongjiActivity.this,
                                                         list);
                                                 // 为mRecyclerView添加适配器
                                                 mRecyclerView.setAdapter(mAdapter);
                                             }
                                             mRecyclerView.noMoreLoading(2);
                                         }
                                         progressActivity.showError2(ContextCompat.getDrawable(ChukutongjiActivity.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 //点击重新加载无效 不处理任何逻辑

                                             }
                                         });
                                     }

                                 } catch (Exception e) {
                                     e.printStackTrace();
                                     // A parse failure, or a reply lacking the expected entries,
                                     // lands here. The retry button reloads from page 1.
                                     lvSet();
                                     progressActivity.showError(ContextCompat.getDrawable(ChukutongjiActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             page_index = 1;
                                             showData(false);

                                         }
                                     });
                                 }

                             }
                         }

                );
    }

    /**
     * Ends both the pull-to-refresh and the load-more animations. Each reply and failure path of
     * showData calls it, so the list is not left in a loading state.
     */
    private void lvSet() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }
}
