/*
 * Filter screen that returns its choices to the activity that started it. On start it loads
 * department names by POST into a single-selection grid. A non-editable field opens a year/month
 * picker that rejects months after the current one, and three clear buttons each empty one field.
 * The confirm button packs the selected department's PropValue, the month and two trimmed text
 * fields into a result intent whose result code follows the "type" extra.
 */
package com.privaria.erp.activity.msg;

import android.content.Intent;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.adapter.msg.FilterDepartmentAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.msg.DepartmentBean;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

public class MSGFilterActivity extends BaseActivity {
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.timepicker)
    EditText timepicker;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.Filter_name)
    EditText FilterName;
    @BindView(R.id.Filter_number)
    EditText FilterNumber;
    @BindView(R.id.Tongyibtn)
    TextView Tongyibtn;
    @BindView(R.id.Jujuebtn)
    TextView Jujuebtn;
    @BindView(R.id.button1)
    LinearLayout button1;
    @BindView(R.id.button2)
    LinearLayout button2;
    @BindView(R.id.button3)
    LinearLayout button3;
    @BindView(R.id.line)
    LinearLayout line;
    private FilterDepartmentAdapter filterDepartmentAdapter;
    private boolean selectflag = false;
    private TimePickerView pvTime;
    /**
     * Replaced with a new "yyyy-MM" formatter each time a month is picked.
     */
    private SimpleDateFormat format;
    /**
     * Holds the picked month in "yyyyMM" form, for example "202403" where the display shows
     * "2024-03".
     */
    private String choosedate = "";
    private DepartmentBean departmentBean;
    /**
     * Department names in server order, so grid position i matches departmentBean.result.get(i).
     * It is empty until showData succeeds.
     */
    private ArrayList<String> list;
    /**
     * PropValue of the chosen department. It is "" until a confirm finds a marked position.
     */
    private String FilterDepartment = "";
    /**
     * Read from the intent with a default of 0. A value of 1 shows the extra line and returns
     * result code 1, and any other value hides it and returns 0.
     */
    private int type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_msgfilter);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("公司公告");
        list = new ArrayList<>();
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        Tongyibtn.setOnClickListener(this);
        Jujuebtn.setOnClickListener(this);
        timepicker.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        // TYPE_NULL keeps the soft keyboard from opening, so the field only takes text from the
        // picker.
        timepicker.setInputType(InputType.TYPE_NULL);
        type = getIntent().getIntExtra("type", 0);
        Log.d("type", "" + type);
        if (type == 1) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        showData();
        initTime();
    }

    private void initTime() {
        // The picker offers year and month only, starts at the current date, does not wrap and can
        // be dismissed.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                this.finish();
                break;
            case R.id.button1:
                timepicker.setText("");
                break;
            case R.id.button2:
                FilterName.setText("");
                break;
            case R.id.button3:
                FilterNumber.setText("");
                break;
            case R.id.Tongyibtn:
                // Scans the adapter's click flags, and the last position whose flag is 1 wins.
                // Example: flags [0,1,0] give result.get(1).PropValue. With no flag set, the
                // earlier value is kept.
                if (list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (filterDepartmentAdapter.clickedList[i] == 1) {
                            FilterDepartment = departmentBean.result.get(i).PropValue;
                        }
                    }
                }
                LogUtils.d(FilterDepartment + ";");
                LogUtils.d(FilterDepartment + "---" + timepicker.getText().toString() + FilterName.getText().toString() + FilterNumber.getText().toString());
                Intent resultIntent = new Intent();
                resultIntent.putExtra("depart_id", FilterDepartment);
                // b_month is the displayed "yyyy-MM" text, or "" if no month was picked or the
                // field was cleared.
                resultIntent.putExtra("b_month", timepicker.getText().toString().trim());
                resultIntent.putExtra("b_title", FilterName.getText().toString().trim());
                resultIntent.putExtra("b_bianhao", FilterNumber.getText().toString().trim());
                if (type == 1) {
                    setResult(1, resultIntent);
                    finish();
                } else {
                    setResult(0, resultIntent);
                    finish();
                }

                break;
            case R.id.Jujuebtn:
                this.finish();
                break;
            case R.id.timepicker:
                pvTime.show();
                // The listener is set again on every tap, replacing the previous one.
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        try {
                            format = new SimpleDateFormat("yyyy-MM");
                            // Formatting and then parsing with "yyyy-MM" gives midnight on the
                            // first day of the picked month. Example: picking the current month
                            // yields its first day, which is not after now, so the difference is
                            // not negative and the month is accepted.
                            Date time = format.parse(getTime(date));
                            Date now = new Date();
                            long timeDifference = now.getTime() - time.getTime();
                            LogUtils.d("time" + " = " + time + "," + now);
                            // Months later than the current one are rejected
                            if (timeDifference < 0) {
                                showToast("不能选择晚于当月的时间，请重新选择！");
                            } else {
                                timepicker.setText(getTime(date));
                                choosedate = getTime1(date);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public void showData() {
        String url = "https://app.example/CommonApp.asmx/GetDepartType";
        // The error handler is empty, so the grid stays empty and list stays at size 0, which
        // makes confirm skip the department scan.
        OkHttpUtils.post().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result-重要通知=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("code"))) {
                        departmentBean = QLParser.parse(response, DepartmentBean.class);
                        // list is rebuilt to match departmentBean.result one-to-one, keeping
                        // indexes aligned with clickedList.
                        list = new ArrayList<String>();
                        for (int i = 0; i < departmentBean.result.size(); i++) {
                            list.add(departmentBean.result.get(i).PropName);
                        }
                        filterDepartmentAdapter = new FilterDepartmentAdapter(list, MSGFilterActivity.this);
                        gridview.setAdapter(filterDepartmentAdapter);
                        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                                    long id) {
                                // Marks the tapped position in the adapter and redraws the grid to
                                // show it.
                                filterDepartmentAdapter.setSeclection(position);
                                filterDepartmentAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * "yyyy-MM" text, used both for display and for the month comparison.
     */
    private static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Compact "yyyyMM" form of the same month, kept in choosedate.
     */
    private String getTime1(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        return format.format(date);
    }
}
