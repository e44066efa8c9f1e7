/*
 * Connects each annotated TextView field of VisitHistoryActivity to its view by id, and later
 * clears those references. The two-argument constructor does the lookups in a given source view,
 * while the one-argument form uses the activity window's decor view. unbind can run only once; a
 * second call throws because the target reference is nulled first.
 */
package com.privaria.erp.activity.work.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class VisitHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private VisitHistoryActivity target;

  @UiThread
  public VisitHistoryActivity_ViewBinding(VisitHistoryActivity target) {
    // Passing the decor view searches the whole activity window, so setContentView must have run
    // before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitHistoryActivity_ViewBinding(VisitHistoryActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to be present and the view to be a TextView; the quoted field
    // name labels the failure if it is not.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
    target.singState = Utils.findRequiredViewAsType(source, R.id.singState, "field 'singState'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.businessContent = Utils.findRequiredViewAsType(source, R.id.businessContent, "field 'businessContent'", TextView.class);
    target.visitName = Utils.findRequiredViewAsType(source, R.id.visitName, "field 'visitName'", TextView.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", TextView.class);
    target.userTel = Utils.findRequiredViewAsType(source, R.id.userTel, "field 'userTel'", TextView.class);
    target.visitAddress = Utils.findRequiredViewAsType(source, R.id.visitAddress, "field 'visitAddress'", TextView.class);
    target.visitTime = Utils.findRequiredViewAsType(source, R.id.visitTime, "field 'visitTime'", TextView.class);
    target.whoVisit = Utils.findRequiredViewAsType(source, R.id.whoVisit, "field 'whoVisit'", TextView.class);
    target.visitTogether = Utils.findRequiredViewAsType(source, R.id.visitTogether, "field 'visitTogether'", TextView.class);
    target.visitProject = Utils.findRequiredViewAsType(source, R.id.visitProject, "field 'visitProject'", TextView.class);
    target.visitResult = Utils.findRequiredViewAsType(source, R.id.visitResult, "field 'visitResult'", TextView.class);
    target.visitDetail = Utils.findRequiredViewAsType(source, R.id.visitDetail, "field 'visitDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitHistoryActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views, so those fields must not
    // be used after unbind.
    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight = null;
    target.company = null;
    target.companyAddress = null;
    target.singState = null;
    target.companyName = null;
    target.businessContent = null;
    target.visitName = null;
    target.post = null;
    target.userTel = null;
    target.visitAddress = null;
    target.visitTime = null;
    target.whoVisit = null;
    target.visitTogether = null;
    target.visitProject = null;
    target.visitResult = null;
    target.visitDetail = null;
  }
}
