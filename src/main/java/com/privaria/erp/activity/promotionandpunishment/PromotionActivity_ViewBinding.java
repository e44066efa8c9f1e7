/*
 * Connects sixteen views of a PromotionActivity layout to fields of that activity, including a
 * text entry area with a send button and a frame container, and drops those references on unbind.
 * Lookups happen once, in the constructor, rooted either at a given view or at the window's decor
 * view. unbind nulls the same fields and may be called only once.
 */
package com.privaria.erp.activity.promotionandpunishment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PromotionActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as cleared.
   */
  private PromotionActivity target;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    // Delegates with the decor view as root, which finds none of these ids until the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this call throw IllegalStateException, so all
    // sixteen ids must exist in the layout.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right2, "field 'btnRight2'", ImageView.class);
    target.monthNum = Utils.findRequiredViewAsType(source, R.id.month_num, "field 'monthNum'", TextView.class);
    target.workviewpager = Utils.findRequiredViewAsType(source, R.id.workviewpager, "field 'workviewpager'", ViewPager.class);
    target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dot_layout, "field 'dotLayout'", LinearLayout.class);
    target.goodNum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'goodNum'", TextView.class);
    target.wishWall = Utils.findRequiredViewAsType(source, R.id.wish_wall, "field 'wishWall'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressActivity.class);
    target.sendContent_layout = Utils.findRequiredViewAsType(source, R.id.sendContent_layout, "field 'sendContent_layout'", RelativeLayout.class);
    target.sendContent = Utils.findRequiredViewAsType(source, R.id.sendContent, "field 'sendContent'", EditText.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    // The layout id is Containers but the field is Container, so the error text for a missing view
    // names the field, not the id.
    target.Container = Utils.findRequiredViewAsType(source, R.id.Containers, "field 'Container'", FrameLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws rather than clearing the fields twice.
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight2 = null;
    target.monthNum = null;
    target.workviewpager = null;
    target.dotLayout = null;
    target.goodNum = null;
    target.wishWall = null;
    target.recyclerview = null;
    target.progress = null;
    target.sendContent_layout = null;
    target.sendContent = null;
    target.imageSearch = null;
    target.btnSend = null;
    target.Container = null;
    target.editText = null;
  }
}
