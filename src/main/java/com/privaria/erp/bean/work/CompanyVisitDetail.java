/*
 * Maps one visit's detail as a single result object of strings: the addresses, customer name,
 * visitor names and time, project, detail text, role, phone, operation, result and sign status.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

/**公司拜访详情
 */
public class CompanyVisitDetail extends BaseBean {
	public CompanyVisitDetailDetail result;

    public class CompanyVisitDetailDetail{
        public String address;
        public String customer_address;
        public String customer_name;
        public String operation;
        public String result_content;
        public String role;
        public String sign_address;
        public String sign_status;
        public String tel;
        public String visit_detail;
        public String visit_id;
        public String visit_man;
        public String visit_project;
        public String visitor_time;
        public String visitor_together;
        public String visitor_user;
    }
}
