/*
 * Shows a two-tab pager holding a birthday-reminder fragment and an anniversary-reminder fragment,
 * and posts the current month for the logged-in user to a server. initView() builds the tabs and
 * picks the starting page from the intent's "type" extra. initData() reads the stored user id and
 * then sends the request, whose reply is only logged. The starting page index follows the order in
 * which the fragments are added to the list.
 */
package com.privaria.erp.activity.msg;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.MyTabViewPageAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.fragment.Fr_birthday_remind.Fr_anniversaryRemind;
import com.privaria.erp.fragment.Fr_birthday_remind.Fr_birthdayRemind;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 生日和周年庆提醒
 */

public class BirthdayAndAnninersaryActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.work_tab)
    TabLayout workTab;
    @BindView(R.id.workviewpager)
    ViewPager workviewpager;
    private Fr_birthdayRemind fr_birthdayRemind;
    private Fr_anniversaryRemind fr_anniversaryRemind;
    private MyTabViewPageAdapter adapter;
    /**
     * Page order matters: index 0 is the birthday fragment and index 1 is the anniversary
     * fragment, and the titles array follows the same order.
     */
    private List<Fragment> list = new ArrayList<>();
    private String uid;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_birthday_and_anninersary);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("温馨提示");
        String[] titles = new String[]{"生日提醒", "周年庆提醒"};
        fr_birthdayRemind = new Fr_birthdayRemind();
        fr_anniversaryRemind = new Fr_anniversaryRemind();
        list.add(fr_birthdayRemind);
        list.add(fr_anniversaryRemind);
        adapter = new MyTabViewPageAdapter(getSupportFragmentManager(), list, titles,2);
        workviewpager.setAdapter(adapter);
        // Runs after the adapter is set, so the tabs take their count and labels from the pager's
        // adapter.
        workTab.setupWithViewPager(workviewpager);
        String type = getIntent().getStringExtra("type");
        // Type "1" opens the birthday tab at index 0; any other value opens the anniversary tab at
        // index 1.
        if (type.equals("1")) {
            workviewpager.setCurrentItem(0);
        } else {
            workviewpager.setCurrentItem(1);
        }
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        // Falls back to an empty string when no user id is stored, and that empty value is still
        // sent.
        uid = SharePrefUtil.getString(BirthdayAndAnninersaryActivity.this, "user_id", "");
        // Must come after the uid read above, because the request sends that value.
        showBirthdatData();
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
        }
    }

    private void showBirthdatData() {
        // Formats the current date as a four-digit year, a hyphen and a two-digit month. That
        // value is sent under the birdthday parameter.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        LogUtils.d("resul生日提醒month= " + month);
        OkHttpUtils
                .post()
                .url("https://erp.example/CommonApp.asmx/AddWishesTip")
                .addParams("user_id", uid)
                .addParams("birdthday", String.valueOf(month))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure is only logged, and the screen is left as it is.
                        LogUtils.d("result--上传已读 网络连接异常，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("resul生日提醒-上传已读 = " + response);
                        try {
                            // Parse failures, such as a non-JSON reply or a missing code key, fall
                            // into the catch below and are printed without other effect.
                            JSONObject jsonObject = new JSONObject(response);
                            "200".equals(jsonObject.getString("code"));
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

}
