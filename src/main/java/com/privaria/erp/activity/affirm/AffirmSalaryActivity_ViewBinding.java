/*
 * Connects the seven view fields of AffirmSalaryActivity to their layout ids and clears them
 * again. The one-argument constructor uses the activity window's decor view as the search root, so
 * the activity must set its content view before binding. The two-argument form accepts any root.
 * unbind nulls the held activity and all seven fields.
 */
package com.privaria.erp.activity.affirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class AffirmSalaryActivity_ViewBinding implements Unbinder {
  private AffirmSalaryActivity target;

  @UiThread
  public AffirmSalaryActivity_ViewBinding(AffirmSalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmSalaryActivity_ViewBinding(AffirmSalaryActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type raises an error naming the
    // field, so a layout change breaks binding at once rather than leaving a null field.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.salaryTime = Utils.findRequiredViewAsType(source, R.id.salary_time, "field 'salaryTime'", TextView.class);
    target.salaryDay = Utils.findRequiredViewAsType(source, R.id.salary_day, "field 'salaryDay'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.salaryName = Utils.findRequiredViewAsType(source, R.id.salary_name, "field 'salaryName'", TextView.class);
    target.salaryState = Utils.findRequiredViewAsType(source, R.id.salary_state, "field 'salaryState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffirmSalaryActivity target = this.target;
    // A null target marks bindings already released, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.salaryTime = null;
    target.salaryDay = null;
    target.submit = null;
    target.btnLeft = null;
    target.salaryName = null;
    target.salaryState = null;
  }
}
