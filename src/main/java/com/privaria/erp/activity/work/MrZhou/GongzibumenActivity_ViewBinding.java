/*
 * Connects GongzibumenActivity's annotated view fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's whole decor view, while the
 * two-argument one searches a given root view.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GongzibumenActivity_ViewBinding implements Unbinder {
  private GongzibumenActivity target;

  @UiThread
  public GongzibumenActivity_ViewBinding(GongzibumenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongzibumenActivity_ViewBinding(GongzibumenActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or is not of the stated type.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", AutoCompleteTextView.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongzibumenActivity target = this.target;
    // A second unbind throws because target was nulled by the first. Nulling the fields means the
    // activity no longer holds references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.searchContent = null;
    target.btn_search = null;
    target.mRecyclerView = null;
  }
}
