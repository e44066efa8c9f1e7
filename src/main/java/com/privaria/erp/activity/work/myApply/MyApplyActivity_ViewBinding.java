/*
 * Finds the btn_left and bar_title TextViews under a root view, stores them in a MyApplyActivity,
 * and nulls them on unbind. A missing id or a view of another type makes binding throw. unbind
 * clears the target first, so a second call throws IllegalStateException.
 */
package com.privaria.erp.activity.work.myApply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class MyApplyActivity_ViewBinding implements Unbinder {
    private MyApplyActivity target;

    @UiThread
    public MyApplyActivity_ViewBinding(MyApplyActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyApplyActivity_ViewBinding(MyApplyActivity target, View source) {
        this.target = target;

        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.barTitle = null;
    }
}
