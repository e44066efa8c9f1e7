/*
 * Holds one reimbursement record. The resultlist type is a single object, and result holds one
 * instance of it, not a list.
 */
package com.privaria.erp.bean.work.approval;

import com.privaria.erp.base.BaseBean;

public class BaoxiaoBean extends BaseBean {
	public static class resultlist {
		public String reimbursement_reimbursedate;
		public String reimbursement_annexaddress;
		public String staff_icon;
		public String user_id;
		public String reimbursement_createdate;
		public String reimbursement_depart;
		public String reimbursement_annex;
		public String user_name;
		/**
		 * reimbursemen_id and reimbursemen_flowactiveid are spelled differently from the
		 * reimbursement_ fields, so any lookup by name must use them exactly as written.
		 */
		public String reimbursemen_id;
		public String reimbursement_money;
		public String reimbursement_status;
		public String reimbursement_reason;
		public String prop_name;
		public String reimbursement_companyname;
		public String reimbursemen_flowactiveid;
		public String reimbursement_projectName;
	}

	public resultlist result;

}
