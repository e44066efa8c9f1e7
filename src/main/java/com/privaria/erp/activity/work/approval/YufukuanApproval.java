/*
 * Shows one advance-payment application with its approval flow and lets the reviewer pass or
 * return it with a remark. initView binds the views and reads the intent extras. initData then
 * starts the detail and flow-list requests, builds the remark popup and decides whether the
 * pass/return bar is shown. The detail response fills the form, stores flowactiveid and
 * apply_user_id, and then chains the next-approver request, which sets kaiguan and builds the
 * picker. Clicking pass or return stores a decision code in flag and opens the popup, and the
 * popup's confirm button sends flag, the remark and nextId through commit.
 */
package com.privaria.erp.activity.work.approval;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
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
import com.privaria.erp.activity.msg.MsgWebActivity;
import com.privaria.erp.adapter.work.ApprovalListAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.approval.Approvers;
import com.privaria.erp.bean.work.approval.YufukuanBean;
import com.privaria.erp.bean.work.myapply.LeaveList;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 预付款审核
 */

public class YufukuanApproval extends BaseActivity {
    /**
     * Application id taken from the intent. It is sent as view_id or apply_id in every request
     * this screen makes.
     */
    private String ApplyId;
    private ArrayList<Approvers.resultlist> approverslist;
    /**
     * Flow-step id copied from the detail response. The next-approver request cannot be sent until
     * it is set, which is why that request is chained from the detail callback.
     */
    private String flowactiveid;
    private OptionsPickerView pvOptions;//下一个审批人
    private ArrayList<String> optionsItems;//下一个审批人
    /**
     * Approver ids kept at the same index as the names in optionsItems, so a picker index selects
     * the matching id.
     */
    private ArrayList<String> approversId;
    /**
     * Decides whether pass must first pick a next approver. It starts true and is rewritten by the
     * next-approver callback, which sets it false on an empty result, a non-200 code or a parse
     * failure.
     */
    private boolean kaiguan = true;
    private PopupWindow pop = null;
    /**
     * Decision code for commit: "2" is set by the pass button and "3" by the return button. The
     * popup's confirm handler reads it later.
     */
    private String flag = "";
    /**
     * Next approver id for commit. It stays "0" when no approver is picked, for example when
     * kaiguan is false.
     */
    private String nextId = "0";
    private View parentView;
    private LinearLayout ll_popup;
    private String uid;
    /**
     * apply_user_id is filled from the detail response and flow_id comes from the intent. commit
     * sends both.
     */
    private String apply_user_id = "", flow_id = "";
    private ProgressActivity progressActivity;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ArrayList<LeaveList.resultlist> msglist;
    private ApprovalListAdapter mAdapter;

    /**
     * Intent extra that controls the action bar: "1" hides it, "0" shows it, and "123" lets
     * checkMsg decide from the server state.
     */
    private String tag_ok;
    /**
     * A non-zero value makes the title use the title_name extra instead of the fixed review title.
     */
    private int title_type = 0;

    @BindView(R.id.btn_left)
    TextView btnLeft;                   //顶部栏
    @BindView(R.id.bar_title)
    TextView barTitle;

    @BindView(R.id.layoutTop)
    LinearLayout LayoutTop;

    @BindView(R.id.leaveimg)
    SimpleDraweeView leaveimg;            //申请人头像
    @BindView(R.id.approvalName)
    TextView approvalName;                //申请人姓名
    @BindView(R.id.approvalState)
    TextView approvalState; //申请状态
    @BindView(R.id.approvalTime)
    TextView approvalTime;                //申请时间

    //预付款详情
    @BindView(R.id.left1)
    TextView Left1;
    @BindView(R.id.left1tv)
    TextView Left1tv;
    @BindView(R.id.ll1)
    LinearLayout Ll1;
    @BindView(R.id.left2)
    TextView Left2;
    @BindView(R.id.left2tv)
    TextView Left2tv;
    @BindView(R.id.ll2)
    LinearLayout Ll2;
    @BindView(R.id.left3)
    TextView Left3;
    @BindView(R.id.left3tv)
    TextView Left3tv;
    @BindView(R.id.ll3)
    LinearLayout Ll3;
    @BindView(R.id.left4)
    TextView Left4;
    @BindView(R.id.left4tv)
    TextView Left4tv;
    @BindView(R.id.ll4)
    LinearLayout Ll4;
    @BindView(R.id.left5)
    TextView Left5;
    @BindView(R.id.left5tv)
    TextView Left5tv;
    @BindView(R.id.ll5)
    LinearLayout Ll5;
    @BindView(R.id.left6dl)
    TextView Left6dl;
    @BindView(R.id.left6dltv)
    TextView Left6dltv;
    @BindView(R.id.ll6)
    LinearLayout Ll6;
    @BindView(R.id.left7reason)
    TextView Left7reason;
    @BindView(R.id.left7reasontv)
    TextView Left7reasontv;
    @BindView(R.id.ll7)
    LinearLayout Ll7;

