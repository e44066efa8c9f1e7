/*
 * Connects an OrderDetail_3in1 activity's view fields to its layout and later releases them.
 * Either constructor looks up each field's view by id under a root view and assigns it straight
 * into the activity's package-visible fields. unbind sets those same fields, and its own target
 * reference, to null. The one-argument form uses the window's decor view as root, so it works only
 * after the activity's content view is set. Construction and unbind are marked for the UI thread,
 * and unbind may run only once per instance.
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

/**
 * Holds the target between binding and unbind; a null target marks the bindings as already
 * cleared.
 */
public class OrderDetail_3in1_ViewBinding implements Unbinder {
  private OrderDetail_3in1 target;

  @UiThread
  public OrderDetail_3in1_ViewBinding(OrderDetail_3in1 target) {
    // Delegates with the whole window as the search root, which is why setContentView has to come
    // before bind in initView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetail_3in1_ViewBinding(OrderDetail_3in1 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted field description goes into that error message. Fields are
    // filled in order, so a failure partway leaves the earlier ones already set.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // This is the only field typed as SimpleDraweeView, so a layout view of another class with
    // this id fails the type check.
    target.approvalImg = Utils.findRequiredViewAsType(source, R.id.approvalImg, "field 'approvalImg'", SimpleDraweeView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
    target.gongsimingcheng = Utils.findRequiredViewAsType(source, R.id.gongsimingcheng, "field 'gongsimingcheng'", TextView.class);
    target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.fukuanxiangmu = Utils.findRequiredViewAsType(source, R.id.fukuanxiangmu, "field 'fukuanxiangmu'", TextView.class);
    target.wangzhanleixing = Utils.findRequiredViewAsType(source, R.id.wangzhanleixing, "field 'wangzhanleixing'", TextView.class);
    target.qiandanjine = Utils.findRequiredViewAsType(source, R.id.qiandanjine, "field 'qiandanjine'", TextView.class);
    target.shoukuanbianhao = Utils.findRequiredViewAsType(source, R.id.shoukuanbianhao, "field 'shoukuanbianhao'", TextView.class);
    target.tuiguangdanhao = Utils.findRequiredViewAsType(source, R.id.tuiguangdanhao, "field 'tuiguangdanhao'", TextView.class);
    target.wangzhanxinxi = Utils.findRequiredViewAsType(source, R.id.wangzhanxinxi, "field 'wangzhanxinxi'", TextView.class);
    target.shoujimobanbianhao = Utils.findRequiredViewAsType(source, R.id.shoujimobanbianhao, "field 'shoujimobanbianhao'", TextView.class);
    target.diannaomobanbianhao = Utils.findRequiredViewAsType(source, R.id.diannaomobanbianhao, "field 'diannaomobanbianhao'", TextView.class);
    target.PCcankaowangzhanwangzhi = Utils.findRequiredViewAsType(source, R.id.PCcankaowangzhanwangzhi, "field 'PCcankaowangzhanwangzhi'", TextView.class);
    target.yuming = Utils.findRequiredViewAsType(source, R.id.yuming, "field 'yuming'", TextView.class);
    target.yumingkongjiannianxian = Utils.findRequiredViewAsType(source, R.id.yumingkongjiannianxian, "field 'yumingkongjiannianxian'", TextView.class);
    target.zhizuozhouqi = Utils.findRequiredViewAsType(source, R.id.zhizuozhouqi, "field 'zhizuozhouqi'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.wangzhankongjian = Utils.findRequiredViewAsType(source, R.id.wangzhankongjian, "field 'wangzhankongjian'", TextView.class);
    target.kongjianleixing = Utils.findRequiredViewAsType(source, R.id.kongjianleixing, "field 'kongjianleixing'", TextView.class);
    target.yingyezhizhaohuozuzhijigoudaimazhenghao = Utils.findRequiredViewAsType(source, R.id.yingyezhizhaohuozuzhijigoudaimazhenghao, "field 'yingyezhizhaohuozuzhijigoudaimazhenghao'", TextView.class);
    target.wangzhanfuzerenshenfenzhenghaoma = Utils.findRequiredViewAsType(source, R.id.wangzhanfuzerenshenfenzhenghaoma, "field 'wangzhanfuzerenshenfenzhenghaoma'", TextView.class);
    target.shenfenzheng = Utils.findRequiredViewAsType(source, R.id.shenfenzheng, "field 'shenfenzheng'", TextView.class);
    target.kehuyouxiang = Utils.findRequiredViewAsType(source, R.id.kehuyouxiang, "field 'kehuyouxiang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before nulling the field, so a second call finds null and
    // throws instead of clearing twice.
    OrderDetail_3in1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference lets the views be released even while the activity object is
    // still referenced. The activity must not touch these fields after unbind.
    target.btnLeft = null;
    target.barTitle = null;
    target.approvalImg = null;
    target.company = null;
    target.companyAddress = null;
    target.gongsimingcheng = null;
    target.lianxidianhua = null;
    target.dizhi = null;
    target.fukuanxiangmu = null;
    target.wangzhanleixing = null;
    target.qiandanjine = null;
    target.shoukuanbianhao = null;
    target.tuiguangdanhao = null;
    target.wangzhanxinxi = null;
    target.shoujimobanbianhao = null;
    target.diannaomobanbianhao = null;
    target.PCcankaowangzhanwangzhi = null;
    target.yuming = null;
    target.yumingkongjiannianxian = null;
    target.zhizuozhouqi = null;
    target.beizhu = null;
    target.wangzhankongjian = null;
    target.kongjianleixing = null;
    target.yingyezhizhaohuozuzhijigoudaimazhenghao = null;
    target.wangzhanfuzerenshenfenzhenghaoma = null;
    target.shenfenzheng = null;
    target.kehuyouxiang = null;
  }
}
