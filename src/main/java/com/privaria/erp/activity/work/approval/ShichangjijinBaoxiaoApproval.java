/*
 * Loads one market-fund reimbursement application (apply type 5) by its ApplyId, shows its details
 * and approval history, and lets the current user pass or return it with an opinion. initView
 * binds the views and reads the intent extras. initData starts the detail and flow-history
 * requests, builds the opinion popup, and decides whether the pass and return buttons are visible.
 * The detail response stores flowactiveid and apply_user_id, then requests the next approvers,
 * which sets kaiguan and builds the picker. A pass or return click sets flag and sometimes nextId,
 * then opens the popup, whose confirm button sends those shared fields through commit.
 */
package com.privaria.erp.activity.work.approval;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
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
import com.privaria.erp.bean.work.approval.ShichangjijinBean;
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

public class ShichangjijinBaoxiaoApproval extends BaseActivity {

    /**
     * True means the pass action must first pick a next approver from pvOptions. Only the
     * approvers callback changes it; a null or empty approver list sets it to false.
     */
    private boolean kaiguan = true;
    private String uid;
    private String ApplyId;
    /**
     * Intent extra that selects how the action buttons are shown: "0" shows them, "1" hides them,
     * and "123" hands the decision to checkMsg.
     */
    private String tag_ok;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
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
    @BindView(R.id.left7reason)
    TextView Left7reason;
    @BindView(R.id.left7reasontv)
    TextView Left7reasontv;
    @BindView(R.id.layoutTop)
    LinearLayout LayoutTop;
    @BindView(R.id.approvalState)
    TextView approvalState;
    @BindView(R.id.leaveimg)
    SimpleDraweeView leaveimg;
    @BindView(R.id.approvalName)
    TextView approvalName;
    @BindView(R.id.approvalTime)
    TextView approvalTime;
    @BindView(R.id.topline)
    View topline;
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
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.approvalPass)
    Button approvalPass;
    @BindView(R.id.approvalTurn)
    Button approvalTurn;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    private View parentView;
    private LinearLayout ll_popup;
    private PopupWindow pop = null;
    private ProgressActivity progressActivity;
    private ApprovalListAdapter mAdapter;
    /**
     * Approval action sent as apply_agree: "2" for pass and "3" for return. The click handlers set
     * it before the popup opens, and the popup's confirm button reads it.
     */
    private String flag = "";
    private ArrayList<LeaveList.resultlist> msglist;
    private String flowactiveid;
    /**
     * Next approver id sent as next_userid. "0" means no next approver; otherwise it holds the
     * ad_id chosen in the picker.
     */
    private String nextId = "0";
    private ArrayList<Approvers.resultlist> approverslist;
    /**
     * Paired with approversId by index: row i of the picker shows optionsItems[i], and selecting
     * it yields approversId[i].
     */
    private ArrayList<String> optionsItems;
    private ArrayList<String> approversId;
    private OptionsPickerView pvOptions;
    /**
     * Filled from the detail response and sent by commit; it stays empty if the detail never
     * loaded.
     */
    private String apply_user_id = "";
    private String flow_id = "";
    private int title_type = 0;


    @Override
    protected void initView() {
        // The root view is inflated by hand and kept in parentView because the popup later uses it
        // as the anchor for showAtLocation.
        parentView = getLayoutInflater().inflate(R.layout.activity_newapproval_detail, null);
        setContentView(parentView);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        Left1.setText("报销公司:");
        Left2.setText("申请时间:");
        Left3.setText("报销类别:");
        Left4.setText("市场基金金额:");
        Left5.setText("市场基金内容:");
        Left6dl.setText("附件下载:");
        Left7reason.setText("报销事由:");
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        ApplyId = getIntent().getStringExtra("ApplyId");
        tag_ok = getIntent().getStringExtra("tag_ok");
        flow_id = getIntent().getStringExtra("flow_id");
        // 0 is the default and keeps the fixed market-fund review title; any other value builds
        // the title from the title_name extra.
        title_type = getIntent().getIntExtra("title_type",0);
        uid = SharePrefUtil.getString(this, "user_id", "");
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

    }

    @Override
    protected void initData() {
        showData();
        init();
        LogUtils.d("状态" + tag_ok);
        // Viewing one's own application hides the actions, and so does an already handled item. A
        // tag_ok other than "0", "1" or "123" leaves the layout's default visibility.
        if (getIntent().getStringExtra("flag").equals("apply")) {//如果是发起请求
            layoutBottom.setVisibility(View.GONE);
            topline.setVisibility(View.GONE);
        } else if ("1".equals(tag_ok)) {//如果是已处理
            layoutBottom.setVisibility(View.GONE);
            topline.setVisibility(View.GONE);
        } else if ("0".equals(tag_ok)) {
            layoutBottom.setVisibility(View.VISIBLE);
            topline.setVisibility(View.VISIBLE);
        } else if ("123".equals(tag_ok)) {
            // For "123" the visibility is settled asynchronously by the server's reported flow
            // state.
            checkMsg(ApplyId, uid);
        }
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
            case R.id.approvalPass:
                flag = "2";
                LogUtils.d("出差开关" + kaiguan);
                // With approvers available, the picker is shown first, and the opinion popup opens
                // only after a row is selected. For example, with approversId ["12","34"],
                // choosing the second row gives options1 = 1 and nextId = "34".
                if (kaiguan) {
                    // pvOptions is null until the approvers response builds it, or after that
                    // response failed to parse, and then the click does nothing.
                    if (pvOptions == null) {
                        break;
                    }
                    pvOptions.show();
                    // The listener is attached again on every click, replacing the previous one,
                    // so only the latest selection triggers the popup.
                    pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            nextId = approversId.get(options1).toString().trim();
                            ll_popup.startAnimation(AnimationUtils.loadAnimation(ShichangjijinBaoxiaoApproval.this, R.anim.activity_translate_in));
                            pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                        }
                    });
                } else {
                    // No further approver exists, so "0" is sent and the popup opens directly.
                    nextId = "0";
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(ShichangjijinBaoxiaoApproval.this, R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.approvalTurn:
                // Return does not touch nextId, so commit sends whatever value was last set: "0"
                // at first, or an earlier picker choice.
                flag = "3";
                ll_popup.startAnimation(AnimationUtils.loadAnimation(ShichangjijinBaoxiaoApproval.this, R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                break;
        }
    }

    private void showData() {
        // The loading view stays up until the detail callback calls showContent or showError; the
        // flow-list callback never changes it.
        progressActivity.showLoading();
        getShichangjijinbaoxiaoDetail();
        getShichangjijinbaoxiaoList();
    }

    private void getShichangjijinbaoxiaoDetail() {
        OkHttpUtils.post().url("https://api.example/ReimburseApp.asmx/GetAllReimbursementView")
                .addParams("view_id", ApplyId)
                .addParams("apply_type", "5").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On a network failure the action buttons are hidden, and the reload button runs
                // showData again, which reissues both the detail and flow-list requests.
                layoutBottom.setVisibility(View.GONE);
                topline.setVisibility(View.GONE);
                LogUtils.d("获取市场基金信息失败");
                progressActivity.showError(ContextCompat.getDrawable(ShichangjijinBaoxiaoApproval.this, R.mipmap.agree), "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showData();
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取市场基金信息" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // The server code is compared as a string. Any value other than "200" shows
                    // the server's msg with a button that closes the activity.
                    if ("200".equals(object.getString("code"))) {
                        ShichangjijinBean.resultlist resultlist = QLParser.parse(response, ShichangjijinBean.class).result;
                        // Loads the applicant's avatar from staff_icon through a Fresco
                        // controller; setAutoPlayAnimations lets animated images play.
                        Uri uri = Uri.parse(resultlist.staff_icon);
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
                        leaveimg.setController(controller);
                        approvalName.setText(resultlist.user_name);
                        if (title_type != 0) {
                            barTitle.setText(getIntent().getStringExtra("title_name") + "申请");
                        } else {
                            barTitle.setText("市场基金报销审核");
                        }
                        approvalTime.setText(resultlist.reimbursement_createdate);
                        Left1tv.setText(resultlist.reimbursement_companyname);
                        Left2tv.setText(resultlist.reimbursement_reimbursedate);
                        Left3tv.setText(resultlist.prop_name);
                        Left4tv.setText(resultlist.reimbursement_money);
                        Left5tv.setText(resultlist.reimbursement_mfcontent);
                        Left6dltv.setText(resultlist.reimbursement_annex);
                        // An empty attachment name disables the download row. Otherwise a click
                        // routes the attachment by its file extension.
                        if ("".equals(resultlist.reimbursement_annex)) {
                            Left6dltv.setClickable(false);
                        } else {
                            Left6dltv.setClickable(true);
                            Left6dltv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String reimbursement_annexaddress = resultlist.reimbursement_annexaddress;
                                    // Takes the text after the last dot and lowercases it; for
                                    // example, "files/Plan.DOCX" gives "docx". With no dot,
                                    // lastIndexOf returns -1, so the whole address is lowercased,
                                    // usually matching no type and ending in the
                                    // unsupported-format toast.
                                    String hzm = reimbursement_annexaddress.substring(reimbursement_annexaddress.lastIndexOf(".") + 1, reimbursement_annexaddress.length()).toLowerCase();//获取文件后缀 转化成小写
                                    LogUtils.d("文件后缀" + hzm);
                                    // Image attachments open in the image pager as a
                                    // single-element array starting at index 0.
                                    if (hzm.equals("jpg") || hzm.equals("gif") || hzm.equals("png") || hzm.equals("jpeg") || hzm.equals("bmp")) {
                                        Intent intent = new Intent(ShichangjijinBaoxiaoApproval.this, ImagePagerActivity.class);
                                        intent.putExtra("image_urls", new String[]{reimbursement_annexaddress});
                                        intent.putExtra("image_index", 0);
                                        startActivity(intent);
                                    } else if (hzm.equals("xls") || hzm.equals("doc") || hzm.equals("xlsx") || hzm.equals("docx")) {
                                        Intent intent = new Intent(ShichangjijinBaoxiaoApproval.this, MsgWebActivity.class);
                                        intent.putExtra("msg_title", resultlist.reimbursement_annex);
                                        intent.putExtra("load_url", "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(reimbursement_annexaddress));
                                        intent.putExtra("type", 1);
                                        startActivity(intent);
                                    } else {
                                        showToast("该文件格式暂不支持在线浏览");
                                    }


                                }
                            });
                        }
                        Left7reasontv.setText(resultlist.reimbursement_reason);
                        // flowactiveid must be stored before the next line, because the approvers
                        // request sends it as leave_flowactiveid.
                        flowactiveid = resultlist.reimbursement_flowactiveid;
                        apply_user_id = resultlist.user_id;
                        getShichangjijinbaoxiaoApproversCache();
                        // Maps status "1", "2" and "3" to in-review, passed and returned. Any
                        // other value leaves the state text as the layout had it.
                        if ("1".equals(resultlist.reimbursement_status)) {
                            approvalState.setText("审批中");
                        } else if ("2".equals(resultlist.reimbursement_status)) {
                            approvalState.setText("已通过");
                        } else if ("3".equals(resultlist.reimbursement_status)) {
                            approvalState.setText("被退回");
                        }
                        // Visibility is applied again once the content arrives. The "1" and "123"
                        // cases are not touched here, so the result from initData or checkMsg
                        // stands.
                        if (getIntent().getStringExtra("flag").equals("apply")) {//如果是发起请求
                            layoutBottom.setVisibility(View.GONE);
                            topline.setVisibility(View.GONE);
                        } else if ("0".equals(tag_ok)) {
                            layoutBottom.setVisibility(View.VISIBLE);
                            topline.setVisibility(View.VISIBLE);
                        }
                        progressActivity.showContent();
                    } else {
                        layoutBottom.setVisibility(View.GONE);
                        topline.setVisibility(View.GONE);
                        showToast(object.getString("msg"));
                        progressActivity.showError(ContextCompat.getDrawable(ShichangjijinBaoxiaoApproval.this, R.mipmap.agree), "温馨提醒", object.getString("msg"), "点击返回", new View.OnClickListener() {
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
                    progressActivity.showError(ContextCompat.getDrawable(ShichangjijinBaoxiaoApproval.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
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
     * Fetches the approval history for the same application. A failure only shows a toast, and the
     * list stays empty.
     */
    private void getShichangjijinbaoxiaoList() {
        OkHttpUtils.post().url("https://api.example/ReimburseApp.asmx/GetFlowType")
                .addParams("apply_id", ApplyId)
                .addParams("apply_type", "5").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取市场基金流程失败");
                showToast("获取市场基金报销流程失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取市场基金流程" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("code"))) {
                        LeaveList list = QLParser.parse(response, LeaveList.class);
                        msglist = list.result;
                        // A fresh adapter is created on every successful response, so a reload
                        // replaces the shown history instead of appending to it.
                        mAdapter = new ApprovalListAdapter(ShichangjijinBaoxiaoApproval.this, msglist);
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
     * Shows the pass and return buttons only when the server reports flowstate_id "1". An error
     * code, a parse failure or a network error all hide them.
     */
    private void checkMsg(String ApplyId, String uid) {
        OkHttpUtils.post().url("https://api.example/ReimburseApp.asmx/GetApplyStatus")
                .addParams("apply_id", ApplyId)
                .addParams("apply_type", uid).build().execute(new StringCallback() {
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
                        // result is read as a string and parsed again, which works whether the
                        // server sends a nested object or JSON text.
                        JSONObject jsonObject = new JSONObject(object.getString("result"));
                        LogUtils.d("检查信息提取" + jsonObject.getString("flowstate_id"));
                        if ("1".equals(jsonObject.getString("flowstate_id"))) {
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
     * Asks for the candidates for the next approval step, using the flowactiveid stored by the
     * detail response. It decides kaiguan and prepares the picker used by the pass click.
     */
    private void getShichangjijinbaoxiaoApproversCache() {
        OkHttpUtils.post().url("https://api.example/ReimburseApp.asmx/ReimbursementApproversNext")
                .addParams("leave_flowactiveid", flowactiveid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("获取市场基金审批人失败");
                showToast("获取市场基金审批人失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("获取市场基金审批人==" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if ("200".equals(object.getString("code"))) {
                        LogUtils.d("获取市场基金审批123");
                        Approvers approvers = QLParser.parse(response, Approvers.class);
                        LogUtils.d("获取市场基金审批人==" + approvers.result);
                        // A null or empty list means this is the last step, so pass skips the
                        // picker and sends nextId "0".
                        if (approvers.result == null || approvers.result.isEmpty()) {
                            kaiguan = false;
                        } else {
                            kaiguan = true;
                            approverslist = approvers.result;
                            pvOptions = new OptionsPickerView(ShichangjijinBaoxiaoApproval.this);
                            optionsItems = new ArrayList<>();
                            // Both lists are filled in the same order from approverslist, so a
                            // picker index maps to the matching ad_id.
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
                            //设置默认选中项
                            pvOptions.setSelectOptions(0);
                        }
                    } else {
                        // A non-200 code also means no picker, so pass goes straight to the popup.
                        kaiguan = false;
                        showToast(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure leaves kaiguan true but clears the picker.
                    kaiguan = true;
                    pvOptions = null;
                    showToast("获取市场基金审批人失败");
                }
            }
        });
    }

    /**
     * Builds the single full-screen opinion popup shared by the pass and return actions. A tap on
     * the backdrop or on cancel closes it, and confirm submits.
     */
    private void init() {
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.popwindow_edittext, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.popll);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Setting a background drawable lets this focusable popup close on outside touches and the
        // back key.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        // Resizes the content when the keyboard opens, so the reason field stays visible.
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.picpopwindow);
        final EditText editText = (EditText) view.findViewById(R.id.reason);
        Button btn_cancle = (Button) view.findViewById(R.id.cancel_button);
        Button btn_confirm = (Button) view.findViewById(R.id.confirm_button);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only opinion is replaced by the default "no opinion" text;
                // otherwise the trimmed text is sent.
                String s = "".equals(editText.getText().toString().trim()) ? "无意见" : editText.getText().toString().trim();
                // flag and nextId are read at confirm time, so they come from the most recent pass
                // or return click.
                commit(flag, s, nextId);
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });


    }

    /**
     * Submits the decision together with flow_id from the intent, the current user id, and the
     * applicant id from the detail response. leave_name is always sent empty.
     */
    private void commit(String apply_agree, String apply_agree_reson, String next_userid) {
        LogUtils.d("盖章提交参数" + uid + "," + ApplyId + "," + apply_agree + "," + apply_agree_reson + "," + next_userid + "," + flow_id + "," + apply_user_id);
        OkHttpUtils.post().url("https://api.example//ReimburseApp.asmx/AllWorkAgree")
                .addParams("apply_type", "5")
                .addParams("flow_id", flow_id)
                .addParams("user_id", uid)
                .addParams("apply_user_id", apply_user_id)
                .addParams("apply_id", ApplyId)
                .addParams("apply_agree", apply_agree)
                .addParams("apply_agree_reson", apply_agree_reson)
                .addParams("next_userid", next_userid)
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
                    JSONObject object = new JSONObject(response);
                    // On success it shows the server's message, closes the popup before the
                    // activity finishes, and leaves the screen. On other codes the popup stays
                    // open, so the user can retry.
                    if ("200".equals(object.getString("code"))) {
                        showToast(object.getString("msg"));
                        pop.dismiss();
                        finish();
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (Exception e) {
                    // A response that is not valid JSON is reported with the same message as a
                    // network failure.
                    showToast("审核提交失败，请检查网络后重试");
                }
            }
        });
    }
}
