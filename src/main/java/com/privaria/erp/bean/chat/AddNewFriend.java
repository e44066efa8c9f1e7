/*
 * Nests friend-request rows two classes deep; each row exposes only its nickname, picture address
 * and status, with the status kept as a string of the listed codes.
 */
package com.privaria.erp.bean.chat;

/**
 * 好友请求：每条有昵称、头像和状态（1 请求中，2 已添加，3 已拒绝，4 待同意）
 */
public class AddNewFriend {

    public static class DataEntity {

        public static class FriendListEntity {

            private String nickname;
            private String imgUrl;
            private String status;

            public String getNickname() {
                return nickname;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
