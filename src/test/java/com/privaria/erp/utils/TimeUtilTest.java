/*
 * Checks TimeUtil's weekday names, its date shifts across month and year ends, and its first and
 * last days of the current week, month, quarter and year against java.time.
 */
package com.privaria.erp.utils;

import static org.junit.Assert.assertEquals;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    @Test
    public void weekdaysAndDaysBeforeAndAfter() throws Exception {
        // 2024-06-02 is a Sunday, named 星期天.
        assertEquals("星期天", TimeUtil.getWeek("2024-06-02"));
        assertEquals("星期一", TimeUtil.getWeek("2024-06-03"));
        assertEquals("星期六", TimeUtil.getWeek("2024-06-08"));
        // 2024 is a leap year, so the day before 2024-03-01 is 2024-02-29.
        assertEquals("2024-02-29", TimeUtil.getTime1(TimeUtil.getDateBefore(TimeUtil.ConverToDate("2024-03-01"), 1)));
        // Six days after 2024-12-31 carries over into the next year: 2025-01-06.
        assertEquals("2025-01-06", TimeUtil.getTime1(TimeUtil.getDateAfter(TimeUtil.ConverToDate("2024-12-31"), 6)));
        assertEquals("2024-12", TimeUtil.getTime(TimeUtil.ConverToDate("2024-12-31")));
    }

    @Test
    public void startsAndEndsOfThisWeekMonthQuarterAndYear() {
        LocalDate today = LocalDate.now();
        // The day is set to 1 before the month changes so that no day-of-month clamping occurs;
        // for May, (5 - 1) / 3 * 3 + 1 = 4 gives April 1.
        LocalDate quarterStart = today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1);
        // Weeks start on Monday; on a Monday the week's first date is today.
        assertEquals(today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toString(), TimeUtil.getFirstWeekDate());
        assertEquals(today.withDayOfMonth(1).toString(), TimeUtil.getFirstMonthDate());
        assertEquals(quarterStart.toString(), TimeUtil.getFirstQuarterDate());
        // The quarter's last day is one day before the next quarter starts: April 1 plus 3 months
        // minus 1 day gives June 30.
        assertEquals(quarterStart.plusMonths(3).minusDays(1).toString(), TimeUtil.getLastQuarterDate());
        // Only the year-month is compared, so day clamping in minusMonths (March 31 gives February
        // 28 or 29) makes no difference.
        assertEquals(today.minusMonths(1).toString().substring(0, 7), TimeUtil.getLastMonth());
        assertEquals(today.minusDays(1).toString(), TimeUtil.getYesterdayDate());
        assertEquals(today.getYear() + "-12-31", TimeUtil.getLastYearDate());
    }
}
