/*
 * Butter Knife view binder for LiushuiDetails. The constructor finds each of the twenty text views
 * by id and stores it in the activity field of the same name, and unbind sets them back to null.
 * The progress container is not among them, because the activity looks it up itself. Binding needs
 * the content view to be set first, and unbind may run only once per binding.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class LiushuiDetails_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks a binding that has already been
   * released.
   */
  private LiushuiDetails target;

  @UiThread
  public LiushuiDetails_ViewBinding(LiushuiDetails target) {
    // Delegates with the window's decor view as the root, which holds the layout only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiushuiDetails_ViewBinding(LiushuiDetails target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not a TextView throws, and the
    // quoted field name appears in that message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.daozhangriqi = Utils.findRequiredViewAsType(source, R.id.daozhangriqi, "field 'daozhangriqi'", TextView.class);
    target.daozhangjine = Utils.findRequiredViewAsType(source, R.id.daozhangjine, "field 'daozhangjine'", TextView.class);
    target.zhaiyao = Utils.findRequiredViewAsType(source, R.id.zhaiyao, "field 'zhaiyao'", TextView.class);
    target.fufangmingcheng = Utils.findRequiredViewAsType(source, R.id.fufangmingcheng, "field 'fufangmingcheng'", TextView.class);
    target.fufangzhanghao = Utils.findRequiredViewAsType(source, R.id.fufangzhanghao, "field 'fufangzhanghao'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.dingdanhao = Utils.findRequiredViewAsType(source, R.id.dingdanhao, "field 'dingdanhao'", TextView.class);
    target.xiadanriqi = Utils.findRequiredViewAsType(source, R.id.xiadanriqi, "field 'xiadanriqi'", TextView.class);
    target.fukuanxiangmu = Utils.findRequiredViewAsType(source, R.id.fukuanxiangmu, "field 'fukuanxiangmu'", TextView.class);
    target.chanpinleixing = Utils.findRequiredViewAsType(source, R.id.chanpinleixing, "field 'chanpinleixing'", TextView.class);
    target.yingshou = Utils.findRequiredViewAsType(source, R.id.yingshou, "field 'yingshou'", TextView.class);
    target.shijizhuankuan = Utils.findRequiredViewAsType(source, R.id.shijizhuankuan, "field 'shijizhuankuan'", TextView.class);
    target.jiaofeiyinhang = Utils.findRequiredViewAsType(source, R.id.jiaofeiyinhang, "field 'jiaofeiyinhang'", TextView.class);
    target.gongsimingcheng = Utils.findRequiredViewAsType(source, R.id.gongsimingcheng, "field 'gongsimingcheng'", TextView.class);
    target.quyu = Utils.findRequiredViewAsType(source, R.id.quyu, "field 'quyu'", TextView.class);
    target.bumen = Utils.findRequiredViewAsType(source, R.id.bumen, "field 'bumen'", TextView.class);
    target.xiaoshou = Utils.findRequiredViewAsType(source, R.id.xiaoshou, "field 'xiaoshou'", TextView.class);
    target.xiadanren = Utils.findRequiredViewAsType(source, R.id.xiadanren, "field 'xiadanren'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiushuiDetails target = this.target;
    // A second unbind throws instead of passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on its views; any code that touches them
    // afterwards sees null.
    target.btnLeft = null;
    target.barTitle = null;
    target.daozhangriqi = null;
    target.daozhangjine = null;
    target.zhaiyao = null;
    target.fufangmingcheng = null;
    target.fufangzhanghao = null;
    target.beizhu = null;
    target.dingdanhao = null;
    target.xiadanriqi = null;
    target.fukuanxiangmu = null;
    target.chanpinleixing = null;
    target.yingshou = null;
    target.shijizhuankuan = null;
    target.jiaofeiyinhang = null;
    target.gongsimingcheng = null;
    target.quyu = null;
    target.bumen = null;
    target.xiaoshou = null;
    target.xiadanren = null;
  }
}
