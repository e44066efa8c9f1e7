/*
 * Holds a cash report: four top-level sums, a remark string, and result rows that repeat the same
 * four sums per cash item. Each row nests a daily_cash list whose entries carry the same fields
 * again, one level down. Nothing here computes a sum; in the sample, initialBalance_sum 1314.80
 * plus income_sum 0 minus payMmoney_sum 0.00 agrees with endingBalance_sum 1314.80.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class xianjinribaobiao extends BaseBean{

    /**
     * endingBalance_sum : 1314.80
     * income_sum : 0
     * initialBalance_sum : 1314.80
     * payMmoney_sum : 0.00
     * remark : 现金销售(元)+押金收入(元)+代购教材款(元)+学费收入(元)+租赁收入(元)+缴费续租(元)+二三网押金收款(元)--学杂费(元)--社保费(元)--零用金(元)--工资(元)
     */

    public String endingBalance_sum;
    /**
     * The sample mixes "0" and "0.00", so compare these values numerically rather than as text.
     */
    public String income_sum;
    public String initialBalance_sum;
    public String payMmoney_sum;
    public String remark;
    public List<ResultBean> result;

    public static class ResultBean {
        /**
         * cash_item : 1001
         * cash_itemname : 门店备用金
         * daily_cash : []
         * description_code : DLBYJ
         * endingBalance_sum : 1314.80
         * income_sum : 0
         * initialBalance_sum : 1314.80
         * payMmoney_sum : 0.00
         */

        public String cash_item;
        public String cash_itemname;
        public String description_code;
        public String description_name;
        public String endingBalance_sum;
        public String income_sum;
        public String initialBalance_sum;
        public String payMmoney_sum;
        /**
         * The sample shows an empty list here, which differs from a missing key that leaves the
         * field null.
         */
        public List<DailyCashBean> daily_cash;

        public static class DailyCashBean {
            public String cash_item;
            public String cash_itemname;
            public String description_code;
            public String description_name;
            public String endingBalance_sum;
            public String income_sum;
            public String initialBalance_sum;
            public String payMmoney_sum;
        }
    }
}
