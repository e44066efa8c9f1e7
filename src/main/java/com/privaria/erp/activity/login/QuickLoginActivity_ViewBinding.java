/*
 * Binds the quick-login screen's six views (back button, title, send-code button, phone and code
 * inputs, login button) into a QuickLoginActivity's fields and later clears them. Unbind must come
 * after binding and can run only once.
 */
package com.privaria.erp.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class QuickLoginActivity_ViewBinding implements Unbinder {
    private QuickLoginActivity target;

    @UiThread
    public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
        // The one-argument form searches from the window's decor view, so setContentView must run
        // first, as initView does before it binds.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuickLoginActivity_ViewBinding(QuickLoginActivity target, View source) {
        this.target = target;

        // Each call finds the view by id and casts it to the given class; the quoted field name
        // labels the error thrown when the id is absent or the type differs.
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.quick_codesend = Utils.findRequiredViewAsType(source, R.id.quick_codesend, "field 'quick_codesend'", Button.class);
        target.quick_telnum = Utils.findRequiredViewAsType(source, R.id.quick_telnum, "field 'quick_telnum'", EditText.class);
        target.quick_code = Utils.findRequiredViewAsType(source, R.id.quick_code, "field 'quick_code'", EditText.class);
        target.Login = Utils.findRequiredViewAsType(source, R.id.Quciklogin, "field 'Login'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickLoginActivity target = this.target;
        // Because target is cleared before the view fields, a second unbind fails here instead of
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.barTitle = null;
        target.quick_codesend = null;
        target.quick_telnum = null;
        target.quick_code = null;
        target.Login = null;
    }
}
