/*
 * Shows one month's salary overview: a paid-out total for each of ten regions, an overall total,
 * each region's share of that total, and a change figure per region that can be switched between
 * two comparison series. initView sets the month from TimeUtil.getLastMonth() and reads user_id
 * from shared preferences. It then fires two independent POST requests keyed by the month in
 * yyyy_mm: getSalaryData fills the figures inside the progress container, and getShenheRight
 * enables or disables the approval button. The parsed bean in mGongziliebiao_emp and the flag
 * isChlick are shared between the salary callback and processClick, which swaps the change series
 * without a new request. Picking a month in the year-month picker rewrites yyyy_mm and reruns both
 * requests, and the summary and approval buttons pass that same month on to the screens they open.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.GongzizongeBean;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.TimeUtil;
import com.privaria.erp.utils.ToolUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 工资总条总
 */
public class GongzishouyeActivity extends BaseActivity {


    /**
     * Back button in the title bar; initView makes it visible and processClick finishes the
     * activity when it is tapped.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    /**
     * Each of the ten region total fields is filled in getSalaryData from the bean's group_* field
     * with the same region suffix, always formatted through ToolUtil.getMoney.
     */
    @BindView(R.id.beijingshifa)
    TextView beijing_gongzi;     //北京
    @BindView(R.id.zaozhuangshifa)
    TextView zaozhuang_gongzi;  //枣庄
    @BindView(R.id.binzhoushifa)
    TextView binzhou_gongzi;   //滨州
    @BindView(R.id.dezhoushifa)
    TextView dezhou_gongzi;    //德州
    @BindView(R.id.dongyingshifa)
    TextView dongying_gongzi;  //东营
    @BindView(R.id.jinanshifa)
    TextView jinan_gongzi;       //济南
    @BindView(R.id.liaochengshifa)
    TextView liaocheng_gongzi;     //聊城
    @BindView(R.id.qingdaoshifa)
    TextView qingdao_gongzi;    //青岛
    @BindView(R.id.yantaishifa)
    TextView yantai_gongzi;       //烟台
    @BindView(R.id.ziboshifa)
    TextView zibo_gongzi;        //淄博
    /**
     * Shows salary_sum exactly as received, without ToolUtil.getMoney, unlike the region totals;
     * the same raw string is also the divisor for every share percentage.
     */
    @BindView(R.id.shifazonge)
    TextView shifa_sum;        //全省实发
    /**
     * Label and click target of the comparison toggle: it reads 环比 while the *_h series is on
     * screen and 同比 while the *_t series is, and it is kept in step with isChlick.
     */
    @BindView(R.id.t_h_bi)
    TextView t_h_bi;        //环比，同比

    //环比
    @BindView(R.id.jn_huanbi)
    TextView jn_huani;                       //济南
    /**
     * Every change field below shows whichever series is active and is coloured by one rule: grey
     * (color66) when its text equals "-", blue when the text contains a minus sign anywhere, red
     * otherwise.
     */
    @BindView(R.id.dz_huanbi)
    TextView dz_huani;                     //德州
    @BindView(R.id.bz_huanbi)
    TextView bz_huani;                      //滨州
    @BindView(R.id.lc_huanbi)
    TextView lc_huani;                      //聊城
    @BindView(R.id.zb_huanbi)
    TextView zb_huani ;                     //淄博
    @BindView(R.id.dy_huanbi)
    TextView dy_huani;                      //东营
    @BindView(R.id.zz_huanbi)
    TextView zz_huani;                       //枣庄
    @BindView(R.id.qd_huanbi)
    TextView qd_huani;                      //青岛
    @BindView(R.id.yt_huanbi)
    TextView yt_huani;                       //烟台
    @BindView(R.id.bj_huanbi)
    TextView bj_huani;                       //北京
    /**
     * Approval button; getShenheRight decides from fun_status whether it is clickable and which
     * background it carries, and processClick opens the approval screen from it.
     */
    @BindView(R.id.textView3)
    TextView shenhe;                                //审核
    /**
     * Pending badge beside the approval button, made visible only when getShenheRight last read
     * fun_status "1" and hidden for "0" or a non-"200" reply.
     */
    @BindView(R.id.tv_daishenhe)
    TextView daishenhe;                       //待审核


