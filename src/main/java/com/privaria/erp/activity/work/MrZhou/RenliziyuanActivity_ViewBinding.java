/*
 * Looks up each view field of a RenliziyuanActivity by id when built and releases those fields in
 * unbind. Construction from the activity alone uses its window decor view as the lookup root and
 * passes it to the constructor that does the work. The activity reference is kept in this binding
 * until unbind. unbind can run once: it nulls that reference, so a second call throws. Many ids
 * (startDay, timeLinear, sure_tv, person_tv) share names with the other binding in this package,
 * but every lookup here is limited to this binding's own source view.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class RenliziyuanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is non-null from construction until unbind, then null for
   * good.
   */
  private RenliziyuanActivity target;

  @UiThread
  public RenliziyuanActivity_ViewBinding(RenliziyuanActivity target) {
    // The decor view covers the whole window, so its content must be set before this runs.
    // Otherwise the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenliziyuanActivity_ViewBinding(RenliziyuanActivity target, View source) {
    // Set first so unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent from source or the view
    // has another class. Fields set before a failing lookup stay set.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.zongrenshu = Utils.findRequiredViewAsType(source, R.id.zongrenshu, "field 'zongrenshu'", TextView.class);
    target.bumengeshu = Utils.findRequiredViewAsType(source, R.id.bumengeshu, "field 'bumengeshu'", TextView.class);
    target.xinrenshu = Utils.findRequiredViewAsType(source, R.id.xinrenshu, "field 'xinrenshu'", TextView.class);
    target.lizhirenshu = Utils.findRequiredViewAsType(source, R.id.lizhirenshu, "field 'lizhirenshu'", TextView.class);
    // The field named radioButton holds a RadioGroup, while gongling below is bound as a
    // RadioButton. The class given to each lookup must match the layout, or the lookup throws.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioGroup.class);
    target.startDay = Utils.findRequiredViewAsType(source, R.id.startDay, "field 'startDay'", TextView.class);
    target.endDay = Utils.findRequiredViewAsType(source, R.id.endDay, "field 'endDay'", TextView.class);
    // xialaImage is bound to the xiala_time id as a LinearLayout. The field name and id differ, so
    // both must be kept in step on any rename.
    target.xialaImage = Utils.findRequiredViewAsType(source, R.id.xiala_time, "field 'xialaImage'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.yueTv = Utils.findRequiredViewAsType(source, R.id.yue_tv, "field 'yueTv'", TextView.class);
    target.jiduTv = Utils.findRequiredViewAsType(source, R.id.jidu_tv, "field 'jiduTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.sure_tv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sure_tv'", TextView.class);
    target.PersonstartDay = Utils.findRequiredViewAsType(source, R.id.PersonstartDay, "field 'PersonstartDay'", TextView.class);
    target.PersonendDay = Utils.findRequiredViewAsType(source, R.id.PersonendDay, "field 'PersonendDay'", TextView.class);
    target.timeLinear = Utils.findRequiredViewAsType(source, R.id.timeLinear, "field 'timeLinear'", LinearLayout.class);
    target.gongling = Utils.findRequiredViewAsType(source, R.id.gongling, "field 'gongling'", RadioButton.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    // personTv comes from person_tv. The other binding in this package assigns its own field from
    // the same id.
    target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenliziyuanActivity target = this.target;
    // The local copy lets the field be nulled before the views are cleared. A repeat call throws
    // here rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor assigned, in the same order, so the activity holds no
    // views after teardown. Any field added above needs a matching null here.
    target.btnLeft = null;
    target.barTitle = null;
    target.mRecyclerView = null;
    target.zongrenshu = null;
    target.bumengeshu = null;
    target.xinrenshu = null;
    target.lizhirenshu = null;
    target.radioButton = null;
    target.startDay = null;
    target.endDay = null;
    target.xialaImage = null;
    target.tv = null;
    target.yueTv = null;
    target.jiduTv = null;
    target.yearTv = null;
    target.sure_tv = null;
    target.PersonstartDay = null;
    target.PersonendDay = null;
    target.timeLinear = null;
    target.gongling = null;
    target.line1 = null;
    target.personTv = null;
  }
}
