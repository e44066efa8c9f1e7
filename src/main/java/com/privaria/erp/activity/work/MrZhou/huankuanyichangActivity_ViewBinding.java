/*
 * ButterKnife binding for the activity. Each annotated TextView field is looked up by id under a
 * root view and assigned to the activity. unbind clears those references, and it may run only once
 * per binding.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class huankuanyichangActivity_ViewBinding implements Unbinder {
  private huankuanyichangActivity target;

  @UiThread
  public huankuanyichangActivity_ViewBinding(huankuanyichangActivity target) {
    // Uses the window's decor view as root, so the content layout must already be set; initView
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public huankuanyichangActivity_ViewBinding(huankuanyichangActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or not a TextView. The quoted field name
    // goes into that error message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.sfId = Utils.findRequiredViewAsType(source, R.id.sfId, "field 'sfId'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.OrderMoney = Utils.findRequiredViewAsType(source, R.id.OrderMoney, "field 'OrderMoney'", TextView.class);
    target.ZKMoney = Utils.findRequiredViewAsType(source, R.id.ZKMoney, "field 'ZKMoney'", TextView.class);
    target.CMoney = Utils.findRequiredViewAsType(source, R.id.CMoney, "field 'CMoney'", TextView.class);
    target.YCDetail = Utils.findRequiredViewAsType(source, R.id.YCDetail, "field 'YCDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    huankuanyichangActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views after unbinding.
    target.btnLeft = null;
    target.barTitle = null;
    target.orderId = null;
    target.sfId = null;
    target.date = null;
    target.OrderMoney = null;
    target.ZKMoney = null;
    target.CMoney = null;
    target.YCDetail = null;
  }
}
