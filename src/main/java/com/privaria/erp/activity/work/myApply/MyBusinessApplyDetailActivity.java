/*
 * Shows one business trip application read-only: the application id arrives in the launching
 * Intent, and showData fires two independent POST requests keyed by it, one for the application's
 * details and one for its approval flow. The detail response drives the progress container, moving
 * it from loading to content or to an error page whose button either retries both requests or
 * closes the screen. The flow response only fills the vertical list of approval steps or shows a
 * toast. When the details report a returned application, the hidden right-hand bar button becomes
 * a "修改" (modify) button that opens BusinessChangeActivity for the same id.
 */
package com.privaria.erp.activity.work.myApply;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.work.ApprovalListAdapter;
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

public class MyBusinessApplyDetailActivity extends BaseActivity {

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
    private ProgressActivity progressActivity;
    /**
     * Read from the "ApplyId" extra, sent as evection_id to both endpoints and forwarded to the
     * change screen, so it must be set before showData runs.
     */
    private String ApplyId;
    /**
     * Zero, also the default when the extra is absent, keeps the fixed business trip title; any
     * other value switches to a caller-supplied title.
     */
    private int title_type=0;
    private ApprovalListAdapter mAdapter;
    /**
     * Approval steps from the latest successful flow response; replaced together with mAdapter on
     * every reload.
     */
    private ArrayList<LeaveList.resultlist> msglist;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_apply_detail2);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        // The right button stays hidden until the detail response reports status "3".
        btnRight.setVisibility(View.GONE);

        ApplyId = getIntent().getStringExtra("ApplyId");
        title_type = getIntent().getIntExtra("title_type",0);
        // For example, title_type 1 with title_name "X" gives the title "X申请" (X application).
        if (title_type!=0){
            barTitle.setText(getIntent().getStringExtra("title_name")+"申请");
        }else {
            barTitle.setText("出差申请");
        }

        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        // The vertical orientation stacks the approval steps top to bottom.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // Both buttons use this activity as their listener and are told apart by view id in
        // processClick.
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);

        showData();

    }

    /**
     * Used both for the first load and for each "重新加载" (reload) retry. It puts the container into
     * its loading state and then starts both requests, which may finish in either order; only the
     * detail request ever leaves the loading state.
     */
    private void showData() {
        progressActivity.showLoading();
        getBusinessDetail();
        getBusinessList();
    }


    @Override
    protected void processClick(View v) {
        // The left button closes the screen. The right button, visible only for a returned
        // application, opens the change screen for the same ApplyId.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                startActivity(new Intent(MyBusinessApplyDetailActivity.this, BusinessChangeActivity.class).putExtra("ApplyId", ApplyId));
                break;
        }
    }

    /**
     * 获取出差详情
     */
    private void getBusinessDetail() {
        // Asynchronous POST; the callbacks run once the response arrives, and the parsed
        // BusinessDetail fills every field of the header section.
        OkHttpUtils
                .post()
                .url("https://erp.example/BusinessApp.asmx/GetBusinissView")
                .addParams("evection_id", ApplyId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A transport failure replaces the page with an error view whose button
                        // reruns showData, so both requests are repeated.
                        progressActivity.showError(ContextCompat.getDrawable(MyBusinessApplyDetailActivity.this, R.mipmap.agree), "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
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
                            // The body must carry a string code. "200" means success; any other
                            // value is treated as a refusal whose msg text is shown.
                            String code = jsonObject.getString("code");
                            if ("200".equals(code)) {
                                progressActivity.showContent();
                                BusinessDetail businessDetail = QLParser.parse(s, BusinessDetail.class);
                                BusinessDetail.resultlist result = businessDetail.result;
                                // staff_icon is loaded as the applicant's picture through a Fresco
                                // controller, with animated images played automatically.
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
                                // Status codes map to labels: "1" under approval, "2" approved,
                                // "3" returned. Any other value leaves the label as the layout
                                // defines it.
                                if ("1".equals(result.leave_status)) {
                                    approvalState.setText("审批中");
                                } else if ("2".equals(result.leave_status)) {
                                    approvalState.setText("已通过");
                                } else if ("3".equals(result.leave_status)) {
                                    approvalState.setText("被退回");
                                    // Only a returned application can be edited, so only this
                                    // branch reveals the right button.
                                    btnRight.setText("修改");
                                    btnRight.setVisibility(View.VISIBLE);
                                }

                            } else {
                                showToast(jsonObject.getString("msg"));
                                // On a non-200 code the error page button closes the activity
                                // instead of retrying, because the server answered but refused.
                                progressActivity.showError(ContextCompat.getDrawable(MyBusinessApplyDetailActivity.this, R.mipmap.agree), "温馨提醒", jsonObject.getString("msg"), "点击返回", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse failures, including a missing code or msg field, land here and
                            // offer a retry in the same way as a network error.
                            progressActivity.showError(ContextCompat.getDrawable(MyBusinessApplyDetailActivity.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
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
        // Loads the approval flow for the same id. Its results never touch the progress container,
        // so the detail section can still appear with an empty step list.
        OkHttpUtils
                .post()
                .url("https://erp.example/BusinessApp.asmx/GetFlowType")
                .addParams("evection_id", ApplyId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network error here is only logged, and the list stays empty.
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
                                // A new adapter is built on each success rather than updating the
                                // old one, so a retry replaces the list wholesale.
                                mAdapter = new ApprovalListAdapter(MyBusinessApplyDetailActivity.this, msglist);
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
