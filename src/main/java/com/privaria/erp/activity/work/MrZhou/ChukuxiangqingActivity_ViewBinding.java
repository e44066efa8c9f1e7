/*
 * Connects ChukuxiangqingActivity's annotated TextView fields to views in a layout, and later
 * releases them. Construction looks up each id in the source view and assigns it to the matching
 * field. unbind clears the target reference and sets each of those fields back to null; it can
 * succeed only once.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class ChukuxiangqingActivity_ViewBinding implements Unbinder {
  private ChukuxiangqingActivity target;

  @UiThread
  public ChukuxiangqingActivity_ViewBinding(ChukuxiangqingActivity target) {
    // With only the activity given, its window decor view is the root searched for the ids, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChukuxiangqingActivity_ViewBinding(ChukuxiangqingActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and to be a TextView; the quoted text names the field
    // in the exception raised otherwise.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.wupinleixing = Utils.findRequiredViewAsType(source, R.id.wupinleixing, "field 'wupinleixing'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.jigou = Utils.findRequiredViewAsType(source, R.id.jigou, "field 'jigou'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.yongtu = Utils.findRequiredViewAsType(source, R.id.yongtu, "field 'yongtu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChukuxiangqingActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding holds no activity reference
    // afterwards.
    this.target = null;

    // Nulling each view field lets the activity drop its references to the layout's views.
    target.btnLeft = null;
    target.barTitle = null;
    target.wupinleixing = null;
    target.name = null;
    target.number = null;
    target.jigou = null;
    target.department = null;
    target.people = null;
    target.date = null;
    target.yongtu = null;
  }
}
