/*
 * Assigns the fragment's recycler view from the inflated view and clears it on unbind.
 * findRequiredViewAsType throws if R.id.recycler_view is missing or has another type. Because
 * target is set to null after the first unbind, a second call throws IllegalStateException.
 */
package com.privaria.erp.fragment.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.ldzs.recyclerlibrary.PullToRefreshExpandRecyclerView;

public class ZijinribaoTestFragment_ViewBinding implements Unbinder {
  private ZijinribaoTestFragment target;

  @UiThread
  public ZijinribaoTestFragment_ViewBinding(ZijinribaoTestFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PullToRefreshExpandRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZijinribaoTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
