/*
 * Shows a column chart of staff seniority bands as percentage shares, built with hellocharts from
 * a serializable bean passed in the fragment arguments. onCreateView reads five head counts, sums
 * them, and fills the count list and the band-label list in the same index order before calling
 * generateData. generateData turns each count into a percentage of that sum. The tap listener
 * reads both lists by column index to show the raw count.
 */
package com.privaria.erp.fragment.work;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_ageNum;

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

public class AgeNumFragment extends Fragment {
  private  ColumnChartView chart;
    private ColumnChartData data;
    /**
     * These flags are read by generateData and applied to every column, so changing one takes
     * effect only after the chart data is rebuilt.
     */
    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLabels = true;
    private boolean hasLabelForSelected = false;
    private  ArrayList<Integer> list;
    private  ArrayList<String> bandLabels;
    private Renliziyuan_ageNum.ResultBean agenum;


    /**
     * Fill color shared by every subcolumn.
     */
    private static final int ORANGE = Color.parseColor("#FF7F50");
    private int agenumAll=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_column_chart, container, false);

        chart = (ColumnChartView) view.findViewById(R.id.chart);

        chart.setOnValueTouchListener(new ValueTouchListener());
        Bundle bundle = getArguments();
        list=new ArrayList<>();
        bandLabels=new ArrayList<>();
        // Without arguments both lists stay empty and no chart data is set.
        if (bundle != null) {
            agenum = (Renliziyuan_ageNum.ResultBean) bundle.getSerializable("renliziyuan_agenum");
            Log.d("numId", agenum.ten_age);
            // The total is the divisor for every percentage, e.g. counts 2, 3, 5, 6, 4 give 20. A
            // field that is not a decimal integer makes Integer.valueOf throw
            // NumberFormatException.
            agenumAll = Integer.valueOf(agenum.one_age) + Integer.valueOf(agenum.four_age)
                    + Integer.valueOf(agenum.seven_age) + Integer.valueOf(agenum.ten_age)+Integer.valueOf(agenum.onten_age);
            // Keep this order in step with bandLabels: index i in both lists describes the same band.
            list.add( Integer.valueOf(agenum.one_age));
            list.add( Integer.valueOf(agenum.four_age));
            list.add( Integer.valueOf(agenum.seven_age));
            list.add( Integer.valueOf(agenum.ten_age));
            list.add( Integer.valueOf(agenum.onten_age));
            bandLabels.add(0,"0-1");
            bandLabels.add(1,"1-4");
            bandLabels.add(2,"4-7");
            bandLabels.add(3,"7-10");
            bandLabels.add(4,"10年以上");

            generateData();
        }
        Log.d("numId", String.valueOf(bandLabels));
        Log.d("numId", String.valueOf(list));
        return view;
    }

    /**
     * 生成柱状图数据（各工龄段所占百分比）
     */
    private void generateData() {
        int numColumns = list.size();

        // Locale.US keeps '.' as the decimal separator, so Float.valueOf can parse the formatted
        // text back. Values never exceed 100, so no grouping separator appears.
        NumberFormat df = NumberFormat.getInstance(Locale.US);

        df.setMaximumFractionDigits(2);
        List<Column> columns = new ArrayList<Column>();
        List<AxisValue> axisValues = new ArrayList<AxisValue>();

        for (int i = 0; i < numColumns; ++i) {
            List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
            // Runs once, giving one subcolumn and one axis label per band, so axis index i matches
            // column i.
            for (int j = 0; j < 1; ++j) {
                // Percent is count×100/total, rounded to at most two decimals: 5 of 20 gives "25",
                // and 1 of 3 gives "33.33". The same string becomes both the bar height and the
                // label.
                String percent = df.format((list.get(i)*100f)/agenumAll);
                SubcolumnValue value = new SubcolumnValue(Float.valueOf(percent), ORANGE);
                value.setLabel(percent+"%");
                values.add(value);
                axisValues.add(new AxisValue(i).setLabel((bandLabels.get(i))));
            }

            Column column = new Column(values);
            column.setHasLabels(hasLabels);
            column.setHasLabelsOnlyForSelected(hasLabelForSelected);

            columns.add(column);
        }

        data = new ColumnChartData(columns);

        // The x-axis uses the explicit band labels. setMaxLabelChars(4) sizes the axis for labels
        // of about four characters.
        data.setAxisXBottom(new Axis(axisValues).setHasLines(true).setTextColor(Color.BLACK).setName("工龄/年").setHasTiltedLabels(false).setMaxLabelChars(4));
        data.setAxisYLeft(new Axis().setHasLines(true).setName("百分比").setTextColor(Color.BLACK).setMaxLabelChars(4));
        chart.setColumnChartData(data);
    }
    /**
     * Flips value labels on or off. Turning them on also clears the selected-only mode and
     * disables value selection, then the chart is rebuilt.
     */
    private void toggleLabels() {
        hasLabels = !hasLabels;

        if (hasLabels) {
            hasLabelForSelected = false;
            chart.setValueSelectionEnabled(hasLabelForSelected);

        }

        generateData();
    }
    private class ValueTouchListener implements ColumnChartOnValueSelectListener {

        @Override
        public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
            // The last band label already carries its own unit text, so "年" is not appended. Index
            // 4 gives "10年以上人数：N", while index 1 gives "1-4年人数：N".
            if (columnIndex==bandLabels.size()-1){
                Toast toast = Toast.makeText(getActivity(), bandLabels.get(columnIndex)+"人数："+String.valueOf(list.get(columnIndex)), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
            }else {
                Toast toast = Toast.makeText(getActivity(),bandLabels.get(columnIndex)+"年人数："+String.valueOf(list.get(columnIndex)), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
            }


        }

        /**
         * Deselection needs no action, since each toast dismisses itself.
         */
        @Override
        public void onValueDeselected() {

        }


    }
}
