/*
 * Wires the view fields of ShujuTongJiZongJianActivity to views in its layout and later clears
 * them, following ButterKnife's Unbinder contract. Construction looks up each resource id under a
 * root view, casts it to the declared type and assigns it straight into the activity's
 * package-visible fields, so the activity can use them only after this object exists. unbind()
 * reverses that exactly once: it drops its own reference, then nulls every field it set, and a
 * second call fails. Any field added to the activity and bound here must also be nulled in
 * unbind() to keep the two lists in step.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShujuTongJiZongJianActivity_ViewBinding implements Unbinder {
	/**
	 * Held only between construction and unbind(); null afterwards marks the bindings as cleared,
	 * which unbind() uses to detect a repeated call.
	 */
	private ShujuTongJiZongJianActivity target;

	/**
	 * Uses the activity's window decor view as the search root, so every id below must be present
	 * in the content the activity has already set; calling this before setContentView makes the
	 * required lookups fail.
	 */
	@UiThread
	public ShujuTongJiZongJianActivity_ViewBinding(ShujuTongJiZongJianActivity target) {
        this(target, target.getWindow().getDecorView());
    }

	/**
	 * Each lookup finds the view by id under source and casts it to the given class; ButterKnife's
	 * Utils throws an IllegalStateException naming the quoted field when an id is absent or the
	 * view has another type, so one missing id aborts the whole binding.
	 */
	@UiThread
	public ShujuTongJiZongJianActivity_ViewBinding(ShujuTongJiZongJianActivity target , View source) {
        this.target = target;
		target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
		target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
		target.startDay = Utils.findRequiredViewAsType(source, R.id.startDay, "field 'startDay'", TextView.class);
		target.endDay = Utils.findRequiredViewAsType(source, R.id.endDay, "field 'endDay'", TextView.class);
		// Bound as a LinearLayout, so the layout element with this id must be a LinearLayout or a
		// subclass, whatever the field name suggests.
		target.xialaImage = Utils.findRequiredViewAsType(source, R.id.xiala_time, "field 'xialaImage'", LinearLayout.class);
		target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
		target.yueTv = Utils.findRequiredViewAsType(source, R.id.yue_tv, "field 'yueTv'", TextView.class);
		target.jiduTv = Utils.findRequiredViewAsType(source, R.id.jidu_tv, "field 'jiduTv'", TextView.class);
		target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
		target.sure_tv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sure_tv'", TextView.class);
		target.PersonstartDay = Utils.findRequiredViewAsType(source, R.id.PersonstartDay, "field 'PersonstartDay'", TextView.class);
		target.PersonendDay = Utils.findRequiredViewAsType(source, R.id.PersonendDay, "field 'PersonendDay'", TextView.class);
		target.timeLinear = Utils.findRequiredViewAsType(source, R.id.timeLinear, "field 'timeLinear'", LinearLayout.class);
		// Bound as the library's XRecyclerView rather than a plain RecyclerView, so the layout
		// must declare that view type or a subclass of it.
		target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
		target.linShouru = Utils.findRequiredViewAsType(source, R.id.lin_shouru, "field 'linShouru'", LinearLayout.class);
		target.linZhichu = Utils.findRequiredViewAsType(source, R.id.lin_zhichu, "field 'linZhichu'", LinearLayout.class);
		target.personTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'personTv'", TextView.class);
		target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
		target.tvShouru = Utils.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
		target.tvShourutongbi = Utils.findRequiredViewAsType(source, R.id.tv_shourutongbi, "field 'tvShourutongbi'", TextView.class);
		target.tvShouruhuanbi = Utils.findRequiredViewAsType(source, R.id.tv_shouruhuanbi, "field 'tvShouruhuanbi'", TextView.class);
		target.tvZhichu = Utils.findRequiredViewAsType(source, R.id.tv_zhichu, "field 'tvZhichu'", TextView.class);
		target.tvZhichutongbi = Utils.findRequiredViewAsType(source, R.id.tv_zhichutongbi, "field 'tvZhichutongbi'", TextView.class);
		target.tvZhichuhuanbi = Utils.findRequiredViewAsType(source, R.id.tv_zhichuhuanbi, "field 'tvZhichuhuanbi'", TextView.class);
    }

	@Override
	@CallSuper
	public void unbind() {
		// Copies the reference into a local and clears the field before nulling views, so a second
		// unbind() sees null and throws instead of running again.
		ShujuTongJiZongJianActivity target = this.target;
        if (target == null)
		throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

		// Nulling each field lets the views be released while the activity object is still
		// referenced; the order of these assignments does not matter.
		target.btnLeft = null;
		target.barTitle = null;
		target.startDay = null;
		target.endDay = null;
		target.xialaImage = null;
		target.tv = null;
		target.yueTv = null;
		target.jiduTv = null;
		target.yearTv = null;
		target.sure_tv = null;
		target.PersonstartDay = null;
		target.PersonendDay = null;
		target.timeLinear = null;
		target.xrecyclerview = null;
		target.linShouru = null;
		target.linZhichu = null;
		target.personTv = null;
		target.line1 = null;
		target.tvShouru = null;
		target.tvShourutongbi = null;
		target.tvShouruhuanbi = null;
		target.tvZhichu = null;
		target.tvZhichutongbi = null;
		target.tvZhichuhuanbi = null;
	}

}
