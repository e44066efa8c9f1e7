/*
 * Connects the activity's annotated view fields to the views in its layout, and clears them again.
 * The constructor looks up each id under a root view and assigns the result to the matching field
 * on the target. unbind() sets those fields back to null and can run only once per binding.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class YeJiDetailActivity_ViewBinding implements Unbinder {
  private YeJiDetailActivity target;

  @UiThread
  public YeJiDetailActivity_ViewBinding(YeJiDetailActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YeJiDetailActivity_ViewBinding(YeJiDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.fragmentpage = Utils.findRequiredViewAsType(source, R.id.fragmentpage, "field 'fragmentpage'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.yejikaohe = Utils.findRequiredViewAsType(source, R.id.yejikaohe, "field 'yejikaohe'", TextView.class);

    target.renwuMoney = Utils.findRequiredViewAsType(source, R.id.renwu_money, "field 'renwuMoney'", TextView.class);
    target.yiwanchengMoney = Utils.findRequiredViewAsType(source, R.id.yiwancheng_money, "field 'yiwanchengMoney'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    YeJiDetailActivity target = this.target;
    // A second unbind() call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.fragmentpage = null;
    target.mRecyclerView = null;
    target.yejikaohe = null;
    target.renwuMoney = null;
    target.yiwanchengMoney = null;
  }
}
