package com.privaria.erp.server.db;

/**
 * 群组
 */
public class Groups {

    private String groupsId;
    private String name;
    private String portraitUri;
    private String role;

    public Groups(String groupsId, String name, String portraitUri, String role) {
        this.groupsId = groupsId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.role = role;
    }

    public String getGroupsId() {
        return groupsId;
    }
}
