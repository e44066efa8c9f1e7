/*
 * Connects SalaryZongjianActivity's five view fields to their views by id and clears them again.
 * The one-argument constructor searches the activity's window decor view, while the other searches
 * any given root. Each lookup is required and typed, so a missing id or wrong view class fails at
 * bind time.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SalaryZongjianActivity_ViewBinding implements Unbinder {
  private SalaryZongjianActivity target;

  @UiThread
  public SalaryZongjianActivity_ViewBinding(SalaryZongjianActivity target) {
    // The lookups run at once against the decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryZongjianActivity_ViewBinding(SalaryZongjianActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.shifa_sum = Utils.findRequiredViewAsType(source, R.id.shifazonge, "field 'shifa_sum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.xuanzedate, "field 'chooseTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryZongjianActivity target = this.target;
    // Target is cleared right after this check, so a second unbind throws here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references even while this binder is
    // still held.
    target.btnLeft = null;
    target.barTitle = null;
    target.shifa_sum = null;
    target.mRecyclerView = null;
    target.chooseTime = null;
  }
}
