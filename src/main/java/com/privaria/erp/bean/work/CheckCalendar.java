/*
 * Maps a list of days, each with an attendance_day and an is_normal value, both kept as strings.
 */
package com.privaria.erp.bean.work;

import com.privaria.erp.base.BaseBean;

import java.util.ArrayList;

/**打卡
 */
public class CheckCalendar extends BaseBean {
	public ArrayList<MyCalendarList> result;

    public class MyCalendarList{
        public String attendance_day;
        public String is_normal;
    }
}
