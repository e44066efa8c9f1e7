/*
 * Holds one chat friend's id, name and picture address as passed to the constructor; the values
 * cannot change afterwards, and the picture stays a string.
 */
package com.privaria.erp.server.db;

/**
 * 聊天好友
 */
public class Friend {

    private String userId;
    private String name;
    private String portraitUri;

    public Friend(String userId, String name, String portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }
}
