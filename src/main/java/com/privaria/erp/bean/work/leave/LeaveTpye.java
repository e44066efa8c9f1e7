/*
 * Data holder extending BaseBean whose result field lists attendance entries, each an
 * AttendanceName with its AttendanceID.
 */
package com.privaria.erp.bean.work.leave;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class LeaveTpye extends BaseBean {

	public ArrayList<resultlist> result;

	public static class resultlist {
		public String AttendanceName;// 出勤名字
		public String AttendanceID;// 出勤id
	}

}
