/*
 * Marks weekend days in a MaterialCalendarView with a translucent background: shouldDecorate tests
 * each day's weekday, and decorate applies one shared drawable to every day that passes.
 */
package com.privaria.erp.activity.work.checking.decorator;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * 周六、周日加浅色背景
 */
public class HighlightWeekendsDecorator implements DayViewDecorator {

    /**
     * One Calendar reused for every test; copyTo overwrites its date before each weekday lookup.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final Drawable highlightDrawable = new ColorDrawable(Color.parseColor("#223F8EFC"));

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        day.copyTo(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Example: a Saturday gives DAY_OF_WEEK 7 and returns true; a Monday gives 2 and returns
        // false.
        return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(highlightDrawable);
    }
}
