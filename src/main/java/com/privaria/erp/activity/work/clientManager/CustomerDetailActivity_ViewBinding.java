/*
 * Wires the customer detail screen's views into the activity's fields with ButterKnife, and clears
 * them again. Either constructor looks up each view by resource id under a source view and checks
 * it against the field's class. unbind later nulls the same fields. The target field is the only
 * state, and clearing it is what makes a second unbind fail.
 */
package com.privaria.erp.activity.work.clientManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private CustomerDetailActivity target;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted field text only names the field in that error message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.userTel = Utils.findRequiredViewAsType(source, R.id.userTel, "field 'userTel'", TextView.class);
    target.webName = Utils.findRequiredViewAsType(source, R.id.webName, "field 'webName'", TextView.class);
    target.DNSName = Utils.findRequiredViewAsType(source, R.id.DNSName, "field 'DNSName'", TextView.class);
    target.contextPerson = Utils.findRequiredViewAsType(source, R.id.contextPerson, "field 'contextPerson'", TextView.class);
    target.contactUserTel = Utils.findRequiredViewAsType(source, R.id.contactUserTel, "field 'contactUserTel'", TextView.class);
    target.contactPost = Utils.findRequiredViewAsType(source, R.id.contactPost, "field 'contactPost'", TextView.class);
    target.customerLevel = Utils.findRequiredViewAsType(source, R.id.customerLevel, "field 'customerLevel'", TextView.class);
    target.customerType = Utils.findRequiredViewAsType(source, R.id.customerType, "field 'customerType'", TextView.class);
    // This field is a Fresco drawee view rather than a TextView, so the layout element with this
    // id must be of that type or the type check fails.
    target.approvalImg = Utils.findRequiredViewAsType(source, R.id.approvalImg, "field 'approvalImg'", SimpleDraweeView.class);
    target.meet = Utils.findRequiredViewAsType(source, R.id.meet, "field 'meet'", LinearLayout.class);
    target.zoneDescription = Utils.findRequiredViewAsType(source, R.id.zoneDescription, "field 'zoneDescription'", TextView.class);
    target.landlineNumber = Utils.findRequiredViewAsType(source, R.id.landlineNumber, "field 'landlineNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailActivity target = this.target;
    // A second unbind on the same binding object is rejected here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. The activity must not
    // use these views after unbind.
    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight = null;
    target.company = null;
    target.companyAddress = null;
    target.companyName = null;
    target.userTel = null;
    target.webName = null;
    target.DNSName = null;
    target.contextPerson = null;
    target.contactUserTel = null;
    target.contactPost = null;
    target.customerLevel = null;
    target.customerType = null;
    target.approvalImg = null;
    target.meet = null;
    target.zoneDescription = null;
    target.landlineNumber = null;
  }
}
