/*
 * Draws a column chart of departure rates per department from a serialized Renliziyuan_leaveNum
 * passed in the arguments under "renliziyuan_leaveNum". Each result entry becomes one orange
 * column labelled with its percentage, and the department names label the x-axis in the same
 * order. Tapping a column shows that department's raw departure count, looked up by the same
 * index. Without arguments, no data is drawn.
 */
package com.privaria.erp.fragment.work;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_leaveNum;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

public class LeaveNumFragment extends Fragment {

	private ColumnChartView chart;
	private ColumnChartData data;

	private boolean hasAxes = true;
	private boolean hasAxesNames = true;
	private boolean hasLabels = true;
	private boolean hasLabelForSelected = false;

	private Renliziyuan_leaveNum renliziyuan_leaveNum;

	/**
	 * Every column uses this single orange fill, since each column holds just one value.
	 */
	private static final int ORANGE = Color.parseColor("#FF7F50");



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment

		setHasOptionsMenu(true);
		View rootView = inflater.inflate(R.layout.fragment_column_chart, container, false);
		chart = (ColumnChartView) rootView.findViewById(R.id.chart);
		chart.setOnValueTouchListener(new ValueTouchListener());

		// generateData runs only when arguments exist, and the tap listener then reads the same
		// renliziyuan_leaveNum.
		Bundle bundle = getArguments();
		if (bundle != null) {
			renliziyuan_leaveNum = (Renliziyuan_leaveNum) bundle.getSerializable("renliziyuan_leaveNum");
			generateData();
		}

		return rootView;
	}
	/**
	 * Rebuilds the whole ColumnChartData from renliziyuan_leaveNum.result. Each entry's leave_num
	 * and all_leaveNum must be integer strings, and an empty result gives a chart with no columns.
	 */
	private void generateData() {

		int listSize = renliziyuan_leaveNum.result.size();

		float leavePercent;
		NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
		numberFormat.setMaximumFractionDigits(2);

		// With one subcolumn per column, exactly one x-axis label is added for each result entry,
		// so the label index equals the column index.
		int numberOfLines = 1;
		List<Column> columns = new ArrayList<Column>();
		List<SubcolumnValue> values;

		List<AxisValue> axisValueX = new ArrayList<AxisValue>();

		for (int i = 0; i < listSize; ++i) {

			values = new ArrayList<SubcolumnValue>();
			for (int j = 0; j < numberOfLines; ++j) {

				// A zero total gives 0 instead of dividing by zero. Example: leave_num "3" and
				// all_leaveNum "40" give 300/40 = 7.5, which is shown as "7.5%".
				leavePercent = Integer.valueOf(renliziyuan_leaveNum.result.get(i).all_leaveNum) == 0 ? 0f
						: ((float) Integer.valueOf(renliziyuan_leaveNum.result.get(i).leave_num) * 100)
						/ Integer.valueOf(renliziyuan_leaveNum.result.get(i).all_leaveNum);

				// Formatting with Locale.US and at most two fraction digits, then parsing back,
				// rounds the bar height to the same value as its label.
				String n = numberFormat.format(leavePercent);
				SubcolumnValue subcolumnValue = new SubcolumnValue(Float.valueOf(n), ORANGE);
				subcolumnValue.setLabel(n + "%");
				values.add(subcolumnValue);
				axisValueX.add(new AxisValue(i).setLabel(renliziyuan_leaveNum.result.get(i).depart_name));

			}
			Column column = new Column(values);
			column.setHasLabels(hasLabels);
			column.setHasLabelsOnlyForSelected(hasLabelForSelected);
			columns.add(column);
		}

		data = new ColumnChartData(columns);

		Axis axisX = new Axis(axisValueX);
		axisX.setHasLines(true);
		axisX.setTextColor(Color.BLACK);
		axisX.setName("部门");
		axisX.setHasTiltedLabels(true);
		axisX.setMaxLabelChars(3);
		// The y-axis has no preset values, so its labels follow the computed percentages.
		Axis axisY = new Axis().setHasLines(true);
		axisY.setName("离职率");
		axisY.setTextColor(Color.BLACK);
		axisY.setMaxLabelChars(4);
		data.setAxisXBottom(axisX);
		data.setAxisYLeft(axisY);
		chart.setColumnChartData(data);
	}
	/**
	 * 点击图表一部分触发
	 */
	private class ValueTouchListener implements ColumnChartOnValueSelectListener {

		@Override
		public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
			// columnIndex maps straight to result because the columns were added in result order.
			Toast toast = Toast.makeText(getActivity(),
					renliziyuan_leaveNum.result.get(columnIndex).depart_name + "离职人数：" + renliziyuan_leaveNum.result.get(columnIndex).leave_num, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

		}

		@Override
		public void onValueDeselected() {

		}

	}

	/**
	 * Flips the value labels. Turning them on also clears label-only-for-selected and disables
	 * value selection, then rebuilds the chart from the current data.
	 */
	private void toggleLabels() {
		hasLabels = !hasLabels;

		if (hasLabels) {
			hasLabelForSelected = false;
			chart.setValueSelectionEnabled(hasLabelForSelected);
		}

		generateData();
	}
}
