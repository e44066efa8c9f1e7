/*
 * Binds the sixteen views of an Approval_BusinessDetailActivity screen to the activity's fields by
 * id, and releases them in unbind. The constructor does every lookup and fails fast if any id is
 * absent or holds the wrong widget type. unbind clears the target first and then each field, and
 * can be called only once.
 */
package com.privaria.erp.activity.work.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class Approval_BusinessDetailActivity_ViewBinding implements Unbinder {
  private Approval_BusinessDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout has to be set before this
   * runs.
   */
  @UiThread
  public Approval_BusinessDetailActivity_ViewBinding(Approval_BusinessDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The fields here are a subset of those in the Approval_BusinessDetailActivity1 binding, but
   * this one takes leaveimg from the leaveimg id rather than from businessimg.
   */
  @UiThread
  public Approval_BusinessDetailActivity_ViewBinding(Approval_BusinessDetailActivity target,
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
    target.approvalPass = Utils.findRequiredViewAsType(source, R.id.approvalPass, "field 'approvalPass'", Button.class);
    target.approvalTurn = Utils.findRequiredViewAsType(source, R.id.approvalTurn, "field 'approvalTurn'", Button.class);
    target.leaveimg = Utils.findRequiredViewAsType(source, R.id.leaveimg, "field 'leaveimg'", SimpleDraweeView.class);
    target.applyAddress = Utils.findRequiredViewAsType(source, R.id.applyAddress, "field 'applyAddress'", TextView.class);
    // topline is the only untyped lookup, so it accepts any View subclass as long as the id
    // exists.
    target.topline = Utils.findRequiredView(source, R.id.topline, "field 'topline'");
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
  }

  /**
   * Reading and nulling target first makes a second call throw "Bindings already cleared." before
   * any field is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    Approval_BusinessDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field order mirrors the constructor; keep the two lists in step when adding or removing
    // a view.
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
  }
}
