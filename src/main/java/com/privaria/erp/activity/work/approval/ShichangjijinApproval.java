/*
 * Shows the detail screen for approving a market-fund request, reusing the generic approval-detail
 * layout and giving its seven left-hand rows labels for this request type. initView builds the
 * content view and binds the annotated fields through ButterKnife before touching any of them.
 * onCreate also binds once the superclass has run. initData and processClick have empty bodies, so
 * no values are loaded and no clicks are handled in the shown code.
 */
package com.privaria.erp.activity.work.approval;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.utils.ProgressActivity;

/**
 * 市场基金审核
 */
public class ShichangjijinApproval extends BaseActivity {


    /**
     * Each field is filled by the matching binding class from the id in its annotation, and it
     * stays null until a bind call runs.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.approvalName)
    TextView approvalName;
    @BindView(R.id.approvalState)
    TextView approvalState;
    @BindView(R.id.approvalTime)
    TextView approvalTime;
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
    @BindView(R.id.layoutTop)
    LinearLayout LayoutTop;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.topline)
    View Topline;
    @BindView(R.id.approvalPass)
    Button ApprovalPass;
    @BindView(R.id.approvalTurn)
    Button ApprovalTurn;
    @BindView(R.id.layout_bottom)
    LinearLayout LayoutBottom;
    private ProgressActivity progressActivity;
    private View parentView;
    private boolean kaiguan = true;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initView() {
        // setContentView must come before ButterKnife.bind, because binding searches the current
        // view tree for every annotated id and throws when a required one is missing.
        parentView = getLayoutInflater().inflate(R.layout.activity_newapproval_detail, null);
        setContentView(parentView);
        ButterKnife.bind(this);
        // The title-bar back control and title are made visible before the title text is set.
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("市场基金审核");
        // Rows one to seven receive this screen's labels: serial number, expected market spend,
        // activity type, location, plan content, attachment download and remarks. The matching
        // value fields are left unset here.
        Left1.setText("编号:");
        Left2.setText("市场预计花费:");
        Left3.setText("活动类型:");
        Left4.setText("地点:");
        Left5.setText("计划内容:");
        Left6dl.setText("附件下载:");
        Left7reason.setText("备注:");
    }
}
