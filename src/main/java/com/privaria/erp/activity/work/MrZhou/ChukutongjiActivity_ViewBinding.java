/*
 * Fills the view fields of ChukutongjiActivity from its layout and clears them on unbind. Lookups
 * run in one fixed order against a root view, by default the window's decor view. They cover title
 * controls, a main XRecyclerView, paired name and count labels for four categories with their
 * containers and dividers, and two extra lists each paired with a ProgressActivity.
 */
package com.privaria.erp.activity.work.MrZhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privaria.erp.R;
import com.privaria.erp.utils.ProgressActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ChukutongjiActivity_ViewBinding implements Unbinder {
  private ChukutongjiActivity target;

  @UiThread
  public ChukutongjiActivity_ViewBinding(ChukutongjiActivity target) {
    // Without an explicit root, the whole window is searched, so every id below must be present in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChukutongjiActivity_ViewBinding(ChukutongjiActivity target, View source) {
    this.target = target;

    // Each call throws if the id is missing or the view has a different type, so a layout change
    // shows up as soon as binding runs.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.baoxiaogongsi = Utils.findRequiredViewAsType(source, R.id.baoxiaogongsi, "field 'baoxiaogongsi'", TextView.class);
    target.riqi = Utils.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", TextView.class);
    // The main list is bound with the XRecyclerView type, not a plain RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    // Each category has a name label and a separate count label; lipin is followed by
    // wuliaozhizuo, solid_zichan and low_power in the same pattern.
    target.lipin = Utils.findRequiredViewAsType(source, R.id.lipin, "field 'lipin'", TextView.class);
    target.lipinNum = Utils.findRequiredViewAsType(source, R.id.lipin_num, "field 'lipinNum'", TextView.class);
    target.wuliaozhizuo = Utils.findRequiredViewAsType(source, R.id.wuliaozhizuo, "field 'wuliaozhizuo'", TextView.class);
    target.wuliaozhizuoNum = Utils.findRequiredViewAsType(source, R.id.wuliaozhizuo_num, "field 'wuliaozhizuoNum'", TextView.class);
    target.solidZichan = Utils.findRequiredViewAsType(source, R.id.solid_zichan, "field 'solidZichan'", TextView.class);
    target.solidZichanNum = Utils.findRequiredViewAsType(source, R.id.solid_zichan_num, "field 'solidZichanNum'", TextView.class);
    target.lowPower = Utils.findRequiredViewAsType(source, R.id.low_power, "field 'lowPower'", TextView.class);
    target.lowPowerNum = Utils.findRequiredViewAsType(source, R.id.low_power_num, "field 'lowPowerNum'", TextView.class);
    // Containers for the four categories are bound as LinearLayout, so the activity can show or
    // hide a whole row.
    target.linearLipin = Utils.findRequiredViewAsType(source, R.id.linear_lipin, "field 'linearLipin'", LinearLayout.class);
    // The dividers are bound as plain View with no type check, since only their presence is
    // required.
    target.viewWuliao = Utils.findRequiredView(source, R.id.view_wuliao, "field 'viewWuliao'");
    target.viewSolid = Utils.findRequiredView(source, R.id.view_solid, "field 'viewSolid'");
    target.viewLow = Utils.findRequiredView(source, R.id.view_low, "field 'viewLow'");
    target.viewLipin = Utils.findRequiredView(source, R.id.view_lipin, "field 'viewLipin'");
    target.linearWuliao = Utils.findRequiredViewAsType(source, R.id.linear_wuliao, "field 'linearWuliao'", LinearLayout.class);
    target.linearSolid = Utils.findRequiredViewAsType(source, R.id.linear_solid, "field 'linearSolid'", LinearLayout.class);
    target.linearLow = Utils.findRequiredViewAsType(source, R.id.linear_low, "field 'linearLow'", LinearLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // The jigou list and the second list each have their own ProgressActivity for separate loading
    // and error states.
    target.recyclerViewJigou = Utils.findRequiredViewAsType(source, R.id.recyclerView_jigou, "field 'recyclerViewJigou'", RecyclerView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressActivity.class);
    // The field named recyclerViewriqi is bound to the recyclerView_leibie id; the field and id
    // names differ.
    target.recyclerViewriqi = Utils.findRequiredViewAsType(source, R.id.recyclerView_leibie, "field 'recyclerViewriqi'", RecyclerView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressActivity.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChukutongjiActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset, including both ProgressActivity views and both secondary lists.
    target.btnLeft = null;
    target.barTitle = null;
    target.baoxiaogongsi = null;
    target.riqi = null;
    target.mRecyclerView = null;
    target.lipin = null;
    target.lipinNum = null;
    target.wuliaozhizuo = null;
    target.wuliaozhizuoNum = null;
    target.solidZichan = null;
    target.solidZichanNum = null;
    target.lowPower = null;
    target.lowPowerNum = null;
    target.linearLipin = null;
    target.viewWuliao = null;
    target.viewSolid = null;
    target.viewLow = null;
    target.viewLipin = null;
    target.linearWuliao = null;
    target.linearSolid = null;
    target.linearLow = null;
    target.view_line = null;
    target.recyclerViewJigou = null;
    target.progress1 = null;
    target.recyclerViewriqi = null;
    target.progress2 = null;
  }
}
