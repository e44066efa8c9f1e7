/*
 * Finds three views of the activity by id, checks their types and stores them in its fields;
 * unbind sets those fields back to null. The one-argument constructor searches from the window's
 * decor view.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.ldzs.recyclerlibrary.PullToRefreshExpandRecyclerView;

public class QiTaYinHang_ViewBinding implements Unbinder {
  private QiTaYinHang target;

  @UiThread
  public QiTaYinHang_ViewBinding(QiTaYinHang target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiTaYinHang_ViewBinding(QiTaYinHang target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PullToRefreshExpandRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QiTaYinHang target = this.target;
    // The first unbind clears target, so a second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.mRecyclerView = null;
  }
}
