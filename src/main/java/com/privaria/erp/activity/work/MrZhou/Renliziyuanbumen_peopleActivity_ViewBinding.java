/*
 * Connects the four views of the employee list screen to the activity's fields and clears them
 * again. The one-argument constructor uses the window's decor view as the root, and the
 * two-argument one looks up each id under a given root and casts it to the field's type. unbind
 * may succeed only once, because it clears the stored target before nulling the fields.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;

public class Renliziyuanbumen_peopleActivity_ViewBinding implements Unbinder {
  private Renliziyuanbumen_peopleActivity target;

  @UiThread
  public Renliziyuanbumen_peopleActivity_ViewBinding(Renliziyuanbumen_peopleActivity target) {
    // The activity's content view must already be set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Renliziyuanbumen_peopleActivity_ViewBinding(Renliziyuanbumen_peopleActivity target,
                                                     View source) {
    this.target = target;

    // Fails at once if the id is missing or the view has a different type, with the quoted field
    // name in the message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressActivity'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Renliziyuanbumen_peopleActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.recyclerView = null;
    target.progressActivity = null;
  }
}
