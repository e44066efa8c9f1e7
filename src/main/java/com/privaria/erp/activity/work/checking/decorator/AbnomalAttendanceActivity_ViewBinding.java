/*
 * Looks up the attendance-exception screen's four views by id under a root view and assigns them
 * to the activity's fields; unbind sets those fields back to null. The one-argument constructor
 * uses the activity window's decor view as the root.
 */
package com.privaria.erp.activity.work.checking.decorator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;

public class AbnomalAttendanceActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; cleared on the first unbind.
   */
  private AbnomalAttendanceActivity target;

  @UiThread
  public AbnomalAttendanceActivity_ViewBinding(AbnomalAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnomalAttendanceActivity_ViewBinding(AbnomalAttendanceActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type, so a layout change
    // fails here rather than later.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnomalAttendanceActivity target = this.target;
    // A second unbind call fails, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.recyclerView = null;
    target.progress = null;
  }
}
