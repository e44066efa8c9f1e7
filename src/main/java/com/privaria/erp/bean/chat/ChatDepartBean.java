/*
 * Holds the chat address book's department list on top of code and msg. result is a public field,
 * and each row keeps every value as a string, including the member count and the id list, so
 * callers split and parse them themselves.
 */
package com.privaria.erp.bean.chat;

import com.privaria.erp.base.BaseBean;

import java.util.List;

/**
 * 聊天通讯录的部门列表（GetAllTokenDepartment）：user_id 是部门全部人员的id，逗号分隔，user_count 是人数；
 * sortLetters 不来自服务器，是按部门名拼音算出的分组字母
 */
public class ChatDepartBean extends BaseBean {

    public List<ResultBean> result;

    public static class ResultBean {

        private String depart_id;
        private String depart_name;
        private String user_count;
        private String user_id;
        private String sortLetters;

        /**
         * Only the name is set here; every other field stays null until its setter runs, e.g. new
         * ResultBean("Sales") has a null depart_id and user_count.
         */
        public ResultBean(String depart_name) {
            this.depart_name = depart_name;
        }

        public String getDepart_id() {
            return depart_id;
        }

        public void setDepart_id(String depart_id) {
            this.depart_id = depart_id;
        }

        public String getDepart_name() {
            return depart_name;
        }

        public void setDepart_name(String depart_name) {
            this.depart_name = depart_name;
        }

        public String getUser_count() {
            return user_count;
        }

        public void setUser_count(String user_count) {
            this.user_count = user_count;
        }

        /**
         * Comma-separated ids, e.g. a department with members 4 and 9 gives "4,9" with user_count
         * "2".
         */
        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
