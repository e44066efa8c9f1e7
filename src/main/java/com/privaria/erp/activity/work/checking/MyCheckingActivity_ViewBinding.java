/*
 * Links each view field of MyCheckingActivity to the view with the matching id under a root view,
 * and clears those links on unbind. The one-argument constructor uses the activity window's decor
 * view as the root, so binding must happen after setContentView.
 */
package com.privaria.erp.activity.work.checking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class MyCheckingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them as cleared.
   */
  private MyCheckingActivity target;

  @UiThread
  public MyCheckingActivity_ViewBinding(MyCheckingActivity target) {
    // The decor view holds the whole window, so every id from activity_my_checking.xml can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCheckingActivity_ViewBinding(MyCheckingActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when a required view is absent or
    // of another type.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.stateOnAm = Utils.findRequiredViewAsType(source, R.id.state_on_am, "field 'stateOnAm'", TextView.class);
    target.singImgOnAm = Utils.findRequiredViewAsType(source, R.id.singImg_on_am, "field 'singImgOnAm'", TextView.class);
    target.signTimeOnAm = Utils.findRequiredViewAsType(source, R.id.signTime_on_am, "field 'signTimeOnAm'", TextView.class);
    target.stateOffAm = Utils.findRequiredViewAsType(source, R.id.state_off_am, "field 'stateOffAm'", TextView.class);
    target.singImgOffAm = Utils.findRequiredViewAsType(source, R.id.singImg_off_am, "field 'singImgOffAm'", TextView.class);
    target.signTimeOffAm = Utils.findRequiredViewAsType(source, R.id.signTime_off_am, "field 'signTimeOffAm'", TextView.class);
    target.stateOnPm = Utils.findRequiredViewAsType(source, R.id.state_on_pm, "field 'stateOnPm'", TextView.class);
    target.singImgOnPm = Utils.findRequiredViewAsType(source, R.id.singImg_on_pm, "field 'singImgOnPm'", TextView.class);
    target.signTimeOnPm = Utils.findRequiredViewAsType(source, R.id.signTime_on_pm, "field 'signTimeOnPm'", TextView.class);
    target.stateOffPm = Utils.findRequiredViewAsType(source, R.id.state_off_pm, "field 'stateOffPm'", TextView.class);
    target.singImgOffPm = Utils.findRequiredViewAsType(source, R.id.singImg_off_pm, "field 'singImgOffPm'", TextView.class);
    target.signTimeOffPm = Utils.findRequiredViewAsType(source, R.id.signTime_off_pm, "field 'signTimeOffPm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCheckingActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding does not keep the activity after
    // this call.
    this.target = null;

    // Nulling each field drops the activity's references to its views; reading them after unbind
    // gives null.
    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight = null;
    target.week = null;
    target.time = null;
    target.stateOnAm = null;
    target.singImgOnAm = null;
    target.signTimeOnAm = null;
    target.stateOffAm = null;
    target.singImgOffAm = null;
    target.signTimeOffAm = null;
    target.stateOnPm = null;
    target.singImgOnPm = null;
    target.signTimeOnPm = null;
    target.stateOffPm = null;
    target.singImgOffPm = null;
    target.signTimeOffPm = null;
  }
}
