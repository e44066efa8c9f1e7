/*
 * Binds each annotated view field of HasSignActivity to its layout view by id, checking the view's
 * class, and clears them all again in unbind. The one-argument constructor searches the window's
 * decor view, so it must run after the content view is set; a missing or wrongly typed view throws
 * at bind time.
 */
package com.privaria.erp.activity.work.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HasSignActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private HasSignActivity target;

    @UiThread
    public HasSignActivity_ViewBinding(HasSignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HasSignActivity_ViewBinding(HasSignActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent or the
        // view has another class, so a layout change shows up at bind time instead of as a later
        // null.
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.approvalImg = Utils.findRequiredViewAsType(source, R.id.approvalImg, "field 'approvalImg'", ImageView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
        target.reSignInfo = Utils.findRequiredViewAsType(source, R.id.re_sign_info, "field 'reSignInfo'", RelativeLayout.class);
        target.visitTime = Utils.findRequiredViewAsType(source, R.id.visitTime, "field 'visitTime'", TextView.class);
        target.visitResult = Utils.findRequiredViewAsType(source, R.id.visitResult, "field 'visitResult'", TextView.class);
        target.visitDetail = Utils.findRequiredViewAsType(source, R.id.visitDetail, "field 'visitDetail'", TextView.class);
        target.signpic = Utils.findRequiredViewAsType(source, R.id.pic_sign, "field 'signpic'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HasSignActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views.
        target.btnLeft = null;
        target.barTitle = null;
        target.btnRight = null;
        target.approvalImg = null;
        target.company = null;
        target.companyAddress = null;
        target.reSignInfo = null;
        target.visitTime = null;
        target.visitResult = null;
        target.visitDetail = null;
        target.signpic = null;
    }
}
