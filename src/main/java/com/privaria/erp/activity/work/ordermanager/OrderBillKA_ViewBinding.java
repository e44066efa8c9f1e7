/*
 * Looks up nine TextViews in a root view and stores them in fields of an OrderBillKA, then clears
 * those same fields on unbind. Either constructor fills the fields once, and unbind may run only
 * once after that. The assignments and the nulling list must stay in step with each other and with
 * the layout ids.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class OrderBillKA_ViewBinding implements Unbinder {
  private OrderBillKA target;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set or every lookup fails.
   */
  @UiThread
  public OrderBillKA_ViewBinding(OrderBillKA target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBillKA_ViewBinding(OrderBillKA target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field through the quoted description,
    // if the id is missing under source or the view is not a TextView.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.kehufapiaomingcheng = Utils.findRequiredViewAsType(source, R.id.kehufapiaomingcheng, "field 'kehufapiaomingcheng'", TextView.class);
    target.shifouxuyaofapiao = Utils.findRequiredViewAsType(source, R.id.shifouxuyaofapiao, "field 'shifouxuyaofapiao'", TextView.class);
    target.shifouxuyaoyouji = Utils.findRequiredViewAsType(source, R.id.shifouxuyaoyouji, "field 'shifouxuyaoyouji'", TextView.class);
    target.shoujianrendizhi = Utils.findRequiredViewAsType(source, R.id.shoujianrendizhi, "field 'shoujianrendizhi'", TextView.class);
    target.shoujianrenxingming = Utils.findRequiredViewAsType(source, R.id.shoujianrenxingming, "field 'shoujianrenxingming'", TextView.class);
    target.shoujianrendianhua = Utils.findRequiredViewAsType(source, R.id.shoujianrendianhua, "field 'shoujianrendianhua'", TextView.class);
    target.shoujianrenyoubian = Utils.findRequiredViewAsType(source, R.id.shoujianrenyoubian, "field 'shoujianrenyoubian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBillKA target = this.target;
    // target doubles as the bound flag: nulling it before clearing the fields makes a second
    // unbind throw here instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.kehufapiaomingcheng = null;
    target.shifouxuyaofapiao = null;
    target.shifouxuyaoyouji = null;
    target.shoujianrendizhi = null;
    target.shoujianrenxingming = null;
    target.shoujianrendianhua = null;
    target.shoujianrenyoubian = null;
  }
}
