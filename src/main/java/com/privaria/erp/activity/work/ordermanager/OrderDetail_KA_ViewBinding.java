/*
 * Connects the detail screen's view fields to views in its layout and detaches them again. The
 * constructors look up each id under a source view, cast it to the field's type and assign it
 * straight into the target's package-visible fields. unbind nulls those same fields. An instance
 * binds once and can be unbound only once.
 */
package com.privaria.erp.activity.work.ordermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderDetail_KA_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private OrderDetail_KA target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public OrderDetail_KA_ViewBinding(OrderDetail_KA target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetail_KA_ViewBinding(OrderDetail_KA target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name appears in that error message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.approvalImg = Utils.findRequiredViewAsType(source, R.id.approvalImg, "field 'approvalImg'", SimpleDraweeView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
    target.gongsimingcheng = Utils.findRequiredViewAsType(source, R.id.gongsimingcheng, "field 'gongsimingcheng'", TextView.class);
    target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
    target.lianxiren = Utils.findRequiredViewAsType(source, R.id.lianxiren, "field 'lianxiren'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.wangzhi = Utils.findRequiredViewAsType(source, R.id.wangzhi, "field 'wangzhi'", TextView.class);
    target.goumaichanpin = Utils.findRequiredViewAsType(source, R.id.goumaichanpin, "field 'goumaichanpin'", TextView.class);
    target.goumaishichang = Utils.findRequiredViewAsType(source, R.id.goumaishichang, "field 'goumaishichang'", TextView.class);
    target.shangxianshijian = Utils.findRequiredViewAsType(source, R.id.shangxianshijian, "field 'shangxianshijian'", TextView.class);
    target.yonghuming = Utils.findRequiredViewAsType(source, R.id.yonghuming, "field 'yonghuming'", TextView.class);
    target.shoukuanbianhao = Utils.findRequiredViewAsType(source, R.id.shoukuanbianhao, "field 'shoukuanbianhao'", TextView.class);
    target.dingdanjine = Utils.findRequiredViewAsType(source, R.id.dingdanjine, "field 'dingdanjine'", TextView.class);
    target.jiaofeifangshi = Utils.findRequiredViewAsType(source, R.id.jiaofeifangshi, "field 'jiaofeifangshi'", TextView.class);
    target.dakuanshijian = Utils.findRequiredViewAsType(source, R.id.dakuanshijian, "field 'dakuanshijian'", TextView.class);
    target.dakuanriqi = Utils.findRequiredViewAsType(source, R.id.dakuanriqi, "field 'dakuanriqi'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetail_KA target = this.target;
    // A second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the screen even though the field
    // resets follow.
    this.target = null;

    // Nulls every field the constructor set, so the views can be released; code in the activity
    // that reads these fields afterwards gets null.
    target.btnLeft = null;
    target.barTitle = null;
    target.approvalImg = null;
    target.company = null;
    target.companyAddress = null;
    target.gongsimingcheng = null;
    target.lianxidianhua = null;
    target.lianxiren = null;
    target.dizhi = null;
    target.wangzhi = null;
    target.goumaichanpin = null;
    target.goumaishichang = null;
    target.shangxianshijian = null;
    target.yonghuming = null;
    target.shoukuanbianhao = null;
    target.dingdanjine = null;
    target.jiaofeifangshi = null;
    target.dakuanshijian = null;
    target.dakuanriqi = null;
    target.beizhu = null;
  }
}