    //占比
    @BindView(R.id.jinanzhanbi)
    TextView jinanzhanbi;           //济南  占比
    /**
     * The share fields hold each region's rounded percentage of salary_sum, or the "-" text when
     * either the region value or the total is missing.
     */
    @BindView(R.id.dezhouzhanbi)
    TextView dezhouzhanbi;         //德州  占比
    @BindView(R.id.binzhouzhanbi)
    TextView binzhouzhanbi;        //滨州  占比
    @BindView(R.id.liaochengzhanbi)
    TextView liaochengzhanbi;     //聊城  占比
    @BindView(R.id.zibozhanbi)
    TextView zibozhanbi;              //淄博  占比
    @BindView(R.id.dongyingzhanbi)
    TextView dongyingzhanbi;        //东营  占比
    @BindView(R.id.zaozhuangzhabi)
    TextView zaozhuangzhabi;       //枣庄  占比
    @BindView(R.id.qingdaozhanbi)
    TextView qingdaozhanbi;         //青岛  占比
    @BindView(R.id.yantaizhanbi)
    TextView yantaizhanbi;             //烟台  占比
    @BindView(R.id.beijingzhanbi)
    TextView beijingzhanbi;             //北京 占比
    /**
     * Summary button; processClick opens GongzizongeActivity with the current month under the
     * extra key "time".
     */
    @BindView(R.id.chakan)
    TextView chakan;

    //时间选择
    private TextView chooseTime;
    /**
     * Year-month picker built once in initTime; its selection listener is attached only when the
     * date label is tapped, not at build time.
     */
    private TimePickerView pvTime;
    /**
     * Month text shown on the date label; it starts as TimeUtil.getLastMonth() and is overwritten
     * only by an accepted picker selection.
     */
    private String choosedate = "";//选择的时间
    /**
     * Created anew on each picker selection with the "yyyy-MM" pattern, to turn the picked month
     * back into a Date for the range check.
     */
    private SimpleDateFormat format;
    /**
     * Month sent by both requests and passed to the summary and approval screens; it is copied
     * from choosedate and must be set before initOptions_item runs, since each request reads it
     * when it is built.
     */
    private String yyyy_mm = "";
    /**
     * Read once in initView from shared preferences; if nothing is stored it stays an empty string
     * and is sent as-is to the permission check.
     */
    private String user_id = "";

    /**
     * Last successfully parsed salary reply; null until the first "200" response, replaced on each
     * later one, and left untouched by any failed load, so the toggle keeps using the previous
     * month's bean after a failed reload.
     */
    private GongzizongeBean mGongziliebiao_emp;
    /**
     * Container that swaps between the loading, error and content states around the salary
     * figures.
     */
    private ProgressActivity progressActivity;

    /**
     * false while the *_h series is on screen and true while the *_t series is; getSalaryData
     * resets it to false because every load shows *_h first.
     */
    private boolean isChlick = false;

