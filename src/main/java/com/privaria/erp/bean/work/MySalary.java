/*
 * Maps one day's attendance check record: the check date and day, an overall attendance status,
 * and for each of four check points (morning on and off, afternoon on and off) a time, a result
 * and a state. Sample values are display strings such as 08:03, with empty strings for points not
 * yet checked. result can be reached through the public field or through getResult and setResult.
 * The class also adds accessors for the inherited msg field.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

public class MySalary extends BaseBean {


    /**
     * result : {"check_am_on_result":"","check_pm_off_time":"18:35","check_pm_off_result":"","check_pm_on_time":"","check_day":"8","check_am_off_result":"","check_am_on_time":"08:03","check_am_off_time":"12:30","attendance_status":"下班签到","check_date":"2016年7月8日"}
     */

    public ResultBean result;

    /**
     * msg is not declared in this class, so these accessors read and write the field inherited
     * from BaseBean.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Returns the same object as the public result field, so a change made through either path
     * shows in both.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Each check point has a prefix (check_am_on, check_am_off, check_pm_on or check_pm_off)
     * followed by _time, _result or _state; the sample has the time and result keys but no state
     * keys.
     */
    public static class ResultBean {
        /**
         * check_am_on_result :
         * check_pm_off_time : 18:35
         * check_pm_off_result :
         * check_pm_on_time :
         * check_day : 8
         * check_am_off_result :
         * check_am_on_time : 08:03
         * check_am_off_time : 12:30
         * attendance_status : 下班签到
         * check_date : 2016年7月8日
         */

        public String attendance_status;
        /**
         * The fields are in alphabetical order, which matches the order of the accessor pairs
         * below.
         */
        public String check_am_off_result;
        public String check_am_off_state;
        public String check_am_off_time;
        public String check_am_on_result;
        public String check_am_on_state;
        public String check_am_on_time;
        /**
         * check_date is a formatted text date, as 2016年7月8日 in the sample, and check_day is the
         * day of the month as text, 8 there.
         */
        public String check_date;
        public String check_day;
        public String check_pm_off_result;
        public String check_pm_off_state;
        public String check_pm_off_time;
        public String check_pm_on_result;
        public String check_pm_on_state;
        public String check_pm_on_time;

        /**
         * The accessor pairs below only get and set their field, with no conversion or checks, so
         * an empty time stays an empty string.
         */
        public String getAttendance_status() {
            return attendance_status;
        }

        public void setAttendance_status(String attendance_status) {
            this.attendance_status = attendance_status;
        }

        public String getCheck_am_off_result() {
            return check_am_off_result;
        }

        public void setCheck_am_off_result(String check_am_off_result) {
            this.check_am_off_result = check_am_off_result;
        }

        public String getCheck_am_off_state() {
            return check_am_off_state;
        }

        public void setCheck_am_off_state(String check_am_off_state) {
            this.check_am_off_state = check_am_off_state;
        }

        public String getCheck_am_off_time() {
            return check_am_off_time;
        }

        public void setCheck_am_off_time(String check_am_off_time) {
            this.check_am_off_time = check_am_off_time;
        }

        public String getCheck_am_on_result() {
            return check_am_on_result;
        }

        public void setCheck_am_on_result(String check_am_on_result) {
            this.check_am_on_result = check_am_on_result;
        }

        public String getCheck_am_on_state() {
            return check_am_on_state;
        }

        public void setCheck_am_on_state(String check_am_on_state) {
            this.check_am_on_state = check_am_on_state;
        }

        public String getCheck_am_on_time() {
            return check_am_on_time;
        }

        public void setCheck_am_on_time(String check_am_on_time) {
            this.check_am_on_time = check_am_on_time;
        }

        public String getCheck_date() {
            return check_date;
        }

        public void setCheck_date(String check_date) {
            this.check_date = check_date;
        }

        public String getCheck_day() {
            return check_day;
        }

        public void setCheck_day(String check_day) {
            this.check_day = check_day;
        }

        public String getCheck_pm_off_result() {
            return check_pm_off_result;
        }

        public void setCheck_pm_off_result(String check_pm_off_result) {
            this.check_pm_off_result = check_pm_off_result;
        }

        public String getCheck_pm_off_state() {
            return check_pm_off_state;
        }

        public void setCheck_pm_off_state(String check_pm_off_state) {
            this.check_pm_off_state = check_pm_off_state;
        }

        public String getCheck_pm_off_time() {
            return check_pm_off_time;
        }

        public void setCheck_pm_off_time(String check_pm_off_time) {
            this.check_pm_off_time = check_pm_off_time;
        }

        public String getCheck_pm_on_result() {
            return check_pm_on_result;
        }

        public void setCheck_pm_on_result(String check_pm_on_result) {
            this.check_pm_on_result = check_pm_on_result;
        }

        public String getCheck_pm_on_state() {
            return check_pm_on_state;
        }

        public void setCheck_pm_on_state(String check_pm_on_state) {
            this.check_pm_on_state = check_pm_on_state;
        }

        public String getCheck_pm_on_time() {
            return check_pm_on_time;
        }

        public void setCheck_pm_on_time(String check_pm_on_time) {
            this.check_pm_on_time = check_pm_on_time;
        }
    }
}
