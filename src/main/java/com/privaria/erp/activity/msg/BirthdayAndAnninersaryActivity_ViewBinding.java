/*
 * Binds the four title-bar and tab views of BirthdayAndAnninersaryActivity to its fields by id,
 * searching under a source view that defaults to the decor view. unbind() sets them back to null
 * and throws if it is called a second time.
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

public class BirthdayAndAnninersaryActivity_ViewBinding implements Unbinder {
  private BirthdayAndAnninersaryActivity target;

  @UiThread
  public BirthdayAndAnninersaryActivity_ViewBinding(BirthdayAndAnninersaryActivity target) {
    // Valid only once the content view is set, because a missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdayAndAnninersaryActivity_ViewBinding(BirthdayAndAnninersaryActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // Both the TabLayout and the ViewPager are required; the activity links them with
    // setupWithViewPager.
    target.workTab = Utils.findRequiredViewAsType(source, R.id.work_tab, "field 'workTab'", TabLayout.class);
    target.workviewpager = Utils.findRequiredViewAsType(source, R.id.workviewpager, "field 'workviewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthdayAndAnninersaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.workTab = null;
    target.workviewpager = null;
  }
}
