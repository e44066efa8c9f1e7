/*
 * Looks up each view of an Approval_BusinessDetailActivity1 screen by resource id and stores it in
 * the matching field of the activity, then clears those same fields when unbind runs. The
 * one-argument constructor passes the window's decor view to the two-argument one, which does
 * every lookup at once. Every field set in the constructor is nulled again in unbind, so the two
 * lists must change together whenever a view is added to or removed from the screen.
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

/**
 * Holds the bound activity until unbind, and a null target marks this binder as already spent.
 */
public class Approval_BusinessDetailActivity1_ViewBinding implements Unbinder {
  private Approval_BusinessDetailActivity1 target;

  /**
   * Uses the decor view as the search root, so the activity's content view must already be set, or
   * the required lookups throw because their ids are not found.
   */
  @UiThread
  public Approval_BusinessDetailActivity1_ViewBinding(Approval_BusinessDetailActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent under
   * source or the view is not of the requested class. A layout missing any of these ids therefore
   * fails here rather than later with a null field, and the quoted string is used only in that
   * message.
   */
  @UiThread
  public Approval_BusinessDetailActivity1_ViewBinding(Approval_BusinessDetailActivity1 target, View source) {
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
    target.approvalPass = Utils.findRequiredViewAsType(source, R.id.approvalPass, "field 'approvalPass'", Button.class);
    target.approvalTurn = Utils.findRequiredViewAsType(source, R.id.approvalTurn, "field 'approvalTurn'", Button.class);
    // leaveimg is filled from the businessimg id rather than from a leaveimg id as in the other
    // approval bindings, so this screen's layout must contain businessimg.
    target.leaveimg = Utils.findRequiredViewAsType(source, R.id.businessimg, "field 'leaveimg'", SimpleDraweeView.class);
    target.applyAddress = Utils.findRequiredViewAsType(source, R.id.applyAddress, "field 'applyAddress'", TextView.class);
    // topline, view1 and view2 are fetched as plain View with no type check, so any widget type in
    // the layout satisfies them.
    target.topline = Utils.findRequiredView(source, R.id.topline, "field 'topline'");
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", RelativeLayout.class);
    target.dayNum = Utils.findRequiredViewAsType(source, R.id.dayNum, "field 'dayNum'", TextView.class);
    target.details1 = Utils.findRequiredViewAsType(source, R.id.details1, "field 'details1'", LinearLayout.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.visitSummary = Utils.findRequiredViewAsType(source, R.id.visitSummary, "field 'visitSummary'", TextView.class);
    target.borrowMoney = Utils.findRequiredViewAsType(source, R.id.borrowMoney, "field 'borrowMoney'", TextView.class);
    target.visitmoney = Utils.findRequiredViewAsType(source, R.id.visitmoney, "field 'visitmoney'", TextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", RelativeLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
  }

  /**
   * Runs only once: the target is read and set to null before any field is cleared, so a second
   * call hits the null check and throws instead of silently succeeding.
   */
  @Override
  @CallSuper
  public void unbind() {
    Approval_BusinessDetailActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the views can be
    // collected once the activity is gone.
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
    target.approvalPass = null;
    target.approvalTurn = null;
    target.leaveimg = null;
    target.applyAddress = null;
    target.topline = null;
    target.layoutBottom = null;
    target.image1 = null;
    target.line = null;
    target.dayNum = null;
    target.details1 = null;
    target.download = null;
    target.remark = null;
    target.visitSummary = null;
    target.borrowMoney = null;
    target.visitmoney = null;
    target.image2 = null;
    target.line1 = null;
    target.view1 = null;
    target.recyclerView1 = null;
    target.view2 = null;
    target.layoutTop = null;
  }
}
