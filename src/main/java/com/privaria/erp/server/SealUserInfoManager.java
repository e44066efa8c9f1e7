/*
 * Keeps the signed-in user's chat friends, groups and group members in memory and copies friends
 * and members into RongIM's user info cache. A single instance is created on the first getInstance
 * call, and openDB empties all three stores, so it has to run before the new user's data is added.
 * Friends and groups are keyed by id, so adding the same id again replaces the entry, while
 * members go into a plain list.
 */
package com.privaria.erp.server;

import android.net.Uri;

import com.privaria.erp.server.db.Friend;
import com.privaria.erp.server.db.GroupMember;
import com.privaria.erp.server.db.Groups;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天用户信息管理：好友、群组、群成员（保存在内存中）
 */
public class SealUserInfoManager {

    private static SealUserInfoManager instance;

    private Map<String, Friend> friends = new LinkedHashMap<>();
    private Map<String, Groups> groups = new LinkedHashMap<>();
    private List<GroupMember> groupMembers = new ArrayList<>();

    public static SealUserInfoManager getInstance() {
        if (instance == null) {
            instance = new SealUserInfoManager();
        }
        return instance;
    }

    /**
     * 登录后打开当前用户的数据，清空上一个用户的记录
     */
    public void openDB() {
        friends.clear();
        groups.clear();
        groupMembers.clear();
    }

    public void addFriend(Friend friend) {
        friends.put(friend.getUserId(), friend);
    }

    public void addGroup(Groups group) {
        groups.put(group.getGroupsId(), group);
    }

    public void addGroupMember(GroupMember member) {
        groupMembers.add(member);
    }

    /**
     * Scans every member and keeps those whose group id equals groupId; an unknown id gives an
     * empty list, and a member added twice appears twice.
     */
    public List<GroupMember> getGroupMembers(String groupId) {
        List<GroupMember> list = new ArrayList<>();
        for (GroupMember member : groupMembers) {
            if (member.getGroupId().equals(groupId)) {
                list.add(member);
            }
        }
        return list;
    }

    /**
     * 把已保存的好友和群成员信息刷新到融云的用户信息缓存
     */
    public void getAllUserInfo() {
        for (Friend friend : friends.values()) {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(friend.getUserId(), friend.getName(), Uri.parse(friend.getPortraitUri())));
        }
        for (GroupMember member : groupMembers) {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(member.getUserId(), member.getName(), member.getPortraitUri()));
        }
    }
}
