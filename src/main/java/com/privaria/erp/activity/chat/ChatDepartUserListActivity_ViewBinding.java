/*
 * Finds the four title-bar and list views by id, either under the activity's decor view or under a
 * given root, and stores them in the activity's fields. unbind clears those fields.
 */
package com.privaria.erp.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class ChatDepartUserListActivity_ViewBinding implements Unbinder {
    private ChatDepartUserListActivity target;

    @UiThread
    public ChatDepartUserListActivity_ViewBinding(ChatDepartUserListActivity target) {
        // Uses the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatDepartUserListActivity_ViewBinding(ChatDepartUserListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at binding time if a view is missing or has the wrong type;
        // the quoted name appears in that error.
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", ListView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatDepartUserListActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLeft = null;
        target.barTitle = null;
        target.mRecyclerView = null;
        target.btnRight = null;
    }
}
