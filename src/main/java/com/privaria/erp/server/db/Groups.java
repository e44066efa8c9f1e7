/*
 * Holds a group's id, the key under which SealUserInfoManager stores the group.
 */
package com.privaria.erp.server.db;

/**
 * 群组
 */
public class Groups {

    private String groupsId;

    public Groups(String groupsId, String name, String portraitUri, String role) {
        this.groupsId = groupsId;
    }

    public String getGroupsId() {
        return groupsId;
    }
}
