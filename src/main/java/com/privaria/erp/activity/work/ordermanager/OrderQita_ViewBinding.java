/*
 * Assigns OrderQita's fourteen @BindView TextView fields from a root view and later releases them.
 * Each field is looked up by its resource id and must exist with the TextView type. unbind drops
 * the instance's reference to the target and then nulls the same fourteen fields, so each binding
 * can be released once.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class OrderQita_ViewBinding implements Unbinder {
  private OrderQita target;

  @UiThread
  public OrderQita_ViewBinding(OrderQita target) {
    // Passes the activity window's decor view as the search root, so this constructor is usable
    // only after the activity's content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderQita_ViewBinding(OrderQita target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of the wrong type throws at once,
    // naming the field in the message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.dingdanyingfukuan = Utils.findRequiredViewAsType(source, R.id.dingdanyingfukuan, "field 'dingdanyingfukuan'", TextView.class);
    target.jiaofeiyinhang = Utils.findRequiredViewAsType(source, R.id.jiaofeiyinhang, "field 'jiaofeiyinhang'", TextView.class);
    target.huikuandidan = Utils.findRequiredViewAsType(source, R.id.huikuandidan, "field 'huikuandidan'", TextView.class);
    target.shijizhuankuan = Utils.findRequiredViewAsType(source, R.id.shijizhuankuan, "field 'shijizhuankuan'", TextView.class);
    target.shifenzhanghu = Utils.findRequiredViewAsType(source, R.id.shifenzhanghu, "field 'shifenzhanghu'", TextView.class);
    target.shifouzhudongdingdan = Utils.findRequiredViewAsType(source, R.id.shifouzhudongdingdan, "field 'shifouzhudongdingdan'", TextView.class);
    target.hetongbianhao = Utils.findRequiredViewAsType(source, R.id.hetongbianhao, "field 'hetongbianhao'", TextView.class);
    target.shuiqingtepineirong = Utils.findRequiredViewAsType(source, R.id.shuiqingtepineirong, "field 'shuiqingtepineirong'", TextView.class);
    target.tuiguangwangzhi = Utils.findRequiredViewAsType(source, R.id.tuiguangwangzhi, "field 'tuiguangwangzhi'", TextView.class);
    target.shifouyouyucun = Utils.findRequiredViewAsType(source, R.id.shifouyouyucun, "field 'shifouyouyucun'", TextView.class);
    target.shoukuanbianhao = Utils.findRequiredViewAsType(source, R.id.shoukuanbianhao, "field 'shoukuanbianhao'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderQita target = this.target;
    // Guards against a repeat call; the target reference is the only state telling whether the
    // bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field list matches the constructor's exactly; a field added there without a matching
    // line here would keep its view after unbinding.
    target.btnLeft = null;
    target.barTitle = null;
    target.dingdanyingfukuan = null;
    target.jiaofeiyinhang = null;
    target.huikuandidan = null;
    target.shijizhuankuan = null;
    target.shifenzhanghu = null;
    target.shifouzhudongdingdan = null;
    target.hetongbianhao = null;
    target.shuiqingtepineirong = null;
    target.tuiguangwangzhi = null;
    target.shifouyouyucun = null;
    target.shoukuanbianhao = null;
    target.beizhu = null;
  }
}
