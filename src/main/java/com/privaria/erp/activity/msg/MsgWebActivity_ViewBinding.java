/*
 * Binds the four views MsgWebActivity uses (the title-bar buttons, the title and the WebView) to
 * its fields by layout id, and clears them on unbind.
 */
package com.privaria.erp.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class MsgWebActivity_ViewBinding implements Unbinder {
    private MsgWebActivity target;

    @UiThread
    public MsgWebActivity_ViewBinding(MsgWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgWebActivity_ViewBinding(MsgWebActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is of another class, and
        // the message names the field.
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.wvMsg = Utils.findRequiredViewAsType(source, R.id.wv_msg, "field 'wvMsg'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgWebActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.barTitle = null;
        target.btnRight = null;
        target.wvMsg = null;
    }
}
