/*
 * Screen where the signed-in user changes their password, with a back button and a "done" button
 * in the title bar. initData reads the user id from shared preferences and attaches click
 * listeners to the views that initView binds, so it relies on initView having run first. A "done"
 * tap validates the three fields locally, then commit passes each entry through
 * MD5Tools.encryptDES and posts them with the user id. The JSON reply either opens a success
 * dialog that leads to NewLoginActivity or shows the server's message as a warning.
 */
package com.privaria.erp.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.login.NewLoginActivity;
import com.privaria.erp.base.BaseActivity;
import com.privaria.erp.utils.MD5Tools;
import com.privaria.erp.utils.SharePrefUtil;
import com.privaria.erp.utils.dialog.SweetAlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class ChangePassActivity extends BaseActivity {


    @BindView(R.id.btn_left)
    TextView btnLeft;

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.oldPass)
    EditText oldPass;
    @BindView(R.id.newPass)
    EditText newPass;
    @BindView(R.id.newPassAgain)
    EditText newPassAgain;

    /**
     * Filled only by commit and read only when the request is built; each commit overwrites them.
     */
    private String oldPwd;
    private String newPwd1;
    private String newPwd2;
    /**
     * Defaults to "" when no "user_id" entry is stored, so the request is still sent, with an
     * empty id.
     */
    private String user_id;




    @Override
    protected void initView() {

        // The layout has to be set before ButterKnife.bind, because the bind looks up the
        // annotated views in it.
        setContentView(R.layout.activity_change_pass);
        ButterKnife.bind(this);
        btnLeft.setVisibility(View.VISIBLE);
        barTitle.setVisibility(View.VISIBLE);
        barTitle.setText("密码设置");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("完成");


    }

    @Override
    protected void initData() {
        user_id = SharePrefUtil.getString(this, "user_id", "");
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);


    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()){
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // The checks run in order and return at the first failure, so only one toast
                // appears; for example, an empty old field and an empty new field report only the
                // old one.
                if (TextUtils.isEmpty(oldPass.getText().toString())){
                    showToast("旧密码不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(newPass.getText().toString())){
                    showToast("新密码不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(newPassAgain.getText().toString())){
                    showToast("确认新密码不能为空!");
                    return;
                }
                // The comparison is exact on the raw text with no trimming, so "abc" and "abc "
                // count as different.
                if (!newPass.getText().toString().equals(newPassAgain.getText().toString())){
                    showToast("新密码不一致!");
                    return;
                }
                commit();

                break;
        }
    }

    public void commit() {

        showLoading();
        try {
             // The repeated new password is encoded and sent as its own parameter, so the server
             // receives both new values as well as the old one.
             oldPwd=MD5Tools.encryptDES(oldPass.getText().toString());
             newPwd1 =MD5Tools.encryptDES(newPass.getText().toString());
             newPwd2 =MD5Tools.encryptDES(newPassAgain.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.d("result-5.5item- user_id="+user_id);
        // The three encoded values and the user id are sent as named parameters; the result comes
        // back through the callback below, not as a return value of commit.
        OkHttpUtils.post().url("https://erpapp.example/LoginApp.asmx/PwdModify").addParams("user_id", user_id)
                .addParams("user_pwd_old", oldPwd).
                addParams("user_pwd_new1", newPwd1)
                .addParams("user_pwd_new2", newPwd2)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A transport failure is logged with the request and shown as a generic "busy, try
                // later" warning.
                LogUtils.d("result-5.5修改密码失败 request= " + call.request().toString());
                showLoadingWarning("网络繁忙，请稍后再试！");
            }

            @Override
            public void onResponse(String s) {
                LogUtils.d("result-6.0个人中心 = " + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString turns a numeric JSON code into text, so both 200 and "200" match
                    // here; any other code shows the server's "msg".
                    if ("200".equals(jsonObject.getString("code"))) {
                        new SweetAlertDialog(ChangePassActivity.this, SweetAlertDialog.SUCCESS_TYPE).
                                setTitleText(jsonObject.getString("msg")).
                                setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // Confirming the success dialog starts the login screen;
                                        // this activity is not finished here.
                                        startActivity(new Intent(ChangePassActivity.this, NewLoginActivity.class));
                                    }
                                }).show();
                    } else {
                        showLoadingWarning(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadingWarning("网络繁忙，请稍后再试！");
                }

            }
        });
    }
}
