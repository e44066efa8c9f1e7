/*
 * Binds ten views of a GongZiShenHeDepartActivity layout into that activity's fields, and clears
 * them again. One constructor searches under the window's decor view. The other takes any root
 * view, so a caller can bind against a different hierarchy. Every lookup is required, so a missing
 * id or a view of another type stops binding with an exception that names the field. unbind() may
 * run only once; after it, the activity holds no references to these views.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GongZiShenHeDepartActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private GongZiShenHeDepartActivity target;

  @UiThread
  public GongZiShenHeDepartActivity_ViewBinding(GongZiShenHeDepartActivity target) {
    // Delegates with the decor view as the root, so the ids are looked up across the whole window
    // hierarchy rather than one content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongZiShenHeDepartActivity_ViewBinding(GongZiShenHeDepartActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", AutoCompleteTextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.TopRL = Utils.findRequiredViewAsType(source, R.id.TopRL, "field 'TopRL'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.BottomRL = Utils.findRequiredViewAsType(source, R.id.BottomRL, "field 'BottomRL'", RelativeLayout.class);
    target.Tongyibtn = Utils.findRequiredViewAsType(source, R.id.Tongyibtn, "field 'Tongyibtn'", TextView.class);
    target.Jujuebtn = Utils.findRequiredViewAsType(source, R.id.Jujuebtn, "field 'Jujuebtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongZiShenHeDepartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call hits the check
    // above instead of clearing twice.
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight = null;
    target.searchContent = null;
    target.btnSearch = null;
    target.TopRL = null;
    target.mRecyclerView = null;
    target.BottomRL = null;
    target.Tongyibtn = null;
    target.Jujuebtn = null;
  }
}
