/*
 * Collects a leave request (type, approver, start and end date and hour, reason and up to three
 * photos) and posts it to the leave service. The type list is fetched at start-up, and the
 * approver list is fetched again for each chosen type. Each response callback builds a picker into
 * a field that the click handlers later read, so a picker cannot open until its data has arrived.
 * On submit the form is validated and the date order checked. Any selected photos are then
 * uploaded in one multipart request, the returned image name is stored in PicPath, and commit()
 * sends the form. Unfinished input is kept as a draft in shared preferences under "leave", and
 * photos live in the static list Bimp.selectBitmap.
 */
package com.privaria.erp.activity.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.leave.LeaveShenpiren;
import com.privaria.erp.bean.work.leave.LeaveTpye;
import com.privaria.erp.utils.FileUtil;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SaveDataMap;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.privaria.erp.utils.phone.Bimp;
import com.privaria.erp.utils.phone.BitmapCache;
import com.privaria.erp.utils.phone.FilesUtils;
import com.privaria.erp.utils.phone.ImageGridActivity;
import com.privaria.erp.utils.phone.ImageItem;
import com.privaria.erp.utils.phone.PhotoActivity;
import com.privaria.erp.view.GridViewUnextend;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Screen for filing a leave request. BaseActivity calls initView and initData, and routes view
 * clicks registered with this into processClick.
 */
