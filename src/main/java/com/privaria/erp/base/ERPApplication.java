package com.privaria.erp.base;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.privaria.erp.GroupInfoEngine;
import com.privaria.erp.R;
import com.privaria.erp.UserInfoEngine;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * The app: keeps its context for code without one, and starts the image loaders (Fresco, Universal
 * Image Loader), the chat (RongIM, whose user and group info come from UserInfoEngine and
 * GroupInfoEngine) and push (JPush).
 */
public class ERPApplication extends Application {

    public static Context context;
    private static DisplayImageOptions options;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Fresco.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_default)
                .showImageForEmptyUri(R.mipmap.icon_default)
                .showImageOnFail(R.mipmap.icon_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        RongIM.init(this);
        // The engines load the info from the server and put it in RongIM's cache when it arrives.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                UserInfoEngine.getInstance(context).startEngine(userId);
                return null;
            }
        }, true);
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                return GroupInfoEngine.getInstance(context).startEngine(groupId);
            }
        }, true);

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    /** Image options for the chat's head pictures. */
    public static DisplayImageOptions getOptions() {
        return options;
    }
}
