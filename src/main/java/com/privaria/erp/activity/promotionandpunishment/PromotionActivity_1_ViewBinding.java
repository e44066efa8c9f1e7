/*
 * Wires the views of a PromotionActivity_1 screen into that activity's fields and later releases
 * them. A constructor looks up each view by its layout id under a root view and stores it in the
 * matching field, and unbind sets every one of those fields back to null. Binding must happen
 * after the layout is in place. unbind may run only once per binding, because the second call
 * finds no target and throws.
 */
package com.privaria.erp.activity.promotionandpunishment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PromotionActivity_1_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private PromotionActivity_1 target;

  @UiThread
  public PromotionActivity_1_ViewBinding(PromotionActivity_1 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_1_ViewBinding(PromotionActivity_1 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent under source
    // or the view is not of the given class. A layout change that drops one of these ids therefore
    // fails here, at bind time.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right2, "field 'btnRight2'", ImageView.class);
    target.monthNum = Utils.findRequiredViewAsType(source, R.id.month_num, "field 'monthNum'", TextView.class);
    target.prop_num = Utils.findRequiredViewAsType(source, R.id.prop_num, "field 'prop_num'", TextView.class);
    target.type_text = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'type_text'", TextView.class);
    target.workviewpager = Utils.findRequiredViewAsType(source, R.id.workviewpager, "field 'workviewpager'", ViewPager.class);
    target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dot_layout, "field 'dotLayout'", LinearLayout.class);
    target.goodNum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'goodNum'", TextView.class);
    target.wishWall = Utils.findRequiredViewAsType(source, R.id.wish_wall, "field 'wishWall'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressActivity.class);
    target.progress_all = Utils.findRequiredViewAsType(source, R.id.progress_all, "field 'progress_all'", ProgressActivity.class);
    target.Containers_1 = Utils.findRequiredViewAsType(source, R.id.Containers_1, "field 'Containers_1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionActivity_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call reaches the throw above.
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight2 = null;
    target.monthNum = null;
    target.prop_num = null;
    target.type_text = null;
    target.workviewpager = null;
    target.dotLayout = null;
    target.goodNum = null;
    target.wishWall = null;
    target.recyclerview = null;
    target.progress = null;
    target.progress_all = null;
    target.Containers_1 = null;
  }
}
