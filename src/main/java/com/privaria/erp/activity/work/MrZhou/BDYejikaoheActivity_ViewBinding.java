/*
 * Fills the four @BindView fields of BDYejikaoheActivity from its layout, and clears them again on
 * unbind.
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

public class BDYejikaoheActivity_ViewBinding implements Unbinder {
  private BDYejikaoheActivity target;

  @UiThread
  public BDYejikaoheActivity_ViewBinding(BDYejikaoheActivity target) {
    // Without an explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BDYejikaoheActivity_ViewBinding(BDYejikaoheActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has the wrong type.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.yejikaohe = Utils.findRequiredViewAsType(source, R.id.yejikaohe, "field 'yejikaohe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BDYejikaoheActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.mRecyclerView = null;
    target.yejikaohe = null;
  }
}
