/*
 * Binds ShichangjijinBaoxiaoApproval's view fields to its layout and clears them again, in the
 * same construct-then-unbind pattern as the market-fund approval binding. The looked-up ids match
 * that binding, but the divider, both buttons and the bottom bar go into lower-case fields, and an
 * extra image view, leaveimg, is bound as a Fresco SimpleDraweeView. The constructor must run once
 * the activity's content view exists, and unbind may be called only once per binding.
 */
package com.privaria.erp.activity.work.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShichangjijinBaoxiaoApproval_ViewBinding implements Unbinder {
    /**
     * The bound activity, held only until unbind clears it.
     */
    private ShichangjijinBaoxiaoApproval target;

    @UiThread
    public ShichangjijinBaoxiaoApproval_ViewBinding(ShichangjijinBaoxiaoApproval target) {
        // The decor view is the search root, so an id anywhere in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShichangjijinBaoxiaoApproval_ViewBinding(ShichangjijinBaoxiaoApproval target, View source) {
        this.target = target;

        // Each call throws, naming the quoted field, if the id is missing or the view has the
        // wrong class, so binding either fills every field or fails at the first bad one.
        target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.approvalName = Utils.findRequiredViewAsType(source, R.id.approvalName, "field 'approvalName'", TextView.class);
        target.approvalState = Utils.findRequiredViewAsType(source, R.id.approvalState, "field 'approvalState'", TextView.class);
        target.approvalTime = Utils.findRequiredViewAsType(source, R.id.approvalTime, "field 'approvalTime'", TextView.class);
        target.Left1 = Utils.findRequiredViewAsType(source, R.id.left1, "field 'Left1'", TextView.class);
        target.Left1tv = Utils.findRequiredViewAsType(source, R.id.left1tv, "field 'Left1tv'", TextView.class);
        target.Ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'Ll1'", LinearLayout.class);
        target.Left2 = Utils.findRequiredViewAsType(source, R.id.left2, "field 'Left2'", TextView.class);
        target.Left2tv = Utils.findRequiredViewAsType(source, R.id.left2tv, "field 'Left2tv'", TextView.class);
        target.Ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'Ll2'", LinearLayout.class);
        target.Left3 = Utils.findRequiredViewAsType(source, R.id.left3, "field 'Left3'", TextView.class);
        target.Left3tv = Utils.findRequiredViewAsType(source, R.id.left3tv, "field 'Left3tv'", TextView.class);
        target.Ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'Ll3'", LinearLayout.class);
        target.Left4 = Utils.findRequiredViewAsType(source, R.id.left4, "field 'Left4'", TextView.class);
        target.Left4tv = Utils.findRequiredViewAsType(source, R.id.left4tv, "field 'Left4tv'", TextView.class);
        target.Ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'Ll4'", LinearLayout.class);
        target.Left5 = Utils.findRequiredViewAsType(source, R.id.left5, "field 'Left5'", TextView.class);
        target.Left5tv = Utils.findRequiredViewAsType(source, R.id.left5tv, "field 'Left5tv'", TextView.class);
        target.Ll5 = Utils.findRequiredViewAsType(source, R.id.ll5, "field 'Ll5'", LinearLayout.class);
        target.Left6dl = Utils.findRequiredViewAsType(source, R.id.left6dl, "field 'Left6dl'", TextView.class);
        target.Left6dltv = Utils.findRequiredViewAsType(source, R.id.left6dltv, "field 'Left6dltv'", TextView.class);
        target.Ll6 = Utils.findRequiredViewAsType(source, R.id.ll6, "field 'Ll6'", LinearLayout.class);
        target.Left7reason = Utils.findRequiredViewAsType(source, R.id.left7reason, "field 'Left7reason'", TextView.class);
        target.Left7reasontv = Utils.findRequiredViewAsType(source, R.id.left7reasontv, "field 'Left7reasontv'", TextView.class);
        target.Ll7 = Utils.findRequiredViewAsType(source, R.id.ll7, "field 'Ll7'", LinearLayout.class);
        target.LayoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'LayoutTop'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The divider is bound as a plain View, so no type check is made.
        target.topline = Utils.findRequiredView(source, R.id.topline, "field 'topline'");
        target.approvalPass = Utils.findRequiredViewAsType(source, R.id.approvalPass, "field 'approvalPass'", Button.class);
        target.approvalTurn = Utils.findRequiredViewAsType(source, R.id.approvalTurn, "field 'approvalTurn'", Button.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        // leaveimg must be a SimpleDraweeView in the layout; an ordinary ImageView under that id
        // would fail the type check here.
        target.leaveimg = Utils.findRequiredViewAsType(source, R.id.leaveimg, "field 'leaveimg'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShichangjijinBaoxiaoApproval target = this.target;
        // A null target means unbind already ran, and the second call throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor, including leaveimg, is nulled so the activity stops
        // referencing its views. A field added to the constructor needs a matching line here.
        target.btnLeft = null;
        target.barTitle = null;
        target.approvalName = null;
        target.approvalState = null;
        target.approvalTime = null;
        target.Left1 = null;
        target.Left1tv = null;
        target.Ll1 = null;
        target.Left2 = null;
        target.Left2tv = null;
        target.Ll2 = null;
        target.Left3 = null;
        target.Left3tv = null;
        target.Ll3 = null;
        target.Left4 = null;
        target.Left4tv = null;
        target.Ll4 = null;
        target.Left5 = null;
        target.Left5tv = null;
        target.Ll5 = null;
        target.Left6dl = null;
        target.Left6dltv = null;
        target.Ll6 = null;
        target.Left7reason = null;
        target.Left7reasontv = null;
        target.Ll7 = null;
        target.LayoutTop = null;
        target.mRecyclerView = null;
        target.topline = null;
        target.approvalPass = null;
        target.approvalTurn = null;
        target.layoutBottom = null;
        target.leaveimg = null;
    }
}
