/*
 * Maps a list of selectable entries, each a Name with an ad_id string.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class SelectApproval extends BaseBean {
	public ArrayList<SelectApprovalList> result;

    public static class SelectApprovalList{
        public String Name;
        public String ad_id;
    }
}
