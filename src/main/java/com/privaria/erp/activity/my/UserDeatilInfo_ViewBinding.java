/*
 * Fills each view field of UserDeatilInfo with the view whose id matches and clears those fields
 * again on unbind. findRequiredViewAsType fails with the quoted field description when an id is
 * absent or the view has a different type.
 */
package com.privaria.erp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.view.imgview.CircleImageView;

public class UserDeatilInfo_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private UserDeatilInfo target;

  @UiThread
  public UserDeatilInfo_ViewBinding(UserDeatilInfo target) {
    // Searches the whole decor view, so the activity's content must already be set, which is why
    // initView binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDeatilInfo_ViewBinding(UserDeatilInfo target, View source) {
    this.target = target;

    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.headImgLayout = Utils.findRequiredViewAsType(source, R.id.headImgLayout, "field 'headImgLayout'", RelativeLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.userGender, "field 'userGender'", TextView.class);
    target.userBirthday = Utils.findRequiredViewAsType(source, R.id.userBirthday, "field 'userBirthday'", TextView.class);
    target.userDepartment = Utils.findRequiredViewAsType(source, R.id.userDepartment, "field 'userDepartment'", TextView.class);
    target.userPost = Utils.findRequiredViewAsType(source, R.id.userPost, "field 'userPost'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.userMail = Utils.findRequiredViewAsType(source, R.id.userMail, "field 'userMail'", TextView.class);
    target.userTelPhone = Utils.findRequiredViewAsType(source, R.id.userTelPhone, "field 'userTelPhone'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.userAddress, "field 'userAddress'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDeatilInfo target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every field lets the activity release the old view hierarchy.
    target.barTitle = null;
    target.headImg = null;
    target.headImgLayout = null;
    target.userName = null;
    target.userGender = null;
    target.userBirthday = null;
    target.userDepartment = null;
    target.userPost = null;
    target.userPhone = null;
    target.userMail = null;
    target.userTelPhone = null;
    target.userAddress = null;
    target.btnLeft = null;
  }
}
