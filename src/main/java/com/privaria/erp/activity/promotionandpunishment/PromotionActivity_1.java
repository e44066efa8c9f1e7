/*
 * Shows a list of promotion entries as swipeable pages, each with its own paged wish list.
 * initView reads board_date from the intent and calls showData. When showData succeeds, it builds
 * one PromotionFragment per entry, the page dots, the emotion input fragment and the first
 * GetPersonnelWish request. Swiping, pull-to-refresh, load-more and the setAddwish callback all
 * call GetPersonnelWish for the current page's Pid, sharing page_index and loadMore. Each wish
 * reply waits one second on a Timer and then goes to handler on the main thread, which drops any
 * reply whose request id is no longer the newest.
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
import com.privaria.erp.adapter.promotionandpunishment.PromotionAdapter;
import com.privaria.erp.adapter.promotionandpunishment.PromotionFragmentAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.promotandpunish.PromotionBean;
import com.privaria.erp.bean.promotandpunish.WishWallBean;
import com.privaria.erp.fragment.promotionandpunish.PromotionFragment;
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
 * 晋升资料界面
 */
public class PromotionActivity_1 extends BaseActivity implements PromotionFragment.setPraise_1SelectedListener, EmotionMainFragment.setAddwishListener {

    /**
     * progress shows the loading and error states of the wish list only, while progress_all covers
     * the whole screen during showData.
     */
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.progress_all)
    ProgressActivity progress_all;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right2)
    ImageView btnRight2;
    @BindView(R.id.good_num)
    TextView goodNum;
    @BindView(R.id.workviewpager)
    ViewPager workviewpager;
    @BindView(R.id.dot_layout)
    LinearLayout dotLayout;
    @BindView(R.id.prop_num)
    TextView prop_num;
    @BindView(R.id.month_num)
    TextView monthNum;
    @BindView(R.id.wish_wall)
    TextView wishWall;
    @BindView(R.id.Containers_1)
    RelativeLayout Containers_1;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.type_text)
    TextView type_text;
    private EmotionMainFragment emotionMainFragment;
    private String user_id;
    /**
     * Holds one PromotionFragment per entry, in server order; initDots hands it to the pager
     * adapter.
     */
    private List<PromotionFragment> fragmentList = new ArrayList<>();
    private PromotionBean promotionBean;
    /**
     * Kept in the same order as resultlist: an element is true where that entry's haveZan is "1".
     */
    public ArrayList<Boolean> praise_flag = new ArrayList<>();
    ArrayList<PromotionBean.ResultBean.ResultlistBean> resultlist;
    /**
     * The page whose dot is currently enabled; onPageSelected disables it before enabling the new
     * one.
     */
    private int perPosition;
    /**
     * The Pid whose wishes are shown. The retry buttons in handler read this field when clicked,
     * so the latest value set by setPraise_1, refresh, showData or setAddwish is the one used.
     */
    private String p_id;
    private String board_date;
    private SimpleDateFormat format;
    /**
     * Sent to both server calls, and the history screen is opened with the same "01".
     */
    private String prop_value = "01";
    /**
     * The 1-based page of wishes to request next. Every refresh, page change or added wish resets
     * it to 1, and each load-more raises it by one.
     */
    private int page_index = 1;
    private int pageSize = 20;//每页条目数
    private PromotionAdapter adapter;
    private WishWallBean wishWallBean;
    /**
     * The backing list of the current adapter. A first page replaces it; load-more appends to it
     * in place.
     */
    private List<WishWallBean.ResultBean.ResultlistBean> list;
    /**
     * Tells handler whether the newest wish request appends. handler reads this field rather than
     * a per-request value, which holds up because replies to older requests are dropped.
     */
    private boolean loadMore;
    /**
     * The number of wishes held after the last reply; it is compared with page_max to detect the
     * end of the list.
     */
    private int SumPage = 0;
    private boolean isOpen;
    private InputMethodManager imm;
    private setViewPagerSelectedPosition mListener;
    /**
     * Each GetPersonnelWish call raises this, and handler ignores messages that carry an older
     * value.
     */
    private int wishRequestId;


    /**
     * Binds the views, works out the request form of board_date, starts the loads and wires
     * pull-to-refresh. user_id must be read before AddPersonnelBoardTip and showData run, since
     * both send it.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_promotion_1);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight2.setVisibility(View.VISIBLE);
        barTitle.setText("晋升通知");
        type_text.setText("人晋升");
        // ViewPager raises limits below 1 to 1, so neighbouring pages stay created.
        workviewpager.setOffscreenPageLimit(0);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        user_id = SharePrefUtil.getString(this, "user_id", "");
        board_date = getIntent().getStringExtra("board_date");
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        //不是消息记录过来的需要添加晋升通知已读
        if (!getIntent().getBooleanExtra("read", false)) {
            AddPersonnelBoardTip(prop_value);
        }
        //历史
        if (getIntent().getBooleanExtra("historyicon", false)) {
            btnRight2.setBackgroundResource(R.mipmap.historymessage);
            btnRight2.setVisibility(View.VISIBLE);
            // On the history path the date arrives hyphen-separated. Its first two parts go into
            // the header, and board_date is sent to the server unchanged.
            String[] date = board_date.split("-");
            monthNum.setText(date[0] + "年" + date[1] + "月" + "共");
        } else {//正常晋升通知
            btnRight2.setVisibility(View.GONE);
            monthNum.setText(board_date + "共");
            // Rebuilds the request form from the displayed value: the first four characters, a
            // hyphen, then the characters from index 5 up to but not including the last one. For a
            // value shaped like "YYYYxMMx" this gives "YYYY-MM".
            board_date = board_date.substring(0, 4) + "-" + board_date.substring(5, board_date.toString().length() - 1);
            LogUtils.d("晋升资料" + board_date);
        }
        showData(board_date, prop_value);

        //刷新加载
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 for the page currently shown. The Pid is looked up by pager
                // position, so this relies on showData having succeeded. Load-more is switched
                // back on afterwards, because an earlier last page may have turned it off.
                page_index = 1;
                loadMore = false;
                p_id = promotionBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid;
                GetPersonnelWish(false, p_id);
                recyclerview.setLoadingMoreEnabled(true);
                recyclerview.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // Requests the next page for the same entry; handler appends the result to list.
                page_index += 1;
                loadMore = true;
                p_id = promotionBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid;
                GetPersonnelWish(true, p_id);
            }
        });


    }

    @Override
    protected void initData() {
        // Registers the activity as click handler for four views, and processClick tells them
        // apart by id. bar_title has no case there, so clicking it does nothing.
        btnLeft.setOnClickListener(this);
        barTitle.setOnClickListener(this);
        btnRight2.setOnClickListener(this);
        goodNum.setOnClickListener(this);
    }

    /**
     * Builds a new input fragment tied to the current page's Pid and swaps it into
     * R.id.Containers. It runs after showData and on every page change, so the fragment always
     * targets the visible entry. Each call adds a back-stack entry, but onBackPressed finishes the
     * activity directly, so the back key never pops these entries.
     */
    public void initEmotionMainFragment() {
        Bundle bundleEmotion = new Bundle();
        bundleEmotion.putString("p_id", promotionBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid);
        bundleEmotion.putString("type", "1");
        LogUtils.d("p_id_2===" + workviewpager.getCurrentItem() + promotionBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid);
        bundleEmotion.putBoolean("bind_to_edittext", true);
        bundleEmotion.putBoolean("hide bar's editText and btn", false);
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundleEmotion);
        emotionMainFragment.bindToContentView(Containers_1);
        //替换
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Replace whatever is in the fragment_container view with this fragment,
        // and add the transaction to the back stack

        transaction.replace(R.id.Containers, emotionMainFragment);
        transaction.addToBackStack(null);
        transaction.commit();

    }

    @Override
    protected void processClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The good_num case reads the current page's entry from promotionBean, so it depends
            // on showData having loaded it.
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right2:
                intent = new Intent(this, HistoryBoardActivity.class);
                intent.putExtra("prop_value", "01");
                startActivity(intent);
                break;
            case R.id.good_num:
                intent = new Intent(this, PointPraiseActivity.class);
                // The name passed on is the entry's Name followed by the current title text.
                intent.putExtra("name", promotionBean.result.resultlist.get(workviewpager.getCurrentItem()).Name + barTitle.getText().toString());
                intent.putExtra("Pid", promotionBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid);
                intent.putExtra("type", "1");
                LogUtils.d("Pid=====" + promotionBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid);
                startActivity(intent);
                break;
        }

    }

    /**
     * Adds one disabled 20x20 dot with a left margin of 15 for each entry and enables the first
     * dot. It then attaches the pager adapter and the page listener. It runs after fragmentList
     * has been filled, because the adapter is built from that list.
     */
    private void initDots(ArrayList<PromotionBean.ResultBean.ResultlistBean> urls) {
        for (int i = 0; i < urls.size(); i++) {
            View view = new View(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            layoutParams.leftMargin = 15;
            view.setEnabled(false);
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.dot_selector);
            dotLayout.addView(view);
        }
        dotLayout.getChildAt(0).setEnabled(true);
        workviewpager.setAdapter(new PromotionFragmentAdapter(getSupportFragmentManager(), (ArrayList<PromotionFragment>) fragmentList));
        workviewpager.setCurrentItem(0);
        workviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the enabled dot from perPosition to the new page, then resets paging and
                // rebuilds both the input fragment and the wish list for the new entry. For
                // example, swiping from page 0 to page 2 disables dot 0, enables dot 2, sets
                // page_index to 1 and requests page 1 of entry 2's wishes.
                dotLayout.getChildAt(perPosition).setEnabled(false);
                dotLayout.getChildAt(position).setEnabled(true);
                workviewpager.setCurrentItem(position);
                perPosition = position;
                page_index = 1;
                loadMore = false;
                initEmotionMainFragment();
                GetPersonnelWish(false, promotionBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void setPraise_1(String p_id, String praiseNum) {
        LogUtils.d("p_id_1" + p_id);
        if (!praiseNum.equals("")) {
            goodNum.setVisibility(View.VISIBLE);
            goodNum.setText(praiseNum);
        } else {//为空时不显示
            goodNum.setVisibility(View.GONE);
        }
        this.p_id = p_id;
    }

    /**
     * 晋升资料
     */
    public void showData(String board_date, String prop_value) {
        progress_all.showLoading();
        OkHttpUtils
                .post()
                .url("https://api.example/CommonApp.asmx/GetPersonnelJS")
                .addParams("board_date", board_date)
                .addParams("prop_value", prop_value)
                .addParams("user_id", user_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("晋升资料获取失败");
                progress_all.showError(ContextCompat.getDrawable(PromotionActivity_1.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showData(board_date, prop_value);
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("晋升资料" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if ("200".equals(obj.getString("code"))) {
                        promotionBean = QLParser.parse(response, PromotionBean.class);
                        LogUtils.d("晋升资料1" + board_date + user_id);
                        // On the first load the pager has no adapter yet, so getCurrentItem() is 0
                        // and this picks the first entry.
                        p_id = promotionBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid;
                        prop_num.setText(promotionBean.result.resultlist.size() + "");
                        resultlist = (ArrayList<PromotionBean.ResultBean.ResultlistBean>) promotionBean.result.resultlist;
                        LogUtils.d("晋升资料1-1" + board_date + user_id);
                        // Each entry gets a fragment carrying its index and a praise flag, so both
                        // lists follow the order of resultlist.
                        for (int i = 0; i < promotionBean.result.resultlist.size(); i++) {
                            PromotionFragment frg = PromotionFragment.newInstance(promotionBean.result.resultlist.get(i), i);
                            fragmentList.add(frg);
                            LogUtils.d("晋升资料1-2" + board_date + user_id);
                            if (resultlist.get(i).haveZan.equals("1")) {
                                praise_flag.add(i, true);
                            } else {
                                praise_flag.add(i, false);
                            }

                        }
                        LogUtils.d("晋升资料1-3" + board_date + user_id);
                        LogUtils.d("晋升资料2" + board_date + user_id);
                        // The dots are shown only when there is more than one page to swipe
                        // between.
                        if (resultlist.size() > 1) {
                            dotLayout.setVisibility(View.VISIBLE);
                        } else {
                            dotLayout.setVisibility(View.GONE);
                        }
                        initDots(resultlist);
                        initEmotionMainFragment();
                        loadMore = false;
                        // Starts page 1 of the first entry's wishes; page_index still holds its
                        // initial value of 1 here.
                        GetPersonnelWish(false, promotionBean.result.resultlist.get(0).Pid);
                        progress_all.showContent();
                    } else if ("201".equals(obj.getString("code"))) {
                        LogUtils.d("晋升资料3" + board_date + user_id);
                        progress_all.showError1(ContextCompat.getDrawable(PromotionActivity_1.this, R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "点击返回", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        });

                    } else {
                        LogUtils.d("晋升资料4" + board_date + user_id);
                        progress_all.showError(ContextCompat.getDrawable(PromotionActivity_1.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showData(board_date, prop_value);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.d("晋升资料5" + board_date + user_id);
                    progress_all.showError(ContextCompat.getDrawable(PromotionActivity_1.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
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
    public void onBackPressed() {
        finish();
    }

    /**
     * A callback type with one method that takes a page position.
     */
    public interface setViewPagerSelectedPosition {
        public void setPosition(int position);
    }

    /**
     * 晋升通知已读
     */
    public void AddPersonnelBoardTip(String prop_value) {
        OkHttpUtils
                .post()
                .url("https://api.example/CommonApp.asmx/AddPersonnelBoardTip")
                .addParams("prop_value", prop_value)
                .addParams("user_id", user_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取是否已读晋升资料失败");
                showToast("网络异常，请求失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("晋升资料" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if ("200".equals(obj.getString("code"))) {
                        LogUtils.d("获取是否已读晋升资料成功");
                    } else {
                        LogUtils.d("获取是否已读晋升资料失败");
                        showToast("网络异常，请求失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests one page of wishes (page_index) for the given Pid, after storing the append mode in
     * the field and tagging the request with a new id. Either outcome waits one second on a
     * single-use Timer and is then posted to handler: what 1 carries the response body in obj,
     * what 0 marks a failure, and both carry the id in arg1. The Timer thread must not touch
     * views, so the Handler moves the work back to the main thread.
     */
    public void GetPersonnelWish(boolean loadMore, String p_id) {
        this.loadMore = loadMore;
        // Captured per request, so any later call makes this request's reply stale.
        final int requestId = ++wishRequestId;
        progress.showLoading();
        OkHttpUtils
                .post()
                .url("https://api.example/CommonApp.asmx/GetPersonnelWish")
                .addParams("page_index", String.valueOf(page_index))
                .addParams("p_id", p_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        handler.sendMessage(handler.obtainMessage(0, requestId, 0));
                        // Cancelling ends the Timer's thread once its only task has run.
                        timer.cancel();
                    }
                }, 1000);
            }

            @Override
            public void onResponse(final String response) {
                LogUtils.d("获取祝福墙列表" + response);

                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        Message message = Message.obtain();
                        message.what = 1;
                        message.arg1 = requestId;
                        message.obj = response;
                        handler.sendMessage(message);
                        timer.cancel();
                    }
                }, 1000);


            }
        });
    }

    /**
     * Created on the main thread together with the activity, so handleMessage runs there and may
     * update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For example, request 3 is still pending when a page swipe starts request 4. When
            // message 3 arrives it does not match 4 and is discarded, so the old entry's wishes
            // never overwrite the new ones.
            if (msg.arg1 != wishRequestId) {
                return;
            }

            String result;
            JSONObject obj;
            switch (msg.what) {
                case 1:

                    try {
                        result = (String) msg.obj;
                        obj = new JSONObject(result);

                        if ("200".equals(obj.getString("code"))) {
                            wishWallBean = QLParser.parse(result, WishWallBean.class);
                            wishWall.setVisibility(View.VISIBLE);
                            // The wall header shows page_max exactly as the server sends it.
                            wishWall.setText("祝福墙(" + wishWallBean.result.page_max + ")");
                            if (null == list) {
                                list = new ArrayList<>();
                            }

                            // A first page replaces list and gets a new adapter.
                            if (!loadMore) {
                                list = wishWallBean.result.resultlist;
                                LogUtils.d("获取祝福墙列表_1" + list.size() + list.get(0).WishesInfo);

                                adapter = new PromotionAdapter(PromotionActivity_1.this, (ArrayList<WishWallBean.ResultBean.ResultlistBean>) list);
                                recyclerview.setAdapter(adapter);
                                LogUtils.d("获取祝福墙列表_22" + list.size() + list.get(0).WishesInfo);
                                lvSet();
                                SumPage = list.size();
                                LogUtils.d("获取祝福墙列表_22_1" + list.size() + list.get(0).WishesInfo);
                                int pageCount = list == null ? 0 : list.size();
                                // Paging stops when the page has fewer items than pageSize or when
                                // the held count equals page_max. For example, 20 wishes with
                                // page_max "35" keep load-more on. If the next page brings 15,
                                // that is below pageSize 20, so load-more is turned off with 35
                                // wishes held.
                                if (pageCount < pageSize) {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(0);
                                } else if (wishWallBean.result.page_max.equals(String.valueOf(SumPage))) {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(0);
                                } else {
                                    recyclerview.setLoadingMore();
                                }
                                LogUtils.d("获取祝福墙列表_23" + list.size() + list.get(0).WishesInfo);
                            } else {
                                // Appending keeps the adapter's list, so notifyDataSetChanged
                                // below is enough to show the new rows.
                                list.addAll(wishWallBean.result.resultlist);
                                lvSet();
                                SumPage = list.size();
                                // Only the new page's size is compared with pageSize here, while
                                // SumPage counts every wish held.
                                int pageCount = wishWallBean.result.resultlist == null ? 0 : wishWallBean.result.resultlist.size();
                                if (pageCount < pageSize) {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(0);

                                } else if (wishWallBean.result.page_max.equals(String.valueOf(SumPage))) {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(0);
                                } else {
                                    recyclerview.setLoadingMore();
                                }
                                adapter.notifyDataSetChanged();
                            }
                            LogUtils.d("获取祝福墙列表_24" + list.size() + list.get(0).WishesInfo);
                            progress.showContent();
                        } else if ("201".equals(obj.getString("code"))) {
                            wishWall.setVisibility(View.VISIBLE);
                            wishWall.setText("祝福墙(0)");
                            LogUtils.d("获取祝福墙列表_444440");
                            progress.showError2(ContextCompat.getDrawable(PromotionActivity_1.this, R.mipmap.wishicon), "", "", "", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    GetPersonnelWish(false, p_id);
                                }
                            });
                        } else {
                            // Other codes end the list's loading indicators and show a retry. A
                            // load-more request also disables further loading.
                            lvSet();
                            if (loadMore) {
                                recyclerview.setLoadingMoreEnabled(false);
                                recyclerview.noMoreLoading(2);
                            } else {
                                if (null == list) {
                                    list = wishWallBean.result.resultlist;
                                    adapter = new PromotionAdapter(PromotionActivity_1.this, (ArrayList<WishWallBean.ResultBean.ResultlistBean>) list);
                                    recyclerview.setAdapter(adapter);
                                }
                                recyclerview.noMoreLoading(2);
                            }
                            progress.showError(ContextCompat.getDrawable(PromotionActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    GetPersonnelWish(false, p_id);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.d("获取祝福墙列表_4444411111");
                        progress.showError(ContextCompat.getDrawable(PromotionActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                GetPersonnelWish(false, p_id);
                            }

                        });
                    }
                    break;
                // A failure posted from onError. Its retry resets page_index to 1 before
                // reloading, and a failed first page still attaches an empty adapter if none
                // exists yet.
                case 0:
                    LogUtils.d("获取祝福墙列表失败");
                    progress.showError(ContextCompat.getDrawable(PromotionActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            page_index = 1;
                            GetPersonnelWish(false, p_id);
                        }
                    });
                    lvSet();
                    if (loadMore) {
                        recyclerview.setLoadingMoreEnabled(false);
                        recyclerview.noMoreLoading(1);
                    } else {
                        if (null == list) {
                            list = new ArrayList<>();
                            adapter = new PromotionAdapter(PromotionActivity_1.this, (ArrayList<WishWallBean.ResultBean.ResultlistBean>) list);
                            recyclerview.setAdapter(adapter);
                        }
                        recyclerview.noMoreLoading(1);
                    }
                    break;
            }

        }
    };

    /**
     * Ends both the refresh and the load-more indicators, since handler does not track which
     * gesture started the request.
     */
    private void lvSet() {
        recyclerview.refreshComplete();
        recyclerview.loadMoreComplete();
    }

    @Override
    public void setAddwish(String Pid) {
        p_id = Pid;
        page_index =1;
        loadMore = false;
        GetPersonnelWish(false, p_id);
    }






}
