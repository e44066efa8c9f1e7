/*
 * Data holder extending BaseBean whose result field lists flow steps. Each step holds flow name,
 * approver, opinion, audit date, state and state id, role, organization and department strings.
 */
package com.privaria.erp.bean.work.myapply;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

public class LeaveList extends BaseBean {

	public ArrayList<resultlist> result;

	public static class resultlist {
		public String FlowName;
		public String Name;// 审批人
		public String Opinion;// 反馈意见
		public String AuditDate;// 审批时间
		public String FlowState;// 申请状态
		public String RoleName;// 审批人职位
		public String OrganizationName;// 部门名字
		public String DepartName;
		public String FlowStateId;
	}
}
