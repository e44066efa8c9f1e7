package com.privaria.erp.activity.work.ordermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class OrderDetail_jianzhan_ViewBinding implements Unbinder {
  private OrderDetail_jianzhan target;

  @UiThread
  public OrderDetail_jianzhan_ViewBinding(OrderDetail_jianzhan target) {
    // The decor view is the search root, so this only succeeds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetail_jianzhan_ViewBinding(OrderDetail_jianzhan target, View source) {
    this.target = target;

    // Both views are required; a missing one throws.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetail_jianzhan target = this.target;
    // Clearing target first makes a second unbind() throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
  }
}
