/*
 * Holds group member entries, each giving only a name and a grouping letter through getters; no
 * member here sets them.
 */
package com.privaria.erp.view.addressList2.model;

/**
 * 群成员列表的数据：每个成员的名字和分组字母（"$"群主，"%"系统管理员，其余为拼音首字母）
 */
public class ContactModel {

    public static class MembersEntity {

        private String username;
        private String sortLetters;

        public String getUsername() {
            return username;
        }

        public String getSortLetters() {
            return sortLetters;
        }
    }
}
