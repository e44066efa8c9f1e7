/*
 * Shows the summary screen of one business trip application. Like the plain detail screen, it
 * loads the details and the approval flow for the "ApplyId" extra in two parallel POST requests,
 * and it also renders an attachment entry and two collapsible sections. The detail response
 * controls the progress container and, when an attachment address is present, wires the download
 * text to open images in ImagePagerActivity or office documents in MsgWebActivity through a web
 * viewer. The header rows line and line1 expand and collapse details1 and recyclerView1, with
 * image1Flag and image2Flag holding each section's state. A returned application reveals the edit
 * button, which leads to BusinessChangeActivity.
 */
package com.privaria.erp.activity.work.myApply;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.adresslist.ImagePagerActivity;
import com.privaria.erp.activity.msg.MsgWebActivity;
import com.privaria.erp.adapter.work.ApprovalListAdapter;
import com.privaria.erp.adapter.work.VisitMoneyAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.myapply.BusinessDetail;
import com.privaria.erp.bean.work.myapply.LeaveList;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

public class MyBusinessApplyDetailActivity1 extends BaseActivity {

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.applyType)
    TextView applyType;
    @BindView(R.id.approvalName)
    TextView approvalName;
    @BindView(R.id.approvalTime)
    TextView approvalTime;
    @BindView(R.id.approvalState)
    TextView approvalState;
    @BindView(R.id.applyReason)
    TextView applyReason;
    @BindView(R.id.applyAddress)
    TextView applyAddress;
    @BindView(R.id.businessimg)
    SimpleDraweeView businessimg;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.visitSummary)
    TextView visitSummary;
    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.borrowMoney)
    TextView borrowMoney;
    @BindView(R.id.visitmoney)
    TextView visitmoney;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.details1)
    LinearLayout details1;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.line)
    RelativeLayout line;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.line1)
    RelativeLayout line1;
    private ProgressActivity progressActivity;
    /**
     * Read from the "ApplyId" extra, sent as evection_id to both endpoints and passed on to the
     * change screen.
     */
    private String ApplyId;
    /**
     * Holds whether details1 is currently expanded. It starts false, so the first tap on line
     * expands the section.
     */
    private boolean image1Flag = false;
    /**
     * Holds the same expanded state for recyclerView1, toggled by taps on line1.
     */
    private boolean image2Flag = false;
    private ApprovalListAdapter mAdapter;
    /**
     * Approval steps from the latest successful flow response, shown in mRecyclerView.
     */
    private ArrayList<LeaveList.resultlist> msglist;
    private ArrayList<String> list2;
    private VisitMoneyAdapter visitMoneyAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_apply_detail3);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        // Hidden until the detail response reports status "3".
        btnRight.setVisibility(View.GONE);

        ApplyId = getIntent().getStringExtra("ApplyId");
        // The title is always "出差总结" (business trip summary), whatever extras the caller passes.
        barTitle.setText("出差总结");

        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The second list needs its own layout manager, because a RecyclerView layout manager can
        // be attached to only one RecyclerView at a time.
        FullyLinearLayoutManager linearLayoutManager1 = new FullyLinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayout.VERTICAL);
        recyclerView1.setLayoutManager(linearLayoutManager1);


    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        // Both header rows route to processClick, where they toggle their sections.
        line.setOnClickListener(this);
        line1.setOnClickListener(this);

        showData();

    }

    /**
     * Used both for the first load and for every error-page retry. It shows the loading state and
     * starts both requests; only the detail request ends that state.
     */
    private void showData() {
        progressActivity.showLoading();
        getBusinessDetail();
        getBusinessList();

    }


    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                startActivity(new Intent(MyBusinessApplyDetailActivity1.this,BusinessChangeActivity.class).putExtra("ApplyId",ApplyId));
                break;
            case R.id.line:
                // Expanding shows details1 and swaps the arrow to xiala_ribao1, and collapsing
                // reverses both. Because the flag flips after each tap, the states alternate: tap
                // one expands, tap two collapses, tap three expands again.
                if (!image1Flag) {
                    details1.setVisibility(View.VISIBLE);
                    image1.setBackgroundResource(R.mipmap.xiala_ribao1);
                } else {
                    details1.setVisibility(View.GONE);
                    image1.setBackgroundResource(R.mipmap.xiala_ribao);
                }
                image1Flag = !image1Flag;
                break;
            // Toggles the second section in the same way as the first, driven by image2Flag.
            case R.id.line1:
                if (!image2Flag) {
                    recyclerView1.setVisibility(View.VISIBLE);
                    image2.setBackgroundResource(R.mipmap.xiala_ribao1);
                } else {
                    recyclerView1.setVisibility(View.GONE);
                    image2.setBackgroundResource(R.mipmap.xiala_ribao);
                }
                image2Flag = !image2Flag;
                break;

        }
    }

    /**
     * 获取出差详情
     */
    private void getBusinessDetail() {
        // Asynchronous POST for the application details; the response fills the header, the
        // attachment entry and the status.
        OkHttpUtils
                .post()
                .url("https://erp.example/BusinessApp.asmx/GetBusinissView")
                .addParams("evection_id", ApplyId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A transport error offers "重新加载" (reload), which reruns showData and so
                        // repeats both requests.
                        progressActivity.showError(ContextCompat.getDrawable(MyBusinessApplyDetailActivity1.this, R.mipmap.agree), "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("获取出差详情=" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            // Only code "200" is treated as success; other codes show the server's
                            // msg and close on tap.
                            if ("200".equals(code)) {
                                progressActivity.showContent();
                                BusinessDetail businessDetail = QLParser.parse(s, BusinessDetail.class);
                                // Declared final so that the download click listener can still
                                // read the attachment fields when it is tapped later.
                                final BusinessDetail.resultlist result = businessDetail.result;
                                Uri uri = Uri.parse(result.staff_icon);
                                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                        .setUri(uri)
                                        .setAutoPlayAnimations(true)
                                        .build();
                                businessimg.setController(controller);
                                approvalName.setText(result.user_name);
                                approvalTime.setText(result.leave_createdate);
                                applyType.setText(result.prop_name);
                                startTime.setText(result.evectionbegin_date);
                                endTime.setText(result.evectionend_date);
                                applyReason.setText(result.evection_matter);
                                applyAddress.setText(result.evection_place);
                                // The attachment name is shown as the download text whether or not
                                // an address exists.
                                download.setText(result.reimbursement_annex);
                                // A null address and an empty address both count as no attachment.
                                // The text is made non-clickable, and no listener is attached in
                                // this branch.
                                if (result.reimbursement_annexaddress == null || "".equals(result.reimbursement_annexaddress)) {
                                    download.setClickable(false);
                                } else {
                                    download.setClickable(true);
                                    download.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            String address = result.reimbursement_annexaddress;
                                            // The extension is the text after the last dot,
                                            // lowercased, so "files/Plan.DOCX" gives "docx". For
                                            // an address with no dot, lastIndexOf returns -1, the
                                            // substring starts at 0, and the whole address becomes
                                            // the type, which matches no listed format.
                                            String type = address.substring(address.lastIndexOf(".") + 1, address.length()).toLowerCase();
                                            LogUtils.d("文件后缀" + type);
                                            // Image formats open in the pager with a one-element
                                            // URL array, starting at index 0.
                                            if (type.equals("jpg") || type.equals("gif") || type.equals("png") || type.equals("jpeg") || type.equals("bmp")) {
                                                Intent intent1 = new Intent(MyBusinessApplyDetailActivity1.this, ImagePagerActivity.class);
                                                String[] datas = {address};
                                                intent1.putExtra("image_urls", datas);
                                                intent1.putExtra("image_index", 0);
                                                startActivity(intent1);
                                            } else if (type.equals("xls") || type.equals("doc") || type.equals("xlsx") || type.equals("docx")) {
                                                Intent intent = new Intent(MyBusinessApplyDetailActivity1.this, MsgWebActivity.class);
                                                intent.putExtra("type", 1);
                                                intent.putExtra("msg_title", result.reimbursement_annex);
                                                // Uri.encode percent-encodes the whole address,
                                                // including its colon and slashes, so it passes as a
                                                // single src query value.
                                                intent.putExtra("load_url", "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(address));
                                                startActivity(intent);
                                            } else {
                                                // Any other extension, for example "pdf" or "zip",
                                                // only shows a toast saying that online viewing is
                                                // not supported.
                                                showToast("该文件格式暂不支持在线浏览");
                                            }

                                        }
                                    });
                                }

                                // "1" means under approval, "2" approved and "3" returned. Other
                                // values leave the label unchanged.
                                if ("1".equals(result.leave_status)) {
                                    approvalState.setText("审批中");
                                } else if ("2".equals(result.leave_status)) {
                                    approvalState.setText("已通过");
                                } else if ("3".equals(result.leave_status)) {
                                    approvalState.setText("被退回");
                                    // Only the returned state reveals the right button as "修改"
                                    // (modify).
                                    btnRight.setText("修改");
                                    btnRight.setVisibility(View.VISIBLE);
                                }

                            } else {
                                showToast(jsonObject.getString("msg"));
                                // On a refusal the error page button finishes the activity instead
                                // of retrying.
                                progressActivity.showError(ContextCompat.getDrawable(MyBusinessApplyDetailActivity1.this, R.mipmap.agree), "温馨提醒", jsonObject.getString("msg"), "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // JSON or parsing failures show a busy-server error page with a retry
                            // button.
                            progressActivity.showError(ContextCompat.getDrawable(MyBusinessApplyDetailActivity1.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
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
     * 获取出差流程
     */
    private void getBusinessList() {
        // Fetches the approval flow for the same id. It fills only mRecyclerView and never changes
        // the progress container.
        OkHttpUtils
                .post()
                .url("https://erp.example/BusinessApp.asmx/GetFlowType")
                .addParams("evection_id", ApplyId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure is only logged, and the step list stays empty.
                        LogUtils.d("获取出差流程失败");
                    }

                    @Override
                    public void onResponse(String s) {
                        LogUtils.d("获取出差流程=" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                LeaveList result = QLParser.parse(s, LeaveList.class);
                                msglist = result.result;
                                // A fresh adapter is built on every success, so each retry
                                // replaces the previous step list entirely.
                                mAdapter = new ApprovalListAdapter(MyBusinessApplyDetailActivity1.this, msglist);
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("服务器繁忙,请稍后再试!");
                        }

                    }
                });


    }
}
