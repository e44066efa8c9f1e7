/*
 * Shows one leave request and lets the current approver pass it or send it back. initView binds
 * the views and reads the request id, display mode and flow id from the intent. initData starts
 * the detail and flow-record requests, builds the opinion popup and decides whether the
 * pass/return bar is shown. When the detail reply arrives it stores the flow-active id, applicant
 * id and leave name, then chains a request for the next approvers, which sets kaiguan and the
 * picker. The pass and return buttons set flag and nextId, and the popup's confirm button sends
 * them with the opinion text through commit.
 */
package com.privaria.erp.activity.work.approval;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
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
import com.privaria.erp.R;
import com.privaria.erp.activity.adresslist.ImagePagerActivity;
import com.privaria.erp.adapter.work.ApprovalListAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.approval.Approvers;
import com.privaria.erp.bean.work.myapply.LeaveDetail;
import com.privaria.erp.bean.work.myapply.LeaveList;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 请假详情
 */

public class Approval_LeaveDetailActivity extends BaseActivity {
    /**
     * Inflated root of the screen, kept so the opinion popup can be anchored to it with
     * showAtLocation.
     */
    private View parentView;

    @BindView(R.id.btn_left)
    TextView btnLeft;

    @BindView(R.id.bar_title)
    TextView barTitle;

    @BindView(R.id.approvalName)
    TextView approvalName;

    @BindView(R.id.approvalTime)
    TextView approvalTime;

    @BindView(R.id.applyType)
    TextView applyType;

    @BindView(R.id.startTime)
    TextView startTime;

    @BindView(R.id.endTime)
    TextView endTime;

    @BindView(R.id.applyReason)
    TextView applyReason;

    @BindView(R.id.approvalState)
    TextView approvalState;

    @BindView(R.id.pic1)
    SimpleDraweeView pic1;

    @BindView(R.id.pic2)
    SimpleDraweeView pic2;

    @BindView(R.id.pic3)
    SimpleDraweeView pic3;

    @BindView(R.id.picLL)
    LinearLayout picLL;

    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    @BindView(R.id.topline)
    View topline;

    @BindView(R.id.approvalPass)
    Button approvalPass;

    @BindView(R.id.approvalTurn)
    Button approvalTurn;

    @BindView(R.id.btn_right)
    TextView btnRight;

    @BindView(R.id.leaveimg)
    SimpleDraweeView leaveimg;

