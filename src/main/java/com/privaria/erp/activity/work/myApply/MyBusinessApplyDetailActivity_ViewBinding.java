/*
 * Binds the header and application-detail views of MyBusinessApplyDetailActivity to its fields and
 * clears them again through ButterKnife's Unbinder. The two-argument constructor resolves each id
 * under a given root view, and the one-argument form passes the window's decor view. unbind then
 * releases the activity and nulls the same thirteen fields, and it may run only once.
 */
package com.privaria.erp.activity.work.myApply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyBusinessApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks a binding that has already been
   * released.
   */
  private MyBusinessApplyDetailActivity target;

  @UiThread
  public MyBusinessApplyDetailActivity_ViewBinding(MyBusinessApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBusinessApplyDetailActivity_ViewBinding(MyBusinessApplyDetailActivity target,
      View source) {
    this.target = target;

    // Lookups run in this order and stop at the first missing or mistyped view, which throws and
    // leaves the earlier fields already assigned.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.approvalName = Utils.findRequiredViewAsType(source, R.id.approvalName, "field 'approvalName'", TextView.class);
    target.approvalState = Utils.findRequiredViewAsType(source, R.id.approvalState, "field 'approvalState'", TextView.class);
    target.approvalTime = Utils.findRequiredViewAsType(source, R.id.approvalTime, "field 'approvalTime'", TextView.class);
    target.applyType = Utils.findRequiredViewAsType(source, R.id.applyType, "field 'applyType'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.applyReason = Utils.findRequiredViewAsType(source, R.id.applyReason, "field 'applyReason'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.applyAddress = Utils.findRequiredViewAsType(source, R.id.applyAddress, "field 'applyAddress'", TextView.class);
    // businessimg must be a Fresco SimpleDraweeView, not just any ImageView, or the type check
    // fails.
    target.businessimg = Utils.findRequiredViewAsType(source, R.id.businessimg, "field 'businessimg'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBusinessApplyDetailActivity target = this.target;
    // Calling unbind twice throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor's assignments one for one; a field bound above but left out here
    // would keep its view alive after unbind.
    target.btnLeft = null;
    target.btnRight = null;
    target.barTitle = null;
    target.approvalName = null;
    target.approvalState = null;
    target.approvalTime = null;
    target.applyType = null;
    target.startTime = null;
    target.endTime = null;
    target.applyReason = null;
    target.mRecyclerView = null;
    target.applyAddress = null;
    target.businessimg = null;
  }
}
