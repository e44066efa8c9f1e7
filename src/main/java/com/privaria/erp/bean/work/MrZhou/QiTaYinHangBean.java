/*
 * Holds the same four sum fields at three levels: on the outer bean, on each ResultBean item and
 * on each DailyCashBean inside an item.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class QiTaYinHangBean extends BaseBean {
    /**
     * These outer fields sit on the bean itself, beside result rather than inside it.
     */
    public String remark;
    public String initialBalance_sum;
    public String income_sum;
    public String payMmoney_sum;
    public String endingBalance_sum;

    public List<ResultBean> result;

    public static class ResultBean {
        public String description_name;
        public String description_code;
        public String cash_itemname;
        public String cash_item;
        public String initialBalance_sum;
        public String income_sum;
        public String payMmoney_sum;
        public String endingBalance_sum;

        /**
         * Null until assigned. No level here is computed from the one below, so totals agree only
         * if whoever fills them makes them agree.
         */
        public List<DailyCashBean> daily_cash;

        public static class DailyCashBean {
            public String description_name;
            public String description_code;
            public String cash_itemname;
            public String cash_item;
            public String initialBalance_sum;
            public String income_sum;
            public String payMmoney_sum;
            public String endingBalance_sum;
        }
    }
}
