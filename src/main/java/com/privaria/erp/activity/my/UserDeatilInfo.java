/*
 * Shows the signed-in user's profile and lets the user replace the avatar. initData reads user_id
 * and user_depid from shared preferences and showData posts them to the user-info service; the
 * response is handed to the handler, which parses it into UserInfo and fills the text views and
 * head image. Tapping the avatar row opens a bottom popup built by init, offering camera or
 * gallery, and both paths go through onActivityResult to a square crop. setPicToView then shows
 * the cropped bitmap, writes a compressed JPEG named by picnames, and uploadPic followed by
 * uploadImg send that file and link the returned image name to the user.
 */
package com.privaria.erp.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.privaria.erp.R;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.bean.my.UserInfo;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.phone.FilesUtils;
import com.privaria.erp.view.imgview.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 描述：基本信息
 */

public class UserDeatilInfo extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in initView, which looks each id up in the
     * window's views; an id missing from the layout makes binding fail.
     */
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.headImg)
    CircleImageView headImg;
    @BindView(R.id.headImgLayout)
    RelativeLayout headImgLayout;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userGender)
    TextView userGender;
    @BindView(R.id.userBirthday)
    TextView userBirthday;
    @BindView(R.id.userDepartment)
    TextView userDepartment;
    @BindView(R.id.userPost)
    TextView userPost;
    @BindView(R.id.userPhone)
    TextView userPhone;
    @BindView(R.id.userMail)
    TextView userMail;
    @BindView(R.id.userTelPhone)
    TextView userTelPhone;
    @BindView(R.id.userAddress)
    TextView userAddress;
    @BindView(R.id.btn_left)
    TextView btnLeft;

    /**
     * Root of the inflated layout, kept so the popup has an anchor view for showAtLocation.
     */
    private View parentView;
    /**
     * Stays null until init runs from initData; processClick shows it without a null check, so
     * init must have run first.
     */
    private PopupWindow pop = null;
    /**
     * Inner panel of the popup that gets the slide-in animation; every dismissal path clears that
     * animation again.
     */
    private LinearLayout ll_popup;
    private ProgressActivity progressActivity;
    /**
     * Read from shared preferences in initData; an absent key gives an empty string, which is
     * still sent as a request parameter.
     */
    private String user_id;
    private String user_depid;

    @Override
    protected void initView() {
        // Inflating by hand instead of passing the layout id keeps a reference to the root, which
        // is later used as the popup's anchor.
        parentView = getLayoutInflater().inflate(
                R.layout.activity_user_deatil_info, null);
        setContentView(parentView);
        // Binding has to follow setContentView, because the views are searched in the window's
        // current content.
        ButterKnife.bind(this);
        // Not bound by ButterKnife; it switches the screen between the loading, content and error
        // states.
        progressActivity = (ProgressActivity) findViewById(R.id.progress);

        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("基本信息");
    }

    @Override
    protected void initData() {

        user_id = SharePrefUtil.getString(this, "user_id", "");
        user_depid = SharePrefUtil.getString(this, "user_depid", "");

        // The request is asynchronous, so the popup and picnames are set up below before any
        // response can arrive.
        showData();
        // picnames must be set before any picture flow starts; init also captures this value for
        // the camera button.
        picnames = "userphoto.jpg";
        init(picnames);

        btnLeft.setOnClickListener(this);
        headImgLayout.setOnClickListener(this);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.headImgLayout:
                // The panel's animation starts just before the popup appears, so the panel slides
                // in as it is shown.
                ll_popup.startAnimation(AnimationUtils.loadAnimation(UserDeatilInfo.this, R.anim.activity_translate_in));
                pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * Receives the raw user-info response sent by showData as message 1; any other what value is
     * ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // The body is read twice: once as a JSONObject to check that code is
                        // "200", then by QLParser into UserInfo. Any other code leaves the fields
                        // as they are but still shows the content. Malformed JSON, a missing key
                        // or a null result throws into the catch, which shows the error view.
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        if ("200".equals(jsonObject.getString("code"))) {
                            UserInfo userInfo = QLParser.parse((String) msg.obj, UserInfo.class);
                            final UserInfo.UserInfoDetail userInfoDetail = userInfo.result;
                            Glide.with(UserDeatilInfo.this).load(userInfoDetail.user_icon).into(headImg);
                            userName.setText(userInfoDetail.user_name);
                            userGender.setText(userInfoDetail.user_sex);
                            userBirthday.setText(userInfoDetail.user_birth);
                            userDepartment.setText(userInfoDetail.user_depart);
                            userPost.setText(userInfoDetail.user_postion);
                            userPhone.setText(userInfoDetail.user_tel);
                            userMail.setText(userInfoDetail.user_email);
                            userTelPhone.setText(userInfoDetail.user_office_tel);
                            userAddress.setText(userInfoDetail.user_company);
                            // Caches the position text under the preference key user_position.
                            SharePrefUtil.saveString(UserDeatilInfo.this, "user_position", userInfoDetail.user_postion);
                        }
                        progressActivity.showContent();

                    } catch (Exception e) {
                        LogUtils.e("e", e.toString());
                        // The retry button calls showData again, which resets the screen to
                        // loading and repeats the request.
                        progressActivity.showError(ContextCompat.getDrawable(UserDeatilInfo.this, R.mipmap.agree), "温馨提醒", "服务器繁忙,请稍后再试!", "重新加载", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showData();
                            }
                        });
                    }
                    break;
            }
        }
    };

    /**
     * Can be called repeatedly, from initData and from both retry buttons. It shows loading, posts
     * the ids, and on a network failure shows an error view with retry. A received body is not
     * parsed here; it is forwarded to the handler as message 1.
     */
    public void showData() {
        progressActivity.showLoading();
        LogUtils.d("result-" + "item- user_id=" + user_id + ",user_depid=" + user_depid);
        OkHttpUtils.post().url("https://erpapp.example/EmpApp.asmx/UserInfor")
                .addParams("user_id", user_id)
                .addParams("user_depid", user_depid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.d("result--5.1获取个人信息request= " + call.toString());
                progressActivity.showError(ContextCompat.getDrawable(UserDeatilInfo.this, R.mipmap.agree), "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showData();
                    }
                });//通知Activity 请求失败，需要刷新页面
            }

            @Override
            public void onResponse(final String response) {
                LogUtils.d("result-" + "5.1个人中心 = " + response);
                // obtain takes a Message from the shared pool instead of allocating a new one.
                android.os.Message msg = android.os.Message.obtain();
                msg.what = 1;
                msg.obj = response;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Request codes that tell onActivityResult which screen returned: camera capture, gallery pick
     * (named zoom) and crop result.
     */
    private static final int PHOTO_GRAPH = 1;// 拍照
    private static final int PHOTO_ZOOM = 2; // 缩放
    private static final int PHOTO_RESOULT = 3;// 结果

    /**
     * Builds the avatar popup once; picname is captured for the camera button. The backdrop,
     * camera, gallery and cancel handlers all end the same way: dismiss, clear the panel animation
     * and set window alpha back to 1.
     */
    private void init(final String picname) {

        pop = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);

        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with setOutsideTouchable, lets a touch outside the popup
        // dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.picpopwindow);
        TextView camera = (TextView) view
                .findViewById(R.id.item_popupwindows_camera);
        TextView photo = (TextView) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button cancel = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);


        // Tapping the popup's backdrop closes it exactly as cancel does.
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                pop.dismiss();
                ll_popup.clearAnimation();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The camera is asked to write the full-size photo to picnames in the external
                // storage root. The PHOTO_GRAPH branch of onActivityResult reopens that same path.
                picnames = picname;

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FilesUtils.getUriForFile(ct, new File(Environment.getExternalStorageDirectory(), picnames)));
                startActivityForResult(intent, PHOTO_GRAPH);
                pop.dismiss();
                ll_popup.clearAnimation();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The picked image comes back as the result Intent's data URI under PHOTO_ZOOM.
                Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                intent1.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent1, PHOTO_ZOOM);

                pop.dismiss();
                ll_popup.clearAnimation();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                pop.dismiss();
                ll_popup.clearAnimation();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Single file name used by the camera capture, the compressed copy and the multipart upload.
     */
    private String picnames;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera result goes to crop the saved photo, gallery result goes to crop the picked URI,
        // and the crop result goes to setPicToView. The camera branch checks resultCode because it
        // reads its own file, not data; the other two bail out when data is null.
        switch (requestCode) {
            case PHOTO_GRAPH:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // Rebuilds the same path the camera button handed to the camera app.
                File photoFile = new File(Environment.getExternalStorageDirectory() + "/" + picnames);
                startPhotoZoom(FilesUtils.getUriForFile(this, photoFile));
                break;

            case PHOTO_RESOULT:
                if (data == null) {
                    return;
                }

                Bundle extras = data.getExtras();
                if (extras != null) {
                    setPicToView(extras);
                }
                break;
            case PHOTO_ZOOM:
                if (data == null) {
                    return;
                }

                startPhotoZoom(data.getData());
                break;

            default:
                break;
        }
    }

    /**
     * Asks the crop activity for a 1:1 crop scaled to 120 by 120. Because return-data is true, the
     * bitmap comes back inline in the extras under "data", delivered as PHOTO_RESOULT.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 120);
        intent.putExtra("outputY", 120);

        intent.putExtra("return-data", true);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, PHOTO_RESOULT);
    }

    /**
     * The cropped bitmap is shown at once, before any upload, so the avatar changes even if the
     * upload later fails.
     */
    private void setPicToView(Bundle extras) {
        if (extras != null && extras.getParcelable("data") != null) {
            Bitmap photo = extras.getParcelable("data");
            BitmapDrawable drawable = new BitmapDrawable(photo);
            headImg.setAdjustViewBounds(true);
            headImg.setImageDrawable(drawable);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            // uploadPic reads the external storage path plus "/CtrlERP/" plus picnames and returns
            // silently if no file is there, so the upload only happens when this write lands at
            // that path.
            compressBmpToFile(photo, picnames);
            uploadPic();
        }
    }

    /**
     * First upload step: a multipart POST with the file under the field img_pic. The loading
     * dialog opened here stays up on success until uploadImg ends it. A non-"200" code shows the
     * server msg as a warning, and a parse failure cancels loading and shows a toast.
     */
    private void uploadPic() {
        String path = Environment.getExternalStorageDirectory() + "/CtrlERP/" + picnames;
        File f = new File(path);
        LogUtils.d("result-" + "path" + f.getAbsolutePath());
        if (!f.exists()) {
            return;
        }
        showLoading("提交中...");
        OkHttpUtils.post().url("https://erpapp.example/FileUpload.asmx/ProcessRequest")
                .addFile("img_pic", picnames, f)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                cancleLoading();
                showToast("服务器繁忙,请稍后再试!");
                LogUtils.d("result-" + "5.3上传图片失败 request= " + call.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result-" + "5.3上传图片 = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("code"))) {
                        // result arrives as a string that holds JSON, so it is parsed a second
                        // time.
                        JSONObject result = new JSONObject(jsonObject.getString("result"));
                        // The server path of the new image is cached under user_icon before the
                        // second step runs.
                        SharePrefUtil.saveString(UserDeatilInfo.this, "user_icon", result.getString("img_path"));
                        String img_name = result.getString("img_name");
                        uploadImg(img_name);
                    } else {
                        showLoadingWarning(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cancleLoading();
                    showToast("服务器繁忙,请稍后再试!");
                }
            }
        });
    }

    /**
     * Second step: links the uploaded img_name to user_id. Every outcome replaces the loading
     * dialog started in uploadPic with a success or warning message.
     */
    private void uploadImg(String img_name) {
        OkHttpUtils.post().url("https://erpapp.example/LoginApp.asmx/ImageUpload")
                .addParams("user_id", user_id)
                .addParams("img_name", img_name)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                showLoadingWarning("网络异常，请稍后再试");
                LogUtils.d("result-" + "5.3上传头像失败 request= " + call.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("result-" + "5.3上传头像 = " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if ("200".equals(jsonObject.getString("code"))) {
                        showLoadingSuccess(jsonObject.getString("msg"));
                    } else {
                        showLoadingWarning(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadingWarning("服务器繁忙,请稍后再试!");
                }
            }
        });
    }

    /**
     * Creates the SDPATH directory if absent (one level only), then re-encodes the bitmap.
     * Example: a 150000-byte JPEG at quality 100 gives 150000/1024 = 146, which is over 100, so it
     * retries at 90, then 80, and so on. The integer division lets anything under 101*1024 bytes
     * pass. Write errors are printed and swallowed, and the File is returned either way.
     */
    public File compressBmpToFile(Bitmap bmp, String picname) {

        File file = new File(FilesUtils.SDPATH);
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(FilesUtils.SDPATH + picname);

        LogUtils.d("result-" + "CtrlERP", "filename:" + file.getAbsolutePath());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // lower the JPEG quality step by step until the image is at most 100 KB
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        try {
            // createNewFile does nothing when the file exists; the FileOutputStream then truncates
            // and overwrites it.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
