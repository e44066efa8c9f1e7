/*
 * Attaches text views, list views, progress views and row containers of a
 * ZijinzhichumingxiActivity1 layout to the activity's fields, looking each one up by id when the
 * binder is built. unbind clears them all and can succeed only once, because it nulls the target
 * reference that shows the binding is still active.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ZijinzhichumingxiActivity1_ViewBinding implements Unbinder {
  private ZijinzhichumingxiActivity1 target;

  @UiThread
  public ZijinzhichumingxiActivity1_ViewBinding(ZijinzhichumingxiActivity1 target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZijinzhichumingxiActivity1_ViewBinding(ZijinzhichumingxiActivity1 target, View source) {
    this.target = target;

    // Each id must be present under source and be an instance of the given class, or an
    // IllegalStateException naming the quoted field is thrown.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    // The id here is progress while the field is progressActivity, so an error for this line names
    // the field, not the id.
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressActivity'", ProgressActivity.class);
    // These two lists are cast to the support RecyclerView class rather than XRecyclerView.
    target.recyclerViewJigou = Utils.findRequiredViewAsType(source, R.id.recyclerView_jigou, "field 'recyclerViewJigou'", RecyclerView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressActivity.class);
    target.recyclerViewFeiyong = Utils.findRequiredViewAsType(source, R.id.recyclerView_feiyong, "field 'recyclerViewFeiyong'", RecyclerView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressActivity.class);
    target.jigouLine = Utils.findRequiredViewAsType(source, R.id.jigou_line, "field 'jigouLine'", LinearLayout.class);
    target.feiyongleixingLine = Utils.findRequiredViewAsType(source, R.id.feiyongleixing_line, "field 'feiyongleixingLine'", LinearLayout.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZijinzhichumingxiActivity1 target = this.target;
    // Fails on a second call, since the first one sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.jine = null;
    target.recyclerView = null;
    target.progressActivity = null;
    target.recyclerViewJigou = null;
    target.progress1 = null;
    target.recyclerViewFeiyong = null;
    target.progress2 = null;
    target.jigouLine = null;
    target.feiyongleixingLine = null;
    target.textView5 = null;
    target.textView3 = null;
  }
}
