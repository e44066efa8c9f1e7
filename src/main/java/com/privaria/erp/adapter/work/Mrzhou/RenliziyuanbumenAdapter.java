/*
 * Drives an expandable two-level list through the ExpandAdapter base, which receives the
 * group-to-children entries in the constructor, calls the create and bind methods below, and
 * supplies getGroup, getChild and getGroupExpand. Each group row shows branch_name and the
 * emp_num, entry_num and leave_num counts as text, and sizes coloured bars beside them through
 * LinearLayout weights computed from those counts. Each child row shows depart_name and the same
 * three counts as plain text. The arrow image's selected state follows expansion both when a group
 * binds and when it is toggled, so a reused group row shows the arrow state of its own group.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.EmpNumByBranchBean;
import com.privaria.erp.bean.work.MrZhou.EmpNumByDepartIdBean;
import com.ldzs.recyclerlibrary.adapter.BaseViewHolder;
import com.ldzs.recyclerlibrary.adapter.expand.ExpandAdapter;

import java.util.ArrayList;

public class RenliziyuanbumenAdapter extends ExpandAdapter<EmpNumByDepartIdBean.ResultBean, EmpNumByBranchBean.ResultBean> {
    private static final String TAG = "FriendAdapter";

    /**
     * Each entry pairs one group bean with its list of child beans; both arguments go straight to
     * the base class.
     */
    public RenliziyuanbumenAdapter(Context context, ArrayList<Entry<EmpNumByDepartIdBean.ResultBean, ArrayList<EmpNumByBranchBean.ResultBean>>> groups, boolean isAnimation) {
        super(context, groups, isAnimation);

    }

    @Override
    public BaseViewHolder createGroupHolder(ViewGroup parent) {
        Log.d("66666666666666", "GroupHolder");
        // GroupHolder looks its views up by id in item_renliziyuanbumen, so that layout must keep
        // every id the holder reads or binding will fail on a null view.
        return new GroupHolder(inflateView(parent, R.layout.item_renliziyuanbumen));
    }

    @Override
    public BaseViewHolder createChildHolder(ViewGroup parent) {
        Log.d("66666666666666", "childHolder");
        return new ItemHolder(inflateView(parent, R.layout.item_renliziyuan_depart));
    }

    @Override
    public void onBindGroupHolder(BaseViewHolder holder, int groupPosition) {
        Log.d("66666666666666", "333333333333333333333333333");
        GroupHolder groupHolder = (GroupHolder) holder;
        groupHolder.bumen.setText(getGroup(groupPosition).branch_name);
        // Set from the stored expand state on every bind because holders are reused across groups.
        groupHolder.xiala_image.setSelected(getGroupExpand(groupPosition));
        // The counts are strings, shown as they are here and parsed below for the bar widths.
        groupHolder.zongrenshu.setText(getGroup(groupPosition).emp_num);
        groupHolder.xinrenshu.setText(getGroup(groupPosition).entry_num);
        groupHolder.lizhirenshu.setText(getGroup(groupPosition).leave_num);
        // Float.parseFloat throws NumberFormatException on a non-numeric count and
        // NullPointerException on a null one, so all three group counts must be number strings.
        float zongrenshu = Float.parseFloat(getGroup(groupPosition).emp_num);
        float newrenshu = Float.parseFloat(getGroup(groupPosition).entry_num);
        float leaverenshu = Float.parseFloat(getGroup(groupPosition).leave_num);


        // A width of 0 with a weight lets the LinearLayout share the row by weight: the total bar
        // always gets 5 parts and its label 1, whatever the counts are.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, 5);
        groupHolder.zongrenshucolor.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParamsTotalLabel = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        groupHolder.zongrenshu.setLayoutParams(layoutParamsTotalLabel);

        // Bar weights are the share of the total head count, scaled to a total weight of 6
        float newweight = zongrenshu == 0 ? 0 : newrenshu / zongrenshu;

        // Example: emp_num 40 and entry_num 10 give newweight 0.25, so the bar gets weight 1.5 and
        // its label 4.5, splitting the row a quarter to three quarters; the zero check stops 0/0
        // from turning into NaN.
        LinearLayout.LayoutParams layoutParamsNew = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, newweight * 6);
        groupHolder.xinrenshucolor.setLayoutParams(layoutParamsNew);
        LinearLayout.LayoutParams layoutParamsNewLabel = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, 6 - newweight * 6);
        groupHolder.xinrenshu.setLayoutParams(layoutParamsNewLabel);


        // Same split for leave_num: with 40 in total and 4 leaving, leavenweight is 0.1, so the
        // bar gets 0.6 and its label 5.4; a zero total collapses the bar and gives the label the
        // whole weight of 6.
        float leavenweight = zongrenshu == 0 ? 0 : leaverenshu / zongrenshu;
        LinearLayout.LayoutParams layoutParamsLeave = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, leavenweight * 6);
        groupHolder.lizhirenshucolor.setLayoutParams(layoutParamsLeave);
        LinearLayout.LayoutParams layoutParamsLeaveLabel = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, 6 - leavenweight * 6);
        groupHolder.lizhirenshu.setLayoutParams(layoutParamsLeaveLabel);
    }

    /**
     * Child counts are only set as text and never parsed, so unlike the group row a non-numeric
     * count does not throw here.
     */
    @Override
    public BaseViewHolder onBindChildHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ItemHolder itemHolder = (ItemHolder) holder;
        EmpNumByBranchBean.ResultBean  resultBean= getChild(groupPosition, childPosition);
        itemHolder.tuandui.setText(resultBean.depart_name);
        itemHolder.zongrenshu.setText(resultBean.emp_num);
        itemHolder.entry_num.setText(resultBean.entry_num);
        itemHolder.leave_num.setText(resultBean.leave_num);

        return null;

    }

    /**
     * The base expand handling runs first, then the arrow takes the new state without a full
     * rebind of the row.
     */
    @Override
    protected void onGroupExpand(BaseViewHolder holder, boolean isExpanded, int groupPosition) {
        super.onGroupExpand(holder, isExpanded, groupPosition);
        GroupHolder groupHolder = (GroupHolder) holder;
        groupHolder.xiala_image.setSelected(isExpanded);
    }

    /**
     * The three views ending in color act as bars whose weights alone are set in
     * onBindGroupHolder, while the other text views carry the name and counts.
     */
    public static class GroupHolder extends BaseViewHolder {
        public TextView bumen;
        public ImageView xiala_image;
        public TextView zongrenshu;
        public TextView zongrenshucolor;
        public TextView xinrenshu;
        public TextView xinrenshucolor;
        public TextView lizhirenshu;
        public TextView lizhirenshucolor;

        public GroupHolder(View itemView) {

            super(itemView);
            bumen = (TextView) itemView.findViewById(R.id.tv_group_name);
            xiala_image = (ImageView) itemView.findViewById(R.id.xiala_image);
            zongrenshu = (TextView) itemView.findViewById(R.id.zongrenshu);
            zongrenshucolor = (TextView) itemView.findViewById(R.id.zongrenshucolor);
            xinrenshu = (TextView) itemView.findViewById(R.id.xinrenshu);
            xinrenshucolor = (TextView) itemView.findViewById(R.id.xinrenshucolor);
            lizhirenshu = (TextView) itemView.findViewById(R.id.lizhirenshu);
            lizhirenshucolor = (TextView) itemView.findViewById(R.id.lizhirenshucolor);


        }
    }

    /**
     * entry_num and leave_num are bound to the views with ids childlingdaoshu and
     * childyuangongnum, so layout edits must keep those ids.
     */
    public static class ItemHolder extends BaseViewHolder {
        public TextView tuandui;
        public TextView zongrenshu;
        public TextView entry_num;
        public TextView leave_num;

        public ItemHolder(View itemView) {
            super(itemView);
            tuandui = (TextView) itemView.findViewById(R.id.childtuandui);
            zongrenshu = (TextView) itemView.findViewById(R.id.childzongrenshu);
            entry_num = (TextView) itemView.findViewById(R.id.childlingdaoshu);
            leave_num = (TextView) itemView.findViewById(R.id.childyuangongnum);
        }
    }
}
