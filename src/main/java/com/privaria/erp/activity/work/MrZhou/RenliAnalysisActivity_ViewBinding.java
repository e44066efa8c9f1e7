/*
 * Assigns each view field of a RenliAnalysisActivity from the view with the matching id and nulls
 * those fields again on unbind. The one-argument constructor takes the activity's window decor
 * view as the lookup root and passes it to the two-argument constructor, which does every lookup.
 * The activity reference is kept in this binding until unbind runs. unbind may succeed only once:
 * it clears that reference, so a second call finds null and throws.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class RenliAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It stays set until unbind, and null afterwards marks
   * the binding as already released.
   */
  private RenliAnalysisActivity target;

  @UiThread
  public RenliAnalysisActivity_ViewBinding(RenliAnalysisActivity target) {
    // The decor view is the window root, so ids from the whole window are reachable. The
    // activity's layout must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenliAnalysisActivity_ViewBinding(RenliAnalysisActivity target, View source) {
    // Stored before the lookups so that unbind can later clear the same instance.
    this.target = target;

    // Each required lookup throws if source has no view with the id or the view is not of the
    // given class. The quoted text names the field in that error. A failure part way leaves the
    // fields assigned earlier in place.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.xuanzeshijian = Utils.findRequiredViewAsType(source, R.id.xuanzeshijian, "field 'xuanzeshijian'", RelativeLayout.class);
    target.startDay = Utils.findRequiredViewAsType(source, R.id.startDay, "field 'startDay'", TextView.class);
    target.endDay = Utils.findRequiredViewAsType(source, R.id.endDay, "field 'endDay'", TextView.class);
    target.xiala_time = Utils.findRequiredViewAsType(source, R.id.xiala_time, "field 'xiala_time'", LinearLayout.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    // The field and id names differ here (layoutTime from timeLinear, and below tv_week from
    // week_tv). Renaming either side must keep each pairing intact.
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.timeLinear, "field 'layoutTime'", LinearLayout.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'tv_week'", TextView.class);
    target.tv_lastMonth = Utils.findRequiredViewAsType(source, R.id.lastMonth_tv, "field 'tv_lastMonth'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'tv_month'", TextView.class);
    target.tv_quarter = Utils.findRequiredViewAsType(source, R.id.quarter_tv, "field 'tv_quarter'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'tv_year'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'tv_person'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.PersonstartDay = Utils.findRequiredViewAsType(source, R.id.PersonstartDay, "field 'PersonstartDay'", TextView.class);
    target.PersonendDay = Utils.findRequiredViewAsType(source, R.id.PersonendDay, "field 'PersonendDay'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'tv_sure'", TextView.class);
    // The tab bar and pager are only looked up here. Nothing in this class connects them.
    target.workTab = Utils.findRequiredViewAsType(source, R.id.work_tab, "field 'workTab'", TabLayout.class);
    target.workViewpager = Utils.findRequiredViewAsType(source, R.id.workviewpager, "field 'workViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenliAnalysisActivity target = this.target;
    // The reference is copied to a local first so the field can be nulled before the views are
    // released. A repeat call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled so the activity no longer holds views
    // after teardown. A field added above needs a matching line here.
    target.barTitle = null;
    target.xuanzeshijian = null;
    target.startDay = null;
    target.endDay = null;
    target.xiala_time = null;
    target.btnLeft = null;
    target.layoutTime = null;
    target.tv_week = null;
    target.tv_lastMonth = null;
    target.tv_month = null;
    target.tv_quarter = null;
    target.tv_year = null;
    target.tv_person = null;
    target.line1 = null;
    target.PersonstartDay = null;
    target.PersonendDay = null;
    target.tv_sure = null;
    target.workTab = null;
    target.workViewpager = null;
  }
}
