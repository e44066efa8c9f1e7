package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

/**我的公司拜访
 */
public class MyCompanyVisit extends BaseBean{
    public MyCompanyVisitList result;
    /**
     * Non-static inner classes, so each needs an enclosing instance when created in code.
     */
    public class MyCompanyVisitList{
        public String page_max;
        public ArrayList<MyVisitList> resultlist;
        public class MyVisitList{
            public String company_address;
            public String company_icon;
            public String company_id;
            public String company_name;
            public String company_type;
            public String contact_name;
            /**
             * contact_phone is kept as a String, so leading zeros and symbols survive.
             */
            public String contact_phone;
            public String emp_name;
        }
    }
}
