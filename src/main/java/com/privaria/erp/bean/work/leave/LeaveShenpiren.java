/*
 * Data holder extending BaseBean whose result field lists entries, each pairing an ad_id with a
 * name.
 */
package com.privaria.erp.bean.work.leave;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class LeaveShenpiren extends BaseBean {

	public ArrayList<resultlist> result;

	public static class resultlist {
		public String ad_id;
		public String Name;// 审批人姓名
	}
}
