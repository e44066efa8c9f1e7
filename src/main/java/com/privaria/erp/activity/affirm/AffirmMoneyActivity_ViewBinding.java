/*
 * Connects the six view fields of AffirmMoneyActivity to their layout ids and releases them again.
 * The one-argument constructor searches the activity window's decor view, so the content view must
 * already be set; the two-argument form searches any given root. unbind clears the held activity
 * and every bound field.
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

public class AffirmMoneyActivity_ViewBinding implements Unbinder {
  private AffirmMoneyActivity target;

  @UiThread
  public AffirmMoneyActivity_ViewBinding(AffirmMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmMoneyActivity_ViewBinding(AffirmMoneyActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type, so a layout change shows up at bind time.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.salaryTime = Utils.findRequiredViewAsType(source, R.id.salary_time, "field 'salaryTime'", TextView.class);
    target.jiFenKouKuan = Utils.findRequiredViewAsType(source, R.id.jiFenKouKuan, "field 'jiFenKouKuan'", TextView.class);
    target.shiFa = Utils.findRequiredViewAsType(source, R.id.shiFa, "field 'shiFa'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffirmMoneyActivity target = this.target;
    // The held target serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.btnLeft = null;
    target.salaryTime = null;
    target.jiFenKouKuan = null;
    target.shiFa = null;
    target.submit = null;
  }
}
