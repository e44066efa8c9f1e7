/*
 * Represents one page of a staff list: result holds the page bound in page_max beside the entries
 * in resultlist.
 */
package com.privaria.erp.bean;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class PersonListBean extends BaseBean {

    public DepartPersonResult result;


    public  static class DepartPersonResult {

        /**
         * Kept as a string, so it must be parsed before it is compared with a page number.
         */
        public String page_max;

        public ArrayList<PersonResult> resultlist;
    }

    public  static class PersonResult {

        public String staff_id;
        public String staff_name;
        public String role_name;
        public String staff_icon;



    }
}
