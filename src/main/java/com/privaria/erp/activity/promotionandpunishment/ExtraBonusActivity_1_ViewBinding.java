/*
 * Binds and releases the views of ExtraBonusActivity_1, matching each R.id to a field of that
 * activity. The constructor looks up every view under a source view and stores it in the target
 * field, and unbind clears the same fields so the activity no longer holds them. The field set
 * includes prop_num, type_text, progress_all and Containers_1, which ExtraBonusActivity itself
 * does not declare.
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

public class ExtraBonusActivity_1_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private ExtraBonusActivity_1 target;

  @UiThread
  public ExtraBonusActivity_1_ViewBinding(ExtraBonusActivity_1 target) {
    // With no explicit source, lookups search the window's decor view, which covers the whole
    // activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtraBonusActivity_1_ViewBinding(ExtraBonusActivity_1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted string names the field in that error message.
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
    ExtraBonusActivity_1 target = this.target;
    // Because this.target is cleared before the fields, a repeated call fails at once with this
    // exception instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must also be
    // added to the other.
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
