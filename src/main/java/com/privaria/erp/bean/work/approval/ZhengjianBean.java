/*
 * Holds one record of xzcard_ fields with applicant details; result is a single resultlist object,
 * and xzcard_qixian and the dates are kept as unparsed Strings.
 */
package com.privaria.erp.bean.work.approval;

import com.privaria.erp.base.BaseBean;

public class ZhengjianBean extends BaseBean {
	public static class resultlist {
		public String xzcard_projectname;
		public String xzcard_applydate;
		public String user_id;
		public String staff_icon;
		public String xzcard_companyname;
		public String xzcard_status;
		public String xzcard_applyinfo;
		public String xzcard_cid;
		public String xzcard_categoryname;
		public String xzcard_flowactiveid;
		public String user_name;
		public String xzcard_qixian;
	}

	public resultlist result;
}
