/*
 * Finds the views of an Approval_LeaveDetailActivity screen by id, assigns them to the activity's
 * fields, and nulls them again in unbind. Besides the header, approval details, list and the
 * approvalPass and approvalTurn buttons, it binds btnRight and a picture area made of picBtn, its
 * container picBTNRL, three image views and their row picLL. Every lookup happens in the
 * constructor, so the layout must already be inflated. unbind works only once and clears the same
 * fields the constructor sets.
 */
package com.privaria.erp.activity.work.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class Approval_LeaveDetailActivity_ViewBinding implements Unbinder {
  private Approval_LeaveDetailActivity target;

  /**
   * Delegates with the decor view as the root, so calling it before the content view is set makes
   * the required lookups fail.
   */
  @UiThread
  public Approval_LeaveDetailActivity_ViewBinding(Approval_LeaveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, raises IllegalStateException naming the field, so
   * no field here is left null after construction succeeds.
   */
  @UiThread
  public Approval_LeaveDetailActivity_ViewBinding(Approval_LeaveDetailActivity target,
      View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.approvalName = Utils.findRequiredViewAsType(source, R.id.approvalName, "field 'approvalName'", TextView.class);
    target.approvalState = Utils.findRequiredViewAsType(source, R.id.approvalState, "field 'approvalState'", TextView.class);
    target.approvalTime = Utils.findRequiredViewAsType(source, R.id.approvalTime, "field 'approvalTime'", TextView.class);
    target.applyType = Utils.findRequiredViewAsType(source, R.id.applyType, "field 'applyType'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.applyReason = Utils.findRequiredViewAsType(source, R.id.applyReason, "field 'applyReason'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // btnRight is typed as TextView, not Button, so the btn_right view in the layout must be a
    // TextView or a subclass of it.
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.leaveimg = Utils.findRequiredViewAsType(source, R.id.leaveimg, "field 'leaveimg'", SimpleDraweeView.class);
    target.approvalPass = Utils.findRequiredViewAsType(source, R.id.approvalPass, "field 'approvalPass'", Button.class);
    target.approvalTurn = Utils.findRequiredViewAsType(source, R.id.approvalTurn, "field 'approvalTurn'", Button.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // topline uses the untyped lookup and needs only the id to exist.
    target.topline = Utils.findRequiredView(source, R.id.topline, "field 'topline'");
    target.picBtn = Utils.findRequiredViewAsType(source, R.id.picBtn, "field 'picBtn'", ImageView.class);
    target.picBTNRL = Utils.findRequiredViewAsType(source, R.id.picBTNRL, "field 'picBTNRL'", RelativeLayout.class);
    // pic1, pic2 and pic3 are separate required lookups, so the layout must contain all three ids.
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", SimpleDraweeView.class);
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2'", SimpleDraweeView.class);
    target.pic3 = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pic3'", SimpleDraweeView.class);
    target.picLL = Utils.findRequiredViewAsType(source, R.id.picLL, "field 'picLL'", LinearLayout.class);
  }

  /**
   * Throws on a second call, because target is nulled before the fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    Approval_LeaveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the activity's references to the view tree after unbinding.
    target.btnLeft = null;
    target.barTitle = null;
    target.approvalName = null;
    target.approvalState = null;
    target.approvalTime = null;
    target.applyType = null;
    target.startTime = null;
    target.endTime = null;
    target.applyReason = null;
    target.mRecyclerView = null;
    target.btnRight = null;
    target.leaveimg = null;
    target.approvalPass = null;
    target.approvalTurn = null;
    target.layoutBottom = null;
    target.topline = null;
    target.picBtn = null;
    target.picBTNRL = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;
    target.picLL = null;
  }
}
