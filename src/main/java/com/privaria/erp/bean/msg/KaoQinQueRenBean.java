/*
 * Holds one user's attendance confirmation under result as a flat set of strings: a date, a
 * status, a day value and many more attendance fields.
 */
package com.privaria.erp.bean.msg;

import com.privaria.erp.base.BaseBean;

public class KaoQinQueRenBean extends BaseBean {

    public ResultBean result;

    public static class ResultBean {

        /**
         * Every value is a string, so any arithmetic on them needs parsing, and Integer.parseInt
         * throws NumberFormatException on null or non-numeric text.
         */
        public String attendance_date;
        public String attendance_pmcd;
        public String attendance_cj;
        public String attendance_status;
        public String attendance_nj;
        public String attendance_amzt;
        public String attendance_day;
        public String attendance_bj;
        public String user_name;
        public String attendance_amwqt;
        public String attendance_amwqd;
        public String attendance_jb;
        public String attendance_amcd;
        public String attendance_pmzt;
        public String attendance_sj;
        public String attendance_gj;
        public String attendance_hlj;
        public String attendance_saj;
        public String attendance_hj;
        public String attendance_noday;
        public String attendance_pmwqt;
        public String attendance_pmwqd;

    }
}