    /**
     * Switches the page between the loading, content and error states; the error states carry
     * retry or back buttons.
     */
    private ProgressActivity progressActivity;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.picBTNRL)
    RelativeLayout picBTNRL;

    @BindView(R.id.picBtn)
    ImageView picBtn;

    /**
     * Built only when the approver reply has at least one entry. When it is null and kaiguan is
     * true, the pass button shows a toast instead of a picker.
     */
    private OptionsPickerView pvOptions;

    /**
     * Request id from the intent; it is sent as view_id, apply_id and m_id in the different
     * requests.
     */
    private String ApplyId;
    /**
     * Display mode from the intent: "1" hides the pass/return bar, "0" shows it, "123" asks the
     * server through checkMsg. Any other value leaves the bar as the layout defines it.
     */
    private String tag_ok;
    private String uid;
    /**
     * Approver names shown in the picker, in the same order as approversId.
     */
    private ArrayList<String> optionsItems;
    /**
     * Approver ids, at the same index as their names in optionsItems, so the index chosen in the
     * picker maps directly to an id.
     */
    private ArrayList<String> approversId;

    private ApprovalListAdapter mAdapter;
    private PopupWindow pop = null;
    private LinearLayout ll_popup;

    /**
     * Sent as apply_agree: the pass button sets "2" and the return button sets "3" before the
     * popup opens, and the confirm button reads it at tap time.
     */
    private String flag = "";
    /**
     * Next approver id sent as next_userid; "0" is used when there is no approver to pick.
     */
    private String nextId = "0";
    private String leave_flowactiveid = "";
    private String apply_user_id = "";
    private String leave_name = "";
    /**
     * Starts true, so a pass tap before the approver reply arrives finds pvOptions still null and
     * shows the failure toast.
     */
    private boolean kaiguan = true;

    private DisplayImageOptions options;

    private ArrayList<Approvers.resultlist> approverslist;
    private ArrayList<LeaveList.resultlist> msglist;

    /**
     * Holds only the image URLs that are present, in pic1, pic2, pic3 order; stays null when the
     * detail has no image.
     */
    private String[] imgs;
    private List<String> list;
    private String flow_id = "";

    /**
     * Toggle state of the image row: "0" hidden, "1" shown.
     */
    private String picflag = "0";

    @Override
    protected void initView() {
        // Inflated with no parent and kept in parentView before setContentView, so the same view
        // can later anchor the popup.
        parentView = getLayoutInflater().inflate(R.layout.activity_leave_approval_detail, null);
        setContentView(parentView);
        // Binding must follow setContentView, or the annotated views would not be found.
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("请假详情");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("记录");
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        ApplyId = getIntent().getStringExtra("ApplyId");
        tag_ok = getIntent().getStringExtra("tag_ok");
        flow_id = getIntent().getStringExtra("flow_id");
        // Current user id from shared preferences, empty when none is stored; it is sent as
        // user_id and empid.
        uid = SharePrefUtil.getString(this, "user_id", "");
        // The flow records list runs vertically.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(FullyLinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // Starts both network requests and then builds the popup.
        showData();
        init();
        LogUtils.d("状态" + tag_ok);
        // Picks the bar visibility from tag_ok. For "123", checkMsg sets it later from the
        // server's flow state.
        if ("1".equals(tag_ok)) {
            layoutBottom.setVisibility(View.GONE);
            topline.setVisibility(View.GONE);
        } else if ("0".equals(tag_ok)) {
            layoutBottom.setVisibility(View.VISIBLE);
            topline.setVisibility(View.VISIBLE);
        } else if ("123".equals(tag_ok)) {
            LogUtils.d("check===" + ApplyId + "  " + uid);
            checkMsg(ApplyId, uid);
        }
        // Image options for the attachments: the default icon while loading, for an empty URI and
        // on failure; disk cache only, with RGB_565 bitmaps.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_default)
                .showImageForEmptyUri(R.mipmap.icon_default)
                .showImageOnFail(R.mipmap.icon_default)
                .cacheInMemory(false).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

        // The activity itself is the listener for these views; processClick handles them by id.
        // The three picture views get a listener only when their image is present.
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        approvalPass.setOnClickListener(this);
        approvalTurn.setOnClickListener(this);
        picBTNRL.setOnClickListener(this);
    }

    private void showData() {
        // Also called by the retry buttons, so a retry reloads both the detail and the flow
        // records.
        progressActivity.showLoading();
        getLeaveDetail();
        getLeaveList();
    }


    /**
     * 点击事件
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                Intent intent0 = new Intent(this, LeaveHistoryActivity.class);
                // Applicant id is filled in by the detail reply and is still empty if the record
                // button is tapped before that reply arrives.
                intent0.putExtra("user_id", apply_user_id);
                startActivity(intent0);
                break;
            case R.id.pic1:
                Intent intent = new Intent(this, ImagePagerActivity.class);
                // pic1 is clickable only when the first image is present, and that image is always
                // added to the list first, so it is imgs[0].
                intent.putExtra("image_urls", new String[]{imgs[0]});
                intent.putExtra("image_index", 0);
                LogUtils.d("显示图片" + imgs[0]);
                startActivity(intent);
                break;
            case R.id.pic2:
                Intent intent2 = new Intent(this, ImagePagerActivity.class);
                // Example: when the first image is missing and the second present, pic1 is GONE
                // and the second image sits at index 0. When both are present it sits at index 1.
                String url2 = imgs[pic1.getVisibility() == View.GONE ? 0 : 1];
                intent2.putExtra("image_urls", new String[]{url2});
                intent2.putExtra("image_index", 0);
                LogUtils.d("显示图片" + url2);
                startActivity(intent2);
                break;
            case R.id.pic3:
                Intent intent3 = new Intent(this, ImagePagerActivity.class);
                // The third image is added last whenever it is present, so it is always the final
                // entry.
                String url3 = imgs[imgs.length - 1];
                intent3.putExtra("image_urls", new String[]{url3});
                intent3.putExtra("image_index", 0);
                LogUtils.d("显示图片" + url3);
                startActivity(intent3);
                break;
            case R.id.picBTNRL:
                // Does nothing when the detail had no images. Example: picflag "0" becomes "1",
                // the row is shown and the arrow turns up; the next tap reverses both.
                if (imgs != null) {
                    if ("0".equals(picflag)) {
                        picflag = "1";
                        picLL.setVisibility(View.VISIBLE);
                        picBtn.setImageResource(R.mipmap.add_topicup);
                    } else if ("1".equals(picflag)) {
                        picflag = "0";
                        picLL.setVisibility(View.GONE);
                        picBtn.setImageResource(R.mipmap.add_topicdown);
                    }
                }
                break;
            case R.id.approvalPass:
                flag = "2";
                // With approvers available, the picker chooses the next approver before the popup
                // opens. Otherwise nextId is reset to "0" and the popup opens at once.
                if (kaiguan) {
                    if (pvOptions == null) {
                        showToast("获取审批人失败");
                        break;
                    }
                    pvOptions.show();
                    // The listener is set again on each tap and replaces the previous one.
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // options1 is the picked row; because approversId is built in the same
                            // order as the names, the same index gives that approver's id.
                            nextId = approversId.get(options1).toString().trim();
                            ll_popup.startAnimation(AnimationUtils.loadAnimation(Approval_LeaveDetailActivity.this, R.anim.activity_translate_in));
                            pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                        }
                    });
                } else {
                    // Resetting to "0" keeps an id picked earlier from being sent.
                    nextId = "0";
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.approvalTurn:
                // Return does not choose an approver; nextId is left as it is and commit sends its
                // current value.
                flag = "3";
                ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                break;

        }
    }

    /**
     * Loads the request detail with apply_type "2". On a network error the page shows a retry that
     * reruns showData.
     */
    private void getLeaveDetail() {
        OkHttpUtils.post().url("https://erp.example/ReimburseApp.asmx/GetAllReimbursementView").addParams("view_id", ApplyId)
                //view_id 申请id,apply_type 2 请假
                .addParams("apply_type", "2").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取请假详情失败");
                //网络异常
                progressActivity.showError(ContextCompat.getDrawable(Approval_LeaveDetailActivity.this, R.mipmap.agree), "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showData();
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取请假详情=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // Only code "200" counts as success. Any other code shows the server message
                    // with a button that closes the screen.
                    if ("200".equals(obj.getString("code"))) {
                        progressActivity.showContent();//显示数据
                        LeaveDetail leaveDetail;
                        leaveDetail = QLParser.parse(response, LeaveDetail.class);
                        LeaveDetail.resultlist result = leaveDetail.result;
                        Uri uri = Uri.parse(result.staff_icon);
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setUri(uri)
                                .setAutoPlayAnimations(true)

                                .build();
                        leaveimg.setController(controller);
                        approvalName.setText(result.user_name);
                        barTitle.setText(result.user_name + "的请假");
                        approvalTime.setText(result.leave_createdate);
                        applyType.setText(result.leave_name);
                        startTime.setText(result.leave_time_start);
                        endTime.setText(result.leave_time_end);
                        applyReason.setText(result.leave_reason);
                        // These three values are needed by the approver request and by commit, so
                        // they are stored before the approver request starts.
                        leave_flowactiveid = result.leave_flowactiveid;
                        apply_user_id = result.user_id;
                        leave_name = result.leave_name;
                        // Chained here because the approver request needs leave_flowactiveid,
                        // which only this reply provides.
                        getLeaveApproversCache();
                        // Status "1" is shown as in approval, "2" as passed and "3" as returned.
                        // Any other value leaves the text unchanged.
                        if ("1".equals(result.leave_status)) {
                            approvalState.setText("审批中");
                        } else if ("2".equals(result.leave_status)) {
                            approvalState.setText("已通过");
                        } else if ("3".equals(result.leave_status)) {
                            approvalState.setText("被退回");
                        }

                        // Each image field that equals the fixed folder URL with nothing after it
                        // is treated as absent. When all three are absent, the image button and
                        // row are hidden and imgs stays null.
                        if ("https://erp.example/Upload/BJIMG/".equals(result.bj_img) && "https://erp.example/Upload/BJIMG/".equals(result.bj_img2) && "https://erp.example/Upload/BJIMG/".equals(result.bj_img3)) {
                            picBtn.setVisibility(View.GONE);
                            picLL.setVisibility(View.GONE);
                        } else {
                            // Collects only the present URLs, in slot order. Each present slot
                            // also gets its click listener and loads its image.
                            list = new ArrayList<>();
                            picBtn.setVisibility(View.VISIBLE);
                            if ("https://erp.example/Upload/BJIMG/".equals(result.bj_img)) {
                                pic1.setVisibility(View.GONE);
                            } else {
                                pic1.setOnClickListener(Approval_LeaveDetailActivity.this);
                                list.add(result.bj_img);
                                ImageLoader.getInstance().displayImage(result.bj_img, pic1, options, null);
                            }
                            if ("https://erp.example/Upload/BJIMG/".equals(result.bj_img2)) {
                                pic2.setVisibility(View.GONE);
                            } else {
                                pic2.setOnClickListener(Approval_LeaveDetailActivity.this);
                                list.add(result.bj_img2);
                                ImageLoader.getInstance().displayImage(result.bj_img2, pic2, options, null);
                            }
                            if ("https://erp.example/Upload/BJIMG/".equals(result.bj_img3)) {
                                pic3.setVisibility(View.GONE);
                            } else {
                                pic3.setOnClickListener(Approval_LeaveDetailActivity.this);
                                list.add(result.bj_img3);
                                ImageLoader.getInstance().displayImage(result.bj_img3, pic3, options, null);
                            }
                            // Copies the list into imgs, whose indexes the picture click handlers
                            // rely on.
                            int js = list.size();
                            imgs = new String[js];
                            LogUtils.d("图片size" + js);
                            for (int i = 0; i < list.size(); i++) {
                                imgs[i] = list.get(i);
                                LogUtils.d("图片url" + i + "," + imgs[i]);
                            }
                        }
                    } else {
                        progressActivity.showError(ContextCompat.getDrawable(Approval_LeaveDetailActivity.this, R.mipmap.agree), "温馨提醒", obj.getString("msg"), "点击返回", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //服务器忙
                    progressActivity.showError(ContextCompat.getDrawable(Approval_LeaveDetailActivity.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showData();
                        }
                    });

                }
            }
        });
    }

    /**
     * Loads the approval flow records into the list. Its failures only show a toast and do not
     * change the page state.
     */
    private void getLeaveList() {
        OkHttpUtils.post().url("https://erp.example/ReimburseApp.asmx/GetFlowType").addParams("apply_id", ApplyId).addParams("apply_type", "2").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取请假流程失败");
                showToast("获取请假流程失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取请假流程=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if ("200".equals(obj.getString("code"))) {

                        LeaveList bean = QLParser.parse(response, LeaveList.class);
                        msglist = bean.result;

                        mAdapter = new ApprovalListAdapter(Approval_LeaveDetailActivity.this, msglist);
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        showToast(obj.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("获取请假流程失败");
                }
            }
        });
    }

    /**
     * Loads the candidates for the next approver. An empty list or a non-200 code sets kaiguan
     * false, so pass goes straight to the popup with nextId "0". A parse error sets kaiguan true
     * and clears pvOptions, so pass shows a toast. A network error leaves both unchanged.
     */
    private void getLeaveApproversCache() {
        OkHttpUtils.post().url("https://erp.example/LeaveApp.asmx/LeaveApproversNext").addParams("leave_flowactiveid", leave_flowactiveid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取请假审批人失败");
                showToast("获取审批人失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取请假审批人==" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if ("200".equals(obj.getString("code"))) {
                        Approvers bean = QLParser.parse(response, Approvers.class);
                        approverslist = bean.result;
                        if (approverslist == null || approverslist.isEmpty()) {
                            kaiguan = false;
                        } else {
                            kaiguan = true;
                            // Builds a new picker from the approver names, without cycling, with
                            // the first name preselected.
                            pvOptions = new OptionsPickerView(Approval_LeaveDetailActivity.this);
                            optionsItems = new ArrayList<>();
                            for (int i = 0; i < approverslist.size(); i++) {
                                optionsItems.add(approverslist.get(i).Name);
                            }

                            approversId = new ArrayList<>();
                            for (int i = 0; i < approverslist.size(); i++) {
                                approversId.add(approverslist.get(i).ad_id);
                            }
                            pvOptions.setPicker(optionsItems);
                            pvOptions.setTitle("请选择下一个审批人");
                            pvOptions.setCyclic(false);
                            pvOptions.setCancelable(true);
                            pvOptions.setSelectOptions(0);
                        }
                    } else {
                        showToast(obj.getString("msg"));
                        kaiguan = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    kaiguan = true;
                    pvOptions = null;
                    showToast("获取审批人失败");
                }
            }
        });
    }

    /**
     * Builds the full-screen opinion popup once; pop and ll_popup are then reused by the pass and
     * return handlers.
     */
    private void init() {
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.popwindow_edittext, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.popll);
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that, with focusable and outsideTouchable, outside
        // touches and the back key can dismiss the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        // Resizes the popup when the keyboard opens, so the opinion field stays visible.
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.picpopwindow);
        final EditText reason = (EditText) view.findViewById(R.id.reason);
        Button btn_cancle = (Button) view.findViewById(R.id.cancel_button);
        Button btn_confirm = (Button) view.findViewById(R.id.confirm_button);
        // Tapping the area around the panel closes the popup and stops the panel's animation.
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();

            }
        });
        // Reads flag and nextId when the button is tapped, so the values set by the most recent
        // pass or return action are sent.
        btn_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String msg;//审批意见
                // A blank or whitespace-only opinion is sent as the default text "无意见"; otherwise
                // the trimmed text is sent.
                if ("".equals(reason.getText().toString().trim()) || reason.getText().toString().trim().length() == 0) {
                    msg = "无意见";
                } else {
                    msg = reason.getText().toString().trim();
                }
                commit(flag, msg, nextId);
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    /**
     * Sends the decision with apply_type "2". On code "200" it shows the server message, closes
     * the popup and the screen. Any other outcome only shows a toast and leaves the popup open, so
     * the user can confirm again.
     */
    private void commit(String flag, String reasonMsg, String nextId) {
        LogUtils.d("请假提交参数" + uid + "," + apply_user_id + "," + ApplyId + "," + flag + "," + reasonMsg + "," + leave_name + "," + nextId);
        OkHttpUtils.post().url("https://erp.example//ReimburseApp.asmx/AllWorkAgree").addParams("apply_type", "2")
                .addParams("flow_id", flow_id)
                .addParams("user_id", uid).addParams("apply_user_id", apply_user_id).addParams("apply_id", ApplyId)
                .addParams("apply_agree", flag).addParams("apply_agree_reson", reasonMsg).addParams("next_userid", nextId)
                .addParams("leave_name", "").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("请假提交失败");
                showToast("审核提交失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("请假提交==" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if ("200".equals(obj.getString("code"))) {
                        showToast(obj.getString("msg"));
                        pop.dismiss();
                        finish();
                    } else {
                        showToast(obj.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("审核提交失败");
                }
            }
        });
    }

    /**
     * Used for the "123" mode: the bar is shown only when the returned flowstate_id is "1". A
     * network error, a non-200 code or a parse error hides it.
     */
    private void checkMsg(String m_id, String empid) {
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/GetBusinissOrLeaveStatus").addParams("m_id", m_id).addParams("empid", empid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("检查信息失败");
                layoutBottom.setVisibility(View.GONE);
                topline.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("检查信息" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if ("200".equals(obj.getString("code"))) {
                        // The result is read as text and parsed again, which works whether the
                        // server sends it as a nested object or as a JSON string.
                        JSONObject objResult = new JSONObject(obj.getString("result"));
                        if ("1".equals(objResult.getString("flowstate_id") + "")) {
                            layoutBottom.setVisibility(View.VISIBLE);
                            topline.setVisibility(View.VISIBLE);
                            LogUtils.d("shenhe===" + objResult.getString("flowstate_id"));
                        } else {
                            LogUtils.d("shenhe2===" + objResult.getString("flowstate_id"));
                            layoutBottom.setVisibility(View.GONE);
                            topline.setVisibility(View.GONE);
                        }
                    } else {
                        LogUtils.d("shenhe3===" + obj.getString("msg"));
                        showToast(obj.getString("msg"));
                        layoutBottom.setVisibility(View.GONE);
                        topline.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    //服务器忙
                    LogUtils.d("shenhe5===pppppp");
                    e.printStackTrace();
                    layoutBottom.setVisibility(View.GONE);
                    topline.setVisibility(View.GONE);

                }
            }
        });
    }
}
