/*
 * Shows the details of one visit sign-in. On data setup it posts the visit_id from the launching
 * Intent to the visit-detail endpoint, then fills in the customer name, sign address and result
 * text, loads the sign photo through Fresco, and places a marker with an address label on the
 * Baidu map, zoomed to the sign point. The map view's lifecycle is forwarded from the activity
 * callbacks. Clicks go through processClick: back closes the screen, the right bar button opens
 * VisitForResultActivity, the info row opens VisitHistoryActivity, and the photo, once it has a
 * non-empty URL, opens ImagePagerActivity.
 */
package com.privaria.erp.activity.work.visit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.privaria.erp.R;
import com.privaria.erp.activity.adresslist.ImagePagerActivity;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.utils.ProgressActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 签到
 */
public class HasSignActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.approvalImg)
    ImageView approvalImg;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    @BindView(R.id.re_sign_info)
    RelativeLayout reSignInfo;
    @BindView(R.id.visitTime)
    TextView visitTime;
    @BindView(R.id.visitResult)
    TextView visitResult;
    @BindView(R.id.visitDetail)
    TextView visitDetail;
    @BindView(R.id.pic_sign)
    SimpleDraweeView signpic;
    /**
     * visit_id is read from the Intent in initData and sent with the request and with both child
     * screens; picurl holds the photo URL from the last successful response and is read when the
     * photo is tapped.
     */
    private String visit_id, sign_address, customer_name, picurl, callback_result;
    private ProgressActivity progressActivity;
    private PopupWindow pop = null;
    private LinearLayout ll_popup;
    /**
     * Label view inflated in initmarkerPop and attached to the map over the sign point inside
     * onResponse, so it must exist before a response is handled.
     */
    private View markerpop;
    TextView poptitle;

    MapView mMapView;
    BaiduMap mBaiduMap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById here needs the activity_has_sign layout, which initView sets, to be in
        // place by the time super.onCreate returns; otherwise mMapView is null and every lifecycle
        // forward below throws.
        mMapView = (MapView) findViewById(R.id.map);
        mBaiduMap = mMapView.getMap();
    }

    @Override
    protected void initView() {
        // The content view must be set before ButterKnife.bind, because binding looks up each
        // annotated view inside it and throws when one is missing.
        setContentView(R.layout.activity_has_sign);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("签到");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("出访结果");

    }

    @Override
    protected void initData() {
        // Must be read before getSignInfo runs, since the request sends it as its only parameter.
        visit_id = getIntent().getStringExtra("visit_id");
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        reSignInfo.setOnClickListener(this);

        // The request is asynchronous; the marker label inflated next is used only inside its
        // response handler.
        getSignInfo();
        initmarkerPop();

    }


    private void initmarkerPop() {
        markerpop = View.inflate(this, R.layout.marker_pop, null);
        poptitle = (TextView) markerpop.findViewById(R.id.marker_title);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before super.onPause, and in onDestroy it is destroyed before
        // super.onDestroy, so the map view is always torn down while the activity is still alive.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            // Reachable only after a response with a non-empty sign_photo, since that is the only
            // place the listener is attached; the viewer gets a one-element URL array and starts
            // at index 0.
            case R.id.pic_sign:
                Intent bigImg = new Intent(HasSignActivity.this, ImagePagerActivity.class);
                String[] imgUrls = new String[1];
                imgUrls[0] = picurl;
                bigImg.putExtra("image_urls", imgUrls);
                bigImg.putExtra("image_index", 0);
                startActivity(bigImg);
                break;
            case R.id.btn_right:
                Intent intent = new Intent(HasSignActivity.this, VisitForResultActivity.class);
                intent.putExtra("visit_id", visit_id);
                startActivity(intent);
                break;
            case R.id.re_sign_info:
                // The history screen receives the same visit_id together with state "1".
                Intent intent1 = new Intent(ct, VisitHistoryActivity.class);
                intent1.putExtra("visit_id", visit_id);
                intent1.putExtra("state", "1");
                startActivity(intent1);
                break;

            default:
                break;
        }
    }

    /**
     * Posts visit_id to the visit-detail endpoint and fills the views and the map when code is
     * "200". Any other code toasts the server's msg, and a network failure shows a loading
     * warning. A missing key or an unparsable coordinate throws inside the try and shows a generic
     * failure toast; any views already filled before the throw keep their new values.
     */
    private void getSignInfo() {
        /**********获取签到********/
        OkHttpUtils.post()
                .url("https://api.example/CustomerApp.asmx/CompanyVisitDetailByIdNew")
                .addParams("visit_id", visit_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e) {
                        // Only the warning is shown; the views keep their layout defaults and the
                        // map shows no marker.
                        showLoadingWarning("网络异常，请稍后再试");
                        LogUtils.d("result-获取签到-签到失败" + " request= " + request.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result-1获取签到-签到" + " = " + response);
                        try {
                            JSONObject ret = new JSONObject(response);
                            if ("200".equals(ret.getString("code"))) {
                                // result arrives as a JSON-encoded string rather than an object,
                                // so it is parsed a second time.
                                JSONObject s = new JSONObject(ret.getString("result"));
                                picurl = s.getString("sign_photo");
                                // The photo becomes tappable only when a URL came back; the empty
                                // string is still handed to Fresco below.
                                if (picurl.length() > 0) {
                                    signpic.setOnClickListener(HasSignActivity.this);
                                }
                                // Coordinates arrive as strings and are parsed with
                                // Double.parseDouble; an empty or non-numeric value throws
                                // NumberFormatException, which the outer catch turns into the
                                // failure toast after the photo and text views are already set.
                                String sign_latitude = s.getString("sign_latitude");
                                String sign_longitude = s.getString("sign_longitude");

                                Uri uri = Uri.parse(picurl);
                                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                                        .setAutoPlayAnimations(true)
                                        .build();
                                signpic.setController(controller);

                                // customer_name goes to company, sign_address to visitResult and
                                // result_content to visitDetail; companyAddress and visitTime are
                                // not filled here.
                                company.setText(s.getString("customer_name"));
                                visitResult.setText(s.getString("sign_address"));
                                visitDetail.setText(s.getString("result_content"));

                                /************百度地图**************/
                                LatLng point = new LatLng(Double.parseDouble(sign_latitude), Double.parseDouble(sign_longitude));
                                String mMarkerInfo = s.getString("sign_address");
                                //构建Marker图标
                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);
                                //构建MarkerOption，用于在地图上添加Marker
                                MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
                                //在地图上添加Marker，并显示
                                mBaiduMap.addOverlay(option);
                                // The label is attached only when the address has non-whitespace
                                // text. mapMode anchors it to the geographic point, and yOffset
                                // -75 lifts it above the marker icon.
                                if (mMarkerInfo.trim().length() > 0) {
                                    // 创建地理坐标信息
                                    MapViewLayoutParams params = new MapViewLayoutParams.Builder()
                                            .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                                            .position(point)
                                            .width(ViewGroup.LayoutParams.WRAP_CONTENT)
                                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                            .yOffset(-75)
                                            .build();
                                    mMapView.addView(markerpop, params);
                                    poptitle.setText(mMarkerInfo);
                                }
                                //MapStatus.Builder 地图状态的Builder类，用来构建MapStatus，属于地图的一个状态对象
                                MapStatus.Builder builder = new MapStatus.Builder();
                                // Zoom 18 gives a close view of the sign point; animateMapStatus
                                // moves the camera there with an animation instead of jumping.
                                builder.target(point).zoom(18.0f);
                                //给地图设置新的状态
                                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                            } else {
                                // For any code other than "200", the server's msg text is shown as
                                // is.
                                showToast(ret.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取签到信息失败");
                        }
                    }

                });
    }


}
