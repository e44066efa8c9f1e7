/*
 * Fills the thirteen @BindView fields of BaobiaotongjiActivity from its layout, and clears the
 * same fields on unbind. The return-report entry isn't among them, because the activity looks it
 * up itself.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class BaobiaotongjiActivity_ViewBinding implements Unbinder {
  private BaobiaotongjiActivity target;

  @UiThread
  public BaobiaotongjiActivity_ViewBinding(BaobiaotongjiActivity target) {
    // Without an explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaobiaotongjiActivity_ViewBinding(BaobiaotongjiActivity target, View source) {
    this.target = target;

    // Each field must exist in the layout with the declared type, or binding throws and names the
    // field in its message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.zijinribao = Utils.findRequiredViewAsType(source, R.id.zijinribao, "field 'zijinribao'", TextView.class);
    target.zongcai = Utils.findRequiredViewAsType(source, R.id.zongcai, "field 'zongcai'", TextView.class);
    target.xingzhengzhichu = Utils.findRequiredViewAsType(source, R.id.xingzhengzhichu, "field 'xingzhengzhichu'", TextView.class);
    target.yejikaohe = Utils.findRequiredViewAsType(source, R.id.yejikaohe, "field 'yejikaohe'", TextView.class);
    target.gongzi = Utils.findRequiredViewAsType(source, R.id.gongzi, "field 'gongzi'", TextView.class);
    target.renliziyuan = Utils.findRequiredViewAsType(source, R.id.renliziyuan, "field 'renliziyuan'", TextView.class);
    target.kucuntongji = Utils.findRequiredViewAsType(source, R.id.kucuntongji, "field 'kucuntongji'", TextView.class);
    target.chukutongji = Utils.findRequiredViewAsType(source, R.id.chukutongji, "field 'chukutongji'", TextView.class);
    target.qitayinhang = Utils.findRequiredViewAsType(source, R.id.qitayinhang, "field 'qitayinhang'", TextView.class);
    // The two LinearLayout containers are bound like the TextView entries, though processClick
    // handles no clicks for them.
    target.yejilain = Utils.findRequiredViewAsType(source, R.id.yejilain, "field 'yejilain'", LinearLayout.class);
    target.gongzilain = Utils.findRequiredViewAsType(source, R.id.gongzilain, "field 'gongzilain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaobiaotongjiActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the activity no longer holds onto the layout.
    target.btnLeft = null;
    target.barTitle = null;
    target.zijinribao = null;
    target.zongcai = null;
    target.xingzhengzhichu = null;
    target.yejikaohe = null;
    target.gongzi = null;
    target.renliziyuan = null;
    target.kucuntongji = null;
    target.chukutongji = null;
    target.qitayinhang = null;
    target.yejilain = null;
    target.gongzilain = null;
  }
}
