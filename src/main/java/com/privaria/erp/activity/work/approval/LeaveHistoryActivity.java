/*
 * Shows a user's leave history as three collapsible groups of statistics. Once the views are bound
 * and the header is set, initData reads the user id from the launching intent, and initOptions
 * puts the progress overlay into its loading state before posting that id to the server. The
 * response's code decides what follows: fill the groups and show the content, show the server's
 * message with a close button, or show a reload prompt that re-enters initOptions. Tapping a group
 * header toggles its detail panel, and one boolean per group mirrors that panel's visibility.
 */
package com.privaria.erp.activity.work.approval;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.approval.LeaveHistory;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 请假记录历史
 */


public class LeaveHistoryActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.shijiatianshu1)
    TextView shijiatianshu1;
    @BindView(R.id.shijiacishu1)
    TextView shijiacishu1;
    @BindView(R.id.bingjiatianshu1)
    TextView bingjiatianshu1;
    @BindView(R.id.bingjiacishu1)
    TextView bingjiacishu1;
    @BindView(R.id.gongjiatianshu1)
    TextView gongjiatianshu1;
    @BindView(R.id.gongjiacishu1)
    TextView gongjiacishu1;
    @BindView(R.id.xiaojiatianshu1)
    TextView xiaojiatianshu1;
    @BindView(R.id.xiaojiacishu1)
    TextView xiaojiacishu1;
    @BindView(R.id.shijiatianshu2)
    TextView shijiatianshu2;
    @BindView(R.id.shijiacishu2)
    TextView shijiacishu2;
    @BindView(R.id.bingjiatianshu2)
    TextView bingjiatianshu2;
    @BindView(R.id.bingjiacishu2)
    TextView bingjiacishu2;
    @BindView(R.id.gongjiatianshu2)
    TextView gongjiatianshu2;
    @BindView(R.id.gongjiacishu2)
    TextView gongjiacishu2;
    @BindView(R.id.xiaojiatianshu2)
    TextView xiaojiatianshu2;
    @BindView(R.id.xiaojiacishu2)
    TextView xiaojiacishu2;
    @BindView(R.id.shijiatianshu3)
    TextView shijiatianshu3;
    @BindView(R.id.shijiacishu3)
    TextView shijiacishu3;
    @BindView(R.id.bingjiatianshu3)
    TextView bingjiatianshu3;
    @BindView(R.id.bingjiacishu3)
    TextView bingjiacishu3;
    @BindView(R.id.gongjiatianshu3)
    TextView gongjiatianshu3;
    @BindView(R.id.gongjiacishu3)
    TextView gongjiacishu3;
    @BindView(R.id.xiaojiatianshu3)
    TextView xiaojiatianshu3;
    @BindView(R.id.xiaojiacishu3)
    TextView xiaojiacishu3;


    @BindView(R.id.leavehistoryll1)
    LinearLayout leavehistoryll1;
    @BindView(R.id.leavehistoryitem1)
    LinearLayout leavehistoryitem1;
    @BindView(R.id.leavehistoryll2)
    LinearLayout leavehistoryll2;
    @BindView(R.id.leavehistoryitem2)
    LinearLayout leavehistoryitem2;
    @BindView(R.id.leavehistoryll3)
    LinearLayout leavehistoryll3;
    @BindView(R.id.leavehistoryitem3)
    LinearLayout leavehistoryitem3;
    @BindView(R.id.leavehistoryimg1)
    ImageView leavehistoryimg1;
    @BindView(R.id.leavehistoryimg2)
    ImageView leavehistoryimg2;
    @BindView(R.id.leavehistoryimg3)
    ImageView leavehistoryimg3;


    /**
     * Expanded flags for groups 1 to 3. Each starts false to match the GONE state set in initView,
     * and processClick flips it together with its panel's visibility and arrow icon so the flag
     * and the panel never disagree.
     */
    private boolean kaiguan1  = false;
    private boolean kaiguan2  = false;
    private boolean kaiguan3  = false;
    /**
     * User id taken from the intent extra in initData and reused on every reload, so a retry
     * always queries the same user.
     */
    private  String uid;
    /**
     * Overlay that switches between loading, content and error states. It is looked up by id
     * rather than bound, so it exists only after setContentView in initView.
     */
    private ProgressActivity progressActivity;
    /**
     * Result list of the latest successful response. It is overwritten on each reload and read
     * only by the loop that fills the groups.
     */
    private ArrayList<LeaveHistory.resultlist> msglist;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_leavehistory);
        // The layout must be set before binding, because ButterKnife looks up every @BindView id
        // inside it.
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        this.btnLeft.setVisibility(View.VISIBLE);
        this.barTitle.setVisibility(View.VISIBLE);
        this.barTitle.setText("请假记录");
        // All three detail panels start hidden, matching the false flags; the arrow icons keep
        // whatever the layout gives them until the first click.
        this.leavehistoryitem1.setVisibility(View.GONE);
        this.leavehistoryitem2.setVisibility(View.GONE);
        this.leavehistoryitem3.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        this.btnLeft.setOnClickListener(this);
        this.leavehistoryll1.setOnClickListener(this);
        this.leavehistoryll2.setOnClickListener(this);
        this.leavehistoryll3.setOnClickListener(this);
        // uid must be set here before initOptions runs, since the request reads it.
        uid = getIntent().getStringExtra("user_id");
        initOptions();
    }
    /**
     * Entry point for the first load and for every reload button. It first resets the overlay to
     * loading, which replaces any previous error screen, and then fires a new request.
     */
    private void initOptions() {
        progressActivity.showLoading();
        geteaveHistory();
    }
    @Override
    protected void processClick(View v) {
        // Switches on the clicked view's id. The back button closes the screen, and each header
        // toggles only its own group, so several groups can be open at once.
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.leavehistoryll1:
                // Example: the first tap sees false, sets it true, shows panel 1 and the up arrow;
                // the second tap reverses all three.
                if(!kaiguan1){
                    kaiguan1 = true;
                    leavehistoryitem1.setVisibility(View.VISIBLE);
                    leavehistoryimg1.setImageResource(R.mipmap.add_topicup);
                }else{
                    kaiguan1 = false;
                    leavehistoryitem1.setVisibility(View.GONE);
                    leavehistoryimg1.setImageResource(R.mipmap.add_topicdown);
                }
                break;
            case R.id.leavehistoryll2:
                if(!kaiguan2){
                    kaiguan2 = true;
                    leavehistoryitem2.setVisibility(View.VISIBLE);
                    leavehistoryimg2.setImageResource(R.mipmap.add_topicup);
                }else{
                    kaiguan2 = false;
                    leavehistoryitem2.setVisibility(View.GONE);
                    leavehistoryimg2.setImageResource(R.mipmap.add_topicdown);
                }
                break;
            case R.id.leavehistoryll3:
                if(!kaiguan3){
                    kaiguan3 = true;
                    leavehistoryitem3.setVisibility(View.VISIBLE);
                    leavehistoryimg3.setImageResource(R.mipmap.add_topicup);
                }else{
                    kaiguan3 = false;
                    leavehistoryitem3.setVisibility(View.GONE);
                    leavehistoryimg3.setImageResource(R.mipmap.add_topicdown);
                }
                break;
        }

    }





    /**
     * Posts uid as the form field "user_id" and reports the outcome only through progressActivity;
     * nothing is returned to the caller.
     */
    private void geteaveHistory() {
        LogUtils.d("请假记录提交参数" + uid);
        OkHttpUtils.post().url("https://erp.example/CommonApp.asmx/GetLeaveDetailByAdid")
                .addParams("user_id", uid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A transport failure shows the reload prompt. Its button re-runs initOptions, so
                // the user can retry any number of times.
                progressActivity.showError(ContextCompat.getDrawable(LeaveHistoryActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initOptions();
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("请假记录" + response);

                try {
                    // The body is parsed as a plain JSONObject only to read "code". A non-JSON
                    // body or a missing key throws, and the catch below then shows the same reload
                    // prompt.
                    JSONObject json = new JSONObject(response);
                    if ("200".equals(json.getString("code"))) {

                        // The full body is parsed a second time, into LeaveHistory, and only when
                        // the code is "200".
                        LeaveHistory lh = QLParser.parse(response, LeaveHistory.class);
                        msglist = lh.result;
                        // Each entry fills the group named by its Sort value "1", "2" or "3". Any
                        // other Sort is skipped, and a later entry with the same Sort overwrites
                        // an earlier one. An empty list leaves the layout's texts unchanged and
                        // still shows the content. Example: Sort "2" with event_hd_num 3 and
                        // event_hd 1 sets shijiatianshu2 to "3天" and shijiacishu2 to "次数：1次".
                        for (int i = 0; i < msglist.size(); i++) {
                            if("1".equals(msglist.get(i).Sort)){
                                shijiatianshu1.setText(msglist.get(i).event_hd_num+"天");
                                shijiacishu1.setText("次数："+msglist.get(i).event_hd+"次");

                                bingjiatianshu1.setText(msglist.get(i).patient_hd_num+"天");
                                bingjiacishu1.setText("次数："+msglist.get(i).patient_hd+"次");

                                gongjiatianshu1.setText(msglist.get(i).public_hd_num+"天");
                                gongjiacishu1.setText("次数："+msglist.get(i).public_hd+"次");

                                xiaojiatianshu1.setText(msglist.get(i).revoke_hd_num+"天");
                                xiaojiacishu1.setText("次数："+msglist.get(i).revoke_hd+"次");
                            }else if("2".equals(msglist.get(i).Sort)){
                                shijiatianshu2.setText(msglist.get(i).event_hd_num+"天");
                                shijiacishu2.setText("次数："+msglist.get(i).event_hd+"次");

                                bingjiatianshu2.setText(msglist.get(i).patient_hd_num+"天");
                                bingjiacishu2.setText("次数："+msglist.get(i).patient_hd+"次");

                                gongjiatianshu2.setText(msglist.get(i).public_hd_num+"天");
                                gongjiacishu2.setText("次数："+msglist.get(i).public_hd+"次");

                                xiaojiatianshu2.setText(msglist.get(i).revoke_hd_num+"天");
                                xiaojiacishu2.setText("次数："+msglist.get(i).revoke_hd+"次");
                            }else if("3".equals(msglist.get(i).Sort)){
                                shijiatianshu3.setText(msglist.get(i).event_hd_num+"天");
                                shijiacishu3.setText("次数："+msglist.get(i).event_hd+"次");

                                bingjiatianshu3.setText(msglist.get(i).patient_hd_num+"天");
                                bingjiacishu3.setText("次数："+msglist.get(i).patient_hd+"次");

                                gongjiatianshu3.setText(msglist.get(i).public_hd_num+"天");
                                gongjiacishu3.setText("次数："+msglist.get(i).public_hd+"次");

                                xiaojiatianshu3.setText(msglist.get(i).revoke_hd_num+"天");
                                xiaojiacishu3.setText("次数："+msglist.get(i).revoke_hd+"次");
                            }
                        }

                        // Reached only after every entry is applied. An exception in the loop,
                        // such as a null result list, skips this line and shows the reload prompt
                        // instead.
                        progressActivity.showContent();
                    } else if ("201".equals(json.getString("code"))) {
                        // Code "201" shows the server's own msg and offers only closing the
                        // screen, not a retry.
                        progressActivity.showError(ContextCompat.getDrawable(LeaveHistoryActivity.this, R.mipmap.agree), "温馨提醒", json.getString("msg"), "点击返回", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    } else {
                        // Any other code is handled like a network failure and offers a reload.
                        progressActivity.showError(ContextCompat.getDrawable(LeaveHistoryActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initOptions();
                            }
                        });
                    }
                } catch (Exception e) {
                    progressActivity.showError(ContextCompat.getDrawable(LeaveHistoryActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initOptions();
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second ButterKnife.bind on the same activity; it reassigns the same @BindView fields
        // from the current content view.
        ButterKnife.bind(this);
    }
}
