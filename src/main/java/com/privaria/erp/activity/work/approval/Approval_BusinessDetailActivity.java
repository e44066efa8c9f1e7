/*
 * Shows one business-trip request to an approver and lets them approve it or send it back.
 * initView reads the request id, mode flag and flow id from the intent. initData starts the detail
 * and flow-history requests, builds the reason popup, and sets the bottom action bar from tag_ok.
 * A successful detail response stores the flow-active id and applicant id, then asks for the next
 * approvers; that answer sets kaiguan and builds the picker used on approval. The pass and return
 * buttons set flag, and the popup's confirm button sends flag, the reason and nextId to commit,
 * which closes the screen when the server returns code 200.
 */
package com.privaria.erp.activity.work.approval;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.privaria.erp.adapter.work.ApprovalListAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.approval.Approvers;
import com.privaria.erp.bean.work.myapply.BusinessDetail;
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

public class Approval_BusinessDetailActivity extends BaseActivity {
    /**
     * Reason dialog built once in init. The pass and return paths in processClick show it; the
     * cancel button and the backdrop dismiss it; commit dismisses it only on success.
     */
    private PopupWindow pop = null;
    /**
     * Root view inflated by hand in initView so it can serve as the anchor for pop.showAtLocation.
     */
    private View parentView;
    /**
     * Request id from the intent, sent as view_id, apply_id and m_id in the different requests.
     */
    private String ApplyId;
    @BindView(R.id.applyReason)
    TextView applyReason;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.applyAddress)
    TextView applyAddress;
    @BindView(R.id.approvalTime)
    TextView approvalTime;
    @BindView(R.id.applyType)
    TextView applyType;
    @BindView(R.id.approvalState)
    TextView approvalState;
    /**
     * Approval flow entries from getBusinessList, handed straight to the adapter.
     */
    private ArrayList<LeaveList.resultlist> msglist;
    @BindView(R.id.leaveimg)
    SimpleDraweeView leaveimg;
    @BindView(R.id.approvalName)
    TextView approvalName;
    @BindView(R.id.approvalPass)
    Button approvalPass;
    @BindView(R.id.approvalTurn)
    Button approvalTurn;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Intent mode: "1" hides the action bar, "0" shows it, and "123" leaves the choice to
     * checkMsg. Any other value leaves the layout's own visibility until a response changes it.
     */
    private String tag_ok;
    /**
     * Current user's id from shared preferences, or empty when none is stored; sent as user_id in
     * commit and as empid in checkMsg.
     */
    private String uid;
    private ApprovalListAdapter mAdapter;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.topline)
    View topline;

    private String flag="";//2代表同意；3代表退回；

    /**
     * Inner container of the popup; it gets the slide-in animation each time the popup is shown.
     */
    private LinearLayout ll_popup;

    /**
     * Stays null until the approvers request returns a non-empty list; the pass branch checks for
     * null before showing it.
     */
    private OptionsPickerView pvOptions;
    /**
     * Row i of optionsItems and entry i of approversId come from the same approver, so a picker
     * index maps straight to an id.
     */
    private ArrayList<String>optionsItems;
    private ArrayList<Approvers.resultlist>approverslist;
    private ArrayList<String>approversId;

    @BindView(R.id.btn_left)
    TextView btnLeft;

    /**
     * Filled from the detail response and sent as leave_flowactiveid, so the approvers request can
     * only run after the detail has loaded.
     */
    private String evection_flowactiveid;
    /**
     * Starts true, so a pass tap before the approvers answer arrives meets a null picker and shows
     * the failure toast. It becomes false on an empty list, a non-200 code or a parse failure, and
     * approval then skips the picker with nextId "0". A network error leaves it unchanged.
     */
    private boolean kaiguan=true;

    /**
     * Stays empty until a detail response sets it; commit sends it as apply_user_id.
     */
    private String apply_user_id = "";
    private String  flow_id = "";
    /**
     * Switches the page between loading, content and error states; only getBusinessDetail moves it
     * out of loading.
     */
    private ProgressActivity progressActivity;
    
    @Override
    protected void initView() {
        parentView = getLayoutInflater().inflate(R.layout.activity_business_approval_detail, null);
        setContentView(parentView);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("出差详情");
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        // The requests started from initData read these values, so they must be set here first.
        // getStringExtra gives null for a missing extra, which also replaces flow_id's "" default.
        ApplyId=getIntent().getStringExtra("ApplyId");
        tag_ok=getIntent().getStringExtra("tag_ok");
        flow_id=getIntent().getStringExtra("flow_id");
        uid= SharePrefUtil.getString(this,"user_id","");
        // Vertical list for the approval flow entries filled by getBusinessList.
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(fullyLinearLayoutManager);
    }

    @Override
    protected void initData() {
        // Both requests are asynchronous, so init still builds the popup before any callback or
        // click can use it.
        showData();
        init();
        LogUtils.d("状态"+tag_ok);
        // "123" sends no visibility change here; checkMsg sets the bar when its answer arrives,
        // and getBusinessDetail shows it on success only for "0".
        if("1".equals(tag_ok)){
            layoutBottom.setVisibility(View.GONE);
            topline.setVisibility(View.GONE);
        }else if("0".equals(tag_ok)){
            layoutBottom.setVisibility(View.VISIBLE);
            topline.setVisibility(View.VISIBLE);
        }else if("123".equals(tag_ok)){
            checkMsg(ApplyId,uid);
        }
        btnLeft.setOnClickListener(this);
        approvalPass.setOnClickListener(this);
        approvalTurn.setOnClickListener(this);
    }

    /**
     * Used both for the first load and as the retry action of the error view, so a retry starts
     * both requests again and rebuilds the flow list.
     */
    private void showData() {
        progressActivity.showLoading();
        getBusinessDetail();
        getBusinessList();
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()){
            case R.id.btn_left:
                finish();
                break;
            // Approve path: flag "2" is the value commit sends as apply_agree.
            case R.id.approvalPass:
                flag="2";
                LogUtils.d("出差开关"+kaiguan);
                if(kaiguan){
                    // Null here means the approvers answer has not arrived yet or failed at the
                    // network level while kaiguan stayed true.
                    if(pvOptions == null){
                        showToast("获取出差审批人失败");
                        break;
                    }
                    pvOptions.show();
                    // The listener is set again on each tap; it turns the chosen row into an id.
                    // Example: approvers [A with ad_id 7, B with ad_id 9], choosing B gives
                    // options1 = 1, so nextId = "9", and the reason popup opens.
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3) {
                            nextId = approversId.get(options1).toString().trim();
                            ll_popup.startAnimation(AnimationUtils.loadAnimation(Approval_BusinessDetailActivity.this,
                                    R.anim.activity_translate_in));
                            pop.showAtLocation(parentView, Gravity.CENTER, 0,
                                    0);
                        }
                    });
                }else {
                    // No next approver is known, so "0" is sent and the popup opens at once.
                    nextId = "0";
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(Approval_BusinessDetailActivity.this,
                            R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.CENTER, 0,
                            0);
                }
                break;
            case R.id.approvalTurn:
                // Return path: flag "3", with no approver picker.
                flag="3";
                ll_popup.startAnimation(AnimationUtils.loadAnimation(Approval_BusinessDetailActivity.this,
                        R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.CENTER, 0,
                        0);
                break;
        }
    }

    private void getBusinessDetail() {
        // Loads the request detail. On success it fills every field, then triggers the approvers
        // request; on any failure it hides the action bar and shows an error page.
        OkHttpUtils.post()
                .url("https://erp.example/ReimburseApp.asmx/GetAllReimbursementView")
                .addParams("view_id",ApplyId)
                .addParams("apply_type","1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The action bar is hidden so nobody can act on a request whose detail
                        // failed to load; the retry button reruns showData.
                        layoutBottom.setVisibility(View.GONE);
                        topline.setVisibility(View.GONE);
                        progressActivity.showError(ContextCompat.getDrawable(Approval_BusinessDetailActivity.this, R.mipmap.agree), "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               showData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取出差详情=" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // The code is compared as a string, so a numeric 200 in the JSON also
                            // matches. A missing "code" key throws and lands in the catch block.
                            String code = object.getString("code");
                            if("200".equals(code)){
                                progressActivity.showContent();
                                // A null result or icon field throws inside the try and ends in
                                // the "server busy" error view.
                                BusinessDetail detail = QLParser.parse(response, BusinessDetail.class);
                                BusinessDetail.resultlist result = detail.result;
                                Uri uri = Uri.parse(result.staff_icon);
                                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
                                leaveimg.setController(controller);
                                approvalName.setText(result.user_name);
                                barTitle.setText(result.user_name + "的出差");
                                approvalTime.setText(result.leave_createdate);
                                applyType.setText(result.prop_name);
                                startTime.setText(result.evectionbegin_date);
                                endTime.setText(result.evectionend_date);
                                applyReason.setText(result.evection_matter);
                                applyAddress.setText(result.evection_place);
                                // Both ids are stored before getBusinessApproversCache runs,
                                // because that request sends the flow-active id and commit later
                                // sends the applicant id.
                                evection_flowactiveid = result.evection_flowactiveid;
                                apply_user_id = result.user_id;
                                getBusinessApproversCache();
                                // Status "1", "2" or "3" gets a label; any other value leaves the
                                // text as it was.
                                if("1".equals(result.leave_status)){
                                    approvalState.setText("审批中");
                                }else if("2".equals(result.leave_status)){
                                    approvalState.setText("已通过");
                                }else if("3".equals(result.leave_status)){
                                    approvalState.setText("被退回");
                                }

                                // Only mode "0" reveals the bar here; in mode "123" it stays under
                                // checkMsg's control.
                                if("0".equals(tag_ok)){
                                    layoutBottom.setVisibility(View.VISIBLE);
                                    topline.setVisibility(View.VISIBLE);
                                }
                            }else {
                                layoutBottom.setVisibility(View.GONE);
                                topline.setVisibility(View.GONE);
                                // A non-200 answer shows the server's msg, and the button closes
                                // the screen instead of retrying.
                                progressActivity.showError(ContextCompat.getDrawable(Approval_BusinessDetailActivity.this, R.mipmap.agree), "温馨提醒", object.getString("msg"), "点击返回", new View.OnClickListener() {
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
                            progressActivity.showError(ContextCompat.getDrawable(Approval_BusinessDetailActivity.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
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
     * Loads the approval history; failures only show a toast and never touch the progress view.
     */
    private void getBusinessList() {
        OkHttpUtils.post()
                .url("https://erp.example/ReimburseApp.asmx/GetFlowType")
                .addParams("apply_id", ApplyId)
                .addParams("apply_type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取出差流程失败");
                        showToast("获取出差流程失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取出差流程=" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            if ("200".equals(code)) {
                                LeaveList leaveList = QLParser.parse(response, LeaveList.class);
                                msglist = leaveList.result;
                                // A new adapter is made on each success, so a retry replaces the
                                // list rather than adding to it.
                                mAdapter = new ApprovalListAdapter(Approval_BusinessDetailActivity.this, msglist);
                                mRecyclerView.setAdapter(mAdapter);

                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取出差流程失败");
                        }
                    }
                });
    }


    /**
     * Fetches the candidate next approvers for evection_flowactiveid. It is called only from a
     * successful detail response, and it sets kaiguan and, when the list is non-empty, rebuilds
     * pvOptions.
     */
    private void getBusinessApproversCache() {
        OkHttpUtils.post()
                .url("https://erp.example/BusinessApp.asmx/LeaveApproversNext")
                .addParams("leave_flowactiveid", evection_flowactiveid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取出差审批人失败");
                        showToast("获取出差审批人失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取出差审批人==" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            if ("200".equals(code)) {
                                LogUtils.d("获取出差审批123");
                                Approvers approvers = QLParser.parse(response, Approvers.class);
                                LogUtils.d("获取出差审批人=="+approvers.result);
                                // An empty or missing list turns the picker path off; pvOptions
                                // keeps whatever it held before.
                                if(approvers.result == null || approvers.result.isEmpty()){
                                   kaiguan=false;
                                }else {
                                    kaiguan=true;
                                    approverslist=approvers.result;
                                    // The picker is rebuilt on each non-empty answer, so it always
                                    // matches the latest approver list.
                                    pvOptions = new OptionsPickerView(Approval_BusinessDetailActivity.this);
                                    optionsItems=new ArrayList<>();
                                    // The two loops walk approverslist in the same order, which
                                    // keeps names and ids index-aligned.
                                    for (int i = 0; i < approverslist.size(); i++) {
                                        optionsItems.add(approverslist.get(i).Name);
                                    }
                                    approversId=new ArrayList<>();
                                    for (int i=0;i<approverslist.size();i++){
                                        approversId.add(approverslist.get(i).ad_id);
                                    }
                                    pvOptions.setPicker(optionsItems);
                                    pvOptions.setTitle("请选择下一个审批人");
                                    pvOptions.setCyclic(false);
                                    pvOptions.setCancelable(true);
                                    // Row 0 is preselected, so confirming without scrolling picks
                                    // the first approver.
                                    pvOptions.setSelectOptions(0);
                                }
                            } else {
                                kaiguan=false;
                                showToast(object.getString("msg"));
                            }
                        } catch (Exception e) {
                            kaiguan=false;
                        }
                    }
                });
    }

    /**
     * Next approver id sent by commit; "0" until the picker sets it or the no-approver branch
     * resets it.
     */
    private String nextId="0";
    private void init() {
        // Builds the full-screen reason popup once; the listeners read flag and nextId only when
        // clicked, so the latest values are used.
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.popwindow_edittext,
                null);
        ll_popup = (LinearLayout) view.findViewById(R.id.popll);
        pop.setWidth(LayoutParams.MATCH_PARENT);
        pop.setHeight(LayoutParams.MATCH_PARENT);
        // A background drawable is needed for outside touches to dismiss a PopupWindow on older
        // platform versions.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        // Resizes the popup when the keyboard opens so the reason box stays visible.
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        RelativeLayout parent = (RelativeLayout) view
                .findViewById(R.id.picpopwindow);
        final EditText reason = (EditText) view
                .findViewById(R.id.reason);
        Button bt1 = (Button) view
                .findViewById(R.id.cancel_button);
        Button bt2 = (Button) view
                .findViewById(R.id.confirm_button);

        // A tap on the dimmed backdrop closes the popup without sending anything.
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();

            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String operate;
                // A blank or whitespace-only reason is sent as the default text "无意见"; otherwise
                // the trimmed text is sent.
                if ("".equals(reason.getText().toString().trim())) {
                    operate = "无意见";
                } else {
                    operate = reason.getText().toString().trim();
                }
                // The popup stays open here; commit closes it only on success, so a failed submit
                // can be retried with the same text.
                commit(flag, operate,nextId);
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }
    //提交审批结果
    private void commit(String status, String reason,String nextId) {
        LogUtils.d("出差提交参数"+uid+","+ApplyId+","+status+","+reason+","+nextId);
        // Sends the decision with apply_type "1", the ids gathered from the intent, preferences
        // and detail response, and an empty leave_name.
        OkHttpUtils.post()
                .url("https://erp.example//ReimburseApp.asmx/AllWorkAgree")
                .addParams("apply_type", "1")
                .addParams("flow_id", flow_id)
                .addParams("user_id", uid)
                .addParams("apply_user_id", apply_user_id)
                .addParams("apply_id", ApplyId)
                .addParams("apply_agree", status)
                .addParams("apply_agree_reson", reason)
                .addParams("next_userid", nextId)
                .addParams("leave_name", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("出差提交失败");
                        showToast("审核提交失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("出差提交==" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            // On success the popup is dismissed before finish so it is not left
                            // attached to a closing window.
                            if ("200".equals(code)) {
                                showToast(object.getString("msg"));
                                pop.dismiss();
                                finish();
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (Exception e) {
                            showToast("审核提交失败，请检查网络后重试");
                        }
                    }
                });

    }


    //流程检测
    private void checkMsg(String mId, String empId) {
        // Runs only in mode "123"; the server's flow state decides whether this user may act, and
        // every failure path hides the action bar.
        OkHttpUtils.post()
                .url("https://erp.example/CommonApp.asmx/GetBusinissOrLeaveStatus")
                .addParams("m_id", mId)
                .addParams("empid", empId)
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
                        LogUtils.d("检查信息"+response);
                        try{
                            JSONObject jsonObject=new JSONObject(response);
                            String code=jsonObject.getString("code");
                            if("200".equals(code)){
                                // getString returns the text of the "result" value, which is then
                                // parsed as an object, so this works whether the server sends a
                                // nested object or a JSON string.
                                JSONObject object=new JSONObject(jsonObject.getString("result"));
                                LogUtils.d("检查信息提取"+object.getString("flowstate_id"));
                                // Only flow state "1" shows the approve and return buttons; any
                                // other value hides them.
                                if("1".equals(object.getString("flowstate_id"))){
                                    layoutBottom.setVisibility(View.VISIBLE);
                                    topline.setVisibility(View.VISIBLE);
                                }else {
                                    layoutBottom.setVisibility(View.GONE);
                                    topline.setVisibility(View.GONE);
                                }
                            }else {
                                showToast(jsonObject.getString("msg"));
                                layoutBottom.setVisibility(View.GONE);
                                topline.setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            layoutBottom.setVisibility(View.GONE);
                            topline.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
