/*
 * Wires the views of a MyBusinessApplyDetailActivity1 screen into that activity's fields and later
 * clears them, through ButterKnife's Unbinder contract. The two-argument constructor looks up each
 * view by resource id under a root view and assigns it to the matching activity field, and the
 * one-argument form passes the window's decor view as that root. unbind may run only once after
 * construction: it drops the reference to the activity and nulls every field the constructor set,
 * so the activity stops holding its views after teardown.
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

public class MyBusinessApplyDetailActivity1_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind and null afterwards, which is how unbind detects a
   * second call.
   */
  private MyBusinessApplyDetailActivity1 target;

  @UiThread
  public MyBusinessApplyDetailActivity1_ViewBinding(MyBusinessApplyDetailActivity1 target) {
    // Using the decor view as the search root lets ids anywhere in the window be found, title bar
    // included; the activity's content view must already be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBusinessApplyDetailActivity1_ViewBinding(MyBusinessApplyDetailActivity1 target,
      View source) {
    this.target = target;

    // Each lookup finds the view with this id under source and casts it to the given class; a
    // missing id or a view of another type throws with the quoted field text, so the layout must
    // contain every id listed here.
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
    target.businessimg = Utils.findRequiredViewAsType(source, R.id.businessimg, "field 'businessimg'", SimpleDraweeView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", RelativeLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.details1 = Utils.findRequiredViewAsType(source, R.id.details1, "field 'details1'", LinearLayout.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.visitSummary = Utils.findRequiredViewAsType(source, R.id.visitSummary, "field 'visitSummary'", TextView.class);
    target.borrowMoney = Utils.findRequiredViewAsType(source, R.id.borrowMoney, "field 'borrowMoney'", TextView.class);
    target.visitmoney = Utils.findRequiredViewAsType(source, R.id.visitmoney, "field 'visitmoney'", TextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    // view1 and view2 are fetched as plain View without a cast, so any view type carrying these
    // ids is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the lines below null the activity's fields after this.target
    // has already been cleared.
    MyBusinessApplyDetailActivity1 target = this.target;
    // A second call to unbind lands here, because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, so this list must change together
    // with it whenever a bound view is added or removed.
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
    target.line1 = null;
    target.line = null;
    target.image1 = null;
    target.details1 = null;
    target.download = null;
    target.remark = null;
    target.visitSummary = null;
    target.borrowMoney = null;
    target.visitmoney = null;
    target.image2 = null;
    target.view1 = null;
    target.recyclerView1 = null;
    target.view2 = null;
  }
}
