/*
 * Attaches the activity's six @BindView fields to views in a layout and detaches them again. The
 * constructor finds each id under a root view, checks its type and assigns it to the target, and
 * unbind sets the same fields back to null. The binding keeps the target until unbind clears it.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class DepartmentyejiActivity_ViewBinding implements Unbinder {
  private DepartmentyejiActivity target;

  @UiThread
  public DepartmentyejiActivity_ViewBinding(DepartmentyejiActivity target) {
    // With no root view given, the window's decor view is used, so ids are searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentyejiActivity_ViewBinding(DepartmentyejiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type. The
    // quoted field name appears in that error message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.yejikaohe = Utils.findRequiredViewAsType(source, R.id.yejikaohe, "field 'yejikaohe'", TextView.class);
    target.renwuMoney = Utils.findRequiredViewAsType(source, R.id.renwu_money, "field 'renwuMoney'", TextView.class);
    target.yiwanchengMoney = Utils.findRequiredViewAsType(source, R.id.yiwancheng_money, "field 'yiwanchengMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentyejiActivity target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.mRecyclerView = null;
    target.yejikaohe = null;
    target.renwuMoney = null;
    target.yiwanchengMoney = null;
  }
}
