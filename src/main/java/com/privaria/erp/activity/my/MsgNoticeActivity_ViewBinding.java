/*
 * Connects MsgNoticeActivity's title views, switch image and label to views found by id under the
 * given root, which defaults to the window's decor view. unbind nulls them and may run only once.
 */
package com.privaria.erp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class MsgNoticeActivity_ViewBinding implements Unbinder {
  private MsgNoticeActivity target;

  @UiThread
  public MsgNoticeActivity_ViewBinding(MsgNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgNoticeActivity_ViewBinding(MsgNoticeActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // The switch is bound as an ImageView, so a view of another type under this id makes the bind
    // throw.
    target.msgSetRecenewimg = Utils.findRequiredViewAsType(source, R.id.msg_set_recenewimg, "field 'msgSetRecenewimg'", ImageView.class);
    target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNoticeActivity target = this.target;
    // Throws on a second unbind, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.msgSetRecenewimg = null;
    target.remind = null;
  }
}
