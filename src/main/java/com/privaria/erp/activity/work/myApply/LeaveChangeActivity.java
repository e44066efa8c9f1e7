/*
 * Shows a form pre-filled from an existing leave record, whose id arrives in the "ApplyId" intent
 * extra. The user can change its type, dates, times, reason and approval entry and attach up to
 * three photos, and the form is then posted back with that id as leave_id. Loading is chained: the
 * type request starts the record request, and the record's category starts the approval-list
 * request, which is what finally makes the approval row clickable. Submitting validates the fields
 * and checks that the end is not before the start. Any selected photos then go up in one multipart
 * request, and commit runs only after that upload succeeds. The photo selection is the static
 * Bimp.selectBitmap list, which the camera result appends to and the photo grid adapter reads.
 */
package com.privaria.erp.activity.work.myApply;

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
import com.privaria.erp.bean.work.myapply.LeaveDetail;
import com.privaria.erp.utils.AppManager;
import com.privaria.erp.utils.FileUtil;
import com.privaria.erp.utils.ProgressActivity;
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
 * 销假界面
 */
public class LeaveChangeActivity extends BaseActivity {

    /**
     * Bottom popup with camera, gallery and cancel actions, built once in init and shown when the
     * grid's add slot is tapped; ll_popup is its inner panel, which gets the slide-in animation.
     */
    private PopupWindow pop = null;
    private LinearLayout ll_popup;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.applyTypeLayout)
    LinearLayout applyTypeLayout;
    @BindView(R.id.applyType)
    TextView applyType;
    @BindView(R.id.startTimeYearLayout)
    LinearLayout startTimeYearLayout;
    @BindView(R.id.startTimeYear)
    TextView startTimeYear;
    @BindView(R.id.startTimeHourLayout)
    LinearLayout startTimeHourLayout;
    @BindView(R.id.startTimeHour)
    TextView startTimeHour;
    @BindView(R.id.endTimeYearLayout)
    LinearLayout endTimeYearLayout;
    @BindView(R.id.endTimeYear)
    TextView endTimeYear;
    @BindView(R.id.endTimeHourLayout)
    LinearLayout endTimeHourLayout;
    @BindView(R.id.endTimeHour)
    TextView endTimeHour;
    @BindView(R.id.approvalNameLayout)
    LinearLayout approvalNameLayout;
    @BindView(R.id.approvalName)
    TextView approvalName;
    @BindView(R.id.applyReason)
    EditText applyReason;
    @BindView(R.id.topicadd_gridview)
    GridViewUnextend topicgv;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Id of the leave record being edited; read once in initView, used to load the record in
     * getDataCache and sent again as leave_id by commit.
     */
    private String ApplyId;
    private GridAdapter adapter; //适配器
    private View parentView;
    /**
     * Compressed copies of the selected photos and their file names, kept index-aligned so part n
     * of the upload pairs file n with name n; both are cleared and rebuilt on every submit.
     */
    private List<File> files;
    private List<String> filenames;
    /**
     * Image path of the photo currently being compressed in the submit loop.
     */
    protected String path;
    /**
     * Target file of the capture started by photo(); onActivityResult checks that it exists before
     * adding it to the selection.
     */
    private File file;
    /**
     * Current user's id from shared preferences, or empty if none is stored; sent both when
     * fetching the approval list and in commit.
     */
    private String uid;
    private SimpleDateFormat format;
    private ProgressActivity progressActivity;
    /**
     * Kept parallel to optionsItems1: the type picker returns an index, and the same index picks
     * the entry here for its display name and its id.
     */
    private ArrayList<LeaveTpye.resultlist> typelist;
    /**
     * Kept parallel to optionsItems, so an index from the approval picker maps straight to the
     * entry holding both Name and ad_id.
     */
    private ArrayList<LeaveShenpiren.resultlist> shenpirenlist;
    /**
     * Minute columns for the time picker, one list per hour entry; created with the field, so it
     * exists before initOptions fills it.
     */
    private ArrayList<ArrayList<String>> optionsTimesItems_02 = new ArrayList<>();
    /**
     * Category id sent as my_apply_type; first set from the loaded record in getDataCache and
     * replaced whenever the user picks a type.
     */
    private String leaveType = "";
    /**
     * ad_id of the chosen approval entry, sent as AuditEmpID; stays empty until the user picks one
     * in this session.
     */
    private String leaveShenpiren = "";
    /**
     * Image names returned by the upload request, concatenated; reset to empty before each upload
     * and sent as bj_img.
     */
    private String PicPath = "";
    /**
     * Date and time parts split from the loaded record; only written by getDataCache and read by
     * commit's log line, while the request itself reads the current view text.
     */
    private String starttime ="";
    private String startdate = "";
    private String enddate = "";
    private String endtime = "";

    @Override
    protected void initView() {
        // The inflated root is kept in parentView because the photo popup needs a view of this
        // window to anchor showAtLocation.
        parentView = getLayoutInflater().inflate(R.layout.activity_leave, null);
        setContentView(parentView);
        ButterKnife.bind(this);   // 绑定ButterKnife
        // Every later request about this record, the detail load and the final post, depends on
        // this id.
        ApplyId =getIntent().getStringExtra("ApplyId");
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        // The progress layout wraps the content so the loading and error pages from initOptions
        // can replace it.
        barTitle.setText("我的请假");
        //初始化ProgressActivity
        progressActivity = (ProgressActivity) findViewById(R.id.progress);

    }

    @Override
    protected void initData() {
        // Read before initOptions starts the request chain, which ends in getShenpirenCache
        // sending uid.
        uid = SharePrefUtil.getString(LeaveChangeActivity.this, "user_id", "");
        initTime();
        initOptions();
        // init clears any photo selection left in the static list and builds the popup and the
        // photo grid.
        init();
        //绑定监听器
        btnLeft.setOnClickListener(LeaveChangeActivity.this);
        applyTypeLayout.setOnClickListener(LeaveChangeActivity.this);
        startTimeHourLayout.setOnClickListener(LeaveChangeActivity.this);
        startTimeYearLayout.setOnClickListener(LeaveChangeActivity.this);
        endTimeHourLayout.setOnClickListener(LeaveChangeActivity.this);
        endTimeYearLayout.setOnClickListener(LeaveChangeActivity.this);
        approvalNameLayout.setOnClickListener(LeaveChangeActivity.this);
        submit.setOnClickListener(LeaveChangeActivity.this);
        // Stays disabled until getShenpirenCache has built pvOptions2, so the approval picker
        // cannot be opened while that field is still null.
        approvalNameLayout.setClickable(false);
    }

    /**
     * 时间选择器
     */
    private TimePickerView pvTime;

    /**
     * Builds one date-only picker, starting at today, that the start and end date rows share;
     * processClick swaps its listener on each open, so the chosen date lands in whichever row
     * opened it.
     */
    public void initTime() {
        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setTitle("请选择日期");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
    }

    /**
     * 三个选项器
     */
    private OptionsPickerView pvOptions, pvOptions2;

    /**
     * Hour-and-minute picker, likewise shared by the start and end time rows through a listener
     * replaced on each open.
     */
    private OptionsPickerView timeOptions;
    private ArrayList<String> optionsItems;//审批人名字
    private ArrayList<String> optionsItems1; //请假类型名字
    private ArrayList<String> optionsTimesItems_01;
    /**
     * Shows the loading page and starts the type request, then builds the time picker; the type
     * request's error page offers a retry that calls this method again.
     */
    public void initOptions() {
        progressActivity.showLoading();
        getQingjiatypeCache();
        // 请假时间小时,分钟
        timeOptions = new OptionsPickerView(this);
        optionsTimesItems_01 = new ArrayList<>();
        // Hours 9 through 18, zero-padded to two digits: i = 9 gives "09", i = 10 gives "10", i =
        // 18 gives "18", ten entries in all.
        for (int i = 9; i < 19; i++) {
            String timesitem;
            if (i < 10) {
                timesitem = "0" + i;
            } else {
                timesitem = "" + i;
            }
            optionsTimesItems_01.add(timesitem);
        }
        // Builds 24 identical lists of ten-minute steps from 00 to 50; the listeners read the list
        // at the same index as the chosen hour, so only the first ten lists are reached.
        for (int i = 0; i < 24; i++) {//遍历第一级
            ArrayList<String> options2_items_01 = new ArrayList<>();
            options2_items_01.add("00");
            options2_items_01.add("10");
            options2_items_01.add("20");
            options2_items_01.add("30");
            options2_items_01.add("40");
            options2_items_01.add("50");
            optionsTimesItems_02.add(options2_items_01);
        }
        timeOptions.setPicker(optionsTimesItems_01, optionsTimesItems_02, true);
        timeOptions.setTitle("请选择时间");
        timeOptions.setLabels("时", "分");
        timeOptions.setCyclic(true);
        timeOptions.setCancelable(true);
        // Preselects index 0 in both columns, which reads as 09:00.
        timeOptions.setSelectOptions(0, 0);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.applyTypeLayout:
                //请假类型选择器
                approvalNameLayout.setClickable(false);
                // pvOptions is built only when the type request returns code 200, so it is null
                // after a network error, another code or a parse failure.
                if (pvOptions == null) {
                    showToast("获取请假类型失败");
                    break;
                }
                pvOptions.show();
                // The listener is set after show and replaced on each open; choosing a type
                // updates the text and the category id and reloads the approval list for that
                // category.
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        applyType.setText(typelist.get(options1).AttendanceName.toString());
                        leaveType = typelist.get(options1).AttendanceID.toString();
                        LogUtils.d("请假类型==" + leaveType);
                        getShenpirenCache(leaveType);
                    }
                });
                break;
            case R.id.startTimeYearLayout:
                //时间选择器
                pvTime.show();
                // Writes the date as yyyy-MM-dd, the same pattern the submit check parses back.
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        //选中事件回调
                        startTimeYear.setText(getTime(date));
                        LogUtils.d("时间" + getTime(date));
                    }
                });
                break;
            case R.id.startTimeHourLayout:
                //时间选择器
                timeOptions.show();
                timeOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        // Hour comes from the first column and minutes from the list at the same
                        // index, e.g. options1 = 0 and options2 = 3 give "09" + ":" + "30" =
                        // "09:30".
                        String tx = optionsTimesItems_01.get(options1).toString() + ":" + optionsTimesItems_02.get(options1).get(options2);
                        startTimeHour.setText(tx);
                        LogUtils.d("时间" + tx);
                    }
                });
                break;
            case R.id.endTimeYearLayout:
                //时间选择器
                pvTime.show();
                // Same shared date picker as the start row, with its listener pointed at the end
                // date instead.
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        //选中事件回调
                        endTimeYear.setText(getTime(date));
                        LogUtils.d("时间" + getTime(date));
                    }
                });

                break;
            case R.id.endTimeHourLayout:
                //时间选择器
                timeOptions.show();
                timeOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3) {
                        // Same formatting as the start time, written to the end time row instead.
                        String tx = optionsTimesItems_01.get(options1).toString() + ":" + optionsTimesItems_02.get(options1).get(options2);
                        endTimeHour.setText(tx);
                        LogUtils.d("时间" + tx);
                    }
                });
                break;
            case R.id.approvalNameLayout:
                //选项选择器
                pvOptions2.show();
                pvOptions2.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        approvalName.setText(shenpirenlist.get(options1).Name.toString());
                        // The displayed Name and the stored ad_id come from the same list entry,
                        // so the text and the id sent later stay in step.
                        leaveShenpiren = shenpirenlist.get(options1).ad_id.toString();
                        LogUtils.d("请假审批人==" + leaveShenpiren + "," + shenpirenlist.get(options1).Name.toString());
                    }
                });
                break;
            case R.id.submit:
                // Each required field is checked in order, and the first empty one stops
                // submission with its own message; values are trimmed, so a reason of only spaces
                // counts as empty.
                if (TextUtils.isEmpty(applyType.getText().toString().trim())) {
                    showToast("请假类型不能为空");
                    return;
                }
                if (TextUtils.isEmpty(startTimeYear.getText().toString().trim())) {
                    showToast("开始日期不能为空");
                    return;

                }
                if (TextUtils.isEmpty(startTimeHour.getText().toString().trim())) {
                    showToast("开始时间不能为空");
                    return;

                }
                if (TextUtils.isEmpty(endTimeYear.getText().toString().trim())) {
                    showToast("结束日期不能为空");
                    return;

                }
                if (TextUtils.isEmpty(endTimeHour.getText().toString().trim())) {
                    showToast("结束时间不能为空");
                    return;

                }
                if (TextUtils.isEmpty(applyReason.getText().toString().trim())) {
                    showToast("请假事由不能为空");
                    return;

                }
                // No approval text is filled from the loaded record, so an approval entry must be
                // chosen in this session to get past this check.
                if (TextUtils.isEmpty(approvalName.getText().toString().trim())) {
                    showToast("审批人不能为空");
                    return;

                }
                //比较时间
                try {
                    // Dates are compared first, at whole-day resolution; when end is on a later
                    // day the difference is positive and the times are not checked at all.
                    format = new SimpleDateFormat("yyyy-MM-dd");
                    Date start_date = format.parse(startTimeYear.getText().toString());
                    Date end_date = format.parse(endTimeYear.getText().toString());

                    long diff_date = end_date.getTime() - start_date.getTime();
                    LogUtils.d("时间判断" + diff_date);
                    if (diff_date < 0) {
                        showToast("时间选择错误，请重新选择！");
                        return;
                    } else if (diff_date == 0) {
                        format = new SimpleDateFormat("HH:mm");
                        Date start_date2 = format.parse(startTimeHour.getText().toString());
                        Date end_date2 = format.parse(endTimeHour.getText().toString());
                        long diff_date2 = end_date2.getTime() - start_date2.getTime();
                        LogUtils.d("时间判断2" + diff_date2);
                        if (diff_date2 <= 0) {
                            showToast("时间选择错误，请重新选择！");
                            return;
                        }

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // With photos selected the upload must finish first, because commit sends the
                // names the server returns; with none, commit runs directly.
                if (Bimp.selectBitmap.size() > 0) {
                    // Resetting the lists and PicPath here keeps a repeated submit from resending
                    // files or names from an earlier attempt.
                    files.clear();
                    filenames.clear();
                    PicPath = "";
                    // Compression only happens when external storage is mounted; otherwise files
                    // stays empty and the else branch below commits without images.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        for (int i = 0; i < Bimp.selectBitmap.size(); i++) {
                            path = Bimp.selectBitmap.get(i).getImagePath();
                            // The file name is everything after the last slash of the source path,
                            // e.g. a/b/c.jpg gives c.jpg, and it is reused as the multipart file
                            // name.
                            String filename = path.substring(path.lastIndexOf("/") + 1);
                            File file = BitmapCache.compressBmpToFile(Bimp.selectBitmap.get(i).getBitmap(), filename);
                            files.add(file);
                            filenames.add(filename);
                        }
                    }
                    // The grid stops offering an add slot at three photos, so one request shape
                    // per count from one to three is built, with parts named img_pic0 onward.
                    if (files.size() > 0) {
                        if (files.size() == 1) {
                            OkHttpUtils.post()
                                    .url("https://leave.example/LeaveApp.asmx/uploadImg")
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
                                                JSONObject json = new JSONObject(response);
                                                String code = json.getString("code");
                                                // Only code "200" leads to commit: the result field
                                                // holds a further JSON string whose img_name is
                                                // appended to PicPath. Any other code shows the
                                                // server's msg, and any parse error shows the
                                                // generic upload failure.
                                                if ("200".equals(code)) {

                                                    String result = json.getString("result");
                                                    JSONObject json2 = new JSONObject(result);
                                                    String img_name = json2.getString("img_name");
                                                    PicPath = PicPath + img_name;
                                                    LogUtils.d("图片地址" + PicPath);
                                                    commit();

                                                } else {
                                                    showToast(json.getString("msg"));
                                                }
                                            } catch (Exception e) {
                                                showToast("上传失败");
                                            }
                                        }
                                    });

                        } else if (files.size() == 2) {
                            // Same request and response handling as the single-photo case, with a
                            // second part named img_pic1.
                            OkHttpUtils.post()
                                    .url("https://leave.example/LeaveApp.asmx/uploadImg")
                                    .addFile("img_pic0", filenames.get(0), files.get(0))
                                    .addFile("img_pic1", filenames.get(1), files.get(1))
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
                                                JSONObject json = new JSONObject(response);
                                                String code = json.getString("code");
                                                if ("200".equals(code)) {

                                                    String result = json.getString("result");
                                                    JSONObject json2 = new JSONObject(result);
                                                    String img_name = json2.getString("img_name");
                                                    PicPath = PicPath + img_name;
                                                    LogUtils.d("图片地址" + PicPath);
                                                    commit();

                                                } else {
                                                    showToast(json.getString("msg"));
                                                }
                                            } catch (Exception e) {
                                                showToast("上传失败");
                                            }
                                        }
                                    });
                        } else if (files.size() == 3) {
                            // Same again with three parts, img_pic0 to img_pic2.
                            OkHttpUtils.post()
                                    .url("https://leave.example/LeaveApp.asmx/uploadImg")
                                    .addFile("img_pic0", filenames.get(0), files.get(0))
                                    .addFile("img_pic1", filenames.get(1), files.get(1))
                                    .addFile("img_pic2", filenames.get(2), files.get(2))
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
                                                JSONObject json = new JSONObject(response);
                                                String code = json.getString("code");
                                                if ("200".equals(code)) {

                                                    String result = json.getString("result");
                                                    JSONObject json2 = new JSONObject(result);
                                                    String img_name = json2.getString("img_name");
                                                    PicPath = PicPath + img_name;
                                                    LogUtils.d("图片地址" + PicPath);
                                                    commit();

                                                } else {
                                                    showToast(json.getString("msg"));
                                                }
                                            } catch (Exception e) {
                                                showToast("上传失败");
                                            }
                                        }
                                    });
                        }
                    } else {
                        // No files were produced because storage was not mounted, so the form is
                        // posted with an empty bj_img.
                        commit();
                    }

                } else {
                    commit();
                }
                break;

        }
    }

    /**
     * Formats a date as yyyy-MM-dd for both date rows; a new formatter is made on each call.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * 选择照片初始化
     */
    private void init() {
        // Clears the static selection and resets the grid's progress counter so photos from an
        // earlier screen do not appear here.
        Bimp.selectBitmap.clear();
        Bimp.max = 0;
        files = new ArrayList<>();
        filenames = new ArrayList<>();
        pop = new PopupWindow(LeaveChangeActivity.this);

        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set along with focusable and outside-touchable, so that taps
        // outside the popup dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.picpopwindow);
        TextView bt1 = (TextView) view
                .findViewById(R.id.item_popupwindows_camera);
        TextView bt2 = (TextView) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);
        // Tapping the popup's outer area dismisses it just like the cancel button.
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts the camera and then dismisses the popup; the captured photo reaches the
                // grid through onActivityResult and the refresh in onResume.
                photo();
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Opens the gallery screen with the slide-in transition; onResume refreshes the
                // grid when this screen returns.
                Intent intent = new Intent(LeaveChangeActivity.this, ImageGridActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        topicgv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(LeaveChangeActivity.this);
        // update starts the background counter that sends the first refresh messages.
        adapter.update();
        topicgv.setAdapter(adapter);
        topicgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell right after the last photo is the add slot and opens the popup; any
                // other cell opens PhotoActivity with that photo's index as "ID".
                if (position == Bimp.selectBitmap.size()) {
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(LeaveChangeActivity.this, R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                } else {
                    Intent intent = new Intent(LeaveChangeActivity.this,
                            PhotoActivity.class);
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the grid each time the screen becomes visible, which is how photos added by
        // the camera or other screens appear.
        adapter.notifyDataSetChanged();
    }

    /**
     * Draws the selected photos plus one trailing add slot, reading Bimp.selectBitmap directly
     * rather than keeping its own copy.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        /**
         * Starts at -1, which matches no grid position, until setSelectedPosition is called.
         */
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
         * One cell per photo plus the add slot, except at three photos where the add slot is
         * dropped: 0 photos give 1 cell, 2 give 3, and 3 give 3.
         */
        public int getCount() {
            if (Bimp.selectBitmap.size() == 3) {
                return 3;
            }
            return (Bimp.selectBitmap.size() + 1);
        }

        public Object getItem(int arg0) {
            return null;
        }

        public long getItemId(int arg0) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Item设置
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell's holder when one is passed in, so the image view is looked
            // up only once per cell.
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new ViewHolder();

                holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The cell at index size is the add slot and shows the camera icon; photo cells are
            // decoded from their path at reduced size on every bind.
            if (position == Bimp.selectBitmap.size()) {
                holder.image.setImageDrawable(ContextCompat.getDrawable(LeaveChangeActivity.this, R.mipmap.camera));
                if (position == 3) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                holder.image.setImageBitmap(getZoomBitmap(Bimp.selectBitmap.get(position).getImagePath()));
            }

            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }

        /**
         * Created with the looper of the thread that builds the adapter, here the UI thread in
         * init, so the notifyDataSetChanged calls from the loading thread run there.
         */
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        /**
         * Background loop that raises Bimp.max one step at a time until it equals the selection
         * size, sending message 1 after each step and once more on reaching it; e.g. from 0 with 2
         * photos it sends three messages.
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
     * Returns null for a missing file or a failed decode; otherwise it decodes with a whole-number
     * subsample so the height lands near 500 px.
     */
    public Bitmap getZoomBitmap(String path) {
        if (!(new File(path).exists())){
            return null;
        }
        float reqHeight = 500;// 界面上ImageView的高度，单位是像素
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass fills only the dimensions into opts, without allocating pixels; the flag
        // is cleared before the real decode.
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, opts);

        opts.inJustDecodeBounds = false;
        // Integer ratio of height to 500, at least 1: a 2000 px image gives 4 and decodes near 500
        // px, a 1200 px image gives 2 (2.4 truncated), and a 400 px image gives 1 and stays full
        // size.
        int heightRatio = (int) (opts.outHeight / reqHeight);
        if (heightRatio <= 1) heightRatio = 1;
        opts.inSampleSize = heightRatio;

        Bitmap bm = BitmapFactory.decodeFile(path, opts);
        if (bm == null) return null;
        LogUtils.d("压缩后的宽度:" + bm.getWidth() + "压缩后的高度:" + bm.getHeight() + "压缩了" + heightRatio + "倍");
        return bm;
    }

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
     * Only with mounted external storage: makes sure the photo directory exists, names the target
     * file after the current time in milliseconds, and asks the system camera to write there under
     * request code 1.
     */
    public void photo() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileUtil.makeRootDirectory(FilesUtils.SDPATH);
            try {
                file = new File(FilesUtils.SDPATH, System.currentTimeMillis() + ".jpg");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("创建照片：", e.toString());
                showToast("照片创建失败!");
                return;
            }
            // 调用系统的照相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes to this URI rather than returning the image in the result intent,
            // which is why onActivityResult reads file instead of data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FilesUtils.getUriForFile(LeaveChangeActivity.this,file));
            startActivityForResult(intent, 1);
        } else {
            showToast("sdcard无效或没有插入!");
        }
    }


    /**
     * Adds the captured file to the selection only for request code 1, a successful result and an
     * existing file, so a cancelled capture adds nothing; the grid is redrawn by onResume, not
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**拍摄图片返回
         */
        if (requestCode == 1 && resultCode == RESULT_OK && file != null) {//拍照
            if (file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                ImageItem takePhoto = new ImageItem();
                takePhoto.setImagePath(file.getPath());
                LogUtils.v("file.getPath():" + file.getPath());
                Bimp.selectBitmap.add(takePhoto);
            }
        }

    }

    /**
     * Fetches the approval list for the given category and user, rebuilds pvOptions2 from each
     * entry's Name, preselects index 0 and only then makes the approval row clickable. On a
     * non-200 code the server's msg is shown and the row stays disabled. It runs after the record
     * loads and after each type choice.
     */
    private void getShenpirenCache(String leave_category) {
        OkHttpUtils.post()
                .url("https://leave.example/LeaveApp.asmx/LeaveApprovers")
                .addParams("user_id", uid)
                .addParams("leave_category", leave_category)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取请假审批人失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取请假审批人" + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.getString("code");
                            if ("200".equals(code)) {
                                shenpirenlist = new ArrayList<>();
                                LeaveShenpiren shenpirenBean = QLParser.parse(response, LeaveShenpiren.class);
                                // The picker names are built from this list in the same order, so
                                // a picker index maps straight back to an entry here.
                                shenpirenlist = shenpirenBean.result;
                                //审批人选择器
                                pvOptions2 = new OptionsPickerView<String>(LeaveChangeActivity.this);
                                optionsItems = new ArrayList<>();
                                for (int i = 0; i < shenpirenlist.size(); i++) {
                                    optionsItems.add(shenpirenlist.get(i).Name);
                                }
                                pvOptions2.setPicker(optionsItems);
                                pvOptions2.setTitle("请选择审批人");
                                pvOptions2.setCyclic(false);
                                pvOptions2.setCancelable(true);
                                pvOptions2.setSelectOptions(0);
                                approvalNameLayout.setClickable(true);

                            } else {
                                showToast(json.getString("msg"));
                            }


                        } catch (Exception e) {
                            showToast("获取请假审批人失败");
                        }
                    }
                });


    }

    /**
     * Fetches all categories; on success it builds pvOptions and starts the record request. A
     * network error shows an error page whose retry button reruns initOptions.
     */
    private void getQingjiatypeCache() {
        OkHttpUtils.post()
                .url("https://leave.example/CommonApp.asmx/GetAllAttendanceCategory")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取请假类型失败");
                        progressActivity.showError(ContextCompat.getDrawable(LeaveChangeActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initOptions();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取请假类型" + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.getString("code");
                            if ("200".equals(code)) {
                                typelist = new ArrayList<>();
                                LeaveTpye list = QLParser.parse(response, LeaveTpye.class);
                                typelist = list.result;
                                //请假类型选择器
                                pvOptions = new OptionsPickerView<String>(LeaveChangeActivity.this);
                                optionsItems1 = new ArrayList<>();
                                for (int i = 0; i < typelist.size(); i++) {
                                    optionsItems1.add(typelist.get(i).AttendanceName);
                                }

                                // The record is requested only after the types arrive, so the
                                // loading page stays up until the type list is in.
                                getDataCache();

                                pvOptions.setPicker(optionsItems1);
                                pvOptions.setTitle("选择请假类型");
                                pvOptions.setCyclic(false);
                                pvOptions.setCancelable(true);
                                pvOptions.setSelectOptions(0);
                            } else {
                                showToast(json.getString("msg"));
                            }
                        } catch (Exception e) {
                            showToast("获取请假类型失败");
                        } finally {
                            // Runs after success, another code and parse errors alike, so the
                            // loading page never stays up once any response has arrived.
                            progressActivity.showContent();
                        }
                    }
                });

    }

    /**
     * Posts the form using the current text of each view, not the fields set by getDataCache, plus
     * the category id, approval id, uploaded names, user id and the record id as leave_id.
     */
    private void commit() {
        /**
         * my_apply_type	请假类型
         my_apply_date_start	开始时间-日期
         my_apply_time_start	开始时间-小时
         my_apply_date_end	结束时间-日期
         my_apply_time_end	结束时间-小时
         my_apply_reson	请假事由
         bj_img	请假图片
         user_id	申请人ID
         AuditEmpID	审核人ID
         */
        LogUtils.d("请假申请提交" + leaveType + "," + startdate + "," + starttime + "," + enddate + "," + endtime + "," + applyReason.getText() + "," + PicPath + "," + uid + "," + leaveShenpiren);
        // Loading indicator from BaseActivity; each outcome below ends in either a success dialog
        // or showLoadingWarning.
        showLoading();
        OkHttpUtils.post()
                .url("https://leave.example/LeaveApp.asmx/AddLeave")
                .addParams("my_apply_type", leaveType)
                .addParams("my_apply_date_start", startTimeYear.getText().toString().trim())
                .addParams("my_apply_time_start", startTimeHour.getText().toString().trim())
                .addParams("my_apply_date_end", endTimeYear.getText().toString().trim())
                .addParams("my_apply_time_end", endTimeHour.getText().toString().trim())
                .addParams("my_apply_reson", applyReason.getText().toString().trim())
                .addParams("bj_img", PicPath)
                .addParams("user_id", uid)
                .addParams("AuditEmpID", leaveShenpiren)
                .addParams("leave_id", ApplyId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showLoadingWarning("服务器繁忙，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("请假申请" + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.getString("code");
                            // Code 200 shows the server's msg in a success dialog that calls
                            // AppManager's finishOtherActivity on confirm; 201 shows the server's
                            // msg as a warning; any other code, a network error or a parse error
                            // shows the generic busy warning.
                            if ("200".equals(code)) {
                                new SweetAlertDialog(LeaveChangeActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText(json.getString("msg"))
                                        .setConfirmText("确定")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                     @Override
                                                                     public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                         sweetAlertDialog.cancel();
                                                                         AppManager.getAppManager().finishOtherActivity();

                                                                     }
                                                                 }
                                        )
                                        .show();
                            } else if ("201".equals(code)) {
                                showLoadingWarning(json.getString("msg"));
                            } else {
                                showLoadingWarning("服务器繁忙，请稍后再试");
                            }
                        } catch (Exception e) {
                            showLoadingWarning("服务器繁忙，请稍后再试");
                            LogUtils.e("e", e.toString());
                        }
                        LogUtils.d("请假申请" + response);
                    }
                });

    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly with finish.
        finish();
    }
    /**
     * Loads the record for ApplyId and fills the form. Each stored time is split at its first
     * space into a date part and a time part, e.g. a date, a space, then 09:30 puts 09:30 in the
     * time row. A value without a space makes indexOf return -1, substring throws, and the catch
     * only prints the stack trace, so the later fields stay unfilled.
     */
    private void getDataCache() {
        OkHttpUtils.post()
                .url("https://leave.example/LeaveApp.asmx/GetLeaveView")
                .addParams("leave_id", ApplyId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取请假详情失败");

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取请假详情=" + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            String code = json.getString("code");
                            if ("200".equals(code)) {
                                LeaveDetail leaveDetail = QLParser.parse(response, LeaveDetail.class);
                                LeaveDetail.resultlist leave_detail = leaveDetail.result;
                                String startTime = leave_detail.leave_time_start;
                                String endTime = leave_detail.leave_time_end;
                                LogUtils.d("销假时间截取"+startTime+","+endTime);
                                startdate = startTime.substring(0,startTime.indexOf(" "));
                                startTimeYear.setText(startdate);
                                starttime =startTime.substring(startTime.indexOf(" ")+1,startTime.length());
                                startTimeHour.setText(starttime);
                                enddate = endTime.substring(0,endTime.indexOf(" "));
                                endTimeYear.setText(enddate);
                                endtime =endTime.substring(endTime.indexOf(" ")+1,endTime.length());
                                endTimeHour.setText(endtime);
                                applyReason.setText(leave_detail.leave_reason);
                                // The category id comes from the record, so submitting without
                                // reopening the type picker still sends the original type, and the
                                // approval list for that type is fetched next.
                                applyType.setText(leave_detail.leave_name);
                                leaveType = leave_detail.leave_category;
                                getShenpirenCache(leaveType);


                            } else {
                                showToast(json.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

}
