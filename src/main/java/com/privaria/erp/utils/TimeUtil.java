/*
 * Date helpers built on Calendar and SimpleDateFormat in the device's default time zone and
 * locale. Parsing expects "yyyy-MM-dd", and each period start or end comes from a fresh Calendar
 * set to now and then moved. Results are strings unless a Date is asked for.
 */
package com.privaria.erp.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具：日期一律为"yyyy-MM-dd"，年月为"yyyy-MM"
 */
public class TimeUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday, because Calendar counts
     * Sunday as 1.
     */
    private static final String[] WEEKS = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * A new formatter per call, since a SimpleDateFormat is not safe to share across threads.
     */
    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    private static String format(Calendar c) {
        return format(c.getTime(), "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM-dd"转为Date
     */
    public static Date ConverToDate(String strDate) throws Exception {
        // Throws ParseException when the text does not start with that pattern; the parser is
        // lenient, so an out-of-range month or day rolls over into a later one.
        return new SimpleDateFormat("yyyy-MM-dd").parse(strDate);
    }

    public static Calendar getCalendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /**
     * 星期几，如"星期一"，周日为"星期天"；pTime为"yyyy-MM-dd"
     */
    public static String getWeek(String pTime) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(ConverToDate(pTime));
        } catch (Exception e) {
            e.printStackTrace();
            // An unparseable date gives an empty string instead of a weekday.
            return "";
        }
        // Monday has DAY_OF_WEEK 2, which gives index 1.
        return WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 日期d之前day天的日期
     */
    public static Date getDateBefore(Date d, int day) {
        Calendar c = getCalendar(d);
        // A negative day moves the date forward instead.
        c.add(Calendar.DATE, -day);
        return c.getTime();
    }

    /**
     * 日期d之后day天的日期
     */
    public static Date getDateAfter(Date d, int day) {
        Calendar c = getCalendar(d);
        c.add(Calendar.DATE, day);
        return c.getTime();
    }

    /**
     * 年月，"yyyy-MM"
     */
    public static String getTime(Date date) {
        return format(date, "yyyy-MM");
    }

    /**
     * 年月日，"yyyy-MM-dd"
     */
    public static String getTime1(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * 今天，"yyyy-MM-dd"
     */
    public static String getNowDate() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /**
     * 当前时间精确到秒，"yyyyMMddHHmmss"，用于文件名
     */
    public static String getNowAccurateTime() {
        return format(new Date(), "yyyyMMddHHmmss");
    }

    /**
     * 昨天，"yyyy-MM-dd"
     */
    public static String getYesterdayDate() {
        return format(getDateBefore(new Date(), 1), "yyyy-MM-dd");
    }

    /**
     * 昨天，"yyyy年MM月dd日"
     */
    public static String getYesterdayTime() {
        return format(getDateBefore(new Date(), 1), "yyyy年MM月dd日");
    }

    /**
     * 上个月，"yyyy-MM"
     */
    public static String getLastMonth() {
        Calendar c = Calendar.getInstance();
        // With the day fixed at 1 the result is the first of the previous month; January rolls
        // back to December of the year before.
        c.set(Calendar.DATE, 1);
        c.add(Calendar.MONTH, -1);
        return getTime(c.getTime());
    }

    /**
     * date是否今天；date为"yyyy-MM-dd"
     */
    public static boolean isToday(String date) {
        // A plain string compare against today's text, so a null or differently formatted date
        // gives false.
        return getNowDate().equals(date);
    }

    /**
     * 本周第一天（周一）
     */
    public static String getFirstWeekDate() {
        Calendar c = Calendar.getInstance();
        // (DAY_OF_WEEK + 5) % 7 counts the days since Monday: Monday (2) gives 0, Saturday (7)
        // gives 5, Sunday (1) gives 6.
        c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return format(c);
    }

    /**
     * 本月第一天
     */
    public static String getFirstMonthDate() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, 1);
        return format(c);
    }

    /**
     * 本季度第一天
     */
    public static String getFirstQuarterDate() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, 1);
        // Months are 0-based, so month / 3 * 3 is the quarter's first month: May (4) gives 3,
        // which is April.
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
        return format(c);
    }

    /**
     * 本季度最后一天
     */
    public static String getLastQuarterDate() {
        Calendar c = Calendar.getInstance();
        // The day is set to 1 before the month changes, because a lenient set of the 31st in a
        // 30-day month rolls into the next month.
        c.set(Calendar.DATE, 1);
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3 + 2);
        // getActualMaximum gives that month's length, e.g. 30 for June or 31 for December.
        c.set(Calendar.DATE, c.getActualMaximum(Calendar.DATE));
        return format(c);
    }

    /**
     * 本年第一天
     */
    public static String getFirstYearDate() {
        // Built by string concatenation; no formatter is involved.
        return Calendar.getInstance().get(Calendar.YEAR) + "-01-01";
    }

    /**
     * 本年最后一天
     */
    public static String getLastYearDate() {
        return Calendar.getInstance().get(Calendar.YEAR) + "-12-31";
    }
}
