/*
 * Binds GongzirenyuanActivity's back button, title and recycler view by id, and releases them
 * again on unbind. Each lookup fails at bind time if its id is missing from the layout or its view
 * has the wrong type.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GongzirenyuanActivity_ViewBinding implements Unbinder {
	private GongzirenyuanActivity target;

	@UiThread
	public GongzirenyuanActivity_ViewBinding(GongzirenyuanActivity target) {
		// With no root given, views are searched for under the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GongzirenyuanActivity_ViewBinding(GongzirenyuanActivity target, View source) {
		this.target = target;

		target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
		target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GongzirenyuanActivity target = this.target;
		// unbind works only once; a second call throws because target has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Drops the activity's references to the three bound views.
		target.btnLeft = null;
		target.barTitle = null;
		target.mRecyclerView = null;
	}
}
