/*
 * Holds one group member: group id, user id, name, picture as a Uri and display name, all fixed at
 * construction and read through getters.
 */
package com.privaria.erp.server.db;

import android.net.Uri;

/**
 * 群组成员
 */
public class GroupMember {

    /**
     * SealUserInfoManager.getGroupMembers calls equals on this value, so a member stored with a
     * null group id makes that scan throw.
     */
    private String groupId;
    private String userId;
    private String name;
    private Uri portraitUri;
    private String displayName;

    public GroupMember(String groupId, String userId, String name, Uri portraitUri, String displayName,
                       String nameSpelling, String displayNameSpelling, String groupName,
                       String groupNameSpelling, String groupPortraitUri) {
        this.groupId = groupId;
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public String getDisplayName() {
        return displayName;
    }
}
