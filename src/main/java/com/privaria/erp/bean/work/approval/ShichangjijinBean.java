/*
 * Holds one reimbursement record with an extra reimbursement_mfcontent field; result is a single
 * resultlist object, not a list.
 */
package com.privaria.erp.bean.work.approval;

import com.privaria.erp.base.BaseBean;

public class ShichangjijinBean extends BaseBean {
	public static class resultlist {
		public String reimbursement_reimbursedate;
		/**
		 * The id is named reimbursemen_id while the flow id is reimbursement_flowactiveid, so each
		 * name must be used exactly as spelled.
		 */
		public String reimbursemen_id;
		public String reimbursement_annexaddress;
		public String reimbursement_flowactiveid;
		public String user_id;
		public String reimbursement_reason;
		public String reimbursement_mfcontent;
		public String reimbursement_annex;
		public String reimbursement_createdate;
		public String reimbursement_money;
		public String reimbursement_status;
		public String staff_icon;
		public String user_name;
		public String reimbursement_companyname;
		public String prop_name;
	}

	public resultlist result;
}
