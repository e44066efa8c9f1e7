/*
 * Connects the nineteen views that AnniversaryBonusActivity declares with @BindView to those
 * fields, and sets them to null on unbind(). The two-argument constructor searches under a given
 * root view and checks each view's class. The one-argument form uses the activity's decor view as
 * that root. The activity reads these fields in initView(), initData() and its click and emoji
 * handlers, so binding has to happen before any of them runs.
 */
package com.privaria.erp.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class AnniversaryBonusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind(); the null check there relies on this field to detect a repeated call.
   */
  private AnniversaryBonusActivity target;

  @UiThread
  public AnniversaryBonusActivity_ViewBinding(AnniversaryBonusActivity target) {
    // Using the decor view means each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnniversaryBonusActivity_ViewBinding(AnniversaryBonusActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception that names the field if the id is missing or the
    // view is of another class.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right2, "field 'btnRight2'", ImageView.class);
    target.clickGood = Utils.findRequiredViewAsType(source, R.id.click_good, "field 'clickGood'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayout'", LinearLayout.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.promotionLayout = Utils.findRequiredViewAsType(source, R.id.promotion_layout, "field 'promotionLayout'", RelativeLayout.class);
    target.goodNum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'goodNum'", TextView.class);
    target.wishWall = Utils.findRequiredViewAsType(source, R.id.wish_wall, "field 'wishWall'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressActivity.class);
    // sendContent and editText are both EditText fields. The activity inserts emoji into editText
    // and shows the rendered result in sendContent.
    target.sendContent = Utils.findRequiredViewAsType(source, R.id.sendContent, "field 'sendContent'", EditText.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.sendContentLayout = Utils.findRequiredViewAsType(source, R.id.sendContent_layout, "field 'sendContentLayout'", RelativeLayout.class);
    // Bound as a FrameLayout. This is the same container id that the activity's emoji fragment
    // transaction replaces into.
    target.Containers = Utils.findRequiredViewAsType(source, R.id.Containers, "field 'Containers'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryBonusActivity target = this.target;
    // A second call throws instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every field the constructor assigned is set back to null, so the views can no
    // longer be reached through the activity.
    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight2 = null;
    target.clickGood = null;
    target.name = null;
    target.department = null;
    target.detailsLayout = null;
    target.birthday = null;
    target.promotionLayout = null;
    target.goodNum = null;
    target.wishWall = null;
    target.recyclerview = null;
    target.progress = null;
    target.sendContent = null;
    target.editText = null;
    target.imageSearch = null;
    target.btnSend = null;
    target.sendContentLayout = null;
    target.Containers = null;
  }
}
