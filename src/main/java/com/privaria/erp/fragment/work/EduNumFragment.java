/*
 * Shows an employee education breakdown as a donut pie chart with a color legend list below it.
 * The constructor stores six filter strings in the arguments, onCreate reads them back, and
 * onCreateView wires the views and calls setData, which posts either a company-wide or a
 * department-scoped request depending on type. Both response handlers turn each result row's
 * employee count into a percentage slice colored by its position in COLORS2, then give the legend
 * adapter the education type names and the same color array. The parsed rows stay in eduNum so the
 * slice touch listener can show the raw count for the tapped slice.
 */
package com.privaria.erp.fragment.work;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.Mrzhou.Pie_chartAdapter2;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_EduNum;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import okhttp3.Call;

import org.json.JSONObject;

public class EduNumFragment extends Fragment {
    /**
     * Chooses the request in setData: "1" selects the company-wide query, and any other value
     * selects the department query that also sends etype, departName and companyType.
     */
    private String type;
    private String etype;
    private String departName;
    private String companyType;
    private String end_date;
    private String user_id;

    /**
     * Chart display flags, copied into each new PieChartData built from a response; with these
     * defaults the chart draws labels inside a hollow pie and spaces no slices apart.
     */
    private boolean hasLabels = true;
    private boolean hasLabelsOutside = false;
    private boolean hasCenterCircle = true;
    private boolean isExploded = false;
    private boolean hasLabelForSelected = false;
    private PieChartView chart;
    private ProgressActivity progressActivity;
    private PieChartData data;
    /**
     * Holds the last successful parse; eduNum is its result list, kept as a field because the
     * touch listener indexes into it by slice position.
     */
    private Renliziyuan_EduNum renliziyuan_eduNum;
    private ArrayList<Renliziyuan_EduNum.ResultBean> eduNum;
    /**
     * Education type names in slice order, rebuilt from scratch on every successful response and
     * handed to the legend adapter.
     */
    private ArrayList<String> eduTypes;

    public static final int COLOR_BLUE = Color.parseColor("#33B5E5");
    public static final int COLOR_VIOLET = Color.parseColor("#AA66CC");
    public static final int COLOR_GREEN = Color.parseColor("#99CC00");
    public static final int COLOR_ORANGE = Color.parseColor("#FFBB33");
    public static final int COLOR_RED = Color.parseColor("#FF4444");
    public static final int COLOR_GBLUE = Color.parseColor("#1CE5D3");
    public static final int COLOR_SKY = Color.parseColor("#B4E5C4");
    /**
     * Slice colors are chosen by row index, and the legend adapter receives this same array, so
     * the legend can pair each type name with its slice color by position.
     */
    public static final int[] COLORS2 = new int[]{COLOR_BLUE, COLOR_VIOLET, COLOR_GREEN, COLOR_ORANGE,
            COLOR_GBLUE, COLOR_RED, COLOR_SKY};

    private RecyclerView recyclerView;
    private Pie_chartAdapter2 pie_chartAdapter;
    SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd");

    public EduNumFragment() {
    }

