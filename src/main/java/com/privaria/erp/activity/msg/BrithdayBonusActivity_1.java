/*
 * Shows one employee's birthday card (photo, name, department, birth date and the like names) and
 * a paged wall of birthday wishes below it. initData reads the employee id from the intent and
 * calls showData. On success, showData fills the header and requests the first page of wishes.
 * Wish pages arrive through GetBirthWish, which stores the page mode in the shared loadMore field
 * and hands the response to the handler about a second later; the handler rebuilds or extends the
 * shared list. The embedded EmotionMainFragment posts new wishes and calls back setAddwish, which
 * reloads page one.
 */
package com.privaria.erp.activity.msg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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

/**
 * 生日提醒
 */

public class BrithdayBonusActivity_1 extends BaseActivity implements EmotionMainFragment.setAddwishListener{
    /**
     * Views below are injected by ButterKnife.bind in initView, so they are null until that call
     * has run.
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.Containers_1)
    RelativeLayout Containers_1;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.details_layout)
    LinearLayout detailsLayout;
    @BindView(R.id.touxiang)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.progress)
    ProgressActivity progress;
    @BindView(R.id.progress1)
    ProgressActivity progress1;
    @BindView(R.id.wish_wall)
    TextView wishWall;
    /**
     * Holds the last parsed result of getZanNum; nothing else in the class reads it.
     */
    private ZanNumBean zanNumBean;
    private ZanNumBean.ResultBean resultBean;
    /**
     * Last like or unlike response; its result decides the toast text and the liker names shown in
     * goodNum.
     */
    private AddPointZanBean addPointZanBean;
    @BindView(R.id.good_num)
    TextView goodNum;
    @BindView(R.id.click_good)
    ImageView clickGood;
    @BindView(R.id.btn_right2)
    ImageView btnRight2;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * Recreated whenever a fresh first page arrives, so it always wraps the current list object.
     */
    private PromotionAdapter adapter;

    /**
     * Wish rows shown by the adapter. A first page replaces the reference and a later page appends
     * to it, so the adapter must be rebuilt after a replacement.
     */
    private List<WishWallBean.ResultBean.ResultlistBean> list;
    private WishWallBean wishWallBean;
    private BirthDayDetailsBean.ResultBean details;
    /**
     * True when the current user has liked this birthday. It starts from haveZan in showData and
     * flips on each tap of click_good.
     */
    private boolean praiseflag;
    private String photo;
    private String haveZan;

    @BindView(R.id.bar_title)
    TextView barTitle;

    @BindView(R.id.btn_left)
    TextView btnLeft;


    /**
     * Built and attached in initEmotionMainFragment, which initView calls.
     */
    EmotionMainFragment emotionMainFragment;

    ArrayList<String> urls;
    private BirthDayDetailsBean birthDayDetailsBean;

    @BindView(R.id.promotion_layout)
    RelativeLayout promotionLayout;

    private InputMethodManager imm;
    private int perPosition;
    private String empID;
    private String user_id;
    private int intflag = 0;
    /**
     * Mode of the request in flight. GetBirthWish sets it and the handler reads it later, so a
     * newer call overwrites the mode of an older one still pending.
     */
    private boolean loadMore;
    /**
     * One-based page number sent to the server. Refresh and setAddwish reset it to 1, and
     * load-more increments it before the request.
     */
    private int page_index=1;
    /**
     * Expected rows per page. A page with fewer rows than this ends paging.
     */
    private int pageSize=20;
    /**
     * Rows held in list after the last page, compared against page_max to decide whether more
     * pages exist.
     */
    private int SumPage=0;

    /**
     * Sets the layout, binds views and configures the title bar, then attaches the emoji input
     * fragment. The bind must follow setContentView because it looks views up in the inflated
     * layout.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_birthdaybonus);

        ButterKnife.bind(this);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight2.setVisibility(View.GONE);
        barTitle.setText("生日提示");
        btnRight2.setBackgroundResource(R.mipmap.historymessage);
        // Defaults to 0 when the launching intent carries no intflag extra.
        intflag = getIntent().getIntExtra("intflag",0);
        initEmotionMainFragment();
    }

    /**
     * Registers click handlers routed to processClick, then reads the birthday employee's id from
     * the intent extra u_id and the logged-in user's id from shared preferences. It starts the
     * header request, which in turn loads the wishes. It also wires pull-to-refresh and load-more
     * to GetBirthWish.
     */
    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        barTitle.setOnClickListener(this);
        btnRight2.setOnClickListener(this);
        clickGood.setOnClickListener(this);
        goodNum.setOnClickListener(this);

