/*
 * Runs the check-in screen for a customer visit: it shows the customer name, tracks the device
 * position on a Baidu map, and takes a photo that is cropped, compressed, uploaded and then posted
 * with the check-in. The steps share state through fields. picname names the image file for the
 * whole session. img_name holds the server's name for the uploaded photo. signLatitude,
 * signLongitude and locationstr hold the latest location fix. Submission is refused until an
 * upload has set img_name, so the order is photo, crop, upload, then submit, while the location
 * client runs from initData until onDestroy stops it.
 */
package com.privaria.erp.activity.work.visit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.TimeUtil;
import com.privaria.erp.utils.phone.FilesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * @对象说明 签到
 */
public class ToSignActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    private ProgressActivity progressActivity;

    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    @BindView(R.id.sign_submit)
    Button sign_submit;
    @BindView(R.id.re_sign_info)
    RelativeLayout reSignInfo;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.tv_add_photo)
    ImageView tvaddphoto;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; PHOTO_GRAPH
     * is sent for the camera and PHOTO_RESOULT for the crop screen.
     */
    private static final int PHOTO_GRAPH = 1;// 拍照
    private static final int PHOTO_ZOOM = 2; // 缩放
    private static final int PHOTO_RESOULT = 3;// 结果

    private String user_id;
    /**
     * Identifies the visit in both uploads; initData replaces it with the intent extra, which is
     * null if the extra is missing.
     */
    private String visit_id = "";
    private String customer_name = "";

    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Lets only the first location fix move and zoom the map camera.
     */
    boolean isFirstLoc = true;// 是否首次定位

    /**
     * Latest fix, read when the user submits; both stay 0.0 until a fix arrives, so a submit
     * before any fix sends "0.0" for each.
     */
    private double signLatitude;
    private double signLongitude;

    //签到照片
    private String img_name = "";
    /**
     * Built once in initData and reused as the camera output name, the compressed file name and
     * the upload file name, so all three steps refer to the same image.
     */
    private String picname;
    private String locationstr = "";//位置名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_to_sign);
        ButterKnife.bind(this);
        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("签到");
        btnRight.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
//       获取用户信息
        user_id = SharePrefUtil.getString(this, "user_id", "");
        visit_id = getIntent().getStringExtra("visit_id");
        customer_name = getIntent().getStringExtra("customer_name");
        LogUtils.d("result - getVisit_id=" + visit_id);

        // Registers this activity as the click listener for the four views that processClick
        // switches on.
        btnLeft.setOnClickListener(this);
        reSignInfo.setOnClickListener(this);
        sign_submit.setOnClickListener(this);
        tvaddphoto.setOnClickListener(this);
        company.setText(customer_name);

//      签到照片文件名
        picname = "signphoto_" + TimeUtil.getNowAccurateTime() + ".jpg";
