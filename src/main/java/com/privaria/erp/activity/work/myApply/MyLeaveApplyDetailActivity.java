/*
 * Shows the details of one application, chosen by the ApplyId intent extra, and lets the user open
 * its attachments or move on to a follow-up screen. initView reads the extras, sets the title and
 * the optional right-hand button, and prepares the list. initData wires the clicks and calls
 * showData, which shows the loading state and fires two independent POST requests that both send
 * ApplyId as leave_id. The detail response fills the header fields, the status label and up to
 * three attachment thumbnails, and keeps the usable attachment URLs in imgs for the thumbnail
 * clicks; the flow response fills the approval list. Every click is routed through processClick by
 * view id.
 */
package com.privaria.erp.activity.work.myApply;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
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
import com.privaria.erp.adapter.work.ApprovalListAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.myapply.LeaveDetail;
import com.privaria.erp.bean.work.myapply.LeaveList;
import com.privaria.erp.utils.FullyLinearLayoutManager;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MyLeaveApplyDetailActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.approvalName)
    TextView approvalName;
    @BindView(R.id.approvalState)
    TextView approvalState;
    @BindView(R.id.approvalTime)
    TextView approvalTime;
    @BindView(R.id.applyType)
    TextView applyType;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.applyReason)
    TextView applyReason;
    @BindView(R.id.layoutTop)
    LinearLayout layoutTop;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.leaveimg)
    SimpleDraweeView leaveimg;
    @BindView(R.id.picBtn)
    ImageView picBtn;
    @BindView(R.id.picBTNRL)
    RelativeLayout picBTNRL;

    @BindView(R.id.pic1)
    SimpleDraweeView pic1;
    @BindView(R.id.pic2)
    SimpleDraweeView pic2;
    @BindView(R.id.pic3)
    SimpleDraweeView pic3;
    @BindView(R.id.picLL)
    LinearLayout picLL;
    /**
     * Usable attachment URLs in slot order (bj_img, bj_img2, bj_img3), with empty slots left out.
     * It is null until a detail response with at least one usable slot arrives, and only the
     * thumbnail clicks read it.
     */
    private String[] imgs;
    private String picflag = "0";    //图片是否展开  0：合上   1：展开
    /**
     * Scratch list that collects usable URLs while one detail response is handled; it is rebuilt
     * each time and then copied into imgs.
     */
    private List<String> list;
    /**
     * Universal Image Loader settings for the three thumbnails, built in initData.
     */
    private DisplayImageOptions options;


    /**
     * Id from the launching intent. It is posted as leave_id by both requests and passed on to the
     * follow-up screens.
     */
    private String ApplyId;
    private ProgressActivity progressActivity;
    private ApprovalListAdapter mAdapter;
    /**
     * Approval steps from the latest flow response; the adapter is built around this list.
     */
    private ArrayList<LeaveList.resultlist> msglist;
    //用于判断右上角按钮是销假还是修改
    private String tag_ok;
    //判断是什么类型的申请
    private int title_type = 0;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in the window's view tree and fails when one is missing.
        setContentView(R.layout.activity_my_apply_detail);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        tag_ok = getIntent().getStringExtra("tag_ok");
        ApplyId = getIntent().getStringExtra("ApplyId");
        // A title_type of 0 (also the default when the extra is absent) gives the fixed leave
        // title. Any other value builds the title from the title_name extra plus a fixed suffix.
        title_type = getIntent().getIntExtra("title_type", 0);
        if (title_type == 0){
            barTitle.setText( "请假申请");
        }else{
            String title_name = getIntent().getStringExtra("title_name");
            barTitle.setText(title_name + "申请");
        }

        // The progress container is looked up by hand instead of bound. It switches between
        // loading, content and error states for the detail request.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);

        // Only "1" and "2" show the right button and register this activity as its listener. Any
        // other value, or a missing extra, leaves the button as the layout defines it, with no
        // listener attached here.
        if ("1".equals(tag_ok)) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("销假");
            btnRight.setOnClickListener(this);
        } else if ("2".equals(tag_ok)) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText("修改");
            btnRight.setOnClickListener(this);
        }


        //申请流程列表
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // Vertical list for the approval steps; getLeaveList attaches its adapter when the flow
        // response arrives.
        mRecyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void initData() {
        // The back and toggle clicks are wired here. Thumbnail listeners are attached later, and
        // only for slots whose URL turns out to be usable.
        btnLeft.setOnClickListener(this);
        picBTNRL.setOnClickListener(this);
        showData();
        // Placeholder icon for loading, empty URI and failure; disk cache only, no memory cache;
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888; images are downsampled by
        // whole-number factors.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_default)
                .showImageForEmptyUri(R.mipmap.icon_default)
                .showImageOnFail(R.mipmap.icon_default)
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();

    }

    /**
     * This method is also the retry action of the detail error screens, so a retry sends both
     * requests again, not only the one that failed. Only the detail request moves progressActivity
     * out of the loading state.
     */
    private void showData() {
        progressActivity.showLoading();
        getLeaveDetail();
        getLeaveList();

    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // Branches on the same tag_ok value that decided the button label in initView.
                // Both targets receive only ApplyId.
                if ("1".equals(tag_ok)) {
                    //销假
                    Intent reportIntent = new Intent(MyLeaveApplyDetailActivity.this, ReportBackLeaveActivity.class);
                    reportIntent.putExtra("ApplyId", ApplyId);
                    startActivity(reportIntent);
                } else if ("2".equals(tag_ok)) {
                    //修改
                    Intent changeIntent = new Intent(MyLeaveApplyDetailActivity.this, LeaveChangeActivity.class);
                    changeIntent.putExtra("ApplyId", ApplyId);
                    startActivity(changeIntent);
                }
                break;
            case R.id.picBTNRL:
                // picflag flips between "0" and "1"; the visibility of picLL and the arrow icon
                // follow it.
                if ("0".equals(picflag)) {
                    //展开
                    picflag = "1";
                    picLL.setVisibility(View.VISIBLE);
                    picBtn.setImageResource(R.mipmap.add_topicup);

                } else if ("1".equals(picflag)) {
                    //合上
                    picflag = "0";
                    picLL.setVisibility(View.GONE);
                    picBtn.setImageResource(R.mipmap.add_topicdown);
                }
                break;
            case R.id.pic1: {
                // pic1 gets a listener only when bj_img is usable, and bj_img is then the first
                // entry added to imgs, so index 0 is its URL. Each thumbnail opens the pager with
                // a one-element array at index 0, so only the tapped image is shown.
                Intent intent = new Intent(MyLeaveApplyDetailActivity.this, ImagePagerActivity.class);
                intent.putExtra("image_urls", new String[]{imgs[0]});
                intent.putExtra("image_index", 0);
                LogUtils.d("显示图片" + imgs[0]);
                startActivity(intent);
                break;
            }
            case R.id.pic2: {
                //imgs只包含有效图片，第一张无效时第二张排在首位
                int index = pic1.getVisibility() == View.GONE ? 0 : 1;
                // Example: with bj_img empty and bj_img2 and bj_img3 usable, imgs is [bj_img2,
                // bj_img3] and pic1 is GONE, so index is 0. With all three usable, pic1 stays
                // visible and index 1 picks bj_img2.
                Intent intent = new Intent(MyLeaveApplyDetailActivity.this, ImagePagerActivity.class);
                intent.putExtra("image_urls", new String[]{imgs[index]});
                intent.putExtra("image_index", 0);
                LogUtils.d("显示图片" + imgs[index]);
                startActivity(intent);
                break;
            }
            case R.id.pic3: {
                //第三张有效时总是最后加入imgs
                int index = imgs.length - 1;
                // Example: with only bj_img and bj_img3 usable, imgs has length 2, so index 1
                // gives bj_img3.
                Intent intent = new Intent(MyLeaveApplyDetailActivity.this, ImagePagerActivity.class);
                intent.putExtra("image_urls", new String[]{imgs[index]});
                intent.putExtra("image_index", 0);
                LogUtils.d("显示图片" + imgs[index]);
                startActivity(intent);
                break;
            }

        }

    }

    //获取请假申请详细信息
    private void getLeaveDetail() {
        // The result decides what progressActivity shows. Code "200" shows the content. Any other
        // code shows the server's msg with a button that closes the screen. A network failure, or
        // any exception while handling the body, shows a retry screen.
        OkHttpUtils
                .post()
                .url("https://leave-server.example/LeaveApp.asmx/GetLeaveView")
                .addParams("leave_id", ApplyId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取请假详情失败");
                        // Retry calls showData, which also reloads the approval flow.
                        progressActivity.showError(ContextCompat.getDrawable(MyLeaveApplyDetailActivity.this, R.mipmap.agree),
                                "温馨提醒", "网络异常,请稍后再试!", "重新加载", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showData();
                                    }
                                });
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取请假详情=" + response);

                        try {
                            JSONObject object = new JSONObject(response);
                            // code is compared as a string. A missing code, or a body that is not
                            // JSON, throws and ends in the catch below.
                            if ("200".equals(object.getString("code"))) {
                                // The content is shown before the fields are filled. If parsing or
                                // filling throws afterwards, the catch replaces the content with
                                // the retry error screen.
                                progressActivity.showContent();
                                LeaveDetail leaveDetail = QLParser.parse(response, LeaveDetail.class);
                                LeaveDetail.resultlist leave_detail = leaveDetail.result;
                                // The applicant's avatar loads through a Fresco controller, and
                                // animated images play automatically.
                                Uri uri = Uri.parse(leave_detail.staff_icon);
                                //为Controller指定图片的Uri
                                AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                                        .setUri(uri)
                                        .setAutoPlayAnimations(true)
                                        .build();
                                leaveimg.setController(draweeController);

                                approvalName.setText(leave_detail.user_name);
                                approvalTime.setText(leave_detail.leave_createdate);
                                applyType.setText(leave_detail.leave_name);
                                startTime.setText(leave_detail.leave_time_start);
                                endTime.setText(leave_detail.leave_time_end);
                                applyReason.setText(leave_detail.leave_reason);
                                // Only "1", "2" and "3" map to labels; any other status leaves
                                // approvalState as it was.
                                if ("1".equals(leave_detail.leave_status)) {
                                    approvalState.setText("审批中");
                                } else if ("2".equals(leave_detail.leave_status)) {
                                    approvalState.setText("已通过");
                                } else if ("3".equals(leave_detail.leave_status)) {
                                    approvalState.setText("被退回");
                                }

                                // A slot counts as empty only when its URL equals the fixed
                                // upload-folder URL exactly; any other value, including null,
                                // counts as usable. When all three slots are empty, the arrow and
                                // the picture row are hidden and the toggle row stops taking
                                // clicks.
                                if ("https://leave-server.example/Upload/BJIMG/".equals(leave_detail.bj_img) &&
                                        "https://leave-server.example/Upload/BJIMG/".equals(leave_detail.bj_img2) &&
                                        "https://leave-server.example/Upload/BJIMG/".equals(leave_detail.bj_img3)) {
                                    //三张图片都无效
                                    picBtn.setVisibility(View.GONE);
                                    picLL.setVisibility(View.GONE);
                                    picBTNRL.setClickable(false);
                                } else {
                                    // The toggle is made clickable again here, because an earlier
                                    // response in the same screen may have disabled it.
                                    picBTNRL.setClickable(true);
                                    //有效图片地址
                                    list = new ArrayList<>();
                                    picBtn.setVisibility(View.VISIBLE);
                                    // Each slot is checked in the same order. An empty slot hides
                                    // its thumbnail; a usable one registers a click, adds its URL
                                    // to list and loads the image, so the order of list matches
                                    // what the pic2 and pic3 clicks expect.
                                    if ("https://leave-server.example/Upload/BJIMG/".equals(leave_detail.bj_img)) {
                                        pic1.setVisibility(View.GONE);
                                    } else {
                                        pic1.setOnClickListener(MyLeaveApplyDetailActivity.this);
                                        list.add(leave_detail.bj_img);
                                        ImageLoader.getInstance().displayImage(leave_detail.bj_img, pic1, options, null);
                                    }
                                    if ("https://leave-server.example/Upload/BJIMG/".equals(leave_detail.bj_img2)) {
                                        pic2.setVisibility(View.GONE);
                                    } else {
                                        pic2.setOnClickListener(MyLeaveApplyDetailActivity.this);
                                        list.add(leave_detail.bj_img2);
                                        ImageLoader.getInstance().displayImage(leave_detail.bj_img2, pic2, options, null);
                                    }
                                    if ("https://leave-server.example/Upload/BJIMG/".equals(leave_detail.bj_img3)) {
                                        pic3.setVisibility(View.GONE);
                                    } else {
                                        pic3.setOnClickListener(MyLeaveApplyDetailActivity.this);
                                        list.add(leave_detail.bj_img3);
                                        ImageLoader.getInstance().displayImage(leave_detail.bj_img3, pic3, options, null);
                                    }
                                    // Copies the collected URLs into an array sized to the usable
                                    // count (1 to 3), because this branch is only reached when at
                                    // least one slot is usable.
                                    int size = list.size();
                                    imgs = new String[size];
                                    LogUtils.d("图片size" + size);
                                    for (int i = 0; i < list.size(); i++) {
                                        imgs[i] = list.get(i);
                                        LogUtils.d("图片url" + i + "," + imgs[i]);
                                    }

                                }
                            } else {
                                // The server's msg becomes the error text, and this screen's
                                // button closes the activity instead of retrying.
                                progressActivity.showError(ContextCompat.getDrawable(MyLeaveApplyDetailActivity.this, R.mipmap.agree),
                                        "温馨提醒", object.getString("msg"), "点击返回", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }
                                        });

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Covers JSON errors, a missing code or msg, and failures from parsing
                            // or filling the fields; the button retries through showData.
                            progressActivity.showError(ContextCompat.getDrawable(MyLeaveApplyDetailActivity.this, R.mipmap.agree),
                                    "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showData();
                                        }
                                    });
                        }
                    }
                });

    }

    //获取请假流程
    private void getLeaveList() {
        // Loads the approval flow into the RecyclerView. Failures here never change
        // progressActivity: a network error is only logged, a non-200 code shows msg as a toast,
        // and parse errors show a toast.
        OkHttpUtils
                .post()
                .url("https://leave-server.example/LeaveApp.asmx/GetFlowType")
                .addParams("leave_id", ApplyId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("获取请假流程失败");

                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取请假流程=" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Same string comparison on code as the detail request.
                            if ("200".equals(object.getString("code"))) {
                                LeaveList data = QLParser.parse(response, LeaveList.class);
                                msglist = data.result;
                                // Each successful response builds a new adapter around the
                                // returned list and replaces the previous one.
                                mAdapter = new ApprovalListAdapter(MyLeaveApplyDetailActivity.this, msglist);
                                mRecyclerView.setAdapter(mAdapter);


                            } else {
                                // The server's msg is shown as a toast, and the list keeps
                                // whatever adapter it had before.
                                showToast(object.getString("msg"));
                            }

                        } catch (Exception e) {
                            LogUtils.d("解析请假流程失败");
                            e.printStackTrace();
                            showToast("服务器繁忙,请稍后再试!");
                        }
                    }
                });
    }

}
