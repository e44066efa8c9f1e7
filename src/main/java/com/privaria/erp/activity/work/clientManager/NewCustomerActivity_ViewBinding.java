/*
 * Binds a NewCustomerActivity's form fields to views in its layout, looked up by resource id, and
 * clears them again. The constructors resolve text inputs as EditText, several display values as
 * TextView, their neighbouring LinearLayout containers, a submit Button and an ImageView, and
 * assign each to the activity. unbind reverses this by nulling the target and every assigned
 * field. unbind is only valid once, after a successful construction.
 */
package com.privaria.erp.activity.work.clientManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class NewCustomerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it back to null, so a repeated unbind can be detected.
   */
  private NewCustomerActivity target;

  /**
   * Uses the window's decor view as the search root. setContentView, or an equivalent, must
   * already have run, otherwise the first lookup finds nothing and throws.
   */
  @UiThread
  public NewCustomerActivity_ViewBinding(NewCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Lookups run top to bottom and each throws on a missing id or a
   * wrong view type. If, say, the tenth lookup fails, the first nine fields are already set and
   * the rest stay untouched.
   */
  @UiThread
  public NewCustomerActivity_ViewBinding(NewCustomerActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // These inputs are typed as EditText, so a layout that puts a plain TextView under one of
    // these ids fails the type check here.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", EditText.class);
    target.visitAddress = Utils.findRequiredViewAsType(source, R.id.visitAddress, "field 'visitAddress'", EditText.class);
    target.userTel = Utils.findRequiredViewAsType(source, R.id.userTel, "field 'userTel'", EditText.class);
    target.webName = Utils.findRequiredViewAsType(source, R.id.webName, "field 'webName'", EditText.class);
    target.DNSName = Utils.findRequiredViewAsType(source, R.id.DNSName, "field 'DNSName'", EditText.class);
    target.contextPerson = Utils.findRequiredViewAsType(source, R.id.contextPerson, "field 'contextPerson'", EditText.class);
    target.contactUserTel = Utils.findRequiredViewAsType(source, R.id.contactUserTel, "field 'contactUserTel'", EditText.class);
    target.zoneDescription = Utils.findRequiredViewAsType(source, R.id.zoneDescription, "field 'zoneDescription'", EditText.class);
    target.landlineNumber = Utils.findRequiredViewAsType(source, R.id.landlineNumber, "field 'landlineNumber'", EditText.class);
    target.contactPost = Utils.findRequiredViewAsType(source, R.id.contactPost, "field 'contactPost'", EditText.class);
    // Typed as TextView, so both a TextView and an EditText under this id pass, because EditText
    // extends TextView.
    target.customerLevel = Utils.findRequiredViewAsType(source, R.id.customerLevel, "field 'customerLevel'", TextView.class);
    target.customerLevelLayout = Utils.findRequiredViewAsType(source, R.id.customerLevelLayout, "field 'customerLevelLayout'", LinearLayout.class);
    target.customerType = Utils.findRequiredViewAsType(source, R.id.customerType, "field 'customerType'", TextView.class);
    target.customerTypeLayout = Utils.findRequiredViewAsType(source, R.id.customerTypeLayout, "field 'customerTypeLayout'", LinearLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.customerSex = Utils.findRequiredViewAsType(source, R.id.customerSex, "field 'customerSex'", TextView.class);
    target.customerSexLayout = Utils.findRequiredViewAsType(source, R.id.customerSexLayout, "field 'customerSexLayout'", LinearLayout.class);
    // customerCharacterLayout is bound further down, after customerCityLayout. The order only
    // affects which fields are already set when a lookup fails.
    target.customerCharacter = Utils.findRequiredViewAsType(source, R.id.customerCharacter, "field 'customerCharacter'", TextView.class);
    target.customerProperty = Utils.findRequiredViewAsType(source, R.id.customerProperty, "field 'customerProperty'", TextView.class);
    target.customerPropertyLayout = Utils.findRequiredViewAsType(source, R.id.customerPropertyLayout, "field 'customerPropertyLayout'", LinearLayout.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", TextView.class);
    target.industryLayout = Utils.findRequiredViewAsType(source, R.id.industryLayout, "field 'industryLayout'", LinearLayout.class);
    target.customerCity = Utils.findRequiredViewAsType(source, R.id.customerCity, "field 'customerCity'", TextView.class);
    target.customerCityLayout = Utils.findRequiredViewAsType(source, R.id.customerCityLayout, "field 'customerCityLayout'", LinearLayout.class);
    target.customerCharacterLayout = Utils.findRequiredViewAsType(source, R.id.customerCharacterLayout, "field 'customerCharacterLayout'", LinearLayout.class);
    target.approval = Utils.findRequiredViewAsType(source, R.id.approval, "field 'approval'", TextView.class);
    target.approvalLayout = Utils.findRequiredViewAsType(source, R.id.approvalLayout, "field 'approvalLayout'", LinearLayout.class);
    // The resource id is choose_iv but the description uses the field name, so a failure here
    // reports chooseiv.
    target.chooseiv = Utils.findRequiredViewAsType(source, R.id.choose_iv, "field 'chooseiv'", ImageView.class);
  }

  /**
   * Overrides must call super so that these field clears still happen.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewCustomerActivity target = this.target;
    // Throws on a second call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, then each field, so that neither this instance nor the activity keeps
    // references to the views.
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.companyName = null;
    target.visitAddress = null;
    target.userTel = null;
    target.webName = null;
    target.DNSName = null;
    target.contextPerson = null;
    target.contactUserTel = null;
    target.zoneDescription = null;
    target.landlineNumber = null;
    target.contactPost = null;
    target.customerLevel = null;
    target.customerLevelLayout = null;
    target.customerType = null;
    target.customerTypeLayout = null;
    target.submit = null;
    target.customerSex = null;
    target.customerSexLayout = null;
    target.customerCharacter = null;
    target.customerProperty = null;
    target.customerPropertyLayout = null;
    target.industry = null;
    target.industryLayout = null;
    target.customerCity = null;
    target.customerCityLayout = null;
    target.customerCharacterLayout = null;
    target.approval = null;
    target.approvalLayout = null;
    // Any field added to the constructor also needs a line here, or the activity keeps that view
    // after unbind.
    target.chooseiv = null;
  }
}
