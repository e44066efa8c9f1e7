/*
 * Binds ReportBackLeaveActivity's view fields to the views with matching ids, following the same
 * pattern as the detail screen's binding. The one-argument constructor searches the activity's
 * decor view; the two-argument one accepts any root view. Each field is assigned through
 * Utils.findRequiredViewAsType, which throws, naming the field, if a view is missing or has the
 * wrong type. unbind nulls all sixteen bound fields and throws IllegalStateException if it is
 * called again.
 */
package com.privaria.erp.activity.work.myApply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.view.GridViewUnextend;

public class ReportBackLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ReportBackLeaveActivity target;

  @UiThread
  public ReportBackLeaveActivity_ViewBinding(ReportBackLeaveActivity target) {
    // Uses the decor view as root, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportBackLeaveActivity_ViewBinding(ReportBackLeaveActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.applyType = Utils.findRequiredViewAsType(source, R.id.applyType, "field 'applyType'", TextView.class);
    target.startTimeYear = Utils.findRequiredViewAsType(source, R.id.startTimeYear, "field 'startTimeYear'", TextView.class);
    target.startTimeYearLayout = Utils.findRequiredViewAsType(source, R.id.startTimeYearLayout, "field 'startTimeYearLayout'", LinearLayout.class);
    target.startTimeHour = Utils.findRequiredViewAsType(source, R.id.startTimeHour, "field 'startTimeHour'", TextView.class);
    target.startTimeHourLayout = Utils.findRequiredViewAsType(source, R.id.startTimeHourLayout, "field 'startTimeHourLayout'", LinearLayout.class);
    target.endTimeYear = Utils.findRequiredViewAsType(source, R.id.endTimeYear, "field 'endTimeYear'", TextView.class);
    target.endTimeYearLayout = Utils.findRequiredViewAsType(source, R.id.endTimeYearLayout, "field 'endTimeYearLayout'", LinearLayout.class);
    target.endTimeHour = Utils.findRequiredViewAsType(source, R.id.endTimeHour, "field 'endTimeHour'", TextView.class);
    target.endTimeHourLayout = Utils.findRequiredViewAsType(source, R.id.endTimeHourLayout, "field 'endTimeHourLayout'", LinearLayout.class);
    // applyReason is an EditText on this screen, not a TextView, so the layout's view with this id
    // must be editable or the type check fails.
    target.applyReason = Utils.findRequiredViewAsType(source, R.id.applyReason, "field 'applyReason'", EditText.class);
    target.approvalName = Utils.findRequiredViewAsType(source, R.id.approvalName, "field 'approvalName'", TextView.class);
    target.approvalNameLayout = Utils.findRequiredViewAsType(source, R.id.approvalNameLayout, "field 'approvalNameLayout'", LinearLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    // The id topicadd_gridview is stored in the field topicgv as a GridViewUnextend; a view of
    // another type with this id fails the type check.
    target.topicgv = Utils.findRequiredViewAsType(source, R.id.topicadd_gridview, "field 'topicgv'", GridViewUnextend.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportBackLeaveActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no view
    // references after unbinding.
    target.btnLeft = null;
    target.barTitle = null;
    target.applyType = null;
    target.startTimeYear = null;
    target.startTimeYearLayout = null;
    target.startTimeHour = null;
    target.startTimeHourLayout = null;
    target.endTimeYear = null;
    target.endTimeYearLayout = null;
    target.endTimeHour = null;
    target.endTimeHourLayout = null;
    target.applyReason = null;
    target.approvalName = null;
    target.approvalNameLayout = null;
    target.submit = null;
    target.topicgv = null;
  }
}
