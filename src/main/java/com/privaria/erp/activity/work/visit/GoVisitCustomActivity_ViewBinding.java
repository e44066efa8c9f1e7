/*
 * Fills 23 view fields of GoVisitCustomActivity from the views with matching resource ids and sets
 * all of them back to null on unbind. The fields are mostly TextViews and LinearLayout containers;
 * post and visitProject are EditTexts, and submit is a Button. Binding happens once, in the
 * constructor, and unbind may run only once afterwards.
 */
package com.privaria.erp.activity.work.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class GoVisitCustomActivity_ViewBinding implements Unbinder {
  private GoVisitCustomActivity target;

  @UiThread
  public GoVisitCustomActivity_ViewBinding(GoVisitCustomActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoVisitCustomActivity_ViewBinding(GoVisitCustomActivity target, View source) {
    // The target is kept so unbind can later null the same fields.
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view is not of the
    // requested class, so the layout must contain every id listed here with a matching view type.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.businessContext = Utils.findRequiredViewAsType(source, R.id.businessContext, "field 'businessContext'", TextView.class);
    target.visitTogetherLayout = Utils.findRequiredViewAsType(source, R.id.visitTogetherLayout, "field 'visitTogetherLayout'", LinearLayout.class);
    target.visitName = Utils.findRequiredViewAsType(source, R.id.visitName, "field 'visitName'", TextView.class);
    // post is the first of two fields bound as EditText rather than TextView, so the layout must
    // use an editable view for this id.
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", EditText.class);
    target.userTel = Utils.findRequiredViewAsType(source, R.id.userTel, "field 'userTel'", TextView.class);
    target.visitAddress = Utils.findRequiredViewAsType(source, R.id.visitAddress, "field 'visitAddress'", TextView.class);
    target.startTimeYear = Utils.findRequiredViewAsType(source, R.id.startTimeYear, "field 'startTimeYear'", TextView.class);
    target.startTimeHour = Utils.findRequiredViewAsType(source, R.id.startTimeHour, "field 'startTimeHour'", TextView.class);
    // Container layouts are bound alongside their text views, so the activity can reach both the
    // label and the row that holds it.
    target.startTimeHourLayout = Utils.findRequiredViewAsType(source, R.id.startTimeHourLayout, "field 'startTimeHourLayout'", LinearLayout.class);
    target.visitUser2 = Utils.findRequiredViewAsType(source, R.id.visitUser2, "field 'visitUser2'", TextView.class);
    target.visitTogether = Utils.findRequiredViewAsType(source, R.id.visitTogether, "field 'visitTogether'", TextView.class);
    // visitProject is the second field bound as EditText.
    target.visitProject = Utils.findRequiredViewAsType(source, R.id.visitProject, "field 'visitProject'", EditText.class);
    // The only field bound as a Button.
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.endTimeHourLayout = Utils.findRequiredViewAsType(source, R.id.endTimeHourLayout, "field 'endTimeHourLayout'", LinearLayout.class);
    target.endTimeHour = Utils.findRequiredViewAsType(source, R.id.endTimeHour, "field 'endTimeHour'", TextView.class);
    target.businessContextLayout = Utils.findRequiredViewAsType(source, R.id.businessContextLayout, "field 'businessContextLayout'", LinearLayout.class);
    target.startTimeYearLayout = Utils.findRequiredViewAsType(source, R.id.startTimeYearLayout, "field 'startTimeYearLayout'", LinearLayout.class);
    target.visitNameLayout = Utils.findRequiredViewAsType(source, R.id.visitNameLayout, "field 'visitNameLayout'", LinearLayout.class);
    target.userTelLayout = Utils.findRequiredViewAsType(source, R.id.userTelLayout, "field 'userTelLayout'", LinearLayout.class);
    target.visitUser2Layout = Utils.findRequiredViewAsType(source, R.id.visitUser2Layout, "field 'visitUser2Layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoVisitCustomActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no view references
    // after unbinding.
    target.btnLeft = null;
    target.barTitle = null;
    target.companyName = null;
    target.businessContext = null;
    target.visitTogetherLayout = null;
    target.visitName = null;
    target.post = null;
    target.userTel = null;
    target.visitAddress = null;
    target.startTimeYear = null;
    target.startTimeHour = null;
    target.startTimeHourLayout = null;
    target.visitUser2 = null;
    target.visitTogether = null;
    target.visitProject = null;
    target.submit = null;
    target.endTimeHourLayout = null;
    target.endTimeHour = null;
    target.businessContextLayout = null;
    target.startTimeYearLayout = null;
    target.visitNameLayout = null;
    target.userTelLayout = null;
    target.visitUser2Layout = null;
  }
}
