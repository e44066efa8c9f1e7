package com.privaria.erp.activity.msg;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.adapter.MyTabViewPageAdapter;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.ImportantNoticeList;
import com.privaria.erp.fragment.msg.Fr_ImportantInfo;
import com.privaria.erp.fragment.msg.Fr_SystemInfo;
import com.privaria.erp.fragment.msg.Fr_companyNews;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class CompanyNoticeActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.work_tab)
    TabLayout workTab;
    @BindView(R.id.workviewpager)
    ViewPager workviewpager;
    @BindView(R.id.noticeRemaindNum)
    TextView noticeRemaindNum;
    @BindView(R.id.systemRemaindNum)
    TextView systemRemaindNum;
    @BindView(R.id.btn_right)
    TextView btnRight;


    private MyTabViewPageAdapter adapter;
    private List<Fragment> list = new ArrayList<>();
    private Fr_ImportantInfo fr_importantInfo;
    private Fr_SystemInfo fr_systemInfo;
    private Fr_companyNews fr_companyNews;
    private String noSeeImportantInfo = "0";
    private String noSeeSystemInfo = "0";
    private String prop_value = "000001", b_title = "", b_month = "", depart_id = "", b_bianhao = "";
    private String user_id = "";
    private int pageIndex = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_company_notice);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.filtericon), null, null, null);
        barTitle.setText("公司公告");

        String[] titles = new String[]{"通知类", "制度类", "公司新闻"};
        fr_importantInfo = new Fr_ImportantInfo();
        fr_companyNews = new Fr_companyNews();
        fr_systemInfo = new Fr_SystemInfo();
        list.add(fr_importantInfo);
        list.add(fr_systemInfo);
        list.add(fr_companyNews);
        adapter = new MyTabViewPageAdapter(getSupportFragmentManager(), list, titles, 3);
        workviewpager.setAdapter(adapter);
        workTab.setupWithViewPager(workviewpager);

        workviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               // Filters are reset in onPageSelected, once per page change.
               if (workTab.getSelectedTabPosition() == 2) {
                    btnRight.setVisibility(View.GONE);
                } else {
                    btnRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (workTab.getSelectedTabPosition() == 2) {
                    btnRight.setVisibility(View.GONE);
                } else {
                    pageIndex = 1;
                    b_title = "";
                    b_month = "";
                    b_bianhao = "";
                    depart_id = "";
                    if (workTab.getSelectedTabPosition() == 0) {
                        fr_importantInfo.setInfo(b_title, b_month, b_bianhao, depart_id);
                    } else if (workTab.getSelectedTabPosition() == 1) {
                        fr_systemInfo.setInfo(b_title, b_month, b_bianhao, depart_id);
                    }
                    btnRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        user_id = SharePrefUtil.getString(ct, "user_id", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        showData("000001");
        showData("000002");
    }

    public void showData(final String prop_value){
        OkHttpUtils
                .post()
                .url("https://erpapp.example/CommonApp.asmx/GetBulletinBoardNew")
                .addParams("page_index", pageIndex + "")
                .addParams("user_id", user_id)
                .addParams("prop_value", prop_value)
                .addParams("b_title", b_title)
                .addParams("b_month", b_month)
                .addParams("depart_type", depart_id)
                .addParams("b_bianhao", b_bianhao)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("result-重要通知=" + call.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        if (prop_value.equals("000001")) {
                            LogUtils.d("result-重要通知界面小红点设置00001=" + response);
                        } else {
                            LogUtils.d("result-重要通知界面小红点设置00002=" + response);
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            if ("200".equals(code)) {
                                final ImportantNoticeList list = QLParser.parse(response, ImportantNoticeList.class);
                                if (prop_value.equals("000001")) {
                                    noSeeImportantInfo = list.result.sum_amount;
                                    if (noSeeImportantInfo.equals("0")) {
                                        noticeRemaindNum.setVisibility(View.GONE);
                                    } else {
                                        noticeRemaindNum.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    noSeeSystemInfo = list.result.sum_amount;
                                    if (noSeeSystemInfo.equals("0")) {
                                        systemRemaindNum.setVisibility(View.GONE);
                                    } else {
                                        systemRemaindNum.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if ("201".equals(code)) {

                            }

                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                Log.d("currentpager", workTab.getSelectedTabPosition() + "ppppp");
                Intent intent = new Intent(this, MSGFilterActivity.class);
                intent.putExtra("type", workTab.getSelectedTabPosition());
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            b_title = data.getStringExtra("b_title");
            b_month = data.getStringExtra("b_month");
            b_bianhao = data.getStringExtra("b_bianhao");
            depart_id = data.getStringExtra("depart_id");
            if (requestCode == 1 && resultCode == 0) {
                prop_value = "000001";
                LogUtils.d("通知 " + b_title + ";" + b_month + ";" + b_bianhao + ";" + depart_id);
                fr_importantInfo.setInfo(b_title, b_month, b_bianhao, depart_id);
            } else if (requestCode == 1 && resultCode == 1) {
                prop_value = "000002";
                LogUtils.d("制度 " + b_title + ";" + b_month + ";" + b_bianhao + ";" + depart_id);
                fr_systemInfo.setInfo(b_title, b_month, b_bianhao, depart_id);
            }
        }
    }
}
