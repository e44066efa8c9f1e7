/*
 * Shows the detail page for one address-book contact and lets the user dial, copy or chat with
 * them. initData reads the staff id and avatar URL from the launching intent, loads the avatar,
 * wires every click target and calls showData. showData posts the staff id to the server and,
 * after a 300 ms timer, passes the outcome to the main-thread handler. The handler fills the text
 * views and the number fields kept on the instance, then calls CheckDepartByUser to decide whether
 * the top-right button shows. processClick reads those same fields to dial, copy to the clipboard,
 * start a chat, preview the avatar or open the person screen.
 */
package com.privaria.erp.activity.adresslist;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.MrZhou.Renliziyuan_personActivity;
import com.privaria.erp.base.BaseActivity2;
import com.privaria.erp.bean.addressList.UserDetailInfo;
import com.privaria.erp.server.SealUserInfoManager;
import com.privaria.erp.server.db.Friend;
import com.privaria.erp.utils.CommonUtils;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.utils.QLParser;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONObject;

public class NewUserDetailInfoActivity extends BaseActivity2 {

    /**
     * These view fields are set by NewUserDetailInfoActivity_ViewBinding when ButterKnife.bind
     * runs in initView, and they are null before that.
     */
    @BindView(R.id.btn_left)
    TextView btnLeft;

