/*
 * Binds MyLeaveApplyDetailActivity's view fields to the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches any given root. Each field is assigned through
 * Utils.findRequiredViewAsType, which fails with an exception naming the quoted field when the
 * view is missing or has the wrong type. unbind nulls the same nineteen fields that the
 * constructor set.
 */
package com.privaria.erp.activity.work.myApply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyLeaveApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were set; unbind nulls it to mark the binding as cleared.
   */
  private MyLeaveApplyDetailActivity target;

  @UiThread
  public MyLeaveApplyDetailActivity_ViewBinding(MyLeaveApplyDetailActivity target) {
    // Uses the decor view as root, so the lookups cover the whole window content, not just a
    // subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLeaveApplyDetailActivity_ViewBinding(MyLeaveApplyDetailActivity target, View source) {
    this.target = target;

    // The lookups run one after another, so the first missing or wrongly typed view stops binding
    // and leaves the later fields unset.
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
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    // The id recyclerView goes into the field mRecyclerView; the description string names the
    // field, not the id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.leaveimg = Utils.findRequiredViewAsType(source, R.id.leaveimg, "field 'leaveimg'", SimpleDraweeView.class);
    target.picBtn = Utils.findRequiredViewAsType(source, R.id.picBtn, "field 'picBtn'", ImageView.class);
    target.picBTNRL = Utils.findRequiredViewAsType(source, R.id.picBTNRL, "field 'picBTNRL'", RelativeLayout.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", SimpleDraweeView.class);
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2'", SimpleDraweeView.class);
    target.pic3 = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pic3'", SimpleDraweeView.class);
    target.picLL = Utils.findRequiredViewAsType(source, R.id.picLL, "field 'picLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLeaveApplyDetailActivity target = this.target;
    // A second call on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; the views themselves are
    // not changed.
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
    target.layoutTop = null;
    target.mRecyclerView = null;
    target.leaveimg = null;
    target.picBtn = null;
    target.picBTNRL = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;
    target.picLL = null;
  }
}
