/*
 * Data holder extending BaseBean whose result field is a single record, not a list. Its fields are
 * all strings: user and icon, evection status, dates, place, matter and summary, annex and
 * reimbursement annex with their address fields, money totals, marks and creation dates. Dates and
 * amounts are held as strings, so any arithmetic or date comparison needs parsing first.
 */
package com.privaria.erp.bean.work.myapply;

import com.privaria.erp.base.BaseBean;

public class BusinessDetail extends BaseBean {
	public resultlist result;

	public static class resultlist {
		public String user_id;
		public String staff_icon;
		public String user_name;
		public String evection_status;
		public String evectionend_days;
		public String evection_flowactiveid;
		public String evection_matter;
		public String evection_place;
		public String evectionbegin_date;
		public String evectionend_date;
		public String evection_annex;
		public String evection_annexaddress;
		public String prop_name;
		public String evection_summary;
		public String reimbursement_annex;
		public String reimbursement_annexaddress;
		public String evection_summoney;
		public String evection_money;
		public String evection_marks;
		public String leave_createdate;
		public String leave_status;
		public String evection_id;
		public String evection_createdate;
	}
}
