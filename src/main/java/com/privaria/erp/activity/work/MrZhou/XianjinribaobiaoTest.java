/*
 * Activity that shows a report for one chosen day in the R.id.fragment container, using either
 * ZijinribaoTestFragment or BaiduHoutaiFragment. Two fields carry state across clicks: choosedate
 * holds the day, as a yyyy-MM-dd string, that each new fragment gets as its "chooseTime" argument,
 * and isChecked picks which fragment class is built. Each date change goes through the same steps:
 * it updates choosedate and the chooseTime label, hides houyitian when the label is today, then
 * replaces the fragment. The change can come from the picker or from the qianyitian and houyitian
 * views. The two tab buttons flip isChecked and restyle themselves. initView must run before
 * initData, which uses the fragment manager and bound views set up there.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.fragment.work.MrZhou.BaiduHoutaiFragment;
import com.privaria.erp.fragment.work.MrZhou.ZijinribaoTestFragment;
import com.privaria.erp.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class XianjinribaobiaoTest extends BaseActivity {


    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnright;
    @BindView(R.id.zijinbaobiao_btn)
    TextView zijinbaobiaoBtn;
    @BindView(R.id.baiduhoutai_btn)
    TextView baiduhoutaiBtn;
    /**
     * Set in initView; every fragment transaction in this activity is begun from it.
     */
    FragmentManager manager;
    private TimePickerView pvTime;
    private SimpleDateFormat format;
    private TextView houyitian;
    private TextView qianyitian;
    private TextView chooseTime;
    /**
     * Selected day in yyyy-MM-dd form; the one-day steps parse it back to a Date with that
     * pattern, so it must keep it.
     */
    private String choosedate = "";
    /**
     * True while the ZijinribaoTestFragment tab is chosen, false for BaiduHoutaiFragment; every
     * date change reads it to pick the fragment class.
     */
    private boolean isChecked = true;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_work_xianjinribaobiao);
        // Binding has to come after setContentView, since the bound ids are looked up in that
        // layout.
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnright.setVisibility(View.VISIBLE);
        btnright.setText("数据统计");
        barTitle.setText("资金测试");
        manager = getSupportFragmentManager();

    }

    @Override
    protected void initData() {
        qianyitian = (TextView) findViewById(R.id.qianyitian);
        houyitian = (TextView) findViewById(R.id.houyitian);
        chooseTime = (TextView) findViewById(R.id.chooseTime);
        // The activity itself is the listener for all seven views; processClick tells them apart
        // by view id.
        chooseTime.setOnClickListener(this);
        qianyitian.setOnClickListener(this);
        houyitian.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnright.setOnClickListener(this);
        zijinbaobiaoBtn.setOnClickListener(this);
        baiduhoutaiBtn.setOnClickListener(this);
        //默认不可点击下一天
        houyitian.setVisibility(View.INVISIBLE);
        //获得当前时间
        Date date = new Date();
        //将时间转换格式
        format = new SimpleDateFormat("yyyy-MM-dd");
        // The selection starts at today, which is why houyitian starts hidden.
        choosedate = format.format(date);
        LogUtils.d("当前日期" + choosedate);
        //将当前时间显示在选择时间上
        chooseTime.setText(choosedate);
        //初始化选择时间空间
        initTime();

        // The first fragment is added rather than replaced because the container is still empty;
        // every later change replaces it.
        FragmentTransaction transaction = manager.beginTransaction();
        ZijinribaoTestFragment fragment = new ZijinribaoTestFragment();
        Bundle args = new Bundle();
        args.putString("chooseTime", (choosedate.toString()));
        fragment.setArguments(args);
        transaction.add(R.id.fragment, fragment);
        transaction.commit();
    }

    private void initTime() {
        // The picker offers year, month and day only; its result is reformatted to yyyy-MM-dd
        // before use.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //当前时间
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        //控制时间的滚轮是否循环滚动，默认是循环滚动
        pvTime.setCyclic(false);
        //点击空白处是否消失，默认是true
        pvTime.setCancelable(true);
    }

    @Override
    protected void processClick(View v) {
        // One transaction is begun per click and shared by the branches that swap the fragment;
        // the chooseTime branch commits it later, inside the picker callback.
        FragmentTransaction transaction = manager.beginTransaction();
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                startActivity(new Intent(this, ShujuTongJiActivity.class));
                break;
            case R.id.chooseTime:

                // The select listener is set again on each click, replacing the previous one, and
                // it captures this click's transaction.
                pvTime.show();
                //通过setOnTimeSelectListener方法获取到选择的时间
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        try {
                            format = new SimpleDateFormat("yyyy-MM-dd");
                            // Formatting and then parsing cuts the picked date to midnight, so
                            // only the day counts in the comparison below.
                            Date time = format.parse(getTime(date));
                            Date date1 = new Date();
                            long diff = date1.getTime() - time.getTime();
                            LogUtils.d("time = " + time + "," + date1);
                            // diff is negative only when the picked day's midnight lies after now.
                            // Picking today gives a midnight earlier than now, so diff ≥ 0 and the
                            // day is accepted. Picking tomorrow gives a negative diff, shows the
                            // toast and changes nothing else.
                            if (diff < 0) {
                                //弹出提示，该时间不能选
                                showToast("不能选择晚于今日的时间，请重新选择！");
                            } else {
                                //设置textview显示
                                chooseTime.setText(getTime(date));
                                //将选择日期赋值给global变量
                                choosedate = getTime(date);
                                // Reads the label just set, so the check sees the same yyyy-MM-dd
                                // string as choosedate.
                                if (TimeUtil.isToday(chooseTime.getText().toString())) {
                                    LogUtils.d("今天");
                                    // 当选择日期是今天时 将下一天箭头设为不可点击状态
                                    houyitian.setVisibility(View.INVISIBLE);
                                } else {
                                    LogUtils.d("非今天");
                                    // 选择查看日期非今天 显示下一天箭头
                                    houyitian.setVisibility(View.VISIBLE);
                                }
                                // Keeps the current tab: the new fragment has the same class as
                                // before, and only its chooseTime argument changes.
                                if (isChecked) {
                                    ZijinribaoTestFragment fragment = new ZijinribaoTestFragment();
                                    Bundle args = new Bundle();
                                    args.putString("chooseTime", (choosedate));
                                    fragment.setArguments(args);
                                    transaction.replace(R.id.fragment, fragment);
                                    transaction.commit();
                                } else {
                                    BaiduHoutaiFragment fragment = new BaiduHoutaiFragment();
                                    Bundle args = new Bundle();
                                    args.putString("chooseTime", (choosedate));
                                    fragment.setArguments(args);
                                    transaction.replace(R.id.fragment, fragment);
                                    transaction.commit();
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
            case R.id.qianyitian:
                //获得选择事件
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                Date time = null;
                try {
                    // choosedate is only ever assigned yyyy-MM-dd strings in this class, so this
                    // pattern matches it.
                    time = fmt.parse(choosedate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Moves by one day through TimeUtil.getDateBefore with a count of 1; choosedate
                // and the label are then both rewritten from the result.
                Date date = TimeUtil.getDateBefore(time, 1);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                //转化格式
                choosedate = format.format(date);
                //显示在筛选日期标签上
                chooseTime.setText(getTime(date));
                // Same visibility rule as the picker path: houyitian is hidden only when the new
                // label is today.
                if (TimeUtil.isToday(chooseTime.getText().toString())) {
                    LogUtils.d("今天");
                    // 当选择日期是今天时 将下一天箭头设为不可点击状态
                    houyitian.setVisibility(View.INVISIBLE);
                } else {
                    LogUtils.d("非今天");
                    // 选择查看日期非今天 显示下一天箭头
                    houyitian.setVisibility(View.VISIBLE);
                }
                //通过fragment传递参数
                if (isChecked) {
                    ZijinribaoTestFragment fragment = new ZijinribaoTestFragment();
                    Bundle args = new Bundle();
                    args.putString("chooseTime", (choosedate));
                    fragment.setArguments(args);
                    transaction.replace(R.id.fragment, fragment);
                    transaction.commit();
                } else {
                    BaiduHoutaiFragment fragment = new BaiduHoutaiFragment();
                    Bundle args = new Bundle();
                    args.putString("chooseTime", (choosedate));
                    fragment.setArguments(args);
                    transaction.replace(R.id.fragment, fragment);
                    transaction.commit();
                }

                break;
            // Mirrors the qianyitian branch but moves with TimeUtil.getDateAfter; here the label
            // is set before choosedate, both from date1, so they still agree.
            case R.id.houyitian:

                //获得选择事件
                SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd");
                Date time1 = null;
                try {
                    time1 = fmt1.parse(choosedate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Date date1 = TimeUtil.getDateAfter(time1, 1);
                LogUtils.d("时间" + chooseTime.getText().toString());
                //转化格式
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                //显示在筛选日期标签上
                chooseTime.setText(getTime(date1));
                choosedate = format1.format(date1);
                if (TimeUtil.isToday(chooseTime.getText().toString())) {
                    LogUtils.d("今天");
                    // 当选择日期是今天时 将下一天箭头设为不可点击状态
                    houyitian.setVisibility(View.INVISIBLE);
                } else {
                    LogUtils.d("非今天");
                    // 选择查看日期非今天 显示下一天箭头
                    houyitian.setVisibility(View.VISIBLE);
                }
                //通过fragment传递参数
                if (isChecked) {
                    ZijinribaoTestFragment fragment = new ZijinribaoTestFragment();
                    Bundle args = new Bundle();
                    args.putString("chooseTime", (choosedate));
                    fragment.setArguments(args);
                    transaction.replace(R.id.fragment, fragment);
                    transaction.commit();
                } else {
                    BaiduHoutaiFragment fragment = new BaiduHoutaiFragment();
                    Bundle args = new Bundle();
                    args.putString("chooseTime", (choosedate));
                    fragment.setArguments(args);
                    transaction.replace(R.id.fragment, fragment);
                    transaction.commit();
                }
                break;
            // Switching tab keeps choosedate, so the new fragment opens on the day already shown.
            // The chosen button gets corners_bg1 with white text and the other gets corners_bg2
            // with black.
            case R.id.zijinbaobiao_btn:
                isChecked = true;
                btnright.setVisibility(View.VISIBLE);
                btnright.setText("数据统计");

                zijinbaobiaoBtn.setBackgroundResource(R.drawable.corners_bg1);
                zijinbaobiaoBtn.setTextColor(Color.WHITE);
                baiduhoutaiBtn.setBackgroundResource(R.drawable.corners_bg2);
                baiduhoutaiBtn.setTextColor(Color.BLACK);
                ZijinribaoTestFragment fragmen = new ZijinribaoTestFragment();
                Bundle args = new Bundle();
                args.putString("chooseTime", (choosedate));
                fragmen.setArguments(args);
                transaction.replace(R.id.fragment, fragmen);
                transaction.commit();
                break;
            case R.id.baiduhoutai_btn:

                // With isChecked false, later date changes build BaiduHoutaiFragment. btn_right is
                // hidden on this tab, and its text is reset for when the other tab shows it again.
                isChecked = false;
                btnright.setVisibility(View.GONE);
                btnright.setText("数据统计");
                zijinbaobiaoBtn.setBackgroundResource(R.drawable.corners_bg2);
                zijinbaobiaoBtn.setTextColor(Color.BLACK);
                baiduhoutaiBtn.setBackgroundResource(R.drawable.corners_bg1);
                baiduhoutaiBtn.setTextColor(Color.WHITE);
                BaiduHoutaiFragment fragmetn = new BaiduHoutaiFragment();
                Bundle argss = new Bundle();
                argss.putString("chooseTime", (choosedate));
                fragmetn.setArguments(argss);
                transaction.replace(R.id.fragment, fragmetn);
                transaction.commit();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh SimpleDateFormat per call, so it shares no state with the format field that
     * the picker callback reassigns.
     */
    private static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    //textview 长文字解析
    private boolean mesureDescription(TextView textview, TextView all) {
        //获取textview显示的高度
        int shortHeight = textview.getHeight();
        //获取textview显示全部文字的高度
        int longHeight = all.getHeight();
        LogUtils.d("高度shortHeight=" + shortHeight + "，高度longHeight=" + longHeight);
        // Shows whichever of the two views fits. With shortHeight 60 and longHeight 90, textview
        // stays visible, all is removed and true is returned. Before layout both heights are 0, so
        // the test fails, the full view is shown and false is returned.
        if (longHeight > shortHeight) {
            LogUtils.d("高度超过");
            //所有文字高度大于显示文字高度,文字显示不全
            textview.setVisibility(View.VISIBLE);
            all.setVisibility(View.GONE);
            return true;
        } else {
            //文字可以全部显示
            LogUtils.d("高度不足");
            textview.setVisibility(View.GONE);
            all.setVisibility(View.VISIBLE);
            return false;
        }
    }

}