    /**
     * Besides setting the fields directly, the filters are copied into the arguments Bundle so
     * onCreate reads the same values back when the system re-creates the fragment through the
     * no-arg constructor.
     */
    public EduNumFragment(String type, String etype, String departName, String companyType, String end_date, String user_id) {
        this.type = type;
        this.etype = etype;
        this.departName = departName;
        this.companyType = companyType;
        this.end_date = end_date;
        this.user_id = user_id;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("etype", etype);
        args.putString("departName", departName);
        args.putString("companyType", companyType);
        args.putString("end_date", end_date);
        args.putString("user_id", user_id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filters come back from the arguments when the system re-creates this fragment.
        Bundle args = getArguments();
        type = args.getString("type");
        etype = args.getString("etype");
        departName = args.getString("departName");
        companyType = args.getString("companyType");
        end_date = args.getString("end_date");
        user_id = args.getString("user_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks the host activity to include this fragment in options menu handling.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_pie_chart, container, false);

        chart = (PieChartView) rootView.findViewById(R.id.chart);

        progressActivity = (ProgressActivity) rootView.findViewById(R.id.progress);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
        // The listener goes on before any data arrives; it only fires once a response has set
        // chart data, by which point eduNum has been filled.
        chart.setOnValueTouchListener(new ValueTouchListener());

        // Starts the asynchronous request; the recycler's adapter is only set later in the
        // response callback, so the layout manager set below is in place before it is used.
        setData(type, etype, departName, companyType, end_date, user_id);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        return rootView;
    }


    /**
     * 员工学历情况
     */

    public void setData(String type, String etype, String departName, String companyType, String end_date, String user_id) {
        // Clears the previous legend names before a reload; each success handler then replaces the
        // list with a fresh one.
        if (eduTypes != null) {
            eduTypes.clear();
        }

        // Compares the constant-free way round, so type must be non-null here; it comes from the
        // arguments.
        if (type.equals("1")) {

            showData_GetEduNumFour(end_date,user_id);

        } else {

            getDataBumen(etype,departName,companyType,end_date,user_id);

        }
    }


    //获取员工学历情况
    public void showData_GetEduNumFour(String end_date,String user_id) {
        // The progress view shows loading until a callback switches it to content or an error
        // state.
        progressActivity.showLoading();
        OkHttpUtils.post()
                .url("https://erpapp.example/EmpApp.asmx/GetEduNumFive")
                .addParams("end_date", end_date)
                .addParams("user_id", user_id)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The callback can arrive after the fragment is detached; with no activity
                        // there is no context for the drawable, so the result is dropped.
                        if (getActivity() == null) return;
                        LogUtils.d("员工学历信息获取失败");
                        // The retry button reposts with the same end_date and user_id captured by
                        // this call.
                        progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData_GetEduNumFour(end_date,user_id);
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;

                        LogUtils.d("1101学历信息" + response);

                        try {
                            JSONObject json = new JSONObject(response);
                            // The status code is read as a string and compared to "200"; a missing
                            // code key throws and is handled by the catch below as a network
                            // error.
                            if ("200".equals(json.getString("code"))) {
                                renliziyuan_eduNum = QLParser.parse(response, Renliziyuan_EduNum.class);
                                eduTypes = new ArrayList<>();
                                eduNum = (ArrayList<Renliziyuan_EduNum.ResultBean>) renliziyuan_eduNum.result;
                                int num = eduNum.size();
                                int tatol = 0;
                                for (int i = 0; i < eduNum.size(); i++) {
                                    // Sums every row's count as an int, so each emp_num must be an
                                    // integer string or parseInt throws into the catch block.
                                    tatol += Integer.parseInt(eduNum.get(i).emp_num);
                                }
                                // Locale.US makes the decimal separator a period, which
                                // Float.parseFloat below requires; percentages stay at or under
                                // 100, so no grouping comma appears.
                                NumberFormat format = NumberFormat.getInstance(Locale.US);
                                //        保留两位小数
                                format.setMaximumFractionDigits(2);
                                List<SliceValue> values2 = new ArrayList<SliceValue>();
                                for (int i = 0; i < num; i++) {
                                    // Example with counts 1 and 2: tatol is 3, so the shares are
                                    // 33.333332 and 66.666664, formatted to "33.33" and "66.67".
                                    // The slice value is parsed back from that rounded string, so
                                    // the label and the slice size agree.
                                    String s = format.format(Float.parseFloat(eduNum.get(i).emp_num) * 100 / tatol);
                                    // Slice i and legend entry i share color COLORS2[i], and slice
                                    // order matches eduNum order, which the touch listener relies
                                    // on.
                                    SliceValue value2 = new SliceValue(Float.parseFloat(s), COLORS2[i]);
                                    value2.setLabel(s + "%");
                                    eduTypes.add(eduNum.get(i).edu_type);

                                    values2.add(value2);
                                    LogUtils.d("listedu000 == " + eduNum.get(i).edu_type);
                                }
                                LogUtils.d("listedu2 == " + eduTypes.size());
                                // A new PieChartData is built per response, so the flag fields are
                                // applied again each time.
                                data = new PieChartData(values2);
                                data.setHasLabels(hasLabels);
                                data.setValueLabelBackgroundColor(Color.TRANSPARENT);
                                data.setHasLabelsOnlyForSelected(hasLabelForSelected);
                                data.setHasLabelsOutside(hasLabelsOutside);
                                data.setHasCenterCircle(hasCenterCircle);//可以做成空心的饼
                                if (isExploded) {
                                    // The gap between slices, applied only when isExploded is set.
                                    data.setSlicesSpacing(24);
                                }
                                chart.setPieChartData(data);
                                pie_chartAdapter = new Pie_chartAdapter2(getActivity(), eduTypes, COLORS2);
                                recyclerView.setAdapter(pie_chartAdapter);

                                // Reached only after chart and legend are both set, so the content
                                // never shows half-filled.
                                progressActivity.showContent();

                            } else {
                                // A response with any code other than "200" shows an empty-data
                                // state; its button handler is empty, so tapping it leaves the
                                // screen unchanged.
                                progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse failures, non-numeric counts and null result lists all land
                            // here and show the same network message and retry as a failed
                            // request.
                            progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData_GetEduNumFour(end_date,user_id);
                                }
                            });

                        }

                    }
                });
    }



    //获取某一部门内员工学历情况
    public void getDataBumen(String etype, String departName, String companyType, String end_date, String user_id) {
        // Same loading, parsing and chart pipeline as the company-wide query, but the request also
        // carries the department filters.
        progressActivity.showLoading();
        OkHttpUtils.post()
                .url("https://erpapp.example/EmpApp.asmx/GetEduNumFiveByType")
                .addParams("etype", etype)
                .addParams("departname", departName)
                .addParams("companytype", companyType)
                .addParams("end_date", end_date)
                .addParams("user_id", user_id)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (getActivity() == null) return;
                        LogUtils.d("部门学历信息获取失败");
                        progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry repeats the department query with the same five
                                // captured filter values.
                                getDataBumen(etype, departName, companyType, end_date, user_id);

                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;

                        LogUtils.d("1102学历信息" + response);

                        try {
                            JSONObject json = new JSONObject(response);
                            // From here the handling matches the company-wide handler step for
                            // step: total, rounded percentages, slices in row order, legend, then
                            // content.
                            if ("200".equals(json.getString("code"))) {
                                renliziyuan_eduNum = QLParser.parse(response, Renliziyuan_EduNum.class);
                                eduTypes = new ArrayList<>();
                                eduNum = (ArrayList<Renliziyuan_EduNum.ResultBean>) renliziyuan_eduNum.result;
                                int num = eduNum.size();
                                int tatol = 0;
                                for (int i = 0; i < eduNum.size(); i++) {
                                    // Integer counts are summed first because each slice needs the
                                    // full total before its percentage can be computed.
                                    tatol += Integer.parseInt(eduNum.get(i).emp_num);
                                }
                                NumberFormat format = NumberFormat.getInstance(Locale.US);
                                //        保留两位小数
                                format.setMaximumFractionDigits(2);
                                List<SliceValue> values2 = new ArrayList<SliceValue>();
                                for (int i = 0; i < num; i++) {
                                    // Example with counts 30, 50 and 20: tatol is 100, giving
                                    // 30.0, 50.0 and 20.0, which format as "30", "50" and "20" and
                                    // become labels "30%", "50%" and "20%".
                                    String s = format.format(Float.parseFloat(eduNum.get(i).emp_num) * 100 / tatol);


                                    SliceValue value2 = new SliceValue(Float.parseFloat(s), COLORS2[i]);
                                    value2.setLabel(s + "%");

                                    eduTypes.add(eduNum.get(i).edu_type);

                                    values2.add(value2);
                                    LogUtils.d("listedu000 == " + eduNum.get(i).edu_type);
                                }
                                LogUtils.d("listedu2 == " + eduTypes.size());
                                data = new PieChartData(values2);
                                data.setHasLabels(hasLabels);
                                data.setValueLabelBackgroundColor(Color.TRANSPARENT);
                                data.setHasLabelsOnlyForSelected(hasLabelForSelected);
                                data.setHasLabelsOutside(hasLabelsOutside);
                                data.setHasCenterCircle(hasCenterCircle);//可以做成空心的饼
                                if (isExploded) {
                                    data.setSlicesSpacing(24);
                                }
                                chart.setPieChartData(data);

                                // The legend gets the freshly built names with the shared color
                                // array, so the rows line up with the slices by index.
                                pie_chartAdapter = new Pie_chartAdapter2(getActivity(),eduTypes,COLORS2);
                                recyclerView.setAdapter(pie_chartAdapter);

                                progressActivity.showContent();

                            } else {
                                // Empty-data state for any code other than "200"; as in the
                                // company-wide handler, its button does nothing.
                                progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Catches parse and number errors and offers a retry with the same
                            // department filters.
                            progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getDataBumen(etype, departName, companyType, end_date, user_id);
                                }
                            });

                        }

                    }
                });
    }


    /**
     * Maps a tapped slice back to its source row: arcIndex is the slice's position, which equals
     * the row's index in eduNum because slices were added in list order.
     */
    private class ValueTouchListener implements PieChartOnValueSelectListener {

        @Override
        public void onValueSelected(int arcIndex, SliceValue value) {
            // Shows the raw employee count from the response, not the rounded percentage on the
            // slice label.
            Toast toast = Toast.makeText(getActivity(), eduNum.get(arcIndex).edu_type + "人数：" + eduNum.get(arcIndex).emp_num, Toast.LENGTH_SHORT);
            // Centers the toast on screen with no offset.
            toast.setGravity(Gravity.CENTER, 0, 0); //显示的位置
            toast.show();
        }

        /**
         * Nothing needs undoing on deselect because selection only shows a transient toast.
         */
        @Override
        public void onValueDeselected() {

        }

    }



}
