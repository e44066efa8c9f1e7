/*
 * Connects the fifteen text views of the stock-in detail screen to the activity's fields and
 * clears them again. The progress view is not handled here, because the activity looks it up
 * itself. The one-argument constructor roots the lookups at the window's decor view, and the
 * two-argument one takes any root view. Each lookup fails at once if its id is missing or holds a
 * view that is not a TextView. unbind clears the stored target first and then nulls every field,
 * so it may succeed only once, and a second call throws IllegalStateException.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class RukuxiangqingActivity_ViewBinding implements Unbinder {
  private RukuxiangqingActivity target;

  @UiThread
  public RukuxiangqingActivity_ViewBinding(RukuxiangqingActivity target) {
    // Needs the activity's content view to be set already, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RukuxiangqingActivity_ViewBinding(RukuxiangqingActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if this id cannot be found or cast.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.xiangmu = Utils.findRequiredViewAsType(source, R.id.xiangmu, "field 'xiangmu'", TextView.class);
    target.wupin_money = Utils.findRequiredViewAsType(source, R.id.wupin_money, "field 'wupin_money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.wupinleixing = Utils.findRequiredViewAsType(source, R.id.wupinleixing, "field 'wupinleixing'", TextView.class);
    target.danjia_money = Utils.findRequiredViewAsType(source, R.id.danjia_money, "field 'danjia_money'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.people, "field 'people'", TextView.class);
    target.diqu = Utils.findRequiredViewAsType(source, R.id.diqu, "field 'diqu'", TextView.class);
    target.gonghuoshang = Utils.findRequiredViewAsType(source, R.id.gonghuoshang, "field 'gonghuoshang'", TextView.class);
    target.gonghuoshang_people = Utils.findRequiredViewAsType(source, R.id.gonghuoshang_people, "field 'gonghuoshang_people'", TextView.class);
    target.gonghuoshang_phone = Utils.findRequiredViewAsType(source, R.id.gonghuoshang_phone, "field 'gonghuoshang_phone'", TextView.class);
    target.caigou_people = Utils.findRequiredViewAsType(source, R.id.caigou_people, "field 'caigou_people'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RukuxiangqingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind throw rather than run
    // twice.
    this.target = null;

    // Every field bound above is nulled here, so the activity must not touch these views after
    // unbind.
    target.btnLeft = null;
    target.barTitle = null;
    target.xiangmu = null;
    target.wupin_money = null;
    target.time = null;
    target.wupinleixing = null;
    target.danjia_money = null;
    target.number = null;
    target.people = null;
    target.diqu = null;
    target.gonghuoshang = null;
    target.gonghuoshang_people = null;
    target.gonghuoshang_phone = null;
    target.caigou_people = null;
    target.beizhu = null;
  }
}