    @BindView(R.id.topline)
    View topline;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.approvalPass)
    Button approvalPass;
    @BindView(R.id.approvalTurn)
    Button approvalTurn;

    @Override
    protected void initView() {
        // The inflated root is kept in parentView because every popup is shown centered on it.
        parentView = getLayoutInflater().inflate(R.layout.activity_newapproval_detail, null);
        setContentView(parentView);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("预付款审核");

        // Reuses a generic detail layout by relabelling its rows for an advance payment.
        Left1.setText("报销公司:");
        Left2.setText("报销日期:");
        Left3.setText("预付款类别:");
        Left4.setText("预付款金额:");
        // Only six of the seven rows are used, so the fifth is hidden.
        Ll5.setVisibility(View.GONE);
        Left6dl.setText("附件下载:");
        Left7reason.setText("预付款事由:");

        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        // These extras must be read here, before initData, because showData and the click handlers
        // use them.
        ApplyId = getIntent().getStringExtra("ApplyId");
        tag_ok = getIntent().getStringExtra("tag_ok");
        flow_id = getIntent().getStringExtra("flow_id");
        title_type = getIntent().getIntExtra("title_type", 0);

        // The stored user id is sent as user_id in commit and is also passed to checkMsg.
        uid = SharePrefUtil.getString(this, "user_id", "");
        // Vertical full-height layout manager for the approval-flow list filled by
        // getYufukuanList.
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        fullyLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(fullyLinearLayoutManager);
    }

    @Override
    protected void initData() {
        // The requests start before init builds the popup, but their callbacks run later, so the
        // popup exists before any response arrives.
        showData();
        init();
        LogUtils.d("状态" + tag_ok);

        // An "apply" flag means the viewer is the applicant, so the pass/return bar is hidden
        // whatever tag_ok holds.
        if (getIntent().getStringExtra("flag").equals("apply")) {
            layoutBottom.setVisibility(View.GONE);
            topline.setVisibility(View.GONE);
        } else if ("1".equals(tag_ok)) {
            layoutBottom.setVisibility(View.GONE);
            topline.setVisibility(View.GONE);
        } else if ("0".equals(tag_ok)) {
            layoutBottom.setVisibility(View.VISIBLE);
            topline.setVisibility(View.VISIBLE);
        } else if ("123".equals(tag_ok)) {
            // For "123" the bar's visibility depends on the asynchronous status check rather than
            // on the intent.
            checkMsg(ApplyId, uid);
        }

        btnLeft.setOnClickListener(this);
        approvalPass.setOnClickListener(this);
        approvalTurn.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.approvalPass:
                // Pass is code "2". It may need a next approver before the remark popup appears.
                flag = "2";
                LogUtils.d("出差开关" + kaiguan);
                // When next approvers were loaded, the picker is shown first and the popup opens
                // only after a choice is made.
                if (kaiguan) {
                    pvOptions.show();
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            // approversId is parallel to the picker names. With approvers [A id
                            // 11, B id 12], choosing B gives options1 = 1, so nextId becomes "12".
                            nextId = approversId.get(options1).toString().trim();
                            //弹出备注对话框
                            ll_popup.startAnimation(AnimationUtils.loadAnimation(YufukuanApproval.this, R.anim.activity_translate_in));
                            pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                        }
                    });
                } else {
                    // With no approver list, the pass is sent with nextId "0".
                    nextId = "0";
                    //弹出备注对话框
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(YufukuanApproval.this, R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                }

                break;
            case R.id.approvalTurn:
                // Return is code "3" and needs no next approver, so the popup opens directly.
                flag = "3";
                //弹出备注对话框
                ll_popup.startAnimation(AnimationUtils.loadAnimation(YufukuanApproval.this, R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Shows the loading state and fires two independent requests whose completion order is not
     * fixed. Only the detail callback switches the progress view to content or error, so the retry
     * buttons call this method again and resend both requests.
     */
    private void showData() {
        progressActivity.showLoading();
        getYufukuanDetail();
        getYufukuanList();
    }

    /**
     * Loads the application detail with the fixed apply_type "7" and fills the header and the six
     * detail rows.
     */
    private void getYufukuanDetail() {
        OkHttpUtils.post().url("https://erpapp.example/ReimburseApp.asmx/GetAllReimbursementView")
                .addParams("view_id", ApplyId)
                .addParams("apply_type", "7")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On a network failure the action bar is hidden, so no decision can be sent for an
                // application that never loaded.
                layoutBottom.setVisibility(View.GONE);
                topline.setVisibility(View.GONE);
                LogUtils.d("获取预付款信息失败");
                progressActivity.showError(ContextCompat.getDrawable(YufukuanApproval.this, R.mipmap.agree), "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showData();
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取预付款信息" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The code is compared as the string "200". Any other code shows the server
                    // msg on an error page whose button closes the screen.
                    if ("200".equals(jsonObject.getString("code"))) {
                        YufukuanBean bean = QLParser.parse(response, YufukuanBean.class);
                        final YufukuanBean.resultlist resultlist = bean.result;

                        //头像
                        Uri uri = Uri.parse(resultlist.staff_icon);
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setUri(uri)
                                .setAutoPlayAnimations(true)
                                .build();
                        leaveimg.setController(controller);
                        approvalName.setText(resultlist.user_name);

                        // A non-zero title_type builds the title from the title_name extra plus
                        // the apply suffix. Otherwise the fixed review title stays.
                        if (title_type != 0) {
                            barTitle.setText(getIntent().getStringExtra("title_name") + "申请");
                        } else {
                            barTitle.setText("预付款审核");
                        }

                        approvalTime.setText(resultlist.yfk_createdate);

                        Left1tv.setText(resultlist.yfk_companyname);
                        Left2tv.setText(resultlist.yfk_reimbursedate);
                        Left3tv.setText(resultlist.prop_name);
                        Left4tv.setText(resultlist.yfk_money);
                        Left6dltv.setText(resultlist.yfk_annex);
                        // The attachment row becomes clickable only when an attachment name is
                        // present.
                        if ("".equals(resultlist.yfk_annex)) {
                            Left6dltv.setClickable(false);
                        } else {
                            Left6dltv.setClickable(true);
                            Left6dltv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //按附件地址后缀区分 jpg gif png jpeg bmp doc docx xls xlsx
                                    String urlhz = resultlist.yfk_annexaddress;
                                    // Takes the text after the last dot and lowercases it, so
                                    // "files/a.B.PNG" gives "png". With no dot, lastIndexOf
                                    // returns -1 and the whole address is compared, which normally
                                    // ends at the unsupported-format toast.
                                    String hzm = urlhz.substring(urlhz.lastIndexOf(".") + 1, urlhz.length()).toLowerCase();
                                    LogUtils.d("文件后缀" + hzm);
                                    // Image suffixes open the image pager with a single-element
                                    // URL array starting at index 0.
                                    if (hzm.equals("jpg") || hzm.equals("gif") || hzm.equals("png") || hzm.equals("jpeg") || hzm.equals("bmp")) {
                                        Intent intent = new Intent(YufukuanApproval.this, ImagePagerActivity.class);
                                        String[] images = new String[1];
                                        images[0] = resultlist.yfk_annexaddress;
                                        intent.putExtra("image_urls", images);
                                        intent.putExtra("image_index", 0);
                                        startActivity(intent);
                                    } else if (hzm.equals("xls") || hzm.equals("doc") || hzm.equals("xlsx") || hzm.equals("docx")) {
                                        Intent intent = new Intent(YufukuanApproval.this, MsgWebActivity.class);
                                        intent.putExtra("msg_title", resultlist.yfk_annex);
                                        String filrurl = "https://view.officeapps.live.com/op/view.aspx?src=" + urlhz;
                                        intent.putExtra("load_url", filrurl);
                                        intent.putExtra("type", 1);
                                        startActivity(intent);
                                    } else {
                                        showToast("该文件格式暂不支持在线浏览");
                                    }
                                }
                            });
                        }
                        Left7reasontv.setText(resultlist.yfk_reason);

                        // Both values must be stored before the next-approver request and commit
                        // use them.
                        flowactiveid = resultlist.yfk_flowactiveid;
                        apply_user_id = resultlist.user_id;
                        // Chained here because the request needs flowactiveid from this response.
                        getYufukuanApproversCache();//获取预付款审批人

                        if ("1".equals(resultlist.yfk_status)) {
                            approvalState.setText("审批中");
                        } else if ("2".equals(resultlist.yfk_status)) {
                            approvalState.setText("已通过");
                        } else if ("3".equals(resultlist.yfk_status)) {
                            approvalState.setText("被退回");
                        }

                        // The bar is shown again after the detail loads because the error paths
                        // above hide it. When tag_ok is "0" it ends up visible.
                        if (getIntent().getStringExtra("flag").equals("apply")) {
                            layoutBottom.setVisibility(View.GONE);
                            topline.setVisibility(View.GONE);
                        } else if ("0".equals(tag_ok)) {
                            layoutBottom.setVisibility(View.VISIBLE);
                            topline.setVisibility(View.VISIBLE);
                        }
                        progressActivity.showContent();
                    } else {
                        // A non-200 code hides the bar and both toasts the msg and shows it on the
                        // error page.
                        layoutBottom.setVisibility(View.GONE);
                        topline.setVisibility(View.GONE);
                        showToast(jsonObject.getString("msg"));
                        progressActivity.showError(ContextCompat.getDrawable(YufukuanApproval.this, R.mipmap.agree), "温馨提醒", jsonObject.getString("msg"), "点击返回", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Parse or field errors are reported as a busy server, with a retry that
                    // reruns showData.
                    layoutBottom.setVisibility(View.GONE);
                    topline.setVisibility(View.GONE);
                    e.printStackTrace();
                    progressActivity.showError(ContextCompat.getDrawable(YufukuanApproval.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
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
     * Loads the approval-flow steps into the RecyclerView. Failures only toast and leave the list
     * empty without touching the progress view.
     */
    private void getYufukuanList() {
        OkHttpUtils.post().url("https://erpapp.example/ReimburseApp.asmx/GetFlowType").addParams("apply_id", ApplyId)
                .addParams("apply_type", "7")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取预付款流程失败");
                showToast("获取预付款流程失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取预付款流程" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("code"))) {
                        LeaveList approvalBean = QLParser.parse(response, LeaveList.class);
                        msglist = approvalBean.result;
                        // A new adapter is created on every load, so a retry replaces the old list
                        // instead of appending to it.
                        mAdapter = new ApprovalListAdapter(YufukuanApproval.this, msglist);
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //查看审批状态，决定是否显示审核操作
    private void checkMsg(String apply_id, String apply_type) {
        // Asks the server for the application's flow state. The action bar is shown only when
        // flowstate_id is "1", and every other result, error or exception hides it.
        OkHttpUtils.post().url("https://erpapp.example/ReimburseApp.asmx/GetApplyStatus")
                .addParams("apply_id", apply_id)
                .addParams("apply_type", apply_type)
                .build().execute(new StringCallback() {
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
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("code"))) {
                        // The result field is read as a string and parsed again as a nested JSON
                        // object.
                        JSONObject jsonresult = new JSONObject(jsonObject.getString("result"));
                        LogUtils.d("检查信息提取" + jsonresult.getString("flowstate_id"));
                        if ("1".equals(jsonresult.getString("flowstate_id"))) {
                            layoutBottom.setVisibility(View.VISIBLE);
                            topline.setVisibility(View.VISIBLE);
                        } else {
                            layoutBottom.setVisibility(View.GONE);
                            topline.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(jsonObject.getString("msg"));
                        layoutBottom.setVisibility(View.GONE);
                        topline.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    layoutBottom.setVisibility(View.GONE);
                    topline.setVisibility(View.GONE);
                }
            }
        });
    }

    //预付款下一级审批人
    private void getYufukuanApproversCache() {
        // Fetches the candidates for the next approval step using flowactiveid and prepares the
        // picker that the pass button shows.
        OkHttpUtils.post().url("https://erpapp.example/ReimburseApp.asmx/ReimbursementApproversNext")
                .addParams("leave_flowactiveid", flowactiveid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取预付款审批人失败");
                showToast("获取预付款审批人失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取预付款审批人==" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("code"))) {
                        LogUtils.d("获取预付款审批123");
                        Approvers bean = QLParser.parse(response, Approvers.class);
                        LogUtils.d("获取预付款审批人==" + bean.result);
                        // An empty result clears kaiguan, so pass skips the picker.
                        if ("".equals(bean.result)) {
                            kaiguan = false;
                        } else {
                            kaiguan = true;
                            approverslist = bean.result;
                            pvOptions = new OptionsPickerView(YufukuanApproval.this);
                            optionsItems = new ArrayList<>();
                            // Builds the names and the ids in the same order, so a picker index
                            // maps directly to an id.
                            for (int i = 0; i < approverslist.size(); i++) {
                                optionsItems.add(approverslist.get(i).Name);
                            }
                            approversId = new ArrayList<>();
                            for (int i = 0; i < approverslist.size(); i++) {
                                approversId.add(approverslist.get(i).ad_id);
                            }
                            // The picker lists names only, does not wrap around, can be cancelled
                            // and starts on the first entry.
                            pvOptions.setPicker(optionsItems);
                            pvOptions.setTitle("请选择下一个审批人");
                            pvOptions.setCyclic(false);
                            pvOptions.setCancelable(true);
                            pvOptions.setSelectOptions(0);
                        }
                    } else {
                        // A non-200 code also clears kaiguan, so passing still works and sends
                        // nextId "0".
                        kaiguan = false;
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any parse failure turns off the picker path in the same way.
                    kaiguan = false;
                }
            }
        });
    }


    /**
     * 初始化备注对话框
     */
    private void init() {
        // Builds the full-screen remark popup once. processClick shows pop and animates ll_popup
        // directly, so this must run before any button can be clicked.
        pop = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.popwindow_edittext, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.popll);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The popup gets a background drawable so that outside touches and the back key can
        // dismiss it, which older platform versions require.
        pop.setBackgroundDrawable(new BitmapDrawable());

        // Focusable so the remark EditText can receive typing. The window resizes when the soft
        // keyboard opens.
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.picpopwindow);
        final EditText editText = (EditText) view.findViewById(R.id.reason);
        Button btn_cancle = (Button) view.findViewById(R.id.cancel_button);
        Button btn_confirm = (Button) view.findViewById(R.id.confirm_button);

        // The popup covers the whole screen, so tapping the surrounding layout works like cancel.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Confirm does not dismiss the popup. On success commit closes the screen, and on failure
        // the popup stays open for another try.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only remark is replaced by the default "无意见". Otherwise
                // the trimmed text is sent.
                String reason = "".equals(editText.getText().toString().trim()) ? "无意见" : editText.getText().toString().trim();
                commit(flag, reason, nextId);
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

    //审批提交
    private void commit(final String state, final String remark, String nextId) {
        // Sends the decision with the fixed apply_type "7", the reviewer id, the applicant id, the
        // decision code, the remark and the next approver, plus an empty leave_name.
        LogUtils.d("盖章提交参数" + uid + "," + ApplyId + "," + state + "," + remark + "," + nextId + "," + flow_id + "," + apply_user_id);

        OkHttpUtils.post().url("https://erpapp.example//ReimburseApp.asmx/AllWorkAgree")
                .addParams("apply_type", "7")
                .addParams("flow_id", flow_id)
                .addParams("user_id", uid)
                .addParams("apply_user_id", apply_user_id)
                .addParams("apply_id", ApplyId)
                .addParams("apply_agree", state)
                .addParams("apply_agree_reson", remark)
                .addParams("next_userid", nextId)
                .addParams("leave_name", "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("盖章提交失败");
                showToast("审核提交失败，请检查网络后重试");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("盖章提交==" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code "200" closes the screen after toasting the server msg. Other codes
                    // toast and leave the popup open.
                    if ("200".equals(jsonObject.getString("code"))) {
                        showToast(jsonObject.getString("msg"));
                        finish();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    // A response that cannot be parsed is reported with the same message as a
                    // network failure.
                    showToast("审核提交失败，请检查网络后重试");
                }
            }
        });
    }

}
