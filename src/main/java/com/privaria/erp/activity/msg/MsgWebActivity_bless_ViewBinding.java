/*
 * Binds MsgWebActivity_bless's WebView and back button to its fields by layout id, and releases
 * them on unbind. The one-argument constructor searches from the window's decor view.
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

public class MsgWebActivity_bless_ViewBinding implements Unbinder {
    private MsgWebActivity_bless target;

    @UiThread
    public MsgWebActivity_bless_ViewBinding(MsgWebActivity_bless target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgWebActivity_bless_ViewBinding(MsgWebActivity_bless target, View source) {
        this.target = target;

        // Both views are required. A missing id or a wrong view class throws, with the field name
        // in the message.
        target.wvMsg = Utils.findRequiredViewAsType(source, R.id.wv_msg, "field 'wvMsg'", WebView.class);
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgWebActivity_bless target = this.target;
        // The cleared target marks the binding as released, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvMsg = null;
        target.btnLeft = null;
    }
}
