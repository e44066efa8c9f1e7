/*
 * Binds the five annotated TextView fields of XianjinribaobiaoTest by id and clears them again.
 * The one-argument constructor searches the activity window's decor view.
 * Utils.findRequiredViewAsType fails when an id is absent or of another type, naming the field in
 * its message. unbind may run only once.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class XianjinribaobiaoTest_ViewBinding implements Unbinder {
  private XianjinribaobiaoTest target;

  @UiThread
  public XianjinribaobiaoTest_ViewBinding(XianjinribaobiaoTest target) {
    // The window's decor view holds the layout's ids only after setContentView, so binding must
    // come after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianjinribaobiaoTest_ViewBinding(XianjinribaobiaoTest target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnright = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnright'", TextView.class);
    target.zijinbaobiaoBtn = Utils.findRequiredViewAsType(source, R.id.zijinbaobiao_btn, "field 'zijinbaobiaoBtn'", TextView.class);
    target.baiduhoutaiBtn = Utils.findRequiredViewAsType(source, R.id.baiduhoutai_btn, "field 'baiduhoutaiBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XianjinribaobiaoTest target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.btnLeft = null;
    target.barTitle = null;
    target.btnright = null;
    target.zijinbaobiaoBtn = null;
    target.baiduhoutaiBtn = null;
  }
}
