/*
 * Connects ChangePassActivity's annotated view fields to views in its layout, and clears them
 * again. The one-argument constructor searches the window's decor view; each field is looked up by
 * id and checked for the expected type. unbind nulls every field so the activity stops holding the
 * views, and it may run only once.
 */
package com.privaria.erp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class ChangePassActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a second unbind call is detected.
   */
  private ChangePassActivity target;

  @UiThread
  public ChangePassActivity_ViewBinding(ChangePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassActivity_ViewBinding(ChangePassActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.oldPass = Utils.findRequiredViewAsType(source, R.id.oldPass, "field 'oldPass'", EditText.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.newPass, "field 'newPass'", EditText.class);
    target.newPassAgain = Utils.findRequiredViewAsType(source, R.id.newPassAgain, "field 'newPassAgain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight = null;
    target.oldPass = null;
    target.newPass = null;
    target.newPassAgain = null;
  }
}
