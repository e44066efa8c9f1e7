/*
 * Binds the eight views of the punishment layout onto PunishmentFragment's fields, and unbind
 * nulls them again. Each lookup finds a view by id under source and casts it; a missing id or a
 * wrong type throws an error that names the quoted field. Unlike the promotion binding there is no
 * clickGood, and punish_text takes the place of new_depart.
 */
package com.privaria.erp.fragment.promotionandpunish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class PunishmentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a repeated unbind throws instead of nulling the fields twice.
   */
  private PunishmentFragment target;

  @UiThread
  public PunishmentFragment_ViewBinding(PunishmentFragment target, View source) {
    this.target = target;

    target.promotionWord = Utils.findRequiredViewAsType(source, R.id.promotion_word, "field 'promotionWord'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.punishText = Utils.findRequiredViewAsType(source, R.id.punish_text, "field 'punishText'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.linePromot = Utils.findRequiredViewAsType(source, R.id.line_promot, "field 'linePromot'", LinearLayout.class);
    target.promotionLayout = Utils.findRequiredViewAsType(source, R.id.promotion_layout, "field 'promotionLayout'", RelativeLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunishmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the fragment does not keep the destroyed hierarchy
    // reachable.
    target.promotionWord = null;
    target.name = null;
    target.department = null;
    target.punishText = null;
    target.reason = null;
    target.linePromot = null;
    target.promotionLayout = null;
    target.relative = null;
  }
}
