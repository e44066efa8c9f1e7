/*
 * Connects ZhichuxiangqingActivity's nine view fields to views found by id, and clears them again.
 * Lookups throw on a missing view or a wrong type, and unbind succeeds only once, because it
 * clears target first.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class ZhichuxiangqingActivity_ViewBinding implements Unbinder {
  private ZhichuxiangqingActivity target;

  @UiThread
  public ZhichuxiangqingActivity_ViewBinding(ZhichuxiangqingActivity target) {
    // With no root given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhichuxiangqingActivity_ViewBinding(ZhichuxiangqingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the requested
    // class; the quoted field name is used in that error.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.feiyongmingcheng = Utils.findRequiredViewAsType(source, R.id.feiyongmingcheng, "field 'feiyongmingcheng'", TextView.class);
    target.shijian = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", TextView.class);
    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", TextView.class);
    target.baoxiaoguanlileibie = Utils.findRequiredViewAsType(source, R.id.baoxiaoguanlileibie, "field 'baoxiaoguanlileibie'", TextView.class);
    target.suoshubumen = Utils.findRequiredViewAsType(source, R.id.suoshubumen, "field 'suoshubumen'", TextView.class);
    target.baoxiaogongsi = Utils.findRequiredViewAsType(source, R.id.baoxiaogongsi, "field 'baoxiaogongsi'", TextView.class);
    target.baoxiaoshiyou = Utils.findRequiredViewAsType(source, R.id.baoxiaoshiyou, "field 'baoxiaoshiyou'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhichuxiangqingActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields go back to null, so the activity must not touch them after unbinding.
    target.btnLeft = null;
    target.barTitle = null;
    target.feiyongmingcheng = null;
    target.shijian = null;
    target.jine = null;
    target.baoxiaoguanlileibie = null;
    target.suoshubumen = null;
    target.baoxiaogongsi = null;
    target.baoxiaoshiyou = null;
  }
}
