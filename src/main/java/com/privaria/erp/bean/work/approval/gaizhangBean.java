/*
 * Holds one record of seal_ fields plus category and company details; seal_filepropName with
 * seal_filepropValue and category_name with category_value form name and value pairs, and result
 * is a single resultlist object.
 */
package com.privaria.erp.bean.work.approval;

import com.privaria.erp.base.BaseBean;

public class gaizhangBean extends BaseBean {
	public static class resultlist {
		public String seal_reason;
		public String seal_filepropName;
		public String seal_applydate;
		public String seal_status;
		public String user_id;
		public String seal_annexaddress;
		public String seal_flowactiveid;
		public String user_name;
		public String seal_annex;
		public String seal_id;
		public String category_name;
		public String staff_icon;
		public String category_value;
		public String company_name;
		public String prop_name;
		public String seal_filepropValue;
	}

	public resultlist result;

}
