/*
 * Fills GongzishouyeActivity's TextView fields from its layout by id and clears them again on
 * unbind. Each lookup goes through findRequiredViewAsType. A missing id, or a view that isn't a
 * TextView, therefore fails at bind time with a message naming the field. The one-argument
 * constructor searches the window's decor view, and unbind may run only once.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;

public class GongzishouyeActivity_ViewBinding implements Unbinder {
	/**
	 * The activity whose fields are filled. unbind sets this to null to mark the bindings as
	 * cleared.
	 */
	private GongzishouyeActivity target;

	@UiThread
	public GongzishouyeActivity_ViewBinding(GongzishouyeActivity target) {
		// Binding against the decor view covers the whole window, so an id anywhere in the
		// activity's layout is found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GongzishouyeActivity_ViewBinding(GongzishouyeActivity target, View source) {
		this.target = target;

		// The header views: the left button and the title.
		target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
		target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
		// The fields ending in _gongzi are bound to ids ending in shifa. Field names and ids
		// differ, so a rename on either side must be matched here. The quoted text only names the
		// field in the error message.
		target.jinan_gongzi = Utils.findRequiredViewAsType(source, R.id.jinanshifa, "field 'jinan_gongzi'", TextView.class);
		target.dezhou_gongzi = Utils.findRequiredViewAsType(source, R.id.dezhoushifa, "field 'dezhou_gongzi'", TextView.class);
		target.binzhou_gongzi = Utils.findRequiredViewAsType(source, R.id.binzhoushifa, "field 'binzhou_gongzi'", TextView.class);
		target.liaocheng_gongzi = Utils.findRequiredViewAsType(source, R.id.liaochengshifa, "field 'liaocheng_gongzi'", TextView.class);
		target.zibo_gongzi = Utils.findRequiredViewAsType(source, R.id.ziboshifa, "field 'zibo_gongzi'", TextView.class);
		target.dongying_gongzi = Utils.findRequiredViewAsType(source, R.id.dongyingshifa, "field 'dongying_gongzi'", TextView.class);
		target.zaozhuang_gongzi = Utils.findRequiredViewAsType(source, R.id.zaozhuangshifa, "field 'zaozhuang_gongzi'", TextView.class);
		target.qingdao_gongzi = Utils.findRequiredViewAsType(source, R.id.qingdaoshifa, "field 'qingdao_gongzi'", TextView.class);
		target.yantai_gongzi = Utils.findRequiredViewAsType(source, R.id.yantaishifa, "field 'yantai_gongzi'", TextView.class);
		target.beijing_gongzi = Utils.findRequiredViewAsType(source, R.id.beijingshifa, "field 'beijing_gongzi'", TextView.class);
		// shifa_sum takes the view with id shifazonge.
		target.shifa_sum = Utils.findRequiredViewAsType(source, R.id.shifazonge, "field 'shifa_sum'", TextView.class);
		// These fields are bound to ids of the same name. zaozhuangzhabi has that spelling in both
		// the field and the id, so the layout id must match it exactly.
		target.jinanzhanbi = Utils.findRequiredViewAsType(source, R.id.jinanzhanbi, "field 'jinanzhanbi'", TextView.class);
		target.dezhouzhanbi = Utils.findRequiredViewAsType(source, R.id.dezhouzhanbi, "field 'dezhouzhanbi'", TextView.class);
		target.binzhouzhanbi = Utils.findRequiredViewAsType(source, R.id.binzhouzhanbi, "field 'binzhouzhanbi'", TextView.class);
		target.liaochengzhanbi = Utils.findRequiredViewAsType(source, R.id.liaochengzhanbi, "field 'liaochengzhanbi'", TextView.class);
		target.zibozhanbi = Utils.findRequiredViewAsType(source, R.id.zibozhanbi, "field 'zibozhanbi'", TextView.class);
		target.dongyingzhanbi = Utils.findRequiredViewAsType(source, R.id.dongyingzhanbi, "field 'dongyingzhanbi'", TextView.class);
		target.zaozhuangzhabi = Utils.findRequiredViewAsType(source, R.id.zaozhuangzhabi, "field 'zaozhuangzhabi'", TextView.class);
		target.qingdaozhanbi = Utils.findRequiredViewAsType(source, R.id.qingdaozhanbi, "field 'qingdaozhanbi'", TextView.class);
		target.yantaizhanbi = Utils.findRequiredViewAsType(source, R.id.yantaizhanbi, "field 'yantaizhanbi'", TextView.class);
		target.beijingzhanbi = Utils.findRequiredViewAsType(source, R.id.beijingzhanbi, "field 'beijingzhanbi'", TextView.class);
		// The fields ending in _huani are bound to ids ending in _huanbi. The two spellings differ
		// and must be kept as they stand.
		target.jn_huani = Utils.findRequiredViewAsType(source, R.id.jn_huanbi, "field 'jn_huani'", TextView.class);
		target.dz_huani = Utils.findRequiredViewAsType(source, R.id.dz_huanbi, "field 'dz_huani'", TextView.class);
		target.bz_huani = Utils.findRequiredViewAsType(source, R.id.bz_huanbi, "field 'bz_huani'", TextView.class);
		target.lc_huani = Utils.findRequiredViewAsType(source, R.id.lc_huanbi, "field 'lc_huani'", TextView.class);
		target.zb_huani = Utils.findRequiredViewAsType(source, R.id.zb_huanbi, "field 'zb_huani'", TextView.class);
		target.dy_huani = Utils.findRequiredViewAsType(source, R.id.dy_huanbi, "field 'dy_huani'", TextView.class);
		target.zz_huani = Utils.findRequiredViewAsType(source, R.id.zz_huanbi, "field 'zz_huani'", TextView.class);
		target.qd_huani = Utils.findRequiredViewAsType(source, R.id.qd_huanbi, "field 'qd_huani'", TextView.class);
		target.yt_huani = Utils.findRequiredViewAsType(source, R.id.yt_huanbi, "field 'yt_huani'", TextView.class);
		target.bj_huani = Utils.findRequiredViewAsType(source, R.id.bj_huanbi, "field 'bj_huani'", TextView.class);
		// t_h_bi uses an id of the same name.
		target.t_h_bi = Utils.findRequiredViewAsType(source, R.id.t_h_bi, "field 't_h_bi'", TextView.class);
		// shenhe is bound to the id textView3, so renaming that id in the layout breaks this
		// lookup at bind time.
		target.shenhe = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'shenhe'", TextView.class);
		// daishenhe comes from tv_daishenhe, and the chakan field below uses the id chakan.
		target.daishenhe = Utils.findRequiredViewAsType(source, R.id.tv_daishenhe, "field 'daishenhe'", TextView.class);
		target.chakan = Utils.findRequiredViewAsType(source, R.id.chakan, "field 'chakan'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GongzishouyeActivity target = this.target;
		// A repeated unbind throws instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so the check above catches any later call.
		this.target = null;

		// Each field bound in the constructor is nulled here in the same order. A field added to
		// the constructor must also be cleared here.
		target.btnLeft = null;
		target.barTitle = null;
		target.jinan_gongzi = null;
		target.dezhou_gongzi = null;
		target.binzhou_gongzi = null;
		target.liaocheng_gongzi = null;
		target.zibo_gongzi = null;
		target.dongying_gongzi = null;
		target.zaozhuang_gongzi = null;
		target.qingdao_gongzi = null;
		target.yantai_gongzi = null;
		target.beijing_gongzi = null;
		target.shifa_sum = null;
		target.jinanzhanbi = null;
		target.dezhouzhanbi = null;
		target.binzhouzhanbi = null;
		target.liaochengzhanbi = null;
		target.zibozhanbi = null;
		target.dongyingzhanbi = null;
		target.zaozhuangzhabi = null;
		target.qingdaozhanbi = null;
		target.yantaizhanbi = null;
		target.beijingzhanbi = null;
		target.jn_huani = null;
		target.dz_huani = null;
		target.bz_huani = null;
		target.lc_huani = null;
		target.zb_huani = null;
		target.dy_huani = null;
		target.zz_huani = null;
		target.qd_huani = null;
		target.yt_huani = null;
		target.bj_huani = null;
		target.t_h_bi = null;
		target.shenhe = null;
		target.daishenhe = null;
		target.chakan = null;
	}
}
