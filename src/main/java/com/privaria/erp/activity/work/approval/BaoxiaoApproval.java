/*
 * Shows one reimbursement request with its approval history and, when the current user may act on
 * it, lets them pass or return it with an optional opinion. initView binds the views, relabels the
 * shared detail layout and reads the request id, approval mode and flow id from the launching
 * Intent. initData then starts the detail and flow-history requests, builds the opinion popup and
 * decides whether the pass/return bar is shown. The detail response stores the flow-active id and
 * applicant id and then starts the next-approver lookup, whose result sets kaiguan and the picker
 * that the pass button uses. The popup's confirm button posts the decision through commit with
 * flow_id, uid, flag and nextId, and the screen closes once the server accepts it.
 */
package com.privaria.erp.activity.work.approval;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.privaria.erp.bean.work.approval.BaoxiaoBean;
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

public class BaoxiaoApproval extends BaseActivity {
    /**
     * Views bound by ButterKnife.bind in initView; each Left* view is a row label of the detail
     * layout, and its matching Left*tv view holds the value filled in from the detail response.
     */
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_left)
    TextView btnLeft;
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
    @BindView(R.id.approvalPass)
    Button approvalPass;
    @BindView(R.id.approvalTurn)
    Button approvalTurn;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.topline)
    View topline;
    @BindView(R.id.left1)
    TextView Left1;
    @BindView(R.id.left1_1)
    TextView Left1_1;
    @BindView(R.id.left1_2)
    TextView Left1_2;
    @BindView(R.id.left2)
    TextView Left2;
    @BindView(R.id.left3)
    TextView Left3;
    @BindView(R.id.left4)
    TextView Left4;
    @BindView(R.id.left5)
    TextView Left5;
    @BindView(R.id.left6dl)
    TextView Left6dl;
    @BindView(R.id.left7reason)
    TextView Left7reason;
    @BindView(R.id.left1tv)
    TextView Left1tv;
    @BindView(R.id.left1tv_1)
    TextView Left1tv_1;
    @BindView(R.id.left1tv_2)
    TextView Left1tv_2;
    @BindView(R.id.left2tv)
    TextView Left2tv;
    @BindView(R.id.left3tv)
    TextView Left3tv;
    @BindView(R.id.left4tv)
    TextView Left4tv;
    @BindView(R.id.left5tv)
    TextView Left5tv;
    @BindView(R.id.left6dltv)
    TextView Left6dltv;
    @BindView(R.id.left7reasontv)
    TextView Left7reasontv;
    /**
     * Row containers; Ll1_1 and Ll1_2 are made visible for the department and project rows, and
     * Ll5 is hidden because this screen fills no fifth field.
     */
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
    @BindView(R.id.ll6)
    LinearLayout Ll6;
    @BindView(R.id.ll7)
    LinearLayout Ll7;
    @BindView(R.id.ll1_1)
    LinearLayout Ll1_1;
    @BindView(R.id.ll1_2)
    LinearLayout Ll1_2;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Request id from the Intent extra ApplyId; it is sent as view_id to the detail call and as
     * apply_id to the flow, status and submit calls.
     */
    private String ApplyId;
    private ProgressActivity progressActivity;
    /**
     * Approval mode from the Intent: 1 hides the action bar, 0 shows it, and 123 asks the server
     * through checkMsg; any other value leaves the bar as the layout defines it.
     */
    private String tag_ok;
    /**
     * True while a next approver must be chosen before passing, and set from the next-approver
     * response. It starts true, so a pass tap before that response arrives finds pvOptions null
     * and is ignored.
     */
    private boolean kaiguan = true;
    /**
     * Root view of the activity, kept so the popup can be anchored to it.
     */
    private View parentView;
    private PopupWindow pop = null;
    private LinearLayout ll_popup;
    /**
     * Decision sent as apply_agree: the pass button sets 2 and the return button sets 3 just
     * before the popup opens, so confirm submits the last button pressed.
     */
    private String flag = "";
    /**
     * Next handler id sent with the decision, 0 when no next approver is chosen; the return button
     * does not reset it.
     */
    private String nextId = "0";
    private ApprovalListAdapter mAdapter;
    private ArrayList<LeaveList.resultlist> msglist;
    private ArrayList<Approvers.resultlist> approverslist;
    /**
     * Ids in the same order as optionsItems, so picker index i maps to approversId.get(i) when
     * turning the chosen name into nextId.
     */
    private ArrayList<String> approversId;
    private OptionsPickerView pvOptions;
    private ArrayList<String> optionsItems;
    /**
     * Flow-active id from the detail response, sent as leave_flowactiveid to look up the next
     * approvers.
     */
    private String evection_flowactiveid;
    /**
     * Applicant id from the detail response; it stays empty until that response arrives and is
     * sent with the decision.
     */
    private String apply_user_id = "";
    /**
     * Flow id from the Intent, passed unchanged to commit.
     */
    private String flow_id = "";
    /**
     * Current user's id read from shared preferences key user_id, or an empty string if none is
     * stored.
     */
    private String uid;
    /**
     * Non-zero makes the title the Intent's title_name plus a suffix; zero uses the fixed review
     * title.
     */
    private int title_type = 0;

    @Override
    protected void initView() {
        // Inflating into parentView, rather than setting the layout by id, keeps the root view
        // available as the popup anchor.
        parentView = getLayoutInflater().inflate(R.layout.activity_newapproval_detail, null);
        setContentView(parentView);
        ButterKnife.bind(this);

        // Show the department and project rows and relabel every row for reimbursement fields.
        Ll1_1.setVisibility(View.VISIBLE);
        Ll1_2.setVisibility(View.VISIBLE);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);

        Left1.setText("报销公司:");
        Left1_1.setText("实际使用部门:");
        Left1_2.setText("项目:");
        Left2.setText("报销类别:");
        Left3.setText("报销日期:");
        Left4.setText("报销金额:");
        Ll5.setVisibility(View.GONE);
        Left6dl.setText("附件下载:");
        Left7reason.setText("报销事由:");

        // Must be found here, because initData calls showData, which calls showLoading on it
        // first.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        ApplyId = getIntent().getStringExtra("ApplyId");
        tag_ok = getIntent().getStringExtra("tag_ok");
        flow_id = getIntent().getStringExtra("flow_id");
        title_type = getIntent().getIntExtra("title_type", 0);
        uid = SharePrefUtil.getString(BaoxiaoApproval.this, "user_id", "");

        // Vertical list that holds the approval flow steps set by getBaoxiaoList.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(FullyLinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // Both requests are started first, and init runs in the same call, so the popup exists
        // before the user can tap pass or return.
        showData();

        init();
        LogUtils.d("状态" + tag_ok);
        //判断是否有审核权限
        if (getIntent().getStringExtra("flag").equals("apply")) {
            layoutBottom.setVisibility(View.GONE);
            topline.setVisibility(View.GONE);
        } else {
            // The detail response repeats part of this rule: it shows the bar again for tag_ok 0,
            // and for 123 it leaves the bar as checkMsg sets it.
            if ("1".equals(tag_ok)) {
                layoutBottom.setVisibility(View.GONE);
                topline.setVisibility(View.GONE);
            } else if ("0".equals(tag_ok)) {
                layoutBottom.setVisibility(View.VISIBLE);
                topline.setVisibility(View.VISIBLE);
            } else if ("123".equals(tag_ok)) {
                //审核当前进行到的层级
                checkMsg(ApplyId, uid);
            }
        }

        // The activity itself is the listener, so these clicks land in processClick.
        btnLeft.setOnClickListener(this);
        approvalPass.setOnClickListener(this);
        approvalTurn.setOnClickListener(this);
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;

            case R.id.approvalPass://通过
                flag = "2";
                LogUtils.d("出差开关" + kaiguan);
                // When an approver must be chosen but no picker was built (response pending or
                // failed to parse), the tap does nothing.
                if (kaiguan && pvOptions == null) break;
                if (kaiguan) {
                    pvOptions.show();
                    // The listener is replaced on every tap. Choosing the name at options1 sets
                    // nextId from the same index, so picking the second name sends
                    // approversId.get(1), and the opinion popup then opens.
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int option3) {
                            nextId = approversId.get(options1).toString().trim();
                            ll_popup.startAnimation(AnimationUtils.loadAnimation(BaoxiaoApproval.this,
                                    R.anim.activity_translate_in));
                            pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);

                        }
                    });
                } else {
                    // No next approval step, so the decision is sent with 0 and the popup opens
                    // directly.
                    nextId = "0";
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(BaoxiaoApproval.this,
                            R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                }
                break;

            case R.id.approvalTurn://拒绝
                // Returning never asks for a next approver; nextId keeps whatever value it already
                // had.
                flag = "3";
                ll_popup.startAnimation(AnimationUtils.loadAnimation(BaoxiaoApproval.this,
                        R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                break;

            default:
                break;
        }
    }

    /**
     * Shows the loading state and starts the detail and flow requests; the error views' retry
     * buttons call it again, so it can run more than once.
     */
    private void showData() {
        progressActivity.showLoading();
        getBaoxiaoDetail();
        getBaoxiaoList();
    }

    //获取报销信息
    private void getBaoxiaoDetail() {
        // Posts the request id with apply_type 3 and fills the header and rows from the result
        // object.
        OkHttpUtils
                .post()
                .url("https://erpapp.example/ReimburseApp.asmx/GetAllReimbursementView")
                .addParams("view_id", ApplyId)
                .addParams("apply_type", "3")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure hides the action bar, so no decision can be sent for a
                        // request that never loaded; the retry button reruns showData.
                        layoutBottom.setVisibility(View.GONE);
                        topline.setVisibility(View.GONE);
                        LogUtils.d("获取报销信息失败");
                        progressActivity.showError(ContextCompat.getDrawable(BaoxiaoApproval.this, R.mipmap.agree),
                                "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showData();
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取报销信息" + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            String status = json.getString("code");
                            // Only code 200 counts as success; the body is read once for the code
                            // and then parsed again into BaoxiaoBean.
                            if ("200".equals(status)) {
                                BaoxiaoBean bean = QLParser.parse(response, BaoxiaoBean.class);
                                final BaoxiaoBean.resultlist resultlist = bean.result;
                                //员工头像
                                Uri uri = Uri.parse(resultlist.staff_icon);
                                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                                        .setAutoPlayAnimations(true).build();
                                leaveimg.setController(controller);
                                approvalName.setText(resultlist.user_name);

                                if (title_type != 0) {
                                    barTitle.setText(getIntent().getStringExtra("title_name") + "申请");
                                } else {
                                    barTitle.setText("报销审核");
                                }


                                approvalTime.setText(resultlist.reimbursement_createdate);
                                Left1tv.setText(resultlist.reimbursement_companyname);
                                Left1tv_1.setText(resultlist.reimbursement_depart);
                                Left1tv_2.setText(resultlist.reimbursement_projectName);
                                Left2tv.setText(resultlist.prop_name);
                                Left3tv.setText(resultlist.reimbursement_reimbursedate);
                                Left4tv.setText(resultlist.reimbursement_money);
                                Left6dltv.setText(resultlist.reimbursement_annex);
                                Log.d("地址获取1", resultlist.reimbursement_annexaddress + "");
                                // An empty attachment name means there is no attachment, so the
                                // row is not clickable; a null name takes the else branch and
                                // stays clickable.
                                if ("".equals(resultlist.reimbursement_annex)) {
                                    Left6dltv.setClickable(false);
                                } else {
                                    Left6dltv.setClickable(true);
                                    //附件下载
                                    Left6dltv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The suffix is the text after the last dot,
                                            // lower-cased: an address ending in Report.XLSX gives
                                            // xlsx, and an address with no dot yields the whole
                                            // string, which matches no case.
                                            final String resultString = resultlist.reimbursement_annexaddress;
                                            String suffix = resultString.substring(
                                                    resultString.lastIndexOf(".") + 1, resultString.length()).toLowerCase();
                                            LogUtils.d("文件后缀" + suffix);
                                            if (suffix.equals("jpg") || suffix.equals("gif") || suffix.equals("png") || suffix.equals("jpeg")
                                                    || suffix.equals("bmp")) {
                                                // Image suffixes open the image pager with a
                                                // one-element array at index 0.
                                                Intent intent = new Intent(BaoxiaoApproval.this, ImagePagerActivity.class);
                                                String[] image = {resultString};
                                                intent.putExtra("image_urls", image);
                                                intent.putExtra("image_index", 0);
                                                startActivity(intent);
                                            } else if (suffix.equals("xls") || suffix.equals("doc") || suffix.equals("xlsx")
                                                    || suffix.equals("docx")) {
                                                // Office document suffixes open the in-app web page
                                                // on an online document viewer. The attachment
                                                // address is URL-encoded as the src parameter so
                                                // that its own query characters reach the viewer
                                                // intact.
                                                Log.d("地址获取3", "https://view.officeapps.live.com/op/view.aspx?src=" + resultString);
                                                // 在线预览
                                                Intent intent = new Intent(BaoxiaoApproval.this, MsgWebActivity.class);
                                                //获取文件名
                                                intent.putExtra("msg_title", resultlist.reimbursement_annex);
                                                intent.putExtra("load_url", "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(resultString));
                                                intent.putExtra("type", 1);
                                                startActivity(intent);
                                            } else {
                                                // Any other suffix, such as pdf, only shows a toast.
                                                showToast("该文件格式暂不支持在线浏览");
                                            }
                                        }
                                    });
                                }
                                Left7reasontv.setText(resultlist.reimbursement_reason);
                                // Store the ids that the lookup and commit need, then start the
                                // lookup. It runs only after a successful detail load, because it
                                // sends the flow-active id set here.
                                evection_flowactiveid = resultlist.reimbursemen_flowactiveid;
                                apply_user_id = resultlist.user_id;//申请人
                                //获取下一个审核人
                                getBaoxiaoApproversCache();

                                // Status 1, 2 and 3 map to the in-progress, passed and returned
                                // labels; any other value leaves the label unchanged.
                                if ("1".equals(resultlist.reimbursement_status)) {
                                    approvalState.setText("审批中");
                                } else if ("2".equals(resultlist.reimbursement_status)) {
                                    approvalState.setText("已通过");
                                } else if ("3".equals(resultlist.reimbursement_status)) {
                                    approvalState.setText("被退回");
                                }

                                // Repeats the bar rule after the content loads: only tag_ok 0
                                // shows the bar here, and the state checkMsg sets for 123 is left
                                // alone.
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
                                // A non-200 reply shows the server message and only offers to
                                // leave the screen, with no retry.
                                layoutBottom.setVisibility(View.GONE);
                                topline.setVisibility(View.GONE);
                                showToast(json.getString("msg"));
                                progressActivity.showError(ContextCompat.getDrawable(BaoxiaoApproval.this,
                                        R.mipmap.agree), "温馨提醒", json.getString("msg"), "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // JSON or field errors during filling, such as a missing code, hide
                            // the bar and offer a retry through showData.
                            layoutBottom.setVisibility(View.GONE);
                            topline.setVisibility(View.GONE);
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(BaoxiaoApproval.this,
                                    R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData();
                                }
                            });
                        }
                    }
                });
    }

    //获取报销流程
    private void getBaoxiaoList() {
        // Loads the approval steps with apply_type 3 into the list. Failures only show a toast or
        // are logged, and the detail part still displays.
        OkHttpUtils
                .post()
                .url("https://erpapp.example/ReimburseApp.asmx/GetFlowType")
                .addParams("apply_id", ApplyId)
                .addParams("apply_type", "3")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取报销流程失败");
                        showToast("获取报销流程失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取报销流程" + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            String status = json.getString("code");
                            if ("200".equals(status)) {
                                LeaveList bean = QLParser.parse(response, LeaveList.class);
                                msglist = bean.result;
                                // A new adapter is built for each response, so a retry through
                                // showData replaces the old list.
                                mAdapter = new ApprovalListAdapter(BaoxiaoApproval.this, msglist);
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                showToast(json.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //查询是否可以审核  用于当前审核流程进行到第几级的查询
    private void checkMsg(String evectionId, String uid) {
        // Asks the server whether the current approval level needs this user. The bar is shown
        // only when result.flowstate_id is 1, and it is hidden on any other reply, network error
        // or parse failure.
        OkHttpUtils
                .post()
                .url("https://erpapp.example/ReimburseApp.asmx/GetApplyStatus")
                .addParams("apply_id", evectionId)
                .addParams("apply_type", uid)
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
                            JSONObject json = new JSONObject(response);
                            String status = json.getString("code");
                            if ("200".equals(status)) {
                                // Reading result as a string and parsing it again gives a
                                // JSONObject whether the server sent it as a nested object or as
                                // encoded text.
                                JSONObject resultJson = new JSONObject(json.getString("result"));
                                LogUtils.d("检查信息提取" + resultJson.getString("flowstate_id"));
                                //flowstate_id    1 需要审核
                                if ("1".equals(resultJson.getString("flowstate_id"))) {
                                    layoutBottom.setVisibility(View.VISIBLE);
                                    topline.setVisibility(View.VISIBLE);
                                } else {
                                    layoutBottom.setVisibility(View.GONE);
                                    topline.setVisibility(View.GONE);
                                }

                            } else {
                                showToast(json.getString("msg"));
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

    //获取下一个审批人
    private void getBaoxiaoApproversCache() {
        // Fetches candidates for the next approval step with the stored flow-active id, so it must
        // run after the detail response sets evection_flowactiveid.
        OkHttpUtils
                .post()
                .url("https://erpapp.example/ReimburseApp.asmx/ReimbursementApproversNext")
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
                            JSONObject json = new JSONObject(response);
                            String status = json.getString("code");
                            if ("200".equals(status)) {
                                LogUtils.d("获取盖章审批123");
                                Approvers bean = QLParser.parse(response, Approvers.class);
                                LogUtils.d("获取盖章审批人==" + bean.result);
                                // A null or empty list means there is no next step: kaiguan
                                // becomes false, and pass then submits with nextId 0.
                                if (bean.result == null || bean.result.isEmpty()) {
                                    kaiguan = false;
                                } else {
                                    kaiguan = true;
                                    approverslist = bean.result;

                                    // The picker shows the names, and approversId is built from
                                    // the same list in the same order. With three approvers,
                                    // choosing the third name sends the third ad_id.
                                    pvOptions = new OptionsPickerView<>(BaoxiaoApproval.this);
                                    optionsItems = new ArrayList<>();
                                    for (int i = 0; i < approverslist.size(); i++) {
                                        optionsItems.add(approverslist.get(i).Name);
                                    }

                                    approversId = new ArrayList<>();
                                    for (int i = 0; i < approverslist.size(); i++) {
                                        approversId.add(approverslist.get(i).ad_id);
                                    }
                                    pvOptions.setPicker(optionsItems);//这里可以是一级、二级、三级
                                    pvOptions.setTitle("请选择下一个审批人");
                                    pvOptions.setCyclic(false);
                                    pvOptions.setCancelable(true);
                                    // The first entry is preselected.
                                    pvOptions.setSelectOptions(0);
                                }
                            } else {
                                // A non-200 reply is also treated as having no next approver.
                                kaiguan = false;
                                showToast(json.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // After a parse error kaiguan is true with no picker, so pass taps are
                            // ignored until a later lookup succeeds.
                            kaiguan = true;
                            pvOptions = null;
                            showToast("获取盖章审批人失败");
                        }
                    }
                });
    }

    //初始化popwindow
    private void init() {
        // Builds the full-screen opinion popup once; pass and return only set flag and show it.
        pop = new PopupWindow(BaoxiaoApproval.this);

        View view = getLayoutInflater().inflate(R.layout.popwindow_edittext, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.popll);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // A background is set so that, with focusable and outside touchable, touches outside the
        // content and the back key can dismiss the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());

        pop.setFocusable(true);

        pop.setOutsideTouchable(true);

        pop.setContentView(view);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//解决popWindow被软键盘遮挡

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.picpopwindow);
        final EditText reason = (EditText) view.findViewById(R.id.reason);
        Button bt1 = (Button) view.findViewById(R.id.cancel_button);
        Button bt2 = (Button) view.findViewById(R.id.confirm_button);

        // Tapping the surrounding area or cancel closes without submitting and stops the slide-in
        // animation.
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        //提交审核意见
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String opinion;
                // Empty or whitespace-only input is sent as the default no-opinion text; otherwise
                // the trimmed text is sent.
                if ("".equals(reason.getText().toString().trim())) {
                    opinion = "无意见";
                } else {
                    opinion = reason.getText().toString().trim();
                }
                // The popup stays open until the server accepts, so after a failure the user can
                // confirm again from it.
                commit(flag, opinion, nextId);
            }
        });
    }

    /**
     * Posts the decision with apply_type 3, where flag is 2 for pass or 3 for return and nextId is
     * the next handler or 0. On code 200 the server message is shown, the popup is dismissed and
     * the activity closes. Any other reply, network error or parse error shows a toast and leaves
     * the popup open.
     */
    private void commit(String flag, String reason, String nextId) {
        LogUtils.d("盖章提交参数" + uid + "," + ApplyId + "," + flag + "," + reason + "," + nextId + "," +
                flow_id + "," + apply_user_id);
        OkHttpUtils
                .post()
                .url("https://erpapp.example//ReimburseApp.asmx/AllWorkAgree")
                .addParams("apply_type", "3")
                .addParams("flow_id", flow_id)//流程id
                .addParams("user_id", uid)//审核人id
                .addParams("apply_user_id", apply_user_id)//申请人id
                .addParams("apply_id", ApplyId)//报销id
                .addParams("apply_agree", flag)//审核状态 2 同意 3 退回
                .addParams("apply_agree_reson", reason)//审核意见 （同意或退回的原因）
                .addParams("next_userid", nextId)//下一个流程点处理人id
                .addParams("leave_name", "")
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
                            JSONObject json = new JSONObject(response);
                            String status = json.getString("code");
                            if ("200".equals(status)) {
                                showToast(json.getString("msg"));
                                pop.dismiss();
                                finish();
                            } else {
                                showToast(json.getString("msg"));
                            }
                        } catch (Exception e) {
                            showToast("审核提交失败，请检查网络后重试");
                        }
                    }
                });
    }

}
