/*
 * Connects a ZijinshourumingxiActivity to the views of its layout: the constructors look up each
 * view by id and assign it to the matching activity field, and unbind sets those fields back to
 * null. The target reference is the binder's only state; it is set once and cleared by the first
 * unbind.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ZijinshourumingxiActivity_ViewBinding implements Unbinder {
  private ZijinshourumingxiActivity target;

  @UiThread
  public ZijinshourumingxiActivity_ViewBinding(ZijinshourumingxiActivity target) {
    // The decor view covers the whole window, so every id below is searched across the activity's
    // full layout, which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZijinshourumingxiActivity_ViewBinding(ZijinshourumingxiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the requested class. The quoted field description is what that error
    // message names.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.zongjine = Utils.findRequiredViewAsType(source, R.id.zongjine, "field 'zongjine'", TextView.class);
    target.nopayMoney = Utils.findRequiredViewAsType(source, R.id.nopay_money, "field 'nopayMoney'", TextView.class);
    target.innerPay = Utils.findRequiredViewAsType(source, R.id.inner_pay, "field 'innerPay'", TextView.class);
    target.backMoneyTv = Utils.findRequiredViewAsType(source, R.id.back_money_tv, "field 'backMoneyTv'", TextView.class);
    target.backMoney = Utils.findRequiredViewAsType(source, R.id.back_money, "field 'backMoney'", TextView.class);
    target.backMoneyLl = Utils.findRequiredViewAsType(source, R.id.back_money_ll, "field 'backMoneyLl'", LinearLayout.class);
    target.othersTv = Utils.findRequiredViewAsType(source, R.id.others_tv, "field 'othersTv'", TextView.class);
    target.others = Utils.findRequiredViewAsType(source, R.id.others, "field 'others'", TextView.class);
    target.othersLl = Utils.findRequiredViewAsType(source, R.id.others_ll, "field 'othersLl'", LinearLayout.class);
    target.chanpinleixing = Utils.findRequiredViewAsType(source, R.id.chanpinleixing, "field 'chanpinleixing'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.relativeBackmoney = Utils.findRequiredViewAsType(source, R.id.relative_backmoney, "field 'relativeBackmoney'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  /**
   * Marked CallSuper: a subclass overriding unbind has to call it, or the fields keep their views
   * and the repeat check is lost.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZijinshourumingxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a repeat call fails at the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there needs a matching
    // line here.
    target.btnLeft = null;
    target.barTitle = null;
    target.zongjine = null;
    target.nopayMoney = null;
    target.innerPay = null;
    target.backMoneyTv = null;
    target.backMoney = null;
    target.backMoneyLl = null;
    target.othersTv = null;
    target.others = null;
    target.othersLl = null;
    target.chanpinleixing = null;
    target.department = null;
    target.relativeBackmoney = null;
    target.recyclerView = null;
  }
}
