/*
 * Connects GeneralActivity's three annotated view fields to views found by id under the given
 * root, which defaults to the window's decor view. unbind nulls them and may run only once.
 */
package com.privaria.erp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class GeneralActivity_ViewBinding implements Unbinder {
  private GeneralActivity target;

  @UiThread
  public GeneralActivity_ViewBinding(GeneralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralActivity_ViewBinding(GeneralActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // Fails at bind time if the layout lacks a TextView with this id.
    target.clearCache = Utils.findRequiredViewAsType(source, R.id.clearCache, "field 'clearCache'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralActivity target = this.target;
    // Throws on a second unbind, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.clearCache = null;
  }
}
