/*
 * Here result is a list of ad_id and Name pairs, not a single object.
 */
package com.privaria.erp.bean.work.approval;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class Approvers extends BaseBean {
    public static class resultlist {
        public String ad_id;
        public String Name;
    }

    public ArrayList<resultlist> result;
}
