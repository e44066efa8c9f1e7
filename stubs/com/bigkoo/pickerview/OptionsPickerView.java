// Stand-in for the Android-PickerView library, which no registry serves: a dialog of one or two
// wheels of options (the second listing the children of the first one's choice) whose "确定" hands
// the chosen indexes to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private ArrayList<T> items1;
    private ArrayList<ArrayList<T>> items2;
    private String label1, label2, title;
    private boolean cyclic = true;
    private boolean cancelable = true;
    private int option1, option2;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> items) {
        setPicker(items, null, false);
    }

    /** items2.get(i) are the options of the second wheel when the first shows i (the app always links them). */
    public void setPicker(ArrayList<T> items1, ArrayList<ArrayList<T>> items2, boolean linkage) {
        // The linkage flag is ignored here, so the second wheel always follows the first; the
        // library leaves the wheels independent when linkage is false.
        this.items1 = items1;
        this.items2 = items2;
    }

    public void setLabels(String label1, String label2) {
        this.label1 = label1;
        this.label2 = label2;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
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

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        final NumberPicker wheel1 = wheel(row, items1, option1, label1);
        final NumberPicker wheel2 = items2 == null ? null
                : wheel(row, items2.get(wheel1.getValue()), option2, label2);
        if (wheel2 != null) {
            wheel1.setOnValueChangedListener((picker, oldValue, newValue) -> fill(wheel2, items2.get(newValue), 0));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    option1 = wheel1.getValue();
                    option2 = wheel2 == null ? 0 : wheel2.getValue();
                    listener.onOptionsSelect(option1, option2, 0);
                })
                .show();
    }

    private NumberPicker wheel(LinearLayout row, List<T> items, int selected, String label) {
        NumberPicker wheel = new NumberPicker(context);
        fill(wheel, items, selected);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (label != null) {
            TextView text = new TextView(context);
            text.setText(label);
            row.addView(text);
        }
        return wheel;
    }

    private void fill(NumberPicker wheel, List<T> items, int selected) {
        // A wheel needs at least one row, so an empty list shows one blank row.
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(selected);
        wheel.setWrapSelectorWheel(cyclic);
    }
}
