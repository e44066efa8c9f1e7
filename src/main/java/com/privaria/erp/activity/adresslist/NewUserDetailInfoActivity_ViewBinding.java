/*
 * Connects the activity's view fields to views in a layout and later releases them. The
 * one-argument constructor searches the window's decor view; the two-argument one looks up each id
 * under the given root, requires a view of the declared class and stores it in the matching field
 * of target. unbind clears the same fields and the stored target.
 */
package com.privaria.erp.activity.adresslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewUserDetailInfoActivity_ViewBinding implements Unbinder {
  private NewUserDetailInfoActivity target;

  @UiThread
  public NewUserDetailInfoActivity_ViewBinding(NewUserDetailInfoActivity target) {
    // The decor view covers the whole window, so setContentView must already have run, or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserDetailInfoActivity_ViewBinding(NewUserDetailInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right1, "field 'btnRight'", ImageView.class);
    target.HeadImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'HeadImg'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.hiNum = Utils.findRequiredViewAsType(source, R.id.hiNum, "field 'hiNum'", TextView.class);
    target.telNum = Utils.findRequiredViewAsType(source, R.id.telNum, "field 'telNum'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
    target.startChat = Utils.findRequiredViewAsType(source, R.id.startChat, "field 'startChat'", ImageView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.iv_mobile_phone_top = Utils.findRequiredViewAsType(source, R.id.iv_mobile_phone_top, "field 'iv_mobile_phone_top'", ImageView.class);
    target.iv_hi_top = Utils.findRequiredViewAsType(source, R.id.iv_hi_top, "field 'iv_hi_top'", ImageView.class);
    target.ll_mobile_phone_below = Utils.findRequiredViewAsType(source, R.id.ll_mobile_phone_below, "field 'll_mobile_phone_below'", LinearLayout.class);
    target.ll_hi_below = Utils.findRequiredViewAsType(source, R.id.ll_hi_below, "field 'll_hi_below'", LinearLayout.class);
    target.ll_telphone = Utils.findRequiredViewAsType(source, R.id.ll_telphone, "field 'll_telphone'", LinearLayout.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressActivity'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserDetailInfoActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, these fields are null, so the activity must not touch them.
    target.btnLeft = null;
    target.btnRight = null;
    target.HeadImg = null;
    target.userName = null;
    target.tv_position = null;
    target.hiNum = null;
    target.telNum = null;
    target.companyAddress = null;
    target.startChat = null;
    target.phoneNum = null;
    target.iv_mobile_phone_top = null;
    target.iv_hi_top = null;
    target.ll_mobile_phone_below = null;
    target.ll_hi_below = null;
    target.ll_telphone = null;
    target.progressActivity = null;
  }
}
