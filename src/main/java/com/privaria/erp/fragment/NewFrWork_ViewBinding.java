/*
 * Finds the work screen's views inside a root view and assigns them to fields of a NewFrWork, with
 * no click handling attached, so binding is a single pass of lookups and unbinding only clears
 * those fields. Construction stops at the first id missing under source. unbind may run once, and
 * a second call throws.
 */
package com.privaria.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.view.gridview.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewFrWork_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is null after unbind, which is how a repeat call is
   * detected.
   */
  private NewFrWork target;

  /**
   * Runs on the main thread. Each required lookup throws an exception naming the field from the
   * description string when the id is absent, or when the view's type differs from the class
   * passed.
   */
  @UiThread
  public NewFrWork_ViewBinding(NewFrWork target, View source) {
    this.target = target;

    // Typed lookups cast to the given class, so changing a widget's type in the layout means
    // changing the class here and the field's type together.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.workApply = Utils.findRequiredViewAsType(source, R.id.work_apply, "field 'workApply'", TextView.class);
    target.workApplynum = Utils.findRequiredViewAsType(source, R.id.work_applynum, "field 'workApplynum'", TextView.class);
    target.workShenhe = Utils.findRequiredViewAsType(source, R.id.work_shenhe, "field 'workShenhe'", TextView.class);
    target.workShenhenum = Utils.findRequiredViewAsType(source, R.id.work_shenhenum, "field 'workShenhenum'", TextView.class);
    target.workQingjia = Utils.findRequiredViewAsType(source, R.id.work_qingjia, "field 'workQingjia'", TextView.class);
    target.workKaoqin = Utils.findRequiredViewAsType(source, R.id.work_kaoqin, "field 'workKaoqin'", TextView.class);
    target.workChuchai = Utils.findRequiredViewAsType(source, R.id.work_chuchai, "field 'workChuchai'", TextView.class);
    target.workChufang = Utils.findRequiredViewAsType(source, R.id.work_chufang, "field 'workChufang'", TextView.class);
    // These four entries are bound as Button rather than TextView, so the layout must use Button
    // or a subclass of it for them.
    target.workKehubaifang = Utils.findRequiredViewAsType(source, R.id.work_kehubaifang, "field 'workKehubaifang'", Button.class);
    target.workKehuguanli = Utils.findRequiredViewAsType(source, R.id.work_kehuguanli, "field 'workKehuguanli'", Button.class);
    target.workorder = Utils.findRequiredViewAsType(source, R.id.work_order, "field 'workorder'", Button.class);
    target.workyingxiaoshuju = Utils.findRequiredViewAsType(source, R.id.work_yingxiaoshuju, "field 'workyingxiaoshuju'", Button.class);
    target.wv2 = Utils.findRequiredViewAsType(source, R.id.wv2, "field 'wv2'", LinearLayout.class);
    target.work_view_btn1 = Utils.findRequiredViewAsType(source, R.id.work_view_btn1, "field 'work_view_btn1'", Button.class);
    target.work_view_btn2 = Utils.findRequiredViewAsType(source, R.id.work_view_btn2, "field 'work_view_btn2'", Button.class);
    target.work_view_btn3 = Utils.findRequiredViewAsType(source, R.id.work_view_btn3, "field 'work_view_btn3'", Button.class);
    // The four view_work fields use the untyped lookup, so any view class is accepted and no cast
    // is checked.
    target.view_work01 = Utils.findRequiredView(source, R.id.view_work01, "field 'view_work01'");
    target.view_work02 = Utils.findRequiredView(source, R.id.view_work02, "field 'view_work02'");
    target.view_work03 = Utils.findRequiredView(source, R.id.view_work03, "field 'view_work03'");
    target.view_work04 = Utils.findRequiredView(source, R.id.view_work04, "field 'view_work04'");
    // The lookup only checks that the view is an instance of MyGridView; nothing else about the
    // grid is set up here.
    target.brainheroall = Utils.findRequiredViewAsType(source, R.id.brainheroall, "field 'brainheroall'", MyGridView.class);
    target.brainheroall2 = Utils.findRequiredViewAsType(source, R.id.brainheroall2, "field 'brainheroall2'", MyGridView.class);
    target.ll_xiaoshouyingyong = Utils.findRequiredViewAsType(source, R.id.ll_xiaoshouyingyong, "field 'll_xiaoshouyingyong'", LinearLayout.class);
    target.rv_wodeshenqing = Utils.findRequiredViewAsType(source, R.id.rv_wodeshenqing, "field 'rv_wodeshenqing'", RelativeLayout.class);
    // smartRefreshLayout comes last, so if any earlier id is missing this field is never assigned.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFrWork target = this.target;
    // The target is nulled before its fields are cleared, so a second call fails here instead of
    // silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the fragment no longer holds views once its layout is gone; with no
    // listeners attached, nothing on the views needs detaching.
    target.iv_left = null;
    target.workApply = null;
    target.workApplynum = null;
    target.workShenhe = null;
    target.workShenhenum = null;
    target.workQingjia = null;
    target.workKaoqin = null;
    target.workChuchai = null;
    target.workChufang = null;
    target.workKehubaifang = null;
    target.workKehuguanli = null;
    target.workorder = null;
    target.workyingxiaoshuju = null;
    target.wv2 = null;
    target.work_view_btn1 = null;
    target.work_view_btn2 = null;
    target.work_view_btn3 = null;
    target.view_work01 = null;
    target.view_work02 = null;
    target.view_work03 = null;
    target.view_work04 = null;
    target.brainheroall = null;
    target.brainheroall2 = null;
    target.ll_xiaoshouyingyong = null;
    target.rv_wodeshenqing = null;
    target.smartRefreshLayout = null;
  }
}
