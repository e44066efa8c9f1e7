/*
 * Wires the views of a ZijinzhichumingxiZongJianActivity into its fields and takes them out again.
 * The constructors do all the lookups up front, by resource id and with a type check on each.
 * unbind nulls the same fields and then refuses further calls, since the cleared target reference
 * is its only record of state.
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

public class ZijinzhichumingxiZongJianActivity_ViewBinding implements Unbinder {
  private ZijinzhichumingxiZongJianActivity target;

  @UiThread
  public ZijinzhichumingxiZongJianActivity_ViewBinding(ZijinzhichumingxiZongJianActivity target) {
    // Relies on the decor view, so this is only valid after the activity has its content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Call this form directly to bind against another root view that holds the same ids.
   */
  @UiThread
  public ZijinzhichumingxiZongJianActivity_ViewBinding(ZijinzhichumingxiZongJianActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view is not
    // the given class, leaving fields bound so far in place.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    // Id progress fills the field progressActivity, while progress1 and progress2 match their ids.
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressActivity'", ProgressActivity.class);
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
    ZijinzhichumingxiZongJianActivity target = this.target;
    // Throws on any call after the first, because target is nulled just below.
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
