/*
 * Holds one payment record under result, not a list: r_id, date, company, prop name, project,
 * amount, reimburse type and department name, all as strings.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

/*
* 行政支出类
* */

public class XingZhengZhiChuXiangQingBean extends BaseBean {

    /**
     * A single object, so a payload without a record leaves it null rather than empty.
     */
    public XingzhengDetailBean result;

    public static class XingzhengDetailBean {
        /**
         * r_id
         * payment_date
         * company_name
         * prop_name
         * payment_project
         * payment_amount
         * reimburse_type
         * depart_name
         */
        public String r_id;
        public String payment_date;
        public String company_name;
        public String prop_name;
        public String payment_project;
        public String payment_amount;
        public String reimburse_type;
        public String depart_name;

    }

}
