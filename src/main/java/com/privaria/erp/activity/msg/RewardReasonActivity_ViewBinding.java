/*
 * Fills and clears the back button, title and WebView fields of RewardReasonActivity by id, with
 * the btnTitle field bound to the bar_title view.
 */
package com.privaria.erp.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class RewardReasonActivity_ViewBinding implements Unbinder {
  private RewardReasonActivity target;

  @UiThread
  public RewardReasonActivity_ViewBinding(RewardReasonActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardReasonActivity_ViewBinding(RewardReasonActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view has another
    // type.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'btnTitle'", TextView.class);
    target.wvMsg = Utils.findRequiredViewAsType(source, R.id.wv_msg, "field 'wvMsg'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardReasonActivity target = this.target;
    // A second unbind is rejected, and the target reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.btnTitle = null;
    target.wvMsg = null;
  }
}
