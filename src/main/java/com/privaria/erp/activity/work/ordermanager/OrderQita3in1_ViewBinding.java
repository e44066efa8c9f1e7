/*
 * Connects each @BindView field of OrderQita3in1 to its view and clears them again. The
 * constructors find each id under a root view and assign it to the matching field, and unbind
 * nulls those same eleven fields. One instance serves one target and can be unbound only once.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class OrderQita3in1_ViewBinding implements Unbinder {
  private OrderQita3in1 target;

  @UiThread
  public OrderQita3in1_ViewBinding(OrderQita3in1 target) {
    // Uses the window's decor view as the root, so the target's layout must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderQita3in1_ViewBinding(OrderQita3in1 target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not a TextView; the quoted field name only goes
    // into that error's message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.dakuanshijian = Utils.findRequiredViewAsType(source, R.id.dakuanshijian, "field 'dakuanshijian'", TextView.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", TextView.class);
    target.jiaofeifangshi = Utils.findRequiredViewAsType(source, R.id.jiaofeifangshi, "field 'jiaofeifangshi'", TextView.class);
    target.jiaofeiyinhang = Utils.findRequiredViewAsType(source, R.id.jiaofeiyinhang, "field 'jiaofeiyinhang'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.xiaoshoudaibiao = Utils.findRequiredViewAsType(source, R.id.xiaoshoudaibiao, "field 'xiaoshoudaibiao'", TextView.class);
    target.dianhua = Utils.findRequiredViewAsType(source, R.id.dianhua, "field 'dianhua'", TextView.class);
    target.xiaoshoujingli = Utils.findRequiredViewAsType(source, R.id.xiaoshoujingli, "field 'xiaoshoujingli'", TextView.class);
    target.xiaoshouzongjian = Utils.findRequiredViewAsType(source, R.id.xiaoshouzongjian, "field 'xiaoshouzongjian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderQita3in1 target = this.target;
    // A second unbind on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.dakuanshijian = null;
    target.jine = null;
    target.jiaofeifangshi = null;
    target.jiaofeiyinhang = null;
    target.beizhu = null;
    target.xiaoshoudaibiao = null;
    target.dianhua = null;
    target.xiaoshoujingli = null;
    target.xiaoshouzongjian = null;
  }
}
