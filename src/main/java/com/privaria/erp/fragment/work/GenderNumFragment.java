/*
 * Fetches a company's female and male employee counts over HTTP and shows them as a two-slice
 * percentage pie chart with a colour legend below it, while a ProgressActivity switches between
 * loading, error and content states. The filters arrive through the constructor and are also
 * stored in the arguments bundle, so onCreate can restore them when the system re-creates the
 * fragment. onCreateView binds the chart, list and progress views and then calls setData, which
 * chooses one of two requests by type. A successful reply is parsed into renliziyuan_genderNum,
 * which generateData, setList and the touch listener all read afterwards. Slice 0 is always female
 * and slice 1 male, and the legend order and the touch handling rely on that.
 */
package com.privaria.erp.fragment.work;

import android.annotation.SuppressLint;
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
import com.privaria.erp.adapter.work.Mrzhou.Pie_chartAdapter;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_GenderNum;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

import okhttp3.Call;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class GenderNumFragment extends Fragment {

	private PieChartView chart;
	private PieChartData data;

	/**
	 * Display switches that are read only when generateData builds the PieChartData, so changing
	 * one has no effect until the chart is rebuilt.
	 */
	private boolean hasLabels = true;
	private boolean hasLabelsOutside = false;
	private boolean hasCenterCircle = false;
	private boolean isExploded = true;
	private boolean hasLabelForSelected = false;

	private ProgressActivity progressActivity;

	private Pie_chartAdapter pie_chartAdapter;
	private RecyclerView recyclerView;

	private List<String> list;
	private int[] listColor;

	private Renliziyuan_GenderNum renliziyuan_genderNum;

	private ArrayList<Renliziyuan_GenderNum.ResultBean> nanNvbili = new ArrayList<>();

	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	// 判断是哪个类型的员工性别信息
	private String type;
	// 传递过来的参数
	private String etype;
	private String departName;
	private String companyType;
	private String end_date;
	private String user_id;

	/**
	 * Used when the system re-creates the fragment. The filter fields are then filled in onCreate
	 * from the saved arguments.
	 */
	public GenderNumFragment() {
	}

	/**
	 * Stores every filter both in the fields and in the arguments bundle, so the values survive
	 * re-creation through the no-arg constructor.
	 */
	@SuppressLint("ValidFragment")
	public GenderNumFragment(String type, String etype, String departName, String companyType, String end_date,
			String user_id) {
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
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		setHasOptionsMenu(true);

		// The layout must supply the chart, recycler and progress views, because the request
		// callbacks started below use all three.
		View rootView = inflater.inflate(R.layout.fragment_pie_chart, container, false);

		chart = (PieChartView) rootView.findViewById(R.id.chart);
		chart.setOnValueTouchListener(new ValueTouchListener());

		recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
		progressActivity = (ProgressActivity) rootView.findViewById(R.id.progress);

		chart.setOnValueTouchListener(new ValueTouchListener());

		Date date = new Date();

		// Runs only after the views are bound, because the request first calls
		// progressActivity.showLoading and its callbacks draw into chart and recyclerView.
		setData(type, etype, departName, companyType, end_date, user_id);

		return rootView;
	}

	/**
	 * Builds the legend rows. Female comes first in red and male second in blue, matching the
	 * slice order and colours in generateData. The method is called again on every successful load
	 * and replaces the adapter each time.
	 */
	public void setList() {
		// 模拟界面上的一些数据，这里可以取自集合
		list = new ArrayList<>();
		listColor = new int[2];

		list.add(0, "女");
		list.add(1, "男");
		listColor[0] = ChartUtils.COLOR_RED;
		listColor[1] = ChartUtils.COLOR_BLUE;

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		pie_chartAdapter = new Pie_chartAdapter(getActivity(), list, listColor);
		LogUtils.d("list.size = " + list.size());

		recyclerView.setAdapter(pie_chartAdapter);

	}

	private void generateData() {

		// Integer parsing throws on a count that is not a whole number. Both callers run this
		// method inside onResponse's try block, so such a reply ends in the error view.
		int woman = Integer.parseInt(renliziyuan_genderNum.result.girl_num);
		int man = Integer.parseInt(renliziyuan_genderNum.result.boy_num);

		// Locale.US always formats with a dot as the decimal separator, so Float.parseFloat can
		// read the text back. At most two fraction digits are kept.
		NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
		numberFormat.setMaximumFractionDigits(2);
		// 设置饼状图数据列表
		List<SliceValue> values = new ArrayList<SliceValue>();

		for (int i = 0; i < 2; ++i) {
			if (i == 0) {
				// Example: girl_num "3" and all_num "7" give 3*100/7 = 42.857…, which is formatted
				// as "42.86". The slice value becomes 42.86 and its label "42.86%".
				String womanPercent = numberFormat.format(Float.parseFloat(renliziyuan_genderNum.result.girl_num) * 100
						/ Float.parseFloat(renliziyuan_genderNum.result.all_num));
				SliceValue sliceValue = new SliceValue(Float.parseFloat(womanPercent), ChartUtils.COLOR_RED);
				sliceValue.setLabel(womanPercent + "%");
				values.add(sliceValue);
			} else if (i == 1) {
				String manPercent = numberFormat.format(Float.parseFloat(renliziyuan_genderNum.result.boy_num) * 100
						/ Float.parseFloat(renliziyuan_genderNum.result.all_num));
				SliceValue sliceValue = new SliceValue(Float.parseFloat(manPercent), ChartUtils.COLOR_BLUE);
				sliceValue.setLabel(manPercent + "%");
				values.add(sliceValue);
			}

		}

		data = new PieChartData(values);
		data.setHasLabels(hasLabels);
		data.setHasLabelsOnlyForSelected(hasLabelForSelected);
		data.setHasLabelsOutside(hasLabelsOutside);
		data.setHasCenterCircle(hasCenterCircle);

		// The 12-pixel spacing pulls the two slices apart so they are drawn separately.
		if (isExploded) {
			int padding = 12;
			data.setSlicesSpacing(padding);
		}

		chart.setPieChartData(data);

	}

	/**
	 * 点击饼状图触发
	 */
	private class ValueTouchListener implements PieChartOnValueSelectListener {

		/**
		 * arcIndex 0 is the female slice and any other index is the male slice. The toast shows
		 * the raw count from the last response, not the percentage.
		 */
		@Override
		public void onValueSelected(final int arcIndex, SliceValue value) {
			if (arcIndex == 0) {
				Toast toast = Toast.makeText(getActivity(),
						"女士人数：" + renliziyuan_genderNum.result.girl_num, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				Toast toast = Toast.makeText(getActivity(),
						"男士人数：" + renliziyuan_genderNum.result.boy_num, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}

		@Override
		public void onValueDeselected() {

		}

	}

	// 根据传递的参数从服务器获取数据并填充图表
	public void setData(String type, String etype, String departName, String companyType, String end_date,
			String user_id) {

		// list stays null until setList first runs. Clearing it empties the legend data held by
		// the current adapter before the new request starts.
		if (list != null) {
			list.clear();
		}

		// type must be non-null. "1" sends only end_date and user_id, and any other value sends
		// all five filters to the second request.
		if(type.equals("1")) {
			showData_GetGenderNumFour(end_date, user_id);

		}else {
			getGenderNumFive(etype, departName, companyType, end_date, user_id);
		}

	}

	// 调用1101接口
	public void showData_GetGenderNumFour(final String end_date, final String user_id) {
		// The loading view stays up until one of the callbacks switches to the error or content
		// state.
		progressActivity.showLoading();

		OkHttpUtils.post().url("https://hr-api.example/EmpApp.asmx/GetGenderNumFive").addParams("end_date", end_date)
				.addParams("user_id", user_id)
				.build().execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e) {
						// After the fragment detaches, getActivity returns null. Returning early
						// here avoids passing a null context to ContextCompat.
						if (getActivity() == null) return;

						LogUtils.d("员工性别信息获取失败");
						progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree), "温馨提醒",
								"网络异常，请检查网络后再试!", "重新加载1", new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										showData_GetGenderNumFour(end_date, user_id);
									}
								});

					}

					@Override
					public void onResponse(String response) {
						if (getActivity() == null) return;
						LogUtils.d("1101性别信息" + response);
						try {
							// The reply must be a JSON object with a "code" field. Only "200" is
							// parsed into the bean, and any other code shows the empty-data view
							// with a retry button.
							String code = new JSONObject(response).getString("code");
							if ("200".equals(code)) {
								renliziyuan_genderNum = QLParser.parse(response, Renliziyuan_GenderNum.class);
								LogUtils.d("renliziyuan_genderNum.result.all_num == " + renliziyuan_genderNum.result.all_num);
								// An all_num of "" or "0" leaves nothing to divide the counts by,
								// so the empty state is shown instead of drawing the chart.
								if (renliziyuan_genderNum.result.all_num.equals("") || renliziyuan_genderNum.result.all_num.equals("0")) {
									progressActivity.showError2(
											ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "暂无动态信息!",
											"暂无动态信息!", "重新加载", new View.OnClickListener() {
												@Override
												public void onClick(View v) {

												}
											});
								} else {
									// generateData reads the bean assigned just above. Only after
									// the chart and legend are filled does showContent reveal
									// them.
									generateData();
									setList();
									progressActivity.showContent();
								}
							} else {
								progressActivity.showError2(
										ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150), "暂无动态信息!",
										"暂无动态信息!", "重新加载", new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												showData_GetGenderNumFour(end_date, user_id);
											}
										});
							}
						} catch (Exception e) {
							e.printStackTrace();
							// Reached on malformed JSON, a parse failure or a non-numeric count.
							// The button label "重新加载2" separates this case from the network
							// failure's "重新加载1".
							progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree), "温馨提醒",
									"网络异常，请检查网络后再试!", "重新加载2", new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											showData_GetGenderNumFour(end_date, user_id);
										}
									});
						}

					}
				});
	}

	// 调用1102接口
	public void getGenderNumFive(final String etype, final String departName, final String companyType, final String end_date,
			final String user_id) {
		// Same loading, parse and draw flow as showData_GetGenderNumFour, but this request also
		// sends etype, departname and companytype. Each retry resends the same final arguments.
		progressActivity.showLoading();
		OkHttpUtils.post().url("https://hr-api.example/EmpApp.asmx/GetGenderNumFiveByType ").addParams("etype", etype)
			.addParams("departname", departName).addParams("companytype", companyType).addParams("end_date", end_date)
			.addParams("user_id", user_id).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e) {
					if (getActivity() == null) return;
					LogUtils.d("员工性别信息获取失败");
					progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree), "温馨提醒",
								"网络异常，请检查网络后再试!", "重新加载1", new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										getGenderNumFive(etype, departName, companyType, end_date, user_id);
									}
								});
				}

				@Override
				public void onResponse(String response) {
					if (getActivity() == null) return;

					LogUtils.d("1102性别信息参数etype==" + etype + ",departname==" + departName + ",companyType=="
							+ companyType + ",end_date==" + end_date + "user_id==" + user_id);
					LogUtils.d("1102性别信息" + response);
					try {
						String code = new JSONObject(response).getString("code");
						if ("200".equals(code)) {
							renliziyuan_genderNum = QLParser.parse(response, Renliziyuan_GenderNum.class);

							// The chart is built straight from the parsed counts, which must
							// divide cleanly by all_num.
							generateData();
							setList();

							progressActivity.showContent();
						} else {
							progressActivity.showError2(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_150),
										"暂无动态信息!", "暂无动态信息!", "重新加载", new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												getGenderNumFive(etype, departName, companyType, end_date, user_id);
											}
										});
						}
					} catch (Exception e) {

						e.printStackTrace();
						// Malformed JSON, a parse failure or a non-numeric count in generateData
						// all land here. The retry button re-issues the same request.
						progressActivity.showError(ContextCompat.getDrawable(getActivity(), R.mipmap.agree), "温馨提醒",
								"网络异常，请检查网络后再试!", "重新加载2", new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										getGenderNumFive(etype, departName, companyType, end_date, user_id);
									}
								});
					}

				}
			});

	}

}
