/*
 * Gives every day of a MaterialCalendarView the my_selector drawable as its selection background;
 * shouldDecorate accepts all days and decorate applies the one drawable loaded in the constructor.
 */
package com.privaria.erp.activity.work.checking.decorator;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.privaria.erp.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 所有日期使用自定义的选中背景
 */
public class MySelectorDecorator implements DayViewDecorator {

    private final Drawable drawable;

    public MySelectorDecorator(Activity context) {
        // Loaded once from the given Activity and shared by every decorated day.
        drawable = ContextCompat.getDrawable(context, R.drawable.my_selector);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }
}
