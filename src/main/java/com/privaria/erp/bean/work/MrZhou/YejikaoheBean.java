/*
 * Holds a list of result rows with many number strings, amount, type and department fields,
 * matching the key list in the comment below.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class YejikaoheBean extends BaseBean{
    /**

    *  NumberH
    NumberFinishH
    NumberFinishNow
    NumberFinish
    NumberQ
    NumberFinishQ
    NumberFinishQD
    NumberFinishKF
    NumberFinishXXL
    AmountFinish
    Type
    leve_type
    TypeName
    class_type
    Number

    YearMonth
    depart_id
     * */


    public List<ResultBean> result;

    public static class ResultBean {

        /**
         * Shares ten fields with YeJidetailBean.ResultBean but lacks d_type and depart_name, so
         * code that reads a department name cannot take rows of this type; the NumberFinish
         * variants and leve_type exist only here.
         */
        public String NumberH;
        public String NumberFinishH;
        public String NumberFinishNow;
        public String NumberFinish;
        public String NumberQ;
        public String NumberFinishQ;
        public String NumberFinishQD;
        public String NumberFinishKF;
        public String NumberFinishXXL;
        public String AmountFinish;
        public String Type;
        public String leve_type;
        public String TypeName;
        public String class_type;
        public String Number;
        public String YearMonth;
        public String depart_id;
    }
}
