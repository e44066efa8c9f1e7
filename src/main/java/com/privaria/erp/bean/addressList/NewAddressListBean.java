/*
 * Holds the address-book answer on top of the inherited code and msg: a list of departments, each
 * with an id, a name, a grouping letter and its staff. Department rows can be read and changed
 * through getters and setters, while staff rows offer getters only.
 */
package com.privaria.erp.bean.addressList;

import com.privaria.erp.base.BaseBean;

import java.util.List;

/**
 * 通讯录（AddressList）：各部门及其人员；sortLetters 不来自服务器，是按部门名拼音算出的分组字母
 */
public class NewAddressListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String Departid;
        private String DepartName;
        private String sortLetters;
        /**
         * Staff of this department; it stays null until something sets it, so readers must allow
         * for that.
         */
        private List<ContactListBean> ContactList;

        public String getDepartid() {
            return Departid;
        }

        public void setDepartid(String departid) {
            Departid = departid;
        }

        public String getDepartName() {
            return DepartName;
        }

        public void setDepartName(String departName) {
            DepartName = departName;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public List<ContactListBean> getContactList() {
            return ContactList;
        }

        public void setContactList(List<ContactListBean> contactList) {
            ContactList = contactList;
        }

        /**
         * One staff member with id, name, picture address and role name, all read-only strings.
         */
        public static class ContactListBean {

            private String staff_id;
            private String staff_name;
            private String staff_icon;
            private String role_name;

            public String getStaff_id() {
                return staff_id;
            }

            public String getStaff_name() {
                return staff_name;
            }

            public String getStaff_icon() {
                return staff_icon;
            }

            public String getRole_name() {
                return role_name;
            }
        }
    }
}
