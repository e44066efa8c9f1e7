/*
 * Binds nine views of the promotion layout onto PromotionFragment's fields, including newDepart
 * under new_depart, and unbind nulls them again. Each lookup finds a view by id under source and
 * casts it; a missing id or a wrong type throws an error that names the quoted field. unbind
 * clears the target reference before the fields, so calling it twice throws "Bindings already
 * cleared."
 */
package com.privaria.erp.fragment.promotionandpunish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class PromotionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private PromotionFragment target;

  @UiThread
  public PromotionFragment_ViewBinding(PromotionFragment target, View source) {
    this.target = target;

    // The fields in PromotionFragment are package-private, which lets this class in the same
    // package assign them directly.
    target.promotionWord = Utils.findRequiredViewAsType(source, R.id.promotion_word, "field 'promotionWord'", TextView.class);
    target.clickGood = Utils.findRequiredViewAsType(source, R.id.click_good, "field 'clickGood'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.newDepart = Utils.findRequiredViewAsType(source, R.id.new_depart, "field 'newDepart'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.linePromot = Utils.findRequiredViewAsType(source, R.id.line_promot, "field 'linePromot'", LinearLayout.class);
    target.promotionLayout = Utils.findRequiredViewAsType(source, R.id.promotion_layout, "field 'promotionLayout'", RelativeLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that touches them, such as initData,
    // must not run until the next bind.
    target.promotionWord = null;
    target.clickGood = null;
    target.name = null;
    target.department = null;
    target.newDepart = null;
    target.reason = null;
    target.linePromot = null;
    target.promotionLayout = null;
    target.relative = null;
  }
}
