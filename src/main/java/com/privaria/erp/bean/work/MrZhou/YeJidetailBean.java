/*
 * Holds a list of result rows, each with amount and number strings, a type name, a year and month
 * in yyyy-MM form, a class type and department fields.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class YeJidetailBean extends BaseBean {


    /**
     * AmountFinish :
     * Number :
     * NumberFinish :
     * TypeName : 批发销售合计
     * YearMonth : 2020-11
     * class_type : 223723
     * d_type :
     * depart_id :
     * depart_name : 一部
     */

    public List<ResultBean> result;

    public static class ResultBean {
        public String AmountFinish;
        public String Number;
        public String NumberFinish;
        public String TypeName;
        public String YearMonth;
        public String class_type;
        /**
         * NumberH, NumberFinishH and Type are missing from the sample above, so payloads may omit
         * them and leave them null.
         */
        public String NumberH;
        public String NumberFinishH;
        public String Type;
        public String d_type;
        public String depart_id;
        public String depart_name;
    }
}
