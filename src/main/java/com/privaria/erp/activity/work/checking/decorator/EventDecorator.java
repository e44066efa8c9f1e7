/*
 * Marks each calendar day in a given set with a small dot in one color, deciding day by day
 * whether the dot applies.
 */
package com.privaria.erp.activity.work.checking.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {

    private int color;
    private HashSet<CalendarDay> dates;

    /**
     * 添加装饰
     */
    public EventDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;

        // Copied into a HashSet for constant-time lookups in shouldDecorate; later changes to the
        // caller's collection do not affect it. A null collection throws here.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {// 对应日期是否应该显示装饰
        // Matches by CalendarDay equality, so only the exact days passed in are marked.
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {// 设置日历天中气泡记号信息
        // The first argument is the dot radius; every matching day gets the same color.
        view.addSpan(new DotSpan(5, color));
    }
}
