/*
 * Binds the views of a ZijinshourumingxiZongJianActivity to its fields by resource id and releases
 * them on unbind. Lookups happen only in the constructors and clearing only in unbind, so the
 * fields hold views between those two calls. The binder keeps the activity in target, and a null
 * target means it has already been unbound.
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

public class ZijinshourumingxiZongJianActivity_ViewBinding implements Unbinder {
  private ZijinshourumingxiZongJianActivity target;

  @UiThread
  public ZijinshourumingxiZongJianActivity_ViewBinding(ZijinshourumingxiZongJianActivity target) {
    // Uses the window's decor view as the search root; before the content view is set, the ids
    // below are not found and construction throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all the ids below, not only the decor view.
   */
  @UiThread
  public ZijinshourumingxiZongJianActivity_ViewBinding(ZijinshourumingxiZongJianActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class stops binding with IllegalStateException; fields
    // assigned before the failing line stay set.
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
    // Typed as XRecyclerView, so the layout must use that class or a subclass for this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.lineHuikuan = Utils.findRequiredViewAsType(source, R.id.line_huikuan, "field 'lineHuikuan'", LinearLayout.class);
    target.lineOthers = Utils.findRequiredViewAsType(source, R.id.line_others, "field 'lineOthers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZijinshourumingxiZongJianActivity target = this.target;
    // Guards against unbinding twice: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    // The fields are nulled in the same order they were bound; any field added to the constructor
    // needs a line here too.
    target.lineHuikuan = null;
    target.lineOthers = null;
  }
}
