/*
 * Shows a target's completion as a ring chart. The target "Number" and the finished count
 * "NumberFinish" are read from the arguments, and the finished share becomes a coloured slice with
 * the remainder in white. The percentage also appears as text in a filled centre circle. Shares at
 * or above 100 percent draw as a full coloured ring. Nothing is drawn when no arguments are
 * passed.
 */
package com.privaria.erp.fragment.work;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privaria.erp.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class PieChartDepartFragment extends Fragment {


	/**
	 * The finished slice uses the darker shade and the centre circle the lighter one.
	 */
	public static final int COLOR_NUMBERFINISH = Color.parseColor("#FF6239");
	public static final int COLOR_NUMBER = Color.parseColor("#FF9A82");

	private PieChartView chart;
	private PieChartData data;

	private boolean hasLabels = false;
	private boolean hasLabelsOutside = false;
	private boolean hasCenterCircle = true;
	private boolean isExploded = true;
	private boolean hasLabelForSelected = false;
	private boolean hasCenterText1 = true;

	private RecyclerView recyclerView;

	// 目标数和已完成数
	private String number;
	private String numberFinish;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment

		setHasOptionsMenu(true);

		View rootView = inflater.inflate(R.layout.item_fragment_pie, container, false);


		chart = (PieChartView) rootView.findViewById(R.id.chart);
		chart.setOnValueTouchListener(new ValueTouchListener());
		Bundle bundle = getArguments();
		if (bundle != null) {
			number = bundle.getString("Number");
			numberFinish = bundle.getString("NumberFinish");
			// Both "Number" and "NumberFinish" must be present as numeric strings, since
			// generateData parses them without a null check.
			generateData();
		}
		Log.d("pppppppp", number + " " + numberFinish);

		return rootView;
	}

	private void generateData()
	{

		double numberDouble;
		double numberFinishDouble;

		NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
		numberFormat.setMaximumFractionDigits(2);
		double percent;
		String s;
		// A value containing a dot is parsed as a double and any other as an integer, so "12" and
		// "12.5" are both accepted.
		if (number.contains("."))
			numberDouble= Double.parseDouble(number);
		else
			numberDouble= Integer.parseInt(number);
		if (numberFinish.contains("."))
			numberFinishDouble= Double.parseDouble(numberFinish);
		else
			numberFinishDouble= Integer.parseInt(numberFinish);
		// When both values are zero, the percentage is 0 rather than the result of 0/0.
		if(numberDouble==0&&numberFinishDouble==0)
			percent=0;
		else
			percent= (numberFinishDouble*100)/numberDouble;

		s=numberFormat.format(percent);
		SliceValue sliceValue = null;
		List<SliceValue> values = new ArrayList<SliceValue>();

		// Example: Number "8" and NumberFinish "3" give 37.5. Slice 0 is 37.5 in colour and slice
		// 1 is 62.5 in white. At 120 the slices are 100 and 0 instead, so the ring never
		// overfills.
		for (int i = 0; i < 2; ++i) {

			if (i == 0 && percent < 100) {
				sliceValue = new SliceValue(Float.parseFloat(s), COLOR_NUMBERFINISH);
			} else if (i == 0 && percent >= 100) {
				sliceValue = new SliceValue(100, COLOR_NUMBERFINISH);
			} else if (i == 1 && percent < 100) {
				String s1 = numberFormat.format(100-percent);
				float percentFloat1= Float.parseFloat(s1);
				sliceValue = new SliceValue(percentFloat1, Color.WHITE);
			} else if (i == 1 && percent >= 100) {
				sliceValue = new SliceValue(0, Color.WHITE);
			}
			values.add(sliceValue);
		}

		data = new PieChartData(values);
		data.setHasLabels(hasLabels);
		data.setHasLabelsOnlyForSelected(hasLabelForSelected);
		data.setHasLabelsOutside(hasLabelsOutside);
		data.setHasCenterCircle(hasCenterCircle);
		// The centre circle covers most of the radius, so the slices show as a thin ring around
		// the percentage text.
		data.setCenterCircleScale(0.8f);

		if (isExploded) {
			data.setSlicesSpacing(0);
		}
		if (hasCenterText1) {
			// A zero finished count always shows "0.00%" rather than the formatter's plain "0%".
			if(numberFinishDouble==0)
				s="0.00";
			data.setCenterText1(s + "%");
			data.setCenterText1Color(Color.WHITE);
			data.setCenterCircleColor(COLOR_NUMBER);
			data.setCenterText1FontSize(16);
		}

		chart.setPieChartData(data);

	}

	/**
	 * Slice touches are accepted but produce no action.
	 */
	private class ValueTouchListener implements PieChartOnValueSelectListener {

		@Override
		public void onValueSelected(int arcIndex, SliceValue value) {

		}

		@Override
		public void onValueDeselected() {

		}
	}
}
