/*
 * Holds one object that pairs five amount_ sum strings with five matching _name strings, such as
 * amount_in_sum with in_name; none is computed here.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

public class ShouRuMingXiAll extends BaseBean {

    public ResultBean result;

    public static class ResultBean {
        public String amount_all_sum;
        public String amount_no_sum;
        public String amount_other_sum;
        public String amount_in_sum;
        public String amount_order_sum;
        public String in_name;
        public String no_name;
        public String other_name;
        public String all_name;
        public String order_name;
    }
}
