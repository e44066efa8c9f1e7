/*
 * Lets a user fill in a visit request and post it to a web service: a day, a start and end hour,
 * the person visited, their address, phone, post and purpose, and an optional companion. initData
 * reads the user id, builds the two time pickers and restores any draft stored under the "visit"
 * preference key. It then loads the companion list, whose success also builds the companion
 * picker. Leaving with input asks whether to keep the draft: confirming saves it, cancelling wipes
 * it, and both close the screen. A successful submit wipes the draft before closing.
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
import com.privaria.erp.bean.work.SelectVisitTogether;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SaveDataMap;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class VisitActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.startDay)
    TextView startDay;
    @BindView(R.id.startDayLayout)
    LinearLayout startDayLayout;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.startTimeLayout)
    LinearLayout startTimeLayout;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.endTimeLayout)
    LinearLayout endTimeLayout;
    @BindView(R.id.visitUser)
    TextView visitUser;
    @BindView(R.id.visitAddress)
    TextView visitAddress;
    @BindView(R.id.visitTel)
    TextView visitTel;
    @BindView(R.id.visitPost)
    TextView visitPost;
    @BindView(R.id.visitPurpose)
    EditText visitPurpose;
    @BindView(R.id.visitTogether)
    TextView visitTogether;
    @BindView(R.id.visitTogetherLayout)
    LinearLayout visitTogetherLayout;
    @BindView(R.id.submit)
    Button submit;

    /**
     * pvTime1 picks a calendar day for startDay. pvTime picks an hour and is shared by the start
     * and end rows, and each row's click re-points its listener at that row's field.
     */
    private TimePickerView pvTime, pvTime1;			// 显示时间的pv
    /**
     * Switches the form between loading, content and error states while the companion list loads.
     */
    private ProgressActivity progressActivity;

    /**
     * Read from preferences in initData, empty when nothing is stored, and sent unchanged with
     * both requests.
     */
    private String user_id ;			// 用户id
    private OptionsPickerView pvOptions;					// 设置选项示例
    /**
     * Labels shown by the companion picker. Index 0 is the no-companion placeholder, and index i >
     * 0 is the Name of selectVisitTogetherLists element i - 1.
     */
    private ArrayList<String> optionsItems;
    // 陪访人数据
    private SelectVisitTogether selectVisitTogether;
    /**
     * Companion entries in the order the server returned them. The list is null until the list
     * request succeeds, and stays null if the server sends no result.
     */
    private ArrayList<SelectVisitTogether.SelectVisitTogetherList> selectVisitTogetherLists;

    /**
     * Id of the chosen companion, empty when none is chosen. It is restored from the draft and
     * sent as accompany_man.
     */
    private String togetherPersonID = "";

    // 用于判定是 保存数据 还是清除数据
    private SaveDataMap saveDataMap = new SaveDataMap();
    /**
     * Draft fields keyed by name. saveData fills it, getSavaData replaces it with the stored copy,
     * and the companion picker writes togetherPersonID into it as soon as a choice is made.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Set by any picker choice. The picked day, hours and companion are not in the exit emptiness
     * checks, so this flag is what makes such a choice count as an edit.
     */
    private Boolean saveChanged = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_visit);
        // Must follow setContentView, since binding looks the annotated views up in the layout
        // just set.
        ButterKnife.bind(this);

        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("我的出访");
    }

    @Override
    protected void initData() {
        user_id = SharePrefUtil.getString(this, "user_id", "");
        initTime();				// 初始化时间选择器
        // Restores the draft before any click listener is attached, so the fields are already
        // filled when interaction begins.
        getSavaData();			// 获取暂存数据
        // Asynchronous: pvOptions and optionsItems remain null until its success branch runs.
        selectApprovals();		// 获取陪访人数据
        // The listener is this activity, and processClick switches on these same ids.
        btnLeft.setOnClickListener(this);
        startDayLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        visitTogetherLayout.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
        case R.id.btn_left:
            // Closes at once only when no picker choice was made and the five typed fields are
            // empty. Any text or choice leads to the keep-or-drop dialog instead.
            if(!saveChanged && TextUtils.isEmpty(visitUser.getText().toString())   // 是否编辑过
                    && TextUtils.isEmpty(visitAddress.getText().toString())
                    && TextUtils.isEmpty(visitTel.getText().toString())
                    && TextUtils.isEmpty(visitPost.getText().toString())
                    && TextUtils.isEmpty(visitPurpose.getText().toString()) ){
                finish();
            }else {
                // 选择 保存 还是 清除缓存
                new SweetAlertDialog(VisitActivity.this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("是否保存已选信息")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Cancel drops the stored draft, and clearData also finishes the
                                // activity.
                                clearData(); // 清除临时数据
                                sweetAlertDialog.cancel();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Confirm stores the current values as the draft, and saveData
                                // also finishes the activity.
                                saveData(); // 保存临时数据
                                sweetAlertDialog.cancel();
                            }
                        })
                        .show();
            }
            break;
        case R.id.startDayLayout:		// 选择出访日期
            pvTime1.show();
            // Registered on each click; the chosen day is written to startDay as yyyy-MM-dd.
            pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    startDay.setText(getTime(date));
                    saveChanged =true;// 用于记录用户是否选择过信息
                }
            });
            break;
        case R.id.startTimeLayout:		// 选择开始时间
            pvTime.show();
            // pvTime is shared with the end row, so setting the listener on this click is what
            // sends the chosen hour to startTime rather than endTime. For example, hour 9 shows as
            // 09点.
            pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    startTime.setText(getTime1(date));
                    saveChanged =true;// 用于记录用户是否选择过信息
                }
            });
            break;
        case R.id.endTimeLayout:		// 选择结束时间
            pvTime.show();
            // Same shared picker, re-pointed here so the chosen hour lands in endTime.
            pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    endTime.setText(getTime1(date));
                    saveChanged =true;// 用于记录用户是否选择过信息
                }
            });
            break;
        case R.id.visitTogetherLayout:	// 选择陪访人
            pvOptions.show();
            //添加监听
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    //返回的分别是三个级别的选中位置
                    visitTogether.setText(optionsItems.get(options1).toString());
                    if (selectVisitTogetherLists != null){
                        // Position 0 is the placeholder and clears the companion. Any other
                        // position is shifted down by one into the server list, so options1 = 3
                        // takes the ad_id of element 2.
                        if (options1 == 0){
                            togetherPersonID = "";
                        }else {
                            togetherPersonID = selectVisitTogetherLists.get(options1-1).ad_id;
                        }
                        saveChanged =true;// 用于记录用户是否选择过信息
                        // Put into the draft map immediately because saveData copies only the
                        // visible fields, not this id.
                        map.put("togetherPersonID", togetherPersonID);
                        LogUtils.d("result - 陪访人togetherPersonID = " + togetherPersonID);
                    }
                }
            });
            break;
        case R.id.submit:				// 提交数据
            // Checks run in form order and return at the first empty field with a toast naming it,
            // so at most one message shows per tap.
            if(TextUtils.isEmpty(startDay.getText().toString())) {
                showToast("请选择出访日期");return;
            }
            if(TextUtils.isEmpty(startTime.getText().toString())) {
                showToast("请选择开始时间");return;
            }
            if(TextUtils.isEmpty(endTime.getText().toString())) {
                showToast("请选择结束时间");return;
            }
            if(TextUtils.isEmpty(visitUser.getText().toString())) {
                showToast("请输入拜访人");return;
            }
            if(TextUtils.isEmpty(visitAddress.getText().toString())) {
                showToast("请输入联系地址");return;
            }
            if(TextUtils.isEmpty(visitTel.getText().toString())) {
                showToast("请输入联系电话");return;
            }
            if(TextUtils.isEmpty(visitPost.getText().toString())) {
                showToast("请输入拜访人职务");return;
            }
            if(TextUtils.isEmpty(visitPurpose.getText().toString())) {
                showToast("请输入出访目的");return;
            }
            // Reached only when all eight fields hold text; the companion stays optional.
            submitData();		// 提交请求
            break;
        default:
            break;
        }
    }

    /**
     * 保存数据
     */
    private void saveData(){
        // Copies the visible values into map, which may already hold togetherPersonID from the
        // picker or from a restored draft.
        map.put("startTime",startTime.getText().toString());
        map.put("startDay",startDay.getText().toString());
        map.put("endTime",endTime.getText().toString());
        map.put("visitUser",visitUser.getText().toString());
        map.put("visitAddress",visitAddress.getText().toString());
        map.put("visitTel",visitTel.getText().toString());
        map.put("visitPost",visitPost.getText().toString());
        map.put("visitPurpose",visitPurpose.getText().toString());
        map.put("visitTogether",visitTogether.getText().toString());
        // Serialises the map with SaveDataMap and overwrites any earlier draft under the same key
        // getSavaData reads.
        SharePrefUtil.saveString(this, "visit", saveDataMap.saveInfo(map));
        finish();
    }

    /**
     * 获取缓存数据数据
     */
    private void getSavaData() {
        String str = SharePrefUtil.getString(this,"visit", "");
        // An empty string, which clearData and a successful submit both store, means there is no
        // draft.
        if (str != null && !str.equals("")){
            // Replaces the map entirely, so a later save starts from the stored entries, including
            // any companion id.
            map = saveDataMap.getInfo(str);
            // The keys read here match those written in saveData.
            visitUser.setText(map.get("visitUser").toString());
            startTime.setText(map.get("startTime").toString());
            endTime.setText(map.get("endTime"));
            startDay.setText(map.get("startDay"));
            visitTel.setText(map.get("visitTel"));
            visitAddress.setText(map.get("visitAddress"));
            visitTogether.setText(map.get("visitTogether"));
            visitPurpose.setText(map.get("visitPurpose"));
            visitPost.setText(map.get("visitPost"));
            // 未选择过陪访人时缓存中没有该项
            String savedTogetherPersonID = map.get("togetherPersonID");
            togetherPersonID = savedTogetherPersonID == null ? "" : savedTogetherPersonID;
        }
    }

    /**
     * 清除数据
     */
    private void clearData(){
        // Storing an empty string drops the draft, because getSavaData treats it as absent.
        SharePrefUtil.saveString(this, "visit", "");
        finish();
    }

    @Override
    public void onBackPressed() {   // 手机的物理返回键
        // Same exit rule and dialog as the back-arrow case in processClick. super is not called,
        // so the screen closes only through finish here or in the dialog handlers.
        if(!saveChanged && TextUtils.isEmpty(visitUser.getText().toString())   // 是否编辑过
                && TextUtils.isEmpty(visitAddress.getText().toString())
                && TextUtils.isEmpty(visitTel.getText().toString())
                && TextUtils.isEmpty(visitPost.getText().toString())
                && TextUtils.isEmpty(visitPurpose.getText().toString()) ){
            finish();
        }else {
            // 选择 保存 还是 清除缓存
            new SweetAlertDialog(VisitActivity.this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("是否保存已选信息")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            clearData(); // 清除临时数据
                            sweetAlertDialog.cancel();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            saveData(); // 保存临时数据
                            sweetAlertDialog.cancel();
                        }
                    })
                    .show();
        }
    }

    /**
     * 初始化timePickerView组件
     */
    private void initTime(){
        // Day-only picker for startDay, opening on the current date, non-cyclic, dismissable by
        // tapping outside.
        pvTime1 = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime1.setTime(new Date());
        pvTime1.setTitle("请选择时间");
        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);

        // Hour-only picker shared by the start and end rows; getTime1 keeps only the hour.
        pvTime = new TimePickerView(this, TimePickerView.Type.HOUR);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }
    /**
     * 获取陪访人列表
     */
    private void selectApprovals() {
        // The loading view stays until the success branch shows the content or one of the error
        // states replaces it.
        progressActivity.showLoading();
        OkHttpUtils//
                .post()//
                .url("https://api.example/CommonApp.asmx/GetEmpManData")//
                .addParams("user_id",user_id)//
                .addParams("user_name", "")//
                .build()//
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure shows an error view whose button repeats this whole
                        // request.
                        progressActivity.showError(ContextCompat.getDrawable(VisitActivity.this, R.mipmap.agree), "温馨提醒",
                                "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        selectApprovals();
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result--4.15出访 选择陪访人 = "+response);
                        try {
                            JSONObject jb = new JSONObject(response);
                            // Only code "200" builds the picker. Any other code, or an exception
                            // while parsing, shows the busy-server error with the same retry
                            // button.
                            if ("200".equals(jb.getString("code"))){
                                selectVisitTogether = QLParser.parse(response, SelectVisitTogether.class);
                                selectVisitTogetherLists = selectVisitTogether.result;
                                LogUtils.d("result-approvalSize=" + (selectVisitTogetherLists == null ? 0 : selectVisitTogetherLists.size()));
                                //条件选择器初始化
                                pvOptions = new OptionsPickerView(VisitActivity.this);
                                optionsItems = new ArrayList<>();
                                // The placeholder at index 0 puts each server entry one position
                                // after its index in selectVisitTogetherLists.
                                optionsItems.add(0,"暂不选择");
                                // A null result is treated like an empty list: the picker offers
                                // only the placeholder.
                                if ((selectVisitTogetherLists == null ? 0 : selectVisitTogetherLists.size()) > 0) {
                                    for (int i=0;i < selectVisitTogetherLists.size();i++){
                                        optionsItems.add(selectVisitTogetherLists.get(i).Name);
                                    }
                                }
                                pvOptions.setPicker(optionsItems);
                                pvOptions.setTitle("请选择陪访人");
                                pvOptions.setCyclic(false);
                                pvOptions.setCancelable(true);
                                // The form becomes visible only after the picker is fully set up.
                                progressActivity.showContent();
                            }else {
                                progressActivity.showError(ContextCompat.getDrawable(VisitActivity.this, R.mipmap.agree), "温馨提醒",
                                        "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                selectApprovals();
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(VisitActivity.this, R.mipmap.agree), "温馨提醒",
                                    "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            selectApprovals();
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // startTime holds text such as 14点, from getTime1 or the draft, and its first two
        // characters are the zero-padded hour.
        LogUtils.d("result = startTime = " + startTime.getText().toString().substring(0,2));
        showLoading();
        OkHttpUtils//
                .post()//
                .url("https://api.example/CustomerApp.asmx/BusinessGoesOut")//
                .addParams("user_id",user_id)//
                .addParams("accompany_man", togetherPersonID.equals("") ? "" :  togetherPersonID)//  【可空】陪访人id
                .addParams("visit_man", visitUser.getText().toString())//   【必填】 拜访人
                .addParams("visit_date", startDay.getText().toString())//   【必填】 出差日期
                .addParams("visit_time_st", startTime.getText().toString().substring(0,2))//   【必填】 开始时间
                .addParams("visit_time_ed", endTime.getText().toString().substring(0,2))//     【必填】 结束时间
                .addParams("tel", visitTel.getText().toString())//        【必填】 联系电话
                .addParams("role", visitPost.getText().toString())//      【必填】 职务
                .addParams("address", visitAddress.getText().toString()) //【必填】 联系地址
                .addParams("visit_purpose", visitPurpose.getText().toString()) //【必填】出差目的
                .build()//
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A transport failure only shows a warning; the form and any stored draft
                        // stay as they are.
                        showLoadingWarning("服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result--4.15出访 提交结果 = "+response);
                        try {
                            JSONObject jb = new JSONObject(response);
                            // Code 200 shows the server's msg in a success dialog. Code 201 shows
                            // that msg as a warning, and any other code or parse failure shows a
                            // generic warning.
                            if ("200".equals(jb.getString("code"))){

                                new SweetAlertDialog(VisitActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText(jb.getString("msg"))
                                        .setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                // The draft is wiped only on success, so a failed
                                                // submit leaves any stored draft in place.
                                                SharePrefUtil.saveString(VisitActivity.this, "visit", "");
                                                sweetAlertDialog.cancel();
                                                cancleLoading();
                                                finish();
                                            }
                                        })
                                        .show();
                            }else if ("201".equals(jb.getString("code"))){
                                showLoadingWarning(jb.getString("msg"));
                            }else {
                                showLoadingWarning("服务器繁忙，请稍后再试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showLoadingWarning("服务器繁忙，请稍后再试");
                        }

                    }
                });
    }

    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // Builds a new formatter on each call; the result is a four-digit year, month and day
        // joined by dashes, as stored in startDay.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    public static String getTime1(Date date) {//可根据需要自行截取数据显示
        // Zero-padded 24-hour hour followed by the literal 点, with minutes dropped; 9 p.m. gives
        // 21点.
        SimpleDateFormat format = new SimpleDateFormat("HH点");
        return format.format(date);
    }
}
