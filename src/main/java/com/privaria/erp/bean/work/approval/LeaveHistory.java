/*
 * result is a list of rows, and each row holds paired fields such as event_hd and event_hd_num
 * alongside ad_id, Sort and LType, all stored as Strings.
 */
package com.privaria.erp.bean.work.approval;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class LeaveHistory extends BaseBean {
    public static class resultlist {
        public String event_hd;
        public String ad_id;
        public String Sort;
        public String revoke_hd_num;
        public String LType;
        public String public_hd;
        public String public_hd_num;
        public String event_hd_num;
        public String revoke_hd;
        public String patient_hd;
        public String patient_hd_num;
    }

    public ArrayList<resultlist> result;

}
