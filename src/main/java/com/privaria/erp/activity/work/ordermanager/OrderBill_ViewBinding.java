/*
 * Binds thirteen TextViews of an OrderBill by id from a root view into its fields and releases
 * them again in unbind. The constructor and unbind touch the same fields in the same order. A
 * field added to one list but not the other would either never be filled or never be released.
 * Binding must finish before unbind, which works only once per instance.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class OrderBill_ViewBinding implements Unbinder {
  private OrderBill target;

  @UiThread
  public OrderBill_ViewBinding(OrderBill target) {
    // The decor view covers the whole window, so the ids may sit anywhere in the activity's
    // layout, including the title-bar views btn_left and bar_title.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBill_ViewBinding(OrderBill target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw IllegalStateException. Construction
    // therefore either fills all fields or stops at the first failure, with the earlier fields
    // already set.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.fukuanfangName = Utils.findRequiredViewAsType(source, R.id.fukuanfangName, "field 'fukuanfangName'", TextView.class);
    target.fukuanTime = Utils.findRequiredViewAsType(source, R.id.fukuanTime, "field 'fukuanTime'", TextView.class);
    target.fukuanjine = Utils.findRequiredViewAsType(source, R.id.fukuanjine, "field 'fukuanjine'", TextView.class);
    target.kehuBillname = Utils.findRequiredViewAsType(source, R.id.kehuBillname, "field 'kehuBillname'", TextView.class);
    target.companyBillcost = Utils.findRequiredViewAsType(source, R.id.companyBillcost, "field 'companyBillcost'", TextView.class);
    target.shuihao = Utils.findRequiredViewAsType(source, R.id.shuihao, "field 'shuihao'", TextView.class);
    target.billcontent = Utils.findRequiredViewAsType(source, R.id.billcontent, "field 'billcontent'", TextView.class);
    target.shoujianrendizhi = Utils.findRequiredViewAsType(source, R.id.shoujianrendizhi, "field 'shoujianrendizhi'", TextView.class);
    target.shoujianrenxingming = Utils.findRequiredViewAsType(source, R.id.shoujianrenxingming, "field 'shoujianrenxingming'", TextView.class);
    target.shoujianrendianhua = Utils.findRequiredViewAsType(source, R.id.shoujianrendianhua, "field 'shoujianrendianhua'", TextView.class);
    target.shoujianrenyoubian = Utils.findRequiredViewAsType(source, R.id.shoujianrenyoubian, "field 'shoujianrenyoubian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBill target = this.target;
    // Nulling target first marks this binding as spent, so a repeated unbind throws here rather
    // than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.fukuanfangName = null;
    target.fukuanTime = null;
    target.fukuanjine = null;
    target.kehuBillname = null;
    target.companyBillcost = null;
    target.shuihao = null;
    target.billcontent = null;
    target.shoujianrendizhi = null;
    target.shoujianrenxingming = null;
    target.shoujianrendianhua = null;
    target.shoujianrenyoubian = null;
  }
}
