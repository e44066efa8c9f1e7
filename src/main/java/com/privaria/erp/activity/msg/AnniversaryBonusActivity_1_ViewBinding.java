/*
 * Connects sixteen views of AnniversaryBonusActivity_1 to its fields by id, and later sets them to
 * null. The two-argument constructor searches below the given source view and checks each result
 * against the field's class. The one-argument form passes the activity's decor view as that
 * source. unbind() clears every field it set and its own target reference, so a second call
 * throws.
 */
package com.privaria.erp.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AnniversaryBonusActivity_1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs, and null afterwards.
   */
  private AnniversaryBonusActivity_1 target;

  @UiThread
  public AnniversaryBonusActivity_1_ViewBinding(AnniversaryBonusActivity_1 target) {
    // The decor view covers the whole window, so this form works only once the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnniversaryBonusActivity_1_ViewBinding(AnniversaryBonusActivity_1 target, View source) {
    this.target = target;

    // Any missing id or wrong view class throws at this point, with the field named in the
    // message. The layout and the activity must therefore agree on all of these ids.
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
    // progress and progress1 are two separate ProgressActivity views, bound from the ids progress
    // and progress1.
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressActivity.class);
    // The field name differs from its id here: simpleDraweeView is looked up under touxiang.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.touxiang, "field 'simpleDraweeView'", SimpleDraweeView.class);
    // Containers_1 is typed as a RelativeLayout here, whereas the Containers field of
    // AnniversaryBonusActivity is a FrameLayout.
    target.Containers_1 = Utils.findRequiredViewAsType(source, R.id.Containers_1, "field 'Containers_1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryBonusActivity_1 target = this.target;
    // Stops a repeated call after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.progress1 = null;
    target.simpleDraweeView = null;
    target.Containers_1 = null;
  }
}
