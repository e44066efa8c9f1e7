/*
 * Data holder extending BaseBean whose result field carries one leave record as strings: start and
 * end times, user, category, reason, name, status, creation date, flow and leave ids, and three
 * separate image fields, bj_img, bj_img2 and bj_img3.
 */
package com.privaria.erp.bean.work.myapply;

import com.privaria.erp.base.BaseBean;

public class LeaveDetail extends BaseBean {
	public resultlist result;

	public static class resultlist {
		public String leave_time_start;
		public String leave_time_end;
		public String staff_icon;
		public String user_id;
		public String user_name;
		public String leave_category;
		public String leave_reason;
		public String leave_name;
		public String bj_img;
		public String bj_img2;
		public String bj_img3;
		public String leave_status;
		public String leave_createdate;
		public String leave_flowactiveid;
		public String leave_id;
	}
}
