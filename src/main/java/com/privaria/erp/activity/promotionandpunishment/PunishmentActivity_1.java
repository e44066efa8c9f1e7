/*
 * Shows one month's punishment notices as a swipeable pager with a dot indicator, and under it a
 * paged discussion list and a comment box for the notice on screen. initView reads the date from
 * the intent, may mark the board as read, and calls showData. On success, showData builds one
 * PunishmentFragment per notice, wires the pager through initDots, attaches the comment fragment
 * and loads the first notice's discussion through GetPersonnelWish. GetPersonnelWish waits one
 * second on a Timer, then hands the reply to the handler, which replaces or extends the shared
 * list according to loadMore. page_index, p_id, punishmentBean and list are shared by the pager
 * listener, the refresh listener, the handler and setAddwish.
 */
package com.privaria.erp.activity.promotionandpunishment;

import android.annotation.SuppressLint;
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
import com.privaria.erp.adapter.promotionandpunishment.PunishmentFragmentAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.promotandpunish.PunishmentBean;
import com.privaria.erp.bean.promotandpunish.WishWallBean;
import com.privaria.erp.fragment.promotionandpunish.PunishmentFragment;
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
 * Implements the comment fragment's callback so that a newly added comment reloads the discussion
 * list of the current notice.
 */
public class PunishmentActivity_1 extends BaseActivity implements EmotionMainFragment.setAddwishListener {

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.dot_layout)
    LinearLayout dotLayout;
    @BindView(R.id.month_num)
    TextView monthNum;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right2)
    ImageView btnRight2;
    @BindView(R.id.prop_num)
    TextView prop_num;
    @BindView(R.id.wish_wall)
    TextView wishWall;
    @BindView(R.id.Containers_1)
    RelativeLayout Containers_1;
    @BindView(R.id.type_text)
    TextView typeText;
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.progress_all)
    ProgressActivity progress_all;
    @BindView(R.id.workviewpager)
    ViewPager workviewpager;
    /**
     * Month sent to the notice query; in the non-history case initView rewrites it into a
     * year-dash-month form first.
     */
    private String board_date;
    EmotionMainFragment emotionMainFragment;
    private ArrayList<PunishmentBean.ResultBean.ResultlistBean> resultlist;
    /**
     * One page fragment per notice, filled in by showData and never cleared, in the same order as
     * punishmentBean.result.resultlist.
     */
    private List<PunishmentFragment> fragmentList = new ArrayList<>();
    private SimpleDateFormat format;
    /**
     * Fixed category code sent to every endpoint here and passed on to the history screen.
     */
    private String prop_value = "03";
    /**
     * Id of the notice whose discussion is shown; the retry buttons in the handler read it, so it
     * must be set before they are clicked.
     */
    private String p_id;
    private String user_id = "";
    /**
     * 1-based page number of the discussion list. GetPersonnelWish reads it when it builds the
     * request, so callers must reset or advance it before calling.
     */
    private int page_index = 1;
    /**
     * Number of discussion items loaded so far, compared against page_max to decide whether
     * another page exists.
     */
    private int SumPage = 0;
    private PunishmentBean punishmentBean;
    private WishWallBean wishWallBean;
    private PromotionAdapter adapter;
    /**
     * Backing list of the discussion adapter. It is replaced on a first-page load and appended to
     * on load-more.
     */
    private List<WishWallBean.ResultBean.ResultlistBean> list;
    /**
     * Expected page length; a reply shorter than this is treated as the last page.
     */
    private int pageSize = 20;
    private InputMethodManager imm;
    private boolean isOpen;

    /**
     * Index of the dot that is currently enabled, so the next page change can disable it.
     */
    private int perPosition;


    /**
     * 界面
     */
    @Override
    protected void initView() {

        setContentView(R.layout.activity_punishment_1);

        ButterKnife.bind(this);

        //打开title
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight2.setVisibility(View.VISIBLE);
        barTitle.setText("处罚提醒");
        typeText.setText("人被处罚");
        workviewpager.setOffscreenPageLimit(0);

        // Stored login id, sent with the read-marker request.
        user_id = SharePrefUtil.getString(PunishmentActivity_1.this, "user_id", "");
        Intent intent = getIntent();
        board_date = intent.getStringExtra("board_date");

        LogUtils.d("当前日期" + board_date);

        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(PunishmentActivity_1.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        //人员展示信息已读
        if (!intent.getBooleanExtra("read", false)) {
            AddPersonnelBoardTip(prop_value);
        }
        // When opened from history, board_date is split on "-" and the label is built from its
        // first two parts, so it must contain at least one dash.
        if (intent.getBooleanExtra("historyicon", false)) {
            btnRight2.setVisibility(View.VISIBLE);
            btnRight2.setBackgroundResource(R.mipmap.historymessage);
            String[] date = board_date.split("-");
            monthNum.setText(date[0] + "年" + date[1] + "月共");
        } else {
            btnRight2.setVisibility(View.GONE);
            monthNum.setText(board_date + "共");
            // Keeps the first four characters and the characters from index 5 up to, but not
            // including, the last one. For example "YYYYxMMy" becomes "YYYY-MM", the form the
            // history branch already receives.
            board_date = board_date.substring(0, 4) + "-" + board_date.substring(5, board_date.toString().length() - 1);
            LogUtils.d("晋升资料" + board_date);
        }

        //获取处罚资料
        showData(board_date, prop_value);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //刷新或加载更多
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { //刷新时页码重置为1
                // Pull-to-refresh restarts at page 1 for the notice under the pager and re-enables
                // load-more, which an earlier last page may have switched off.
                page_index = 1;
                // punishmentBean is only set by a successful showData, so this and onLoadMore
                // assume the notices have already loaded.
                p_id = punishmentBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid;
                GetPersonnelWish(false, p_id);
                //重置加载更多
                recyclerview.setLoadingMoreEnabled(true);
                recyclerview.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // Advances the page before the request because GetPersonnelWish sends the current
                // page_index.
                page_index++;
                p_id = punishmentBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid;
                GetPersonnelWish(true, p_id);
            }
        });

    }

    /**
     * 数据和事件设置
     */
    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        barTitle.setOnClickListener(this);
        btnRight2.setOnClickListener(this);
    }

    /**
     * 事件处理
     */
    @Override
    protected void processClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right2:
                Intent it = new Intent(PunishmentActivity_1.this, HistoryBoardActivity.class);
                it.putExtra("prop_value", "03");
                startActivity(it);
                break;
        }

    }

    /**
     * Adds one small dot view per notice and attaches the fragment adapter and the page listener.
     * Called once, after fragmentList is filled.
     */
    private void initDots(ArrayList<PunishmentBean.ResultBean.ResultlistBean> urls) {
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(PunishmentActivity_1.this);
            // Size and margin are raw pixel values; each dot starts disabled so the selector
            // drawable shows it as unselected.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            layoutParams.leftMargin = 15;
            dot.setEnabled(false);
            dot.setLayoutParams(layoutParams);
            dot.setBackgroundResource(R.drawable.dot_selector);
            dotLayout.addView(dot);
        }
        //第一个圆点设为选中
        dotLayout.getChildAt(0).setEnabled(true);
        //滑动监听
        PunishmentFragmentAdapter fragmentAdapter = new PunishmentFragmentAdapter(getSupportFragmentManager(), (ArrayList) fragmentList);
        workviewpager.setAdapter(fragmentAdapter);
        workviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //两个点联动
                dotLayout.getChildAt(perPosition).setEnabled(false);

                dotLayout.getChildAt(position).setEnabled(true);

                perPosition = position;
                //评论输入框
                p_id = punishmentBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid;
                initEmotionMainFragment();
                //讨论区列表
                page_index = 1;
                GetPersonnelWish(false, punishmentBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * Replaces the fragment in the Containers view with a new comment fragment for the notice now
     * in the pager. The p_id and type "1" arguments tell it where to post.
     */
    public void initEmotionMainFragment() {
        //构建传递参数
        Bundle bundle = new Bundle();
        bundle.putString("p_id", punishmentBean.result.resultlist.get(workviewpager.getCurrentItem()).Pid);
        bundle.putString("type", "1");
        //绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        //是否隐藏控件
        bundle.putBoolean("hide bar's editText and btn", false);
        //替换fragment
        //创建修改实例
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        // Gives the fragment the content view it works with, before the transaction attaches it.
        emotionMainFragment.bindToContentView(Containers_1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.Containers, emotionMainFragment);
        // Each call pushes a back-stack entry, so every page change adds one more.
        transaction.addToBackStack(null);
        //提交修改
        transaction.commit();
    }

    /**
     * 返回时直接关闭
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * 处罚资料
     */
    public void showData(String board_date, String prop_value) {
        // Covers the whole screen with the loading state until the reply, or an error, replaces
        // it.
        progress_all.showLoading();
        OkHttpUtils
                .post()
                .url("https://erp.example/CommonApp.asmx/GetPersonnelCF")
                .addParams("board_date", board_date)
                .addParams("prop_value", prop_value)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("处罚资料获取失败");

                        // On a network failure a full-screen error is shown whose button repeats
                        // the same request with the same arguments.
                        progress_all.showError(ContextCompat.getDrawable(PunishmentActivity_1.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData(board_date, prop_value);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("处罚资料" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            LogUtils.d("处罚资料1" + response);
                            // "200" means data: the count label, the pager fragments, the dots,
                            // the comment box and the first notice's discussion are built in that
                            // order.
                            if ("200".equals(jsonObject.getString("code"))) {
                                LogUtils.d("处罚资料2" + response);
                                punishmentBean = QLParser.parse(response, PunishmentBean.class);
                                prop_num.setText("" + punishmentBean.result.resultlist.size());
                                resultlist = (ArrayList<PunishmentBean.ResultBean.ResultlistBean>) punishmentBean.result.resultlist;
                                // One fragment per notice; the index passed in is its pager
                                // position.
                                for (int i = 0; i < punishmentBean.result.resultlist.size(); i++) {
                                    PunishmentFragment fragment = PunishmentFragment.newInstance(resultlist.get(i), i);
                                    fragmentList.add(fragment);
                                }
                                // The dot row is only visible when there is more than one notice
                                // to swipe through.
                                if (resultlist.size() > 1) {
                                    dotLayout.setVisibility(View.VISIBLE);
                                } else {
                                    dotLayout.setVisibility(View.GONE);
                                }
                                initDots(resultlist);
                                //评论输入框
                                initEmotionMainFragment();
                                //讨论区列表
                                GetPersonnelWish(false, punishmentBean.result.resultlist.get(0).Pid);

                                progress_all.showContent();
                            } else if ("201".equals(jsonObject.getString("code"))) {
                                progress_all.showError1(ContextCompat.getDrawable(PunishmentActivity_1.this, R.mipmap.icon_150), "暂无动态信息", "暂无动态信息!", "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            } else {
                                progress_all.showError(ContextCompat.getDrawable(PunishmentActivity_1.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showData(board_date, prop_value);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progress_all.showError(ContextCompat.getDrawable(PunishmentActivity_1.this, R.mipmap.icon_150), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData(board_date, prop_value);
                                }
                            });
                        }
                    }

                });


    }

    /**
     * 人员展示是否已读
     */
    public void AddPersonnelBoardTip(String prop_value) {


        OkHttpUtils
                .post()
                .url("https://erp.example/CommonApp.asmx/AddPersonnelBoardTip")
                .addParams("prop_value", prop_value)
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取是否已读处罚资料失败");
                        showToast("网络异常，请求失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("是否已读处罚资料" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.getString("code"))) {
                                LogUtils.d("获取是否已读处罚资料成功");
                            } else {
                                LogUtils.d("获取是否已读处罚资料1失败");
                                showToast("网络异常，请求失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * 获取祝福墙列表
     */
    public void GetPersonnelWish(final boolean loadMore, String p_id) {
        // Stored in the field because the handler runs later and must know whether to replace or
        // append.
        this.loadMore = loadMore;
        //网络请求
        progress.showLoading();
        OkHttpUtils
                .post()
                .url("https://erp.example/CommonApp.asmx/GetPersonnelWish")
                .addParams("page_index", String.valueOf(page_index))
                .addParams("p_id", p_id)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取祝福墙列表失败");
                        // The timer fires on a background thread, so the result is routed through
                        // handler to reach the UI thread. The timer cancels itself after its
                        // single run.
                        final Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0);
                                timer.cancel();
                            }
                        };
                        timer.schedule(task, 1000);
                    }

                    @Override
                    public void onResponse(final String response) {
                        LogUtils.d("获取祝福墙列表" + response);
                        final Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                // The raw body travels as the message object and is parsed only
                                // inside handleMessage.
                                Message msg = Message.obtain();
                                msg.what = 1;
                                msg.obj = response;
                                handler.sendMessage(msg);
                                timer.cancel();
                            }
                        };
                        timer.schedule(task, 1000);
                    }
                });
    }

    /**
     * Mode of the most recent GetPersonnelWish call. A reply for an older call is handled with
     * whatever mode is current.
     */
    private boolean loadMore;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Failure: shows a retry error that restarts at page 1, and ends the refresh and
                // load-more states so the list is not left spinning.
                case 0:
                    LogUtils.d("获取祝福墙列表失败");
                    progress.showError(ContextCompat.getDrawable(PunishmentActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            page_index = 1;
                            GetPersonnelWish(false, p_id);
                        }
                    });
                    lvSet();
                    if (loadMore) {
                        recyclerview.setLoadingMoreEnabled(false);
                        recyclerview.noMoreLoading(1);
                    } else {
                        // On a first-page failure an empty adapter is attached if none exists yet,
                        // so the list always has an adapter.
                        if (list == null) {
                            list = new ArrayList<>();
                            adapter = new PromotionAdapter(PunishmentActivity_1.this, list);
                            recyclerview.setAdapter(adapter);
                        }
                        recyclerview.noMoreLoading(1);
                    }

                    break;
                case 1:
                    try {

                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        // "200" means a page arrived. The header shows page_max, and that same
                        // value later serves as the total item count.
                        if ("200".equals(jsonObject.getString("code"))) {
                            wishWallBean = QLParser.parse((String) msg.obj, WishWallBean.class);
                            wishWall.setVisibility(View.VISIBLE);
                            wishWall.setText("讨论区(" + wishWallBean.result.page_max + ")");
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // First page: the server list becomes the backing list and a new
                            // adapter is attached, dropping items from a previous notice.
                            if (!loadMore) {
                                list = wishWallBean.result.resultlist;
                                LogUtils.d("获取祝福墙列表_1" + list.size() + list.get(0).WishesInfo);
                                adapter = new PromotionAdapter(PunishmentActivity_1.this, list);
                                recyclerview.setAdapter(adapter);
                                LogUtils.d("获取祝福墙列表_22" + list.size() + list.get(0).WishesInfo);
                                lvSet();
                                SumPage = list.size();
                                LogUtils.d("获取祝福墙列表_22_1" + list.size() + list.get(0).WishesInfo);

                                // Example with pageSize 20 and page_max "35": 20 items fail the
                                // count < 20 check, and "35" differs from "20", so load-more stays
                                // on. A second page of 15 is under 20, so it turns off.
                                final int count = list == null ? 0 : list.size();
                                if (count < pageSize) {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(0);
                                } else {
                                    // If the first page already holds every item (the size equals
                                    // page_max), load-more is switched off even though the page is
                                    // full.
                                    if (wishWallBean.result.page_max.equals(String.valueOf(SumPage))) {
                                        //底部
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                    } else {
                                        recyclerview.setLoadingMore();
                                    }
                                }
                                LogUtils.d("获取祝福墙列表_23" + list.size() + list.get(0).WishesInfo);
                            } else {

                                // Load-more appends to the existing list, so the current adapter
                                // only needs a notify rather than a new adapter.
                                list.addAll(wishWallBean.result.resultlist);
                                lvSet();
                                SumPage = list.size();

                                // Here the count is the size of the new page alone, not the whole
                                // list, so a short final page stops further loading.
                                final int count = wishWallBean.result.resultlist == null ? 0 : wishWallBean.result.resultlist.size();

                                if (count < pageSize) {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(0);
                                } else {
                                    if (wishWallBean.result.page_max.equals(String.valueOf(SumPage))) {
                                        //底部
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

                        } else if ("201".equals(jsonObject.getString("code"))) {

                            wishWall.setVisibility(View.VISIBLE);
                            wishWall.setText("讨论区(" + 0 + ")");
                            LogUtils.d("获取祝福墙列表_444440");
                            progress.showError2(ContextCompat.getDrawable(PunishmentActivity_1.this, R.mipmap.wishicon), "", "", "", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GetPersonnelWish(false, p_id);
                                }
                            });


                        } else {

                            lvSet();
                            if (loadMore) {
                                recyclerview.setLoadingMoreEnabled(false);
                                recyclerview.noMoreLoading(2);
                            } else {
                                if (list == null) {
                                    list = wishWallBean.result.resultlist;
                                    adapter = new PromotionAdapter(PunishmentActivity_1.this, list);
                                    recyclerview.setAdapter(adapter);
                                }
                                recyclerview.noMoreLoading(2);
                            }

                            progress.showError(ContextCompat.getDrawable(PunishmentActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    GetPersonnelWish(false, p_id);
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.d("获取祝福墙列表_4444411111");
                        progress.showError(ContextCompat.getDrawable(PunishmentActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GetPersonnelWish(false, p_id);
                            }
                        });
                    }
                    break;

            }
        }
    };

    /**
     * Ends both the pull-refresh and the load-more indicators; every result branch except "201"
     * calls it.
     */
    private void lvSet() {
        recyclerview.refreshComplete();
        recyclerview.loadMoreComplete();
    }

    @Override
    public void setAddwish(String p_id) {
        this.p_id = p_id;

        page_index = 1;
        GetPersonnelWish(false, p_id);

    }

    /**
     * Static, so it is shared by every instance of this activity and kept for the life of the
     * process.
     */
    public static ArrayList<Boolean> praise_flag = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views again after the base class has created the activity.
        ButterKnife.bind(this);

    }
}
