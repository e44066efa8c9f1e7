/*
 * Calendar decorator that marks a single day in bold at 1.4 times the normal text size. It starts
 * with today, and setDate can change the day.
 */
package com.privaria.erp.activity.work.checking.decorator;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Date;

public class OneDayDecorator implements DayViewDecorator {

    private CalendarDay date;

    public OneDayDecorator() {
        date = CalendarDay.today();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // A null date leaves every day undecorated.
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new RelativeSizeSpan(1.4f));
    }

    /**
     * @param date Date to highlight
     */
    public void setDate(Date date) {
        // Only the calendar day is compared, so the time part of the Date does not affect which
        // cell is marked.
        this.date = CalendarDay.from(date);
    }
}
