/*
 * Hosts a report screen that shows one of two fragments for a single chosen day. initData starts
 * with the day TimeUtil.getDateBefore returns for the current date and 1, shows it as yyyy-MM-dd
 * and adds a ZijinribaoFragment carrying that string as the "chooseTime" argument. processClick
 * switches between ZijinribaoFragment and BaiduHoutaiFragment and changes the day through the
 * picker or the qianyitian and houyitian views; on each change it replaces the fragment with a
 * fresh instance built from choosedate. choosedate and isChecked are the shared state: the first
 * is the day every new fragment receives, the second records which fragment kind is current.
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
import com.privaria.erp.fragment.work.MrZhou.ZijinribaoFragment;
import com.privaria.erp.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 资金日报表界面
 */
public class Xianjinribaobiao extends BaseActivity {

	@BindView(R.id.btn_left)
	TextView btnLeft;
	@BindView(R.id.bar_title)
	TextView barTitle;
	@BindView(R.id.btn_right)
	TextView btnright;
	@BindView(R.id.zijinbaobiao_btn)
	TextView zijinbaobiaoBtn;
	@BindView(R.id.baiduhoutai_btn)
	TextView baiduhoutaiBtn;
	/**
	 * Set in initView; initData and processClick begin their transactions on it, so initView must
	 * run before either.
	 */
	FragmentManager manager;
	private TextView chooseTime;
	/**
	 * Holds a yyyy-MM-dd string once initData has run; the qianyitian and houyitian cases parse it
	 * back with the same pattern, so it must keep that format.
	 */
	private String choosedate = "";
	private TimePickerView pvTime;
	private TextView qianyitian;
	private TextView houyitian;
	/**
	 * True while ZijinribaoFragment is the shown kind and false after a baiduhoutai_btn click;
	 * date changes read it to decide which fragment to rebuild.
	 */
	private boolean isChecked = true;
	private SimpleDateFormat format;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_work_xianjinribaobiao);
		ButterKnife.bind(this);
		btnLeft.setVisibility(View.VISIBLE);
		barTitle.setVisibility(View.VISIBLE);
		btnright.setVisibility(View.VISIBLE);
		btnright.setText("数据统计");
		barTitle.setText("资金日报表");
		manager = getSupportFragmentManager();
	}

	@Override
	protected void initData() {
		qianyitian = (TextView) findViewById(R.id.qianyitian);
		houyitian = (TextView) findViewById(R.id.houyitian);
		chooseTime = (TextView) findViewById(R.id.chooseTime);
		chooseTime.setOnClickListener(this);
		qianyitian.setOnClickListener(this);
		houyitian.setOnClickListener(this);
		btnLeft.setOnClickListener(this);
		btnright.setOnClickListener(this);
		zijinbaobiaoBtn.setOnClickListener(this);
		baiduhoutaiBtn.setOnClickListener(this);
		Date date1 = new Date();
		// yyyy and dd must stay lowercase as well: YYYY is the week-based year and DD the day of
		// the year.
		format = new SimpleDateFormat("yyyy-MM-dd");  //注意月份是MM
		choosedate = format.format(TimeUtil.getDateBefore(date1, 1));
		LogUtils.d("当前日期" + choosedate);
		chooseTime.setText(choosedate);
		initTime();
		// Uses add rather than replace because the container is still empty here; every later
		// change replaces it.
		FragmentTransaction transaction = manager.beginTransaction();
		ZijinribaoFragment fragment = new ZijinribaoFragment();
		Bundle bundle = new Bundle();
		bundle.putString("chooseTime", choosedate.toString());
		fragment.setArguments(bundle);
		transaction.add(R.id.fragment, fragment);
		transaction.commit();
	}

	private void initTime() {
		pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
		pvTime.setTime(new Date());
		pvTime.setTitle("");
		pvTime.setCyclic(false);
		pvTime.setCancelable(true);
	}

	@Override
	protected void processClick(View view) {
		// One transaction is begun for every click, including clicks that never commit it; the
		// chooseTime case commits it later from the picker callback.
		FragmentTransaction transaction = manager.beginTransaction();
		switch (view.getId()) {
			case R.id.btn_left:
				finish();
				break;
			// Hides the right button while BaiduHoutaiFragment is shown and swaps the two
			// background drawables and text colours to mark the selected tab.
			case R.id.baiduhoutai_btn: {
				isChecked = false;
				btnright.setVisibility(View.GONE);
				btnright.setText("数据统计");
				zijinbaobiaoBtn.setBackgroundResource(R.drawable.corners_bg2);
				zijinbaobiaoBtn.setTextColor(Color.BLACK);
				baiduhoutaiBtn.setBackgroundResource(R.drawable.corners_bg1);
				baiduhoutaiBtn.setTextColor(Color.WHITE);
				BaiduHoutaiFragment b = new BaiduHoutaiFragment();
				Bundle budle = new Bundle();
				budle.putString("chooseTime", choosedate);
				b.setArguments(budle);
				transaction.replace(R.id.fragment, b);
				transaction.commit();
				break;
			}
			// Restores the right button and the tab colours, and sets isChecked so later date
			// changes rebuild ZijinribaoFragment.
			case R.id.zijinbaobiao_btn: {
				isChecked = true;
				btnright.setVisibility(View.VISIBLE);
				btnright.setText("数据统计");
				zijinbaobiaoBtn.setBackgroundResource(R.drawable.corners_bg1);
				zijinbaobiaoBtn.setTextColor(Color.WHITE);
				baiduhoutaiBtn.setBackgroundResource(R.drawable.corners_bg2);
				baiduhoutaiBtn.setTextColor(Color.BLACK);
				ZijinribaoFragment zijinribaoFragment = new ZijinribaoFragment();
				Bundle bundle = new Bundle();
				bundle.putString("chooseTime", choosedate);
				zijinribaoFragment.setArguments(bundle);
				transaction.replace(R.id.fragment, zijinribaoFragment);
				transaction.commit();
				break;
			}
			case R.id.btn_right:
				Intent intent = new Intent(Xianjinribaobiao.this, ShujuTongJiActivity.class);
				startActivity(intent);
				break;
			case R.id.chooseTime:
				pvTime.show();
				// The listener is set again on every click, replacing any earlier one, and runs
				// only when a day is confirmed in the picker.
				pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date) {
						try {

							format = new SimpleDateFormat("yyyy-MM-dd");
							// Reparsing the formatted string drops the time of day, so oldTime is
							// midnight of the chosen day. At 10:00 today, picking today gives a
							// positive difference and is accepted, while picking tomorrow gives
							// midnight tomorrow, a negative difference, and is rejected.
							Date oldTime = format.parse(getTime(date));
							Date nowTime = new Date();
							long time = nowTime.getTime() - oldTime.getTime();
							LogUtils.d("time = " + oldTime + "," + nowTime);
							if (time < 0) {
								showToast("不能选择晚于今日的时间，请重新选择！");
								return;
							}
							chooseTime.setText(getTime(date));
							choosedate = getTime(date);
							// houyitian is hidden when the shown day is today and visible for any
							// other day.
							if (TimeUtil.isToday(chooseTime.getText().toString())) {
								LogUtils.d("今天");
								houyitian.setVisibility(View.INVISIBLE);
							} else {
								LogUtils.d("非今天");
								houyitian.setVisibility(View.VISIBLE);
							}

							// A new fragment instance with the new day as its argument replaces
							// the current one; the shown fragment is never updated in place.
							if (isChecked) {
								ZijinribaoFragment zijinribaoFragment = new ZijinribaoFragment();
								Bundle bundle = new Bundle();
								bundle.putString("chooseTime", choosedate);
								zijinribaoFragment.setArguments(bundle);
								transaction.replace(R.id.fragment, zijinribaoFragment);
								transaction.commit();
							} else {
								BaiduHoutaiFragment b = new BaiduHoutaiFragment();
								Bundle budle = new Bundle();
								budle.putString("chooseTime", choosedate);
								b.setArguments(budle);
								transaction.replace(R.id.fragment, b);
								transaction.commit();
							}

						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				});
				break;
			case R.id.houyitian:
				SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
				Date date1 = null;
				try {
					// Parses choosedate back to a Date; the Date TimeUtil.getDateAfter returns for
					// it and 1 then becomes both the label and choosedate.
					date1 = format1.parse(choosedate);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				Date date2 = TimeUtil.getDateAfter(date1, 1);
				LogUtils.d("时间" + chooseTime.getText().toString());
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");  //注意月份是MM
				chooseTime.setText(getTime(date2));
				choosedate = format.format(date2);
				if (TimeUtil.isToday(chooseTime.getText().toString())) {
					LogUtils.d("今天");
					houyitian.setVisibility(View.INVISIBLE);
				} else {
					LogUtils.d("非今天");
					houyitian.setVisibility(View.VISIBLE);
				}
				if (isChecked) {
					ZijinribaoFragment zijinribaoFragment = new ZijinribaoFragment();
					Bundle bundle = new Bundle();
					bundle.putString("chooseTime", choosedate);
					zijinribaoFragment.setArguments(bundle);
					transaction.replace(R.id.fragment, zijinribaoFragment);
					transaction.commit();
				} else {
					BaiduHoutaiFragment b = new BaiduHoutaiFragment();
					Bundle budle = new Bundle();
					budle.putString("chooseTime", choosedate);
					b.setArguments(budle);
					transaction.replace(R.id.fragment, b);
					transaction.commit();
				}

				break;
			// Mirrors the houyitian case with TimeUtil.getDateBefore, then recomputes houyitian's
			// visibility from the new label the same way.
			case R.id.qianyitian:

				SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
				Date date = null;
				try {
					date = format2.parse(choosedate);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				Date date3 = TimeUtil.getDateBefore(date, 1);
				SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd");  //注意月份是MM
				choosedate = format3.format(date3);
				chooseTime.setText(getTime(date3));

				if (TimeUtil.isToday(chooseTime.getText().toString())) {
					LogUtils.d("今天");
					houyitian.setVisibility(View.INVISIBLE);
				} else {
					LogUtils.d("非今天");
					houyitian.setVisibility(View.VISIBLE);
				}
				if (isChecked) {
					ZijinribaoFragment zijinribaoFragment = new ZijinribaoFragment();
					Bundle bundle = new Bundle();
					bundle.putString("chooseTime", choosedate);
					zijinribaoFragment.setArguments(bundle);
					transaction.replace(R.id.fragment, zijinribaoFragment);
					transaction.commit();
				} else {
					BaiduHoutaiFragment b = new BaiduHoutaiFragment();
					Bundle budle = new Bundle();
					budle.putString("chooseTime", choosedate);
					b.setArguments(budle);
					transaction.replace(R.id.fragment, b);
					transaction.commit();
				}

				break;
		}
	}

	/**
	 * Builds a fresh formatter on each call and returns the day as yyyy-MM-dd, the same pattern
	 * choosedate uses, so the label and choosedate stay equal.
	 */
	private static String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");  //注意月份是MM
		return format.format(date);
	}

	/**
	 * Compares the laid-out heights of two text views and shows only one: if longTextView is
	 * taller it is hidden, shortTextView is shown and true is returned; on equal or smaller height
	 * the reverse happens and false is returned. Heights are 0 before layout, so a call before the
	 * views are measured takes the false branch.
	 */
	private boolean mesureDescription(TextView shortTextView, final TextView longTextView) {
		int shortHeight = shortTextView.getHeight();
		int longHeight = longTextView.getHeight();
		LogUtils.d("高度shortHeight=" + shortHeight + "，高度longHeight=" + longHeight);
		if (longHeight > shortHeight) {
			LogUtils.d("高度超过");
			shortTextView.setVisibility(View.VISIBLE);
			longTextView.setVisibility(View.GONE);
			return true;
		} else {
			LogUtils.d("高度不足");
			shortTextView.setVisibility(View.GONE);
			longTextView.setVisibility(View.VISIBLE);
			return false;
		}
	}
}
