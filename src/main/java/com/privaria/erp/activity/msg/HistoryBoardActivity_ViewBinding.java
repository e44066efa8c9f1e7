/*
 * Binds the back button, the title and the XRecyclerView of HistoryBoardActivity's layout into its
 * fields, and clears them on unbind. Each view is looked up by id under a root view and cast to
 * its field's type.
 */
package com.privaria.erp.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HistoryBoardActivity_ViewBinding implements Unbinder {
  private HistoryBoardActivity target;

  @UiThread
  public HistoryBoardActivity_ViewBinding(HistoryBoardActivity target) {
    // The window's decor view is used as the root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryBoardActivity_ViewBinding(HistoryBoardActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // Throws if recyclerView is absent from the layout or is not an XRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryBoardActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.recyclerView = null;
  }
}
