/*
 * Binds OtherBankPayActivity's eight view fields to their layout views and clears them again. The
 * two-argument constructor looks up each id in source, and findRequiredViewAsType fails when an id
 * is missing or has another view type. unbind drops the target reference and nulls every bound
 * field, so a second call throws IllegalStateException.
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

public class OtherBankPayActivity_ViewBinding implements Unbinder {
  private OtherBankPayActivity target;

  @UiThread
  public OtherBankPayActivity_ViewBinding(OtherBankPayActivity target) {
    // Uses the decor view, so ids anywhere in the activity's content are found; the activity must
    // have its content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherBankPayActivity_ViewBinding(OtherBankPayActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", TextView.class);
    target.recyclerViewJigou = Utils.findRequiredViewAsType(source, R.id.recyclerView_jigou, "field 'recyclerViewJigou'", RecyclerView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressActivity.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressActivity'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherBankPayActivity target = this.target;
    // Stops a second unbind, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
