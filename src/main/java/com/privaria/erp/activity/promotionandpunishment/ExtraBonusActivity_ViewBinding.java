/*
 * Connects ExtraBonusActivity's fields to the views of its layout and later drops those
 * references. The constructor finds each view by id below a source view, checks its class, and
 * assigns it to the matching field; unbind nulls the same sixteen fields.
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

public class ExtraBonusActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private ExtraBonusActivity target;

  @UiThread
  public ExtraBonusActivity_ViewBinding(ExtraBonusActivity target) {
    // Uses the activity window's decor view as the default search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtraBonusActivity_ViewBinding(ExtraBonusActivity target, View source) {
    this.target = target;

    // Throws when a view is missing or has another type, so the layout must contain every id
    // below; the string argument is the field description used in that message.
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
    // The id Containers feeds the field Container; the names differ, so renaming one does not
    // rename the other.
    target.Container = Utils.findRequiredViewAsType(source, R.id.Containers, "field 'Container'", FrameLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraBonusActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were bound, so the activity stops referencing these
    // views.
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
