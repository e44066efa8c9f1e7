package com.privaria.erp.activity.work.ordermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds every view field of OrderDetail_all from one layout and clears them in unbind(). Every id
 * below is required, so the layout must hold each one with a matching view class. Any field added
 * to the activity needs a lookup here and a null line in unbind().
 */
public class OrderDetail_all_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings were already cleared.
   */
  private OrderDetail_all target;

  @UiThread
  public OrderDetail_all_ViewBinding(OrderDetail_all target) {
    // The decor view is the search root, so this constructor only works after setContentView. If
    // called earlier, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetail_all_ViewBinding(OrderDetail_all target, View source) {
    // Stored first so unbind() can reach the activity later; source itself is not kept.
    this.target = target;

    // The quoted field name is used only in the IllegalStateException thrown when the id is
    // missing or the view has another class.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // Apart from the two LinearLayouts, this is the only field that is not a TextView. The layout
    // must declare it as a Fresco SimpleDraweeView, not a plain ImageView.
    target.approvalImg = Utils.findRequiredViewAsType(source, R.id.approvalImg, "field 'approvalImg'", SimpleDraweeView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
    target.gongsimingcheng = Utils.findRequiredViewAsType(source, R.id.gongsimingcheng, "field 'gongsimingcheng'", TextView.class);
    target.wangzhanxinxi = Utils.findRequiredViewAsType(source, R.id.wangzhanxinxi, "field 'wangzhanxinxi'", TextView.class);
    target.chanpinmingcheng = Utils.findRequiredViewAsType(source, R.id.chanpinmingcheng, "field 'chanpinmingcheng'", TextView.class);
    target.yingshoukuan = Utils.findRequiredViewAsType(source, R.id.yingshoukuan, "field 'yingshoukuan'", TextView.class);
    target.gongsimingcheng2 = Utils.findRequiredViewAsType(source, R.id.gongsimingcheng2, "field 'gongsimingcheng2'", TextView.class);
    target.gongsidizhi = Utils.findRequiredViewAsType(source, R.id.gongsidizhi, "field 'gongsidizhi'", TextView.class);
    target.wangzhi = Utils.findRequiredViewAsType(source, R.id.wangzhi, "field 'wangzhi'", TextView.class);
    target.youbian = Utils.findRequiredViewAsType(source, R.id.youbian, "field 'youbian'", TextView.class);
    target.guanjianci = Utils.findRequiredViewAsType(source, R.id.guanjianci, "field 'guanjianci'", TextView.class);
    target.huikuanjine = Utils.findRequiredViewAsType(source, R.id.huikuanjine, "field 'huikuanjine'", TextView.class);
    target.dingjinriqi = Utils.findRequiredViewAsType(source, R.id.dingjinriqi, "field 'dingjinriqi'", TextView.class);
    target.quankuanriqi = Utils.findRequiredViewAsType(source, R.id.quankuanriqi, "field 'quankuanriqi'", TextView.class);
    target.zhuankuanjine = Utils.findRequiredViewAsType(source, R.id.zhuankuanjine, "field 'zhuankuanjine'", TextView.class);
    target.wangmengzhuankuanjine = Utils.findRequiredViewAsType(source, R.id.wangmengzhuankuanjine, "field 'wangmengzhuankuanjine'", TextView.class);
    target.tuiguangdiyu = Utils.findRequiredViewAsType(source, R.id.tuiguangdiyu, "field 'tuiguangdiyu'", TextView.class);
    target.shifouzengsongbaiduditu = Utils.findRequiredViewAsType(source, R.id.shifouzengsongbaiduditu, "field 'shifouzengsongbaiduditu'", TextView.class);
    target.shifoushouquan = Utils.findRequiredViewAsType(source, R.id.shifoushouquan, "field 'shifoushouquan'", TextView.class);
    target.shangchuanshouquanziliao = Utils.findRequiredViewAsType(source, R.id.shangchuanshouquanziliao, "field 'shangchuanshouquanziliao'", TextView.class);
    target.meiriyusuan = Utils.findRequiredViewAsType(source, R.id.meiriyusuan, "field 'meiriyusuan'", TextView.class);
    target.teshuyaoqiu = Utils.findRequiredViewAsType(source, R.id.teshuyaoqiu, "field 'teshuyaoqiu'", TextView.class);
    target.shangwudaibiao = Utils.findRequiredViewAsType(source, R.id.shangwudaibiao, "field 'shangwudaibiao'", TextView.class);
    target.shangwudaibiaodianhua = Utils.findRequiredViewAsType(source, R.id.shangwudaibiaodianhua, "field 'shangwudaibiaodianhua'", TextView.class);
    target.jingli = Utils.findRequiredViewAsType(source, R.id.jingli, "field 'jingli'", TextView.class);
    target.jinglidianhua = Utils.findRequiredViewAsType(source, R.id.jinglidianhua, "field 'jinglidianhua'", TextView.class);
    // Typed as LinearLayout, as is jishupaidanbiaoLL; switching either to another container in the
    // layout makes this type check fail.
    target.kefupaidanLL = Utils.findRequiredViewAsType(source, R.id.kefupaidanLL, "field 'kefupaidanLL'", LinearLayout.class);
    target.gongsimingcheng3 = Utils.findRequiredViewAsType(source, R.id.gongsimingcheng3, "field 'gongsimingcheng3'", TextView.class);
    target.gongsidizhi2 = Utils.findRequiredViewAsType(source, R.id.gongsidizhi2, "field 'gongsidizhi2'", TextView.class);
    target.dianhua = Utils.findRequiredViewAsType(source, R.id.dianhua, "field 'dianhua'", TextView.class);
    target.gongsileixing = Utils.findRequiredViewAsType(source, R.id.gongsileixing, "field 'gongsileixing'", TextView.class);
    target.kehuyouxiang = Utils.findRequiredViewAsType(source, R.id.kehuyouxiang, "field 'kehuyouxiang'", TextView.class);
    target.yingyezhizhao = Utils.findRequiredViewAsType(source, R.id.yingyezhizhao, "field 'yingyezhizhao'", TextView.class);
    target.zuzhijigoudaimazhenghao = Utils.findRequiredViewAsType(source, R.id.zuzhijigoudaimazhenghao, "field 'zuzhijigoudaimazhenghao'", TextView.class);
    target.yingyezhizhaohuozuzhijigoudaimazhenghao = Utils.findRequiredViewAsType(source, R.id.yingyezhizhaohuozuzhijigoudaimazhenghao, "field 'yingyezhizhaohuozuzhijigoudaimazhenghao'", TextView.class);
    target.wangzhanfuzerenquanming = Utils.findRequiredViewAsType(source, R.id.wangzhanfuzerenquanming, "field 'wangzhanfuzerenquanming'", TextView.class);
    target.wangzhanfuzerenshenfenzhenghaoma = Utils.findRequiredViewAsType(source, R.id.wangzhanfuzerenshenfenzhenghaoma, "field 'wangzhanfuzerenshenfenzhenghaoma'", TextView.class);
    target.shenfenzheng = Utils.findRequiredViewAsType(source, R.id.shenfenzheng, "field 'shenfenzheng'", TextView.class);
    target.kehuyouxiang2 = Utils.findRequiredViewAsType(source, R.id.kehuyouxiang2, "field 'kehuyouxiang2'", TextView.class);
    target.pcmobanyangshi = Utils.findRequiredViewAsType(source, R.id.pcmobanyangshi, "field 'pcmobanyangshi'", TextView.class);
    target.shoujimobanbianhao = Utils.findRequiredViewAsType(source, R.id.shoujimobanbianhao, "field 'shoujimobanbianhao'", TextView.class);
    target.cankaowangzhan = Utils.findRequiredViewAsType(source, R.id.cankaowangzhan, "field 'cankaowangzhan'", TextView.class);
    target.ziliaobeizhu = Utils.findRequiredViewAsType(source, R.id.ziliaobeizhu, "field 'ziliaobeizhu'", TextView.class);
    target.yuming = Utils.findRequiredViewAsType(source, R.id.yuming, "field 'yuming'", TextView.class);
    target.xiaoshoudaibiao = Utils.findRequiredViewAsType(source, R.id.xiaoshoudaibiao, "field 'xiaoshoudaibiao'", TextView.class);
    target.xiaoshoudaibiaodianhua = Utils.findRequiredViewAsType(source, R.id.xiaoshoudaibiaodianhua, "field 'xiaoshoudaibiaodianhua'", TextView.class);
    target.xiaoshoujingli = Utils.findRequiredViewAsType(source, R.id.xiaoshoujingli, "field 'xiaoshoujingli'", TextView.class);
    target.xiaoshouzongjian = Utils.findRequiredViewAsType(source, R.id.xiaoshouzongjian, "field 'xiaoshouzongjian'", TextView.class);
    target.hetongbianhao = Utils.findRequiredViewAsType(source, R.id.hetongbianhao, "field 'hetongbianhao'", TextView.class);
    target.hetongjine = Utils.findRequiredViewAsType(source, R.id.hetongjine, "field 'hetongjine'", TextView.class);
    target.shoufukuan = Utils.findRequiredViewAsType(source, R.id.shoufukuan, "field 'shoufukuan'", TextView.class);
    target.qiankuan = Utils.findRequiredViewAsType(source, R.id.qiankuan, "field 'qiankuan'", TextView.class);
    target.gongzuori = Utils.findRequiredViewAsType(source, R.id.gongzuori, "field 'gongzuori'", TextView.class);
    target.paidanshijian = Utils.findRequiredViewAsType(source, R.id.paidanshijian, "field 'paidanshijian'", TextView.class);
    target.shijigongzuojiaojieriqi = Utils.findRequiredViewAsType(source, R.id.shijigongzuojiaojieriqi, "field 'shijigongzuojiaojieriqi'", TextView.class);
    target.meigonggongqijiezhiriqi = Utils.findRequiredViewAsType(source, R.id.meigonggongqijiezhiriqi, "field 'meigonggongqijiezhiriqi'", TextView.class);
    target.chengxugongqijiezhiriqi = Utils.findRequiredViewAsType(source, R.id.chengxugongqijiezhiriqi, "field 'chengxugongqijiezhiriqi'", TextView.class);
    target.jishupaidanbiaoLL = Utils.findRequiredViewAsType(source, R.id.jishupaidanbiaoLL, "field 'jishupaidanbiaoLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared before any field, so a second unbind() throws instead of silently
    // repeating. The binding cannot be reused after this.
    OrderDetail_all target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity holds no views. Code that reads these fields after unbind() gets
    // null, so callbacks still running then must allow for it.
    target.btnLeft = null;
    target.barTitle = null;
    target.approvalImg = null;
    target.company = null;
    target.companyAddress = null;
    target.gongsimingcheng = null;
    target.wangzhanxinxi = null;
    target.chanpinmingcheng = null;
    target.yingshoukuan = null;
    target.gongsimingcheng2 = null;
    target.gongsidizhi = null;
    target.wangzhi = null;
    target.youbian = null;
    target.guanjianci = null;
    target.huikuanjine = null;
    target.dingjinriqi = null;
    target.quankuanriqi = null;
    target.zhuankuanjine = null;
    target.wangmengzhuankuanjine = null;
    target.tuiguangdiyu = null;
    target.shifouzengsongbaiduditu = null;
    target.shifoushouquan = null;
    target.shangchuanshouquanziliao = null;
    target.meiriyusuan = null;
    target.teshuyaoqiu = null;
    target.shangwudaibiao = null;
    target.shangwudaibiaodianhua = null;
    target.jingli = null;
    target.jinglidianhua = null;
    target.kefupaidanLL = null;
    target.gongsimingcheng3 = null;
    target.gongsidizhi2 = null;
    target.dianhua = null;
    target.gongsileixing = null;
    target.kehuyouxiang = null;
    target.yingyezhizhao = null;
    target.zuzhijigoudaimazhenghao = null;
    target.yingyezhizhaohuozuzhijigoudaimazhenghao = null;
    target.wangzhanfuzerenquanming = null;
    target.wangzhanfuzerenshenfenzhenghaoma = null;
    target.shenfenzheng = null;
    target.kehuyouxiang2 = null;
    target.pcmobanyangshi = null;
    target.shoujimobanbianhao = null;
    target.cankaowangzhan = null;
    target.ziliaobeizhu = null;
    target.yuming = null;
    target.xiaoshoudaibiao = null;
    target.xiaoshoudaibiaodianhua = null;
    target.xiaoshoujingli = null;
    target.xiaoshouzongjian = null;
    target.hetongbianhao = null;
    target.hetongjine = null;
    target.shoufukuan = null;
    target.qiankuan = null;
    target.gongzuori = null;
    target.paidanshijian = null;
    target.shijigongzuojiaojieriqi = null;
    target.meigonggongqijiezhiriqi = null;
    target.chengxugongqijiezhiriqi = null;
    target.jishupaidanbiaoLL = null;
  }
}
