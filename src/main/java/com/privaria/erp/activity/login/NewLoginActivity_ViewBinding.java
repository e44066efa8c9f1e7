/*
 * Looks up the login screen's four views in an activity's view tree and stores them in that
 * activity's fields, then clears those fields when unbind is called. Binding must happen before
 * unbind, and unbind works only once.
 */
package com.privaria.erp.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // With no root given, the lookups start from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target, View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AutoCompleteTextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.Login = Utils.findRequiredViewAsType(source, R.id.Login, "field 'Login'", Button.class);
    target.fastLogin = Utils.findRequiredViewAsType(source, R.id.fastLogin, "field 'fastLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLoginActivity target = this.target;
    // Because target is cleared before the view fields, a second unbind fails with this exception
    // instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.password = null;
    target.Login = null;
    target.fastLogin = null;
  }
}
