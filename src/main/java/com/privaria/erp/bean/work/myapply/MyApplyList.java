/*
 * Data holder extending BaseBean with two levels: result is a waibulist holding page_max and a
 * resultlist of itemlist entries. itemlist is declared beside waibulist, not inside it, and each
 * entry carries apply type, type name, id, flow name, status and date.
 */
package com.privaria.erp.bean.work.myapply;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class MyApplyList extends BaseBean {
	public waibulist result;

	public static class waibulist {
		public ArrayList<itemlist> resultlist;
		public String page_max;
	}

	public static class itemlist {
		public String ApplyType; // 申请类型
		public String ApplyTypeName;// 申请类型名字
		public String ApplyId;// 申请记录的ID
		public String PropName;// 流程名字
		public String Status;// 流程的状态
		public String Applydate;// 申请时间
	}
}
