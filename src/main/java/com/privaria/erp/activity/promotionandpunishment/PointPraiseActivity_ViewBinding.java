/*
 * Assigns PointPraiseActivity's title bar, progress and list views from their ids, and clears them
 * again in unbind.
 */
package com.privaria.erp.activity.promotionandpunishment;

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

public class PointPraiseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes the next unbind throw.
   */
  private PointPraiseActivity target;

  @UiThread
  public PointPraiseActivity_ViewBinding(PointPraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointPraiseActivity_ViewBinding(PointPraiseActivity target, View source) {
    this.target = target;

    // Each view must exist under source with the stated class, otherwise the lookup throws with
    // the quoted field description.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    // The layout id progress is stored in the field progressActivity, unlike the other fields,
    // whose names follow their ids.
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressActivity'", ProgressActivity.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointPraiseActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.text_name = null;
    target.titleBar = null;
    target.progressActivity = null;
    target.recyclerview = null;
  }
}
