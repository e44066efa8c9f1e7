// Stand-in for the Android-PickerView library, which no registry serves: a dialog of number wheels
// (year, month, day or hour, by Type) whose "确定" hands the chosen date to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH, HOUR
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final int[] fields;
    private final Calendar time = Calendar.getInstance();
    private String title;
    private boolean cyclic = true;
    private boolean cancelable = true;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        fields = type == Type.HOUR ? new int[]{Calendar.HOUR_OF_DAY}
                : type == Type.YEAR_MONTH ? new int[]{Calendar.YEAR, Calendar.MONTH}
                : new int[]{Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
    }

    public void setTime(Date date) {
        time.setTime(date);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        final NumberPicker[] wheels = new NumberPicker[fields.length];
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            // Months are shown from 1 to 12.
            int shift = field == Calendar.MONTH ? 1 : 0;
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(field == Calendar.YEAR ? 1900 : time.getMinimum(field) + shift);
            wheels[i].setMaxValue(field == Calendar.YEAR ? 2100 : time.getMaximum(field) + shift);
            wheels[i].setValue(time.get(field) + shift);
            wheels[i].setWrapSelectorWheel(cyclic);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The day is set last and kept inside the chosen month (31 in February becomes 28 or 29).
                    int day = time.get(Calendar.DAY_OF_MONTH);
                    time.set(Calendar.DAY_OF_MONTH, 1);
                    for (int i = 0; i < fields.length; i++) {
                        int value = wheels[i].getValue() - (fields[i] == Calendar.MONTH ? 1 : 0);
                        if (fields[i] == Calendar.DAY_OF_MONTH) {
                            day = value;
                        } else {
                            time.set(fields[i], value);
                        }
                    }
                    time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    listener.onTimeSelect(time.getTime());
                })
                .show();
    }
}
