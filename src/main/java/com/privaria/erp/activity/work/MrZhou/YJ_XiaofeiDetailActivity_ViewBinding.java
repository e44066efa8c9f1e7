/*
 * Connects the six @BindView fields of YJ_XiaofeiDetailActivity to their views by resource ID, and
 * unbind sets them back to null. A constructor must run before unbind, and unbind may run only
 * once.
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

public class YJ_XiaofeiDetailActivity_ViewBinding implements Unbinder {
  private YJ_XiaofeiDetailActivity target;

  @UiThread
  public YJ_XiaofeiDetailActivity_ViewBinding(YJ_XiaofeiDetailActivity target) {
    // Without an explicit root, the lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YJ_XiaofeiDetailActivity_ViewBinding(YJ_XiaofeiDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // field description appears in that error message.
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
    YJ_XiaofeiDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling the
    // fields again.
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
