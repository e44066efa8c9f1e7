/*
 * Shows one employee's work-anniversary card and the wish wall beneath it, for the employee whose
 * id arrives in the "u_id" extra. initView binds the views and adds an EmotionMainFragment for
 * posting wishes. initData then reads the logged-in user id and calls showData, which fills in the
 * header and like state and, on success, loads page 1 of the wish wall through GetYearWish. Each
 * wish-wall response is delayed one second and posted to the handler, which either replaces or
 * extends the list depending on the loadMore field and decides whether more pages exist. Likes go
 * through addYearZanNote, which shares praiseflag and the like-count text with showData.
 */
package com.privaria.erp.activity.msg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.promotionandpunishment.PointPraiseActivity;
import com.privaria.erp.adapter.promotionandpunishment.PromotionAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.msg.BirthDayDetailsBean;
import com.privaria.erp.bean.msg.ZanNumBean;
import com.privaria.erp.bean.promotandpunish.AddPointZanBean;
import com.privaria.erp.bean.promotandpunish.WishWallBean;
import com.privaria.erp.fragment.promotionandpunish_1.EmotionMainFragment;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//周年庆
public class AnniversaryBonusActivity_1 extends BaseActivity implements EmotionMainFragment.setAddwishListener {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right2)
    ImageView btnRight2;
    @BindView(R.id.wish_wall)
    TextView wishWall;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.progress1)
    ProgressActivity progress1;
    @BindView(R.id.touxiang)
    SimpleDraweeView simpleDraweeView; //头像
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.department)
    TextView department; //部门
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.click_good)
    ImageView clickGood; //点赞
    @BindView(R.id.good_num)
    TextView goodNum; //点赞数量
    @BindView(R.id.Containers_1)
    RelativeLayout Containers_1;
    EmotionMainFragment emotionMainFragment;
    @BindView(R.id.details_layout)
    LinearLayout detailsLayout;
    @BindView(R.id.promotion_layout)
    RelativeLayout promotionLayout;
    /**
     * Id of the employee being shown, taken from the "u_id" extra in initData; every request on
     * this screen sends it as the target.
     */
    private String empID;
    private String photo;
    private BirthDayDetailsBean birthDayDetailsBean;
    private BirthDayDetailsBean.ResultBean details;
    ArrayList<String> urls;
    private PromotionAdapter adapter;
    /**
     * True when the logged-in user has liked this card. showData sets it from the server's
     * haveZan, processClick flips it, and the error path of addYearZanNote flips it back.
     */
    private boolean praiseflag = false;//赞的状态
    private int perPosition;
    private AddPointZanBean addPointZanBean;
    private ZanNumBean.ResultBean resultBean;
    private ZanNumBean zanNumBean;
    private WishWallBean wishWallBean;
    /**
     * Backing list handed to the current PromotionAdapter. A first-page response replaces it with
     * a new list and adapter; a load-more response appends to it in place.
     */
    private List<WishWallBean.ResultBean.ResultlistBean> list;
    /**
     * 1-based page sent to GetYearWish; reset to 1 by refresh, every retry button and setAddwish,
     * and incremented before each load-more request.
     */
    private int page_index = 1;
    private int pageSize = 20;
    /**
     * Mode of the latest GetYearWish call, stored so the delayed handler knows whether to replace
     * or append the list.
     */
    private boolean loadMore;
    /**
     * Despite the name, this holds the number of wish items loaded so far, not pages; it is
     * compared against the server's page_max string to detect the end of the list.
     */
    private int SumPage = 0;
    private String user_id;
    private InputMethodManager imm;
    private int intflag=0;

    /**
     * Must run before initData, because ButterKnife.bind fills the view fields that initData and
     * the fragment setup use.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_anniversarybonus);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight2.setVisibility(View.GONE);
        barTitle.setText("周年庆提示");
        btnRight2.setBackgroundResource(R.mipmap.historymessage);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        intflag= getIntent().getIntExtra("intflag",0);
        // Runs after binding so that Containers_1 is non-null when the fragment is bound to it.
        initEmotionMainFragment();
    }

    /**
     * Wires click handling into processClick and starts loading; the RecyclerView layout manager
     * is set after showData is called, which is fine because the response arrives asynchronously.
     */
    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        barTitle.setOnClickListener(this);
        btnRight2.setOnClickListener(this);
        clickGood.setOnClickListener(this);
        goodNum.setOnClickListener(this);
        empID = getIntent().getStringExtra("u_id");

        // Must be read before showData, which sends it as loginuser so the server can report
        // whether this user already liked the card.
        user_id = SharePrefUtil.getString(this, "user_id", "");
        showData(empID);

        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        fullyLinearLayoutManager.setOrientation(FullyLinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(fullyLinearLayoutManager);
        // Pull-to-refresh restarts at page 1; scrolling to the bottom fetches the next page of 20.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_index = 1;
                GetYearWish(false, empID);
                // Re-enables load-more, because an earlier short or final page may have switched
                // it off.
                recyclerview.setLoadingMoreEnabled(true);
                recyclerview.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request is sent, so the handler sees the
                // new value.
                page_index++;
                GetYearWish(true, empID);
            }
        });
    }

    /**
     * Toggles the current user's like on the server; the icon has already been changed by
     * processClick before this request goes out.
     */
    public void addYearZanNote() {
        OkHttpUtils.post().url("https://erp.corp.example/CommonApp.asmx/AddYearZanNote").
                addParams("user_id", empID).
                addParams("send_id", user_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On a failed request, undoes the optimistic toggle by flipping praiseflag back
                // and restoring the matching icon.
                praiseflag = !praiseflag;
                clickGood.setImageResource(praiseflag ? R.mipmap.finish_zan : R.mipmap.no_zan);
            }

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("code"))) {
                        addPointZanBean = QLParser.parse(response, AddPointZanBean.class);
                        // An empty user_name means nobody likes the card any more, so the count
                        // text is hidden rather than shown blank.
                        if (addPointZanBean.result.user_name.equals("")) {
                            goodNum.setVisibility(View.GONE);
                        } else {
                            goodNum.setVisibility(View.VISIBLE);
                        }
                        // The server reports the state after the toggle: "1" means the like was
                        // added, anything else that it was removed.
                        if (addPointZanBean.result.haveZan.equals("1")) {
                            Toast.makeText(AnniversaryBonusActivity_1.this, "成功点赞", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AnniversaryBonusActivity_1.this, "取消点赞", Toast.LENGTH_SHORT).show();
                        }
                        goodNum.setText(addPointZanBean.result.user_name);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches the like text on its own and writes it into goodNum; failures are ignored, and the
     * JSONObject is built only so that a non-JSON body raises JSONException before parsing.
     */
    public void getZanNum() {
        OkHttpUtils.post().url("https://erp.corp.example/CommonApp.asmx/GetYearZanNum").
                addParams("empID", empID).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("生日点赞数量 == " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    zanNumBean = QLParser.parse(response, ZanNumBean.class);
                    resultBean = zanNumBean.result;
                    goodNum.setText(resultBean.user_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Back closes the screen; the thumb toggles the like; tapping the like text opens
     * PointPraiseActivity with this employee's id, type "3" and the displayed name.
     */
    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.click_good://点赞
                // Both branches send the same toggle request; they differ only in the icon shown
                // straight away, which is the opposite of the current state.
                if (!praiseflag) {
                    addYearZanNote();
                    clickGood.setImageResource(R.mipmap.finish_zan);
                } else {
                    addYearZanNote();
                    clickGood.setImageResource(R.mipmap.no_zan);
                }
                praiseflag = !praiseflag;  //点完没赞变成赞  点完赞变成  没赞
                break;
            case R.id.good_num://查看点赞人列表
                Intent intent = new Intent(this, PointPraiseActivity.class);
                intent.putExtra("Pid", empID);
                intent.putExtra("type", "3");
                intent.putExtra("name", name.getText().toString());
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Loads the anniversary header (eType "2") into the progress1 overlay; only a "200" response
     * goes on to request the wish wall.
     */
    public void showData(String p_id) {
        progress1.showLoading();
        OkHttpUtils.post().url("https://erp.corp.example/CommonApp.asmx/GetBirthOrYearInfo").
                addParams("empID", p_id).addParams("eType", "2").
                addParams("loginuser", user_id).
                build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                progress1.showError2(ContextCompat.getDrawable(AnniversaryBonusActivity_1.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("周年庆详情 == " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("code"))) {
                        birthDayDetailsBean = QLParser.parse(response, BirthDayDetailsBean.class);
                        details = birthDayDetailsBean.result;
                        Uri uri = Uri.parse(details.photo);
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
                        simpleDraweeView.setController(controller);
                        name.setText(details.ad_name);
                        department.setText(details.depart_name);
                        birthday.setText("入职日期 :" + details.entry_date);
                        // Syncs praiseflag with the server so the next tap sends the correct
                        // toggle; for example, haveZan "1" sets it to true and shows the filled
                        // icon.
                        if (details.haveZan.equals("1")) {//如果自己点过赞  这显示选中的赞  反之
                            praiseflag = true;
                            clickGood.setImageResource(R.mipmap.finish_zan);
                        } else {
                            praiseflag = false;
                            clickGood.setImageResource(R.mipmap.no_zan);
                        }
                        if (details.user_name.equals("")) {
                            goodNum.setVisibility(View.GONE);
                        } else {
                            goodNum.setVisibility(View.VISIBLE);
                        }
                        goodNum.setText(details.user_name);

                        // The wish wall is requested only after the header has loaded
                        // successfully, always starting at page 1.
                        GetYearWish(false, getIntent().getStringExtra("u_id"));

                        progress1.showContent();
                    } else if ("201".equals(jsonObject.getString("code"))) {
                        progress1.showError2(ContextCompat.getDrawable(AnniversaryBonusActivity_1.this, R.mipmap.icon_150), "", "", "", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progress1.showError2(ContextCompat.getDrawable(AnniversaryBonusActivity_1.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Passes the target id and type "3" to the fragment, which later calls setAddwish after a wish
     * is posted.
     */
    public void initEmotionMainFragment() {
        //构建传递参数
        Bundle bundle = new Bundle();
        bundle.putString("p_id", getIntent().getStringExtra("u_id"));
        bundle.putString("type", "3");
        //绑定主内容编辑框
        bundle.putBoolean("bind_to_edittext", true);
        bundle.putBoolean("hide bar's editText and btn", false);
        emotionMainFragment = (EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        // Binds the fragment to the content layout above its input bar.
        emotionMainFragment.bindToContentView(Containers_1);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.Containers, emotionMainFragment);
        // Because the transaction is on the back stack, onBackPressed is overridden below so that
        // one press closes the whole activity.
        fragmentTransaction.addToBackStack(null); //  关键，加入fragment回退栈
        fragmentTransaction.commit();
    }

    /**
     * Each call shows the list's loading overlay and requests page_index for empID; both success
     * and failure are routed through the handler.
     */
    public void GetYearWish(boolean loadMore, String p_id) {
        this.loadMore = loadMore;
        progress.showLoading();
        OkHttpUtils.post().url("https://erp.corp.example/CommonApp.asmx/GetYearWish").
                addParams("page_index", String.valueOf(page_index)).
                addParams("u_id", empID).
                build().execute(new StringCallback() {
            @Override
            public void onError(final Call call, final Exception e) {
                // An error becomes message 0 so that failures are handled in the same delayed way
                // as responses.
                handler.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void onResponse(final String response) {
                LogUtils.d("获取祝福墙列表" + response);
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = response;
                // The raw body travels as msg.obj and is parsed one second later on the main
                // thread in case 1.
                handler.sendMessageDelayed(msg, 1000);
            }
        });
    }

    /**
     * Runs on the main thread. Case 1 parses a wish-wall response and case 0 handles a failed
     * request; onDestroy clears pending messages so neither runs after the screen is gone.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        if ("200".equals(jsonObject.getString("code"))) {
                            wishWallBean = QLParser.parse((String) msg.obj, WishWallBean.class);
                            // page_max is shown as the wall's count and is later compared with the
                            // number of items loaded.
                            wishWall.setText("祝福墙(" + wishWallBean.result.page_max + ")");
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // For a first page, the list and adapter are replaced outright,
                            // discarding any earlier items.
                            if (!loadMore) {
                                list = wishWallBean.result.resultlist;
                                LogUtils.d("获取祝福墙列表_1" + list.size() + list.get(0).WishesInfo);
                                adapter = new PromotionAdapter(AnniversaryBonusActivity_1.this, list);
                                recyclerview.setAdapter(adapter);
                                LogUtils.d("获取祝福墙列表_22" + list.size() + list.get(0).WishesInfo);
                                lvSet();
                                SumPage = list.size();
                                LogUtils.d("获取祝福墙列表_22_1" + list.size() + list.get(0).WishesInfo);
                                // A page shorter than pageSize (20) is the last one. With 20 items
                                // and page_max "20", loading stops; with page_max "35", load-more
                                // stays on.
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
                                adapter.notifyDataSetChanged();
                                LogUtils.d("获取祝福墙列表_23" + list.size() + list.get(0).WishesInfo);
                            } else {
                                // Appends the next page; for example, 20 items plus a page of 15
                                // gives SumPage 35, and because 15 is less than 20, load-more is
                                // turned off.
                                list.addAll(wishWallBean.result.resultlist);
                                lvSet();
                                SumPage = list.size();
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
                        } else if ("201".equals(jsonObject.getString("code"))) {
                            wishWall.setText("祝福墙(0)");
                            LogUtils.d("获取祝福墙列表_444440");
                            progress.showError2(ContextCompat.getDrawable(AnniversaryBonusActivity_1.this, R.mipmap.wishicon), "", "", "", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    page_index = 1;
                                    GetYearWish(false, empID);
                                }
                            });
                        } else {
                            // For any other code, both spinners are stopped first, then the footer
                            // shows state 2 and the retry reloads from page 1.
                            lvSet();
                            if (loadMore) {
                                recyclerview.setLoadingMoreEnabled(false);
                                recyclerview.noMoreLoading(2);
                            } else {
                                // Creates an adapter only when the screen has never had a list, so
                                // an existing list stays on screen.
                                if (list == null) {
                                    list = wishWallBean.result.resultlist;
                                    adapter = new PromotionAdapter(AnniversaryBonusActivity_1.this, list);
                                    recyclerview.setAdapter(adapter);
                                }
                                recyclerview.noMoreLoading(2);
                            }
                            progress.showError(ContextCompat.getDrawable(AnniversaryBonusActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    page_index = 1;
                                    GetYearWish(false, empID);
                                }
                            });

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.d("获取祝福墙列表_4444411111");
                        progress.showError(ContextCompat.getDrawable(AnniversaryBonusActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                page_index = 1;
                                GetYearWish(false, empID);
                            }
                        });
                    }
                    break;
                // Network failure: the error layout offers a retry from page 1, and the footer
                // shows state 1.
                case 0:
                    LogUtils.d("获取祝福墙列表失败");
                    progress.showError(ContextCompat.getDrawable(AnniversaryBonusActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            page_index = 1;
                            GetYearWish(false, empID);
                        }
                    });
                    // Ends any refresh or load-more animation so the list does not keep spinning
                    // after the failure.
                    lvSet();
                    if (loadMore) {
                        recyclerview.setLoadingMoreEnabled(false);
                        recyclerview.noMoreLoading(1);
                    } else {
                        // On a failed first load, an empty list and adapter are attached so the
                        // RecyclerView still has an adapter to show its footer.
                        if (list == null) {
                            list = new ArrayList<>();
                            adapter = new PromotionAdapter(AnniversaryBonusActivity_1.this, list);
                            recyclerview.setAdapter(adapter);
                        }
                        recyclerview.noMoreLoading(1);
                    }

                    break;
            }
        }
    };

    /**
     * Skips the default back handling, which would first pop the fragment transaction added in
     * initEmotionMainFragment.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Drops the delayed wish-wall messages so the handler does not touch views after the activity
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Ends both the pull-to-refresh and load-more states of the XRecyclerView.
     */
    private void lvSet() {
        recyclerview.refreshComplete();
        recyclerview.loadMoreComplete();
    }

    /**
     * Called by EmotionMainFragment after a wish is added; reloads the wall from page 1 so the new
     * wish shows up.
     */
    @Override
    public void setAddwish(String p_id) {
        page_index = 1;
        GetYearWish(false, p_id);
    }
}
