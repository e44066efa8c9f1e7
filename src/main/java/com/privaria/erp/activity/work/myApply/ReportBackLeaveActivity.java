/*
 * Lets the user file a report of return from leave: it loads the original leave's start and end
 * from the server, loads the list of approvers, lets the user change the dates and times, pick an
 * approver and attach up to three photos, then checks the input, uploads the photos and posts the
 * report. `getLeaveCache` sends `ApplyId`, so the intent extra must be read in `initView` before
 * `initData` starts the requests. The four date and time string fields hold the values that are
 * submitted. Network callbacks and picker listeners write these fields, and `commit` reads them.
 * The photo grid, the popup, the camera result and the submit step all share the static
 * `Bimp.selectBitmap` list, and `onResume` redraws the grid from that list.
 */
package com.privaria.erp.activity.work.myApply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
import com.privaria.erp.bean.work.myapply.LeaveDetail;
import com.privaria.erp.utils.FileUtil;
import com.privaria.erp.utils.QLParser;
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
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The screen's state lives in instance fields that both the click handlers and the asynchronous
 * HTTP callbacks write. The submit step reads those fields rather than the views, except for the
 * date-order check, which parses the date labels.
 */
public class ReportBackLeaveActivity extends BaseActivity {

    /**
     * Id of the leave record, read from the "ApplyId" intent extra and sent as `leave_id` to load
     * that leave's original start and end; it is null when the extra is absent.
     */
    private String ApplyId;
    protected String path;
    /**
     * Root view inflated in `initView`; it also serves as the anchor when the photo popup is shown
     * at the bottom of the screen.
     */
    private View parentView;
    private LinearLayout ll_popup;
    private PopupWindow pop = null;
    private GridAdapter adapter;
    /**
     * `files` and `filenames` are parallel lists: index i of each refers to the same compressed
     * photo. Both are cleared and rebuilt on every submit so a retried submit does not upload
     * duplicates.
     */
    private List<File> files;
    private List<String> filenames;
    /**
     * Target file for the camera capture; `photo()` sets it before launching the camera and
     * `onActivityResult` checks it when the capture returns.
     */
    private File file;
    /**
     * Holds the image name returned by the upload response. It is reset to an empty string at each
     * submit and sent as `bj_img`, so it stays empty when no photo is attached.
     */
    private String PicPath = "";
    /**
     * Approvers returned by the server, in the same order as `optionsItems`; the picker's selected
     * index is used to read `ad_id` from this list.
     */
    private ArrayList<LeaveShenpiren.resultlist> shenpirenlist;
    private String uid;
    private SweetAlertDialog pDialog;
    private OptionsPickerView pvOptions;
    /**
     * Set to false when the server returns an empty approver list. The click handler also requires
     * `pvOptions` to be non-null, which covers a request that has failed or has not answered yet.
     */
    private boolean kaiguan = true;
    private ArrayList<String> optionsItems;
    private TimePickerView pvTime;
    private OptionsPickerView timeOptions;
    /**
     * Hour labels "00" to "23" for the first column of the time picker; `optionsTimesItems_02`
     * holds one minute list per hour for the linked second column.
     */
    private ArrayList<String> optionsTimesItems_01;
    private ArrayList<ArrayList<String>> optionsTimesItems_02 = new ArrayList<>();
    /**
     * Each of these four strings is empty until it is filled from the server or chosen in a
     * picker, and the submit step rejects an empty value. The dates use yyyy-MM-dd and the times
     * use HH:mm.
     */
    private String starttime = "";
    private String startdate = "";
    private String enddate = "";
    private String endtime = "";
    /**
     * `ad_id` of the chosen approver, sent as `AuditEmpID`; an empty value blocks submit.
     */
    private String leaveShenpiren = "";
    /**
     * Reused in the submit check, first with the date pattern and then with the time pattern, so
     * its pattern depends on which check last ran.
     */
    private SimpleDateFormat format;

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.applyType)
    TextView applyType;
    @BindView(R.id.startTimeHour)
    TextView startTimeHour;
    @BindView(R.id.startTimeYear)
    TextView startTimeYear;
    @BindView(R.id.endTimeHour)
    TextView endTimeHour;
    @BindView(R.id.endTimeYear)
    TextView endTimeYear;
    @BindView(R.id.approvalName)
    TextView approvalName;
    @BindView(R.id.startTimeHourLayout)
    LinearLayout startTimeHourLayout;
    @BindView(R.id.startTimeYearLayout)
    LinearLayout startTimeYearLayout;
    @BindView(R.id.endTimeHourLayout)
    LinearLayout endTimeHourLayout;
    @BindView(R.id.endTimeYearLayout)
    LinearLayout endTimeYearLayout;
    @BindView(R.id.approvalNameLayout)
    LinearLayout approvalNameLayout;
    @BindView(R.id.applyReason)
    EditText applyReason;
    @BindView(R.id.topicadd_gridview)
    GridViewUnextend topicgv;
    @BindView(R.id.submit)
    Button submit;

    @Override
    protected void initView() {
        // Inflating into a field, instead of passing a layout id, keeps the root view for
        // `pop.showAtLocation` in the grid click handler.
        parentView = getLayoutInflater().inflate(R.layout.activity_report_back_leave,null);
        setContentView(parentView);
        // Binding must follow `setContentView`, otherwise the `@BindView` fields cannot find their
        // views and stay null.
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("我的销假");

        // Read here because `getLeaveCache`, started from `initData`, sends this id as `leave_id`.
        ApplyId = getIntent().getStringExtra("ApplyId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Falls back to an empty string when no user id is stored; the value is sent with both the
        // approver lookup and the submit.
        uid = SharePrefUtil.getString(ReportBackLeaveActivity.this, "user_id", "");
        // The date and time pickers and the photo grid are built synchronously here, before any
        // listener can fire. The approver picker is built later, only when its request succeeds.
        initTime();
        initOptions();
        init();

        btnLeft.setOnClickListener(this);
        startTimeHourLayout.setOnClickListener(this);
        startTimeYearLayout.setOnClickListener(this);
        endTimeHourLayout.setOnClickListener(this);
        endTimeYearLayout.setOnClickListener(this);
        approvalNameLayout.setOnClickListener(this);
        submit.setOnClickListener(this);

        // Both requests run asynchronously, and their callbacks fill the date and time fields and
        // create `pvOptions`. Until those callbacks run, the fields are empty and the approver row
        // shows a toast.
        getLeaveCache();
        getShenpirenCache();
    }

    /**
     * Loads the leave being reported on and splits its start and end values at the first space
     * into a date part and a time part. For a value shaped like "yyyy-MM-dd HH:mm", the text
     * before the space goes to the date field and label, and the rest goes to the time field and
     * label. This pre-fills all four submit values.
     */
    private void getLeaveCache() {
        OkHttpUtils
                .post()
                .url("https://erp.example/LeaveApp.asmx/GetLeaveView")
                .addParams("leave_id", ApplyId)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取请假详情失败");
                    }

                    @Override
                    public void onResponse(String res) {
                        LogUtils.d("获取请假详情="+res);
                        try {
                            JSONObject jO = new JSONObject(res);
                            // Only the code "200" counts as success; any other code shows the
                            // server's `msg` as a toast and leaves the fields as they were.
                            if ("200".equals(jO.getString("code"))) {
                                LeaveDetail leaveDetail = QLParser.parse(res, LeaveDetail.class);
                                LeaveDetail.resultlist leave_detail = leaveDetail.result;
                                String leave_time_start = leave_detail.leave_time_start;
                                String leave_time_end = leave_detail.leave_time_end;
                                LogUtils.d("销假时间截取"+leave_time_start+","+leave_time_end);
                                // When the value has no space, `indexOf` returns -1 and
                                // `substring(0, -1)` throws. The catch below absorbs this, so the
                                // fields keep their earlier values.
                                startdate = leave_time_start.substring(0,leave_time_start.indexOf(" "));
                                startTimeYear.setText(startdate);
                                // Everything after the first space becomes the time part, so a
                                // value such as "yyyy-MM-dd HH:mm:ss" keeps its seconds here.
                                starttime = leave_time_start.substring(leave_time_start.indexOf(" ")+1,leave_time_start.length());
                                startTimeHour.setText(starttime);
                                enddate = leave_time_end.substring(0,leave_time_end.indexOf(" "));
                                endTimeYear.setText(enddate);
                                endtime = leave_time_end.substring(leave_time_end.indexOf(" ")+1,leave_time_end.length());
                                endTimeHour.setText(endtime);

                            } else {
                                showToast(jO.getString("msg"));
                            }
                        } catch (Exception e) {
                            // Parse errors and missing JSON keys only print a stack trace; no
                            // message is shown to the user.
                            e.printStackTrace();
                        }
                    }

                });
    }

    @Override
    protected void processClick(View view) {
        // Dispatches the rows, back button and submit button registered with this activity as
        // their click listener in `initData`.
        switch (view.getId()){
            case R.id.btn_left:
                finish();
                break;
            case R.id.approvalNameLayout:
                // the approver picker only exists once the approver list has been loaded
                if (kaiguan && pvOptions != null){
                    // The listener is installed on each click. `options1` indexes both
                    // `optionsItems` and `shenpirenlist`, which were filled in the same loop
                    // order, so the shown name and the stored `ad_id` belong to the same approver.
                    pvOptions.show();
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            //返回的分别是选中位置
                            approvalName.setText(optionsItems.get(options1).toString());
                            leaveShenpiren = shenpirenlist.get(options1).ad_id.toString();
                            LogUtils.d("销假审批人==" + leaveShenpiren + "," + shenpirenlist.get(options1).Name.toString());
                        }
                    });
                }else{
                    showToast("没有获取到审批人");
                }
                break;
            case R.id.startTimeYearLayout:
                // One date picker serves both the start and end rows. Each click replaces its
                // listener, so a chosen date goes to whichever row was tapped last.
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // `getTime` produces yyyy-MM-dd, the same pattern the submit check parses
                        // from this label, so a picked date always parses.
                        startTimeYear.setText(getTime(date));
                        LogUtils.d("时间" + getTime(date));
                        startdate = getTime(date);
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
                    }
                });
                break;
            case R.id.startTimeHourLayout:
                // One hour/minute picker serves both time rows in the same way; each click
                // installs a listener that writes to the row that opened it.
                timeOptions.show();
                timeOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3) {
                        // Joins the hour label and the minute label of that hour with a colon. For
                        // example, option1 = 9 and option2 = 3 give "09" + ":" + "30" = "09:30".
                        String str = optionsTimesItems_01.get(option1).toString()+":"+optionsTimesItems_02.get(option1).get(option2);
                        startTimeHour.setText(str);
                        LogUtils.d("时间" + str);
                        starttime = str;
                    }
                });
                break;
            case R.id.endTimeHourLayout:
                timeOptions.show();
                timeOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int option3) {
                        String str = optionsTimesItems_01.get(option1).toString()+":"+optionsTimesItems_02.get(option1).get(option2);
                        endTimeHour.setText(str);
                        LogUtils.d("时间" + str);
                        endtime = str;
                    }
                });
                break;
            case R.id.submit:
                // The checks run in this order and stop at the first empty value with a toast, so
                // only one message appears per tap.
                if ("".equals(startdate)){
                    showToast("开始日期不能为空");
                    return;
                }
                if ("".equals(starttime)){
                    showToast("开始时间不能为空");
                    return;
                }
                if ("".equals(enddate)){
                    showToast("结束日期不能为空");
                    return;
                }
                if ("".equals(endtime)){
                    showToast("结束时间不能为空");
                    return;
                }
                // The reason is trimmed, so text made only of spaces counts as empty; the trimmed
                // text is also what `commit` sends.
                if ("".equals(applyReason.getText().toString().trim())){
                    showToast("销假事由不能为空");
                    return;
                }
                if ("".equals(leaveShenpiren)){
                    showToast("审批人不能为空");
                    return;
                }

                // Checks the order of start and end. If the end date is before the start date, the
                // request is rejected. If the dates are equal, the end time must be strictly
                // later; for example, 09:00 to 09:00 gives result2 = 0 and is rejected, while
                // 09:00 to 09:10 passes. A later end date skips the time comparison.
                try{

                    // Parses the visible labels rather than `startdate`/`enddate`; both are set
                    // together everywhere in this class, so they hold the same text.
                    format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1 = format.parse(startTimeYear.getText().toString());
                    Date date2 = format.parse(endTimeYear.getText().toString());
                    long result = date2.getTime() - date1.getTime();
                    LogUtils.d("时间判断"+result);
                    if (result < 0){
                        showToast("时间选择错误，请重新选择！");
                        return;
                    }else if (result == 0){
                        format = new SimpleDateFormat("HH:mm");
                        Date date3 = format.parse(starttime);
                        Date date4 = format.parse(endtime);
                        long result2 = date4.getTime() - date3.getTime();
                        LogUtils.d("时间判断2"+result2);
                        if (result2 > 0 ){
                        }else{
                            showToast("时间选择错误，请重新选择！");
                            return;
                        }
                    }
                }catch (ParseException e){
                    e.printStackTrace();
                }

                // Cleared before each upload, because each upload callback appends to it before
                // calling `commit`.
                PicPath = "";
                // Photos are compressed to files and their names are taken from their paths. The
                // number of files then selects a request that carries one, two or three parts
                // named `img_pic0` to `img_pic2`.
                if (Bimp.selectBitmap.size() > 0) {
                    files.clear();
                    filenames.clear();
                    // When external storage is not mounted, no files are produced, so `files`
                    // stays empty and the branch below submits without images.
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        for (int i = 0; i < Bimp.selectBitmap.size(); i++) {
                            path = Bimp.selectBitmap.get(i).getImagePath();
                            // Keeps the text after the last "/"; for example, ".../DCIM/a.jpg"
                            // gives "a.jpg". The same name is passed to `compressBmpToFile` and
                            // used as the upload part's file name.
                            String filename = path
                                    .substring(path.lastIndexOf("/") + 1);
                            Bitmap bm1 = Bimp.selectBitmap.get(i).getBitmap();
                            File file2 = BitmapCache.compressBmpToFile(bm1,
                                    filename);
                            files.add(file2);
                            filenames.add(filename);
                        }
                    }
                    // No file was produced, so the report is posted at once with an empty
                    // `bj_img`.
                    if (files.size() <= 0) {
                        commit();
                        return;
                    } else if (files.size() == 1) {
                        // Single-photo upload. On code "200" it reads `result.img_name`, stores it
                        // in `PicPath` and only then calls `commit`, so the report is posted only
                        // after a successful upload. On a network error, a non-200 code or a
                        // malformed reply, a toast is shown and nothing is submitted.
                        OkHttpUtils
                                .post()
                                .url("https://erp.example/LeaveApp.asmx/uploadImg")
                                .addFile("img_pic0", filenames.get(0), files.get(0))
                                .build()
                                .execute(new StringCallback() {

                                    @Override
                                    public void onError(Call call, Exception e) {
                                        LogUtils.d("上传图片失败");
                                        showToast("上传失败");
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        LogUtils.d("上传图片" + response);
                                        try {
                                            JSONObject jO = new JSONObject(response);
                                            if ("200".equals(jO.getString("code"))) {
                                                jO = new JSONObject(jO.getString("result"));
                                                String image = jO.getString("img_name");
                                                PicPath = PicPath + image;
                                                LogUtils.d("图片地址"+PicPath);
                                                commit();
                                            } else {
                                                showToast(jO.getString("msg"));
                                            }

                                        } catch (Exception e) {
                                            showToast("上传失败");
                                        }
                                    }

                                });
                    } else if(files.size()==2){
                        // Two photos go in one multipart request; the reply carries one
                        // `img_name`, which is appended to `PicPath` before `commit`.
                        OkHttpUtils
                                .post()
                                .url("https://erp.example/LeaveApp.asmx/uploadImg")
                                .addFile("img_pic0", filenames.get(0),
                                        files.get(0))
                                .addFile("img_pic1", filenames.get(1),
                                        files.get(1))
                                .build()
                                .execute(new StringCallback() {

                                    @Override
                                    public void onError(Call call, Exception e) {
                                        LogUtils.d("上传图片失败");
                                        showToast("上传失败");
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        LogUtils.d("上传图片" + response);
                                        try {
                                            JSONObject jO = new JSONObject(
                                                    response);
                                            if ("200".equals(jO.getString("code"))) {
                                                jO = new JSONObject(
                                                        jO.getString("result"));
                                                String image = jO
                                                        .getString("img_name");
                                                PicPath = PicPath + image;
                                                LogUtils.d("图片地址" + PicPath);
                                                commit();
                                            } else {
                                                showToast(jO.getString("msg"));
                                            }


                                        } catch (Exception e) {
                                            showToast("上传失败");
                                        }
                                    }

                                });
                    }else if (files.size()==3){
                        // Three photos, the largest count the grid offers, since it removes the
                        // add cell once three are selected. The reply is handled like the other
                        // branches.
                        OkHttpUtils
                                .post()
                                .url("https://erp.example/LeaveApp.asmx/uploadImg")
                                .addFile("img_pic0", filenames.get(0),
                                        files.get(0))
                                .addFile("img_pic1", filenames.get(1),
                                        files.get(1))
                                .addFile("img_pic2", filenames.get(2),
                                        files.get(2))
                                .build()
                                .execute(new StringCallback() {

                                    @Override
                                    public void onError(Call call, Exception e) {
                                        LogUtils.d("上传图片失败");
                                        showToast("上传失败");
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        LogUtils.d("上传图片" + response);
                                        try {
                                            JSONObject jO = new JSONObject(
                                                    response);
                                            if ("200".equals(jO.getString("code"))) {
                                                jO = new JSONObject(
                                                        jO.getString("result"));
                                                String image = jO
                                                        .getString("img_name");
                                                PicPath = PicPath + image;
                                                LogUtils.d("图片地址" + PicPath);
                                                commit();
                                            } else {
                                                showToast(jO.getString("msg"));
                                            }
                                        } catch (Exception e) {
                                            showToast("上传失败");
                                        }
                                    }
                                });
                    }
                }else{
                    // No photo was selected, so the report is posted directly with an empty
                    // `bj_img`.
                    commit();
                }
                break;
        }
    }

    /**
     * Builds the shared date-only picker, opened at the current day. It does not wrap around, and
     * a tap outside it dismisses it.
     */
    public void initTime() {
        pvTime = new TimePickerView(ReportBackLeaveActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择日期");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    /**
     * Builds the shared two-column time picker: 24 hour labels and, for each hour, minutes in
     * ten-minute steps, linked so the second column follows the first.
     */
    public void initOptions() {
        timeOptions = new OptionsPickerView<>(ReportBackLeaveActivity.this);
        optionsTimesItems_01 = new ArrayList<>();
        for (int i = 0 ; i < 24 ; i++){
            String time;
            // Pads to two digits so labels read as clock values; for example, i = 7 gives "07" and
            // i = 12 gives "12".
            if (i < 10){
                time = "0"+i;
            }else {
                time = i+"";
            }
            optionsTimesItems_01.add(time);
        }
        // A linked picker needs its own second-level list for each first-level item, so the same
        // six minute labels are added once per hour, 24 lists in all.
        for (int i =0 ; i < 24 ; i++){
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("00");
            arrayList.add("10");
            arrayList.add("20");
            arrayList.add("30");
            arrayList.add("40");
            arrayList.add("50");
            optionsTimesItems_02.add(arrayList);
        }
        // hours and minutes, linked
        timeOptions.setPicker(optionsTimesItems_01, optionsTimesItems_02, true);
        timeOptions.setTitle("请选择时间");
        timeOptions.setLabels("时", "分");
        timeOptions.setCyclic(true);
        timeOptions.setCancelable(true);
        // Starts the wheels at index 1 of each column, which is "01" and "10".
        timeOptions.setSelectOptions(1, 1);
    }

    /**
     * Formats only the calendar date as yyyy-MM-dd and drops the time of day; a new formatter is
     * created on each call.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Requests the approvers for this user with `leave_category` "0". A non-empty reply builds
     * `pvOptions`. An empty reply sets `kaiguan` to false. On a network error, a non-200 code or a
     * parse failure, `pvOptions` stays null. In both failure cases the approver row shows a toast
     * instead of a picker.
     */
    private void getShenpirenCache() {
        OkHttpUtils
                .post()
                .url("https://erp.example/LeaveApp.asmx/LeaveApprovers")
                .addParams("user_id", uid)
                .addParams("leave_category", "0")
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取销假审批人失败");

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取销假审批人" + response);
                        try {
                            JSONObject jO = new JSONObject(response);
                            if ("200".equals(jO.getString("code"))) {
                                shenpirenlist = new ArrayList<LeaveShenpiren.resultlist>();
                                LeaveShenpiren lists = QLParser.parse(response, LeaveShenpiren.class);
                                // Replaces the empty list created on the previous line with the
                                // parsed result, so `shenpirenlist` refers to the server's list
                                // from here on.
                                shenpirenlist = lists.result;
                                if (shenpirenlist.size() == 0) {
                                    kaiguan = false;
                                } else {
                                    kaiguan = true;
                                    pvOptions = new OptionsPickerView<>(ReportBackLeaveActivity.this);
                                    optionsItems = new ArrayList<>();
                                    // Names are copied in list order, which keeps picker positions
                                    // aligned with `shenpirenlist` indices for the selection
                                    // handler.
                                    for (int i = 0; i < shenpirenlist.size(); i++) {
                                        optionsItems.add(shenpirenlist.get(i).Name);
                                    }
                                    pvOptions.setPicker(optionsItems);
                                    pvOptions.setTitle("请选择审批人");
                                    pvOptions.setCyclic(false);
                                    pvOptions.setCancelable(true);
                                    // Pre-selects the first approver in the wheel; nothing is
                                    // stored until the user confirms a choice.
                                    pvOptions.setSelectOptions(0);
                                }

                            } else {
                                showToast(jO.getString("msg"));
                            }
                        } catch (Exception e) {

                        }
                    }

                });
    }

    /**
     * Posts the report and drives one dialog through its states. A progress dialog appears first.
     * On code "200" it is replaced by a success dialog whose confirm button closes the screen. On
     * code "201" it turns into an error showing the server's message. Any other code, a parse
     * failure or a network error turns it into a generic error.
     */
    private void commit() {
        LogUtils.d("销假申请提交," + startdate + "," +  starttime + "," + enddate + ","
                + endtime + "," + applyReason.getText() + "," + uid
                + "," + PicPath + "," + leaveShenpiren);
        // A new dialog is created on each call and stored in `pDialog`, so the callbacks below act
        // on the dialog for this submit.
        pDialog = new SweetAlertDialog(ReportBackLeaveActivity.this, SweetAlertDialog.PROGRESS_TYPE).setTitleText("申请提交中...");
        pDialog.show();
        // Not cancelable, so the back key cannot dismiss it while the request is running; only a
        // response or error changes its state.
        pDialog.setCancelable(false);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#4E78CA"));
        OkHttpUtils
                .post()
                .url("https://erp.example/LeaveApp.asmx/AddLeave")
                .addParams("my_apply_type", "0")
                .addParams("my_apply_date_start", startdate)
                .addParams("my_apply_time_start", starttime)
                .addParams("my_apply_date_end", enddate)
                .addParams("my_apply_time_end", endtime)
                .addParams("my_apply_reson", applyReason.getText().toString().trim())
                .addParams("bj_img", PicPath)
                .addParams("user_id", uid)
                .addParams("AuditEmpID", leaveShenpiren)
                .addParams("leave_id", "")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("销假申请失败");
                        // The same progress dialog is turned into an error dialog in place, so the
                        // user sees the outcome where the spinner was.
                        pDialog.setTitleText("服务器繁忙，请稍后再试！").setConfirmText("确定").changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("销假申请" + response);
                        String code = "";
                        try {
                            JSONObject jO = new JSONObject(response);
                            code = jO.getString("code");
                            if ("200".equals(code)) {
                                // The progress dialog is dismissed before the success dialog is
                                // shown, so the two are never on screen together.
                                pDialog.dismiss();
                                SweetAlertDialog sAD = new SweetAlertDialog(ReportBackLeaveActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                                sAD.setTitleText(jO.getString("msg"))
                                        .setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.cancel();
                                                // The screen closes only after the user confirms the
                                                // success message; other outcomes leave the form
                                                // open for another attempt.
                                                ReportBackLeaveActivity.this.finish();
                                            }
                                        })
                                        .show();
                            } else if ("201".equals(code)) {
                                pDialog.setTitleText(jO.getString("msg")).setConfirmText("确定").changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            } else {
                                pDialog.setTitleText("服务器繁忙，请稍后再试！").setConfirmText("确定").changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            }


                        } catch (Exception e) {
                            pDialog.setTitleText("服务器繁忙，请稍后再试！").setConfirmText("确定").changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            LogUtils.e("e", e.toString());
                        }
                    }

                });
    }

    /**
     * Resets the shared photo selection, creates the upload lists, builds the bottom popup with
     * camera, gallery and cancel actions, and wires up the photo grid. Clearing
     * `Bimp.selectBitmap` and `Bimp.max` here keeps photos picked on an earlier screen out of this
     * report.
     */
    private void init() {

        Bimp.selectBitmap.clear();
        Bimp.max=0;
        files = new ArrayList<File>();
        filenames = new ArrayList<String>();
        // The popup is built once and reused; its content is the inflated `item_popupwindows`
        // layout, and `ll_popup` is the panel that is animated.
        pop = new PopupWindow(this);

        // 获取弹出框布局的视图
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows,
                null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(LayoutParams.MATCH_PARENT);
        pop.setHeight(LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Focusable and outside-touchable, so the popup takes key input and a touch outside it
        // closes it.
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        // 绑定布局中的控件

        RelativeLayout parent = (RelativeLayout) view
                .findViewById(R.id.picpopwindow);

        TextView bt1 = (TextView) view
                .findViewById(R.id.item_popupwindows_camera);
        TextView bt2 = (TextView) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);

        // Tapping the popup's root area dismisses it and stops the slide-in animation of the inner
        // panel.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 销毁弹出框
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the camera first and then closes the popup; the photo arrives later
                // through `onActivityResult`.
                photo();
                // 销毁弹出框
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery picker is a separate screen. When the user returns, `onResume`
                // redraws the grid from `Bimp.selectBitmap`.
                Intent intent = new Intent(ReportBackLeaveActivity.this,
                        ImageGridActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_translate_in,
                        R.anim.activity_translate_out);
                // 销毁弹出框
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 销毁弹出框
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        topicgv.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // `update()` starts the background refresh loop, which posts redraw messages through the
        // adapter's handler.
        adapter = new GridAdapter(this);
        adapter.update();
        topicgv.setAdapter(adapter);
        topicgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The cell at index equal to the number of photos is the add cell and opens the
                // popup at the bottom of the screen. Any other cell opens `PhotoActivity` with its
                // index in the "ID" extra.
                if (position == Bimp.selectBitmap.size()) {
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(ReportBackLeaveActivity.this,R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                } else {
                    Intent intent = new Intent(ReportBackLeaveActivity.this,
                            PhotoActivity.class);
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 笔记 对图片进行压缩，否则加载多张图片时，就会造成OOM
     */
    public Bitmap getZoomBitmap(String uri) {

        // 如果文件不存在，返回 null
        if (!new File(uri).exists()) {
            // A missing path yields null, so the grid cell shows no image instead of throwing.
            return null;
        }


        // 下面的代码针对本地图片进行压缩，避免内存溢出，特别容易OOM
        int inSampleSize = 1;

        BitmapFactory.Options options = new BitmapFactory.Options();

        // With `inJustDecodeBounds` set, `decodeFile` only fills `outWidth`/`outHeight` and
        // allocates no pixels, so the height can be read cheaply.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(uri, options);
        // Cleared before the second decode, otherwise that call would also return no bitmap.
        options.inJustDecodeBounds = false;

        int bitmapheight = options.outHeight;
        int imgheight = 500;

        // Reduces by the ratio of the image height to 500 px, truncated. For example, a height of
        // 1600 gives 3.2, truncated to 3; a height of 400 gives 0.
        inSampleSize = (int) (bitmapheight / (float) imgheight);

        // Ratios below 1, such as the 0 from a short image, are raised to 1, meaning no reduction.
        if (inSampleSize <= 1) {
            inSampleSize = 1;
        }

        // 对图片进行压缩
        options.inSampleSize = inSampleSize;
        Bitmap zoomBitmap = BitmapFactory.decodeFile(uri, options);
        // Returns null when the file exists but cannot be decoded as an image.
        if (zoomBitmap == null) {
            return null;
        }

        LogUtils.d( "压缩后的宽度:" + zoomBitmap.getWidth() + "压缩后的高度:"
                + zoomBitmap.getHeight() + "压缩了" + inSampleSize + "倍");

        return zoomBitmap;
    }


    /**
     * Returns an empty string for null input and null for any other input; the loop reads
     * characters without storing them, so it does not affect the result.
     */
    public String getString(String s) {
        String path = null;
        if (s == null)
            return "";
        for (int i = s.length() - 1; i > 0; i--) {
            s.charAt(i);
        }
        return path;
    }


    /**
     * Feeds the photo grid: one cell per selected photo plus a trailing add cell, with at most
     * three cells in total.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private boolean shape;
        /**
         * Defaults to -1, meaning no cell is selected; it is only stored and returned through the
         * setter and getter.
         */
        private int selectedPosition = -1;

        public boolean isShape() {
            return shape;
        }

        /**
         * Created on the thread that builds the adapter (the main thread, in `init`), so messages
         * from the `loading` thread are handled on the UI thread, where redrawing the grid is
         * allowed.
         */
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            loading();
        }

        @Override
        public int getCount() {
            // Three photos give exactly three cells and no add cell; otherwise one extra cell is
            // added. For example, 0 photos give 1 cell (the add cell) and 2 photos give 3 cells.
            if (Bimp.selectBitmap.size() == 3) {
                return 3;
            }
            return (Bimp.selectBitmap.size() + 1);
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new cell is inflated only when there is no view to reuse, and
            // its `ViewHolder` is kept in the tag to avoid repeated `findViewById` calls.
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
            // The cell just after the last photo shows the camera icon and acts as the add cell.
            if (position == Bimp.selectBitmap.size()) {
                holder.image.setImageDrawable(ContextCompat.getDrawable(ReportBackLeaveActivity.this,
                        R.mipmap.camera));
                if (position == 3) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                // Each bind decodes the file again, downsampled through `getZoomBitmap` to limit
                // memory use; a null result leaves the cell empty.
                holder.image.setImageBitmap(getZoomBitmap(Bimp.selectBitmap.get(position)
                        .getImagePath()));
            }

            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }

        /**
         * A background thread raises the shared `Bimp.max` one step at a time until it equals the
         * number of selected photos. It sends a redraw message for each step and one more at the
         * end. For example, max 0 and 2 photos give steps to 1 and 2 and then the final message:
         * three redraws.
         */
        public void loading() {
            new Thread(new Runnable() {
                @Override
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
     * Takes a photo with the system camera. It checks that external storage is mounted, makes sure
     * the photo folder exists, names the file after the current time in milliseconds with a .jpg
     * suffix, and passes a URI for that file as the output. Request code 1 is what
     * `onActivityResult` matches.
     */
    public void photo() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            FileUtil.makeRootDirectory(FilesUtils.SDPATH);
            try {
                // 调用相机显示并储存进file对应路径，待会继续调用
                file = new File(FilesUtils.SDPATH, System.currentTimeMillis()
                        + ".jpg");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("创建照片：", e.toString());
                showToast("照片创建失败!");
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FilesUtils.getUriForFile(ReportBackLeaveActivity.this, file));
            startActivityForResult(intent, 1);
        } else {
            // Without mounted storage, no file is created and the camera is not started.
            showToast("sdcard无效或没有插入!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an accepted capture for request code 1 counts. The file must also exist, since the
        // camera writes to the path chosen in `photo()`.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 拍照完毕生成的图片文件
            if (file != null && file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                ImageItem takePhoto = new ImageItem();
                takePhoto.setImagePath(file.getPath());
                LogUtils.v("file.getPath():" + file.getPath());
                // Adds an item that holds only the file path to the shared selection; the grid
                // shows it after `onResume` refreshes the adapter.
                Bimp.selectBitmap.add(takePhoto);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the grid each time the screen returns to the foreground, so photos added by the
        // camera, the gallery screen or the preview screen appear; `onActivityResult` runs before
        // `onResume`, so a new capture is already in the list.
        adapter.notifyDataSetChanged();
    }


}
