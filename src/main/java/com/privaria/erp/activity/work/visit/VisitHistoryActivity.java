/*
 * Shows one customer visit record fetched from the server by the visit_id passed in the launching
 * Intent, and lets the user sign in for that visit with their current location. onResume reloads
 * the record through showData each time the screen comes back to the foreground, and the result
 * either fills the bound TextViews or shows a retry view. Tapping the sign-in label runs
 * InitLocation, which starts a location client and shows its first usable fix in a confirmation
 * dialog. If the user accepts, updateSign sends that address, and the screen closes after a
 * successful save. The visit_id and state fields read in initData are shared by both requests and
 * by the sign-in label's display.
 */
package com.privaria.erp.activity.work.visit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.work.CompanyVisitDetail;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Acts as its own geocoder listener; the geocoder created in InitLocation reports here, and both
 * callbacks only log or show a toast.
 */
public class VisitHistoryActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    @BindView(R.id.singState)
    TextView singState;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.businessContent)
    TextView businessContent;
    @BindView(R.id.visitName)
    TextView visitName;
    @BindView(R.id.post)
    TextView post;
    @BindView(R.id.userTel)
    TextView userTel;
    @BindView(R.id.visitAddress)
    TextView visitAddress;
    @BindView(R.id.visitTime)
    TextView visitTime;
    @BindView(R.id.whoVisit)
    TextView whoVisit;
    @BindView(R.id.visitTogether)
    TextView visitTogether;
    @BindView(R.id.visitProject)
    TextView visitProject;
    @BindView(R.id.visitResult)
    TextView visitResult;
    @BindView(R.id.visitDetail)
    TextView visitDetail;
    /**
     * Visit key read from the Intent in initData; it is sent with both the detail request and the
     * sign-in request, and forwarded to the result screen.
     */
    private String visit_id;
    /**
     * Progress/error/content container found in initView; showData switches it between the
     * loading, content and error states.
     */
    private ProgressActivity progressActivity;
    /**
     * Sign-in flag from the Intent; when it equals "1", the detail view marks the visit as already
     * signed and disables the sign-in label.
     */
    private String state;
    // 定位
    LocationClient mLocationClient;
    // 百度地图经纬度解析
    GeoCoder mSearch = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //    初始化界面
    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up each annotated
        // id in the inflated view tree.
        setContentView(R.layout.activity_visit_history);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("拜访记录");
        // The right-hand button is hidden, so the result-screen branch in processClick can only
        // run if the button is made visible again.
        btnRight.setVisibility(View.GONE);
        btnRight.setText("出访结果");
    }

    //    初始化数据
    @Override
    protected void initData() {
        // Both extras are read once here and kept for the life of the activity; showData and
        // updateSign rely on them.
        visit_id = getIntent().getStringExtra("visit_id");
        state = getIntent().getStringExtra("state");
        LogUtils.d("result - getVisit_id=" + visit_id);
        // processClick below switches on these three ids.
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        singState.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means the record is fetched again each time the activity returns, for
        // example after coming back from the result screen.
        showData();
    }

    @Override
    protected void onDestroy() {
        // Both objects stay null until InitLocation runs, so they are only stopped or freed if
        // sign-in was started.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroy();
    }

    //    响应点击事件
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // Passes the same visit_id so that the result screen works on this visit.
                Intent intent = new Intent(this, VisitForResultActivity.class);
                intent.putExtra("visit_id", visit_id);
                startActivity(intent);
                break;
            case R.id.singState:
                // The loading indicator stays up while a fix is awaited; it is cleared from the
                // address dialog's buttons.
                showLoading("定位中...");
                InitLocation();
                break;
            default:
                break;
        }
    }

    private void showData() {
        // Shows the loading state before the request; every outcome below replaces it with content
        // or an error view.
        progressActivity.showLoading();
        //4.18	客户拜访 详情
        OkHttpUtils.post().url("https://api.company.example/CustomerApp.asmx/CompanyVisitDetailById").addParams("visit_id", visit_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("result-4.29 联系人信息失败= " + call.toString());
                // The retry button calls showData again, which reruns the whole request.
                progressActivity.showError(ContextCompat.getDrawable(VisitHistoryActivity.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showData();
                    }
                });
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result-4.18客户拜访 详情=" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // The status is compared as a string; a missing "code" key throws and lands in
                    // the catch block below, which shows the same error view as a non-200 reply.
                    String code = obj.getString("code");
                    if ("200".equals(code)) {
                        // The body is parsed a second time into the bean; the JSONObject above is
                        // used only for the status check.
                        CompanyVisitDetail model = QLParser.parse(response, CompanyVisitDetail.class);
                        CompanyVisitDetail.CompanyVisitDetailDetail result = model.result;
                        company.setText(result.customer_name);
                        companyAddress.setText(result.customer_address);
                        // The signed look comes from the Intent's state, not from the response, so
                        // it reflects what the launching screen passed.
                        if (state.equals("1")) {
                            singState.setText("已签到");
                            // Clearing the compound drawables removes the label's icon, and making
                            // it unclickable stops a tap from starting another location run.
                            singState.setCompoundDrawables(null, null, null, null);
                            singState.setTextColor(ContextCompat.getColor(VisitHistoryActivity.this, R.color.colorff6600));
                            singState.setClickable(false);
                        }
                        companyName.setText(result.customer_name);
                        businessContent.setText(result.operation);
                        visitName.setText(result.visit_man);
                        post.setText(result.role);
                        userTel.setText(result.tel);
                        visitAddress.setText(result.address);
                        visitTime.setText(result.visitor_time);
                        whoVisit.setText(result.visitor_user);
                        visitTogether.setText(result.visitor_together);
                        visitProject.setText(result.visit_project);
                        visitResult.setText(result.result_content);
                        // This field is filled from the server's sign_address value.
                        visitDetail.setText(result.sign_address);
                        progressActivity.showContent();
                    } else {
                        progressActivity.showError(ContextCompat.getDrawable(VisitHistoryActivity.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showData();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressActivity.showError(ContextCompat.getDrawable(VisitHistoryActivity.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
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
     * Builds a fresh location client and geocoder on each call, first stopping and freeing any
     * from an earlier tap so that only one client reports at a time.
     */
    private void InitLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        mLocationClient = new LocationClient(ct); // 声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("gcj02"); // 返回的定位结果使用gcj02坐标系
        option.setScanSpan(1000); // 设置发起定位请求的间隔时间为1000ms
        option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        mLocationClient.setLocOption(option);
// 初始化百度地图解析地址
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // The client is started before the listener is registered; with the 1000 ms scan span it
        // keeps requesting fixes until stop is called below.
        mLocationClient.start();
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                // On a null fix the code shows a toast and calls InitLocation again, which tears
                // down and rebuilds the client, so this repeats until a non-null fix arrives.
                if (location != null) {
                    LogUtils.d("位置-->" + location.getDistrict() + location.getStreet() + location.getStreetNumber());
                    // The address parts are joined with no separators; for example, city "A",
                    // district "B", street "C" and number "5" give "ABC5".
                    final String resaddress = location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNumber();
                    // The dialog offers the joined address for confirmation; confirming submits it
                    // through updateSign.
                    new SweetAlertDialog(VisitHistoryActivity.this, SweetAlertDialog.NORMAL_TYPE).setTitleText("确定使用此地址?").setConfirmText("确定").setCancelText("取消")
                            .setContentText(resaddress)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.cancel();
                                }
                            }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Submission is asynchronous; the dialog and the loading indicator are
                            // cleared right away, and updateSign reports the outcome in its own
                            // dialog.
                            updateSign(resaddress);
                            sweetAlertDialog.cancel();
                            cancleLoading();
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                            cancleLoading();
                        }
                    }).show();
                    // Stopping after the first usable fix keeps the 1000 ms scan from raising
                    // another dialog for each new fix.
                    mLocationClient.stop();
                } else {
                    showToast("定位失败，请刷新重试或者手动定位");
                    InitLocation();
                }
            }
        });
    }

    /**
     * Posts the visit_id and the chosen address as the sign-in. On success it shows the server's
     * "msg", and confirming that dialog finishes the activity. Any other code, or a network error,
     * shows a warning that only dismisses itself.
     */
    public void updateSign(String address) {
        OkHttpUtils.post().url("https://api.company.example/CustomerApp.asmx/CompanyVisitSign").
                addParams("visit_id", visit_id).
                addParams("sign_address", address).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                new SweetAlertDialog(VisitHistoryActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("网络异常、请稍后再试").setConfirmText("确定")
                        .setCancelClickListener(null).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }).show();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result-提交签到 = " + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.getString("code");
                    if ("200".equals(code)) {
                        // The title comes from the response's "msg", so a 200 reply without that
                        // key throws and falls through to the catch block.
                        new SweetAlertDialog(VisitHistoryActivity.this, SweetAlertDialog.SUCCESS_TYPE).setTitleText(obj.getString("msg")).setConfirmText("确定")
                                .setCancelClickListener(null).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                finish();
                            }
                        }).show();
                    } else new SweetAlertDialog(VisitHistoryActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("网络异常、请稍后再试").setConfirmText("确定")
                            .setCancelClickListener(null).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures reuse the network-error path; onError ignores its Call
                    // argument, so passing null just shows the same warning dialog.
                    onError(null, e);
                }
            }
        });
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Only a non-null result with NO_ERROR reaches the coordinate log; anything else shows a
        // toast.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未能找到结果");
            return;
        }
        LogUtils.d("手动经纬度" + geoCodeResult.getLocation().latitude + ";" + geoCodeResult.getLocation().longitude);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Same guard for reverse geocoding: errors show a toast, and success only logs the
        // address.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未能找到结果");
            return;
        }
        LogUtils.d("经纬度获取地址" + reverseGeoCodeResult.getAddress());
    }
}
