/*
 * Shows the people who received a bonus for one board date, with one ViewPager page and one
 * indicator dot per person, plus a paged wish-wall list and a wish-entry fragment for the person
 * on the current page. initView reads the intent extras, may mark the board read, reshapes
 * board_date and calls showData. A successful showData builds the pages, dots and entry fragment,
 * then loads wish-wall page 1 for the first person. GetPersonnelWish posts each reply to handler
 * one second later, and handler replaces or appends to the list depending on the loadMore field.
 * The scroll callbacks, page changes, fragment callbacks and handler share page_index, loadMore,
 * p_id, list and extraBonusBean, and most of them read extraBonusBean, so they need showData to
 * have succeeded first.
 */
package com.privaria.erp.activity.promotionandpunishment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.msg.HistoryBoardActivity;
import com.privaria.erp.adapter.promotionandpunishment.ExtraBonusFragmentAdapter;
import com.privaria.erp.adapter.promotionandpunishment.PromotionAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.promotandpunish.ExtraBonusBean;
import com.privaria.erp.bean.promotandpunish.WishWallBean;
import com.privaria.erp.fragment.promotionandpunish.ExtraBonusFragment;
import com.privaria.erp.fragment.promotionandpunish_1.EmotionMainFragment;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Implements two fragment callbacks: setPraise_1 from the per-person pages updates the praise
 * count, and setAddwish from the entry fragment reloads the wish wall after a wish is added.
 */
