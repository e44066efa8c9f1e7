/*
 * Binds twenty-five views of a CEOInventoryActivity screen into the activity's fields, and unbinds
 * them. The constructor resolves each id under a source view, which defaults to the window's decor
 * view. unbind nulls every one of those fields and the stored target, and a repeated call throws.
 * The set of fields assigned and the set cleared must stay identical, or stale view references
 * survive unbinding.
 */
package com.privaria.erp.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CEOInventoryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after the first unbind, which makes any second call
   * throw.
   */
  private CEOInventoryActivity target;

  @UiThread
  public CEOInventoryActivity_ViewBinding(CEOInventoryActivity target) {
    // The decor view root means ids anywhere in the activity's window can be found. setContentView
    // must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOInventoryActivity_ViewBinding(CEOInventoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class. The
    // quoted field name appears in that message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.rukudan = Utils.findRequiredViewAsType(source, R.id.rukudan, "field 'rukudan'", LinearLayout.class);
    target.ruku = Utils.findRequiredViewAsType(source, R.id.ruku, "field 'ruku'", TextView.class);
    // findRequiredView does no type check and returns a plain View. The three view_ fields
    // therefore accept any widget class for their ids.
    target.viewRukudan = Utils.findRequiredView(source, R.id.view_rukudan, "field 'viewRukudan'");
    target.chukudan = Utils.findRequiredViewAsType(source, R.id.chukudan, "field 'chukudan'", LinearLayout.class);
    target.chuku = Utils.findRequiredViewAsType(source, R.id.chuku, "field 'chuku'", TextView.class);
    target.viewChukudan = Utils.findRequiredView(source, R.id.view_chukudan, "field 'viewChukudan'");
    target.jieyukucun = Utils.findRequiredViewAsType(source, R.id.jieyukucun, "field 'jieyukucun'", LinearLayout.class);
    target.jieyu = Utils.findRequiredViewAsType(source, R.id.jieyu, "field 'jieyu'", TextView.class);
    target.viewJieyukucun = Utils.findRequiredView(source, R.id.view_jieyukucun, "field 'viewJieyukucun'");
    target.startDay = Utils.findRequiredViewAsType(source, R.id.startDay, "field 'startDay'", TextView.class);
    target.endDay = Utils.findRequiredViewAsType(source, R.id.endDay, "field 'endDay'", TextView.class);
    // The id string and the field name match exactly here, including the underscore style. The
    // layout ids and the field names move together when renamed.
    target.xiala_time = Utils.findRequiredViewAsType(source, R.id.xiala_time, "field 'xiala_time'", LinearLayout.class);
    target.timeLinear = Utils.findRequiredViewAsType(source, R.id.timeLinear, "field 'timeLinear'", LinearLayout.class);
    target.zhou_tv = Utils.findRequiredViewAsType(source, R.id.zhou_tv, "field 'zhou_tv'", TextView.class);
    target.yue_tv = Utils.findRequiredViewAsType(source, R.id.yue_tv, "field 'yue_tv'", TextView.class);
    target.jidu_tv = Utils.findRequiredViewAsType(source, R.id.jidu_tv, "field 'jidu_tv'", TextView.class);
    target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", TextView.class);
    target.person_tv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'person_tv'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.PersonstartDay = Utils.findRequiredViewAsType(source, R.id.PersonstartDay, "field 'PersonstartDay'", TextView.class);
    target.PersonendDay = Utils.findRequiredViewAsType(source, R.id.PersonendDay, "field 'PersonendDay'", TextView.class);
    // The list is bound as the library's XRecyclerView type. Using a plain RecyclerView in the
    // layout would make this lookup throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.sure_tv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sure_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CEOInventoryActivity target = this.target;
    // Guard against double unbind: the target is null only after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-five fields in the same order they were assigned in the constructor.
    target.btnLeft = null;
    target.barTitle = null;
    target.rukudan = null;
    target.ruku = null;
    target.viewRukudan = null;
    target.chukudan = null;
    target.chuku = null;
    target.viewChukudan = null;
    target.jieyukucun = null;
    target.jieyu = null;
    target.viewJieyukucun = null;
    target.startDay = null;
    target.endDay = null;
    target.xiala_time = null;
    target.timeLinear = null;
    target.zhou_tv = null;
    target.yue_tv = null;
    target.jidu_tv = null;
    target.year_tv = null;
    target.person_tv = null;
    target.line1 = null;
    target.PersonstartDay = null;
    target.PersonendDay = null;
    target.recyclerView = null;
    target.sure_tv = null;
  }
}
