/*
 * Business-trip request form: the trip type and approver come from lists loaded from the server at
 * startup, start and end dates come from one shared date picker, and the address and reason are
 * typed in before submitting to the server. An unfinished form is kept as a draft string in shared
 * preferences under the key "business". The draft is restored when the screen opens, and on
 * leaving the user chooses to keep or discard it. The field map holds both the draft values and
 * the ids chosen in the pickers, so saveData can write them out together. initData relies on the
 * views that initView binds.
 */
package com.privaria.erp.activity.work;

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
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SaveDataMap;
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

/**
 * 我的出差
 */
public class BusinessActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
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
    @BindView(R.id.businessTripTypeLayout)
    LinearLayout businessTripTypeLayout;
    @BindView(R.id.businessTripType)
    TextView businessTripType;
    /**
     * One date picker serves both the start and end rows; each click on a row replaces its select
     * listener, so the chosen date goes to the row that opened it.
     */
    private TimePickerView pvTime;
    /**
     * Trip-type picker, created only inside getType's callbacks: either from the server list or
     * with a single placeholder entry.
     */
    private OptionsPickerView pvOptions;
    /**
     * Approver picker, created only when the approver request answers with code "200".
     */
    private OptionsPickerView pvOptions2;
    private ArrayList<String> optionsItems;//出差类型
    private ArrayList<String> optionsItems1;//审批人
    private SelectTypt selectTypt;
    private SelectApproval selectApproval;
    private ArrayList<SelectTypt.SelectTyptList> selectTyptLists;
    private ArrayList<SelectApproval.SelectApprovalList> selectApprovalLists;
    private String user_id;
    /**
     * Stays null until a type is picked or restored from the draft; submit refuses an empty value.
     */
    private String businessTypeID;//出差类型id
    /**
     * Starts as "" so selectApprovals can tell that no approver is set yet and fill in the first
     * one; a restored or picked id is left alone.
     */
    private String businessApprovalPersonID = "";//审批人id
    private ProgressActivity progressActivity;
    private SimpleDateFormat format;
    /**
     * Serializes the draft map to the string stored in preferences and parses it back.
     */
    private SaveDataMap saveDataMap = new SaveDataMap();
    /**
     * Draft key-value store: picker callbacks put the ids as soon as a choice is made, and
     * saveData adds the visible text of every field. getSavaData swaps in the restored map.
     */
    private Map<String, String> map = new HashMap<String, String>();
    /**
     * Set by any picker choice; together with non-empty address or reason text, it decides whether
     * leaving asks to save.
     */
    private Boolean saveChanged = false;

    /**
     * Inflates the layout and binds the annotated views; every other method here reads those
     * views, so this must come first.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_business);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);//返回按钮
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("我的出差");
    }

    /**
     * Reads user_id before initOptions because the approver request sends it. It then restores the
     * draft and routes clicks on the rows and buttons to processClick.
     */
    @Override
    protected void initData() {
        // Falls back to an empty string when no user id has been stored.
        user_id = SharePrefUtil.getString(BusinessActivity.this, "user_id", "");
        initTime();
        initOptions();
        // Restored text and ids are the values the approver callback checks before it fills in the
        // first approver as a default.
        getSavaData();
        btnLeft.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        businessTripTypeLayout.setOnClickListener(this);
        approvalNameLayout.setOnClickListener(this);
        submit.setOnClickListener(this);
        optionsItems1 = new ArrayList<String>();

    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // Asks before leaving if a picker was used or if address or reason holds text; for
                // example, typing only a reason still brings up the prompt.
                if (saveChanged || !TextUtils.isEmpty(businessReason.getText().toString()) || !TextUtils.isEmpty(businessAddress.getText().toString())) {
                    new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("是否保存已选信息")
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Cancel means discard: clearData empties the stored draft and
                                    // closes the screen.
                                    clearData();
                                    sweetAlertDialog.cancel();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Confirm means keep: saveData writes the draft and closes the
                                    // screen.
                                    saveData();
                                    sweetAlertDialog.cancel();
                                }
                            }).show();
                } else {
                    finish();
                }
                break;
            case R.id.startTimeLayout:
                // The picker is shown first and the listener is set right after; the listener is
                // only called on a later selection, so this order works.
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // getTime writes yyyy-MM-dd, the same pattern that submit later parses.
                        startTime.setText(getTime(date));
                        saveChanged = true;
                    }
                });
                break;
            case R.id.endTimeLayout:
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        endTime.setText(getTime(date));
                        saveChanged = true;
                    }
                });
                break;
            case R.id.businessTripTypeLayout:
                pvOptions.show();
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        businessTripType.setText(optionsItems.get(options1).toString());
                        saveChanged = true;
                        if (selectTyptLists != null) {
                            // options1 indexes selectTyptLists in the same order optionsItems was
                            // built, so PropValue is the id of the shown name. It goes into the
                            // map now because saveData never writes businessTypeID itself. With no
                            // list, as with the placeholder entry, only the text changes.
                            businessTypeID = selectTyptLists.get(options1).PropValue;
                            map.put("businessTypeID", businessTypeID);
                            LogUtils.d("result - businessTypeId = " + businessTypeID);
                        }
                    }
                });
                break;
            case R.id.approvalNameLayout:
                // The list stays empty when the approver request failed, returned another code or
                // gave no entries; in those cases pvOptions2 may not hold a list, so only a notice
                // is shown.
                if (optionsItems1.size() == 0) {
                    showToast("暂无审批人");
                } else {
                    pvOptions2.show();
                    pvOptions2.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            approvalName.setText(optionsItems1.get(options1).toString());
                            saveChanged = true;
                            if (selectApprovalLists != null) {
                                // ad_id of the same index is the id later sent as AuditEmpID.
                                businessApprovalPersonID = selectApprovalLists.get(options1).ad_id;
                                map.put("businessApprovalPersonID", businessApprovalPersonID);
                                LogUtils.d("result-approvalPerson= " + businessApprovalPersonID);
                            }

                        }
                    });
                }
                break;
            case R.id.submit:
                // Both the text and the id are needed: restored text without an id, or the
                // placeholder entry, does not pass.
                if (TextUtils.isEmpty(businessTripType.getText().toString()) || TextUtils.isEmpty(businessTypeID)) {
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
                Date startTimeDate;
                Date endTimeDate;
                long diff;
                try {
                    // Both dates are parsed with the pattern getTime writes, and the millisecond
                    // difference is compared. The same day gives 0 and passes; an end before the
                    // start gives a negative value and stops the submit.
                    format = new SimpleDateFormat("yyyy-MM-dd");
                    // 获得时间
                    startTimeDate = format.parse(startTime.getText().toString());
                    endTimeDate = format.parse(endTime.getText().toString());
                    diff = endTimeDate.getTime() - startTimeDate.getTime();
                    LogUtils.d("time = " + startTimeDate + "," + endTimeDate);
                    if (diff < 0) {
                        showToast("时间选择错误，请重新选择！");
                        return;
                    }
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                if (TextUtils.isEmpty(businessAddress.getText().toString())) {
                    showToast("请输入出差地点");
                    return;
                }
                if (TextUtils.isEmpty(businessReason.getText().toString())) {
                    showToast("请输入出差事由");
                    return;
                }
                // Approver text alone is not enough; "暂无审批人" set by a failed lookup leaves the id
                // empty and is rejected here.
                if (TextUtils.isEmpty(approvalName.getText().toString()) || TextUtils.isEmpty(businessApprovalPersonID)) {
                    showToast("请选择审批人");
                    return;
                }
                LogUtils.d("businessApprovalPersonID == " + businessApprovalPersonID);
                LogUtils.d("approvalName == " + approvalName.getText().toString());
                // Reached only when every check above has passed.
                submitData();
                break;
        }
    }

    /**
     * 保存已填信息
     */
    private void saveData() {
        // Writes the visible text of each field; businessTypeID is already in the map, put there
        // by the picker or by the restore.
        map.put("type", businessTripType.getText().toString());
        map.put("startTime", startTime.getText().toString());
        map.put("endTime", endTime.getText().toString());
        map.put("businessAddress", businessAddress.getText().toString());
        map.put("businessReason", businessReason.getText().toString());
        map.put("approval", approvalName.getText().toString());
        map.put("businessApprovalPersonID", businessApprovalPersonID);
        LogUtils.d("approval == " + approvalName.getText().toString());
        // The serialized map goes under "business", the same key that getSavaData reads and that
        // clearData and a successful submit empty.
        String info = saveDataMap.saveInfo(map);
        SharePrefUtil.saveString(BusinessActivity.this, "business", info);
        finish();
    }

    /**
     * 数据回显
     */
    private void getSavaData() {
        // An empty string means there is no draft, which is also what clearData leaves behind.
        String info = SharePrefUtil.getString(BusinessActivity.this, "business", "");
        if (info != null && !info.equals("")) {
            // The restored map replaces the field, so later picker puts and saveData add to it,
            // and businessTypeID carries over from save to save.
            map = saveDataMap.getInfo(info);
            businessTripType.setText(map.get("type").toString());
            startTime.setText(map.get("startTime").toString());
            endTime.setText(map.get("endTime"));
            businessAddress.setText(map.get("businessAddress"));
            businessReason.setText(map.get("businessReason"));
            approvalName.setText(map.get("approval"));
            LogUtils.d("approvalName == " + map.get("approval"));
            businessTypeID = map.get("businessTypeID");
            businessApprovalPersonID = map.get("businessApprovalPersonID");
            LogUtils.d("businessApprovalPersonID2222 ==" + businessApprovalPersonID);
        }
    }

    /**
     * 清空保存的信息
     */
    private void clearData() {
        // An empty value, not a removed key, marks the draft as gone; getSavaData treats it as no
        // draft.
        SharePrefUtil.saveString(BusinessActivity.this, "business", "");
        finish();
    }


    /**
     * 初始化时间view
     */
    private void initTime() {
        // Shows year, month and day only and opens on the current date; the wheels do not wrap and
        // the picker can be dismissed.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    /**
     * 初始化Options信息
     */
    private void initOptions() {
        // Only the approver callback hides this overlay, either by showing content or by showing
        // an error whose retry calls initOptions again and reruns both requests.
        progressActivity.showLoading();
        getType();//获取出差类型
        selectApprovals();//选择审批人
    }

    /**
     * 初始化审批人
     */
    private void selectApprovals() {
        // Posts the current user_id and builds the approver picker from the returned list.
        OkHttpUtils.post()
                .url("https://app.example/BusinessApp.asmx/BusinessApprovers")
                .addParams("user_id", user_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network failure the overlay turns into an error view with a reload
                        // button that restarts both requests.
                        progressActivity.showError(ContextCompat.getDrawable(BusinessActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                initOptions();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result--4.14出差 选择审批人 = " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // The code field is compared as a string; any other value goes to the
                            // branch that shows no approver.
                            if ("200".equals(code)) {
                                selectApproval = QLParser.parse(response, SelectApproval.class);
                                selectApprovalLists = selectApproval.result;
                                LogUtils.d("result-approvalSize=" + (selectApprovalLists == null ? 0 : selectApprovalLists.size()));
                                // A fresh picker is built on each success, so a retry replaces the
                                // earlier one.
                                pvOptions2 = new OptionsPickerView<>(BusinessActivity.this);
                                //审批人
                                if ((selectApprovalLists == null ? 0 : selectApprovalLists.size()) > 0) {
                                    // Clearing first keeps a retry from adding names twice.
                                    optionsItems1.clear();
                                    for (int i = 0; i < selectApprovalLists.size(); i++) {
                                        optionsItems1.add(selectApprovalLists.get(i).Name);
                                    }
                                    pvOptions2.setPicker(optionsItems1);
                                    pvOptions2.setTitle("请选择审批人");
                                    pvOptions2.setCyclic(false);
                                    pvOptions2.setCancelable(true);
                                    // The first approver becomes the default only when no name or
                                    // id came from the draft or an earlier pick.
                                    if (approvalName.getText().toString().isEmpty()) {
                                        approvalName.setText(selectApprovalLists.get(0).Name);
                                    }
                                    if (businessApprovalPersonID.equals("")) {
                                        businessApprovalPersonID = selectApprovalLists.get(0).ad_id;
                                    }
                                }
                                progressActivity.showContent();
                            } else {
                                // Only the label changes; businessApprovalPersonID keeps its
                                // value, so submit still needs a real id.
                                approvalName.setText("暂无审批人");
                                progressActivity.showContent();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(BusinessActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    initOptions();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 获取出差类型
     */
    private void getType() {
        // Takes no parameters; on success each entry's PropName fills the picker and PropValue is
        // read later by index.
        OkHttpUtils.post()
                .url("https://app.example/CommonApp.asmx/GetEvectionCategory")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On failure the picker holds a single placeholder entry; choosing it
                        // changes only the text, because selectTyptLists is not set here.
                        pvOptions = new OptionsPickerView<>(BusinessActivity.this);
                        optionsItems = new ArrayList<String>();
                        optionsItems.add("未获取出差类型!");
                        pvOptions.setPicker(optionsItems);
                        pvOptions.setTitle("请选择出差类型");
                        pvOptions.setCyclic(false);
                        pvOptions.setCancelable(true);
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result--4.14出差 获取出差类型 = " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // Any code other than "200" falls through to the same placeholder
                            // picker as a failure.
                            if ("200".equals(code)) {
                                selectTypt = QLParser.parse(response, SelectTypt.class);
                                selectTyptLists = selectTypt.result;
                                LogUtils.d("result-selectTyptLists=" + (selectTyptLists == null ? 0 : selectTyptLists.size()));
                                pvOptions = new OptionsPickerView<>(BusinessActivity.this);
                                //出差类型
                                if ((selectTyptLists == null ? 0 : selectTyptLists.size()) > 0) {
                                    optionsItems = new ArrayList<String>();
                                    for (int i = 0; i < selectTyptLists.size(); i++) {
                                        optionsItems.add(selectTyptLists.get(i).PropName);
                                    }
                                    pvOptions.setPicker(optionsItems);
                                    pvOptions.setTitle("请选择出差类型");
                                    pvOptions.setCyclic(false);
                                    pvOptions.setCancelable(true);
                                    // Sets the initial wheel position to index 1, the second
                                    // entry.
                                    pvOptions.setSelectOptions(1);
                                }
                            } else {
                                pvOptions = new OptionsPickerView<>(BusinessActivity.this);
                                optionsItems = new ArrayList<String>();
                                optionsItems.add("未获取出差类型!");
                                pvOptions.setPicker(optionsItems);
                                pvOptions.setTitle("请选择出差类型");
                                pvOptions.setCyclic(false);
                                pvOptions.setCancelable(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reuses the failure path, so a body that cannot be parsed also gives
                            // the placeholder picker.
                            onError(null, e);
                        }
                    }
                });
    }

    /**
     * 提交结果
     */
    private void submitData() {
        // Shows the loading indicator; each response branch either closes it from the success
        // dialog or turns it into a warning.
        showLoading();
        OkHttpUtils.post()
                .url("https://app.example/BusinessApp.asmx/AddBusiness")
                .addParams("user_id", user_id)
                .addParams("business_type", businessTypeID)
                .addParams("business_time_start", startTime.getText().toString())
                .addParams("business_time_end", endTime.getText().toString())
                .addParams("business_addr", businessAddress.getText().toString())
                .addParams("business_reason", businessReason.getText().toString())
                .addParams("EvectionId", "")
                .addParams("Btype", "3")
                .addParams("AuditEmpID", businessApprovalPersonID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showLoadingWarning("服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result--4.14出差 提交结果 = " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // On "200" the server's msg appears in a success dialog; confirming it
                            // empties the stored draft, closes the loading indicator and ends the
                            // screen.
                            if ("200".equals(code)) {
                                new SweetAlertDialog(BusinessActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText(jsonObject.getString("msg"))
                                        .setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                SharePrefUtil.saveString(BusinessActivity.this, "business", "");
                                                sweetAlertDialog.cancel();
                                                cancleLoading();
                                                finish();
                                            }
                                        }).show();
                            } else if ("201".equals(code)) {
                                showLoadingWarning(jsonObject.getString("msg"));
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

    /**
     * 获取时间
     */
    private static String getTime(Date date) {
        // Uses the same yyyy-MM-dd pattern that submit parses, so picked dates always parse back.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onBackPressed() {
        // Repeats the back-button rule: with unsaved input, the system back key opens the
        // keep-or-discard prompt and does not close the screen directly.
        if (saveChanged || !TextUtils.isEmpty(businessReason.getText().toString()) || !TextUtils.isEmpty(businessAddress.getText().toString())) {
            new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("是否保存已选信息")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Discard empties the stored draft before closing.
                            clearData();
                            sweetAlertDialog.cancel();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Keep writes the current fields as the draft, then closes.
                            saveData();
                            sweetAlertDialog.cancel();
                        }
                    }).show();
        } else {
            finish();
        }
    }
}