public class ExtraBonusActivity_1 extends BaseActivity implements ExtraBonusFragment.setPraise_1SelectedListener, EmotionMainFragment.setAddwishListener {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right2)
    ImageView btnRight2;
    @BindView(R.id.workviewpager)
    ViewPager workviewpager;
    @BindView(R.id.dot_layout)
    LinearLayout dotLayout;
    private SimpleDateFormat format;

    /**
     * Holds one page fragment per rewarded person, in result order; the ViewPager adapter is given
     * this same list.
     */
    private List<ExtraBonusFragment> fragmentList = new ArrayList<>();
    /**
     * Praise marks by page index, true where the person's haveZan is "1"; showData fills it
     * alongside fragmentList.
     */
    public ArrayList<Boolean> praise_flag = new ArrayList<>();
    /**
     * Board type sent to the board and read-mark calls and passed on to the history screen.
     */
    private String prop_value = "02";
    private ExtraBonusBean extraBonusBean;
    private String user_id;
    @BindView(R.id.prop_num)
    TextView prop_num;
    @BindView(R.id.good_num)
    TextView goodNum;
    @BindView(R.id.progress_all)
    ProgressActivity progress_all;
    /**
     * Rewarded people from the last successful showData; ViewPager page i and dot i both belong to
     * entry i.
     */
    ArrayList<ExtraBonusBean.ResultBean.ResultlistBean> resultlist;
    private String board_date;//Intent传入的日期
    @BindView(R.id.type_text)
    TextView type_text;
    @BindView(R.id.month_num)
    TextView monthNum;
    /**
     * True while the pending wish-wall request is a next-page load; handler appends instead of
     * replacing when it is set.
     */
    private boolean loadMore;
    private WishWallBean wishWallBean;
    private List<WishWallBean.ResultBean.ResultlistBean> list;
    private PromotionAdapter adapter;
    /**
     * 1-based wish-wall page sent to the server; it is set back to 1 whenever the person or list
     * is reloaded, and only onLoadMore raises it.
     */
    private int page_index = 1;
    /**
     * A reply with fewer items than this is taken as the last page.
     */
    private int pageSize = 20;
    /**
     * Total wish-wall items held in list after the last reply, compared with page_max to decide
     * whether more can load.
     */
    private int SumPage = 0;
    /**
     * Index of the page whose dot is currently enabled, so onPageSelected can switch that dot off.
     */
    private int perPosition;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.wish_wall)
    TextView wishWall;
    private InputMethodManager imm;
    // 声明一个EmotionMainFragment对象
    EmotionMainFragment emotionMainFragment;
    @BindView(R.id.Containers_1)
    RelativeLayout Containers_1;
    /**
     * Pid used by the handler's retry buttons when they reload the wish wall.
     */
    private String p_id;
    private boolean isOpen;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_promotion_1);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight2.setVisibility(View.VISIBLE);
        barTitle.setText("奖励通知");

        // ViewPager treats any limit below 1 as 1, so one neighbouring page on each side is still
        // kept.
        workviewpager.setOffscreenPageLimit(0);//默认左右预加载一页,大于0的话设置为这个数

        board_date = getIntent().getStringExtra("board_date");

        type_text.setText("人获得奖励");
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        user_id = SharePrefUtil.getString(ExtraBonusActivity_1.this, "user_id", "");
        // The read flag defaults to false, so an intent without it also marks the board read on
        // the server.
        if (!getIntent().getBooleanExtra("read", false)) {
            AddPersonnelBoardTip(prop_value);
            LogUtils.d("当前日期" + prop_value + user_id);
        }
        if (getIntent().getBooleanExtra("historyicon", false)) {//判断是否显示历史消息图标
            btnRight2.setVisibility(View.VISIBLE);
            btnRight2.setBackgroundResource(R.mipmap.historymessage);
            // In this branch board_date must contain at least one '-', or date[1] throws.
            String[] date = board_date.split("-");
            monthNum.setText(date[0] + "年" + date[1] + "月共");
        } else {
            // Without historyicon, board_date is shown as it is, then reshaped to its first four
            // characters, a '-', and the text from the sixth character up to but not including the
            // last. For example "AAAAxBBy" becomes "AAAA-" plus "BB". The value needs at least six
            // characters for the second substring.
            monthNum.setText(board_date + "共");
            board_date = board_date.substring(0, 4) + "-"
                    + board_date.substring(5, board_date.toString().length() - 1);
            LogUtils.d("晋升资料" + board_date);
            btnRight2.setVisibility(View.GONE);
        }

        LogUtils.d("当前日期" + board_date + user_id);
        // Starts the whole load chain; the pages, dots and wish wall all wait for this reply.
        showData(board_date, prop_value);

        //实例化输入法
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Pull-to-refresh and load-more both read the current page's Pid from extraBonusBean, so
        // they rely on showData having succeeded.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and turns load-more back on, since an earlier short
                // page may have switched it off.
                page_index = 1;
                loadMore = false;
                p_id = extraBonusBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid;
                GetPersonnelWish(false, p_id);
                recyclerview.setLoadingMoreEnabled(true);
                recyclerview.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // page_index is raised before the request goes out; only a refresh, a page change
                // or an added wish sets it back to 1.
                page_index++;
                loadMore = true;
                p_id = extraBonusBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid;
                GetPersonnelWish(true, p_id);
            }
        });

    }

    @Override
    protected void initData() {
        // Registers the activity as click listener for the title-bar buttons and the praise count;
        // processClick switches on these same ids.
        btnLeft.setOnClickListener(this);
        barTitle.setOnClickListener(this);
        btnRight2.setOnClickListener(this);
        goodNum.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                this.finish();
                break;
            case R.id.btn_right2:
                // Opens the history board for the same board type.
                Intent intent = new Intent(this, HistoryBoardActivity.class);
                intent.putExtra("prop_value", prop_value);
                startActivity(intent);
                break;
            case R.id.good_num:
                // Opens the praise list for the person on the current page; the name extra joins
                // that person's Name with the current title text, and type is fixed at "1".
                Intent intent1 = new Intent(this, PointPraiseActivity.class);
                intent1.putExtra("name", extraBonusBean.result.resultlist.get(workviewpager.getCurrentItem()).Name + barTitle.getText().toString());
                intent1.putExtra("Pid", extraBonusBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid);
                LogUtils.d("Pid=====" + extraBonusBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
        }
    }

    //初始化底部的点
    private void initDots(ArrayList<ExtraBonusBean.ResultBean.ResultlistBean> resultlist) {
        // Adds one 20×20 dot with a 15-pixel left margin per person, all disabled; the enabled
        // state marks the current page. The list must not be empty, because the first child is
        // enabled right after this loop.
        for (int i = 0; i < resultlist.size(); i++) {
            View view = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.leftMargin = 15;
            view.setEnabled(false);
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.dot_selector);
            dotLayout.addView(view);
        }
        //运行到这里 指定第一个点有颜色
        dotLayout.getChildAt(0).setEnabled(true);
        // The adapter is created only after showData has filled fragmentList.
        workviewpager.setAdapter(new ExtraBonusFragmentAdapter(getSupportFragmentManager(), (ArrayList<ExtraBonusFragment>) fragmentList));
        workviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the enabled state from the previously selected dot to the new one, resets
                // paging, loads wish-wall page 1 for the new person and builds a new entry
                // fragment for that person's Pid.
                dotLayout.getChildAt(perPosition).setEnabled(false);
                dotLayout.getChildAt(position).setEnabled(true);//将当前位置设置为有颜色
                perPosition = position;
                page_index = 1;
                loadMore = false;
                GetPersonnelWish(false, extraBonusBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid);
                initEmotionMainFragment();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initEmotionMainFragment() {

        // Builds a fresh entry fragment for the current page's Pid with type "1" and places it in
        // R.id.Containers, bound to Containers_1 as its content view.
        Bundle bundle = new Bundle();
        bundle.putString("p_id", extraBonusBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid);
        bundle.putString("type", "1");
        //绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        //不隐藏控件
        bundle.putBoolean("hide bar's editText and btn", false);
        //替换fragment
        //创建修改实例
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        emotionMainFragment.bindToContentView(Containers_1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.Containers, emotionMainFragment);
        // Each call adds a back-stack entry, but onBackPressed finishes the activity directly, so
        // the back key never pops these entries.
        transaction.addToBackStack(null);
        //提交修改
        transaction.commit();

    }

    //获得奖励的人员数据
    public void showData(String board_date, String prop_value) {
        // Posts board_date, prop_value and user_id. Reply code "200" builds the screen, "201"
        // shows an empty view whose button closes the activity. Any other code, a parse failure or
        // a network error shows a retry view that calls showData again with the same arguments.
        progress_all.showLoading();
        OkHttpUtils.post().url("https://api.example/CommonApp.asmx/GetPersonnelJL")
                .addParams("board_date", board_date)
                .addParams("prop_value", prop_value)
                .addParams("user_id", user_id)
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("奖励资料获取失败");
                        progress_all.showError(ContextCompat.getDrawable(ExtraBonusActivity_1.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showData(board_date, prop_value);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("奖励资料" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.getString("code"))) {
                                extraBonusBean = QLParser.parse(response, ExtraBonusBean.class);

                                // Shows the number of rewarded people.
                                prop_num.setText(extraBonusBean.result.resultlist.size() + "");

                                //绑定新数据
                                // resultlist is the bean's own list, not a copy; the cast needs the
                                // parser to have produced an ArrayList.
                                resultlist = (ArrayList<ExtraBonusBean.ResultBean.ResultlistBean>) extraBonusBean.result.resultlist;
                                //准备数据
                                for (int i = 0; i < Integer.parseInt(extraBonusBean.result.page_max); i++) {
                                    // The loop runs up to page_max parsed as an integer, so
                                    // resultlist must hold at least that many entries.
                                    // praise_flag.add(i, …) inserts at index i, which fills
                                    // indices 0, 1, 2 in order on a first load.
                                    ExtraBonusFragment fragment = ExtraBonusFragment.newInstance(resultlist.get(i), i);
                                    fragmentList.add(fragment);
                                    // 添加 是否点过赞的标记
                                    if (resultlist.get(i).haveZan.equals("1") == true) {
                                        praise_flag.add(i, true);
                                    } else {
                                        praise_flag.add(i, false);
                                    }
                                }

                                // goodNum shows the first person's user_name text and is hidden
                                // when that text is empty; setPraise_1 later replaces it per page.
                                if (!extraBonusBean.result.resultlist.get(0).user_name.equals("")) {

                                    goodNum.setVisibility(View.VISIBLE);
                                    goodNum.setText(extraBonusBean.result.resultlist.get(0).user_name);
                                } else {
                                    goodNum.setVisibility(View.GONE);
                                }

                                // A single person gets no dot row, since there is nothing to page
                                // through.
                                if (resultlist.size() > 1) {
                                    dotLayout.setVisibility(View.VISIBLE);
                                } else {
                                    dotLayout.setVisibility(View.GONE);
                                }
                                //初始化底部圆点
                                initDots(resultlist);
                                initEmotionMainFragment();
                                // Wish-wall paging is reset before the first person's list is
                                // requested.
                                page_index = 1;
                                loadMore = false;
                                GetPersonnelWish(false, extraBonusBean.result.resultlist.get(0).Pid);
                                progress_all.showContent();
                            } else if ("201".equals(jsonObject.getString("code"))) {
                                progress_all.showError1(ContextCompat.getDrawable(ExtraBonusActivity_1.this, R.mipmap.icon_150), "暂无动态信息", "暂无动态信息!", "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });
                            } else {
                                progress_all.showError(ContextCompat.getDrawable(ExtraBonusActivity_1.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showData(board_date, prop_value);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception while parsing or building the pages, including an
                            // index past the end of resultlist, lands here and shows the retry
                            // view.
                            progress_all.showError(ContextCompat.getDrawable(ExtraBonusActivity_1.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showData(board_date, prop_value);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void setPraise_1(String pid, String praiseNum) {
        LogUtils.d("p_id_1" + pid);
        if (!praiseNum.equals("")) {
            goodNum.setVisibility(View.VISIBLE);
            goodNum.setText(praiseNum);
        } else {
            goodNum.setVisibility(View.GONE);
        }
        p_id = pid;
    }


    /**
     * super is not called, so fragment back-stack entries are not popped first.
     */
    @Override
    public void onBackPressed() {
//        无论是否显示emotionMainFragment，都将该	activity销毁
        finish();
    }

    //消息已读
    public void AddPersonnelBoardTip(String prop_value) {
        // Tells the server that user_id has read this board type. The reply only produces a log
        // line, or a toast on a non-"200" code or a network error, and nothing on the screen
        // depends on it.
        OkHttpUtils.post().url("https://api.example/CommonApp.asmx/AddPersonnelBoardTip")
                .addParams("prop_value", prop_value)
                .addParams("user_id", user_id)
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("是否已读奖励资料获取失败");
                        showToast("网络异常，请求失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("是否已读奖励资料" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if (("200").equals(jsonObject.getString("code"))) {
                                LogUtils.d("获取是否已读奖励资料成功");
                            } else {
                                LogUtils.d("是否已读奖励资料获取失败");
                                showToast("网络异常，请求失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //获取祝福墙列表信息
    Handler handler = new Handler() {
        // The Handler is built without a Looper, so it runs on the thread that created the
        // activity; what 0 means the request failed, and what 1 carries the raw reply string.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtils.d("获取祝福墙列表失败");
                    // Failure view whose retry button reloads page 1 for the p_id field.
                    progress.showError(ContextCompat.getDrawable(ExtraBonusActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            page_index = 1;
                            GetPersonnelWish(false, p_id);
                        }
                    });
                    lvSet();
                    // The spinners are ended either way; on a first load with no list yet, an
                    // empty adapter is installed so the RecyclerView has one.
                    if (loadMore) {
                        recyclerview.setLoadingMoreEnabled(false);
                        recyclerview.noMoreLoading(1);
                    } else {
                        if (list == null) {
                            list = new ArrayList<>();
                            adapter = new PromotionAdapter(ExtraBonusActivity_1.this, list);
                            recyclerview.setAdapter(adapter);
                        }
                        recyclerview.noMoreLoading(1);
                    }
                    break;
                case 1:
                    try {
                        // Code "200" fills the list, "201" shows an empty wish wall with a zero
                        // count, and anything else shows the retry view.
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        if (("200").equals(jsonObject.getString("code"))) {
                            wishWallBean = QLParser.parse((String) msg.obj, WishWallBean.class);
                            wishWall.setVisibility(View.VISIBLE);
                            // page_max is shown here as the wish count and below is compared with
                            // the number of items loaded, so here it acts as the total item count.
                            wishWall.setText("祝福墙(" + wishWallBean.result.page_max + ")");

                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (!loadMore) {
                                // A first page replaces list with the parsed list and installs a
                                // new adapter; if that list is empty, the list.get(0) in the log
                                // throws and the catch shows the error view.
                                list = wishWallBean.result.resultlist;
                                LogUtils.d("获取祝福墙列表_1" + list.size() + list.get(0).WishesInfo);
                                adapter = new PromotionAdapter(ExtraBonusActivity_1.this, list);
                                recyclerview.setAdapter(adapter);
                                LogUtils.d("获取祝福墙列表_22" + list.size() + list.get(0).WishesInfo);
                                lvSet();
                                SumPage = list.size();
                                LogUtils.d("获取祝福墙列表_22_1" + list.size() + list.get(0).WishesInfo);
                                // Load-more stops when a page brings fewer than pageSize items or
                                // when the total loaded equals page_max. For example, with
                                // page_max "45", page 1 returns 20 items, so SumPage is 20, not
                                // 45, and load-more stays on. Page 2 appends 20 more for 40. Page
                                // 3 returns 5, fewer than 20, so load-more is switched off.
                                if ((list == null ? 0 : list.size()) < pageSize) {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(0);
                                } else {
                                    if (wishWallBean.result.page_max.equals(String.valueOf(SumPage))) {
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                    } else {
                                        recyclerview.setLoadingMore();
                                    }
                                }
                                LogUtils.d("获取祝福墙列表_23" + list.size() + list.get(0).WishesInfo);
                            } else {
                                // A later page is appended to the list the adapter already holds,
                                // so notifyDataSetChanged below is enough to show it.
                                list.addAll(wishWallBean.result.resultlist);
                                lvSet();
                                SumPage = list.size();
                                // Here the short-page test uses the size of the new page alone,
                                // while SumPage counts everything loaded so far.
                                if ((wishWallBean.result.resultlist == null ? 0 : wishWallBean.result.resultlist.size()) < pageSize) {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(0);
                                } else {
                                    if (wishWallBean.result.page_max.equals(String.valueOf(SumPage))) {
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                    } else {
                                        recyclerview.setLoadingMore();
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                            LogUtils.d("获取祝福墙列表_24" + list.size() + list.get(0).WishesInfo);
                            progress.showContent();
                        } else if (("201").equals(jsonObject.getString("code"))) {
                            // No wishes: the label shows zero and an empty view appears whose
                            // click reloads for the p_id field.
                            wishWall.setVisibility(View.VISIBLE);
                            wishWall.setText("祝福墙(0)");
                            LogUtils.d("获取祝福墙列表_444440");
                            progress.showError2(ContextCompat.getDrawable(ExtraBonusActivity_1.this, R.mipmap.wishicon), "", "", "", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    GetPersonnelWish(false, p_id);
                                }
                            });
                        } else {
                            // Other codes end the spinners, pass state 2 to noMoreLoading and show
                            // the retry view.
                            lvSet();
                            if (loadMore) {
                                recyclerview.setLoadingMoreEnabled(false);
                                recyclerview.noMoreLoading(2);
                            } else {
                                if (list == null) {
                                    list = wishWallBean.result.resultlist;
                                    adapter = new PromotionAdapter(ExtraBonusActivity_1.this, list);
                                    recyclerview.setAdapter(adapter);
                                }
                                recyclerview.noMoreLoading(2);
                            }
                            progress.showError(ContextCompat.getDrawable(ExtraBonusActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    GetPersonnelWish(false, p_id);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.d("获取祝福墙列表_4444411111");
                        // A parse failure or any exception in the branches above, such as an empty
                        // first page, shows the same retry view.
                        progress.showError(ContextCompat.getDrawable(ExtraBonusActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                GetPersonnelWish(false, p_id);
                            }
                        });
                    }
                    break;
            }
        }
    };

    public void GetPersonnelWish(final boolean loadMore, String p_id) {
        // The parameter shadows the field, so this line copies the mode into the field that
        // handler reads.
        this.loadMore = loadMore;
        // The loading view stays until handler swaps it for content, the empty view or an error
        // view.
        progress.showLoading();
        // Sends the current page_index and the given p_id; the p_id field is left unchanged here.
        OkHttpUtils.post().url("https://api.example/CommonApp.asmx/GetPersonnelWish")
                .addParams("page_index", String.valueOf(page_index))
                .addParams("p_id", p_id)
                .build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Each call posts its result to handler one second after the callback
                        // fires. Two quick calls can therefore be handled in either order.
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }

                    @Override
                    public void onResponse(final String response) {
                        LogUtils.d("获取祝福墙列表" + response);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = response;
                        // The reply is delivered through handler, so list and view updates run on
                        // the handler's thread; onDestroy drops messages still waiting.
                        handler.sendMessageDelayed(msg, 1000);
                    }
                });
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators of the XRecyclerView.
     */
    private void lvSet() {
        recyclerview.refreshComplete();
        recyclerview.loadMoreComplete();
    }

    @Override
    public void onDestroy() {
        // Removes pending delayed wish-wall messages so that none reach the views after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setAddwish(String p_id) {
        // Called after a wish is added; stores the Pid and reloads the wish wall from page 1.
        this.p_id = p_id;
        page_index = 1;
        loadMore = false;
        GetPersonnelWish(false, p_id);
    }

}
