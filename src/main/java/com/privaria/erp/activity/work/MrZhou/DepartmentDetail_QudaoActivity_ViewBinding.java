/*
 * Connects DepartmentDetail_QudaoActivity's fields to its header button and title, its list, its
 * date label and its two amount labels, and releases them again. Passing only the activity
 * searches from its window's decor view, and the second constructor accepts any root view.
 * unbind() clears its own reference first, so calling it again throws IllegalStateException.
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

public class DepartmentDetail_QudaoActivity_ViewBinding implements Unbinder {
    private DepartmentDetail_QudaoActivity target;

    @UiThread
    public DepartmentDetail_QudaoActivity_ViewBinding(DepartmentDetail_QudaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepartmentDetail_QudaoActivity_ViewBinding(DepartmentDetail_QudaoActivity target, View source) {
        this.target = target;

        // Each call fails at bind time if the id is absent or the view has the wrong class, and
        // the quoted field name appears in the error, so the layout must contain all six ids.
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.yejikaohe = Utils.findRequiredViewAsType(source, R.id.yejikaohe, "field 'yejikaohe'", TextView.class);
        target.renwuMoney = Utils.findRequiredViewAsType(source, R.id.renwu_money, "field 'renwuMoney'", TextView.class);
        target.yiwanchengMoney = Utils.findRequiredViewAsType(source, R.id.yiwancheng_money, "field 'yiwanchengMoney'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DepartmentDetail_QudaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.barTitle = null;
        target.mRecyclerView = null;
        target.yejikaohe = null;
        target.renwuMoney = null;
        target.yiwanchengMoney = null;
    }
}
