/*
 * Attaches Renliziyuanbumen_newActivity to its layout: the constructor finds five views by id,
 * including the searchPerson input, under a root view and assigns them to the activity's fields.
 * unbind sets each of them to null and drops the activity reference, and it may be called only
 * once per binding. initView calls ButterKnife.bind, and the activity depends on these assignments
 * before it touches any view.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;

public class Renliziyuanbumen_newActivity_ViewBinding implements Unbinder {
    private Renliziyuanbumen_newActivity target;

    @UiThread
    public Renliziyuanbumen_newActivity_ViewBinding(Renliziyuanbumen_newActivity target) {
        // With only the activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Renliziyuanbumen_newActivity_ViewBinding(Renliziyuanbumen_newActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view has another type, and
        // the quoted field name appears in that error.
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressActivity = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressActivity'", ProgressActivity.class);
        // searchPerson must be an AutoCompleteTextView in the layout, otherwise the lookup fails.
        target.searchPerson = Utils.findRequiredViewAsType(source, R.id.searchPerson, "field 'searchPerson'", AutoCompleteTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Renliziyuanbumen_newActivity target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.barTitle = null;
        target.recyclerView = null;
        target.progressActivity = null;
        target.searchPerson = null;
    }
}
