/*
 * Looks up eight views of a ZijinzhichumingxiActivity by id, stores them in the activity's fields,
 * and nulls those fields again in unbind. The one-argument constructor must run after the
 * activity's layout is set, and unbind works only once per binder.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ZijinzhichumingxiActivity_ViewBinding implements Unbinder {
  private ZijinzhichumingxiActivity target;

  @UiThread
  public ZijinzhichumingxiActivity_ViewBinding(ZijinzhichumingxiActivity target) {
    // Passes the decor view as the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZijinzhichumingxiActivity_ViewBinding(ZijinzhichumingxiActivity target, View source) {
    this.target = target;

    // A missing id or mismatched class throws IllegalStateException and stops binding at that
    // line.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", TextView.class);
    target.recyclerViewJigou = Utils.findRequiredViewAsType(source, R.id.recyclerView_jigou, "field 'recyclerViewJigou'", RecyclerView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressActivity.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    // Bound from id progress; the error text for this line uses the field name progressActivity.
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressActivity'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZijinzhichumingxiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw at the check above.
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.jine = null;
    target.recyclerViewJigou = null;
    target.progress1 = null;
    target.textView5 = null;
    target.recyclerView = null;
    target.progressActivity = null;
  }
}
