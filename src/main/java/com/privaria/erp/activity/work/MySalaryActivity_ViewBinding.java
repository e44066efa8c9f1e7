/*
 * Binds the salary screen's back button, title, title bar, list and progress views from a view
 * tree into a MySalaryActivity's fields, and nulls them again on unbind. Each lookup needs the
 * view to exist with the stated type, and unbind may run only once.
 */
package com.privaria.erp.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MySalaryActivity_ViewBinding implements Unbinder {
  private MySalaryActivity target;

  @UiThread
  public MySalaryActivity_ViewBinding(MySalaryActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySalaryActivity_ViewBinding(MySalaryActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySalaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a second unbind call throw at the check above.
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.progress = null;
  }
}
