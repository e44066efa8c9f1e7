/*
 * Links KaoQinSureActivity's annotated fields to views by id and clears them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any root view passed in. Each lookup uses findRequiredViewAsType, which throws with the
 * quoted field name in its message when an id is missing or the view has another type. unbind
 * nulls the same fields and may be called once per binding.
 */
package com.privaria.erp.activity.work.checking.decorator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;

public class KaoQinSureActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks this binding as already cleared.
   */
  private KaoQinSureActivity target;

  @UiThread
  public KaoQinSureActivity_ViewBinding(KaoQinSureActivity target) {
    // The decor view is the root of the whole window, so every id of the content layout can be
    // found from it once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaoQinSureActivity_ViewBinding(KaoQinSureActivity target, View source) {
    this.target = target;

    // The third argument only feeds the error message, so it has to match the field name for that
    // message to point at the right field.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.attendanceDate = Utils.findRequiredViewAsType(source, R.id.attendance_date, "field 'attendanceDate'", TextView.class);
    target.attendanceDay = Utils.findRequiredViewAsType(source, R.id.attendance_day, "field 'attendanceDay'", TextView.class);
    target.attendanceNoday = Utils.findRequiredViewAsType(source, R.id.attendance_noday, "field 'attendanceNoday'", TextView.class);
    target.attendanceAmwqd = Utils.findRequiredViewAsType(source, R.id.attendance_amwqd, "field 'attendanceAmwqd'", TextView.class);
    target.attendanceAmwqt = Utils.findRequiredViewAsType(source, R.id.attendance_amwqt, "field 'attendanceAmwqt'", TextView.class);
    target.attendanceAmcd = Utils.findRequiredViewAsType(source, R.id.attendance_amcd, "field 'attendanceAmcd'", TextView.class);
    target.attendanceAmzt = Utils.findRequiredViewAsType(source, R.id.attendance_amzt, "field 'attendanceAmzt'", TextView.class);
    target.attendancePmwqd = Utils.findRequiredViewAsType(source, R.id.attendance_pmwqd, "field 'attendancePmwqd'", TextView.class);
    target.attendancePmwqt = Utils.findRequiredViewAsType(source, R.id.attendance_pmwqt, "field 'attendancePmwqt'", TextView.class);
    target.attendancePmcd = Utils.findRequiredViewAsType(source, R.id.attendance_pmcd, "field 'attendancePmcd'", TextView.class);
    target.attendancePmzt = Utils.findRequiredViewAsType(source, R.id.attendance_pmzt, "field 'attendancePmzt'", TextView.class);
    target.attendanceSj = Utils.findRequiredViewAsType(source, R.id.attendance_sj, "field 'attendanceSj'", TextView.class);
    target.attendanceBj = Utils.findRequiredViewAsType(source, R.id.attendance_bj, "field 'attendanceBj'", TextView.class);
    target.attendanceCj = Utils.findRequiredViewAsType(source, R.id.attendance_cj, "field 'attendanceCj'", TextView.class);
    // The only field bound as ProgressActivity instead of TextView; its view must be of that type
    // or the lookup throws.
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressActivity'", ProgressActivity.class);
    // These two ids are the confirm and postpone cases in processClick, so changing an id means
    // changing it in both places.
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.zijinbaobiao_btn, "field 'sureBtn'", TextView.class);
    target.nosureBtn = Utils.findRequiredViewAsType(source, R.id.baiduhoutai_btn, "field 'nosureBtn'", TextView.class);
    target.attendanceJb = Utils.findRequiredViewAsType(source, R.id.attendance_jb, "field 'attendanceJb'", TextView.class);
    target.attendanceGj = Utils.findRequiredViewAsType(source, R.id.attendance_gj, "field 'attendanceGj'", TextView.class);
    target.attendanceHj = Utils.findRequiredViewAsType(source, R.id.attendance_hj, "field 'attendanceHj'", TextView.class);
    target.attendanceSangj = Utils.findRequiredViewAsType(source, R.id.attendance_sangj, "field 'attendanceSangj'", TextView.class);
    target.attendanceHlj = Utils.findRequiredViewAsType(source, R.id.attendance_hlj, "field 'attendanceHlj'", TextView.class);
    target.attendanceNj = Utils.findRequiredViewAsType(source, R.id.attendance_nj, "field 'attendanceNj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first, which makes any later unbind fail at
    // the check below.
    KaoQinSureActivity target = this.target;
    // Calling unbind a second time throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the views are not kept alive by the activity; any use of these
    // fields afterwards gets null.
    target.btnLeft = null;
    target.barTitle = null;
    target.attendanceDate = null;
    target.attendanceDay = null;
    target.attendanceNoday = null;
    target.attendanceAmwqd = null;
    target.attendanceAmwqt = null;
    target.attendanceAmcd = null;
    target.attendanceAmzt = null;
    target.attendancePmwqd = null;
    target.attendancePmwqt = null;
    target.attendancePmcd = null;
    target.attendancePmzt = null;
    target.attendanceSj = null;
    target.attendanceBj = null;
    target.attendanceCj = null;
    target.progressActivity = null;
    target.sureBtn = null;
    target.nosureBtn = null;
    target.attendanceJb = null;
    target.attendanceGj = null;
    target.attendanceHj = null;
    target.attendanceSangj = null;
    target.attendanceHlj = null;
    target.attendanceNj = null;
  }
}
