/*
 * Assigns Fr_yesterday's three view fields from the inflated layout and clears them again on
 * unbind; a second unbind throws IllegalStateException.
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

public class Fr_yesterday_ViewBinding implements Unbinder {
  private Fr_yesterday target;

  @UiThread
  public Fr_yesterday_ViewBinding(Fr_yesterday target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view has another type; the quoted field
    // name appears in that message.
    target.chanpinLV = Utils.findRequiredViewAsType(source, R.id.chanpinLV, "field 'chanpinLV'", RecyclerView.class);
    target.bumenLV = Utils.findRequiredViewAsType(source, R.id.bumenLV, "field 'bumenLV'", RecyclerView.class);
    target.zongji = Utils.findRequiredViewAsType(source, R.id.zongji, "field 'zongji'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fr_yesterday target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call fails the null check above.
    this.target = null;

    target.chanpinLV = null;
    target.bumenLV = null;
    target.zongji = null;
  }
}
