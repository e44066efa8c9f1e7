/*
 * Holds a list of per-department rows, with every field kept as a String.
 */
package com.privaria.erp.bean.work.MrZhou;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class DepartmentyejiBean extends BaseBean {

    public List<ResultBean> result;

    public static class ResultBean {
        public String NumberH;
        public String Number;
        /**
         * IsNext is a String rather than a boolean, so any test on it compares text.
         */
        public String IsNext;
        public String AmountFinish;
        public String d_type;
        public String NumberFinish;
        public String depart_id;
        public String depart_name;
        public String YearMonth;
        public String NumberFinishH;
    }
}
