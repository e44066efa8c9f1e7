/*
 * Binds the views of a BusinessActivity screen to the activity's fields, and later clears them.
 * The constructor looks up each id under a source view and stores the match in a field of the
 * target. unbind sets the same thirteen fields back to null and drops the target, so each binding
 * can be cleared only once.
 */
package com.privaria.erp.activity.work;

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

public class BusinessActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is what marks
   * the binding as already cleared.
   */
  private BusinessActivity target;

  @UiThread
  public BusinessActivity_ViewBinding(BusinessActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity hierarchy is
    // searched. The content view must already be set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessActivity_ViewBinding(BusinessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source or if the view is
    // not of the given class. The quoted text names the field in that error.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.businessTripType = Utils.findRequiredViewAsType(source, R.id.businessTripType, "field 'businessTripType'", TextView.class);
    target.businessTripTypeLayout = Utils.findRequiredViewAsType(source, R.id.businessTripTypeLayout, "field 'businessTripTypeLayout'", LinearLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.startTimeLayout, "field 'startTimeLayout'", LinearLayout.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.endTimeLayout, "field 'endTimeLayout'", LinearLayout.class);
    // Only the address and reason inputs are bound as EditText. If a widget type changes in the
    // layout, the class passed here must change with it.
    target.businessAddress = Utils.findRequiredViewAsType(source, R.id.businessAddress, "field 'businessAddress'", EditText.class);
    target.businessReason = Utils.findRequiredViewAsType(source, R.id.businessReason, "field 'businessReason'", EditText.class);
    target.approvalName = Utils.findRequiredViewAsType(source, R.id.approvalName, "field 'approvalName'", TextView.class);
    target.approvalNameLayout = Utils.findRequiredViewAsType(source, R.id.approvalNameLayout, "field 'approvalNameLayout'", LinearLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessActivity target = this.target;
    // A second unbind call fails loudly instead of quietly nulling fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call hits the
    // check above.
    this.target = null;

    // Nulls the same thirteen fields the constructor assigned, so the activity keeps no view
    // references after unbinding.
    target.btnLeft = null;
    target.barTitle = null;
    target.businessTripType = null;
    target.businessTripTypeLayout = null;
    target.startTime = null;
    target.startTimeLayout = null;
    target.endTime = null;
    target.endTimeLayout = null;
    target.businessAddress = null;
    target.businessReason = null;
    target.approvalName = null;
    target.approvalNameLayout = null;
    target.submit = null;
  }
}
