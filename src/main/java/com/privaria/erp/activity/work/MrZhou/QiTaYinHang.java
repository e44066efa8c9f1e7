/*
 * Shows a daily cash report for one account date. On start it sets the date to the day before now,
 * posts that date as account_date, and parses the reply into a bean. The bean fills four header
 * totals, a collapsible remark, and an expandable list of groups with their daily cash rows.
 * Picking a date or pulling up runs the same request again. The income and pay rows open other
 * screens and pass them the current date string. getHeaderView assigns the header fields, so it
 * has to run in initData before those fields get listeners.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Friend_QitayinhangAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.MrZhou.QiTaYinHangBean;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.TimeUtil;
import com.privaria.erp.utils.ToolUtil;
import com.ldzs.recyclerlibrary.PullToRefreshExpandRecyclerView;
import com.ldzs.recyclerlibrary.adapter.expand.ExpandAdapter;
import com.ldzs.recyclerlibrary.anim.SlideInLeftAnimator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class QiTaYinHang extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recycler_view)
    PullToRefreshExpandRecyclerView mRecyclerView;
    private TimePickerView pvTime;
    private TextView chooseTime;
    private SimpleDateFormat format;
    /**
     * Date string in yyyy-MM-dd form, sent as account_date and passed to the income and pay
     * screens. It only changes in initData and when a pick is accepted.
     */
    private String choosedate = "";
    private QiTaYinHangBean qiTaYinHangBean;
    private TextView qichuyue;
    private TextView shouru;
    private TextView zhichu;
    private TextView qimoyue;
    private LinearLayout zhichubuju;
    private LinearLayout lin_shouru;
    private TextView zhaiyaodiankai;
    private String zhaiyao;
    private TextView tv_desc_short;
    /**
     * True while the remark is limited to 5 lines. It flips on each tap of the expand control.
     */
    private boolean isShowShortText = true;
    private  Friend_QitayinhangAdapter mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_work_qitayinhang);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("其他银行资金报表");

    }

    @Override
    protected void initData() {
        chooseTime = (TextView) findViewById(R.id.chooseTime);
        chooseTime.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        mRecyclerView.setItemAnimator(new SlideInLeftAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(300);
        mRecyclerView.getItemAnimator().setRemoveDuration(300);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setOnItemClickListener((view, position) -> showToast("Click:" + position));
        // This call has to come before the two listener lines below, because lin_shouru and
        // zhichubuju stay null until getHeaderView assigns them.
        mRecyclerView.addHeaderView(getHeaderView());
        lin_shouru.setOnClickListener(this);
        zhichubuju.setOnClickListener(this);
        // Pull-up reloads the whole report after 1000 ms and ends the refresh animation straight
        // away. getDataCache only queues the request, so the animation ends before the reply
        // arrives.
        mRecyclerView.setOnPullUpToRefreshListener(() -> mRecyclerView.postDelayed(()->{
            getDataCache();
            mRecyclerView.onRefreshComplete();
        },1000));

        // Pull-down fetches nothing; it only marks the footer complete after 500 ms.
        mRecyclerView.setOnPullDownToRefreshListener(() -> mRecyclerView.postDelayed(()->{
            mRecyclerView.setFooterComplete();
        },500));

        final Date date = new Date();
        format = new SimpleDateFormat("yyyy-MM-dd");
        // Uses the date one day before now, as returned by TimeUtil.getDateBefore, so the first
        // load covers the previous day.
        choosedate = format.format(TimeUtil.getDateBefore(date, 1));
        LogUtils.d("当前日期" + choosedate);
        chooseTime.setText(choosedate);
        initTime();
        getDataCache();
    }

    /**
     * 选择时间
     */
    private void initTime() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // The picker always opens on today's date, not on choosedate.
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.chooseTime:
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        try {
                            format = new SimpleDateFormat("yyyy-MM-dd");
                            // Formatting the date and parsing it back cuts the pick down to
                            // midnight. A pick of today gives midnight today, which is not later
                            // than now, so it is accepted. A pick of tomorrow gives a negative
                            // difference and is rejected.
                            Date pickedDate = format.parse(getTime(date));
                            Date nowTime = new Date();
                            long time = nowTime.getTime() - pickedDate.getTime();
                            LogUtils.d("time = " + pickedDate + "," + nowTime);
                            // A rejected pick leaves the label, choosedate and the list as they
                            // were.
                            if (time < 0) {
                                showToast("不能选择晚于今日的时间，请重新选择！");
                                return;
                            } else {
                                chooseTime.setText(getTime(date));
                                choosedate = getTime(date);
                                getDataCache();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.lin_shouru://收入
                Intent intent = new Intent(this, OtherBankIncomeActivity.class);
                intent.putExtra("choosedate", choosedate);
                startActivity(intent);
                break;
            case R.id.zhichubuju://支出
                Intent intent1 = new Intent(this, OtherBankPayActivity.class);
                intent1.putExtra("choosedate", choosedate);
                startActivity(intent1);
                break;
            case R.id.zhaiyaodiankai:
                // When the remark is short, this removes the line limit and shows the collapse
                // label with its icon. Otherwise it limits the remark to 5 lines again, the same
                // count the pre-draw check uses to decide whether the control is shown.
                if (isShowShortText) {
                    tv_desc_short.setMaxLines(Integer.MAX_VALUE);
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.xiala_ribao1);
                    zhaiyaodiankai.setText("收起");
                    zhaiyaodiankai.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null);
                } else {
                    tv_desc_short.setMaxLines(5);
                    Drawable drawable = getResources().getDrawable(R.mipmap.xiala_ribao);
                    zhaiyaodiankai.setText("展开全部");
                    zhaiyaodiankai.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                isShowShortText = !isShowShortText;
                break;
        }

    }

    public View getHeaderView() {
        // The content root is passed only so the layout params resolve. attachToRoot is false so
        // the recycler view can add the view as its header.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_work_qitayinhang_header, (ViewGroup) findViewById(android.R.id.content), false);
        lin_shouru=(LinearLayout) view.findViewById(R.id.lin_shouru);
        zhichubuju=(LinearLayout) view.findViewById(R.id.zhichubuju);
        qichuyue = (TextView) view.findViewById(R.id.qichuyue);
        shouru = (TextView) view.findViewById(R.id.shouru);
        zhichu = (TextView) view.findViewById(R.id.zhichu);
        qimoyue = (TextView) view.findViewById(R.id.qimoyue);
        zhaiyaodiankai = (TextView) view.findViewById(R.id.zhaiyaodiankai);
        tv_desc_short = (TextView) view.findViewById(R.id.tv_desc_short);
        zhaiyaodiankai.setOnClickListener(this);
        return view;

    }

    /**
     * 获取详情数据
     */
    private void getDataCache() {
        // The loading indicator is cleared in onError and in the finally block of onResponse. It
        // hides whether the reply succeeds, carries another code, or fails to parse.
        showLoading();
        OkHttpUtils.post()
                .url("https://api.example/DepartmentApp.asmx/GetCashDailyDataQTNew").addParams("account_date", choosedate).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showToast("获取其他银行资金日报表失败");
                        LogUtils.d("获取其他银行资金日报表失败");
                        LogUtils.d("时间" + chooseTime.getText().toString());
                        cancleLoading();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取其他银行资金日报表" + response);

                        try {
                            LogUtils.d("时间" + chooseTime.getText().toString());
                            JSONObject json = new JSONObject(response);
                            // The code field is compared as a string. Any value other than "200"
                            // shows the server's msg. A reply that isn't JSON or has no code field
                            // throws, and the catch below only logs it.
                            if ("200".equals(json.getString("code"))) {
                                qiTaYinHangBean = QLParser.parse(response, QiTaYinHangBean.class);
                                LogUtils.d("其他银行资金日报表" + qiTaYinHangBean.initialBalance_sum);
                                qichuyue.setText(ToolUtil.getMoney(qiTaYinHangBean.initialBalance_sum));
                                shouru.setText(ToolUtil.getMoney(qiTaYinHangBean.income_sum));
                                zhichu.setText(ToolUtil.getMoney(qiTaYinHangBean.payMmoney_sum));
                                qimoyue.setText(ToolUtil.getMoney(qiTaYinHangBean.endingBalance_sum));
                                // Only an empty remark gets the placeholder text. A null remark is
                                // passed on to setText as it is.
                                if (("").equals(qiTaYinHangBean.remark)) {
                                    zhaiyao = "暂无摘要";
                                } else {
                                    zhaiyao = qiTaYinHangBean.remark;
                                }
                                tv_desc_short.setText(zhaiyao);
                                // The line count is only known after layout, not right after
                                // setText, so the check runs before each draw. Returning true lets
                                // the draw go ahead. Each successful load adds one more listener
                                // of this kind.
                                tv_desc_short.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        // 摘要达到5行时显示展开按钮
                                        if (tv_desc_short.getLineCount() >= 5) {
                                            zhaiyaodiankai.setVisibility(View.VISIBLE);
                                        } else {
                                            zhaiyaodiankai.setVisibility(View.GONE);
                                        }

                                        return true;
                                    }
                                });


                                ArrayList<QiTaYinHangBean.ResultBean> list = new ArrayList<>();
                                List<QiTaYinHangBean.ResultBean> result = qiTaYinHangBean.result;
                                // 显示的数据
                               mAdapter = new Friend_QitayinhangAdapter(QiTaYinHang.this, createExpandItems(result), false);
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                showToast(json.getString("msg"));
                            }
                        } catch (Exception e) {
                            //异常记录日志
                            e.printStackTrace();
                        } finally {
                            cancleLoading();
                        }
                    }

                });
    }

    /**
     * 构造二级Item 数据
     */
    public static ArrayList<ExpandAdapter.Entry<QiTaYinHangBean.ResultBean, ArrayList<QiTaYinHangBean.ResultBean.DailyCashBean>>> createExpandItems(
            List<QiTaYinHangBean.ResultBean> result) {

        // Builds one entry per group, pairing the group with a new list of its daily_cash rows in
        // the same order. For example, groups with 3 and 0 rows give 2 entries whose child lists
        // hold 3 and 0 items. A null result or daily_cash throws, and onResponse's catch logs it.
        ArrayList<ExpandAdapter.Entry<QiTaYinHangBean.ResultBean, ArrayList<QiTaYinHangBean.ResultBean.DailyCashBean>>> list = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            ArrayList<QiTaYinHangBean.ResultBean.DailyCashBean> childList = new ArrayList<>();
            QiTaYinHangBean.ResultBean group = result.get(i);

            for (int j = 0; j < group.daily_cash.size(); j++) {
                childList.add(group.daily_cash.get(j));
            }
            ExpandAdapter.Entry<QiTaYinHangBean.ResultBean, ArrayList<QiTaYinHangBean.ResultBean.DailyCashBean>> entry =
                    new ExpandAdapter.Entry<QiTaYinHangBean.ResultBean, ArrayList<QiTaYinHangBean.ResultBean.DailyCashBean>>(group, childList);
            list.add(entry);
        }
        return list;
    }

    private static String getTime(Date date) {
        // A new formatter is made on each call, giving the same yyyy-MM-dd text that is sent to
        // the server.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    /**
     * Compares the heights the two views have now. If tv2 is taller, tv1 is shown, tv2 is hidden
     * and the method returns true. Otherwise tv2 is shown and it returns false. Both heights are 0
     * before layout, so a call made then always takes the false branch.
     */
    private boolean mesureDescription(TextView tv1, TextView tv2) {

        int shortHeight = tv1.getHeight();

        // 第二个textView测量出自己高度
        int longHeight = tv2.getHeight();

        LogUtils.d("高度shortHeight=" + shortHeight + "，高度longHeight=" + longHeight);

        if (longHeight > shortHeight) {
            LogUtils.d("高度超过");
            // 如果高度测量已经超出了第一个textView，则隐藏第二个
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.GONE);
            return true;
        }else{
            LogUtils.d("高度不足");
        }
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.VISIBLE);
        return false;
}
		}
