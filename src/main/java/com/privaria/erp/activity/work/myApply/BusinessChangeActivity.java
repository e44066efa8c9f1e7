/*
 * Runs the screen for editing an existing business-trip application, identified by the "ApplyId"
 * intent extra. initView binds the views and reads that ID, and initData reads user_id, builds the
 * date picker and starts two independent requests: one for trip types and one for approvers. Only
 * after the trip-type request succeeds and Typemap is built does getDataCache fetch the stored
 * application, so its type name can be mapped back to an ID. The approver request alone moves the
 * progress view from loading to content or to an error with a retry. processClick opens pickers
 * whose listeners write the chosen text and IDs into fields, and on submit it validates the form
 * before submitData posts the edit with ApplyId.
 */
package com.privaria.erp.activity.work.myApply;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.SelectApproval;
import com.privaria.erp.bean.work.SelectTypt;
import com.privaria.erp.bean.work.myapply.BusinessDetail;
import com.privaria.erp.utils.AppManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/*
* 出差修改流程
*
* */
public class BusinessChangeActivity extends BaseActivity {

    /**
     * Formats a picked date as dash-separated four-digit year, two-digit month and two-digit day.
     * The submit check parses the field text back with the same pattern, so picker output and
     * validation always agree.
     */
    private static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.businessTripType)
    TextView businessTripType;
    @BindView(R.id.businessTripTypeLayout)
    LinearLayout businessTripTypeLayout;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.startTimeLayout)
    LinearLayout startTimeLayout;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.endTimeLayout)
    LinearLayout endTimeLayout;
    @BindView(R.id.businessAddress)
    EditText businessAddress;
    @BindView(R.id.businessReason)
    EditText businessReason;
    @BindView(R.id.approvalName)
    TextView approvalName;
    @BindView(R.id.approvalNameLayout)
    LinearLayout approvalNameLayout;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Built only inside the getType callbacks, so it stays null until that request has answered.
     */
    private OptionsPickerView pvOptions;//选择出差类型
    /**
     * Built only when the approver request returns code "200", so it stays null until then.
     */
    private OptionsPickerView pvOptions2;//选择审批人
    /**
     * One picker serves both the start and end fields. Each click replaces its listener, so a
     * selection goes to whichever field opened it last.
     */
    private TimePickerView pvTime;//时间选择


    /**
     * Labels shown in the trip-type picker, index-aligned with selectTyptLists after a successful
     * load. After a failed load it holds a single placeholder entry instead.
     */
    private ArrayList<String> optionsItems; //出差类型item

    /**
     * Approver labels, index-aligned with selectApprovalLists, so a picker index selects both the
     * name and its ad_id.
     */
    private ArrayList<String> optionsItems1; //审批人item

    /**
     * Maps each trip type's PropName to its PropValue, so getDataCache can turn the stored type
     * name back into an ID. If two names are the same, the later entry wins.
     */
    private Map<String, String> Typemap;

    /**
     * Sent as AuditEmpID. It stays null unless an approver is picked after the list has loaded.
     */
    private String businessApprovalPersonID;//审批人ID
    /**
     * Sent as business_type. It is set either by the picker or by getDataCache from Typemap.
     */
    private String businessTypeID;//出差类型ID
    /**
     * Read in initData before either request is sent. It is an empty string when nothing is
     * stored.
     */
    private String user_id;


    private SelectTypt selectTypt;//返回出差类型信息
    private ArrayList<SelectTypt.SelectTyptList> selectTyptLists;//第一个参数为界面第一个pick显示 第二个是id
    private SelectApproval selectApproval;//返回审批人信息

    private ArrayList<SelectApproval.SelectApprovalList> selectApprovalLists;
    private SimpleDateFormat format;//时间转换


    /**
     * Container that switches between loading, content and error states. Only the approver request
     * moves it out of loading.
     */
    private ProgressActivity progressActivity;


    @Override
    protected void initView() {
        // ButterKnife.bind must follow setContentView so the bound views exist. ApplyId is read
        // here, before initData, because getDataCache sends it.
        setContentView(R.layout.activity_business);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        ApplyId = getIntent().getStringExtra("ApplyId");
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("出差修改");
    }

    @Override
    protected void initData() {
        // Must be read before initOptions, because selectApprovals and submitData send this value.
        user_id = SharePrefUtil.getString(this, "user_id", "");
        initTime();
        initOptions();

        // The activity itself is the listener, and the click handling lives in processClick.
        btnLeft.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        businessTripTypeLayout.setOnClickListener(this);
        approvalNameLayout.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            // The picker is shown first and its listener is replaced afterwards. The same index
            // options1 reads both optionsItems and selectTyptLists, which relies on their shared
            // order. When selectTyptLists is null (a failed load), neither the text nor the ID is
            // written, so the placeholder entry never fills the field.
            case R.id.businessTripTypeLayout:
                pvOptions.show();
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        String tx = optionsItems.get(options1).toString();
                        if (selectTyptLists != null) {
                            businessTripType.setText(tx);
                            businessTypeID = selectTyptLists.get(options1).PropValue;
                            LogUtils.d("result - businessTypeId = " + businessTypeID);
                        }
                    }
                });
                break;
            // Start and end share pvTime; only the listener decides which TextView receives the
            // formatted date.
            case R.id.startTimeLayout:
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        startTime.setText(getTime(date));
                    }
                });
                break;
            case R.id.endTimeLayout:
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        endTime.setText(getTime(date));
                    }
                });
                break;
            // Unlike the trip type, the name is written even when the list is null. The ID,
            // however, is only taken from selectApprovalLists when that list exists.
            case R.id.approvalNameLayout:
                pvOptions2.show();
                pvOptions2.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        String tx = optionsItems1.get(options1).toString();
                        approvalName.setText(tx);
                        if (selectApprovalLists != null) {
                            businessApprovalPersonID = selectApprovalLists.get(options1).ad_id;
                            LogUtils.d("result-approvalPerson= " + businessApprovalPersonID);
                        }
                    }
                });

                break;
            // Checks run in this order: type, start, end, date order, address, reason, approver.
            // The first one that fails shows a toast and returns, so submitData is never reached.
            case R.id.submit:
                if (TextUtils.isEmpty(businessTripType.getText().toString())) {
                    showToast("请选择出差类型");
                    return;
                }
                if (TextUtils.isEmpty(startTime.getText().toString())) {
                    showToast("请选择开始时间！");
                    return;
                }
                if (TextUtils.isEmpty(endTime.getText().toString())) {
                    showToast("请选择结束时间！");
                    return;
                }
                // Both field texts are parsed with the pattern getTime writes. A negative
                // difference means the end is before the start and is rejected. Equal days give 0
                // and pass, so a one-day trip is allowed.
                try {
                    format = new SimpleDateFormat("yyyy-MM-dd");
                    Date startDate = format.parse(startTime.getText().toString());
                    Date endDate = format.parse(endTime.getText().toString());
                    long time = endDate.getTime() - startDate.getTime();
                    LogUtils.d("time = " + startDate + "," + endDate);
                    if (time < 0) {
                        showToast("时间选择错误，请重新选择！");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(businessAddress.getText().toString())) {
                    showToast("请输入出差地点");
                    return;
                }
                if (TextUtils.isEmpty(businessReason.getText().toString())) {
                    showToast("请输入出差事由");
                    return;
                }
                if (TextUtils.isEmpty(approvalName.getText().toString())) {
                    showToast("请选择审批人");
                    return;
                }
                // Reached only when every field has text and the dates are in order.
                submitData();
                break;
        }
    }

    //初始化时间
    private void initTime() {
        // Day-level picker that starts at the current date. It does not wrap at the ends of its
        // range and can be dismissed.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    //初始化数据
    private void initOptions() {

        //开始加载页面
        progressActivity.showLoading();
        // The two requests run concurrently and independently. getType chains getDataCache, while
        // selectApprovals decides what progressActivity shows.
        getType();
        selectApprovals();

    }

    //选择审批人
    private void selectApprovals() {
        // Posts user_id and expects JSON whose "code" is the string "200". On success the body is
        // parsed into SelectApproval and the picker is filled from result. Every failure shows an
        // error view whose retry calls initOptions, which sends both requests again.
        OkHttpUtils.post().url("https://api.example/BusinessApp.asmx/BusinessApprovers")
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        progressActivity.showError(ContextCompat.getDrawable(BusinessChangeActivity.this, R.mipmap.agree),
                                "温馨提醒", "网络异常，请检查网络后再试!",
                                "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The retry reruns initOptions, so the trip types and the
                                        // stored details are fetched again too.
                                        initOptions();
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("result--4.14出差 选择审批人 = " + s);

                        try {
                            JSONObject object = new JSONObject(s);
                            // The code is compared as a string. A missing "code" key throws and is
                            // handled by the catch below.
                            if ("200".equals(object.getString("code"))) {
                                selectApproval = QLParser.parse(s, SelectApproval.class);
                                selectApprovalLists = selectApproval.result;

                                LogUtils.d("result-approvalSize=" + (selectApprovalLists == null ? 0 : selectApprovalLists.size()));
                                // The picker is created before the size check, so on an empty
                                // result it exists but holds no items.
                                pvOptions2 = new OptionsPickerView(BusinessChangeActivity.this);
                                if ((selectApprovalLists == null ? 0 : selectApprovalLists.size()) > 0) {

                                    optionsItems1 = new ArrayList<>();
                                    for (int i = 0; i < selectApprovalLists.size(); i++) {
                                        optionsItems1.add(selectApprovalLists.get(i).Name);
                                    }

                                    pvOptions2.setPicker(optionsItems1);
                                    pvOptions2.setTitle("请选择审批人");
                                    pvOptions2.setCyclic(false);
                                    pvOptions2.setCancelable(true);
                                    progressActivity.showContent();
                                } else {
                                    // An empty or null approver list counts as failure here,
                                    // because submit needs an approver.
                                    progressActivity.showError(ContextCompat.getDrawable(BusinessChangeActivity.this, R.mipmap.agree),
                                            "温馨提醒", "未获取到审批人，请稍后再试!",
                                            "重新加载", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    initOptions();
                                                }
                                            });
                                }

                            } else {
                                progressActivity.showError(ContextCompat.getDrawable(BusinessChangeActivity.this, R.mipmap.agree),
                                        "温馨提醒", "网络异常，请检查网络后再试!",
                                        "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                initOptions();
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Bad JSON or a parse failure shows the same retryable error as a
                            // network failure.
                            progressActivity.showError(ContextCompat.getDrawable(BusinessChangeActivity.this, R.mipmap.agree),
                                    "温馨提醒", "网络异常，请检查网络后再试!",
                                    "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            initOptions();
                                        }
                                    });
                        }
                    }
                });
    }

    //获取出差类型
    private void getType() {
        // Takes no parameters. Unlike the approver request, its failures never reach the error
        // view; they build a one-item placeholder picker instead.
        OkHttpUtils.post().url("https://api.example/CommonApp.asmx/GetEvectionCategory")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A fresh picker replaces any earlier one, so a retry after a successful
                        // load drops the real list.
                        pvOptions = new OptionsPickerView(BusinessChangeActivity.this);
                        optionsItems = new ArrayList<>();
                        optionsItems.add("未获取出差类型!");

                        pvOptions.setPicker(optionsItems);
                        pvOptions.setTitle("请选择出差类型");
                        pvOptions.setCyclic(false);//是否循环滚动
                        pvOptions.setCancelable(true);//是否可以取消
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("result--4.14出差 获取出差类型 = " + s);

                        try {
                            JSONObject object = new JSONObject(s);
                            // On "200" the body is parsed into SelectTypt and its result becomes
                            // the picker's data.
                            if ("200".equals(object.getString("code"))) {
                                selectTypt = QLParser.parse(s, SelectTypt.class);
                                selectTyptLists = selectTypt.result;
                                LogUtils.d("result-selectTyptLists=" + (selectTyptLists == null ? 0 : selectTyptLists.size()));
                                pvOptions = new OptionsPickerView(BusinessChangeActivity.this);
                                if ((selectTyptLists == null ? 0 : selectTyptLists.size()) > 0) {

                                    optionsItems = new ArrayList<>();
                                    // Rebuilt on every successful call, so a retry does not keep
                                    // stale names.
                                    Typemap = new HashMap<>();
                                    for (int i = 0; i < selectTyptLists.size(); i++) {
                                        optionsItems.add(selectTyptLists.get(i).PropName);
                                        Typemap.put(selectTyptLists.get(i).PropName, selectTyptLists.get(i).PropValue);
                                    }
                                    // 类型映射就绪后再加载原出差详情
                                    getDataCache();
                                    // This runs right after getDataCache is sent. The picker is
                                    // ready locally even though the details response may arrive
                                    // later.
                                    pvOptions.setPicker(optionsItems);
                                    pvOptions.setTitle("请选择出差类型");
                                    pvOptions.setCyclic(false);//是否循环滚动
                                    pvOptions.setCancelable(true);//是否可以取消
                                    // Preselects the item at index 1 in the picker.
                                    pvOptions.setSelectOptions(1);
                                }
                            } else {
                                // Without a "200" code, getDataCache is never sent, so the form
                                // stays unfilled.
                                pvOptions = new OptionsPickerView(BusinessChangeActivity.this);
                                optionsItems = new ArrayList<>();
                                optionsItems.add("未获取出差类型!");

                                pvOptions.setPicker(optionsItems);
                                pvOptions.setTitle("请选择出差类型");
                                pvOptions.setCyclic(false);//是否循环滚动
                                pvOptions.setCancelable(true);//是否可以取消
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse failures reuse onError with a null call, so they get the same
                            // placeholder picker.
                            onError(null, e);
                        }
                    }
                });
    }

    //提交出差申请
    private void submitData() {
        // The loading indicator is replaced by a warning or a success dialog in the callbacks
        // below.
        showLoading();
        // EvectionId carries ApplyId so the server edits that record. The dates are sent as the
        // field text, in the yyyy-MM-dd form.
        OkHttpUtils.post().url("https://api.example/BusinessApp.asmx/AddBusiness")
                .addParams("user_id", user_id)
                .addParams("business_type", businessTypeID)
                .addParams("business_time_start", startTime.getText().toString())
                .addParams("business_time_end", endTime.getText().toString())
                .addParams("business_addr", businessAddress.getText().toString())
                .addParams("business_reason", businessReason.getText().toString())
                .addParams("EvectionId", ApplyId)
                .addParams("Btype", "4")
                .addParams("AuditEmpID", businessApprovalPersonID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showLoadingWarning("服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("result--4.14出差 提交结果 = " + s);

                        try {
                            JSONObject object = new JSONObject(s);
                            // On "200" the server's msg is the dialog title. Confirming cancels
                            // the dialog and calls finishOtherActivity on AppManager.
                            if ("200".equals(object.getString("code"))) {
                                new SweetAlertDialog(BusinessChangeActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText(object.getString("msg"))
                                        .setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.cancel();
                                                AppManager.getAppManager().finishOtherActivity();
                                            }
                                        })
                                        .show();

                            } else if ("201".equals(object.getString("code"))) {
                                // On "201" the server's msg is shown as the warning. Any other
                                // code falls back to a generic message.
                                showLoadingWarning(object.getString("msg"));
                            } else {
                                showLoadingWarning("服务器繁忙，请稍后再试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showLoadingWarning("服务器繁忙，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        finish();
    }



    /**
     * ID of the application being edited, taken from the launching intent in initView.
     */
    private String ApplyId;
    /**
     * Called only from getType's success branch, after Typemap has been filled. Errors only show a
     * toast, so the form stays blank but editable.
     */
    private void getDataCache() {
        OkHttpUtils.post().url("https://api.example/BusinessApp.asmx/GetBusinissView")
                .addParams("evection_id", ApplyId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取出差详情失败");
                        showToast("获取出差详情失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("获取出差详情="+s);
                        try {
                            JSONObject object = new JSONObject(s);
                            if("200".equals(object.getString("code"))){
                                BusinessDetail businessDetail = QLParser.parse(s, BusinessDetail.class);
                                BusinessDetail.resultlist result = businessDetail.result;
                                // A stored type name that is missing from Typemap yields a null ID
                                // and leaves the type field empty, so submit asks the user to pick
                                // one. The other fields are filled regardless.
                                businessTypeID = Typemap.get(result.prop_name);
                                if (businessTypeID != null) {
                                    businessTripType.setText(result.prop_name);
                                }
                                // The server's date text goes straight into the fields. Submit
                                // later parses it with yyyy-MM-dd.
                                startTime.setText(result.evectionbegin_date);
                                endTime.setText(result.evectionend_date);
                                businessReason.setText(result.evection_matter);
                                businessAddress.setText(result.evection_place);
                            }else {
                                // On a non-"200" code the server's msg is shown, and the fields
                                // keep their current contents.
                                showToast(object.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
