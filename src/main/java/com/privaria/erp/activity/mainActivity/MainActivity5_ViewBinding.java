/*
 * Connects fourteen views of a MainActivity5 screen to that activity's fields, and clears them
 * again. A constructor looks up each view by id under a source view, checks it against the field's
 * class and stores it directly on the activity. The one-argument form uses the activity window's
 * decor view as that source. unbind() sets the same fields back to null and drops its own
 * reference, so it can succeed only once per binding.
 */
package com.privaria.erp.activity.mainActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MainActivity5_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs and is null afterwards; a second unbind() detects
   * this and throws.
   */
  private MainActivity5 target;

  @UiThread
  public MainActivity5_ViewBinding(MainActivity5 target) {
    // Works only after the activity's content view is set, because every lookup below searches
    // this decor view and a missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity5_ViewBinding(MainActivity5 target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is not found under source or the view is
    // not of the given class. The quoted text names the field in that error.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", TextView.class);
    target.acIvSearch = Utils.findRequiredViewAsType(source, R.id.ac_iv_search, "field 'acIvSearch'", ImageView.class);
    target.sealMore = Utils.findRequiredViewAsType(source, R.id.seal_more, "field 'sealMore'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RelativeLayout.class);
    // The drawer field is bound from the activity_main4 id, not from an id named after the field.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_main4, "field 'mDrawerLayout'", DrawerLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDuties = Utils.findRequiredViewAsType(source, R.id.tv_user_duties, "field 'tvUserDuties'", TextView.class);
    target.linearSetting = Utils.findRequiredViewAsType(source, R.id.linear_setting, "field 'linearSetting'", LinearLayout.class);
    target.linearHelp = Utils.findRequiredViewAsType(source, R.id.linear_help, "field 'linearHelp'", LinearLayout.class);
    target.id_draw_menu_header = Utils.findRequiredViewAsType(source, R.id.id_draw_menu_header, "field 'id_draw_menu_header'", RelativeLayout.class);
    target.yuyin = Utils.findRequiredViewAsType(source, R.id.yuyin, "field 'yuyin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity5 target = this.target;
    // A repeated call fails here instead of nulling fields on an activity that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.btn_left = null;
    target.acIvSearch = null;
    target.sealMore = null;
    target.title = null;
    target.rv_search = null;
    target.mDrawerLayout = null;
    target.headImg = null;
    target.tvUserName = null;
    target.tvUserDuties = null;
    target.linearSetting = null;
    target.linearHelp = null;
    target.id_draw_menu_header = null;
    target.yuyin = null;
  }
}
