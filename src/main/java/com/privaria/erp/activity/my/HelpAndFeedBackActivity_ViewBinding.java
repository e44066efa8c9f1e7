/*
 * Connects HelpAndFeedBackActivity's title views and WebView to views found by id under the given
 * root, which defaults to the window's decor view. unbind nulls them and may run only once.
 */
package com.privaria.erp.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class HelpAndFeedBackActivity_ViewBinding implements Unbinder {
  private HelpAndFeedBackActivity target;

  @UiThread
  public HelpAndFeedBackActivity_ViewBinding(HelpAndFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAndFeedBackActivity_ViewBinding(HelpAndFeedBackActivity target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // The WebView is bound here; the ProgressActivity container is looked up in the activity
    // itself.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndFeedBackActivity target = this.target;
    // Throws on a second unbind, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.webview = null;
  }
}
