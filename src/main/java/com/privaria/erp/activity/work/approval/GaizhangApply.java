/*
 * Shows one seal-request approval record and lets the current user pass it or send it back.
 * initData first asks the server for the user's role through GetXZManage. Only when that request
 * settles does showData load the record details and the flow steps, so user_role is known before
 * the detail handler picks how the next approver is chosen. The detail response decides the picker
 * contents: either a fixed three-way choice, or a list fetched by getGaizhangApproversCache. The
 * pass and return buttons open a comment popup, whose confirm button calls commit with the stored
 * flag, nextId and audit_type.
 */
package com.privaria.erp.activity.work.approval;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.privaria.erp.bean.work.approval.gaizhangBean;
import com.privaria.erp.bean.work.myapply.GetZXManger;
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
 * Screen state lives in the fields below and is filled by asynchronous callbacks, so later steps
 * depend on earlier responses having arrived: commit needs apply_user_id from the detail response,
 * and the pass button needs pvOptions built by the detail or approvers response.
 */
public class GaizhangApply extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.topline)
    View topline;
    @BindView(R.id.layoutTop)
    LinearLayout LayoutTop;
    @BindView(R.id.leaveimg)
    SimpleDraweeView leaveimg;
    @BindView(R.id.approvalName)
    TextView approvalName;
    @BindView(R.id.approvalTime)
    TextView approvalTime;
    @BindView(R.id.approvalState)
    TextView approvalState;
    @BindView(R.id.left1)
    TextView Left1;
    @BindView(R.id.left1tv)
    TextView Left1tv;
    @BindView(R.id.left2)
    TextView Left2;
    @BindView(R.id.left2tv)
    TextView Left2tv;
    @BindView(R.id.left3)
    TextView Left3;
    @BindView(R.id.left3tv)
    TextView Left3tv;
    @BindView(R.id.left4)
    TextView Left4;
    @BindView(R.id.left4tv)
    TextView Left4tv;
    @BindView(R.id.left5)
    TextView Left5;
    @BindView(R.id.left5tv)
    TextView Left5tv;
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
    @BindView(R.id.ll1)
    LinearLayout Ll1;
    @BindView(R.id.ll2)
    LinearLayout Ll2;
    @BindView(R.id.ll3)
    LinearLayout Ll3;
    @BindView(R.id.ll4)
    LinearLayout Ll4;
    @BindView(R.id.ll5)
    LinearLayout Ll5;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.approvalPass)
    Button approvalPass;
    @BindView(R.id.approvalTurn)
    Button approvalTurn;
    /**
     * When true, the pass button goes through the approver picker. When false, it skips the picker
     * and opens the comment popup with nextId "0". It is set false only when the approvers request
     * returns an empty list or a non-200 code.
     */
    private boolean kaiguan = true;
    private ArrayList<LeaveList.resultlist> msglist;
    /**
     * Wraps the content area and switches between the loading, content and error states while the
     * detail request runs.
     */
    private ProgressActivity progressActivity;
    /**
     * Root of the inflated layout; kept so the popup can be anchored at its center.
     */
    private View parentView;
    /**
     * Record id taken from the intent; it keys the detail, flow, status-check and commit requests.
     */
    private String ApplyId;
    /**
     * Controls the bottom action bar for non-"apply" launches: "1" hides it, "0" shows it, and
     * "123" leaves the choice to checkMsg.
     */
    private String tag_ok;
    private ArrayList<Approvers.resultlist> approverslist;
    /**
     * Null until a detail or approvers response builds it. While it is null and kaiguan is true,
     * pressing pass does nothing.
     */
    private OptionsPickerView pvOptions;
    /**
     * Labels shown in the picker. Each index matches the entry at the same index in approversId.
     */
    private ArrayList<String> optionsItems;
    /**
     * Values sent as next_userid, parallel to optionsItems, so the picker's first-level position
     * selects both the label and the id.
     */
    private ArrayList<String> approversId;
    private PopupWindow pop = null;
    /**
     * Set to "2" by the pass button and "3" by the return button just before the popup opens;
     * commit sends it as apply_agree.
     */
    private String flag = "";
    /**
     * The animated panel inside the popup; the animation starts when the popup opens and is
     * cleared when it closes.
     */
    private LinearLayout ll_popup;
    /**
     * Parsed detail response. It is read again at picker-selection time to decide audit_type, so
     * it must be set before the picker can fire.
     */
    private gaizhangBean gaizhangBean;
    private String uid;
    /**
     * Flow-activity id from the detail response; getGaizhangApproversCache needs it, which is why
     * that request runs only from the detail handler.
     */
    private String evection_flowactiveid;
    /**
     * Next approver id sent with commit. It defaults to "0", which is also the value used when no
     * picker is needed.
     */
    private String nextId = "0";
    /**
     * The applicant's user id, filled from the detail response and forwarded by commit.
     */
    private String apply_user_id = "";
    private String flow_id = "";
    private ApprovalListAdapter mAdapter;
    /**
     * Empty unless the special role-and-category case applies, where it mirrors the picked option
     * value ("0", "1" or "2").
     */
    private String audit_type="";
    /**
     * Stays "0" unless GetXZManage returns a role. Only the value "1" changes behaviour, together
     * with category "01" and file property "11".
     */
    private String user_role = "0";
    /**
     * Zero means the default title; any other value makes the title come from the title_name
     * extra.
     */
    private int title_type = 0;

    /**
     * Inflates the detail layout and reuses it for this record type. It hides rows 4 and 5,
     * relabels the remaining rows, and reads the intent extras that the later network calls use.
     */
    @Override
    protected void initView() {
        parentView = getLayoutInflater().inflate(R.layout.activity_newapproval_detail, null);
        setContentView(parentView);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        Ll4.setVisibility(View.GONE);
        Ll5.setVisibility(View.GONE);
        Left1.setText("公司名称:");
        Left2.setText("申请章类别:");
        Left3.setText("盖章文件类别:");
        Left6dl.setText("附件下载:");
        Left7reason.setText("申请事由:");
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        ApplyId = getIntent().getStringExtra("ApplyId");
        tag_ok = getIntent().getStringExtra("tag_ok");
        flow_id = getIntent().getStringExtra("flow_id");
        title_type = getIntent().getIntExtra("title_type", 0);
        // The logged-in user id from shared preferences; it is sent as the approver in commit and
        // the status check. It is empty if nothing is stored.
        uid = SharePrefUtil.getString(this, "user_id", "");
        // A plain LinearLayoutManager would not size the list correctly here; this manager lets
        // the flow list share the scrolling layout with the fields above it.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Starts the role request, which in turn triggers the detail and flow loads. It then builds
     * the popup and sets the first visibility of the action bar. The launching intent is expected
     * to carry a flag extra.
     */
    @Override
    protected void initData() {
        // Runs first, but its result arrives later. Every branch of its callback calls showData,
        // so the record loads whether or not the role lookup succeeds.
        GetXZManage();
        // Builds the popup now, so ll_popup and pop exist before any button listener can use them.
        init();
        LogUtils.d("状态" + tag_ok + getIntent().getStringExtra("flag") + ApplyId);
        // Records opened from the user's own application list never show the pass and return bar.
        if (getIntent().getStringExtra("flag").equals("apply")) {
            layoutBottom.setVisibility(View.GONE);
            topline.setVisibility(View.GONE);
        } else {
            if ("1".equals(tag_ok)) {
                layoutBottom.setVisibility(View.GONE);
                topline.setVisibility(View.GONE);
            } else if ("0".equals(tag_ok)) {
                layoutBottom.setVisibility(View.VISIBLE);
                topline.setVisibility(View.VISIBLE);
            } else if ("123".equals(tag_ok)) {
                checkMsg(ApplyId, uid);
            }
        }
        btnLeft.setOnClickListener(this);
        approvalPass.setOnClickListener(this);
        approvalTurn.setOnClickListener(this);
    }

    /**
     * Routes the three header and bottom buttons. Pass opens either the picker or the comment
     * popup directly; return always opens the popup.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                this.finish();
                break;
            case R.id.approvalPass:
                flag = "2";
                LogUtils.d("出差开关" + kaiguan);
                // When the approvers request produced a list, or the fixed three-option case
                // applied, the user must choose a next approver before commenting.
                if (kaiguan) {
                    if (pvOptions == null) {
                        break;
                    }
                    pvOptions.show();
                    // The listener is attached after each show. On selection it stores the chosen
                    // id and then opens the comment popup, so the popup only appears after a
                    // choice is made.
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3) {
                            //返回的分别是三个级别的选中位置
                            nextId = approversId.get(options1).toString().trim();
                            // In the special case the picker holds the fixed values "0", "1" and
                            // "2". Picking the second entry, for example, gives nextId "1" and
                            // audit_type "1". In every other case audit_type is reset to empty.
                            if (user_role.equals("1") && gaizhangBean.result.category_value.equals("01") && gaizhangBean.result.seal_filepropValue.equals("11")) {
                                audit_type = approversId.get(options1).toString().trim();
                            } else {
                                audit_type = "";
                            }
                            LogUtils.d("nextId====" + nextId);
                            ll_popup.startAnimation(AnimationUtils.loadAnimation(GaizhangApply.this, R.anim.activity_translate_in));
                            pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                        }
                    });
                } else {
                    // With no approver list (kaiguan false), the pass goes straight to the comment
                    // popup and reports "0" as the next user.
                    nextId = "0";
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.approvalTurn:
                // Return does not touch the picker, so commit sends whatever nextId currently
                // holds, which is "0" unless a pass selection set it earlier.
                flag = "3";
                ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Shows the loading state and fires the detail and flow requests together; their callbacks are
     * independent and may finish in either order. The retry buttons call this again to reload
     * both.
     */
    private void showData() {
        progressActivity.showLoading();
        getGaizhangDetail();
        getGaizhangList();
    }

    /**
     * Loads the record (apply_type 8) and fills the header and field rows. It then sets up the
     * next-approver choice and the final visibility of the bar. Any failure hides the bar and
     * replaces the content with an error view.
     */
    private void getGaizhangDetail() {
        OkHttpUtils
                .post()
                .url("https://erp.example/ReimburseApp.asmx/GetAllReimbursementView")
                .addParams("view_id", ApplyId)
                .addParams("apply_type", "8")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        layoutBottom.setVisibility(View.GONE);
                        topline.setVisibility(View.GONE);
                        LogUtils.d("获取盖章信息失败");
                        progressActivity.showError(ContextCompat.getDrawable(GaizhangApply.this, R.mipmap.agree), "温馨提醒",
                                "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showData();
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取盖章信息" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code "200" counts as success; any other code shows the server's
                            // msg and offers only a way back out.
                            if ("200".equals(jsonObject.getString("code"))) {
                                gaizhangBean = QLParser.parse(response, gaizhangBean.class);
                                final gaizhangBean.resultlist resultlist = gaizhangBean.result;
                                Uri LeaveUri = Uri.parse(resultlist.staff_icon);
                                AbstractDraweeController headController = Fresco.newDraweeControllerBuilder()
                                        .setUri(LeaveUri)
                                        .setAutoPlayAnimations(true)
                                        .build();
                                leaveimg.setController(headController);
                                approvalName.setText(resultlist.user_name);
                                // A non-zero title_type from the intent overrides the default
                                // heading with the passed name plus a fixed suffix.
                                if (title_type != 0) {
                                    barTitle.setText(getIntent().getStringExtra("title_name")+"申请");
                                } else {
                                    barTitle.setText("盖章申请");
                                }
                                approvalTime.setText(resultlist.seal_applydate);
                                Left1tv.setText(resultlist.company_name);
                                Left2tv.setText(resultlist.category_name);
                                Left3tv.setText(resultlist.seal_filepropName);
                                Left6dltv.setText(resultlist.seal_annex);
                                // An empty attachment name turns the download row into plain text;
                                // otherwise tapping it opens the file by its address.
                                if ("".equals(resultlist.seal_annex)) {
                                    Left6dltv.setClickable(false);
                                } else {
                                    Left6dltv.setClickable(true);
                                    Left6dltv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String name = resultlist.seal_annexaddress;
                                            // The extension is everything after the last dot,
                                            // lowercased. "scan.JPG" gives "jpg" and opens the
                                            // image viewer. "plan.docx" opens the web viewer.
                                            // "a.pdf" shows the not-supported toast. A name
                                            // without a dot yields the whole string, which falls
                                            // through to that toast.
                                            String suffix = name.substring(name.lastIndexOf(".") + 1, name.length()).toLowerCase();
                                            LogUtils.d("文件后缀" + suffix);
                                            if (suffix.equals("jpg") || suffix.equals("gif") || suffix.equals("png") || suffix.equals("jpeg") || suffix.equals("bmp")) {
                                                Intent intent = new Intent(GaizhangApply.this, ImagePagerActivity.class);
                                                // The image viewer expects an array of addresses and
                                                // a start index; a one-element array at index 0
                                                // shows just this file.
                                                String[] pic = new String[]{name};
                                                intent.putExtra("image_urls", pic);
                                                intent.putExtra("image_index", 0);
                                                startActivity(intent);
                                            } else {
                                                if (suffix.equals("xls") || suffix.equals("doc") || suffix.equals("xlsx") || suffix.equals("docx")) {
                                                    Intent i = new Intent(GaizhangApply.this, MsgWebActivity.class);
                                                    i.putExtra("type", 1);
                                                    i.putExtra("msg_title", resultlist.seal_annex);
                                                    // Office formats are shown through an online
                                                    // document viewer page, with the file address
                                                    // URL-encoded as its src parameter.
                                                    String content = "https://view.officeapps.live.com/op/view.aspx?src="+Uri.encode(name);
                                                    i.putExtra("load_url", content);
                                                    startActivity(i);
                                                } else {
                                                    showToast("该文件格式暂不支持在线浏览");
                                                }
                                            }
                                        }
                                    });
                                }
                                Left7reasontv.setText(resultlist.seal_reason);
                                // Stored before the approver branch below, because
                                // getGaizhangApproversCache sends it as leave_flowactiveid.
                                evection_flowactiveid = resultlist.seal_flowactiveid;
                                apply_user_id = resultlist.user_id;
                                // A role "1" user on a category "01" record with file property
                                // "11" gets a fixed three-way choice and no approver lookup. The
                                // option values 0, 1 and 2 are then also sent as audit_type.
                                if (user_role.equals("1")&&resultlist.category_value.equals("01")&&resultlist.seal_filepropValue.equals("11")){
                                    pvOptions = new OptionsPickerView(GaizhangApply.this);
                                    kaiguan = true;
                                    optionsItems = new ArrayList<String>();
                                    optionsItems.add(0, "提交财务");
                                    optionsItems.add(1, "提交法务");
                                    optionsItems.add(2, "直接审批");
                                    approversId = new ArrayList<String>();
                                    approversId.add(0, "0");
                                    approversId.add(1, "1");
                                    approversId.add(2, "2");
                                    pvOptions.setPicker(optionsItems);
                                    pvOptions.setTitle("请选择下一个审批人");
                                    pvOptions.setCyclic(false);
                                    pvOptions.setCancelable(true);
                                    pvOptions.setSelectOptions(0);
                                }else {
                                    // Every other case asks the server for the real list of next
                                    // approvers for this flow step.
                                    getGaizhangApproversCache();
                                }
                                // Status values other than "1", "2" and "3" leave the state label
                                // as it was in the layout.
                                if ("1".equals(resultlist.seal_status)) {
                                    approvalState.setText("审批中");
                                } else if ("2".equals(resultlist.seal_status)) {
                                    approvalState.setText("已通过");
                                } else if ("3".equals(resultlist.seal_status)) {
                                    approvalState.setText("被退回");
                                }
                                // This repeats the initial visibility rule now that content is
                                // shown, but it only shows the bar for tag_ok "0" and never hides
                                // it for "123".
                                if (getIntent().getStringExtra("flag").equals("apply")) {
                                    layoutBottom.setVisibility(View.GONE);
                                    topline.setVisibility(View.GONE);
                                } else {
                                    if ("0".equals(tag_ok)) {
                                        layoutBottom.setVisibility(View.VISIBLE);
                                        topline.setVisibility(View.VISIBLE);
                                    }
                                }
                                progressActivity.showContent();
                            } else {
                                layoutBottom.setVisibility(View.GONE);
                                topline.setVisibility(View.GONE);
                                showToast(jsonObject.getString("msg"));
                                progressActivity.showError(ContextCompat.getDrawable(GaizhangApply.this, R.mipmap.agree), "温馨提醒",
                                        jsonObject.getString("msg"), "点击返回", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }
                                        });
                            }
                        } catch (Exception e) {
                            layoutBottom.setVisibility(View.GONE);
                            topline.setVisibility(View.GONE);
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(GaizhangApply.this, R.mipmap.agree), "温馨提醒",
                                    "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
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
     * Loads the approval steps for this record and hands them to the list adapter. A failure only
     * shows a toast and leaves the list empty, without changing the content state.
     */
    private void getGaizhangList() {
        OkHttpUtils
                .post()
                .url("https://erp.example/ReimburseApp.asmx/GetFlowType")
                .addParams("apply_id", ApplyId)
                .addParams("apply_type", "8")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取盖章流程失败");
                        showToast("获取盖章流程失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取盖章流程" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.getString("code"))) {
                                LeaveList jobList = QLParser.parse(response, LeaveList.class);
                                msglist = jobList.result;
                                mAdapter = new ApprovalListAdapter(GaizhangApply.this, msglist);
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

    /**
     * Used only for tag_ok "123": asks the server whether this user may act now. The bar shows
     * only when result.flowstate_id is "1", and every error path hides it.
     */
    private void checkMsg(String m_id, String uid) {
        OkHttpUtils
                .post()
                .url("https://erp.example/CommonApp.asmx/GetBusinissOrLeaveStatus")
                .addParams("m_id", m_id)
                .addParams("empid", uid)
                .build()
                .execute(new StringCallback() {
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
                                // The result field is itself a JSON string, so it is parsed a
                                // second time before flowstate_id is read.
                                JSONObject result = new JSONObject(jsonObject.getString("result"));
                                LogUtils.d("检查信息提取" + result.getString("flowstate_id"));
                                if ("1".equals(result.getString("flowstate_id"))) {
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

    /**
     * Fetches the possible next approvers for the current flow step and builds the picker from
     * their names and ad_id values. The outcome is reflected in kaiguan and pvOptions, which
     * processClick reads.
     */
    private void getGaizhangApproversCache() {
        OkHttpUtils
                .post()
                .url("https://erp.example/ReimburseApp.asmx/ReimbursementApproversNext")
                .addParams("leave_flowactiveid", evection_flowactiveid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取盖章审批人失败");
                        showToast("获取盖章审批人失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取盖章审批人==" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.getString("code"))) {
                                LogUtils.d("获取盖章审批123");
                                Approvers aa = QLParser.parse(response, Approvers.class);
                                LogUtils.d("获取盖章审批人==" + aa.result);
                                // An empty or missing list means this step has no next approver,
                                // so pass skips the picker.
                                if (aa.result == null || aa.result.isEmpty()) {
                                    kaiguan = false;
                                } else {
                                    kaiguan = true;
                                    approverslist = aa.result;
                                    pvOptions = new OptionsPickerView(GaizhangApply.this);
                                    optionsItems = new ArrayList<String>();
                                    // Names and ids are filled in the same order, so position i in
                                    // the picker maps to approversId index i.
                                    for (int i = 0; i < approverslist.size(); i++) {
                                        optionsItems.add(approverslist.get(i).Name);
                                    }
                                    approversId = new ArrayList<String>();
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
                                kaiguan = false;
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // After a parse failure kaiguan is true and pvOptions is null, so the
                            // pass button does nothing until a reload rebuilds the picker.
                            kaiguan = true;
                            pvOptions = null;
                            showToast("获取盖章审批人失败");
                        }
                    }
                });
    }

    /**
     * Builds the full-screen comment popup once. Tapping the backdrop or cancel closes it; confirm
     * sends the comment with the current flag and nextId.
     */
    private void init() {
        pop = new PopupWindow(GaizhangApply.this);
        View view = getLayoutInflater().inflate(R.layout.popwindow_edittext, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.popll);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        // Resize mode lets the soft keyboard push the comment box up instead of covering it.
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.picpopwindow);
        final EditText reason = (EditText) view.findViewById(R.id.reason);
        Button bt1 = (Button) view.findViewById(R.id.cancel_button);
        Button bt2 = (Button) view.findViewById(R.id.confirm_button);
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        //提交意见
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mReason;
                // A blank or whitespace-only comment is replaced with a fixed default text, so the
                // request always carries a non-empty reason.
                if ("".equals(reason.getText().toString().trim())) {
                    mReason = "无意见";
                } else {
                    mReason = reason.getText().toString().trim();
                }
                commit(flag, mReason, nextId);
            }
        });
        //取消按钮
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    /**
     * Posts the decision: agree is "2" for pass or "3" for return, along with the reason, the next
     * user and audit_type. On code "200" it closes the popup and the screen; otherwise the popup
     * stays open so the user can retry.
     */
    private void commit(String agree, String reason, String nextUserId) {
        LogUtils.d("盖章提交参数" + uid + "," + ApplyId + "," + agree + "," + reason + "," + nextUserId + "," + flow_id + "," + apply_user_id);
        OkHttpUtils
                .post()
                .url("https://erp.example//ReimburseApp.asmx/AllWorkAgreeNew")
                .addParams("apply_type", "8")
                .addParams("flow_id", flow_id)
                .addParams("user_id", uid)
                .addParams("apply_user_id", apply_user_id)
                .addParams("apply_id", ApplyId)
                .addParams("apply_agree", agree)
                .addParams("apply_agree_reson", reason)
                .addParams("next_userid", nextUserId)
                .addParams("leave_name", "")
                .addParams("audit_type", audit_type)
                .build()
                .execute(new StringCallback() {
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
                            if ("200".equals(jsonObject.getString("code"))) {
                                showToast(jsonObject.getString("msg"));
                                pop.dismiss();
                                finish();
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            showToast("审核提交失败，请检查网络后重试");
                        }
                    }
                });
    }

    /**
     * Looks up the current user's role by uid before anything else loads. Whatever the outcome, it
     * then calls showData, so user_role is settled before the detail handler reads it. user_role
     * keeps "0" on any failure.
     */
    private void GetXZManage() {
        OkHttpUtils
                .post()
                .url("https://erp.example/ReimburseApp.asmx/GetXZManage")
                .addParams("ad_id", uid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取盖章流程失败");
                        showToast("获取判断是否是行政总监失败");
                        showData();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取判断是否是行政总监" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if ("200".equals(jsonObject.getString("code"))) {
                                GetZXManger getZXManger = QLParser.parse(response, GetZXManger.class);
                                // Only a successful response changes user_role; on error or a
                                // non-200 code it stays "0", which disables the fixed three-option
                                // path.
                                user_role = getZXManger.result.user_role;
                                showData();
                            } else {
                                showToast(jsonObject.getString("msg"));
                                showData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showData();
                        }
                    }
                });
    }
}
