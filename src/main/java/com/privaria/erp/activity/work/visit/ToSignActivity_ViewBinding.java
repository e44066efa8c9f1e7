/*
 * Binds the views of ToSignActivity's layout to its fields and clears them again. The two-argument
 * constructor looks up each id in the given root view and casts it to the field's type, while the
 * one-argument form uses the activity window's decor view as that root. unbind nulls the stored
 * target first, so it can run only once and a second call throws IllegalStateException.
 */
package com.privaria.erp.activity.work.visit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.privaria.erp.R;

public class ToSignActivity_ViewBinding implements Unbinder {
  private ToSignActivity target;

  @UiThread
  public ToSignActivity_ViewBinding(ToSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToSignActivity_ViewBinding(ToSignActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name appears in that failure's message.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.companyAddress, "field 'companyAddress'", TextView.class);
    target.sign_submit = Utils.findRequiredViewAsType(source, R.id.sign_submit, "field 'sign_submit'", Button.class);
    target.reSignInfo = Utils.findRequiredViewAsType(source, R.id.re_sign_info, "field 'reSignInfo'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.tvaddphoto = Utils.findRequiredViewAsType(source, R.id.tv_add_photo, "field 'tvaddphoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, including mMapView,
    // which onDestroy also nulls.
    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight = null;
    target.company = null;
    target.companyAddress = null;
    target.sign_submit = null;
    target.reSignInfo = null;
    target.mMapView = null;
    target.tvaddphoto = null;
  }
}
