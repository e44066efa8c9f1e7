/*
 * Fills the sixteen view fields of a VisitActivity from a view tree, and nulls them again on
 * unbind. These are the title bar, the three picker rows and their text, the four contact fields
 * and purpose, the companion row and the submit button. Each lookup needs the view to exist with
 * the stated type, so removing or retyping one in the layout makes construction fail. unbind may
 * run only once.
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

public class VisitActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has been released.
   */
  private VisitActivity target;

  @UiThread
  public VisitActivity_ViewBinding(VisitActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitActivity_ViewBinding(VisitActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.startDay = Utils.findRequiredViewAsType(source, R.id.startDay, "field 'startDay'", TextView.class);
    target.startDayLayout = Utils.findRequiredViewAsType(source, R.id.startDayLayout, "field 'startDayLayout'", LinearLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.startTimeLayout, "field 'startTimeLayout'", LinearLayout.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.endTimeLayout, "field 'endTimeLayout'", LinearLayout.class);
    target.visitUser = Utils.findRequiredViewAsType(source, R.id.visitUser, "field 'visitUser'", TextView.class);
    target.visitAddress = Utils.findRequiredViewAsType(source, R.id.visitAddress, "field 'visitAddress'", TextView.class);
    target.visitTel = Utils.findRequiredViewAsType(source, R.id.visitTel, "field 'visitTel'", TextView.class);
    target.visitPost = Utils.findRequiredViewAsType(source, R.id.visitPost, "field 'visitPost'", TextView.class);
    // The only field looked up as an EditText; every type here has to match the field's declared
    // type in VisitActivity.
    target.visitPurpose = Utils.findRequiredViewAsType(source, R.id.visitPurpose, "field 'visitPurpose'", EditText.class);
    target.visitTogether = Utils.findRequiredViewAsType(source, R.id.visitTogether, "field 'visitTogether'", TextView.class);
    target.visitTogetherLayout = Utils.findRequiredViewAsType(source, R.id.visitTogetherLayout, "field 'visitTogetherLayout'", LinearLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds any of the bound views.
    target.btnLeft = null;
    target.barTitle = null;
    target.startDay = null;
    target.startDayLayout = null;
    target.startTime = null;
    target.startTimeLayout = null;
    target.endTime = null;
    target.endTimeLayout = null;
    target.visitUser = null;
    target.visitAddress = null;
    target.visitTel = null;
    target.visitPost = null;
    target.visitPurpose = null;
    target.visitTogether = null;
    target.visitTogetherLayout = null;
    target.submit = null;
  }
}
