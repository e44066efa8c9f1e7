/*
 * Fetches one chat group's record and member list from a remote service with a POST request, then
 * turns the reply into a RongCloud Group, a local Groups row and local GroupMember rows.
 * startEngine stores the id, starts the request and returns the group field right away; the reply
 * is handled later in a callback, so that return value is whatever an earlier reply stored, or
 * null. New results reach callers only through the listener set by setmListener. The listener gets
 * the group on success, null when handling the reply throws, and no call for transport errors or
 * codes other than "200". One shared instance holds the id, the last group and the listener.
 */
package com.privaria.erp;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.bean.chat.GetGroupUserNum;
import com.privaria.erp.server.SealUserInfoManager;
import com.privaria.erp.server.db.GroupMember;
import com.privaria.erp.server.db.Groups;
import com.privaria.erp.utils.CharacterParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GroupInfoEngine {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static GroupInfoEngine instance;

    private  static final  int REQUEST_GROUP_INFO = 19 ;
    private Context context;
    private GroupInfoListeners mListener;
    /**
     * Last group built from a successful reply. startEngine and getGroup both read it.
     */
    private Group group;

    private String groupId;
    private GroupInfoEngine(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept; contexts passed on later calls are ignored.
     */
    public static GroupInfoEngine getInstance(Context context){
        if (null == instance){
            instance = new GroupInfoEngine( context);
        }
        return instance;
    }


    public Group startEngine(String groupId ) {
        setGroupId(groupId);
        try {
            getGroupInfo(groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getGroup();
    }


    /**
     * The group id is sent as the "group_id" form field, and the reply is handled in the callback
     * below.
     */
    private void getGroupInfo(final String groupId ) throws Exception {
        OkHttpUtils
                .post()
                .url("https://api.example/RongApp.asmx/GetRongGroupAll")
                .addParams("group_id", groupId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Only logs; the listener is not notified, so a caller waiting on it hears
                        // nothing.
                        LogUtils.d("获取群组成员失败 =" + call.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("获取群组成员 = " +  response);
                        try {
                            GetGroupUserNum getGroupUserNum = JSON.parseObject(response,GetGroupUserNum.class) ;
                            // Only code "200" is processed; any other code leaves the group, the
                            // local store and the listener untouched.
                            if ("200".equals(getGroupUserNum.code)) {
                                // The values from getInitialBalance_sum, getIncome_sum and
                                // getPayMmoney_sum are passed to the Group constructor in that
                                // order, the third parsed as a Uri.
                                group = new Group(getGroupUserNum.getInitialBalance_sum(), getGroupUserNum.getIncome_sum(), Uri.parse(getGroupUserNum.getPayMmoney_sum()));

                                // The same three values are saved locally as a Groups row, with
                                // "0" as the fourth argument.
                                SealUserInfoManager.getInstance().addGroup(new Groups(getGroupUserNum.getInitialBalance_sum(), getGroupUserNum.getIncome_sum(), getGroupUserNum.getPayMmoney_sum(), String.valueOf(0)));

                                // display names of the members already stored locally
                                List<String> listMembers = new ArrayList<>();

                                // Collects the display names of members already stored for this
                                // group; getGroupMembers is queried again for each index.
                                for (int i = 0; i < SealUserInfoManager.getInstance().getGroupMembers(groupId).size(); i++) {
                                    listMembers.add(SealUserInfoManager.getInstance().getGroupMembers(groupId).get(i).getDisplayName());


                                }
                                LogUtils.d("listMembers==" + listMembers.size());

                                int GroupMemberSize = getGroupUserNum.getResult().size();

                                for (int i = 0; i < GroupMemberSize; i++) {

                                    // Duplicates are judged by name only. With stored names [A, B]
                                    // and reply names [B, C], only C is added, and a second user
                                    // who shares a stored name is skipped.
                                    if (!listMembers.contains(getGroupUserNum.getResult().get(i).getUser_name())) {
                                        // The user name fills two name slots and its
                                        // CharacterParser.getSelling form fills two more.
                                        // Group-level sums fill the remaining slots.
                                        SealUserInfoManager.getInstance().addGroupMember(new GroupMember(groupId, getGroupUserNum.getResult().get(i).getUser_id(), getGroupUserNum.getResult().get(i).getUser_name(), Uri.parse(getGroupUserNum.getResult().get(i).getUser_icon()), getGroupUserNum.getResult().get(i).getUser_name(),
                                                CharacterParser.getInstance().getSelling(getGroupUserNum.getResult().get(i).getUser_name()), CharacterParser.getInstance().getSelling(getGroupUserNum.getResult().get(i).getUser_name()), getGroupUserNum.getIncome_sum(), CharacterParser.getInstance().getSelling(getGroupUserNum.getIncome_sum()), getGroupUserNum.getPayMmoney_sum()));
                                    }
                                }

                                // Runs only after every new member has been inserted.
                                if (mListener!=null){
                                    mListener.onResult(group);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception leads to a null result. Members inserted before the
                            // failure stay stored.
                            if (mListener != null) {
                                mListener.onResult(null);
                            }
                        }

                    }
                });

    }

    public interface GroupInfoListeners{
           void onResult(Group group);
    }
    public String getGroupId() {
        return groupId;
    }

    public void setmListener(GroupInfoListeners mListener) {
        this.mListener = mListener;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

}