//        对百度地图API的初始化
        InitLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each stage chains to the next: the camera result opens the crop screen on the file the
        // camera wrote, and the crop result carries the bitmap in its extras.
        switch (requestCode) {
            case PHOTO_GRAPH:
                // Rebuilds the same path passed as EXTRA_OUTPUT in processClick, because the
                // camera writes the full image there instead of returning it in the intent.
                File pictureFile = new File(Environment.getExternalStorageDirectory() + "/" + picname);
                startPhotoZoom(FilesUtils.getUriForFile(this, pictureFile));
                break;
            case PHOTO_ZOOM:
                if (data == null) {
                    return;
                }
                LogUtils.d("data.getData() == " + data.getData());
                startPhotoZoom(data.getData());
                break;

            case PHOTO_RESOULT:
                // A null intent means the crop screen returned nothing, so no photo is shown or
                // uploaded.
                if (data == null) {
                    return;
                }
                Bundle extras = data.getExtras();
                if (extras != null) {
                    setPicToView(extras);
                }
                break;
            default:
                break;
        }
    }

    /*裁剪图片*/
    public void startPhotoZoom(Uri uri) {
        // Asks an external crop activity for a square 120×120 bitmap returned inline: aspect
        // 120:120 is 1:1, and return-data puts the result in the extras under "data", which
        // setPicToView reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true"); // crop=true 有这句才能出来最后的裁剪页面.
        intent.putExtra("aspectX", 120); // 设置X轴 图片框的尺寸
        intent.putExtra("aspectY", 120); // 设置Y轴 图片框的尺寸
        intent.putExtra("outputX", 120); // 设置输出X轴 最终图片的尺寸
        intent.putExtra("outputY", 120); // 设置输出Y轴尺寸
        intent.putExtra("return-data", true);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, PHOTO_RESOULT);

    }

    private void setPicToView(Bundle data) {
        // The crop result's "data" parcelable is the bitmap; without it nothing is shown, saved or
        // uploaded.
        if (data != null && data.getParcelable("data") != null) {
            Bitmap bmp = data.getParcelable("data");

            BitmapDrawable bd = new BitmapDrawable(bmp);
            tvaddphoto.setImageDrawable(bd);

            ByteArrayOutputStream os = new ByteArrayOutputStream();
            //压缩图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, os);
            // Writes the compressed copy under picname, which uploadPic then reads back from disk.
            compressBmpToFile(bmp, picname);

            //上传图片
            uploadPic();
        }
    }

    //-------压缩图片并返回文件-------
    public File compressBmpToFile(Bitmap bmp, String fileName) {
        // mkdir creates only the last path level, so the parent of SDPATH must already exist.
        File file = new File(FilesUtils.SDPATH);
        if (!file.exists()) {
            file.mkdir();
        }
        File fi = new File(FilesUtils.SDPATH + fileName);
        LogUtils.d("result-CtrlERP", "filename:" + fi.getAbsolutePath());

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int quality = 100;
        // Recompresses in steps of 10 quality points until the size in whole kilobytes is 100 or
        // less; with integer division, 103,423 bytes (100) stops the loop while 103,424 bytes
        // (101) triggers another pass, for example 100 → 90 → 80.
        while (baos.toByteArray().length / 1024 > 100) {

            // reset discards the previous attempt so each pass measures only the new encoding.
            baos.reset();

            quality -= 10;


            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        try {
            // A write error is only printed, and the File is returned whether or not it was
            // written.
            fi.createNewFile();
            FileOutputStream fos = new FileOutputStream(fi);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fi;
    }

    private void uploadPic() {
        // Reads from the CtrlERP folder on external storage; if the file is missing, it returns
        // without showing a loading state or message.
        File f = new File(Environment.getExternalStorageDirectory() + "/CtrlERP/" + picname);
        LogUtils.d("result--path" + f.getAbsolutePath());
        if (!f.exists()) {
            return;
        }
        showLoading("提交中...");
        // Sends the image as multipart field img_pic along with visit_id.
        OkHttpUtils.post().
                url("https://erp.example/FileUpload.asmx/ProcessRequestVisit").
                addFile("img_pic", picname, f).
                addParams("visit_id", visit_id).
                build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        cancleLoading();
                        showToast("服务器繁忙,请稍后再试!");
                        LogUtils.d("result-5.3上传图片失败" + " request= " + call.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result--5.3上传图片" + " = " + response);
                        try {
                            JSONObject res = new JSONObject(response);
                            // On code "200" the result field holds a JSON string that is parsed
                            // again; its img_name becomes the sign_photo value that unlocks
                            // submission, and img_path is stored under the user_icon preference.
                            if ("200".equals(res.getString("code"))) {
                                JSONObject jsonObject = new JSONObject(res.getString("result"));
                                SharePrefUtil.saveString(ToSignActivity.this, "user_icon", jsonObject.getString("img_path"));

                                img_name = jsonObject.getString("img_name");
                                showToast("上传图片成功");
                            } else {
                                showLoadingWarning(res.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closes the loading indicator whether the reply parsed or not.
                            cancleLoading();
                        }

                    }
                });
    }

    //上传签到信息
    private void uploadSignInfo(final String address, String signPhoto, final String longitude, final String latitude) {
        // Posts the check-in with the last fix, its address and the server photo name, all sent as
        // strings.
        OkHttpUtils.post().
                url("https://erp.example/CustomerApp.asmx/CompanyVisitSignNew").
                addParams("visit_id", visit_id).
                addParams("sign_address", address).
                addParams("sign_photo", signPhoto).
                addParams("sign_longitude", longitude).
                addParams("sign_latitude", latitude).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        showLoadingWarning("网络异常，请稍后再试");
                        LogUtils.d("result-1.12 客户拜访-签到失败" + " request= " + call.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result-1.12 客户拜访-签到" + " = " + response);
                        try {
                            JSONObject res = new JSONObject(response);
                            if ("200".equals(res.getString("code"))) {
                                showLoadingSuccess(res.getString("msg"));
                                finish();
                            } else {
                                showLoadingWarning(res.getString("msg"));
                            }
                        } catch (Exception e) {
                            // A malformed reply is only printed, so the screen stays open with no
                            // message.
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // Each fix overwrites the stored position and address, so submit uses whichever fix
            // came last.
            signLatitude = location.getLatitude();
            signLongitude = location.getLongitude();

            // getAddrStr can be null when no address was resolved; the empty string keeps
            // sign_address non-null.
            locationstr = location.getAddrStr() == null ? "" : location.getAddrStr();
            LogUtils.d("定位地址1=" +  locationstr);

//            三角标记在地图上
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_gcoding);
            MarkerOptions option = new MarkerOptions().position(
                    new LatLng(location.getLatitude(), location.getLongitude())).icon(
                    bitmap);
            // Adds another marker overlay at the position of every fix.
            mBaiduMap.addOverlay(option);

            // Only the first fix recenters and zooms to 18, so later fixes never pull the camera
            // back after the user pans.
            if (isFirstLoc) {
                isFirstLoc = false;
                //移动地图到中心点并且缩放
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                        .build()));
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    private void InitLocation() {
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // 不开启定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // 定位初始化
        mLocClient = new LocationClient(this);
        // The listener is registered before start so that the first fix is delivered to it.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        // Requests a fix about every 1000 ms, which keeps the stored position current while the
        // screen is open.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true); // 签到地址
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void onResume() {
        // Forwards the lifecycle call to the MapView, which the Baidu map view needs to pause and
        // resume its rendering.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void processClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.re_sign_info:
                intent = new Intent(ct, VisitHistoryActivity.class);
                intent.putExtra("visit_id", visit_id);
                intent.putExtra("state", "0");
                startActivity(intent);
                break;
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_add_photo:
//                打开相机拍照
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full image to this URI; the PHOTO_GRAPH branch of
                // onActivityResult builds the same path to find it.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FilesUtils.getUriForFile(this, new File(Environment.getExternalStorageDirectory(), picname)));
                startActivityForResult(intent, PHOTO_GRAPH);
                break;
            case R.id.sign_submit:
                // Submission needs the server's photo name; whitespace-only counts as missing.
                if (img_name.trim().length() != 0) {
                    uploadSignInfo(locationstr, img_name, String.valueOf(signLongitude), String.valueOf(signLatitude));
                } else {
                    showToast("请先拍照");
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // Location stops before the map is destroyed, and nulling mMapView makes any later
        // listener callback return early.
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }
}
