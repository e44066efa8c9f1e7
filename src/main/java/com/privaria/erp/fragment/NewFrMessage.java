package com.privaria.erp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privaria.erp.R;
import com.privaria.erp.activity.msg.BirthdayAndAnninersaryActivity;
import com.privaria.erp.activity.msg.CompanyNoticeActivity;
import com.privaria.erp.activity.msg.MsgWebActivity_bless;
import com.privaria.erp.activity.msg.PendingActivity;
import com.privaria.erp.activity.promotionandpunishment.ExtraBonusActivity_1;
import com.privaria.erp.activity.promotionandpunishment.PromotionActivity_1;
import com.privaria.erp.activity.promotionandpunishment.PunishmentActivity_1;
import com.privaria.erp.activity.work.checking.decorator.AbnomalAttendanceActivity;
import com.privaria.erp.base.BaseFragment;
import com.privaria.erp.bean.msg.GetDogBlessingBean;
import com.privaria.erp.bean.msg.MsgNum;
import com.privaria.erp.utils.ERPURL;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Observable;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 消息主界面
 */
public class NewFrMessage extends BaseFragment {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.blessing)
    SimpleDraweeView blessing;
    @BindView(R.id.bar_title)
    TextView title;
    @BindView(R.id.relative_reminder)
    RelativeLayout relative_reminder;
    @BindView(R.id.relative_attendance_reminding)
    RelativeLayout relative_attendance_reminding;
    @BindView(R.id.relative_work_to_be_done)
    RelativeLayout relative_work_to_be_done;
    @BindView(R.id.relative_company_notice)
    RelativeLayout relative_company_notice;
    @BindView(R.id.relative_notice_of_reward)
    RelativeLayout relative_notice_of_reward;
    @BindView(R.id.relative_promotion)
    RelativeLayout relative_promotion;
    @BindView(R.id.relative_punish)
    RelativeLayout relative_punish;
    @BindView(R.id.punishmentNum)
    TextView punishmentNum;
    @BindView(R.id.promotionNum)
    TextView promotionNum;
    @BindView(R.id.extra_bonusNum)
    TextView extraBonusNum;
    @BindView(R.id.waitForWorkNum)
    TextView waitForWorkNum;
    @BindView(R.id.companyNoticeNum)
    ImageView companyNoticeNum;
    @BindView(R.id.birthdayRemaindNum)
    ImageView birthdayRemaindNum;
    @BindView(R.id.abnormalAttendanceNum)
    TextView abnormalAttendanceNum;

    Unbinder unbinder;
    private String user_id;
    private GetDogBlessingBean.ResultBean dogBlessing;

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.new_fr_message, null);
        unbinder = ButterKnife.bind(this, view);
        title.setText("消息");
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        user_id = SharePrefUtil.getString(getActivity(), "user_id", "");
        blessing.setOnClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setSpinnerStyle(SpinnerStyle.Translate));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showNum();
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);
        showBlessing();
    }

    @Override
    public void onResume() {
        super.onResume();
        showNum();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void update(Observable o, Object arg) {
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.blessing:
                Intent intent = new Intent(getActivity(), MsgWebActivity_bless.class);
                intent.putExtra("msg_title", "祝福");
                intent.putExtra("load_url", dogBlessing.emp_share_url);
                startActivity(intent);
                break;
        }
    }

    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.relative_reminder://温馨提示：生日提醒
                intent = new Intent(getActivity(), BirthdayAndAnninersaryActivity.class);
                intent.putExtra("type", "1");
                break;
            case R.id.relative_attendance_reminding://考勤异常
                intent = new Intent(getActivity(), AbnomalAttendanceActivity.class);
                break;
            case R.id.relative_work_to_be_done://待办工作
                intent = new Intent(getActivity(), PendingActivity.class);
                break;
            case R.id.relative_company_notice://公司公告
                intent = new Intent(getActivity(), CompanyNoticeActivity.class);
                break;
            case R.id.relative_notice_of_reward://奖励通知
                intent = boardIntent(ExtraBonusActivity_1.class);
                break;
            case R.id.relative_promotion://晋升通知
                intent = boardIntent(PromotionActivity_1.class);
                break;
            case R.id.relative_punish://处罚通知
                intent = boardIntent(PunishmentActivity_1.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * 本月人事公告（未读，显示历史图标），同推送打开时一样
     */
    private Intent boardIntent(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("read", false);
        intent.putExtra("historyicon", true);
        intent.putExtra("board_date", new SimpleDateFormat("yyyy-MM").format(new Date()));
        return intent;
    }

    /**
     * 各项未读数量
     */
    private void showNum() {
        //待办数量
        OkHttpUtils.post().url(ERPURL.getMsgNumFour)
                .addParams("user_id", user_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("result--待办数量网络请求失败 = " + call.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result--待办数量 = " + response);
                try {
                    JSONObject json = new JSONObject(response);
                    if ("200".equals(json.getString("code"))) {
                        MsgNum msgNum = QLParser.parse(response, MsgNum.class);
                        setNum(waitForWorkNum, msgNum.result.apply_num);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //消息红点数量
        OkHttpUtils.post().url(ERPURL.getRedIcon)
                .addParams("user_id", user_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("result--消息红点数量网络请求失败 = " + call.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result--消息红点数量 = " + response);
                try {
                    JSONObject json = new JSONObject(response);
                    if ("200".equals(json.getString("code"))) {
                        JSONObject result = json.getJSONObject("result");
                        setNum(abnormalAttendanceNum, result.getString("attendance_num"));
                        setNum(promotionNum, result.getString("promotion_num"));
                        setNum(extraBonusNum, result.getString("reward_num"));
                        setNum(punishmentNum, result.getString("punish_num"));
                        companyNoticeNum.setVisibility(Integer.parseInt(result.getString("notice_num")) > 0 ? View.VISIBLE : View.GONE);
                        birthdayRemaindNum.setVisibility(Integer.parseInt(result.getString("birthday_num")) > 0 ? View.VISIBLE : View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setNum(TextView textView, String num) {
        if (Integer.parseInt(num) > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(num);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示祝福图
     */
    private void showBlessing() {
        OkHttpUtils.post().url(ERPURL.GetIsDogDispaly)
                .addParams("user_id", user_id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("result--祝福图网络请求失败 = " + call.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result--祝福图 = " + response);
                try {
                    JSONObject json = new JSONObject(response);
                    if ("200".equals(json.getString("code"))) {
                        dogBlessing = QLParser.parse(response, GetDogBlessingBean.class).result;
                        if ("1".equals(dogBlessing.dog_display)) {
                            blessing.setVisibility(View.VISIBLE);
                            blessing.setImageURI(dogBlessing.dog_url);
                        } else {
                            blessing.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
