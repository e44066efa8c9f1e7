/*
 * Binds the views of a person-details screen into the fields of Renliziyuan_personActivity and
 * clears them again. The constructor looks up each view by resource id under a root view and
 * assigns it, type-checked, to the matching activity field. unbind sets those same fields to null
 * and drops the target reference, so it succeeds only once per binding.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;

public class Renliziyuan_personActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared, which is exactly what the
   * guard in unbind tests.
   */
  private Renliziyuan_personActivity target;

  @UiThread
  public Renliziyuan_personActivity_ViewBinding(Renliziyuan_personActivity target) {
    // Searches from the window's decor view so that ids anywhere in the activity's content are
    // found; the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Renliziyuan_personActivity_ViewBinding(Renliziyuan_personActivity target, View source) {
    this.target = target;

    // Every lookup is required: if the id is absent under source or the view is not of the given
    // class, the library throws, and the quoted field text names the failing field. Assignments
    // run in order, so a failure leaves the earlier fields set and the later ones unset.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.staffIcon = Utils.findRequiredViewAsType(source, R.id.staff_icon, "field 'staffIcon'", ImageView.class);
    target.staffName = Utils.findRequiredViewAsType(source, R.id.staff_name, "field 'staffName'", TextView.class);
    target.staffPosition = Utils.findRequiredViewAsType(source, R.id.staff_position, "field 'staffPosition'", TextView.class);
    target.staffCompany = Utils.findRequiredViewAsType(source, R.id.staff_company, "field 'staffCompany'", TextView.class);
    // The add, basic and contact sections each bind a list, a progress wrapper and a see-more
    // text, while home, study and work bind only a list and a progress wrapper; adding a field
    // here needs a matching null in unbind.
    target.recyclerAddBasicInfo = Utils.findRequiredViewAsType(source, R.id.recycler_add_basicInfo, "field 'recyclerAddBasicInfo'", RecyclerView.class);
    target.progressAddBasicInfo = Utils.findRequiredViewAsType(source, R.id.progress_add_basicInfo, "field 'progressAddBasicInfo'", ProgressActivity.class);
    target.seeMoreAdd = Utils.findRequiredViewAsType(source, R.id.see_more_add, "field 'seeMoreAdd'", TextView.class);
    target.recyclerBasicInfo = Utils.findRequiredViewAsType(source, R.id.recycler_basicInfo, "field 'recyclerBasicInfo'", RecyclerView.class);
    target.progressBasicInfo = Utils.findRequiredViewAsType(source, R.id.progress_basicInfo, "field 'progressBasicInfo'", ProgressActivity.class);
    target.seeMoreBasicInfo = Utils.findRequiredViewAsType(source, R.id.see_more_basicInfo, "field 'seeMoreBasicInfo'", TextView.class);
    target.recyclerContactInfo = Utils.findRequiredViewAsType(source, R.id.recycler_contactInfo, "field 'recyclerContactInfo'", RecyclerView.class);
    target.progressContactInfo = Utils.findRequiredViewAsType(source, R.id.progress_contactInfo, "field 'progressContactInfo'", ProgressActivity.class);
    target.seeMoreContactInfo = Utils.findRequiredViewAsType(source, R.id.see_more_contactInfo, "field 'seeMoreContactInfo'", TextView.class);
    target.recyclerHomeInfo = Utils.findRequiredViewAsType(source, R.id.recycler_homeInfo, "field 'recyclerHomeInfo'", RecyclerView.class);
    target.progressHomeInfo = Utils.findRequiredViewAsType(source, R.id.progress_homeInfo, "field 'progressHomeInfo'", ProgressActivity.class);
    target.recyclerStudyInfo = Utils.findRequiredViewAsType(source, R.id.recycler_studyInfo, "field 'recyclerStudyInfo'", RecyclerView.class);
    target.progressStudyInfo = Utils.findRequiredViewAsType(source, R.id.progress_studyInfo, "field 'progressStudyInfo'", ProgressActivity.class);
    target.recyclerWorkInfo = Utils.findRequiredViewAsType(source, R.id.recycler_workInfo, "field 'recyclerWorkInfo'", RecyclerView.class);
    target.progressWorkInfo = Utils.findRequiredViewAsType(source, R.id.progress_workInfo, "field 'progressWorkInfo'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the field can be nulled first, while the view fields are still
    // reachable through the local.
    Renliziyuan_personActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity stops referencing its views after
    // unbinding; this list must mirror the constructor's.
    target.btnLeft = null;
    target.barTitle = null;
    target.titleBar = null;
    target.staffIcon = null;
    target.staffName = null;
    target.staffPosition = null;
    target.staffCompany = null;
    target.recyclerAddBasicInfo = null;
    target.progressAddBasicInfo = null;
    target.seeMoreAdd = null;
    target.recyclerBasicInfo = null;
    target.progressBasicInfo = null;
    target.seeMoreBasicInfo = null;
    target.recyclerContactInfo = null;
    target.progressContactInfo = null;
    target.seeMoreContactInfo = null;
    target.recyclerHomeInfo = null;
    target.progressHomeInfo = null;
    target.recyclerStudyInfo = null;
    target.progressStudyInfo = null;
    target.recyclerWorkInfo = null;
    target.progressWorkInfo = null;
  }
}
