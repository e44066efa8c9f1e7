/*
 * Binds the views of CompanyNoticeActivity's layout into that activity's fields, and clears those
 * fields again when unbind is called. The constructor looks up each view by id under a root view
 * and casts it to its field's type. unbind runs once per binding and sets the same seven fields
 * back to null.
 */
package com.privaria.erp.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class CompanyNoticeActivity_ViewBinding implements Unbinder {
  private CompanyNoticeActivity target;

  @UiThread
  public CompanyNoticeActivity_ViewBinding(CompanyNoticeActivity target) {
    // With no root given, the window's decor view is the root, so any id in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyNoticeActivity_ViewBinding(CompanyNoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.workTab = Utils.findRequiredViewAsType(source, R.id.work_tab, "field 'workTab'", TabLayout.class);
    target.workviewpager = Utils.findRequiredViewAsType(source, R.id.workviewpager, "field 'workviewpager'", ViewPager.class);
    target.noticeRemaindNum = Utils.findRequiredViewAsType(source, R.id.noticeRemaindNum, "field 'noticeRemaindNum'", TextView.class);
    target.systemRemaindNum = Utils.findRequiredViewAsType(source, R.id.systemRemaindNum, "field 'systemRemaindNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNoticeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity even while clearing.
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight = null;
    target.workTab = null;
    target.workviewpager = null;
    target.noticeRemaindNum = null;
    target.systemRemaindNum = null;
  }
}
