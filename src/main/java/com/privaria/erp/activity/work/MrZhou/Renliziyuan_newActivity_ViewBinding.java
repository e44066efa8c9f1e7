/*
 * Binds each annotated field of Renliziyuan_newActivity to its view in the inflated layout and
 * clears them again. The constructor looks up every id under a root view and assigns the cast
 * result straight into the activity's package-visible fields. unbind nulls those same fields.
 * Binding must come after the activity sets its content view, because the lookups start from the
 * window's decor view.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;

public class Renliziyuan_newActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null once unbind has run.
   */
  private Renliziyuan_newActivity target;

  @UiThread
  public Renliziyuan_newActivity_ViewBinding(Renliziyuan_newActivity target) {
    // Uses the window's decor view as the search root, so every id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Renliziyuan_newActivity_ViewBinding(Renliziyuan_newActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.startDay = Utils.findRequiredViewAsType(source, R.id.startDay, "field 'startDay'", TextView.class);
    target.endDay = Utils.findRequiredViewAsType(source, R.id.endDay, "field 'endDay'", TextView.class);
    target.searchPerson = Utils.findRequiredViewAsType(source, R.id.searchPerson, "field 'searchPerson'", AutoCompleteTextView.class);
    target.zongrenshu = Utils.findRequiredViewAsType(source, R.id.zongrenshu, "field 'zongrenshu'", TextView.class);
    target.bumengeshu = Utils.findRequiredViewAsType(source, R.id.bumengeshu, "field 'bumengeshu'", TextView.class);
    target.xinrenshu = Utils.findRequiredViewAsType(source, R.id.xinrenshu, "field 'xinrenshu'", TextView.class);
    target.lizhirenshu = Utils.findRequiredViewAsType(source, R.id.lizhirenshu, "field 'lizhirenshu'", TextView.class);
    target.analyze = Utils.findRequiredViewAsType(source, R.id.analyze, "field 'analyze'", TextView.class);
    target.gongsijiagou = Utils.findRequiredViewAsType(source, R.id.gongsijiagou, "field 'gongsijiagou'", TextView.class);
    // gongsiView is a plain View, so no cast is needed and findRequiredView suffices.
    target.gongsiView = Utils.findRequiredView(source, R.id.gongsi_view, "field 'gongsiView'");
    target.gongsi = Utils.findRequiredViewAsType(source, R.id.gongsi, "field 'gongsi'", LinearLayout.class);
    target.guanlijiagou = Utils.findRequiredViewAsType(source, R.id.guanlijiagou, "field 'guanlijiagou'", TextView.class);
    target.viewGuanli = Utils.findRequiredView(source, R.id.view_guanli, "field 'viewGuanli'");
    target.guanli = Utils.findRequiredViewAsType(source, R.id.guanli, "field 'guanli'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressActivity'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Renliziyuan_newActivity target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.btnLeft = null;
    target.barTitle = null;
    target.titleBar = null;
    target.startDay = null;
    target.endDay = null;
    target.searchPerson = null;
    target.zongrenshu = null;
    target.bumengeshu = null;
    target.xinrenshu = null;
    target.lizhirenshu = null;
    target.analyze = null;
    target.gongsijiagou = null;
    target.gongsiView = null;
    target.gongsi = null;
    target.guanlijiagou = null;
    target.viewGuanli = null;
    target.guanli = null;
    target.mRecyclerView = null;
    target.progressActivity = null;
  }
}
