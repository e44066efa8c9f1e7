/*
 * Assigns NewCustomerManagerActivity's view fields from its layout by resource id and clears them
 * on unbind. A constructor performs a required, type-checked lookup for each field under a root
 * view and stores the result on the activity. unbind nulls the stored target first and then each
 * field, so a second unbind throws. Construction must follow the activity's content view setup.
 */
package com.privaria.erp.activity.work.clientManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NewCustomerManagerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. A null value means unbind has already run.
   */
  private NewCustomerManagerActivity target;

  /**
   * Searches from the window's decor view, so this is only usable once the activity's content view
   * is set.
   */
  @UiThread
  public NewCustomerManagerActivity_ViewBinding(NewCustomerManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. A missing id or a mismatched view type throws at that lookup, and
   * the error message names the field. Fields bound earlier in the sequence keep their values.
   */
  @UiThread
  public NewCustomerManagerActivity_ViewBinding(NewCustomerManagerActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // The view under this id must be an XRecyclerView, from the imported list library, rather than
    // a plain RecyclerView, or the cast check fails.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.kehuchachongRL = Utils.findRequiredViewAsType(source, R.id.kehuchachongRL, "field 'kehuchachongRL'", RelativeLayout.class);
    target.xinjiankehuRL = Utils.findRequiredViewAsType(source, R.id.xinjiankehuRL, "field 'xinjiankehuRL'", RelativeLayout.class);
    // The field names here keep the mixed underscore and camel-case forms used on the activity,
    // and each description string repeats them exactly.
    target.relative_kezhuizong = Utils.findRequiredViewAsType(source, R.id.relative_kezhuizong, "field 'relative_kezhuizong'", RelativeLayout.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", AutoCompleteTextView.class);
    target.linear_suoyoukehu = Utils.findRequiredViewAsType(source, R.id.linear_suoyoukehu, "field 'linear_suoyoukehu'", LinearLayout.class);
    target.linear_qiandankehu = Utils.findRequiredViewAsType(source, R.id.linear_qiandankehu, "field 'linear_qiandankehu'", LinearLayout.class);
    target.linear_jijiangdaoqi = Utils.findRequiredViewAsType(source, R.id.linear_jijiangdaoqi, "field 'linear_jijiangdaoqi'", LinearLayout.class);
    target.iv_suoyou = Utils.findRequiredViewAsType(source, R.id.iv_suoyou, "field 'iv_suoyou'", ImageView.class);
    target.iv_qiandan = Utils.findRequiredViewAsType(source, R.id.iv_qiandan, "field 'iv_qiandan'", ImageView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.tv_suoyoukehu = Utils.findRequiredViewAsType(source, R.id.tv_suoyoukehu, "field 'tv_suoyoukehu'", TextView.class);
    target.tv_qiandankehu = Utils.findRequiredViewAsType(source, R.id.tv_qiandankehu, "field 'tv_qiandankehu'", TextView.class);
    target.tv_jijiangdaoqi = Utils.findRequiredViewAsType(source, R.id.tv_jijiangdaoqi, "field 'tv_jijiangdaoqi'", TextView.class);
    target.iv_jijiangdaoqi = Utils.findRequiredViewAsType(source, R.id.iv_jijiangdaoqi, "field 'iv_jijiangdaoqi'", ImageView.class);
    // The only progress view bound for this activity, typed as the ProgressActivity view class.
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressActivity.class);
  }

  /**
   * Subclasses overriding this must call super so that all of these fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewCustomerManagerActivity target = this.target;
    // Guards against unbinding twice, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means that even a partially completed unbind cannot be
    // repeated.
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.xrecyclerview = null;
    target.kehuchachongRL = null;
    target.xinjiankehuRL = null;
    target.relative_kezhuizong = null;
    target.searchContent = null;
    target.linear_suoyoukehu = null;
    target.linear_qiandankehu = null;
    target.linear_jijiangdaoqi = null;
    target.iv_suoyou = null;
    target.iv_qiandan = null;
    target.btnRight = null;
    target.tv_suoyoukehu = null;
    target.tv_qiandankehu = null;
    target.tv_jijiangdaoqi = null;
    target.iv_jijiangdaoqi = null;
    target.progress1 = null;
  }
}
