/*
 * Models a push payload: a type and an alert text, plus three optional nested parts, web, apply
 * and wish, each holding its own string fields.
 */
package com.privaria.erp.bean;

/**
 * Unlike the other beans, this one does not extend BaseBean, so it inherits nothing from the
 * shared base.
 */
public class PushBean {


    /**
     * type : web
     */

    public String type;
    public String alert;
    public WebBean web;
    public ApplyBean apply;
    public WishBean wish;


    public static class WebBean {

        public String notice_id;
        public String notice_title;


    }

    public static class ApplyBean {

        public String Name;
        public String FlowID;
        public String Status;
        public String ApplyId;
        public String ApplyType;
        public String ApplyTypeName;



    }

    public static class WishBean{
        public String board_date;
        public String empID;
        public String prop_value;
        public String eType;

    }
}