        empID = getIntent().getStringExtra("u_id");
        // Falls back to an empty string when no user is stored, and that value is sent as
        // loginuser and send_id.
        user_id = SharePrefUtil.getString(this,"user_id","");

        showData(empID);

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_index = 1;
                GetBirthWish(false, empID);
                recyclerview.setLoadingMoreEnabled(true);
                recyclerview.setLoadingMore();
            }

            @Override
            public void onLoadMore() {
                page_index++;
                GetBirthWish(true, empID);
            }
        });
    }

    /**
     * Handles back, opens the list of likers, and toggles the like. The toggle sends the same
     * request both ways and lets the server decide whether it records a like or removes one.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:// 返回键
                finish();
                break;

            case R.id.good_num:
                Intent intent = new Intent(BrithdayBonusActivity_1.this, PointPraiseActivity.class);
                intent.putExtra("Pid",empID);
                intent.putExtra("type", "2");
                intent.putExtra("name", name.getText().toString());
                startActivity(intent);
                break;

            case R.id.click_good:

                // The icon flips at once, before the reply arrives. For example, praiseflag false
                // means the tap sends a like, shows finish_zan and sets praiseflag true. The
                // server's haveZan then picks the toast.
                if(!praiseflag){
                    addBirthZanNote();
                    clickGood.setImageResource(R.mipmap.finish_zan);
                }else{
                    addBirthZanNote();
                    clickGood.setImageResource(R.mipmap.no_zan);
                }
                praiseflag = !praiseflag;
                break;
        }
    }

    /**
     * Loads the header with eType 1 and shows a loading state until the reply. On code 200 it
     * fills the view and requests wishes. On code 201 it changes nothing, so the loading state
     * stays. A transport error or malformed JSON shows an error view.
     */
    public void showData(String empId){
        progress1.showLoading();
        OkHttpUtils.post()
                .url("https://erpapp.example/CommonApp.asmx/GetBirthOrYearInfo")
                .addParams("empID", empId)
                .addParams("eType", "1")//1  生日        2  周年
                .addParams("loginuser",user_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                progress1.showError2(ContextCompat.getDrawable(BrithdayBonusActivity_1.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("生日详情 == "+response);
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("code");
                    if("200".equals(code)){
                        // The bean is parsed only after the raw code check, so parsing runs only
                        // for code 200.
                        birthDayDetailsBean = QLParser.parse(response,BirthDayDetailsBean.class);
                        details = birthDayDetailsBean.result;
                        Uri uri = Uri.parse(details.photo);
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setUri(uri)
                                .setAutoPlayAnimations(true)
                                .build();
                        simpleDraweeView.setController(controller);
                        name.setText(details.ad_name);
                        department.setText(details.depart_name);
                        birthday.setText("生日 :"+details.birth_date);
                        // Only the exact value "1" counts as already liked. Any other value resets
                        // the icon to no_zan.
                        if(details.haveZan.equals("1")){
                            praiseflag = true;
                            clickGood.setImageResource(R.mipmap.finish_zan);
                        }else{
                            praiseflag = false;
                            clickGood.setImageResource(R.mipmap.no_zan);
                        }
                        // user_name appears to list who liked. When it is empty the count view is
                        // hidden, but its text is still set.
                        if(details.user_name.equals("")){
                            goodNum.setVisibility(View.GONE);
                        }else{
                            goodNum.setVisibility(View.VISIBLE);
                        }
                        goodNum.setText(details.user_name);
                        // Wishes are requested only after the header succeeds, using the employee
                        // id from the intent.
                        GetBirthWish(false,getIntent().getStringExtra("u_id"));
                        progress1.showContent();
                    }else if("201".equals(code)){
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                    progress1.showError2(ContextCompat.getDrawable(BrithdayBonusActivity_1.this, R.mipmap.icon_150), "网络异常，请检查网络后再试!", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            }
        });

    }

    /**
     * Sends a like toggle with the birthday employee as user_id and the current user as send_id.
     * The reply's haveZan picks the toast ("1" means liked), and its user_name refreshes the liker
     * line. Non-200 replies and transport errors change nothing on screen.
     */
    public void addBirthZanNote(){
        OkHttpUtils.post()
                .url("https://erpapp.example/CommonApp.asmx/AddBirthZanNote")
                .addParams("user_id", empID)//生日员工的ID
                .addParams("send_id",user_id)//当前赞员工的ID
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("years==="+response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            if("200".equals(code)){
                                addPointZanBean = QLParser.parse(response,AddPointZanBean.class);
                                if(addPointZanBean.result.user_name.equals("")){
                                    goodNum.setVisibility(View.GONE);
                                }else{
                                    goodNum.setVisibility(View.VISIBLE);
                                }
                                if(addPointZanBean.result.haveZan.equals("1")){
                                    Toast.makeText(BrithdayBonusActivity_1.this, "成功点赞", Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(BrithdayBonusActivity_1.this, "取消点赞", Toast.LENGTH_SHORT).show();
                                }
                                goodNum.setText(addPointZanBean.result.user_name);
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }


    /**
     * Requests the birthday's like count and keeps the parsed result in zanNumBean and resultBean.
     * The class never displays this value.
     */
    public void getZanNum(){
        OkHttpUtils.post()
                .url("https://erpapp.example/CommonApp.asmx/GetBirthZanNum")
                .addParams("empID", empID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("生日点赞数量 == "+response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            if("200".equals(code)){
                                zanNumBean = QLParser.parse(response, ZanNumBean.class);
                                resultBean = zanNumBean.result;
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });

    }

    /**
     * Requests page page_index of the wish wall and shows the loading view. The u_id sent is the
     * field empID, not the empId argument. Both outcomes are delayed by 1000 ms on a Timer thread
     * and then posted to handler: what 0 for failure, what 1 with the raw body. This moves the UI
     * work back to the main thread.
     */
    public void GetBirthWish(final boolean loadMore,String empId){
        this.loadMore = loadMore;
        progress.showLoading();
        OkHttpUtils.post()
                .url("https://erpapp.example/CommonApp.asmx/GetBirthWish")
                .addParams("page_index", String.valueOf(page_index))
                .addParams("u_id", empID)// 生日员工的ID
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取祝福墙列表失败");
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    handler.sendEmptyMessage(0);
                                }
                            }, 1000);
                    }

                    @Override
                    public void onResponse(final String response) {
                        LogUtils.d("获取祝福墙列表"+response);
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                Message msg = Message.obtain();
                                msg.what = 1;
                                msg.obj = response;
                                handler.sendMessage(msg);
                            }
                        }, 1000);
                    }
                });
    }

    /**
     * Created with no Looper argument, so it binds to the thread building the activity, the main
     * thread. That is why the Timer callbacks can update views safely through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Failure path. This shows an error view with retry and ends the refresh and
                // load-more animations. On a failed first page it still installs an empty adapter
                // when none exists, so the list is never left without one.
                case 0:
                    LogUtils.d("获取祝福墙列表失败");
                    progress.showError(ContextCompat.getDrawable(BrithdayBonusActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GetBirthWish(false,empID);
                        }
                    });
                    lvSet();
                    if (loadMore) {
                        recyclerview.setLoadingMoreEnabled(false);
                        recyclerview.noMoreLoading(1);
                    } else {
                        if(list == null){
                            list = new ArrayList<>();
                            adapter = new PromotionAdapter(BrithdayBonusActivity_1.this, list);
                            recyclerview.setAdapter(adapter);
                        }
                        recyclerview.noMoreLoading(1);
                    }

                    break;
                // Success path. Code 200 fills or extends the list, 201 means no wishes, and any
                // other code is treated like a failure. Any exception in parsing or list handling
                // falls into the catch and shows the retry error view.
                case 1:
                    try {
                        JSONObject object = new JSONObject((String) msg.obj);
                        String code = object.getString("code");
                        if ("200".equals(code)) {
                            wishWallBean = QLParser.parse((String) msg.obj, WishWallBean.class);
                            // page_max is shown as the wall's count and is later compared with the
                            // number of rows held, so it is used as a total row count, not a page
                            // count.
                            wishWall.setText("祝福墙("+wishWallBean.result.page_max+")");
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            if (!loadMore) {
                                // A first page replaces the list object, so a new adapter is built
                                // around it. Notifying the old adapter would not show the new
                                // rows.
                                list=wishWallBean.result.resultlist;
                                LogUtils.d("获取祝福墙列表_1"+list.size()+list.get(0).WishesInfo);
                                adapter = new PromotionAdapter(BrithdayBonusActivity_1.this, list);
                                recyclerview.setAdapter(adapter);
                                LogUtils.d("获取祝福墙列表_22"+list.size()+list.get(0).WishesInfo);
                                lvSet();
                                SumPage=list.size();
                                LogUtils.d("获取祝福墙列表_22_1"+list.size()+list.get(0).WishesInfo);
                                int ListSize=list==null? 0:list.size();
                                // Example with pageSize 20: 12 rows ends paging at once. 20 rows
                                // with page_max "20" also ends it. 20 rows with page_max "45"
                                // keeps load-more on.
                                if(ListSize<pageSize)
                                {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(0);
                                }
                                else
                                {
                                    // This is a string comparison, so it matches only when
                                    // page_max is written exactly as the decimal count, with no
                                    // spaces or leading zeros.
                                    if(wishWallBean.result.page_max.equals(String.valueOf(SumPage)))
                                    {
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                    }
                                    else
                                    {
                                        recyclerview.setLoadingMore();
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                LogUtils.d("获取祝福墙列表_23"+list.size()+list.get(0).WishesInfo);
                            }else{
                                // A later page is appended to the same list object the adapter
                                // holds, so notifyDataSetChanged is enough and no new adapter is
                                // needed.
                                list.addAll(wishWallBean.result.resultlist);
                                lvSet();
                                SumPage=list.size();//求出总数
                                //判断是否显示加载更多
                                int ListSize=wishWallBean.result.resultlist==null? 0:wishWallBean.result.resultlist.size();
                                if(ListSize<pageSize)
                                {
                                    recyclerview.setLoadingMoreEnabled(false);
                                    recyclerview.noMoreLoading(0);
                                }
                                else
                                {
                                    if(wishWallBean.result.page_max.equals(String.valueOf(SumPage)))
                                    {
                                        recyclerview.setLoadingMoreEnabled(false);
                                        recyclerview.noMoreLoading(0);
                                    }
                                    else
                                    {
                                        recyclerview.setLoadingMore();
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                            LogUtils.d("获取祝福墙列表_24"+list.size()+list.get(0).WishesInfo);
                            progress.showContent();
                        }else if("201".equals(code)){
                            // No wishes: the count shows 0 and the error view doubles as an empty
                            // state, where a tap reloads page one.
                            wishWall.setText("祝福墙(0)");
                            LogUtils.d("获取祝福墙列表_444440");
                            progress.showError2(ContextCompat.getDrawable(BrithdayBonusActivity_1.this, R.mipmap.wishicon), "", "", "", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    GetBirthWish(false,empID);
                                }
                            });
                        }else {
                            // Any other code: this ends the animations and, on a first page with
                            // no list yet, takes the rows from wishWallBean. It then shows the
                            // retry error view.
                            lvSet();
                            if (loadMore) {
                                recyclerview.setLoadingMoreEnabled(false);
                                recyclerview.noMoreLoading(2);
                            } else {
                                if(list == null){
                                    list = wishWallBean.result.resultlist;
                                    adapter = new PromotionAdapter(BrithdayBonusActivity_1.this, list);
                                    recyclerview.setAdapter(adapter);
                                }
                                recyclerview.noMoreLoading(2);
                            }
                            progress.showError(ContextCompat.getDrawable(BrithdayBonusActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    GetBirthWish(false,empID);
                                }
                            });
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        LogUtils.d("获取祝福墙列表_4444411111");
                        progress.showError(ContextCompat.getDrawable(BrithdayBonusActivity_1.this, R.mipmap.wishicon), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                GetBirthWish(false,empID);
                            }
                        });
                    }
                    break;
            }
        }
    };

    /**
     * Builds the emoji input fragment for type 2 (the wish wall) with the employee id from the
     * intent. It binds the fragment to Containers_1 and places it in the Containers slot. The
     * transaction is added to the back stack, but onBackPressed below finishes the activity
     * without popping it.
     */
    public void initEmotionMainFragment() {
        //构建传递参数
        Bundle bundle = new Bundle();
        bundle.putString("p_id", getIntent().getStringExtra("u_id"));
        bundle.putString("type","2");//1   品德表扬          2   祝福墙
        bundle.putBoolean("bind_to_edittext", true);
        bundle.putBoolean("hide bar's editText and btn", false);
        //替换fragment
        emotionMainFragment=(EmotionMainFragment) EmotionMainFragment.newInstance(EmotionMainFragment.class, bundle);
        emotionMainFragment.bindToContentView(Containers_1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.Containers, emotionMainFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Stops both the pull-to-refresh and load-more indicators. Every handler path that updates
     * paging calls it first.
     */
    private void lvSet() {
        recyclerview.refreshComplete();
        recyclerview.loadMoreComplete();
    }

    /**
     * Called by the fragment after a wish is posted. It reloads from page one so the new wish
     * shows up in a fresh first page.
     */
    @Override
    public void setAddwish(String empID) {
        page_index=1;
        GetBirthWish(false,empID);
    }
}