    /**
     * Inflates the layout before ButterKnife.bind, because binding looks up each annotated view in
     * the inflated hierarchy; it then sets up the title bar, month label and picker, and finally
     * starts both requests.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_gongzishouye);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        ButterKnife.bind(this);
        // Both title-bar views are switched to visible here, and the title text is set to the
        // salary heading.
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("工资");
        //初始化控件
        chooseTime = (TextView) findViewById(R.id.xuanzedate);
        chooseTime.setOnClickListener(this);
        // choosedate and the label both take the previous month from TimeUtil, and yyyy_mm is
        // copied from choosedate a few lines below, so all three start out equal.
        choosedate = TimeUtil.getLastMonth();
        chooseTime.setText(TimeUtil.getLastMonth());
        // The picker has to exist before the first tap on the label, since processClick calls
        // pvTime.show() without a null check.
        initTime();

        LinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        yyyy_mm = choosedate;

        // user_id must be read before initOptions_item, because getShenheRight sends it in the
        // very first permission request.
        user_id = SharePrefUtil.getString(this, "user_id", "");

        // Starts the salary load and the permission check for the month set above; both rely on
        // yyyy_mm and user_id already being filled.
        initOptions_item();


    }

    /**
     * Routes taps on the back, summary, approval and toggle views to processClick through this
     * activity acting as their click listener.
     */
    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        chakan.setOnClickListener(this);
        shenhe.setOnClickListener(this);
        t_h_bi.setOnClickListener(this);
    }


    /**
     * Shows the loading state and posts yyyy_mm. On a "200" reply it fills all totals, change
     * figures and shares, then switches to content; any other code, or an exception while handling
     * the body, shows the retryable error state instead.
     */
    public void getSalaryData() {

        // The loading state covers the figures until showContent or one of the error views
        // replaces it.
        progressActivity.showLoading();           //调用显示界面加载反复
        OkHttpUtils.post()
                .url("https://server.example/SalaryApp.asmx/GetSalaryAllData")
                .addParams("yyyy_mm", yyyy_mm)
                .build()
                .execute(new StringCallback() {
                    // Network-level failure: the error view's retry button reruns only this salary
                    // request, not the permission check.
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("shouye工资列表信息获取失败");
                        progressActivity.showError(ContextCompat.getDrawable
                                (GongzishouyeActivity.this,
                                        R.mipmap.icon_150), "温馨提醒",
                                "网络异常，请检查网络后再试!",
                                "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getSalaryData();
                                    }
                                });

                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("shouye区域工资信息" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            // Only the string "200" counts as success; a numeric code in the JSON
                            // also matches, because getString turns it into text.
                            if ("200".equals(code)) {
                                mGongziliebiao_emp = QLParser.parse(s, GongzizongeBean.class);
                                // Each region total is shown as the text returned by
                                // ToolUtil.getMoney, including the "-" it returns for a missing
                                // value.
                                if (ToolUtil.getMoney(mGongziliebiao_emp.group_jn).equals("-")){
                                    jinan_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_jn));
                                }else {
                                    jinan_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_jn));
                                }

                                if (ToolUtil.getMoney(mGongziliebiao_emp.group_dz).equals("-")){
                                    dezhou_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_dz));
                                }else {
                                    dezhou_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_dz));
                                }
                                if (ToolUtil.getMoney(mGongziliebiao_emp.group_bz).equals("-")){
                                    binzhou_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_bz));
                                }else {
                                    binzhou_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_bz));
                                }

                                if (ToolUtil.getMoney(mGongziliebiao_emp.group_lc).equals("-")){
                                    liaocheng_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_lc));
                                }else {
                                    liaocheng_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_lc));
                                }
                                if (ToolUtil.getMoney(mGongziliebiao_emp.group_zb).equals("-")){
                                    zibo_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_zb));
                                }else {
                                    zibo_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_zb));
                                }

                                if (ToolUtil.getMoney(mGongziliebiao_emp.group_dy).equals("-")){
                                    dongying_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_dy));
                                }else {
                                    dongying_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_dy));
                                }

                                if (ToolUtil.getMoney(mGongziliebiao_emp.group_zz).equals("-")){
                                    zaozhuang_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_zz));
                                }else {
                                    zaozhuang_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_zz));
                                }

                                if (ToolUtil.getMoney(mGongziliebiao_emp.group_qd).equals("-")){
                                    qingdao_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_qd));
                                }else {
                                    qingdao_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_qd));
                                }
                                if (ToolUtil.getMoney(mGongziliebiao_emp.group_yt).equals("-")){
                                    yantai_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_yt));
                                }else {
                                    yantai_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_yt));
                                }

                                if (ToolUtil.getMoney(mGongziliebiao_emp.group_bj).equals("-")){
                                    beijing_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_bj));
                                }else {
                                    beijing_gongzi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_bj));
                                }

                                //全省实发
                                shifa_sum.setText(mGongziliebiao_emp.salary_sum);
                                // Every load starts on the *_h series, so the flag and label are
                                // reset here; the next toggle tap then switches to *_t as
                                // expected.
                                isChlick = false;
                                t_h_bi.setText("环比");
                                //环比
                                jn_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_jn_h));
                                // Colour follows the text just set: equal to "-" means no figure
                                // and gets grey color66; otherwise a minus sign anywhere makes it
                                // blue and any other figure red. For example "-3.2" turns blue and
                                // "4.1" turns red.
                                if (!jn_huani.getText().equals("-")) {
                                    if (jn_huani.getText().toString().contains("-")) {
                                        jn_huani.setTextColor(Color.BLUE);
                                    } else {
                                        jn_huani.setTextColor(Color.RED);
                                    }
                                } else {
                                    jn_huani.setTextColor(getResources().getColor(R.color.color66));
                                }

                                // Same set-then-colour step for the next region, reading its own
                                // group_*_h field; each remaining region repeats it.
                                dz_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_dz_h));
                                if (!dz_huani.getText().equals("-")) {
                                    if (dz_huani.getText().toString().contains("-")) {
                                        dz_huani.setTextColor(Color.BLUE);
                                    } else {
                                        dz_huani.setTextColor(Color.RED);
                                    }
                                } else {
                                    dz_huani.setTextColor(getResources().getColor(R.color.color66));
                                }

                                bz_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_bz_h));
                                if (!bz_huani.getText().equals("-")) {
                                    if (bz_huani.getText().toString().contains("-")) {
                                        bz_huani.setTextColor(Color.BLUE);
                                    } else {
                                        bz_huani.setTextColor(Color.RED);
                                    }
                                } else {
                                    bz_huani.setTextColor(getResources().getColor(R.color.color66));
                                }

                                lc_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_lc_h));
                                if (!lc_huani.getText().equals("-")) {
                                    if (lc_huani.getText().toString().contains("-")) {
                                        lc_huani.setTextColor(Color.BLUE);
                                    } else {
                                        lc_huani.setTextColor(Color.RED);
                                    }
                                } else {
                                    lc_huani.setTextColor(getResources().getColor(R.color.color66));
                                }

                                zb_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_zb_h));
                                if (!zb_huani.getText().equals("-")) {
                                    if (zb_huani.getText().toString().contains("-")) {
                                        zb_huani.setTextColor(Color.BLUE);
                                    } else {
                                        zb_huani.setTextColor(Color.RED);
                                    }
                                } else {
                                    zb_huani.setTextColor(getResources().getColor(R.color.color66));
                                }

                                dy_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_dy_h));
                                if (!dy_huani.getText().equals("-")) {
                                    if (dy_huani.getText().toString().contains("-")) {
                                        dy_huani.setTextColor(Color.BLUE);
                                    } else {
                                        dy_huani.setTextColor(Color.RED);
                                    }
                                } else {
                                    dy_huani.setTextColor(getResources().getColor(R.color.color66));
                                }

                                zz_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_zz_h));
                                if (!zz_huani.getText().equals("-")) {
                                    if (zz_huani.getText().toString().contains("-")) {
                                        zz_huani.setTextColor(Color.BLUE);
                                    } else {
                                        zz_huani.setTextColor(Color.RED);
                                    }
                                } else {
                                    zz_huani.setTextColor(getResources().getColor(R.color.color66));
                                }

                                qd_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_qd_h));
                                if (!qd_huani.getText().equals("-")) {
                                    if (qd_huani.getText().toString().contains("-")) {
                                        qd_huani.setTextColor(Color.BLUE);
                                    } else {
                                        qd_huani.setTextColor(Color.RED);
                                    }
                                } else {
                                    qd_huani.setTextColor(getResources().getColor(R.color.color66));
                                }


                                yt_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_yt_h));
                                if (!yt_huani.getText().equals("-")) {
                                    if (yt_huani.getText().toString().contains("-")) {
                                        yt_huani.setTextColor(Color.BLUE);
                                    } else {
                                        yt_huani.setTextColor(Color.RED);
                                    }
                                } else {
                                    yt_huani.setTextColor(getResources().getColor(R.color.color66));
                                }

                                bj_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_bj_h));
                                if (!bj_huani.getText().equals("-")) {
                                    if (bj_huani.getText().toString().contains("-")) {
                                        bj_huani.setTextColor(Color.BLUE);
                                    } else {
                                        bj_huani.setTextColor(Color.RED);
                                    }
                                } else {
                                    bj_huani.setTextColor(getResources().getColor(R.color.color66));
                                }

                                //占比
                                if ("".equals(mGongziliebiao_emp.salary_sum)) {
                                    jinanzhanbi.setText("-  ");
                                    LogUtils.d("jinanzhanbi = " +jinanzhanbi.toString());
                                    dezhouzhanbi.setText("-  ");
                                    binzhouzhanbi.setText("-  ");
                                    liaochengzhanbi.setText("-  ");
                                    zibozhanbi.setText("-  ");
                                    dongyingzhanbi.setText("-  ");
                                    zaozhuangzhabi.setText("-  ");
                                    qingdaozhanbi.setText("-  ");
                                    yantaizhanbi.setText("-  ");
                                    beijingzhanbi.setText("-  ");
                                } else {
                                    // Parsed once and reused as the divisor for all ten regions; a
                                    // non-numeric salary_sum throws NumberFormatException, which
                                    // the catch below turns into the error state.
                                    Float f = Float.parseFloat(mGongziliebiao_emp.salary_sum);
                                    // The "-" check uses the formatted value, but the percentage
                                    // divides the raw group_jn string. For example group_jn
                                    // "25000" and salary_sum "200000" give 25000 / 200000 * 100 =
                                    // 12.5; Math.round makes 13, so the field shows "13%".
                                    if (ToolUtil.getMoney(mGongziliebiao_emp.group_jn).equals("-")) {
                                        jinanzhanbi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_jn));
                                    } else {
                                        // Math.round on a float returns an int rounded half up, so
                                        // the share text never carries decimals.
                                        jinanzhanbi.setText(String.valueOf(Math.round(Float.parseFloat(mGongziliebiao_emp.group_jn) / f * 100)) + "%");
                                    }
                                    if (ToolUtil.getMoney(mGongziliebiao_emp.group_dz).equals("-")) {
                                        dezhouzhanbi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_dz));
                                    } else {
                                        dezhouzhanbi.setText(String.valueOf(Math.round(Float.parseFloat(mGongziliebiao_emp.group_dz) / f * 100)) + "%");
                                    }
                                    if (ToolUtil.getMoney(mGongziliebiao_emp.group_bz).equals("-")) {
                                        binzhouzhanbi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_bz));
                                    } else {
                                        binzhouzhanbi.setText(String.valueOf(Math.round(Float.parseFloat(mGongziliebiao_emp.group_bz) / f * 100)) + "%");
                                    }
                                    if (ToolUtil.getMoney(mGongziliebiao_emp.group_lc).equals("-")) {
                                        liaochengzhanbi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_lc));
                                    } else {
                                        liaochengzhanbi.setText(String.valueOf(Math.round(Float.parseFloat(mGongziliebiao_emp.group_lc) / f * 100)) + "%");
                                    }
                                    if (ToolUtil.getMoney(mGongziliebiao_emp.group_zb).equals("-")) {
                                        zibozhanbi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_zb));
                                    } else {
                                        zibozhanbi.setText(String.valueOf(Math.round(Float.parseFloat(mGongziliebiao_emp.group_zb) / f * 100)) + "%");
                                    }
                                    if (ToolUtil.getMoney(mGongziliebiao_emp.group_dy).equals("-")) {
                                        dongyingzhanbi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_dy));
                                    } else {
                                        dongyingzhanbi.setText(String.valueOf(Math.round(Float.parseFloat(mGongziliebiao_emp.group_dy) / f * 100)) + "%");
                                    }
                                    if (ToolUtil.getMoney(mGongziliebiao_emp.group_zz).equals("-")) {
                                        zaozhuangzhabi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_zz));
                                    } else {
                                        zaozhuangzhabi.setText(String.valueOf(Math.round(Float.parseFloat(mGongziliebiao_emp.group_zz) / f * 100)) + "%");
                                    }


                                    if (ToolUtil.getMoney(mGongziliebiao_emp.group_qd).equals("-")) {
                                        qingdaozhanbi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_qd));
                                    } else {
                                        qingdaozhanbi.setText(String.valueOf(Math.round(Float.parseFloat(mGongziliebiao_emp.group_qd) / f * 100)) + "%");
                                    }
                                    if (ToolUtil.getMoney(mGongziliebiao_emp.group_yt).equals("-")) {
                                        yantaizhanbi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_yt));
                                    } else {
                                        yantaizhanbi.setText(String.valueOf(Math.round(Float.parseFloat(mGongziliebiao_emp.group_yt) / f * 100)) + "%");
                                    }
                                    if (ToolUtil.getMoney(mGongziliebiao_emp.group_bj).equals("-")) {
                                        beijingzhanbi.setText(ToolUtil.getMoney(mGongziliebiao_emp.group_bj));
                                    } else {
                                        beijingzhanbi.setText(String.valueOf(Math.round(Float.parseFloat(mGongziliebiao_emp.group_bj) / f * 100)) + "%");
                                    }

                                }
                                // Reached only after every field has been set; an exception
                                // part-way leaves the earlier fields updated but shows the error
                                // view over them.
                                progressActivity.showContent();
                            } else {
                                // Non-"200" code: the bean is not replaced and the figures from
                                // any earlier load stay underneath the error view.
                                showLoadError();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // JSON, parser and number errors all land here and show the same
                            // retryable error as a non-"200" code.
                            showLoadError();
                        }

                    }
                });


    }

    /**
     * Error state for a reply that arrived but could not be used; its retry button reruns
     * getSalaryData with whatever yyyy_mm currently holds.
     */
    private void showLoadError() {
        progressActivity.showError(ContextCompat.getDrawable(this, R.mipmap.icon_150),
                "温馨提醒", "数据加载失败，请稍后再试!", "重新加载",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSalaryData();
                    }
                });
    }

    /**
     * Configures the picker for year and month only, starting at today's date, non-cyclic and
     * dismissable; no selection listener is attached here.
     */
    private void initTime() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);//只显示年月
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);

    }

    //调用其它方法
    private void initOptions_item() {
        // The two requests run independently, and their callbacks may complete in either order.
        getSalaryData();
        getShenheRight();
    }

    /**
     * Rechecks the approval permission whenever the screen comes back to the foreground, for
     * example after returning from the approval screen, so the button and badge follow the latest
     * fun_status; the salary figures are not reloaded here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getShenheRight();
    }


    @Override
    protected void processClick(View v) {
        // Single dispatcher for every view that has this activity set as its click listener, keyed
        // by view id.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;

            case R.id.chakan:      //汇总查看
                // The background is changed before the summary screen opens, and the current
                // yyyy_mm is handed over as its month.
                chakan.setBackgroundResource(R.drawable.corners_quickbtn1);        //改变颜色
                Intent intent = new Intent(this, GongzizongeActivity.class);      //把时间传到汇总界面
                intent.putExtra("time", yyyy_mm);
                startActivity(intent);
                break;

            case R.id.t_h_bi:    //环比同比切换
                // Nothing to swap until a salary reply has been parsed, so taps before the first
                // successful load are ignored.
                if (mGongziliebiao_emp == null) {
                    break;
                }
                // false means the *_h series is on screen, so this branch switches every region to
                // the *_t series; the else branch switches back to *_h.
                if (isChlick == false) {
                    t_h_bi.setText("同比");

                    // Same text formatting through ToolUtil.getMoney_2 and the same colour rule as
                    // in getSalaryData, now fed from group_*_t for each region in turn.
                    jn_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_jn_t));
                    if (!jn_huani.getText().equals("-")) {
                        if (jn_huani.getText().toString().contains("-")) {
                            jn_huani.setTextColor(Color.BLUE);
                        } else {
                            jn_huani.setTextColor(Color.RED);
                        }
                    } else {
                        jn_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    dz_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_dz_t));
                    if (!dz_huani.getText().equals("-")) {
                        if (dz_huani.getText().toString().contains("-")) {
                            dz_huani.setTextColor(Color.BLUE);
                        } else {
                            dz_huani.setTextColor(Color.RED);
                        }
                    } else {
                        dz_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    bz_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_bz_t));
                    if (!bz_huani.getText().equals("-")) {
                        if (bz_huani.getText().toString().contains("-")) {
                            bz_huani.setTextColor(Color.BLUE);
                        } else {
                            bz_huani.setTextColor(Color.RED);
                        }
                    } else {
                        bz_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    lc_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_lc_t));
                    if (!lc_huani.getText().equals("-")) {
                        if (lc_huani.getText().toString().contains("-")) {
                            lc_huani.setTextColor(Color.BLUE);
                        } else {
                            lc_huani.setTextColor(Color.RED);
                        }
                    } else {
                        lc_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    zb_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_zb_t));
                    if (!zb_huani.getText().equals("-")) {
                        if (zb_huani.getText().toString().contains("-")) {
                            zb_huani.setTextColor(Color.BLUE);
                        } else {
                            zb_huani.setTextColor(Color.RED);
                        }
                    } else {
                        zb_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    dy_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_dy_t));
                    if (!dy_huani.getText().equals("-")) {
                        if (dy_huani.getText().toString().contains("-")) {
                            dy_huani.setTextColor(Color.BLUE);
                        } else {
                            dy_huani.setTextColor(Color.RED);
                        }
                    } else {
                        dy_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    zz_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_zz_t));
                    if (!zz_huani.getText().equals("-")) {
                        if (zz_huani.getText().toString().contains("-")) {
                            zz_huani.setTextColor(Color.BLUE);
                        } else {
                            zz_huani.setTextColor(Color.RED);
                        }
                    } else {
                        zz_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    qd_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_qd_t));
                    if (!qd_huani.getText().equals("-")) {
                        if (qd_huani.getText().toString().contains("-")) {
                            qd_huani.setTextColor(Color.BLUE);
                        } else {
                            qd_huani.setTextColor(Color.RED);
                        }
                    } else {
                        qd_huani.setTextColor(getResources().getColor(R.color.color66));
                    }


                    yt_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_yt_t));
                    if (!yt_huani.getText().equals("-")) {
                        if (yt_huani.getText().toString().contains("-")) {
                            yt_huani.setTextColor(Color.BLUE);
                        } else {
                            yt_huani.setTextColor(Color.RED);
                        }
                    } else {
                        yt_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    bj_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_bj_t));
                    if (!bj_huani.getText().equals("-")) {
                        if (bj_huani.getText().toString().contains("-")) {
                            bj_huani.setTextColor(Color.BLUE);
                        } else {
                            bj_huani.setTextColor(Color.RED);
                        }
                    } else {
                        bj_huani.setTextColor(getResources().getColor(R.color.color66));
                    }
                } else {
                    // Restores the *_h series for all ten regions, matching what a fresh load
                    // shows.
                    t_h_bi.setText("环比");
                    jn_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_jn_h));
                    if (!jn_huani.getText().equals("-")) {
                        if (jn_huani.getText().toString().contains("-")) {
                            jn_huani.setTextColor(Color.BLUE);
                        } else {
                            jn_huani.setTextColor(Color.RED);
                        }
                    } else {
                        jn_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    dz_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_dz_h));
                    if (!dz_huani.getText().equals("-")) {
                        if (dz_huani.getText().toString().contains("-")) {
                            dz_huani.setTextColor(Color.BLUE);
                        } else {
                            dz_huani.setTextColor(Color.RED);
                        }
                    } else {
                        dz_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    bz_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_bz_h));
                    if (!bz_huani.getText().equals("-")) {
                        if (bz_huani.getText().toString().contains("-")) {
                            bz_huani.setTextColor(Color.BLUE);
                        } else {
                            bz_huani.setTextColor(Color.RED);
                        }
                    } else {
                        bz_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    lc_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_lc_h));
                    if (!lc_huani.getText().equals("-")) {
                        if (lc_huani.getText().toString().contains("-")) {
                            lc_huani.setTextColor(Color.BLUE);
                        } else {
                            lc_huani.setTextColor(Color.RED);
                        }
                    } else {
                        lc_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    zb_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_zb_h));
                    if (!zb_huani.getText().equals("-")) {
                        if (zb_huani.getText().toString().contains("-")) {
                            zb_huani.setTextColor(Color.BLUE);
                        } else {
                            zb_huani.setTextColor(Color.RED);
                        }
                    } else {
                        zb_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    dy_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_dy_h));
                    if (!dy_huani.getText().equals("-")) {
                        if (dy_huani.getText().toString().contains("-")) {
                            dy_huani.setTextColor(Color.BLUE);
                        } else {
                            dy_huani.setTextColor(Color.RED);
                        }
                    } else {
                        dy_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    zz_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_zz_h));
                    if (!zz_huani.getText().equals("-")) {
                        if (zz_huani.getText().toString().contains("-")) {
                            zz_huani.setTextColor(Color.BLUE);
                        } else {
                            zz_huani.setTextColor(Color.RED);
                        }
                    } else {
                        zz_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    qd_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_qd_h));
                    if (!qd_huani.getText().equals("-")) {
                        if (qd_huani.getText().toString().contains("-")) {
                            qd_huani.setTextColor(Color.BLUE);
                        } else {
                            qd_huani.setTextColor(Color.RED);
                        }
                    } else {
                        qd_huani.setTextColor(getResources().getColor(R.color.color66));
                    }


                    yt_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_yt_h));
                    if (!yt_huani.getText().equals("-")) {
                        if (yt_huani.getText().toString().contains("-")) {
                            yt_huani.setTextColor(Color.BLUE);
                        } else {
                            yt_huani.setTextColor(Color.RED);
                        }
                    } else {
                        yt_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                    bj_huani.setText(ToolUtil.getMoney_2(mGongziliebiao_emp.group_bj_h));
                    if (!bj_huani.getText().equals("-")) {
                        if (bj_huani.getText().toString().contains("-")) {
                            bj_huani.setTextColor(Color.BLUE);
                        } else {
                            bj_huani.setTextColor(Color.RED);
                        }
                    } else {
                        bj_huani.setTextColor(getResources().getColor(R.color.color66));
                    }

                }
                // Flipped once after either branch, so consecutive taps alternate between the two
                // series.
                isChlick = !isChlick;
                break;

            case R.id.textView3:      //审核
                // The approval screen receives the month under the key "yyyy_mm", while the
                // summary screen receives it under "time".
                shenhe.setBackgroundResource(R.drawable.corners_quickbtn1);
                Intent intent1 = new Intent(this, GongZiShenHeDepartActivity.class);
                intent1.putExtra("yyyy_mm", yyyy_mm);
                startActivity(intent1);
                break;
            case R.id.xuanzedate:
                // The listener is registered after show() on every tap, replacing any earlier one;
                // the user's choice arrives later through onTimeSelect.
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {

                        //判断选择的日期是否在当月之前
                        try {
                            // Re-parsing the formatted month with "yyyy-MM" drops the day and
                            // time, so time becomes midnight on the first day of the picked month.
                            format = new SimpleDateFormat("yyyy-MM");
                            Date time = format.parse(TimeUtil.getTime(date));                 //当前选择的时间
                            Date date2 = new Date();                                           //获取当前的系统时间
                            // For example, with today in mid-month, picking the current month
                            // gives its first day, so diff > 0 and it is accepted; picking next
                            // month gives a later first day, so diff < 0 and it is rejected. A
                            // diff of exactly 0 is rejected too.
                            long diff = date2.getTime() - time.getTime();
                            LogUtils.d("time = " + time + "," + date2);
                            if (diff <= 0) {
                                showToast("不能选择晚于当月的时间，请重新选择！");
                            } else {
                                // Label, choosedate and yyyy_mm are all updated before
                                // initOptions_item, because both requests read yyyy_mm when they
                                // are built.
                                chooseTime.setText(TimeUtil.getTime(date));
                                choosedate = TimeUtil.getTime(date);
                                yyyy_mm = choosedate.toString();
                                LogUtils.d("选择时间=" + yyyy_mm);
                                initOptions_item();
                            }

                        } catch (ParseException e) {
                            // A parse failure is only logged; the label, the month and the shown
                            // figures stay as they were.
                            e.printStackTrace();
                        }

                    }
                });
                break;
        }

    }

    //判断是汇总审核权限
    private void getShenheRight() {
        // Posts user_id and the current month. The approval button changes state only on a parsed
        // reply, while a network error just shows a toast and leaves the button as it was.
        OkHttpUtils.post()
                .url("https://server.example/LoginApp.asmx/CheckFunsSalaryCheck")
                .addParams("user_id", user_id)
                .addParams("yyyy_mm", yyyy_mm)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("获取工资权限失败");
                        LogUtils.d("获取工资权限失败");
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("获取工资权限" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                // result is read as text and parsed as its own object; getString
                                // also returns a nested object's JSON text, so either form parses.
                                String result = jsonObject.getString("result");
                                JSONObject jsonObject1 = new JSONObject(result);
                                String funStatus = jsonObject1.getString("fun_status");
                                // "0" means no approval right: the badge is hidden, the button
                                // gets the disabled background, and clicks are switched off.
                                if ("0".equals(funStatus)) {
                                    daishenhe.setVisibility(View.GONE);
                                    shenhe.setBackgroundResource(R.drawable.corners_shenhe);
                                    shenhe.setClickable(false);
                                } else if ("1".equals(funStatus)) {
                                    shenhe.setClickable(true);
                                    daishenhe.setVisibility(View.VISIBLE);
                                    shenhe.setBackgroundResource(R.drawable.corners_quickbtn1);
                                    shenhe.setOnClickListener(GongzishouyeActivity.this);
                                }
                            } else {
                                // A non-"200" code gets the same disabled state as "0", plus a
                                // toast with the server's msg text.
                                shenhe.setBackgroundResource(R.drawable.corners_shenhe);
                                shenhe.setClickable(false);
                                daishenhe.setVisibility(View.GONE);
                                showToast(jsonObject.getString("msg"));
                            }

                        } catch (Exception e) {
                            // JSON errors here are only logged; the button and badge keep whatever
                            // state they already had.
                            e.printStackTrace();
                        }
                    }
                });
    }


}
