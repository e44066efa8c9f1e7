/*
 * Lists daily attendance records: each result item carries a record id, a date, a weekday name and
 * four status strings, covering work-on and work-off in the AM and PM halves.
 */
package com.privaria.erp.bean.msg;

import com.privaria.erp.base.BaseBean;

import java.util.List;

public class AbnomalAttendance extends BaseBean {

    /**
     * error_code : 0
     * error_msg :
     * result : [{"ad_id":"25","AttendanceDate":"20170719","AMWorkOnStatus":"正常","AMWorkOffStatus":"外出","PMWorkOnStatus":"除餐","PMWorkOffStatus":"早退","WeekDayName":"周三"}]
     */


    /**
     * ad_id : 25
     * AttendanceDate : 20170719
     * AMWorkOnStatus : 正常
     * AMWorkOffStatus : 外出
     * PMWorkOnStatus : 除餐
     * PMWorkOffStatus : 早退
     * WeekDayName : 周三
     */

    public List<ResultBean> result;

    public static class ResultBean {
        public String ad_id;
        /**
         * The date is a plain digit string, not a date type, so sorting or comparing it needs
         * parsing or a fixed-width format.
         */
        public String AttendanceDate;
        public String AMWorkOnStatus;
        public String AMWorkOffStatus;
        public String PMWorkOnStatus;
        public String PMWorkOffStatus;
        public String WeekDayName;
    }

}
