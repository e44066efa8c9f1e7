/*
 * Connects NewFr_addressList's @BindView fields to the views of its inflated layout. The
 * constructor looks up thirteen views by id in the source view and assigns each one to the
 * matching field of the fragment. unbind later sets the same thirteen fields and its own target
 * reference to null. Each binding is meant to be unbound once, and a second unbind throws.
 */
package com.privaria.erp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.view.addressList2.widget.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewFr_addressList_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private NewFr_addressList target;

  /**
   * Each lookup throws, naming the field given in its description string, if the id is missing
   * from source or the view has another type, so the layout must contain all thirteen ids.
   */
  @UiThread
  public NewFr_addressList_ViewBinding(NewFr_addressList target, View source) {
    this.target = target;

    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right1, "field 'btnRight1'", ImageView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right2, "field 'btnRight2'", ImageView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", AutoCompleteTextView.class);
    target.ultimateRecyclerView = Utils.findRequiredViewAsType(source, R.id.ultimate_recycler_view, "field 'ultimateRecyclerView'", RecyclerView.class);
    target.contactDialog = Utils.findRequiredViewAsType(source, R.id.contact_dialog, "field 'contactDialog'", TextView.class);
    target.contactSidebar = Utils.findRequiredViewAsType(source, R.id.contact_sidebar, "field 'contactSidebar'", SideBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressActivity.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.teamLayout = Utils.findRequiredViewAsType(source, R.id.team, "field 'teamLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the reference is cleared, so its fields can still be
    // nulled; a second call finds null and throws.
    NewFr_addressList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.barTitle = null;
    target.btnRight1 = null;
    target.btnRight2 = null;
    target.btnRight = null;
    target.titleBar = null;
    target.searchContent = null;
    target.ultimateRecyclerView = null;
    target.contactDialog = null;
    target.contactSidebar = null;
    target.progress = null;
    target.smartRefreshLayout = null;
    target.teamLayout = null;
  }
}
