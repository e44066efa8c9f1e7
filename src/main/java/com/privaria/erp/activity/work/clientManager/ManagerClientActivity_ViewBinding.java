/*
 * Binds ManagerClientActivity's ten view fields by id and clears them again. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set,
 * as initView does before calling ButterKnife.bind. Each lookup is required: a missing id or a
 * wrong view type fails at bind time, and the error names the field. unbind nulls the same fields
 * and throws if called a second time.
 */
package com.privaria.erp.activity.work.clientManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ManagerClientActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and set to null there; the null is how a second unbind is detected.
   */
  private ManagerClientActivity target;

  @UiThread
  public ManagerClientActivity_ViewBinding(ManagerClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerClientActivity_ViewBinding(ManagerClientActivity target, View source) {
    this.target = target;

    // Each class given must match the type of the view inside the layout.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.gongsiquyu = Utils.findRequiredViewAsType(source, R.id.gongsiquyu, "field 'gongsiquyu'", TextView.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", AutoCompleteTextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressActivity.class);
    target.recyclerViewJigou = Utils.findRequiredViewAsType(source, R.id.recyclerView_jigou, "field 'recyclerViewJigou'", RecyclerView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight = null;
    target.gongsiquyu = null;
    target.searchContent = null;
    target.btnSearch = null;
    target.mRecyclerView = null;
    target.progress = null;
    target.recyclerViewJigou = null;
    target.progress1 = null;
  }
}