    @BindView(R.id.btn_right1)
    ImageView btnRight;
    @BindView(R.id.headImg)
    SimpleDraweeView HeadImg;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.hiNum)
    TextView hiNum;
    @BindView(R.id.telNum)
    TextView telNum;
    @BindView(R.id.companyAddress)
    TextView companyAddress;

    @BindView(R.id.progress)
    ProgressActivity progressActivity;

    @BindView(R.id.startChat)
    ImageView startChat;

    @BindView(R.id.phoneNum)
    TextView phoneNum;

    @BindView(R.id.iv_mobile_phone_top)
    ImageView iv_mobile_phone_top;

    @BindView(R.id.iv_hi_top)
    ImageView iv_hi_top;

    @BindView(R.id.ll_mobile_phone_below)
    LinearLayout ll_mobile_phone_below;

    @BindView(R.id.ll_hi_below)
    LinearLayout ll_hi_below;

    @BindView(R.id.ll_telphone)
    LinearLayout ll_telphone;


    /**
     * Avatar URL from the "staff_icon" extra; it is loaded into the header, passed unencoded to
     * the image preview and stored with the chat friend entry.
     */
    private String imgurl = "";
    /**
     * Staff id from the launching intent; it is sent to the detail request, passed as "ad_id" to
     * the person screen and used as the chat target id.
     */
    private String staff_id;
    /**
     * Mobile number kept alongside the shown text; it is emptied for staff id "555".
     */
    private String user_teliphonenum = "";
    /**
     * Number dialled by both mobile-phone click targets; the handler sets it from detail.user_tel
     * even for staff id "555", and processClick checks its length before dialling.
     */
    private String user_phonenum = "";
    private String user_id = "";
    private String hi_num = "";
    /**
     * Office number dialled from ll_telphone; it is set together with the telNum text.
     */
    private String office_num="";//办公电话

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, so the ids exist when the binding looks
        // them up.
        setContentView(R.layout.activity_new_user_detail_info);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The stored user id defaults to null and is later sent as "user_id" in CheckDepartByUser.
        user_id = SharePrefUtil.getString(this, "user_id", null);

        staff_id = getIntent().getStringExtra("staff_id");
        imgurl = getIntent().getStringExtra("staff_icon");

        // This parsed Uri is used only in the branch where the URL contains no Chinese characters.
        Uri uri = Uri.parse(imgurl);
        LogUtils.d("url+===="+imgurl);
        if(CommonUtils.isContainChinese(getIntent().getStringExtra("staff_icon"))){
            try {
                String encodedUrl = URLEncoder.encode(imgurl,"UTF-8").replaceAll("%2F","/").replaceAll("%3A",":");
                // Passing the old controller lets the view swap images in place, and auto-play
                // makes animated images run.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(encodedUrl)
                        .setOldController(HeadImg.getController())
                        .setAutoPlayAnimations(true)    //自动播放gif动画
                        .build();

//设置Controller
                HeadImg.setController(controller);
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every JVM must support, so this catch exists only to handle
                // the checked exception.
                e.printStackTrace();
            }
        }else{
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setOldController(HeadImg.getController())
                    .setAutoPlayAnimations(true)    //自动播放gif动画
                    .build();

//设置Controller
            HeadImg.setController(controller);
        }


        // Each view passes its clicks to this activity, and the switch in processClick picks the
        // action by view id.
        startChat.setOnClickListener(this);
        HeadImg.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        iv_mobile_phone_top.setOnClickListener(this);
        iv_hi_top.setOnClickListener(this);
        ll_mobile_phone_below.setOnClickListener(this);
        ll_hi_below.setOnClickListener(this);
        ll_telphone.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnLeft.setVisibility(View.VISIBLE);

        // The request starts only after all listeners are in place.
        showData();
    }

    /**
     * Shows the loading state and posts staff_id. Both callbacks wait 300 ms on a Timer thread and
     * then post to handler: what 0 carries an error, and what 1 carries the response body.
     */
    public void showData() {
        progressActivity.showLoading();
        OkHttpUtils
                .post()
                .url("https://erp.example/EmpApp.asmx/AddressBookStaffDetail")
                .addParams("staff_id", staff_id)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0);
                            }
                        }, 300);
                    }

                    @Override
                    public void onResponse(final String response) {
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Message.obtain takes a message from the shared pool rather than
                                // allocating a new one.
                                Message message = Message.obtain();
                                message.what = 1;
                                message.obj = response;
                                handler.sendMessage(message);
                            }
                        }, 300);
                    }
                });
    }


    /**
     * The handler is created while the activity is constructed, so handleMessage runs on that
     * thread's looper, which lets it touch views. Case 0 shows an error view whose reload button
     * calls showData again; case 1 parses the body.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    progressActivity.showError(ContextCompat.getDrawable(NewUserDetailInfoActivity.this, R.mipmap.ic_launcher),
                            "温馨提醒", "网络异常，请检查网络后再试!", "重新加载", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showData();
                                }
                            }
                    );
                    break;
                case 1:
                    LogUtils.d("result--5.3通讯录详情 = " + (String) message.obj);
                    try {
                        JSONObject jsonObject = new JSONObject((String) message.obj);
                        // Code "200" means success and "201" means no data; anything else is a
                        // failure. Each branch and the catch end with showContent, so the loading
                        // view is cleared.
                        String code = jsonObject.getString("code");
                        if ("200".equals(code)) {
                            UserDetailInfo model = QLParser.parse((String) message.obj, UserDetailInfo.class);
                            UserDetailInfo.UserInfoDetail detail = model.result;
                            // Re-registers the avatar click when the icon ends in .png, .JPG or
                            // .jpg. Other endings, such as .jpeg or .PNG, leave the listener from
                            // initData as it is.
                            if(detail.staff_icon.endsWith(".png")||detail.staff_icon.endsWith(".JPG")||detail.staff_icon.endsWith(".jpg")){
                                HeadImg.setOnClickListener(NewUserDetailInfoActivity.this);
                            }
                            userName.setText(detail.staff_name);
                            tv_position.setText(detail.user_postion);
                            // Empty values display as "无". A null field makes equals throw, which
                            // lands in the catch below.
                            hiNum.setText(detail.staff_hi.equals("") ? "无" : detail.staff_hi);
                            hi_num = detail.staff_hi;
                            telNum.setText(detail.user_office_tel.equals("") ? "无" : detail.user_office_tel);
                            // Staff id "555" shows the placeholder text and gets an empty
                            // user_teliphonenum, yet user_phonenum below still receives
                            // detail.user_tel.
                            if (staff_id.equals("555")) {
                                phoneNum.setText("无");
                                user_teliphonenum = "";
                            } else {
                                phoneNum.setText(detail.user_tel.equals("") ? "无" : detail.user_tel);
                                user_teliphonenum = detail.user_tel;
                            }

                            user_phonenum=detail.user_tel;
                            office_num=detail.user_office_tel;

                            companyAddress.setText(detail.staff_company.equals("") ? "无" : detail.staff_company);
                            // The permission check runs asynchronously, so its result arrives
                            // after the content is shown.
                            CheckDepartByUser(model.result.depart_id);
                            progressActivity.showContent();

                        } else if ("201".equals(jsonObject.getString("code"))) {
                            userName.setText("");
                            hiNum.setText("");
                            telNum.setText("");
                            tv_position.setText("");
                            companyAddress.setText("");
                            progressActivity.showContent();
                            Toast.makeText(getApplication(), "未查询到更多数据", Toast.LENGTH_SHORT).show();
                        } else {
                            userName.setText("");
                            hiNum.setText("");
                            telNum.setText("");
                            tv_position.setText("");
                            companyAddress.setText("");
                            progressActivity.showContent();
                            Toast.makeText(getApplication(), "加载失败，请重新加载", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Bad JSON, a missing "code" key or null detail fields all end here with a
                        // failure toast.
                        e.printStackTrace();
                        progressActivity.showContent();
                        Toast.makeText(getApplication(), "加载失败，请重新加载", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        }
    };


    /**
     * Posts the current user id and the contact's department id. btnRight is shown only when the
     * code is "200" and result.fun_status is "1"; a network error or any other code hides it.
     */
    public void CheckDepartByUser(final String depart_id) {
        // The log joins the stored "user_depid" preference with staff_id.
        LogUtils.d("dept_id====" + SharePrefUtil.getString(NewUserDetailInfoActivity.this, "user_depid", "") + staff_id);
        OkHttpUtils
                .post()
                .url("https://erp.example/LoginApp.asmx/CheckDepartByUser")
                .addParams("user_id", user_id)
                .addParams("dept_id", depart_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        btnRight.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String string) {
                        LogUtils.d("result-通讯录的权限 = " + string);
                        try {
                            JSONObject object = new JSONObject(string);
                            String code = object.getString("code");
                            if ("200".equals(code)) {
                                if (object.getJSONObject("result").getString("fun_status").equals("1")) {
                                    btnRight.setVisibility(View.VISIBLE);
                                } else {
                                    btnRight.setVisibility(View.GONE);
                                }
                            } else {
                                btnRight.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A parse failure leaves btnRight with whatever visibility it already
                            // had.
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right1:
                Intent intent = new Intent(NewUserDetailInfoActivity.this, Renliziyuan_personActivity.class);
                intent.putExtra("ad_id", staff_id);
                startActivity(intent);
                break;
            case R.id.headImg:
                //大图预览
                imageBrower(0, new String[]{imgurl});
                break;
            case R.id.startChat:
                //点击后开始聊天
                SealUserInfoManager.getInstance().addFriend(new Friend(staff_id, userName.getText().toString(), imgurl));
                SealUserInfoManager.getInstance().getAllUserInfo();
                RongIM.getInstance().startPrivateChat(NewUserDetailInfoActivity.this, staff_id, userName.getText().toString());
                break;
            case R.id.iv_mobile_phone_top:
                // An empty number shows a notice dialog instead. ACTION_DIAL only opens the dialer
                // with the number filled in; it does not place the call.
                if(user_phonenum.length()==0){
                    SweetAlertDialog notChoose = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
                    notChoose.setTitleText("提示信息").setContentText("没有手机号码").showContentText(true).show();
                }else{
                    Intent intent2= new Intent("android.intent.action.DIAL", Uri.parse("tel:" + user_phonenum));
                    intent2.setFlags(intent2.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                }
                break;
            case R.id.iv_hi_top:
                /*往剪切板中存放数据*/
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the hi number as-is, so an empty value still copies and shows the success
                // toast.
                cmb.setText(hi_num);
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
                break;
            case R.id.ll_mobile_phone_below:
                if(user_phonenum.length()==0){
                    SweetAlertDialog notChoose = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
                    notChoose.setTitleText("提示信息").setContentText("没有手机号码").showContentText(true).show();
                }else{
                    Intent intent2= new Intent("android.intent.action.DIAL", Uri.parse("tel:" + user_phonenum));
                    intent2.setFlags(intent2.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                }
                break;
            case R.id.ll_hi_below:
                /*往剪切板中存放数据*/
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb2.setText(hi_num);
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
                break;
            case R.id.ll_telphone:
                // Unlike the mobile targets, this has no length check, so an empty office_num
                // opens the dialer with no number.
                Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + office_num));
                dialIntent.setFlags(dialIntent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                break;
            default:
                break;
        }
    }
    /**
     * 大图预览
     *
     * @param position
     * @param urls
     */
    private void imageBrower(int position, String[] urls) {
        // Opens ImagePagerActivity with the URL array in "image_urls" and the start index in
        // "image_index".
        Intent intent = new Intent(ct, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
}
