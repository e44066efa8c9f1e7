/*
 * Butter Knife view binder for KuCuntongjiActivity. The constructor finds each view by its
 * resource id and assigns it to the activity field of the same name, and unbind clears those
 * fields again. Binding must happen after the activity's content view is set, because every lookup
 * is required and fails on a missing or wrongly typed view. unbind may be called only once per
 * binding; a second call throws.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class KuCuntongjiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  private KuCuntongjiActivity target;

  @UiThread
  public KuCuntongjiActivity_ViewBinding(KuCuntongjiActivity target) {
    // Searches the window's decor view, which contains these ids only once setContentView has run
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KuCuntongjiActivity_ViewBinding(KuCuntongjiActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that is used in the error message. A missing id or a
    // view of another type throws, so the layout must contain all fifteen ids with matching view
    // types.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", AutoCompleteTextView.class);
    target.wupinzhonglei = Utils.findRequiredViewAsType(source, R.id.wupinzhonglei, "field 'wupinzhonglei'", TextView.class);
    target.kucun_allprice = Utils.findRequiredViewAsType(source, R.id.kucun_all, "field 'kucun_allprice'", TextView.class);
    target.kucun_num = Utils.findRequiredViewAsType(source, R.id.kucun_num, "field 'kucun_num'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.quyu = Utils.findRequiredViewAsType(source, R.id.quyu, "field 'quyu'", TextView.class);
    target.fenlei = Utils.findRequiredViewAsType(source, R.id.fenlei, "field 'fenlei'", TextView.class);
    target.recyclerViewJigou = Utils.findRequiredViewAsType(source, R.id.recyclerView_jigou, "field 'recyclerViewJigou'", RecyclerView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressActivity.class);
    target.recyclerViewLeibie = Utils.findRequiredViewAsType(source, R.id.recyclerView_leibie, "field 'recyclerViewLeibie'", RecyclerView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressActivity.class);
    target.quyu1 = Utils.findRequiredViewAsType(source, R.id.quyu1, "field 'quyu1'", TextView.class);
    target.zhonglei = Utils.findRequiredViewAsType(source, R.id.zhonglei, "field 'zhonglei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KuCuntongjiActivity target = this.target;
    // Guards against a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; any later code that reads
    // these fields gets null.
    target.btnLeft = null;
    target.barTitle = null;
    target.searchContent = null;
    target.wupinzhonglei = null;
    target.kucun_allprice = null;
    target.kucun_num = null;
    target.mRecyclerView = null;
    target.quyu = null;
    target.fenlei = null;
    target.recyclerViewJigou = null;
    target.progress1 = null;
    target.recyclerViewLeibie = null;
    target.progress2 = null;
    target.quyu1 = null;
    target.zhonglei = null;
  }
}