public class LeaveActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;

    @BindView(R.id.applyTypeLayout)
    LinearLayout applyTypeLayout;
    @BindView(R.id.applyType)
    TextView applyType;
    @BindView(R.id.approvalNameLayout)
    LinearLayout approvalNameLayout;
    @BindView(R.id.approvalName)
    TextView approvalName;
    @BindView(R.id.startTimeYearLayout)
    LinearLayout startTimeYearLayout;
    @BindView(R.id.startTimeYear)
    TextView startTimeYear;
    @BindView(R.id.startTimeHourLayout)
    LinearLayout startTimeHourLayout;
    @BindView(R.id.startTimeHour)
    TextView startTimeHour;

    @BindView(R.id.endTimeHourLayout)
    LinearLayout endTimeHourLayout;
    @BindView(R.id.endTimeHour)
    TextView endTimeHour;
    @BindView(R.id.endTimeYearLayout)
    LinearLayout endTimeYearLayout;
    @BindView(R.id.endTimeYear)
    TextView endTimeYear;

    @BindView(R.id.applyReason)
    EditText applyReason;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Root view inflated in initView. It anchors the photo-source popup at the bottom of the
     * screen.
     */
    private View parentView;
    private LinearLayout ll_popup;
    private PopupWindow pop = null;
    /**
     * Leave-type picker. It stays null until the type list has been parsed, and is set back to
     * null if parsing throws, so the type row checks it before showing.
     */
    private OptionsPickerView pvOptions;
    /**
     * Approver picker. It is rebuilt in getShenpirenCache each time a new approver list arrives.
     */
    private OptionsPickerView pvOptions2;
    /**
     * Single date picker shared by the start-date and end-date rows. Each row installs its own
     * listener when it opens the picker.
     */
    private TimePickerView pvTime;
    /**
     * Two-column hour and minute picker, shared by the start-time and end-time rows in the same
     * way as pvTime.
     */
    private OptionsPickerView timeOptions;
    /**
     * Minute column: one list of the six ten-minute values per row, looked up by the selected hour
     * position.
     */
    private ArrayList<ArrayList<String>> optionsTimesItems_02 = new ArrayList<ArrayList<String>>();


    /**
     * Approvers from the last successful response. Their order matches optionsItems, so a picker
     * index selects the same person in both.
     */
    private ArrayList<LeaveShenpiren.resultlist> shenpirenlist;
    /**
     * Approver names shown in pvOptions2. An empty list blocks the approver row, which shows a
     * toast instead.
     */
    private ArrayList<String> optionsItems;
    private ArrayList<String> optionsItems1;
    /**
     * Leave types from the server, in the same order as optionsItems1.
     */
    private ArrayList<LeaveTpye.resultlist> typelist;
    private String uid;
    /**
     * AttendanceID of the chosen type, sent as my_apply_type. It starts empty, so the first
     * approver request made in initData sends an empty category unless a draft restores one.
     */
    private String leaveType = "";
    /**
     * ad_id of the chosen approver, sent as AuditEmpID.
     */
    private String leaveShenpiren = "";
    /**
     * Image name returned by the upload call and sent as bj_img. It is reset on every submit, so
     * it stays empty when no photos are sent.
     */
    private String PicPath = "";
    /**
     * The four picker results below are only logged in commit. The values actually sent are read
     * back from the text views.
     */
    private String starttime = "";
    private String startdate ="";
    private String enddate = "";
    private String endtime = "";
    private SaveDataMap saveDataMap = new SaveDataMap();
    /**
     * Draft store. It is filled by saveData or restored by getSavaData, and also receives the type
     * and approver IDs as soon as they are picked, so a later saveData keeps them.
     */
    private Map<String, String> map = new HashMap<>();
    private SweetAlertDialog pDialog;
    private ArrayList<String> optionsTimesItems_01;
    /**
     * Set by any picker selection. Together with a non-empty reason, it decides whether leaving
     * the screen asks to save a draft.
     */
    private Boolean saveChanged = false;
    private ProgressActivity progressActivity;

    @Override
    protected void initView() {
        // The inflated root is kept in parentView before binding, because the popup needs it as an
        // anchor.
        parentView = getLayoutInflater().inflate(R.layout.activity_leave, null);
        setContentView(parentView);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("我的请假");
        progressActivity = (ProgressActivity)findViewById(R.id.progress);
    }

    @Override
    protected void initData() {
        // Empty when no user id is stored. It is sent as-is with the approver and submit requests.
        uid = SharePrefUtil.getString(LeaveActivity.this, "user_id", "");
        // The draft is restored before the pickers and listeners are set up, so leaveType already
        // holds the saved type ID when the approvers are fetched below.
        getSavaData();
        initTime();
        initOptions();
        // init binds the photo grid and popup. It clears the static selection, so photos never
        // survive into a new visit to this screen.
        init();
        btnLeft.setOnClickListener(this);
        applyTypeLayout.setOnClickListener(this);
        startTimeHourLayout.setOnClickListener(this);
        startTimeYearLayout.setOnClickListener(this);
        endTimeHourLayout.setOnClickListener(this);
        endTimeYearLayout.setOnClickListener(this);
        approvalNameLayout.setOnClickListener(this);
        submit.setOnClickListener(this);
        // Created here before any approver response can arrive, because the response callback
        // clears and refills this list.
        optionsItems = new ArrayList<>();
        // Fetches approvers for the restored type, or with an empty category when there is no
        // draft.
        getShenpirenCache(leaveType);
    }

    public void initTime() {
        // Date-only picker, preset to today, with no wrap-around of values.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择日期");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }


    public void initOptions() {
        // The loading view stays up until getQingjiatypeCache's callback shows the content or the
        // error page. The error page's retry button calls this method again.
        progressActivity.showLoading();
        getQingjiatypeCache();
        timeOptions = new OptionsPickerView(this);
        optionsTimesItems_01 = new ArrayList<String>();
        // Builds the hour column from 9 to 18 inclusive, so it has ten entries. Only 9 takes the
        // zero-pad branch, giving "09"; 10 to 18 are used as-is.
        for (int i = 9; i < 19; i++) {
            String timesitem;
            if (i < 10) {
                timesitem = "0" + i;
            } else {
                timesitem = i + "";
            }
            optionsTimesItems_01.add(timesitem);
        }


        for (int i = 0; i < 24; i++) {

            ArrayList<String> item1 = new ArrayList<String>();
            item1.add("00");
            item1.add("10");
            item1.add("20");
            item1.add("30");
            item1.add("40");
            item1.add("50");
            optionsTimesItems_02.add(item1);
        }


        // Passing true links the columns, so the minute column follows the hour position.
        timeOptions.setPicker(optionsTimesItems_01, optionsTimesItems_02, true);
        timeOptions.setTitle("请选择时间");
        timeOptions.setLabels("时", "分");
        timeOptions.setCyclic(true);
        timeOptions.setCancelable(true);
        //设置默认选中项
        timeOptions.setSelectOptions(0, 0);
    }


    /**
     * Formats as four-digit year, two-digit month and two-digit day joined by hyphens. Submit
     * parses the date text back with the same pattern.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return format.format(date);
    }


    @Override
    protected void processClick(View v) {

        // Single entry point for every clicked view registered in initData.
        switch (v.getId()) {
            case R.id.btn_left:
                // Leaves at once only when no picker has been used and the reason is empty.
                // Otherwise a dialog asks whether to keep the draft: cancel erases the saved
                // draft, confirm saves the current fields, and both then finish the activity.
                if (!saveChanged && TextUtils.isEmpty(applyReason.getText().toString())) {
                    finish();
                } else {
                    new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("是否保存已选信息")
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    clearData();
                                    sDialog.cancel();
                                }
                            }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            saveData();
                            sDialog.cancel();
                        }
                    }).show();
                }
                break;

            case R.id.applyTypeLayout:
                // pvOptions is null until the type list loads or after its parse failed, so this
                // guard shows a toast instead of opening an empty picker.
                if (pvOptions == null) {
                    showToast("没有获取到请假类型");
                    break;
                }
                // The approver row is disabled while a new approver list is pending. The success
                // branch of getShenpirenCache makes it clickable again.
                approvalNameLayout.setClickable(false);
                //条件选择
                pvOptions.show();
                // The listener is installed after show() and replaced on every opening. options1
                // indexes typelist in the same order the names were added to the picker.
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        applyType.setText(typelist.get(options1).AttendanceName.toString());

                        leaveType = typelist.get(options1).AttendanceID.toString();
                        LogUtils.d("请假类型==" + leaveType);
                        saveChanged = true;
                        if (typelist != null) {
                            map.put("leaveTypeID", leaveType);
                        }
                        // Refetches approvers for the newly chosen type. The approver name already
                        // on screen is left as it was.
                        getShenpirenCache(leaveType);
                    }
                });
                break;
            case R.id.approvalNameLayout:
                // optionsItems is empty until an approver response has been parsed, or when the
                // server returned no approvers.
                if (optionsItems.size() == 0) {
                    showToast("没有获取到审批人");
                } else {
                    pvOptions2.show();
                    pvOptions2.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            //返回的分别是三个级别的选中位置
                            approvalName.setText(shenpirenlist.get(options1).Name.toString());
                            // options1 indexes shenpirenlist in the same order as optionsItems, so
                            // the ID matches the name shown.
                            leaveShenpiren = shenpirenlist.get(options1).ad_id.toString();
                            LogUtils.d("请假审批人==" + leaveShenpiren + "," + shenpirenlist.get(options1).Name.toString());
                            if (shenpirenlist != null) {
                                // Stores the approver ID in the draft map, because saveData does
                                // not copy leaveShenpiren itself.
                                map.put("leaveApprovalPersonID", leaveShenpiren);
                            }
                            saveChanged = true;
                        }
                    });
                }
                break;
            case R.id.startTimeYearLayout:
                // The shared date picker gets a listener that writes only to the start-date row.
                // Opening the end row later replaces it.
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        startTimeYear.setText(getTime(date));
                        LogUtils.d("时间" + getTime(date));
                        startdate = getTime(date);
                        saveChanged = true;
                    }
                });
                break;

            case R.id.startTimeHourLayout:
                timeOptions.show();
                timeOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Joins the hour entry and the minute entry from that hour's row. Example:
                        // options1 = 2 and option2 = 3 give "11" + ":" + "30" = "11:30".
                        String s = optionsTimesItems_01.get(options1).toString() + ":" + optionsTimesItems_02.get(options1).get(option2);
                        startTimeHour.setText(s);
                        LogUtils.d("时间" + s);
                        starttime = s;
                        saveChanged = true;
                    }
                });
                break;
            case R.id.endTimeYearLayout:
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        endTimeYear.setText(getTime(date));
                        LogUtils.d("时间" + getTime(date));
                        enddate = getTime(date);
                        saveChanged = true;
                    }
                });
                break;

            case R.id.endTimeHourLayout:
                // Same picker as the start time, with a listener that writes the end-time row
                // instead.
                timeOptions.show();
                timeOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String s = optionsTimesItems_01.get(options1).toString() + ":" + optionsTimesItems_02.get(options1).get(option2);
                        endTimeHour.setText(s);
                        LogUtils.d("时间" + s);
                        endtime = s;
                        saveChanged = true;
                    }
                });
                break;
                case R.id.submit:
                    // Checks the displayed texts in a fixed order. Only the first empty field's
                    // toast appears, and nothing is sent.
                    if (TextUtils.isEmpty(applyType.getText().toString().trim())) {
                        showToast("请假类型不能为空");
                    }else if (TextUtils.isEmpty(startTimeYear.getText().toString().trim())) {
                        showToast("开始日期不能为空");
                    }else if (TextUtils.isEmpty(startTimeHour.getText().toString().trim())) {
                        showToast("开始时间不能为空");
                    }else if (TextUtils.isEmpty(endTimeYear.getText().toString().trim())) {
                        showToast("结束日期不能为空");
                    }else if (TextUtils.isEmpty(endTimeHour.getText().toString().trim())) {
                        showToast("结束时间不能为空");
                    }else if (TextUtils.isEmpty(applyReason.getText().toString().trim())) {
                        showToast("请假事由不能为空");
                    }else if (TextUtils.isEmpty(approvalName.getText().toString().trim())) {
                        showToast("审批人不能为空");
                    }else {
                         try{
                             // Reuses the format field: first the date pattern, then the hour
                             // pattern for the same-day case.
                             format = new SimpleDateFormat("yyyy-MM-dd");
                             Date startDate = format.parse(startTimeYear.getText().toString());
                             Date endDate = format.parse(endTimeYear.getText().toString());

                             // Both dates parse to midnight, so the difference is a whole number
                             // of days in milliseconds. A negative value means the end date comes
                             // before the start date.
                             long diff = endDate.getTime() - startDate.getTime();//这样得到的差值是毫秒级别

                             LogUtils.d("时间判断" + diff);
                             if(diff<0){
                                 showToast("时间选择错误，请重新选择！");
                                 return;
                             }else if(diff == 0){
                                 format = new SimpleDateFormat("HH:mm");

                                 Date startHour = format.parse(startTimeHour.getText().toString());
                                 Date endHour = format.parse(endTimeHour.getText().toString());

                                 long stimerdiff = endHour.getTime() - startHour.getTime() ;
                                 LogUtils.d("时间判断2" + stimerdiff);

                                 if(stimerdiff <= 0){
                                     showToast("时间选择错误，请重新选择！");
                                     return;
                                 }
                             }
                         }catch(ParseException e){
                             e.printStackTrace();
                         }

                         // Cleared so the name from an earlier upload is not carried into this
                         // submission.
                         PicPath = "";
                         // The upload lists are rebuilt from the current selection on every
                         // submit. Without mounted external storage they stay empty, and the files
                         // check below goes straight to commit without images.
                         if (Bimp.selectBitmap.size() > 0) {
                             files.clear();
                             filenames.clear();
                             if (Environment.getExternalStorageState().equals(
                                     Environment.MEDIA_MOUNTED)) {

                                 for (int i = 0; i < Bimp.selectBitmap.size(); i++) {
                                     path = Bimp.selectBitmap.get(i).getImagePath();
                                     // Keeps the text after the last slash as the upload name, so
                                     // "/a/b/c.jpg" becomes "c.jpg".
                                     String filename = path.substring(path.lastIndexOf("/") + 1);
                                     File file = BitmapCache.compressBmpToFile(Bimp.selectBitmap.get(i).getBitmap(), filename);
                                     files.add(file);
                                     filenames.add(filename);
                                 }


                             }
                             // One multipart request carries all the files, named img_pic0,
                             // img_pic1 and so on. Each branch differs only in how many addFile
                             // calls it makes.
                             if (files.size() > 0) {

                                 if (files.size() == 1) {
                                     OkHttpUtils.post()
                                             .url("https://erpapp.example/LeaveApp.asmx/uploadImg")
                                             .addFile("img_pic0", filenames.get(0), files.get(0)) .build() .execute(new StringCallback() {
                                         @Override
                                         public void onError(Call call, Exception e) {
                                             LogUtils.d("上传图片失败");

                                             showToast("上传失败");
                                         }

                                         @Override
                                         public void onResponse(String response) {
                                             LogUtils.d("上传图片"+ response);
                                             try {
                                                 JSONObject resultJSON = new JSONObject(response);
                                                 // The result field holds JSON as a string and is
                                                 // parsed a second time. commit() runs only on code
                                                 // "200"; an error, a non-200 code or unparsable JSON
                                                 // shows a toast, and the leave is not submitted.
                                                 if ("200".equals(resultJSON.getString("code"))) {
                                                     JSONObject result = new JSONObject(resultJSON.getString("result"));
                                                     String imgName = result.getString("img_name");

                                                     PicPath = PicPath+imgName;

                                                     LogUtils.d("图片地址" + PicPath);
                                                     LeaveActivity.this.commit();
                                                 } else {
                                                     showToast(resultJSON.getString("msg"));
                                                 }
                                             } catch (Exception e) {
                                                 showToast("上传失败");
                                             }
                                         }
                                     });
                                 }else if(files.size()==2){
                                     OkHttpUtils.post()
                                             .url("https://erpapp.example/LeaveApp.asmx/uploadImg")
                                             .addFile("img_pic0", filenames.get(0), files.get(0))
                                             .addFile("img_pic1", filenames.get(1), files.get(1)).build() .execute(new StringCallback() {
                                         @Override
                                         public void onError(Call call, Exception e) {
                                             LogUtils.d("上传图片失败");

                                             showToast("上传失败");
                                         }

                                         @Override
                                         public void onResponse(String response) {
                                             LogUtils.d("上传图片"+ response);
                                             try {
                                                 JSONObject resultJSON = new JSONObject(response);
                                                 if ("200".equals(resultJSON.getString("code"))) {
                                                     JSONObject result = new JSONObject(resultJSON.getString("result"));
                                                     String imgName = result.getString("img_name");
                                                     PicPath = PicPath+imgName;
                                                     LogUtils.d("图片地址" + PicPath);
                                                     LeaveActivity.this.commit();
                                                 } else {
                                                     showToast(resultJSON.getString("msg"));
                                                 }
                                             } catch (Exception e) {
                                                 showToast("上传失败");
                                             }
                                         }
                                     });
                                 }else if(files.size()==3){
                                     OkHttpUtils.post()
                                             .url("https://erpapp.example/LeaveApp.asmx/uploadImg")
                                             .addFile("img_pic0", filenames.get(0), files.get(0))
                                             .addFile("img_pic1", filenames.get(1), files.get(1))
                                             .addFile("img_pic2", filenames.get(2), files.get(2)) .build() .execute(new StringCallback() {
                                         @Override
                                         public void onError(Call call, Exception e) {
                                             LogUtils.d("上传图片失败");

                                             showToast("上传失败");
                                         }

                                         @Override
                                         public void onResponse(String response) {
                                             LogUtils.d("上传图片"+ response);
                                             try {
                                                 JSONObject resultJSON = new JSONObject(response);
                                                 if ("200".equals(resultJSON.getString("code"))) {
                                                     JSONObject result = new JSONObject(resultJSON.getString("result"));
                                                     String imgName = result.getString("img_name");
                                                     PicPath = PicPath+imgName;

                                                     LogUtils.d("图片地址" + PicPath);
                                                     LeaveActivity.this.commit();
                                                 } else {
                                                     showToast(resultJSON.getString("msg"));
                                                 }
                                             } catch (Exception e) {
                                                 showToast("上传失败");
                                             }
                                         }
                                     });
                                 }
                             }else {
                                 // Storage was not mounted, so no files were prepared and the form
                                 // is sent without images.
                                 commit();
                             }

                         }else {
                             // No photos were selected, so the form is sent directly.
                             commit();
                         }

                    }
                break;
        }
    }

    /**
     * Restores a draft saved by saveData. An empty stored string, which is what clearData writes,
     * leaves every field untouched. The map is replaced by the parsed draft, so it also carries
     * the saved IDs. commit reads the text views, so restored values are exactly what gets
     * submitted.
     */
    private void getSavaData() {
        String info = SharePrefUtil.getString(this, "leave", "");
        if (info != null && !info.equals("")) {
            map = saveDataMap.getInfo(info);
            applyType.setText(map.get("applyType").toString());
            startTimeYear.setText(map.get("startTimeYear").toString());
            startTimeHour.setText(map.get("startTimeHour").toString());
            endTimeYear.setText(map.get("endTimeYear").toString());
            endTimeHour.setText(map.get("endTimeHour").toString());
            applyReason.setText(map.get("applyReason"));
            approvalName.setText(map.get("approvalName"));
            leaveType = map.get("leaveTypeID");
            leaveShenpiren = map.get("leaveApprovalPersonID");
            LogUtils.d("leaveTypeID2==" + leaveType);

        }

    }

    /**
     * Overwrites the draft with an empty string, which getSavaData treats as "no draft", and then
     * finishes.
     */
    private void clearData() {
        SharePrefUtil.saveString(LeaveActivity.this, "leave", "");
        LeaveActivity.this.finish();
    }

    /**
     * Copies every visible field and the type ID into map before serialising it. The approver ID
     * is already in map from its picker or from the restored draft.
     */
    private void saveData() {
        map.put("applyType", applyType.getText().toString());
        map.put("startTimeYear", startTimeYear.getText().toString());
        map.put("startTimeHour", startTimeHour.getText().toString());
        map.put("endTimeYear", endTimeYear.getText().toString());
        map.put("endTimeHour", endTimeHour.getText().toString());
        map.put("applyReason", applyReason.getText().toString());
        map.put("approvalName", approvalName.getText().toString());
        map.put("leaveTypeID", leaveType);
        LogUtils.d("leaveTypeID==" + leaveType);
        SharePrefUtil.saveString(LeaveActivity.this, "leave", saveDataMap.saveInfo(map));
        LeaveActivity.this.finish();
    }


    /**
     * 拍照图片保存
     */
    private static final int MSG_TAKE_PHOTO = 1;
    /**
     * Photo grid. It shows one cell per selected image plus an add tile, up to three cells.
     */
    @BindView(R.id.topicadd_gridview)
    GridViewUnextend topicgv;
    private GridAdapter adapter;
    /**
     * Target file of the most recent camera launch. onActivityResult checks it to add the photo.
     */
    private File file;
    protected String path;
    /**
     * Compressed upload files, and filenames holds their names at the same index. Both are
     * refilled on each submit.
     */
    private List<File> files;
    private List<String> filenames;
    private void init() {
        // Clears the static selection and resets the Bimp.max counter that GridAdapter.loading
        // compares against.
        Bimp.selectBitmap.clear();
        Bimp.max = 0;
        files = new ArrayList<File>();
        filenames = new ArrayList<String>();
        pop = new PopupWindow(LeaveActivity.this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows,
                null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup has camera, gallery and cancel rows. Tapping outside the panel or pressing
        // cancel dismisses it and stops the slide animation.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.picpopwindow);
        TextView item_popupwindows_camera = (TextView) view.findViewById(R.id.item_popupwindows_camera)
        ;
        TextView item_popupwindows_Photo = (TextView) view.findViewById(R.id.item_popupwindows_Photo)
        ;
        Button btn_cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // photo() starts the camera. The result arrives in onActivityResult and appears in
                // the grid on onResume.
                photo();
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The gallery screen is opened without a result request. Its picks appear through
                // the grid refresh in onResume.
                Intent intent = new Intent(LeaveActivity.this,
                        ImageGridActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_translate_in,
                        R.anim.activity_translate_out);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        topicgv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // update() starts loading(), which posts the first refresh of the grid.
        adapter = new GridAdapter(this);
        adapter.update();
        topicgv.setAdapter(adapter);
        topicgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView,// The AdapterView where the
                    // click happened
                    View itemView,// The view within the AdapterView that was clicked
                    int position,// The position of the view in the adapter
                    long id// The row id of the item that was clicked
            ) {//打开图片资源选择
                // The cell at index equal to the selection size is the add tile, so tapping it
                // opens the source popup. Any other cell opens PhotoActivity with that image's
                // index as "ID".
                if (position == Bimp.selectBitmap.size()) {
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(LeaveActivity.this,
                            R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                } else {
                    Intent intent = new Intent(LeaveActivity.this,
                            PhotoActivity.class);
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Refreshes the grid after returning from the camera, the gallery or PhotoActivity.
     * onActivityResult runs before onResume, so a new camera photo is already in the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    /**
     * Grid adapter backed directly by the static Bimp.selectBitmap list rather than by its own
     * data.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int selectedPosition = -1;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            loading();
        }

        /**
         * Adds one cell for the add tile, capped at three. Examples: 0 selected give 1 cell, 2
         * give 3, and 3 give 3, with no add tile.
         */
        public int getCount() {
            if (Bimp.selectBitmap.size() == 3){
                return 3;
            }
            return (Bimp.selectBitmap.size() + 1);
        }

        public Object getItem(int position) {

            return null;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public long getItemId(int position) {

            return 0;
        }

        /**
         * Reuses the holder stored in the view's tag, so each cell inflates its layout once.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The add tile shows the camera icon. Other cells show a downscaled copy of the image
            // file.
            if (position == Bimp.selectBitmap.size()) {
                holder.image.setImageDrawable(ContextCompat.getDrawable(LeaveActivity.this,
                        R.mipmap.camera));
                if (position == 3){
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                // A bitmap is decoded on every bind. getZoomBitmap returns null for a missing or
                // unreadable file, which leaves the cell without an image.
                holder.image.setImageBitmap(getZoomBitmap(Bimp.selectBitmap.get(position).getImagePath()));

            }

            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }

        /**
         * Created on the thread that builds the adapter, which is the UI thread in init, so the
         * refresh runs where views may be touched.
         */
        Handler handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        /**
         * A background thread raises Bimp.max one step at a time until it equals the selection
         * size, posting a refresh for each step and once more at the end. Because init has just
         * cleared the list and zeroed max, the first check matches and a single refresh is posted.
         */
        public void loading() {
            new Thread(new Runnable() {
                public void run() {
                    while (true) {
                        if (Bimp.max == Bimp.selectBitmap.size()) {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                            break;
                        } else {
                            Bimp.max += 1;
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Decodes in two passes. The first reads only the bounds, and the second decodes with a sample
     * size of the height divided by 500, truncated. Example: 3000 pixels high gives 6; 800 high
     * gives 1.6, truncated to 1; anything under 1000 ends up as 1. Returns null when the file is
     * missing or cannot be decoded.
     */
    public Bitmap getZoomBitmap(String picPath) {
        File file = new File(picPath);
        if (!file.exists()){
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap roughBitmap = BitmapFactory.decodeFile(picPath, options);
        options.inJustDecodeBounds = false;
        //压缩比，按高度500像素计算
        int be = (int) ((float)options.outHeight / (float)500);
        if (be <= 1)
            be = 1;
        options.inSampleSize = be;
        Bitmap fineBitmap = BitmapFactory.decodeFile(picPath, options);
        if (fineBitmap == null){
            return null;
        }

        LogUtils.d("压缩后的宽度:" + fineBitmap.getWidth() + "压缩后的高度:" + fineBitmap.getHeight() + "压缩了" + be + "倍");
        return fineBitmap;
    }


    public String getString(String s) {
        String path = null;
        if (s == null){
            return "";
        }
        for (int i = s.length() - 1; i > 0; i--){
            s.charAt(i);
        }
        return path;
    }

    /**
     * Needs mounted external storage, otherwise it shows a toast. It creates the app's photo
     * directory and names the output file with the current milliseconds and ".jpg". The file is
     * kept in a field so onActivityResult can find it, and the camera is asked to write to it
     * through a URI from FilesUtils.
     */
    public void photo() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileUtil.makeRootDirectory(FilesUtils.SDPATH);

            try {
                file = new File(FilesUtils.SDPATH,
                        System.currentTimeMillis() + ".jpg");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("创建照片：", e.toString());
                showToast("照片创建失败!");
                return;
            }
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FilesUtils.getUriForFile(this, file));
            startActivityForResult(intent, MSG_TAKE_PHOTO);
        } else {
            showToast("sdcard无效或没有插入!");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful capture for this request code whose file exists adds an item. A
        // cancelled capture adds nothing.
        if (requestCode == MSG_TAKE_PHOTO && resultCode == RESULT_OK) {
            if (file!= null && file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                ImageItem takePhoto = new ImageItem();
                String path = file.getPath();//获取路径
                // The item records only the file path. The grid decodes from that path, and submit
                // compresses the item when uploading.
                takePhoto.setImagePath(path);
                LogUtils.v("file.getPath():" + file.getPath());
                Bimp.selectBitmap.add(takePhoto);
            }
        }
    }
    /**
     * Fetches the approvers allowed for this user and leave category. On code "200" it rebuilds
     * the list, the names and the picker, preselects the first entry, and re-enables the approver
     * row. A network error is only logged. A non-200 code shows the server message. An exception
     * while parsing is swallowed, so the picker keeps whatever state it had reached.
     */
    private void getShenpirenCache(String leaveCategory) {


        OkHttpUtils.post()
                .url("https://erpapp.example/LeaveApp.asmx/LeaveApprovers")
                .addParams("user_id", uid)
                .addParams("leave_category", leaveCategory)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取请假审批人失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取请假审批人"+ response);
                        try {
                            JSONObject resultJSON = new JSONObject(response);
                            if ("200".equals(resultJSON.getString("code"))) {
                                shenpirenlist = new ArrayList<LeaveShenpiren.resultlist>();
                                LeaveShenpiren shopBean = QLParser.parse(response, LeaveShenpiren.class);
                                shenpirenlist = shopBean.result;
                                pvOptions2 = new OptionsPickerView(LeaveActivity.this);
                                optionsItems.clear();
                                for (int i = 0; i < shenpirenlist.size(); i++) {
                                    optionsItems.add(shenpirenlist.get(i).Name);
                                }
                                pvOptions2.setPicker(optionsItems);
                                pvOptions2.setTitle("请选择审批人");
                                pvOptions2.setCyclic(false);
                                pvOptions2.setCancelable(true);
                                //设置默认选中项
                                pvOptions2.setSelectOptions(0);
                                approvalNameLayout.setClickable(true);
                            } else {
                                showToast(resultJSON.getString("msg"));
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }


    /**
     * Fetches all leave types without parameters. A network error replaces the screen with an
     * error view whose retry button reruns initOptions. On code "200" it builds pvOptions with the
     * first type preselected. A parse exception sets pvOptions to null and shows a toast. Every
     * response, successful or not, ends by showing the content through the finally block.
     */
    private void getQingjiatypeCache() {


        OkHttpUtils.post()
                .url("https://erpapp.example/CommonApp.asmx/GetAllAttendanceCategory")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取请假类型失败");
                        progressActivity.showError(ContextCompat.getDrawable(LeaveActivity.this, R.mipmap.agree), "温馨提醒",
                                "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initOptions();
                                    }
                                });

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取请假类型"+ response);
                        try {
                            JSONObject resultJSON = new JSONObject(response);
                            if ("200".equals(resultJSON.getString("code"))) {
                                typelist = new ArrayList<LeaveTpye.resultlist>();
                                LeaveTpye shopBean = QLParser.parse(response, LeaveTpye.class);
                                typelist = shopBean.result;
                                pvOptions = new OptionsPickerView(LeaveActivity.this);
                                optionsItems1 = new ArrayList<>();
                                for (int i = 0; i < typelist.size(); i++) {
                                    optionsItems1.add(typelist.get(i).AttendanceName);
                                }
                                pvOptions.setPicker(optionsItems1);
                                pvOptions.setTitle("选择请假类型");
                                pvOptions.setCyclic(false);
                                pvOptions.setCancelable(true);
                                //设置默认选中项
                                pvOptions.setSelectOptions(0);
                            } else {
                                showToast(resultJSON.getString("msg"));
                            }
                        } catch (Exception e) {
                            pvOptions = null;
                            showToast("获取请假类型失败");
                        }finally {
                            progressActivity.showContent();
                        }
                    }
                });
    }
    /**
     * Shared by the submit validation, which assigns a new pattern before each use.
     */
    SimpleDateFormat format ;
    /**
     * Sends the form, trimming each value read from the text views, with the type and approver IDs
     * and the uploaded image name. leave_id is always empty. On code "200" a success dialog
     * appears, and its confirm button hides the loading view and finishes. Any other code, a
     * network error or unparsable JSON shows a warning, and the user stays on the form.
     */
    private void commit(){
        LogUtils.d("请假申请提交"+leaveType+","+startdate+","+starttime+","+enddate+","+endtime+","+applyReason.getText()+","+PicPath+","+uid+","+leaveShenpiren);
        showLoading();
        OkHttpUtils.post()
                .url("https://erpapp.example/LeaveApp.asmx/AddLeave")
                .addParams("my_apply_type", leaveType)
                .addParams("my_apply_date_start", startTimeYear.getText().toString().trim())
                .addParams("my_apply_time_start", startTimeHour.getText().toString().trim())
                .addParams("my_apply_date_end", endTimeYear.getText().toString().trim())
                .addParams("my_apply_time_end", endTimeHour.getText().toString().trim())
                .addParams("my_apply_reson", applyReason.getText().toString().trim())
                .addParams("bj_img", PicPath)
                .addParams("user_id", uid)
                .addParams("AuditEmpID", leaveShenpiren)
                .addParams("leave_id", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showLoadingWarning("服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("请假申请"+ response);
                        try{
                            JSONObject resultJSON = new JSONObject(response);

                            if ("200".equals(resultJSON.getString("code"))) {
                                new SweetAlertDialog(LeaveActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText(resultJSON.getString("msg"))
                                        .setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.cancel();
                                                LeaveActivity.this.cancleLoading();
                                                LeaveActivity.this.finish();
                                            }
                                        }).show();

                            }else if ("201".equals(resultJSON.getString("code"))) {
                                showLoadingWarning(resultJSON.getString("msg"));
                            }else {
                                showLoadingWarning(resultJSON.getString("msg"));
                            }
                        }catch (Exception e){
                            showLoadingWarning("服务器繁忙，请稍后再试");
                            LogUtils.e("e",e.toString());
                        }
                        LogUtils.d("请假申请"+ response);

                    }
                });
    }

    /**
     * Hardware back follows the same rule as the title-bar back button: finish at once, or ask
     * whether to keep the draft.
     */
    @Override
    public void onBackPressed() {
        if (!saveChanged && TextUtils.isEmpty(applyReason.getText().toString())) {
            finish();
        } else {
            new SweetAlertDialog(LeaveActivity.this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("是否保存已选信息")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            clearData();
                            sDialog.cancel();
                        }
                    }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    saveData();
                    sDialog.cancel();
                }
            }).show();
        }
    }
}
