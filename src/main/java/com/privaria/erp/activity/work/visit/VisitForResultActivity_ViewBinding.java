/*
 * Binds VisitForResultActivity's title bar views and result text field to its fields, looking each
 * id up in the given root view or, with one argument, in the window's decor view. unbind clears
 * the target before nulling the fields, so calling it a second time throws IllegalStateException.
 */
package com.privaria.erp.activity.work.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class VisitForResultActivity_ViewBinding implements Unbinder {
  private VisitForResultActivity target;

  @UiThread
  public VisitForResultActivity_ViewBinding(VisitForResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitForResultActivity_ViewBinding(VisitForResultActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    // resultContent must be an EditText; a view of another type under this id makes the lookup
    // fail.
    target.resultContent = Utils.findRequiredViewAsType(source, R.id.resultContent, "field 'resultContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitForResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight = null;
    target.resultContent = null;
  }
}
