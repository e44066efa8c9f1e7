/*
 * Connects GongzizongeActivity's fourteen annotated view fields to their layout views and clears
 * them again. The one-argument constructor searches from the activity window's decor view. The
 * two-argument constructor looks up each id under the given root and casts the view to the field's
 * type. unbind sets every field it assigned back to null and works only once per binding.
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

public class GongzizongeActivity_ViewBinding implements Unbinder {
  private GongzizongeActivity target;

  @UiThread
  public GongzizongeActivity_ViewBinding(GongzizongeActivity target) {
    // The decor view is searched, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GongzizongeActivity_ViewBinding(GongzizongeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field description,
    // when the id is missing under the root or the view has another type.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.jinan_gongzi = Utils.findRequiredViewAsType(source, R.id.jinangongzi, "field 'jinan_gongzi'", TextView.class);
    target.dezhou_gongzi = Utils.findRequiredViewAsType(source, R.id.dezhougongzi, "field 'dezhou_gongzi'", TextView.class);
    target.binzhou_gongzi = Utils.findRequiredViewAsType(source, R.id.binzhougongzi, "field 'binzhou_gongzi'", TextView.class);
    target.liaocheng_gongzi = Utils.findRequiredViewAsType(source, R.id.liaochenggongzi, "field 'liaocheng_gongzi'", TextView.class);
    target.zibo_gongzi = Utils.findRequiredViewAsType(source, R.id.zibogongzi, "field 'zibo_gongzi'", TextView.class);
    target.dongying_gongzi = Utils.findRequiredViewAsType(source, R.id.dongyinggongzi, "field 'dongying_gongzi'", TextView.class);
    target.zaozhuang_gongzi = Utils.findRequiredViewAsType(source, R.id.zaozhuanggongzi, "field 'zaozhuang_gongzi'", TextView.class);
    target.qingdao_gongzi = Utils.findRequiredViewAsType(source, R.id.qingdaogongzi, "field 'qingdao_gongzi'", TextView.class);
    target.yantai_gongzi = Utils.findRequiredViewAsType(source, R.id.yantaigongzi, "field 'yantai_gongzi'", TextView.class);
    target.beijing_gongzi = Utils.findRequiredViewAsType(source, R.id.beijinggongzi, "field 'beijing_gongzi'", TextView.class);
    target.shifa_sum = Utils.findRequiredViewAsType(source, R.id.shifazonge, "field 'shifa_sum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GongzizongeActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so afterwards this binding holds no
    // activity.
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.jinan_gongzi = null;
    target.dezhou_gongzi = null;
    target.binzhou_gongzi = null;
    target.liaocheng_gongzi = null;
    target.zibo_gongzi = null;
    target.dongying_gongzi = null;
    target.zaozhuang_gongzi = null;
    target.qingdao_gongzi = null;
    target.yantai_gongzi = null;
    target.beijing_gongzi = null;
    target.shifa_sum = null;
    target.mRecyclerView = null;
  }
}
