/*
 * Connects MyDepartmentOrderActivity's annotated view fields to the views in a layout, and later
 * releases them. The constructors look up each id under the source view, failing through Utils if
 * a view is missing or has the wrong type, and assign each result to the matching activity field.
 * unbind sets those fields back to null and can run only once per binding instance.
 */
package com.privaria.erp.activity.work.ordermanager;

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

public class MyDepartmentOrderActivity_ViewBinding implements Unbinder {
    private MyDepartmentOrderActivity target;

    @UiThread
    public MyDepartmentOrderActivity_ViewBinding(MyDepartmentOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDepartmentOrderActivity_ViewBinding(MyDepartmentOrderActivity target, View source) {
        this.target = target;

        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", AutoCompleteTextView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        target.myorder = Utils.findRequiredViewAsType(source, R.id.myorder, "field 'myorder'", TextView.class);
        target.sanheyidingdan = Utils.findRequiredViewAsType(source, R.id.sanheyidingdan, "field 'sanheyidingdan'", TextView.class);
        target.KAdingdan = Utils.findRequiredViewAsType(source, R.id.KAdingdan, "field 'KAdingdan'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDepartmentOrderActivity target = this.target;
        // A second unbind throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.barTitle = null;
        target.btnRight = null;
        target.searchContent = null;
        target.btnSearch = null;
        target.myorder = null;
        target.sanheyidingdan = null;
        target.KAdingdan = null;
        target.mRecyclerView = null;
    }
}
