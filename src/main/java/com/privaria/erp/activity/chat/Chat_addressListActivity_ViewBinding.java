/*
 * Assigns Chat_addressListActivity's view fields from their layout ids. The constructor that takes
 * only the activity looks the views up in its window's decor view. unbind clears every bound field
 * and the stored target, and a second call throws.
 */
package com.privaria.erp.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;
import com.privaria.erp.view.addressList2.adapter.expandListViewAdapter.StickyListHeadersListView;
import com.privaria.erp.view.addressList2.widget.SideBar;

public class Chat_addressListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private Chat_addressListActivity target;

    @UiThread
    public Chat_addressListActivity_ViewBinding(Chat_addressListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Chat_addressListActivity_ViewBinding(Chat_addressListActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if a view is missing or of another type,
        // naming the field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'title'", TextView.class);
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", AutoCompleteTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_member, "field 'mRecyclerView'", StickyListHeadersListView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.contact_sidebar, "field 'mSideBar'", SideBar.class);
        target.mUserDialog = Utils.findRequiredViewAsType(source, R.id.contact_dialog, "field 'mUserDialog'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressActivity.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Chat_addressListActivity target = this.target;
        // A second unbind call fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the references so the activity's fields no longer hold views.
        target.title = null;
        target.btnLeft = null;
        target.btnSearch = null;
        target.searchContent = null;
        target.mRecyclerView = null;
        target.mSideBar = null;
        target.mUserDialog = null;
        target.progress = null;
    }
}
