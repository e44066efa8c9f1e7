/*
 * Looks up one user's name and icon with a POST request and turns the reply into a RongCloud
 * UserInfo. It pushes that object into RongIM's user info cache, keeps it on the shared instance
 * and hands it to the listener set by setListener. startEngine returns nothing, so the listener is
 * the only way to get the result. A reply whose code is not "200", a transport error or a parse
 * exception produces a log line and no listener call.
 */
package com.privaria.erp;

import android.content.Context;
import android.net.Uri;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.bean.my.UserInfo;
import com.privaria.erp.utils.QLParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;

import okhttp3.Call;

public class UserInfoEngine {


    /**
     * Last RongCloud user object built from a successful reply, stored by setUserInfo.
     */
    private  io.rong.imlib.model.UserInfo userInfos;
    private String userid;
    private static UserInfoEngine instance;
    private Context context;
    private  UserInfoListener mListener;

    private  static final  int REQUSERINFO = 4234 ;
    /**
     * Parsed reply bean, replaced on every response.
     */
    private UserInfo userInfo;
    public static UserInfoEngine getInstance(Context context){
        if (null == instance){
            instance = new UserInfoEngine( context);
        }
        return instance;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Private so that instances come only from getInstance, which keeps the first context it is
     * given.
     */
    private UserInfoEngine(Context context) {
        this.context = context;
    }

    public void setUserInfo(io.rong.imlib.model.UserInfo userInfo) {
        this.userInfos = userInfo;
    }

    public void startEngine(String userid ) {
        setUserid(userid);
        try {
            getUsrInfo(userid);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface UserInfoListener{
        void onResult(io.rong.imlib.model.UserInfo userInfo);
    }

    private  void getUsrInfo(final String userid) throws Exception{
        LogUtils.d("result-item- user_id=" + userid  + ",user_depid=" + "user_depid");

        OkHttpUtils
                .post()
                .url("https://api.example/EmpApp.asmx/UserInfor")
                .addParams("user_id",userid)
                .addParams("user_depid", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtils.d("result--5.1获取个人信息" + "request= " +call.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("result-5.1个人中心 = " +  response);
                        try {
                            userInfo = QLParser.parse(response,UserInfo.class);

                            // Any code other than "200" leaves the cache, the stored user and the
                            // listener untouched.
                            if ("200".equals(userInfo.code))
                            {
                                // The id comes from the requested userid captured by the callback,
                                // not from the reply, so the cache entry is keyed by the id that
                                // was asked for.
                                io.rong.imlib.model.UserInfo userInfos = new io.rong.imlib.model.UserInfo(userid, userInfo.result.user_name,Uri.parse(userInfo.result.user_icon));
                                LogUtils.d("userinfo0=" + userInfos.getUserId() + "00");

                                // The cache is refreshed before the listener runs.
                                RongIM.getInstance().refreshUserInfoCache(userInfos);
                                setUserInfo(userInfos);
                                if (mListener!=null){
                                    mListener.onResult(userInfos);
                                }

                            }
                        } catch (Exception e) {
                            // Failures are only logged; the listener is not called.
                            LogUtils.e("e",e.toString());
                        }

                    }
                });
    }


    public  void setListener(UserInfoListener mListener) {
        this.mListener = mListener;
    }
}
