/*
 * Maps a list of labelled figures for customer follow-up.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class GetMyCustomersTrackingCountBean extends BaseBean {


    /**
     * result : [{"cum_count":"29","cum_value":"0","cum_type":"当日应跟进客户数"},{"cum_count":"319","cum_value":"0","cum_type":"当日已跟进客户数"},{"cum_count":"10","cum_value":"0","cum_type":"跟进完成率"},{"cum_count":"587","cum_value":"40","cum_type":"暂未跟进客户总数/可跟进天数"}]
     */

    public List<ResultBean> result;

    /**
     * Each row pairs a cum_type label with cum_count and cum_value strings; the sample gives a
     * count of 29 with a value of 0, so both must be parsed before any arithmetic.
     */
    public static class ResultBean {
        /**
         * cum_count : 29
         * cum_value : 0
         * cum_type : 当日应跟进客户数
         */

        public String cum_count;
        public String cum_value;
        public String cum_type;
    }
}
