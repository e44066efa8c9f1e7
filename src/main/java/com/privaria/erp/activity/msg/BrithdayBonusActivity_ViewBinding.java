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

public class BrithdayBonusActivity_ViewBinding implements Unbinder {
  private BrithdayBonusActivity target;

  @UiThread
  public BrithdayBonusActivity_ViewBinding(BrithdayBonusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrithdayBonusActivity_ViewBinding(BrithdayBonusActivity target, View source) {
    this.target = target;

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
    target.sendContent = Utils.findRequiredViewAsType(source, R.id.sendContent, "field 'sendContent'", EditText.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.sendContentLayout = Utils.findRequiredViewAsType(source, R.id.sendContent_layout, "field 'sendContentLayout'", RelativeLayout.class);
    target.Containers = Utils.findRequiredViewAsType(source, R.id.Containers, "field 'Containers'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrithdayBonusActivity target = this.target;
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
    target.sendContent = null;
    target.editText = null;
    target.imageSearch = null;
    target.btnSend = null;
    target.sendContentLayout = null;
    target.Containers = null;
  }
}
