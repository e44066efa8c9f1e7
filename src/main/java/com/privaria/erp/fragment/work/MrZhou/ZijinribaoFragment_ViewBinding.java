/*
 * Assigns ZijinribaoFragment's mRecyclerView from the inflated layout and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.privaria.erp.fragment.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.ldzs.recyclerlibrary.PullToRefreshExpandRecyclerView;

public class ZijinribaoFragment_ViewBinding implements Unbinder {
  private ZijinribaoFragment target;

  @UiThread
  public ZijinribaoFragment_ViewBinding(ZijinribaoFragment target, View source) {
    this.target = target;

    // Throws if recycler_view is missing or is not a PullToRefreshExpandRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PullToRefreshExpandRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZijinribaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a repeated unbind fails the null check above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
