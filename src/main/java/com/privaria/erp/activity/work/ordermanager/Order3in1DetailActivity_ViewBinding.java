/*
 * Copies each annotated view of Order3in1DetailActivity out of a view tree into the activity's
 * fields, and later clears them. The one-argument constructor uses the window's decor view as that
 * tree, so it only works after setContentView has run. The two-argument constructor looks up each
 * view by id and casts it, and unbind sets the stored target and every field back to null. A
 * binding can be cleared only once.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class Order3in1DetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live, and set to null by unbind to mark them as cleared.
   */
  private Order3in1DetailActivity target;

  @UiThread
  public Order3in1DetailActivity_ViewBinding(Order3in1DetailActivity target) {
    // The decor view contains the whole window, so every id set by setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order3in1DetailActivity_ViewBinding(Order3in1DetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field given in the description
    // string if the id is absent or the view is not of the requested type, so the layout must
    // contain all 24 ids.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.orderName, "field 'orderName'", TextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.orderState, "field 'orderState'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.bill = Utils.findRequiredViewAsType(source, R.id.bill, "field 'bill'", TextView.class);
    target.qitacailiao = Utils.findRequiredViewAsType(source, R.id.qitacailiao, "field 'qitacailiao'", TextView.class);
    // This is the only lookup typed as RecyclerView. If the layout held a different view class
    // under recyclerView, binding would fail here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.left1 = Utils.findRequiredViewAsType(source, R.id.left1, "field 'left1'", TextView.class);
    target.left1tv = Utils.findRequiredViewAsType(source, R.id.left1tv, "field 'left1tv'", TextView.class);
    target.left2 = Utils.findRequiredViewAsType(source, R.id.left2, "field 'left2'", TextView.class);
    target.left2tv = Utils.findRequiredViewAsType(source, R.id.left2tv, "field 'left2tv'", TextView.class);
    target.left3 = Utils.findRequiredViewAsType(source, R.id.left3, "field 'left3'", TextView.class);
    target.left3tv = Utils.findRequiredViewAsType(source, R.id.left3tv, "field 'left3tv'", TextView.class);
    target.left4 = Utils.findRequiredViewAsType(source, R.id.left4, "field 'left4'", TextView.class);
    target.left4tv = Utils.findRequiredViewAsType(source, R.id.left4tv, "field 'left4tv'", TextView.class);
    target.right1 = Utils.findRequiredViewAsType(source, R.id.right1, "field 'right1'", TextView.class);
    target.right1tv = Utils.findRequiredViewAsType(source, R.id.right1tv, "field 'right1tv'", TextView.class);
    target.right2 = Utils.findRequiredViewAsType(source, R.id.right2, "field 'right2'", TextView.class);
    target.right2tv = Utils.findRequiredViewAsType(source, R.id.right2tv, "field 'right2tv'", TextView.class);
    target.right3 = Utils.findRequiredViewAsType(source, R.id.right3, "field 'right3'", TextView.class);
    target.right3tv = Utils.findRequiredViewAsType(source, R.id.right3tv, "field 'right3tv'", TextView.class);
    target.right4 = Utils.findRequiredViewAsType(source, R.id.right4, "field 'right4'", TextView.class);
    target.right4tv = Utils.findRequiredViewAsType(source, R.id.right4tv, "field 'right4tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before the views are cleared. A second
    // unbind therefore sees null and throws instead of running the clearing again.
    Order3in1DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the activity stop holding its view tree after unbind, and any
    // later access to these fields throws NullPointerException.
    target.btnLeft = null;
    target.barTitle = null;
    target.orderName = null;
    target.orderState = null;
    target.details = null;
    target.bill = null;
    target.qitacailiao = null;
    target.mRecyclerView = null;
    target.left1 = null;
    target.left1tv = null;
    target.left2 = null;
    target.left2tv = null;
    target.left3 = null;
    target.left3tv = null;
    target.left4 = null;
    target.left4tv = null;
    target.right1 = null;
    target.right1tv = null;
    target.right2 = null;
    target.right2tv = null;
    target.right3 = null;
    target.right3tv = null;
    target.right4 = null;
    target.right4tv = null;
  }
}
