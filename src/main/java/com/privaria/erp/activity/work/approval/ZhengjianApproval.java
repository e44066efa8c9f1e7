/*
 * Shows one certificate or seal borrowing application (apply_type "6") and lets the current user
 * pass or return it. initView binds views, relabels the shared detail layout and reads the intent
 * extras. initData then fires the detail and flow-list requests, builds the opinion popup and
 * decides whether the pass/return bar is visible. A successful detail response stores flowactiveid
 * and the applicant id, then starts the next-approver request, which sets kaiguan, pvOptions and
 * approversId for processClick to read later. A decision is submitted only through the popup's
 * confirm button, which sends flag, the opinion text and nextId to commit.
 */
package com.privaria.erp.activity.work.approval;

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
import com.privaria.erp.adapter.work.ApprovalListAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.approval.Approvers;
import com.privaria.erp.bean.work.approval.ZhengjianBean;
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
 * 证件审批详情页面
 */
public class ZhengjianApproval extends BaseActivity {


    @BindView(R.id.left1)
    TextView Left1;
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
    @BindView(R.id.approvalName)
    TextView approvalName;
    @BindView(R.id.approvalTime)
    TextView approvalTime;
    @BindView(R.id.approvalState)
    TextView approvalState;
    @BindView(R.id.leaveimg)
    SimpleDraweeView leaveimg;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.approvalPass)
    Button approvalPass;
    @BindView(R.id.approvalTurn)
    Button approvalTurn;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layoutTop)
    LinearLayout LayoutTop;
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
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.topline)
    View topline;
    /**
     * Kept index-aligned with optionsItems, so a picker position maps straight to the approver id
     * at the same position.
     */
    private ArrayList<String> approversId;
    /**
     * True means a next approver must be picked before the opinion popup opens. It starts true, so
     * a pass click before the approver request finishes hits the null pvOptions check and stops
     * with a toast.
     */
    private boolean kaiguan = true;
    /**
     * Flow steps from the flow-list response; they are handed to the adapter as-is and replaced on
     * every successful reload.
     */
    private ArrayList<LeaveList.resultlist> msglist;
    private ProgressActivity progressActivity;
    /**
     * Read once from the intent and sent as view_id or apply_id in every request on this screen.
     */
    private String ApplyId;

    private View parentView;//父布局 用来显示pop
    private String tag_ok; //审批状态标记，为1时隐藏审批操作
    private ApprovalListAdapter mAdapter;//审批流程适配器
    private OptionsPickerView pvOptions;//下一审批人
    private ArrayList<String> optionsItems;  //选择下一审批人集合
    private ArrayList<Approvers.resultlist> approverslist; //下一审批人
    private String uid;
    private PopupWindow pop = null;//选择下一个审批
    private LinearLayout ll_popup;//动画
    private String flag = "";//审批操作：approvalPass为2，approvalTurn为3
    /**
     * Stays "0" when the flow has no next approver. A return click reuses whatever an earlier pass
     * selection left here.
     */
    private String nextId = "0"; //下一审批人Id
    private String flowactiveid;//流程活动id，用于获取下一审批人
    /**
     * Filled from the detail response and empty until then; commit sends it as apply_user_id.
     */
    private String apply_user_id = "";
    /**
     * Read from the intent in initView and passed unchanged to commit.
     */
    private String flow_id = "";//获取流程id
    private int title_type = 0;//非0时使用传入的标题

    @Override
    protected void initView() {
        // The inflated root is kept in parentView because every pop.showAtLocation call uses it as
        // the anchor.
        parentView = getLayoutInflater().inflate(R.layout.activity_newapproval_detail, null);
        setContentView(parentView);
        // Binding must follow setContentView, or the BindView fields above would find no views.
        ButterKnife.bind(this);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);

        // The detail layout is generic, so rows 1 to 4 and 7 get certificate-specific labels, and
        // rows 5 and 6 are hidden because this application type has no data for them.
        Left1.setText("公司名称:");
        Left2.setText("证件/印鉴类别:");
        Left3.setText("证件/印鉴名称:");
        Left4.setText("借用期限:");
        Ll5.setVisibility(View.GONE);
        Ll6.setVisibility(View.GONE);
        Left7reason.setText("用途:");

        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        // ApplyId identifies the record, and tag_ok and flow_id steer visibility and submission.
        // title_type falls back to 0 when the extra is absent.
        ApplyId = getIntent().getStringExtra("ApplyId");
        tag_ok = getIntent().getStringExtra("tag_ok");
        flow_id = getIntent().getStringExtra("flow_id");
        title_type = getIntent().getIntExtra("title_type", 0);
        // The logged-in user's id, defaulting to "" when it has not been saved. It is the user_id
        // of a submission and is also passed to checkMsg.
        uid = SharePrefUtil.getString(ZhengjianApproval.this, "user_id", "");
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

    }

    @Override
    protected void initData() {
        // showData only starts asynchronous requests. init must still run here, before any click,
        // because processClick and commit both use pop and ll_popup.
        showData();
        init();//初始化pop
        LogUtils.d("状态" + tag_ok);

        // "apply" means the user is viewing their own application, so the action bar is hidden
        // whatever tag_ok says.
        if (getIntent().getStringExtra("flag").equals("apply")) {
            layoutBottom.setVisibility(View.GONE);
            topline.setVisibility(View.GONE);
        } else {
            // For tag_ok, "1" hides the bar, "0" shows it, and "123" lets the server decide
            // through checkMsg. Any other value leaves the layout's default visibility.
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

        // Registers the activity itself as the listener for the back button and both action
        // buttons; processClick switches on their ids.
        btnLeft.setOnClickListener(this);
        approvalPass.setOnClickListener(this);
        approvalTurn.setOnClickListener(this);

    }


    /**
     * Both action buttons set flag before opening the popup, because the confirm button reads flag
     * at click time and forwards it to commit.
     */
    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();

                break;
            case R.id.approvalPass:
                flag = "2";
                LogUtils.d("出差开关" + kaiguan);
                // kaiguan and pvOptions come from getZhengjianApproversCache. A null picker while
                // kaiguan is true means the approver list has not arrived or failed to parse.
                if (kaiguan) {
                    if (pvOptions == null) {
                        showToast("未获取到下一审批人，请稍后再试");
                        break;
                    }
                    pvOptions.show();
                    // The select listener is replaced on every click. options1 indexes
                    // approversId, so picking the second name gives nextId = approversId.get(1).
                    // Only after a pick does the opinion popup open.
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int option3) {
                            nextId = approversId.get(options1).toString().trim();
                            ll_popup.startAnimation(AnimationUtils
                                    .loadAnimation(ZhengjianApproval.this, R.anim.activity_translate_in));
                            pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                        }
                    });
                } else {
                    // With no further approver in the flow, "0" is sent as next_userid and the
                    // popup opens straight away.
                    nextId = "0";
                    ll_popup.startAnimation(AnimationUtils
                            .loadAnimation(ZhengjianApproval.this, R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                }

                break;
            case R.id.approvalTurn:
                // Returning needs no next approver, so the popup opens directly with flag "3".
                flag = "3";
                ll_popup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);

                break;

        }


    }


    /**
     * 展示界面数据
     */
    private void showData() {
        // The loading view covers the screen until the detail request ends. The retry buttons call
        // this method again, so both requests are repeated.
        progressActivity.showLoading();
        getZhengjianDetail();//申请详情
        getZhengjianList();//审批流程

    }

    /**
     * 获取申请详情
     */
    private void getZhengjianDetail() {
        // Only this request switches progressActivity away from loading, so the page content
        // depends on it alone and not on the flow list.
        OkHttpUtils
                .post()
                .url("https://erp.example/ReimburseApp.asmx/GetAllReimbursementView")
                .addParams("view_id", ApplyId)
                .addParams("apply_type", "6")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On network failure the action bar is hidden so nobody can act on an
                        // application that did not load.
                        layoutBottom.setVisibility(View.GONE);
                        topline.setVisibility(View.GONE);
                        LogUtils.d("获取证件信息失败");
                        progressActivity.showError(ContextCompat.getDrawable(ZhengjianApproval.this, R.mipmap.agree), "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(final String response) {
                        LogUtils.d("获取证件信息" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // The status code is compared as a string, so a numeric 200 in the
                            // JSON still matches through getString.
                            if ("200".equals(object.getString("code"))) {
                                ZhengjianBean.resultlist resultlist = QLParser.parse(response, ZhengjianBean.class).result;
                                // The applicant's avatar is loaded by Fresco.
                                // setAutoPlayAnimations lets an animated image play without a
                                // further call.
                                Uri uri = Uri.parse(resultlist.staff_icon);
                                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().
                                        setUri(uri).
                                        setAutoPlayAnimations(true).
                                        build();
                                leaveimg.setController(controller);
                                approvalName.setText(resultlist.user_name);
                                // A non-zero title_type means the caller supplied title_name,
                                // shown with the suffix 申请. Otherwise the fixed approval title is
                                // used.
                                if (title_type != 0) {
                                    barTitle.setText(getIntent().getStringExtra("title_name") + "申请");
                                } else {
                                    barTitle.setText("证件/印鉴核准");
                                }
                                approvalTime.setText(resultlist.xzcard_applydate);
                                Left1tv.setText(resultlist.xzcard_companyname);
                                Left2tv.setText(resultlist.xzcard_categoryname);
                                Left3tv.setText(resultlist.xzcard_projectname);
                                Left4tv.setText(resultlist.xzcard_qixian);
                                Left7reasontv.setText(resultlist.xzcard_applyinfo);
                                // flowactiveid must be stored before the approver request on the
                                // next line reads it, so that request only ever follows a
                                // successful detail load.
                                flowactiveid = resultlist.xzcard_flowactiveid;
                                apply_user_id = resultlist.user_id;

                                getZhengjianApproversCache();

                                // Status "1" is in progress, "2" passed and "3" returned. Any
                                // other value leaves approvalState unchanged.
                                if ("1".equals(resultlist.xzcard_status)) {
                                    approvalState.setText("审批中");

                                } else if ("2".equals(resultlist.xzcard_status)) {
                                    approvalState.setText("已通过");
                                } else if ("3".equals(resultlist.xzcard_status)) {
                                    approvalState.setText("被退回");
                                }
                                // Repeats the visibility rules from initData for "apply" and
                                // tag_ok "0" once the data is present. The "123" case is left to
                                // checkMsg.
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
                                // A non-200 reply shows the server's msg on the error view, and
                                // its button closes the screen instead of retrying.
                                layoutBottom.setVisibility(View.GONE);
                                topline.setVisibility(View.GONE);
                                showToast(object.getString("msg"));
                                progressActivity.showError(ContextCompat.getDrawable(ZhengjianApproval.this, R.mipmap.agree), "温馨提醒", object.getString("msg"), "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any JSON or parsing exception, including a missing field, lands
                            // here. It hides the actions and offers the same retry as a network
                            // error.
                            layoutBottom.setVisibility(View.GONE);
                            topline.setVisibility(View.GONE);
                            e.printStackTrace();
                            progressActivity.showError(ContextCompat.getDrawable(ZhengjianApproval.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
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
     * 获取审批流程
     */
    private void getZhengjianList() {
        // Failures here only show a toast and leave the loading or content state to the detail
        // request. On success the adapter is rebuilt from scratch with the new list.
        OkHttpUtils
                .post()
                .url("https://erp.example/ReimburseApp.asmx/GetFlowType")
                .addParams("apply_id", ApplyId)
                .addParams("apply_type", "6")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取证件流程失败");
                        showToast("获取证件流程失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取证件流程" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if ("200".equals(object.getString("code"))) {
                                LeaveList leaveList = QLParser.parse(response, LeaveList.class);
                                msglist = leaveList.result;
                                mAdapter = new ApprovalListAdapter(ZhengjianApproval.this, msglist);
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                showToast(object.getString("msg"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 判断是否可以点击 审核
     */
    private void checkMsg(String listId, String uid) {
        // Used only for tag_ok "123". The bar is shown only when result.flowstate_id equals "1",
        // and every failure path hides it.
        OkHttpUtils
                .post()
                .url("https://erp.example/ReimburseApp.asmx/GetApplyStatus")
                .addParams("apply_id", listId)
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
                            JSONObject object = new JSONObject(response);
                            if ("200".equals(object.getString("code"))) {
                                // result is read with getString and parsed again, which accepts
                                // both a nested object and a JSON object encoded as a string.
                                JSONObject object1 = new JSONObject(object.getString("result"));
                                LogUtils.d("检查信息提取" + object1.getString("flowstate_id"));
                                if ("1".equals(object1.getString("flowstate_id"))) {
                                    layoutBottom.setVisibility(View.VISIBLE);
                                    topline.setVisibility(View.VISIBLE);
                                } else {
                                    layoutBottom.setVisibility(View.GONE);
                                    topline.setVisibility(View.GONE);
                                }
                            } else {
                                showToast(object.getString("msg"));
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
     * 获取下一审批人
     */
    private void getZhengjianApproversCache() {
        // Sets one of three states. An empty or missing list sets kaiguan to false, so pass skips
        // the picker. A non-empty list builds the picker. A parse failure keeps kaiguan true with
        // a null picker, so pass stops with a toast.
        OkHttpUtils
                .post()
                .url("https://erp.example/ReimburseApp.asmx/ReimbursementApproversNext")
                .addParams("leave_flowactiveid", flowactiveid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取证件审批人失败");
                        showToast("获取证件审批人失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取证件审批人==" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if ("200".equals(object.getString("code"))) {
                                LogUtils.d("获取证件审批123");
                                Approvers approvers = QLParser.parse(response, Approvers.class);
                                LogUtils.d("获取证件审批人==" + approvers.result);
                                if (approvers.result == null || approvers.result.isEmpty()) {
                                    kaiguan = false;
                                } else {
                                    kaiguan = true;
                                    approverslist = approvers.result;
                                    // A new picker is created on every successful response,
                                    // replacing any earlier one along with its listener.
                                    pvOptions = new OptionsPickerView(ZhengjianApproval.this);
                                    optionsItems = new ArrayList<String>();
                                    // The two loops give parallel lists. A result of [A with ad_id
                                    // "7", B with ad_id "9"] yields optionsItems ["A","B"] and
                                    // approversId ["7","9"].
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
                                    // Preselects the first approver, so confirming without
                                    // scrolling picks index 0.
                                    pvOptions.setSelectOptions(0);
                                }
                            } else {
                                // A non-200 reply is treated like an empty list, so pass goes
                                // straight to the popup with nextId "0".
                                kaiguan = false;
                                showToast(object.getString("msg"));
                            }
                        } catch (Exception e) {
                            // Resetting pvOptions to null makes the next pass click report that
                            // approvers are unavailable instead of showing a stale list.
                            kaiguan = true;
                            pvOptions = null;
                            showToast("获取证件审批人失败");
                        }
                    }
                });
    }

    /**
     * pop界面初始化
     */
    private void init() {
        // One popup is built per activity and reused for both pass and return. Only flag and
        // nextId tell the two apart at submit time.
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.popwindow_edittext, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.popll);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // On older platform versions a PopupWindow needs a background drawable before outside
        // touches and the back key can dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        // Resizes the popup when the soft keyboard opens, so the opinion box and buttons stay
        // reachable.
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.picpopwindow);
        final EditText editText = (EditText) view.findViewById(R.id.reason);
        Button btn_cancle = (Button) view.findViewById(R.id.cancel_button);
        Button btn_confirm = (Button) view.findViewById(R.id.confirm_button);
        // Tapping the full-screen outer layout works like cancel. The entry animation started in
        // processClick is cleared with it.
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Blank or whitespace-only input is sent as 无意见; any other text is sent trimmed. flag and
        // nextId are read when confirm is pressed, so they reflect the last action button used.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String reasonFinal;
                if ("".equals(editText.getText().toString().trim())) {
                    reasonFinal = "无意见";
                } else {
                    reasonFinal = editText.getText().toString().trim();
                }
                commit(flag, reasonFinal, nextId);
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }


    /**
     * 证件提交
     */
    private void commit(String agree, String remarks, String next_userid) {
        // agree is "2" for pass or "3" for return. next_userid is a picked ad_id or "0".
        LogUtils.d("证件提交参数" + uid + "," + ApplyId + "," + agree + "," + remarks + "," + next_userid + "," + flow_id + "," + apply_user_id);
        // The popup stays open here and is dismissed only on a 200 reply, so a failed submission
        // keeps the typed opinion for another try.
        OkHttpUtils
                .post()
                .url("https://erp.example//ReimburseApp.asmx/AllWorkAgree")
                .addParams("apply_type", "6")
                .addParams("flow_id", flow_id)
                .addParams("user_id", uid)
                .addParams("apply_user_id", apply_user_id)
                .addParams("apply_id", ApplyId)
                .addParams("apply_agree", agree)
                .addParams("apply_agree_reson", remarks)
                .addParams("next_userid", next_userid)
                .addParams("leave_name", "")//传空
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("证件提交失败");
                        showToast("审核提交失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("证件提交==" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Success shows the server's message and closes the screen. Any other
                            // code shows the message and keeps the popup open.
                            if ("200".equals(object.getString("code"))) {
                                showToast(object.getString("msg"));
                                pop.dismiss();
                                finish();
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (Exception e) {
                            // Any parsing exception is reported with the same message as a network
                            // failure, and the popup stays open.
                            showToast("审核提交失败，请检查网络后重试");
                        }
                    }
                });
    }


}
