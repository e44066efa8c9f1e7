/*
 * Binds the title bar, search box, search button and recycler of MyClientsActivity by id, checking
 * each view's class, and nulls them in unbind. The one-argument form searches the window's decor
 * view, so the content view must already be set.
 */
package com.privaria.erp.activity.work.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyClientsActivity_ViewBinding implements Unbinder {
    private MyClientsActivity target;

    @UiThread
    public MyClientsActivity_ViewBinding(MyClientsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyClientsActivity_ViewBinding(MyClientsActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws IllegalStateException naming the field.
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", AutoCompleteTextView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyClientsActivity target = this.target;
        // Once target is null, any further unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.barTitle = null;
        target.searchContent = null;
        target.btnSearch = null;
        target.mRecyclerView = null;
    }
}
