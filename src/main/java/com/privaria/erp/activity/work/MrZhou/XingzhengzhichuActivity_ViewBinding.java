/*
 * Connects each annotated view field of XingzhengzhichuActivity to the view with the matching id
 * and releases them again. The one-argument constructor searches the window's decor view. The
 * two-argument constructor fills every field, and unbind nulls the same fields, after which it
 * cannot be called again.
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

public class XingzhengzhichuActivity_ViewBinding implements Unbinder {
  private XingzhengzhichuActivity target;

  @UiThread
  public XingzhengzhichuActivity_ViewBinding(XingzhengzhichuActivity target) {
    // Using the decor view as the root lets the lookup reach any view in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XingzhengzhichuActivity_ViewBinding(XingzhengzhichuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted text names the field in that error.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.zongjine = Utils.findRequiredViewAsType(source, R.id.zongjine, "field 'zongjine'", TextView.class);
    target.baoxiaogongsi = Utils.findRequiredViewAsType(source, R.id.baoxiaogongsi, "field 'baoxiaogongsi'", TextView.class);
    target.riqi = Utils.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", TextView.class);
    target.caigoufeiyong = Utils.findRequiredViewAsType(source, R.id.caigoufeiyong, "field 'caigoufeiyong'", TextView.class);
    target.yufukuan = Utils.findRequiredViewAsType(source, R.id.yufukuan, "field 'yufukuan'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.recyclerViewJigou = Utils.findRequiredViewAsType(source, R.id.recyclerView_jigou, "field 'recyclerViewJigou'", RecyclerView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressActivity.class);
    // The date list field is bound to the recyclerView_leibie id, matching the activity's
    // annotation rather than the field's name.
    target.recyclerViewriqi = Utils.findRequiredViewAsType(source, R.id.recyclerView_leibie, "field 'recyclerViewriqi'", RecyclerView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XingzhengzhichuActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once they are unbound.
    target.btnLeft = null;
    target.barTitle = null;
    target.zongjine = null;
    target.baoxiaogongsi = null;
    target.riqi = null;
    target.caigoufeiyong = null;
    target.yufukuan = null;
    target.mRecyclerView = null;
    target.recyclerViewJigou = null;
    target.progress1 = null;
    target.recyclerViewriqi = null;
    target.progress2 = null;
  }
}
