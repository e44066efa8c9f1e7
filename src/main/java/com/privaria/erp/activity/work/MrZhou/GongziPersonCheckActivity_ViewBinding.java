/*
 * Binds seven views of GongziPersonCheckActivity's layout into its fields and clears them on
 * unbind. These include the bar buttons, the approve and reject buttons, the row list and the
 * bottom bar. Every lookup is required, so a missing id or wrong view type fails binding with an
 * exception naming the field.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class GongziPersonCheckActivity_ViewBinding implements Unbinder {
  private GongziPersonCheckActivity target;

  @UiThread
  public GongziPersonCheckActivity_ViewBinding(GongziPersonCheckActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongziPersonCheckActivity_ViewBinding(GongziPersonCheckActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.Tongyibtn = Utils.findRequiredViewAsType(source, R.id.Tongyibtn, "field 'Tongyibtn'", TextView.class);
    target.Jujuebtn = Utils.findRequiredViewAsType(source, R.id.Jujuebtn, "field 'Jujuebtn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.BottomRL = Utils.findRequiredViewAsType(source, R.id.BottomRL, "field 'BottomRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongziPersonCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() call throws instead of clearing fields again.
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight = null;
    target.Tongyibtn = null;
    target.Jujuebtn = null;
    target.recyclerView = null;
    target.BottomRL = null;
  }
}
