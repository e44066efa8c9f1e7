/*
 * Links CustomVisitActivity's three title-bar TextViews and its XRecyclerView to the views with
 * matching ids, and clears all four again on unbind.
 */
package com.privaria.erp.activity.work.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CustomVisitActivity_ViewBinding implements Unbinder {
  private CustomVisitActivity target;

  @UiThread
  public CustomVisitActivity_ViewBinding(CustomVisitActivity target) {
    // Searches under the window's decor view, so the content view must already be set, as initView
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomVisitActivity_ViewBinding(CustomVisitActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different type.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomVisitActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight = null;
    target.mRecyclerView = null;
  }
}
