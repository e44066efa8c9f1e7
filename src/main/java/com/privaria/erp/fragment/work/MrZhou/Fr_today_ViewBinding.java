/*
 * Sets Fr_today's four ButterKnife fields, including the MyScrollview, from a root view and clears
 * them again on unbind, which may run only once.
 */
package com.privaria.erp.fragment.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.MyScrollview;

public class Fr_today_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to reject a second unbind.
   */
  private Fr_today target;

  @UiThread
  public Fr_today_ViewBinding(Fr_today target, View source) {
    this.target = target;

    target.chanpinLV = Utils.findRequiredViewAsType(source, R.id.chanpinLV, "field 'chanpinLV'", RecyclerView.class);
    target.bumenLV = Utils.findRequiredViewAsType(source, R.id.bumenLV, "field 'bumenLV'", RecyclerView.class);
    // Fails at bind time if the layout lacks this id or the view is not a MyScrollview.
    target.myscroll = Utils.findRequiredViewAsType(source, R.id.myscroll, "field 'myscroll'", MyScrollview.class);
    target.zongji = Utils.findRequiredViewAsType(source, R.id.zongji, "field 'zongji'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fr_today target = this.target;
    // Repeating unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer refers to the fragment.
    this.target = null;

    target.chanpinLV = null;
    target.bumenLV = null;
    target.myscroll = null;
    target.zongji = null;
  }
}
