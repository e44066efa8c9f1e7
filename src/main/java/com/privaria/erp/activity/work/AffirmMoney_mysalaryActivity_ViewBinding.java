/*
 * Connects the activity's annotated view fields to the views carrying the matching ids, and clears
 * them again. The one-argument constructor searches the activity's decor view. The two-argument
 * constructor assigns every field from the given root view, and unbind nulls each field and drops
 * the target.
 */
package com.privaria.erp.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;

public class AffirmMoney_mysalaryActivity_ViewBinding implements Unbinder {
  private AffirmMoney_mysalaryActivity target;

  @UiThread
  public AffirmMoney_mysalaryActivity_ViewBinding(AffirmMoney_mysalaryActivity target) {
    // The decor view is the window's root, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmMoney_mysalaryActivity_ViewBinding(AffirmMoney_mysalaryActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view has a different type;
    // the field name in quotes is used in that message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressActivity.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.zijinbaobiao_btn, "field 'sureBtn'", TextView.class);
    target.sureline = Utils.findRequiredViewAsType(source, R.id.sure_line, "field 'sureline'", LinearLayout.class);
    target.nosureBtn = Utils.findRequiredViewAsType(source, R.id.baiduhoutai_btn, "field 'nosureBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffirmMoney_mysalaryActivity target = this.target;
    // A second unbind call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.text = null;
    target.recyclerview = null;
    target.progress = null;
    target.sureBtn = null;
    target.sureline = null;
    target.nosureBtn = null;
  }
}
