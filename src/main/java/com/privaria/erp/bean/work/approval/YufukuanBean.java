/*
 * Holds one record of yfk_ fields plus user details; result is a single resultlist object, and
 * yfk_money and yfk_status are Strings left for the caller to interpret.
 */
package com.privaria.erp.bean.work.approval;

import com.privaria.erp.base.BaseBean;

public class YufukuanBean extends BaseBean {
	public static class resultlist {
		public String yfk_createdate;
		public String yfk_reimbursedate;
		public String staff_icon;
		public String yfk_annex;
		public String user_id;
		public String yfk_annexaddress;
		public String yfk_reason;
		public String yfk_flowactiveid;
		public String yfk_id;
		public String user_name;
		public String yfk_companyname;
		public String yfk_status;
		public String yfk_money;
		public String prop_name;
	}

	public resultlist result;
}
