/*
 * Records a planned visit to a customer: the screen shows the customer's name and address, lets
 * the user fill the rest of the visit from pickers and text fields, and posts the result to a web
 * service. initData reads the signed-in user and the customer from preferences and the launching
 * intent, then fires four requests whose callbacks build the option pickers and the lists behind
 * them. processClick opens those pickers, copies picked labels into the form and picked IDs into
 * fields, and on submit checks the form before submitData sends it. The pickers and lists are
 * assigned only inside the request callbacks, and only the staff request clears the loading
 * overlay.
 */
package com.privaria.erp.activity.work.visit;

import android.content.Intent;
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
import com.privaria.erp.bean.work.SelectContent;
import com.privaria.erp.bean.work.SelectTel;
import com.privaria.erp.bean.work.SelectVisitName;
import com.privaria.erp.bean.work.SelectVisitTogether;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Each picker row stores two things: the visible label in its TextView, used for validation and
 * partly for submission, and, for business content, accompanying staff and visiting staff, a
 * server ID kept in a field that submitData sends.
 */
public class GoVisitCustomActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.visitAddress)
    TextView visitAddress;
    @BindView(R.id.endTimeHourLayout)
    LinearLayout endTimeHourLayout;
    @BindView(R.id.endTimeHour)
    TextView endTimeHour;
    @BindView(R.id.startTimeHour)
    TextView startTimeHour;
    @BindView(R.id.startTimeYear)
    TextView startTimeYear;
    @BindView(R.id.visitName)
    TextView visitName;
    @BindView(R.id.userTel)
    TextView userTel;
    @BindView(R.id.post)
    EditText post;
    @BindView(R.id.visitUser2)
    TextView visitUser2;
    @BindView(R.id.visitProject)
    EditText visitProject;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.startTimeHourLayout)
    LinearLayout startTimeHourLayout;
    @BindView(R.id.startTimeYearLayout)
    LinearLayout startTimeYearLayout;
    @BindView(R.id.visitNameLayout)
    LinearLayout visitNameLayout;
    @BindView(R.id.userTelLayout)
    LinearLayout userTelLayout;
    @BindView(R.id.visitUser2Layout)
    LinearLayout visitUser2Layout;
    @BindView(R.id.visitTogether)
    TextView visitTogether;
    @BindView(R.id.visitTogetherLayout)
    LinearLayout visitTogetherLayout;
    @BindView(R.id.businessContextLayout)
    LinearLayout businessContextLayout;
    @BindView(R.id.businessContext)
    TextView businessContext;
    /**
     * Full-screen state view: loading is shown while the option requests run, then content or an
     * error page with a reload button once the staff list request answers.
     */
    private ProgressActivity progressActivity;
    ///初始化时间选择器
    private TimePickerView pvTime;
    /**
     * Hour picker shared by the start-hour and end-hour rows; whichever row was tapped last owns
     * its select listener.
     */
    private TimePickerView pvTime2;
    //初始化陪访人选择器
    private OptionsPickerView pvOptionsTogether;
    /**
     * Labels for the accompanying-staff picker; index 0 is a "none" entry, so each label sits one
     * place after its entry in selectVisitTogetherLists.
     */
    private ArrayList<String> togetherItems;
    //初始化出访人选择器
    private OptionsPickerView pvOptionsVisitUser;
    /**
     * Labels for the visiting-staff picker, built from the same staff list as togetherItems but
     * without the extra first entry, so indexes match the list one to one.
     */
    private ArrayList<String> visitUserItems;
    //初始化联系方式选择器
    private OptionsPickerView pvOptionsTel;
    private ArrayList<String> telItems;
    //初始化联系人选择器
    private OptionsPickerView pvOptionsVisitName;
    private ArrayList<String> visitNameItems;
    //初始化业务内容选择器
    private OptionsPickerView pvOptionsContent;
    private ArrayList<String> contentItems;

    /**
     * Parsed staff response; its result list feeds both the accompanying and visiting staff
     * pickers.
     */
    private SelectVisitTogether selectVisitTogether;
    private ArrayList<SelectVisitTogether.SelectVisitTogetherList> selectVisitTogetherLists;
    /**
     * The telephone and contact-name lists are only used to build picker labels; no ID from them
     * is sent on submit.
     */
    private SelectTel selectTel;
    private ArrayList<SelectTel.SelectTelList> selectTelLists;
    private SelectVisitName selectVisitName;
    private ArrayList<SelectVisitName.SelectVisitNameList> selectVisitNameLists;
    /**
     * The business content list maps a picked index to its PropValue, which becomes operationID.
     */
    private SelectContent selectContent;
    private ArrayList<SelectContent.SelectContentList> selectContentLists;

    private String user_id;
    private String user_name;
    private String companyID;
    /**
     * Starts as the empty string and goes back to it when "none" is picked, so submitData can call
     * equals on it without a null check.
     */
    private String togetherPersonID = "";
    /**
     * Stays null until a business content entry is picked from a loaded list; submitData sends an
     * empty string in that case.
     */
    private String operationID;
    /**
     * Stays null until a visiting staff member is picked; submitData sends an empty string in that
     * case.
     */
    private String visitPersonID;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, since binding looks up every annotated
        // view in the current content view.
        setContentView(R.layout.activity_go_visit_custom);
        ButterKnife.bind(this);
        // The progress view has no BindView annotation, so it is looked up by hand after the
        // layout is set.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("客户出访");
    }

    @Override
    protected void initData() {
        // Both values default to the empty string when no preference is stored; user_id is later
        // sent with the staff request and the submission.
        user_id = SharePrefUtil.getString(GoVisitCustomActivity.this, "user_id", "");
        user_name = SharePrefUtil.getString(GoVisitCustomActivity.this, "user_name", "");
        companyName.setText(getIntent().getStringExtra("companyName"));
        visitAddress.setText(getIntent().getStringExtra("companyAddress"));
        // companyID must be set before initOptions runs, because the contact-name and telephone
        // requests send it as customer_id.
        companyID = getIntent().getStringExtra("companyID");
        LogUtils.d("log == " + companyID + ":::" + visitAddress + ":::" + companyName);
        // Pickers are built first so that every row listener registered below has a date or hour
        // picker ready; the option pickers appear only when their requests answer.
        initTime();
        initOptions();
        // The activity is registered as listener for every tappable row, and each row id here is a
        // case in processClick.
        btnLeft.setOnClickListener(this);
        startTimeHourLayout.setOnClickListener(this);
        startTimeYearLayout.setOnClickListener(this);
        visitNameLayout.setOnClickListener(this);
        userTelLayout.setOnClickListener(this);
        visitUser2Layout.setOnClickListener(this);
        submit.setOnClickListener(this);
        businessContextLayout.setOnClickListener(this);
        visitTogetherLayout.setOnClickListener(this);
        endTimeHourLayout.setOnClickListener(this);
    }

    /**
     * Builds the two time pickers once per screen; both start at the current moment and can be
     * dismissed without a choice.
     */
    public void initTime() {
        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //时间选择器
        pvTime2 = new TimePickerView(this, TimePickerView.Type.HOUR);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择日期");
        // Only the date picker is set non-cyclic; the hour picker keeps the library's default
        // wrapping.
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime2.setTitle("请选择时间");
        pvTime2.setTime(new Date());
        pvTime2.setCancelable(true);
    }

    /**
     * Also serves as the reload action of every error page, so a retry refetches all four lists,
     * not only the staff list that failed.
     */
    public void initOptions() {
        // The overlay is left in loading state until getVisitPersons answers, whatever the other
        // three requests do.
        progressActivity.showLoading();
        getContent();
        getVisitName();
        getVisitTel();
        getVisitPersons();
    }

    /**
     * Handles taps for the bar's back button, each picker row and the submit button, dispatching
     * on the view id.
     */
    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.startTimeYearLayout:
                pvTime.show();
                // The listener is replaced on each tap after show(); this works because the
                // selection only arrives later, when the user confirms in the picker.
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        startTimeYear.setText(getTime(date));
                    }
                });
                break;
            case R.id.startTimeHourLayout:
                pvTime2.show();
                // pvTime2 is shared with the end-hour row, so the listener is set again on every
                // tap to point the result at the start-hour text.
                pvTime2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The hour text has the form two-digit hour plus a suffix character, for
                        // example 09点, which submitData cuts back to its first two characters.
                        startTimeHour.setText(getTime2(date));
                    }
                });
                break;
            case R.id.endTimeHourLayout:
                pvTime2.show();
                // Same picker as the start-hour row; re-registering here sends the chosen hour to
                // the end-hour text instead.
                pvTime2.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        endTimeHour.setText(getTime2(date));
                    }
                });
                break;
            case R.id.businessContextLayout:
                // pvOptionsContent exists only after getContent's callback has run, with either
                // the real list or a one-entry fallback.
                pvOptionsContent.show();
                pvOptionsContent.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The label is copied even when it is the fallback entry; operationID
                        // changes only when the parsed list is present.
                        businessContext.setText(contentItems.get(options1).toString());
                        if (selectContentLists != null) {
                            // options1 indexes the list directly, because contentItems was built
                            // in the same order as selectContentLists with nothing added.
                            operationID = selectContentLists.get(options1).PropValue;
                            LogUtils.d("result - 业务内容operationID = " + operationID);
                        }
                    }
                });
                break;
            case R.id.visitTogetherLayout:
                pvOptionsTogether.show();
                pvOptionsTogether.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Picking index 0, the "none" label, still fills the row with that text;
                        // the ID is handled below.
                        visitTogether.setText(togetherItems.get(options1).toString());
                        if (selectVisitTogetherLists != null) {
                            if (options1 == 0) {
                                togetherPersonID = "";
                            } else {
                                // Labels are shifted by the "none" entry, so label index 3 maps to
                                // staff list index 2.
                                togetherPersonID = selectVisitTogetherLists.get(options1 - 1).ad_id;
                            }
                            LogUtils.d("result - 陪访人togetherPersonID = " + togetherPersonID + togetherItems.get(options1));
                        }
                    }
                });
                break;
            case R.id.visitNameLayout:
                pvOptionsVisitName.show();
                pvOptionsVisitName.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Only the name text is kept; the form sends this label as visit_man, not
                        // an ID.
                        visitName.setText(visitNameItems.get(options1).toString());
                    }
                });
                break;
            case R.id.userTelLayout:
                pvOptionsTel.show();
                pvOptionsTel.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // As with the contact name, the picked telephone label itself is what gets
                        // submitted.
                        userTel.setText(telItems.get(options1).toString());
                    }
                });
                break;
            case R.id.visitUser2Layout:
                pvOptionsVisitUser.show();
                pvOptionsVisitUser.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        visitUser2.setText(visitUserItems.get(options1).toString());
                        if (selectVisitTogetherLists != null) {
                            // No offset here: visitUserItems has no extra first entry, so label
                            // index 2 is staff list index 2.
                            visitPersonID = selectVisitTogetherLists.get(options1).ad_id;
                            LogUtils.d("result - 出访人visitPersonID = " + visitPersonID);
                        }
                    }
                });
                break;
            case R.id.submit:
                // Checks run in form order and stop at the first empty field, showing one toast;
                // the accompanying staff row is the only picker row not required.
                if (TextUtils.isEmpty(businessContext.getText().toString())) {
                    showToast("请选择业务类型");
                } else if (TextUtils.isEmpty(visitName.getText().toString())) {
                    showToast("请选择拜访人");
                } else if (TextUtils.isEmpty(post.getText().toString())) {
                    showToast("请输入拜访人职务");
                } else if (TextUtils.isEmpty(userTel.getText().toString())) {
                    showToast("请选择联系方式");
                } else if (TextUtils.isEmpty(startTimeYear.getText().toString())) {
                    showToast("请选择开始日期");
                } else if (TextUtils.isEmpty(startTimeHour.getText().toString())) {
                    showToast("请选择开始时间");
                } else if (TextUtils.isEmpty(endTimeHour.getText().toString())) {
                    showToast("请选择结束时间");
                } else if (TextUtils.isEmpty(visitUser2.getText().toString())) {
                    showToast("请选择出访人");
                } else if (TextUtils.isEmpty(visitProject.getText().toString())) {
                    showToast("请输入出访方案");
                } else {
                    // Reached only when all nine required fields have text, which submitData
                    // relies on when it cuts the hour strings.
                    submitData();
                }
                break;
        }
    }

    /**
     * Posts the visit form as form parameters and turns the server's code into a success dialog or
     * a warning.
     */
    private void submitData() {
        LogUtils.d("result--submitItems=" + user_id + ",user_name=" + user_name + ",companyID=" + companyID
                + ",togetherPersonID=" + (togetherPersonID.equals("") ? "" : togetherPersonID)
                + ",operationID=" + operationID + ",visitName=" + visitName.getText().toString() + ",startTimeYear="
                + startTimeYear.getText().toString() + ",startTimeHour=" + startTimeHour.getText().toString().substring(0, 2)
                + ",endTimeHour" + endTimeHour.getText().toString().substring(0, 2) + ",userTel=" + userTel.getText().toString()
                + ",post=" + post.getText().toString() + ",visitAddress=" + visitAddress.getText().toString()
                + ",visitProject=" + visitProject.getText().toString() + ",visitPersonID=" + visitPersonID);
        // Shows the base activity's loading indicator, which the success dialog's confirm handler
        // or a warning later replaces.
        showLoading();
        // Null fields are sent as empty strings, since a parameter map cannot hold a missing value
        // for companyID, operationID or visitPersonID.
        OkHttpUtils.post().url("https://api.example/CustomerApp.asmx/CustomerVisit")
                .addParams("user_id", user_id)
                .addParams("user_name", user_name)
                .addParams("customer_id", companyID == null ? "" : companyID)
                .addParams("accompany_man", togetherPersonID.equals("") ? "" : togetherPersonID)
                .addParams("operation", operationID == null ? "" : operationID)
                .addParams("visit_man", visitName.getText().toString())
                .addParams("visit_date", startTimeYear.getText().toString())
                .addParams("visit_time_st", startTimeHour.getText().toString().substring(0, 2))
                .addParams("visit_time_ed", endTimeHour.getText().toString().substring(0, 2))
                .addParams("tel", userTel.getText().toString())
                .addParams("role", post.getText().toString())
                .addParams("address", visitAddress.getText().toString())
                .addParams("visit_project", visitProject.getText().toString())
                .addParams("create_userid", visitPersonID == null ? "" : visitPersonID)
                .build().execute(new StringCallback() {
            // Network failure or a non-success HTTP result lands here and shows a generic network
            // message; nothing from the form is cleared, so the user can submit again.
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("result--4.21提交客户出访失败 = " + call.toString());
                showLoadingError("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(String s) {
                // The body is expected to be JSON with a string code and a msg text.
                LogUtils.d("result--4.21提交客户出访 = " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Code 200 shows the server's msg in a success dialog; only its confirm button
                    // leaves the screen.
                    if ("200".equals(jsonObject.getString("code"))) {
                        new SweetAlertDialog(GoVisitCustomActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(jsonObject.getString("msg"))
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        // Opens the visit list screen, then closes the dialog and
                                        // this screen so that going back does not return to the
                                        // submitted form.
                                        startActivity(new Intent(GoVisitCustomActivity.this,
                                                CustomVisitActivity.class));
                                        dialog.cancel();
                                        cancleLoading();
                                        finish();
                                    }
                                }).show();
                    } else if ("201".equals(jsonObject.getString("code"))) {
                        showLoadingWarning(jsonObject.getString("msg"));
                    } else {
                        showLoadingWarning("服务器繁忙，请稍后再试!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadingWarning("服务器繁忙，请稍后再试");
                }

            }
        });
    }

    /**
     * Fetches the business content options, which need no parameters, and builds pvOptionsContent
     * from them.
     */
    private void getContent() {
        OkHttpUtils.post().url("https://api.example/CommonApp.asmx/GetCumOperation").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Failure builds a picker with one explanatory entry so the row can still
                        // open; picking it sets the text but leaves operationID unset.
                        pvOptionsContent = new OptionsPickerView(GoVisitCustomActivity.this);
                        contentItems = new ArrayList<>();
                        contentItems.add("未获取业务内容!");
                        pvOptionsContent.setPicker(contentItems);
                        pvOptionsContent.setTitle("请选择业务内容");
                        pvOptionsContent.setCyclic(false);
                        pvOptionsContent.setCancelable(true);
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("result--4.22客户出访 获取业务内容人 = " + s);
                        try {
                            JSONObject json = new JSONObject(s);
                            //获取code码
                            String code = json.getString("code");
                            if ("200".equals(code)) {
                                // The whole body is parsed again into the typed bean, since the
                                // JSONObject above was used only to read the code.
                                selectContent = QLParser.parse(s, SelectContent.class);
                                selectContentLists = selectContent.result;
                                LogUtils.d("result-approvalSize=" + (selectContentLists == null ? 0 : selectContentLists.size()));
                                // When the list is empty, this new picker gets no items and
                                // contentItems keeps whatever it held before.
                                pvOptionsContent = new OptionsPickerView(GoVisitCustomActivity.this);
                                if ((selectContentLists == null ? 0 : selectContentLists.size()) > 0) {
                                    contentItems = new ArrayList<>();
                                    for (int i = 0; i < selectContentLists.size(); i++) {
                                        // Labels are added in list order, which the picker
                                        // listener relies on to map an index back to PropValue.
                                        contentItems.add(selectContentLists.get(i).PropName);
                                    }
                                    pvOptionsContent.setPicker(contentItems);
                                    pvOptionsContent.setTitle("请选择业务内容");
                                    pvOptionsContent.setCyclic(false);
                                    pvOptionsContent.setCancelable(true);
                                }
                            } else {
                                pvOptionsContent = new OptionsPickerView(GoVisitCustomActivity.this);
                                contentItems = new ArrayList<>();
                                contentItems.add("未获取业务内容!");
                                pvOptionsContent.setPicker(contentItems);
                                pvOptionsContent.setTitle("请选择业务内容");
                                pvOptionsContent.setCyclic(false);
                                pvOptionsContent.setCancelable(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors reuse the failure path; that path never reads its Call
                            // argument, so passing null is harmless.
                            onError(null, e);
                        }
                    }
                });
    }

    /**
     * Fetches the customer's contact names, sent by customer_id, and builds the contact-name
     * picker.
     */
    private void getVisitName() {
        OkHttpUtils.post().url("https://api.example/CommonApp.asmx/GetContactData")
                .addParams("customer_id", companyID).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Same one-entry fallback as getContent, so the row still opens after a
                        // failed request.
                        pvOptionsVisitName = new OptionsPickerView(GoVisitCustomActivity.this);
                        visitNameItems = new ArrayList<>();
                        visitNameItems.add("未获取拜访人!");
                        pvOptionsVisitName.setPicker(visitNameItems);
                        pvOptionsVisitName.setTitle("请选择拜访人");
                        pvOptionsVisitName.setCyclic(false);
                        pvOptionsVisitName.setCancelable(true);
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("result--4.23客户出访 获取拜访人 = " + s);
                        try {
                            JSONObject json = new JSONObject(s);
                            //获取code码
                            String code = json.getString("code");
                            if ("200".equals(code)) {
                                selectVisitName = QLParser.parse(s, SelectVisitName.class);
                                selectVisitNameLists = selectVisitName.result;
                                LogUtils.d("result-approvalSize=" + (selectVisitNameLists == null ? 0 : selectVisitNameLists.size()));
                                // As with business content, an empty list leaves the new picker
                                // without items and visitNameItems unchanged.
                                pvOptionsVisitName = new OptionsPickerView(GoVisitCustomActivity.this);
                                if ((selectVisitNameLists == null ? 0 : selectVisitNameLists.size()) > 0) {
                                    visitNameItems = new ArrayList<>();
                                    for (int i = 0; i < selectVisitNameLists.size(); i++) {
                                        visitNameItems.add(selectVisitNameLists.get(i).Name);
                                    }
                                    pvOptionsVisitName.setPicker(visitNameItems);
                                    pvOptionsVisitName.setTitle("请选择拜访人");
                                    pvOptionsVisitName.setCyclic(false);
                                    pvOptionsVisitName.setCancelable(true);
                                }
                            } else {
                                pvOptionsVisitName = new OptionsPickerView(GoVisitCustomActivity.this);
                                visitNameItems = new ArrayList<>();
                                visitNameItems.add("未获取拜访人!");
                                pvOptionsVisitName.setPicker(visitNameItems);
                                pvOptionsVisitName.setTitle("请选择拜访人");
                                pvOptionsVisitName.setCyclic(false);
                                pvOptionsVisitName.setCancelable(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any parse or field error falls back to the one-entry picker built in
                            // onError.
                            onError(null, e);
                        }
                    }
                });
    }

    /**
     * Fetches the customer's telephone entries for the contact picker, also by customer_id.
     */
    private void getVisitTel() {
        OkHttpUtils.post().url("https://api.example/CommonApp.asmx/GetContactListData")
                .addParams("customer_id", companyID).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Fallback picker with one explanatory entry when the request fails.
                        pvOptionsTel = new OptionsPickerView(GoVisitCustomActivity.this);
                        telItems = new ArrayList<>();
                        telItems.add("未获取联系方式!");
                        pvOptionsTel.setPicker(telItems);
                        pvOptionsTel.setTitle("请选择联系方式");
                        pvOptionsTel.setCyclic(false);
                        pvOptionsTel.setCancelable(true);
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("result--4.24客户出访 获取联系方式 = " + s);
                        try {
                            JSONObject json = new JSONObject(s);
                            //获取code码
                            String code = json.getString("code");
                            if ("200".equals(code)) {
                                selectTel = QLParser.parse(s, SelectTel.class);
                                selectTelLists = selectTel.result;
                                LogUtils.d("result-approvalSize=" + (selectTelLists == null ? 0 : selectTelLists.size()));
                                // Only the Telephone value of each entry becomes a label; the rest
                                // of the entry is not kept in the picker.
                                pvOptionsTel = new OptionsPickerView(GoVisitCustomActivity.this);
                                if ((selectTelLists == null ? 0 : selectTelLists.size()) > 0) {
                                    telItems = new ArrayList<>();
                                    for (int i = 0; i < selectTelLists.size(); i++) {
                                        telItems.add(selectTelLists.get(i).Telephone);
                                    }
                                    pvOptionsTel.setPicker(telItems);
                                    pvOptionsTel.setTitle("请选择联系方式");
                                    pvOptionsTel.setCyclic(false);
                                    pvOptionsTel.setCancelable(true);
                                }
                            } else {
                                pvOptionsTel = new OptionsPickerView(GoVisitCustomActivity.this);
                                telItems = new ArrayList<>();
                                telItems.add("未获取联系方式!");
                                pvOptionsTel.setPicker(telItems);
                                pvOptionsTel.setTitle("请选择联系方式");
                                pvOptionsTel.setCyclic(false);
                                pvOptionsTel.setCancelable(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors route to the same fallback as a network failure.
                            onError(null, e);
                        }
                    }
                });
    }

    /**
     * Fetches the staff list for the signed-in user and builds both staff pickers; this is the one
     * request that decides whether the form is shown or an error page.
     */
    private void getVisitPersons() {
        OkHttpUtils.post().url("https://api.example/CommonApp.asmx/GetEmpManData")
                .addParams("user_id", user_id).addParams("user_name", "").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Unlike the other three lists, a failure here blocks the form with an
                        // error page whose button reruns all four requests.
                        progressActivity.showError(ContextCompat.getDrawable(GoVisitCustomActivity.this,
                                R.mipmap.agree), "温馨提醒",
                                "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        initOptions();
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("result--4.15出访 选择陪访人 = " + s);
                        try {
                            JSONObject json = new JSONObject(s);
                            //获取code码
                            String code = json.getString("code");
                            if ("200".equals(code)) {
                                selectVisitTogether = QLParser.parse(s, SelectVisitTogether.class);
                                selectVisitTogetherLists = selectVisitTogether.result;
                                LogUtils.d("result-approvalSize=" + (selectVisitTogetherLists == null ? 0 : selectVisitTogetherLists.size()));
                                // Both pickers are rebuilt on every successful answer, so a reload
                                // replaces any earlier instances.
                                pvOptionsTogether = new OptionsPickerView(GoVisitCustomActivity.this);
                                pvOptionsVisitUser = new OptionsPickerView(GoVisitCustomActivity.this);
                                if ((selectVisitTogetherLists == null ? 0 : selectVisitTogetherLists.size()) > 0) {
                                    //陪访人
                                    togetherItems = new ArrayList<>();
                                    // The "none" entry goes first; the accompanying staff listener
                                    // subtracts one from the picked index to skip it.
                                    togetherItems.add(0, "暂不选择");
                                    for (int i = 0; i < selectVisitTogetherLists.size(); i++) {
                                        togetherItems.add(selectVisitTogetherLists.get(i).Name);
                                    }
                                    pvOptionsTogether.setPicker(togetherItems);
                                    pvOptionsTogether.setTitle("请选择");
                                    pvOptionsTogether.setCyclic(false);
                                    pvOptionsTogether.setCancelable(true);

                                    //出访人
                                    visitUserItems = new ArrayList<>();
                                    for (int i = 0; i < selectVisitTogetherLists.size(); i++) {
                                        visitUserItems.add(selectVisitTogetherLists.get(i).Name);
                                    }
                                    pvOptionsVisitUser.setPicker(visitUserItems);
                                    pvOptionsVisitUser.setTitle("请选择");
                                    pvOptionsVisitUser.setCyclic(false);
                                    pvOptionsVisitUser.setCancelable(true);
                                    // The form becomes visible only here, after at least one staff
                                    // member has been loaded.
                                    progressActivity.showContent();
                                } else {
                                    // A successful answer with an empty or missing list still
                                    // blocks the form, since no visiting staff member could be
                                    // picked.
                                    progressActivity.showError(ContextCompat.getDrawable(GoVisitCustomActivity.this,
                                            R.mipmap.agree), "温馨提醒",
                                            "未获取人员信息,请稍后再试!",
                                            "重新加载", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    initOptions();
                                                }
                                            });
                                }
                            } else {
                                // Any code other than 200 shows the busy-server error page with
                                // the same reload action.
                                progressActivity.showError(ContextCompat.getDrawable(GoVisitCustomActivity.this,
                                        R.mipmap.agree), "温馨提醒",
                                        "服务器繁忙,请稍后再试!",
                                        "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                initOptions();
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            // Parse failures get the same error page as a non-200 code, so the
                            // user can always retry from here.
                            progressActivity.showError(ContextCompat.getDrawable(GoVisitCustomActivity.this,
                                    R.mipmap.agree), "温馨提醒",
                                    "服务器繁忙,请稍后再试!",
                                    "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            initOptions();
                                        }
                                    });
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Formats the date as four-digit year, two-digit month and two-digit day joined by hyphens,
     * the text sent as visit_date.
     */
    public static String getTime(Date date) {
        // A new formatter is made on each call, using the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Formats only the 24-hour hour with a two-digit pad and a suffix character, so the first two
     * characters are always the hour, for example 14 from 14点.
     */
    public static String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH点");
        return format.format(date);
    }


}
