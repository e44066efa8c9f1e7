/*
 * Fills the view fields of a ZijinshourumingxiActivity1 from its layout and later empties them
 * again. Either constructor runs every lookup at once, so the layout must already be in place.
 * unbind undoes the work and may run only once, because the target reference, the only state held,
 * marks the binding as live.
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

public class ZijinshourumingxiActivity1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the sign that the bindings were already
   * cleared.
   */
  private ZijinshourumingxiActivity1 target;

  @UiThread
  public ZijinshourumingxiActivity1_ViewBinding(ZijinshourumingxiActivity1 target) {
    // Searches the window's decor view, so call this only after the activity's content view is
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZijinshourumingxiActivity1_ViewBinding(ZijinshourumingxiActivity1 target, View source) {
    this.target = target;

    // Each call finds the view with this id under source and casts it to the given class. A
    // missing view or a view of another class raises IllegalStateException, and the quoted text
    // names the field in that message.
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
    target.lineHuikuan = Utils.findRequiredViewAsType(source, R.id.line_huikuan, "field 'lineHuikuan'", LinearLayout.class);
    target.lineOthers = Utils.findRequiredViewAsType(source, R.id.line_others, "field 'lineOthers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZijinshourumingxiActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second call hits the check above rather than nulling
    // the fields again.
    this.target = null;

    // After this point every bound field of the activity reads null, so activity code that touches
    // them later must check for null.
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
    target.lineHuikuan = null;
    target.lineOthers = null;
  }
}
