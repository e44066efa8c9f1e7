/*
 * Connects a MyDepartmentCustomerActivity's view fields to the views in its layout by resource id,
 * then disconnects them later. A constructor looks up each view under a root view, checks its
 * type, casts it to the field's type and stores it on the activity. unbind then nulls the stored
 * target and every one of those fields. The layout must be in place before construction, and
 * unbind may succeed only once per instance.
 */
package com.privaria.erp.activity.work.clientManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyDepartmentCustomerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MyDepartmentCustomerActivity target;

  /**
   * This convenience form searches the whole window by using its decor view as the root. The
   * activity's content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public MyDepartmentCustomerActivity_ViewBinding(MyDepartmentCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing under source or the view
   * has a different type, and the error text names the field. Fields assigned before the failing
   * lookup stay assigned.
   */
  @UiThread
  public MyDepartmentCustomerActivity_ViewBinding(MyDepartmentCustomerActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", AutoCompleteTextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.BottomLL = Utils.findRequiredViewAsType(source, R.id.BottomLL, "field 'BottomLL'", LinearLayout.class);
    // This lookup has no type check, so any View class satisfies this id, unlike the typed lookups
    // around it.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.zhuanyi = Utils.findRequiredViewAsType(source, R.id.zhuanyi, "field 'zhuanyi'", TextView.class);
    target.quanxuan = Utils.findRequiredViewAsType(source, R.id.quanxuan, "field 'quanxuan'", TextView.class);
    target.tvSuoyoukehu = Utils.findRequiredViewAsType(source, R.id.tv_suoyoukehu, "field 'tvSuoyoukehu'", TextView.class);
    target.suoyoukehu = Utils.findRequiredViewAsType(source, R.id.suoyoukehu, "field 'suoyoukehu'", LinearLayout.class);
    target.tvQiandankehu = Utils.findRequiredViewAsType(source, R.id.tv_qiandankehu, "field 'tvQiandankehu'", TextView.class);
    target.yiqiandan = Utils.findRequiredViewAsType(source, R.id.yiqiandan, "field 'yiqiandan'", LinearLayout.class);
    target.tvJijiangdaoqi = Utils.findRequiredViewAsType(source, R.id.tv_jijiangdaoqi, "field 'tvJijiangdaoqi'", TextView.class);
    target.jijiangdaoqi = Utils.findRequiredViewAsType(source, R.id.jijiangdaoqi, "field 'jijiangdaoqi'", LinearLayout.class);
    target.popll = Utils.findRequiredViewAsType(source, R.id.popll, "field 'popll'", LinearLayout.class);
    // progress and progress1 come from separate ids, but both must be the ProgressActivity view
    // type, not a plain View.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressActivity.class);
    target.ivSuoyou = Utils.findRequiredViewAsType(source, R.id.iv_suoyou, "field 'ivSuoyou'", ImageView.class);
    target.ivQiandan = Utils.findRequiredViewAsType(source, R.id.iv_qiandan, "field 'ivQiandan'", ImageView.class);
    target.ivJijiangdaoqi = Utils.findRequiredViewAsType(source, R.id.iv_jijiangdaoqi, "field 'ivJijiangdaoqi'", ImageView.class);
    target.linearSuoypu = Utils.findRequiredViewAsType(source, R.id.linear_suoypu, "field 'linearSuoypu'", LinearLayout.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressActivity.class);
  }

  /**
   * A subclass that overrides this must call super, so that these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyDepartmentCustomerActivity target = this.target;
    // A second call finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this instance stops referring to the activity. The field nulling that
    // follows makes the activity stop holding its views.
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight = null;
    target.searchContent = null;
    target.btnSearch = null;
    target.mRecyclerView = null;
    target.BottomLL = null;
    target.bottomLine = null;
    target.zhuanyi = null;
    target.quanxuan = null;
    target.tvSuoyoukehu = null;
    target.suoyoukehu = null;
    target.tvQiandankehu = null;
    target.yiqiandan = null;
    target.tvJijiangdaoqi = null;
    target.jijiangdaoqi = null;
    target.popll = null;
    target.progress = null;
    target.ivSuoyou = null;
    target.ivQiandan = null;
    target.ivJijiangdaoqi = null;
    target.linearSuoypu = null;
    target.progress1 = null;
  }
}
