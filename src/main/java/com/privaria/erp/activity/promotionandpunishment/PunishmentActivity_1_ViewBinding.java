/*
 * Binds thirteen views of a PunishmentActivity_1 layout to that activity's fields and clears them
 * again on unbind. The two-argument constructor does all lookups against a supplied root view, and
 * the one-argument form uses the window's decor view. unbind nulls the same thirteen fields and
 * refuses to run twice.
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

public class PunishmentActivity_1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it to reject a second call.
   */
  private PunishmentActivity_1 target;

  @UiThread
  public PunishmentActivity_1_ViewBinding(PunishmentActivity_1 target) {
    // The decor view holds the content only after setContentView, so binding earlier makes the
    // first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunishmentActivity_1_ViewBinding(PunishmentActivity_1 target, View source) {
    this.target = target;

    // Lookups throw IllegalStateException when an id is missing under source or the view has
    // another type. A layout lacking any of these ids therefore fails at construction.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right2, "field 'btnRight2'", ImageView.class);
    target.monthNum = Utils.findRequiredViewAsType(source, R.id.month_num, "field 'monthNum'", TextView.class);
    target.prop_num = Utils.findRequiredViewAsType(source, R.id.prop_num, "field 'prop_num'", TextView.class);
    target.workviewpager = Utils.findRequiredViewAsType(source, R.id.workviewpager, "field 'workviewpager'", ViewPager.class);
    target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dot_layout, "field 'dotLayout'", LinearLayout.class);
    target.wishWall = Utils.findRequiredViewAsType(source, R.id.wish_wall, "field 'wishWall'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressActivity.class);
    target.progress_all = Utils.findRequiredViewAsType(source, R.id.progress_all, "field 'progress_all'", ProgressActivity.class);
    target.Containers_1 = Utils.findRequiredViewAsType(source, R.id.Containers_1, "field 'Containers_1'", RelativeLayout.class);
    // The id is type_text while the field is typeText, so the message on a failed lookup uses the
    // field name.
    target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunishmentActivity_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight2 = null;
    target.monthNum = null;
    target.prop_num = null;
    target.workviewpager = null;
    target.dotLayout = null;
    target.wishWall = null;
    target.recyclerview = null;
    target.progress = null;
    target.progress_all = null;
    target.Containers_1 = null;
    target.typeText = null;
  }
}
