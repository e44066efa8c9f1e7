/*
 * Connects each @BindView field of LeaveHistoryActivity to its view and later releases those
 * references. The constructor looks each id up in a source view, by default the activity window's
 * decor view, casts the view to the field's declared type and assigns it; unbind sets the same
 * fields to null. The binder holds the activity in target between the two calls, and clearing
 * target is what makes a second unbind fail instead of running twice.
 */
package com.privaria.erp.activity.work.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release the bindings through that interface.
 */
public class LeaveHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until the first unbind, which uses null
   * as its "already released" marker.
   */
  private LeaveHistoryActivity target;

  /**
   * Convenience form for activities: the decor view is the root of the whole window, so every id
   * placed by setContentView can be found under it.
   */
  @UiThread
  public LeaveHistoryActivity_ViewBinding(LeaveHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains the ids; the one-argument form delegates here.
   */
  @UiThread
  public LeaveHistoryActivity_ViewBinding(LeaveHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class.
    // The quoted field name goes into that error message, which identifies the failing field.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    // Assignments run header first, then for each group the arrow image, header row, eight text
    // views and detail panel. unbind mirrors the same order, so a new field in the activity needs
    // a line in both places.
    target.leavehistoryimg1 = Utils.findRequiredViewAsType(source, R.id.leavehistoryimg1, "field 'leavehistoryimg1'", ImageView.class);
    target.leavehistoryll1 = Utils.findRequiredViewAsType(source, R.id.leavehistoryll1, "field 'leavehistoryll1'", LinearLayout.class);
    target.shijiatianshu1 = Utils.findRequiredViewAsType(source, R.id.shijiatianshu1, "field 'shijiatianshu1'", TextView.class);
    target.shijiacishu1 = Utils.findRequiredViewAsType(source, R.id.shijiacishu1, "field 'shijiacishu1'", TextView.class);
    target.bingjiatianshu1 = Utils.findRequiredViewAsType(source, R.id.bingjiatianshu1, "field 'bingjiatianshu1'", TextView.class);
    target.bingjiacishu1 = Utils.findRequiredViewAsType(source, R.id.bingjiacishu1, "field 'bingjiacishu1'", TextView.class);
    target.gongjiatianshu1 = Utils.findRequiredViewAsType(source, R.id.gongjiatianshu1, "field 'gongjiatianshu1'", TextView.class);
    target.gongjiacishu1 = Utils.findRequiredViewAsType(source, R.id.gongjiacishu1, "field 'gongjiacishu1'", TextView.class);
    target.xiaojiatianshu1 = Utils.findRequiredViewAsType(source, R.id.xiaojiatianshu1, "field 'xiaojiatianshu1'", TextView.class);
    target.xiaojiacishu1 = Utils.findRequiredViewAsType(source, R.id.xiaojiacishu1, "field 'xiaojiacishu1'", TextView.class);
    target.leavehistoryitem1 = Utils.findRequiredViewAsType(source, R.id.leavehistoryitem1, "field 'leavehistoryitem1'", LinearLayout.class);
    target.leavehistoryimg2 = Utils.findRequiredViewAsType(source, R.id.leavehistoryimg2, "field 'leavehistoryimg2'", ImageView.class);
    target.leavehistoryll2 = Utils.findRequiredViewAsType(source, R.id.leavehistoryll2, "field 'leavehistoryll2'", LinearLayout.class);
    target.shijiatianshu2 = Utils.findRequiredViewAsType(source, R.id.shijiatianshu2, "field 'shijiatianshu2'", TextView.class);
    target.shijiacishu2 = Utils.findRequiredViewAsType(source, R.id.shijiacishu2, "field 'shijiacishu2'", TextView.class);
    target.bingjiatianshu2 = Utils.findRequiredViewAsType(source, R.id.bingjiatianshu2, "field 'bingjiatianshu2'", TextView.class);
    target.bingjiacishu2 = Utils.findRequiredViewAsType(source, R.id.bingjiacishu2, "field 'bingjiacishu2'", TextView.class);
    target.gongjiatianshu2 = Utils.findRequiredViewAsType(source, R.id.gongjiatianshu2, "field 'gongjiatianshu2'", TextView.class);
    target.gongjiacishu2 = Utils.findRequiredViewAsType(source, R.id.gongjiacishu2, "field 'gongjiacishu2'", TextView.class);
    target.xiaojiatianshu2 = Utils.findRequiredViewAsType(source, R.id.xiaojiatianshu2, "field 'xiaojiatianshu2'", TextView.class);
    target.xiaojiacishu2 = Utils.findRequiredViewAsType(source, R.id.xiaojiacishu2, "field 'xiaojiacishu2'", TextView.class);
    target.leavehistoryitem2 = Utils.findRequiredViewAsType(source, R.id.leavehistoryitem2, "field 'leavehistoryitem2'", LinearLayout.class);
    target.leavehistoryimg3 = Utils.findRequiredViewAsType(source, R.id.leavehistoryimg3, "field 'leavehistoryimg3'", ImageView.class);
    target.leavehistoryll3 = Utils.findRequiredViewAsType(source, R.id.leavehistoryll3, "field 'leavehistoryll3'", LinearLayout.class);
    target.shijiatianshu3 = Utils.findRequiredViewAsType(source, R.id.shijiatianshu3, "field 'shijiatianshu3'", TextView.class);
    target.shijiacishu3 = Utils.findRequiredViewAsType(source, R.id.shijiacishu3, "field 'shijiacishu3'", TextView.class);
    target.bingjiatianshu3 = Utils.findRequiredViewAsType(source, R.id.bingjiatianshu3, "field 'bingjiatianshu3'", TextView.class);
    target.bingjiacishu3 = Utils.findRequiredViewAsType(source, R.id.bingjiacishu3, "field 'bingjiacishu3'", TextView.class);
    target.gongjiatianshu3 = Utils.findRequiredViewAsType(source, R.id.gongjiatianshu3, "field 'gongjiatianshu3'", TextView.class);
    target.gongjiacishu3 = Utils.findRequiredViewAsType(source, R.id.gongjiacishu3, "field 'gongjiacishu3'", TextView.class);
    target.xiaojiatianshu3 = Utils.findRequiredViewAsType(source, R.id.xiaojiatianshu3, "field 'xiaojiatianshu3'", TextView.class);
    target.xiaojiacishu3 = Utils.findRequiredViewAsType(source, R.id.xiaojiacishu3, "field 'xiaojiacishu3'", TextView.class);
    target.leavehistoryitem3 = Utils.findRequiredViewAsType(source, R.id.leavehistoryitem3, "field 'leavehistoryitem3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first so target can be cleared before the fields are nulled.
    LeaveHistoryActivity target = this.target;
    // A second call throws IllegalStateException instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 35 fields the constructor assigned, so the activity keeps no view references
    // after release.
    target.barTitle = null;
    target.btnLeft = null;
    target.leavehistoryimg1 = null;
    target.leavehistoryll1 = null;
    target.shijiatianshu1 = null;
    target.shijiacishu1 = null;
    target.bingjiatianshu1 = null;
    target.bingjiacishu1 = null;
    target.gongjiatianshu1 = null;
    target.gongjiacishu1 = null;
    target.xiaojiatianshu1 = null;
    target.xiaojiacishu1 = null;
    target.leavehistoryitem1 = null;
    target.leavehistoryimg2 = null;
    target.leavehistoryll2 = null;
    target.shijiatianshu2 = null;
    target.shijiacishu2 = null;
    target.bingjiatianshu2 = null;
    target.bingjiacishu2 = null;
    target.gongjiatianshu2 = null;
    target.gongjiacishu2 = null;
    target.xiaojiatianshu2 = null;
    target.xiaojiacishu2 = null;
    target.leavehistoryitem2 = null;
    target.leavehistoryimg3 = null;
    target.leavehistoryll3 = null;
    target.shijiatianshu3 = null;
    target.shijiacishu3 = null;
    target.bingjiatianshu3 = null;
    target.bingjiacishu3 = null;
    target.gongjiatianshu3 = null;
    target.gongjiacishu3 = null;
    target.xiaojiatianshu3 = null;
    target.xiaojiacishu3 = null;
    target.leavehistoryitem3 = null;
  }
}
