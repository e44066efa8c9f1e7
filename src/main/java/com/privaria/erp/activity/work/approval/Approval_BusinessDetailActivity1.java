/*
 * Shows one trip (出差) summary application to an approver, loads its detail, approval flow and cost
 * items by separate POST requests, and lets the approver pass or return it with an opinion.
 * initView binds the views and reads the intent extras, then initData starts loading, builds the
 * opinion popup and decides whether the pass/return bar is shown. The detail response supplies
 * evection_flowactiveid and evection_id, so the next-approver picker and the cost list are
 * requested only after the detail succeeds. Pass or return opens the popup, and its confirm button
 * sends flag, the opinion and nextId through commit.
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
import com.privaria.erp.activity.msg.MsgWebActivity;
import com.privaria.erp.adapter.work.ApprovalListAdapter;
import com.privaria.erp.adapter.work.VisitMoneyAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.approval.Approvers;
import com.privaria.erp.bean.work.approval.SummaryDetailsBean;
import com.privaria.erp.bean.work.myapply.BusinessDetail;
import com.privaria.erp.bean.work.myapply.LeaveList;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.FullyLinearLayoutManager1;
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

public class Approval_BusinessDetailActivity1 extends BaseActivity{
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.approvalName)
    TextView approvalName;
    @BindView(R.id.approvalTime)
    TextView approvalTime;
    @BindView(R.id.approvalState)
    TextView approvalState;
    @BindView(R.id.businessimg)
    SimpleDraweeView leaveimg;

    // 审批流程列表
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Header row of the application detail block; tapping it shows or hides details1 and swaps the
     * arrow in image1.
     */
    @BindView(R.id.line)
    RelativeLayout line;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.details1)
    LinearLayout details1;

    @BindView(R.id.applyType)
    TextView applyType;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.dayNum)
    TextView dayNum;
    @BindView(R.id.applyReason)
    TextView applyReason;
    @BindView(R.id.applyAddress)
    TextView applyAddress;
    @BindView(R.id.borrowMoney)
    TextView borrowMoney;
    @BindView(R.id.remark)
    TextView remark;

    @BindView(R.id.visitmoney)
    TextView visitmoney;
    @BindView(R.id.visitSummary)
    TextView visitSummary;
    @BindView(R.id.download)
    TextView download;

    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;

    /**
     * Bar holding the pass and return buttons; it is shown or hidden together with topline
     * according to tag_ok, checkMsg and every load error, so an application that failed to load
     * cannot be acted on.
     */
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.approvalPass)
    Button approvalPass;
    @BindView(R.id.approvalTurn)
    Button approvalTurn;

    // 弹出框
    private PopupWindow pop = null;
    /**
     * Inner layout of the opinion popup; it gets the slide-in animation each time the popup opens,
     * and the animation is cleared on cancel.
     */
    private LinearLayout ll_popup;
    /**
     * Id of the application taken from the "ApplyId" extra; it is sent as view_id, apply_id and
     * m_id in the requests below.
     */
    private String ApplyId;
    /**
     * Current user id from shared preferences, empty string if none is stored; sent as user_id in
     * commit and empid in checkMsg.
     */
    private String uid;
    /**
     * Decision code sent as apply_agree: set to "2" by pass and "3" by return just before the
     * popup opens, then read when confirm is tapped.
     */
    private String flag="";
    private ArrayList<LeaveList.resultlist> msglist;
    private View parentView;
    private ApprovalListAdapter mAdapter;
    private ArrayList<Approvers.resultlist> approverslist;
    /**
     * Next-approver picker; stays null until the approvers request returns a non-empty list, and
     * is reset to null if that response cannot be parsed.
     */
    private OptionsPickerView pvOptions;
    private ArrayList<String> optionsItems;
    /**
     * Approver ids kept in the same order as optionsItems, so a picker index selects the matching
     * id.
     */
    private ArrayList<String> approversId;
    /**
     * Id sent as next_userid; "0" unless a next approver was picked from pvOptions.
     */
    private String nextId="0";
    private String evection_flowactiveid;
    /**
     * kaiguan true makes pass require a pick from pvOptions; false makes pass open the popup
     * directly with nextId "0". It starts true, so a pass tap before the approvers reply arrives
     * meets a null picker and shows the waiting toast.
     */
    private boolean kaiguan=true;
    private String apply_user_id="";
    /**
     * Flow id taken from the intent and passed through unchanged as flow_id in commit.
     */
    private String flow_id="";
    /**
     * Intent extra that picks how the bar is shown: "1" hides it, "0" shows it, "123" asks the
     * server through checkMsg; any other value leaves the layout default.
     */
    private String tag_ok;
    @BindView(R.id.topline)
    View topline;
    /**
     * Header row of the cost block; tapping it shows or hides recyclerView1 and swaps the arrow in
     * image2.
     */
    @BindView(R.id.line1)
    RelativeLayout line1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.view2)
    View view2;
    /**
     * Loading, content and error switcher wrapping the page; showData puts it in loading state and
     * the detail and cost callbacks move it to content or error.
     */
    private ProgressActivity progressActivity;

    @Override
    protected void initView() {
        // The root view is inflated by hand and kept in parentView because the opinion popup is
        // anchored to it with showAtLocation.
        parentView=getLayoutInflater().inflate(R.layout.activity_business_approval_detail1,null);//初始化父容器
        setContentView(parentView);
        // Binding runs after setContentView so the @BindView fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        ApplyId=getIntent().getStringExtra("ApplyId");
        tag_ok=getIntent().getStringExtra("tag_ok");
        flow_id=getIntent().getStringExtra("flow_id");
        // A nonzero title_type makes the detail callback use the "title_name" extra for the bar
        // title instead of the applicant's name.
        title_type=getIntent().getIntExtra("title_type",0);
        uid = SharePrefUtil.getString(this, "user_id", "");
        LogUtils.d("evecotion_id"+ApplyId);
        //审批流程
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);


        // The cost list gets its own vertical manager and is later filled by QueryCostDetail.
        FullyLinearLayoutManager1 linearLayoutManager1 = new FullyLinearLayoutManager1(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is turned off so drags on the cost list are not dispatched as nested
        // scrolls to the surrounding layout.
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setLayoutManager(linearLayoutManager1);

    }

    @Override
    protected void initData() {
        // Requests start first; the popup is built right after in the same call, so pop and
        // ll_popup exist before any pass or return click can arrive.
        showData();
        init();//popwindow
        LogUtils.d("状态"+tag_ok);
        // For "123" the bar keeps its layout default until the checkMsg reply shows or hides it.
        if("1".equals(tag_ok)){
            layoutBottom.setVisibility(View.GONE);
            topline.setVisibility(View.GONE);
        }else if("0".equals(tag_ok)){
            layoutBottom.setVisibility(View.VISIBLE);
            topline.setVisibility(View.VISIBLE);
        }else if ("123".equals(tag_ok)){
            checkMsg(ApplyId,uid);
        }
        btnLeft.setOnClickListener(this);
        approvalPass.setOnClickListener(this);
        approvalTurn.setOnClickListener(this);
        line.setOnClickListener(this);
        line1.setOnClickListener(this);
    }

    private void showData() {
        // The detail and the flow list are requested together; only the detail and cost callbacks
        // switch off the loading state, while a flow list failure just shows a toast.
        progressActivity.showLoading();
        getBusinessDetail();//出差详情
        getBusinessList();//审批流程

    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()){
            // 返回
            case R.id.btn_left:
                finish();
                break;
            case R.id.line:
                // image1Flag false means the block is folded; each tap flips it, so the first tap
                // opens it and the second closes it.
                if(!image1Flag){
                    details1.setVisibility(View.VISIBLE);
                    image1.setBackgroundResource(R.mipmap.xiala_ribao1);
                }else {
                    details1.setVisibility(View.GONE);
                    image1.setBackgroundResource(R.mipmap.xiala_ribao);
                }
                image1Flag=!image1Flag;
                break;
            case R.id.line1:
                if(!image2Flag){
                    recyclerView1.setVisibility(View.VISIBLE);
                    image2.setBackgroundResource(R.mipmap.xiala_ribao1);
                }else {
                    recyclerView1.setVisibility(View.GONE);
                    image2.setBackgroundResource(R.mipmap.xiala_ribao);
                }
                image2Flag=!image2Flag;
                break;
            case R.id.approvalPass:
                // Pass sends "2", the same code the status text below maps to 已通过.
                flag="2";
                LogUtils.d("出差开关"+kaiguan);
                if (kaiguan){
                    // pvOptions is null while the approvers reply is pending or after it failed to
                    // parse, so the user is asked to retry instead of opening the picker.
                    if (pvOptions == null){
                        showToast("正在获取审批人,请稍后再试");
                        break;
                    }
                    pvOptions.show();
                    // 选项返回
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            nextId=approversId.get(options1).toString().trim();
                            ll_popup.startAnimation(AnimationUtils.loadAnimation(Approval_BusinessDetailActivity1.this, R.anim.activity_translate_in));
                            pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                        }
                    });
                }else {
                    // With no next approver (kaiguan false) the decision is sent with nextId "0",
                    // and any earlier pick is overwritten.
                    nextId="0";
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(Approval_BusinessDetailActivity1.this, R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.approvalTurn:
                // Return sends "3" and keeps whatever nextId was last set; no approver choice is
                // asked for.
                flag="3";
                ll_popup.startAnimation(AnimationUtils.loadAnimation(Approval_BusinessDetailActivity1.this, R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                break;
        }

    }
    private ArrayList<SummaryDetailsBean.ResultBean> resultlist;
    private VisitMoneyAdapter visitMoneyAdapter;
    private boolean image1Flag=false;
    private boolean image2Flag=false;
    private int title_type=0;
    /**
        *获取出差详情
    **/
    private void getBusinessDetail() {
        // Loads the application detail with apply_type "4", the same type the flow list request
        // uses; on success it fills the header and detail fields and starts the approvers and cost
        // requests.
        OkHttpUtils.post().url("https://erpapp.example/ReimburseApp.asmx/GetAllReimbursementView")
                .addParams("view_id",ApplyId)
                .addParams("apply_type", "4")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure hides the action bar and shows an error page whose
                        // button reruns showData, which re-requests both the detail and the flow
                        // list.
                        layoutBottom.setVisibility(View.GONE);
                        topline.setVisibility(View.GONE);
                        progressActivity.showError(ContextCompat.getDrawable(Approval_BusinessDetailActivity1.this,R.mipmap.agree), "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取出差详情="+response);
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            String code = jsonObject.getString("code");
                            if("200".equals(code)) {
                                progressActivity.showContent();
                                BusinessDetail detail=QLParser.parse(response,BusinessDetail.class);
                                final BusinessDetail.resultlist resultlist = detail.result;
                                // The applicant's avatar is loaded by Fresco from staff_icon, with
                                // animated images played automatically.
                                Uri uri = Uri.parse(resultlist.staff_icon);
                                AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
                                leaveimg.setController(mDraweeController);//头像
                                approvalName.setText(resultlist.user_name);//姓名
                                // Title is either "<title_name>申请" from the intent or
                                // "<user_name>的出差总结", chosen by title_type.
                                if(title_type!=0){
                                    barTitle.setText(getIntent().getStringExtra("title_name")+"申请");
                                }else {
                                    barTitle.setText(resultlist.user_name+"的出差总结");//标题
                                }

                                approvalTime.setText(resultlist.evection_createdate);//时间

                                /**获取出差详情*/
                                applyType.setText(resultlist.prop_name);//申请类型
                                startTime.setText(resultlist.evectionbegin_date);//开始时间
                                endTime.setText(resultlist.evectionend_date);//结束时间
                                dayNum.setText(resultlist.evectionend_days);//天数
                                remark.setText(resultlist.evection_marks);//备注
                                applyReason.setText(resultlist.evection_matter);//事由
                                applyAddress.setText(resultlist.evection_place);//地点
                                borrowMoney.setText(resultlist.evection_money);//备用金额
                                /**获取费用详情*/
                                visitmoney.setText(resultlist.evection_summoney);//费用合计
                                visitSummary.setText(resultlist.evection_summary);//总结
                                download.setText(resultlist.evection_annex);//附件
                                // An empty attachment name leaves the download text unclickable
                                // and no listener is attached; otherwise a tap opens the file
                                // chosen by its extension.
                                if ("".equals(resultlist.evection_annex)) {
                                    download.setClickable(false);
                                } else {
                                    download.setClickable(true);
                                    download.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String fileLink = resultlist.evection_annexaddress;  //文件超链接
                                            //获取文件后缀名
                                            String fileStuff = fileLink.substring(fileLink.lastIndexOf(".") + 1, fileLink.length());
                                            fileStuff = fileStuff.toLowerCase();
                                            LogUtils.d("文件后缀" + fileStuff);
                                            // Image files open in ImagePagerActivity as a
                                            // one-element url array starting at index 0.
                                            if (fileStuff.equals("jpg") || fileStuff.equals("gif") || fileStuff.equals("png") || fileStuff.equals("jpeg") || fileStuff.equals("bmp")) {//图片文件
                                                Intent intent = new Intent(Approval_BusinessDetailActivity1.this, ImagePagerActivity.class);
                                                String[] imageUrls = {fileLink};
                                                intent.putExtra("image_urls", imageUrls);
                                                intent.putExtra("image_index", 0);
                                                startActivity(intent);
                                            } else if (fileStuff.equals("xls") || fileStuff.equals("doc") || fileStuff.equals("xlsx") || fileStuff.equals("docx") || fileStuff.equals("pptx") || fileStuff.equals("ppt")) {//office文件
                                                Intent intent = new Intent(Approval_BusinessDetailActivity1.this, MsgWebActivity.class);
                                                intent.putExtra("type", 1);
                                                intent.putExtra("msg_title", resultlist.evection_annex);
                                                intent.putExtra("load_url", "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(fileLink));
                                                startActivity(intent);
                                            } else if (fileStuff.equals("txt") || fileStuff.equals("text")) {
                                                Intent intent = new Intent(Approval_BusinessDetailActivity1.this, MsgWebActivity.class);
                                                intent.putExtra("type", 1);// 读文件
                                                intent.putExtra("msg_title", resultlist.evection_annex);
                                                intent.putExtra("load_url", fileLink);
                                                startActivity(intent);
                                            } else {
                                                showToast("该文件格式暂不支持在线浏览");
                                            }
                                        }
                                    });
                                }
                                /* 获取审批人*/
                                evection_flowactiveid = resultlist.evection_flowactiveid;
                                apply_user_id=resultlist.user_id;
                                getBusinessApproversCache();
                                //状态
                                if ("1".equals(resultlist.evection_status)) {
                                    approvalState.setText("审批中");
                                } else if ("2".equals(resultlist.evection_status)) {
                                    approvalState.setText("已通过");
                                } else if ("3".equals(resultlist.evection_status)) {
                                    approvalState.setText("被退回");
                                }
                                // Re-shows the bar for tag_ok "0" because an earlier failed load
                                // may have hidden it before a retry succeeded.
                                if("0".equals(tag_ok)){
                                    layoutBottom.setVisibility(View.VISIBLE);
                                    topline.setVisibility(View.VISIBLE);
                                }
                                //获取费用明细
                                QueryCostDetail(resultlist.evection_id);
                            }else {
                                layoutBottom.setVisibility(View.GONE);
                                topline.setVisibility(View.GONE);
                                progressActivity.showError(ContextCompat.getDrawable(Approval_BusinessDetailActivity1.this,R.mipmap.agree), "温馨提醒", jsonObject.getString("msg"), "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                       finish();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            layoutBottom.setVisibility(View.GONE);
                            topline.setVisibility(View.GONE);
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(Approval_BusinessDetailActivity1.this,R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showData();
                                }
                            });
                        }
                    }
                });
    }
    /**
    *出差费用详情列表
    */
    private void QueryCostDetail(String evection_id) {
        // Loads the cost items of the trip identified by evection_id and shows them in
        // recyclerView1; failures hide the action bar like the detail request does.
        OkHttpUtils.post().url("https://erpapp.example/ReimburseApp.asmx/QueryCostDetail")
                .addParams("evection_id",evection_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        layoutBottom.setVisibility(View.GONE);
                        topline.setVisibility(View.GONE);
                        progressActivity.showError(ContextCompat.getDrawable(Approval_BusinessDetailActivity1.this, R.mipmap.agree), "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取出差费用列表=" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                progressActivity.showContent();
                                SummaryDetailsBean summaryDetailsBean = QLParser.parse(response, SummaryDetailsBean.class);
                                resultlist = (ArrayList<SummaryDetailsBean.ResultBean>) summaryDetailsBean.result;
                                // A new adapter is made on every load, so a reload replaces the
                                // list rather than appending to it.
                                visitMoneyAdapter = new VisitMoneyAdapter(Approval_BusinessDetailActivity1.this, resultlist);
                                recyclerView1.setAdapter(visitMoneyAdapter);
                                progressActivity.showContent();
                            } else {
                                layoutBottom.setVisibility(View.GONE);
                                topline.setVisibility(View.GONE);
                                progressActivity.showError(ContextCompat.getDrawable(Approval_BusinessDetailActivity1.this, R.mipmap.agree), "温馨提醒", jsonObject.getString("msg"), "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            layoutBottom.setVisibility(View.GONE);
                            topline.setVisibility(View.GONE);
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(Approval_BusinessDetailActivity1.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showData();
                                }
                            });
                        }
                    }
                });

    }
    /**
     * 审批流程
    */
    private void getBusinessList() {
        // Loads the approval flow steps for ApplyId; failures only show a toast and do not affect
        // the loading state or the action bar.
        OkHttpUtils.post().url("https://erpapp.example/ReimburseApp.asmx/GetFlowType")
                .addParams("apply_id", ApplyId)
                .addParams("apply_type", "4")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取出差流程失败");
                showToast("获取出差流程失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取出差流程=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("code");
                    if ("200".equals(msg)) {
                        LeaveList leaveList = QLParser.parse(response, LeaveList.class);
                        msglist =  leaveList.result;
                        // Each successful reply replaces the adapter of the flow list.
                        mAdapter = new ApprovalListAdapter(Approval_BusinessDetailActivity1.this, msglist);
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("获取出差流程失败");
                }
            }
        });
    }
    /*
     * 获取出差审批人
     * */
    private void getBusinessApproversCache() {
        // Asks for the possible next approvers of the active flow step; the reply decides kaiguan
        // and builds pvOptions, which the pass button then depends on.
        OkHttpUtils.post().url("https://erpapp.example/BusinessApp.asmx/LeaveApproversNext")
                .addParams("leave_flowactiveid",evection_flowactiveid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                    LogUtils.d("获取出差审批人失败");
                    showToast("获取出差审批人失败");

            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取出差审批人==" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("code");
                    if ("200".equals(msg)) {
                        LogUtils.d("获取出差审批123");
                        Approvers approversscache = QLParser.parse(response,Approvers.class);
                        LogUtils.d("获取出差审批人==" + approversscache.result);
                        // A missing or empty list means no next approver, so pass will commit
                        // straight away with nextId "0".
                        if (approversscache.result == null || approversscache.result.isEmpty()){
                            kaiguan=false;
                        }else {
                            kaiguan=true;
                            approverslist=approversscache.result;
                            // A new picker is built from the reply each time, with names as the
                            // visible options and ids kept in approversId at the same index.
                            pvOptions = new OptionsPickerView(Approval_BusinessDetailActivity1.this);
                            optionsItems = new ArrayList<>();
                            for (int i=0;i<approverslist.size();i++){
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
                            // Preselects the first approver, non-cyclic, and lets the picker be
                            // dismissed without choosing.
                            pvOptions.setSelectOptions(0);
                        }
                    } else {
                        // A non-200 code also sets kaiguan false, so pass still works without
                        // choosing a next approver.
                        kaiguan=false;
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure sets kaiguan true and drops the picker, so pass shows the
                    // "still fetching approvers" toast until the page is reopened.
                    kaiguan=true;
                    pvOptions=null;
                    showToast("获取出差审批人失败");
                }
            }
        });
    }

    /*
     * 审批意见弹出框
     * */
    private void init() {
        // Builds the full-screen opinion popup once; pass and return only show it, and the confirm
        // button reads flag and nextId at the moment of the tap.
        pop = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.popwindow_edittext,null);
        ll_popup = (LinearLayout) view.findViewById(R.id.popll);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable together with focusable and outside-touchable lets the popup be
        // dismissed by back or outside touches while its EditText can still take input.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        // Resize mode keeps the confirm and cancel buttons above the soft keyboard.
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.picpopwindow);
        final EditText reason= (EditText) view.findViewById(R.id.reason);
        Button bt1 = (Button) view.findViewById(R.id.cancel_button);
        Button bt2 = (Button) view.findViewById(R.id.confirm_button);
        // Tapping the dimmed area around the dialog dismisses it like cancel does.
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String reason1;
                // An empty or blank opinion is sent as "无意见"; otherwise the trimmed text is sent.
                if("".equals(reason.getText().toString().trim())){
                    reason1="无意见";
                }else {
                    reason1=reason.getText().toString().trim();
                }
                // The popup stays open here; commit dismisses it only after the server accepts the
                // decision.
                commit(flag,reason1,nextId);
            }
        });
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    /**
     * 提交
     *
     */

    private void commit(String flag, String reason, String nextId) {
        // Sends the decision for ApplyId with the user, opinion, next approver and flow id; on
        // success the popup closes and the screen finishes, otherwise only the server message is
        // shown so the user can try again.
        LogUtils.d("出差提交参数"+uid+","+ApplyId+","+flag+","+reason+","+nextId+","+flow_id);
        OkHttpUtils.post().url("https://erpapp.example/ReimburseApp.asmx/EvectionSummarizeAgree")
                .addParams("user_id",uid)
                .addParams("apply_id", ApplyId)
                .addParams("apply_agree",flag)
                .addParams("apply_agree_reson",reason)
                .addParams("next_userid",nextId)
                .addParams("flow_id",flow_id)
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
                            JSONObject jsonObject=new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // Only a "200" code dismisses the popup and closes the screen; any
                            // other code leaves the popup open with the typed opinion.
                            if("200".equals(code)){
                                showToast(jsonObject.getString("msg"));
                                pop.dismiss();
                                finish();
                            }else {
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            // Also reached when the reply is not JSON or lacks code or msg.
                            showToast("审核提交失败，请检查网络后重试");
                        }
                    }
                });
    }
    /**
     * 验证信息
     *
     */
    private void checkMsg(final String ApplyId, final String uid) {
        // Asks the server whether this user may still act on the application and shows the action
        // bar only when flowstate_id is "1"; any failure hides it.
        OkHttpUtils.post().url("https://erpapp.example/CommonApp.asmx/GetBusinissOrLeaveStatus")
                .addParams("m_id",ApplyId)
                .addParams("empid",uid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("检查信息失败");
                layoutBottom.setVisibility(View.GONE);
                topline.setVisibility(View.GONE);
            }
            @Override
            public void onResponse(String response) {
                LogUtils.d("检查信息"+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("code");
                    if("200".equals(msg)){
                        // The result field holds JSON text, so it is parsed a second time to read
                        // flowstate_id.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.getString("result"));
                        LogUtils.d("检查信息提取"+jsonObject1.getString("flowstate_id"));
                        // Only flowstate_id "1" shows the bar; every other value hides it.
                        if("1".equals(jsonObject1.getString("flowstate_id"))){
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
                } catch (Exception e) {
                    e.printStackTrace();
                    layoutBottom.setVisibility(View.GONE);
                    topline.setVisibility(View.GONE);
                }

            }
        });
    }
}
