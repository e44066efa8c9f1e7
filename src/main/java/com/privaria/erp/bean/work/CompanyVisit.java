/*
 * Maps a paged visit list: page_max plus rows with visit and customer ids, customer name and icon,
 * sign-in address and status, and a callback result.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

/**公司拜访列表
 */
public class CompanyVisit extends BaseBean {
	public CompanyVisitList result;

    /**
     * These nested classes are inner, not static, so each instance belongs to an instance of its
     * enclosing class.
     */
    public class CompanyVisitList{
        public String page_max;
        public ArrayList<VisitList> resultlist;

        public class VisitList{
            public String callback_result;
            public String company_icon;
            public String customer_id;
            public String customer_name;
            public String sign_address;
            public String sign_status;
            public String visit_id;
        }
    }
}
