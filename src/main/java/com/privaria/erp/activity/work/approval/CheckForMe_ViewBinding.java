/*
 * Resolves each view that CheckForMe marks with @BindView and stores it in the matching field, and
 * nulls those fields again on unbind. The one-argument constructor searches the activity's decor
 * view, while the two-argument form searches any root passed in.
 */
package com.privaria.erp.activity.work.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class CheckForMe_ViewBinding implements Unbinder {
  private CheckForMe target;

  @UiThread
  public CheckForMe_ViewBinding(CheckForMe target) {
    // Searching the decor view covers the whole window, so this works only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckForMe_ViewBinding(CheckForMe target, View source) {
    this.target = target;

    // If an id is missing or its view has the wrong type, findRequiredViewAsType throws and names
    // the field in the message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.workTab = Utils.findRequiredViewAsType(source, R.id.work_tab, "field 'workTab'", TabLayout.class);
    target.workviewpager = Utils.findRequiredViewAsType(source, R.id.workviewpager, "field 'workviewpager'", ViewPager.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckForMe target = this.target;
    // Binding can be cleared only once, because target is nulled first and a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.workTab = null;
    target.workviewpager = null;
    target.title_right = null;
  }
}
