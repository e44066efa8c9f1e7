/*
 * Shows a two-level expandable list where each group is a QiTaYinHangBean.ResultBean and its
 * children are that bean's DailyCashBean items. Each row carries a name and four amounts passed
 * through ToolUtil.getMoney. ExpandAdapter asks createGroupHolder and createChildHolder for
 * holders built from group_item and text_item, then fills them via onBindGroupHolder and
 * onBindChildHolder. The iv_group_flag image on a group row is selected while that group is
 * expanded, kept in step on every bind and whenever onGroupExpand fires.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.QiTaYinHangBean;
import com.privaria.erp.utils.ToolUtil;
import com.ldzs.recyclerlibrary.adapter.BaseViewHolder;
import com.ldzs.recyclerlibrary.adapter.expand.ExpandAdapter;

import java.util.ArrayList;

public class Friend_QitayinhangAdapter extends ExpandAdapter<QiTaYinHangBean.ResultBean, QiTaYinHangBean.ResultBean.DailyCashBean> {


    private static final String TAG = "FriendAdapter";

    /**
     * entries holds one pair per group: the group bean and its child list. Both it and
     * shouldExpand pass unchanged to ExpandAdapter.
     */
    public Friend_QitayinhangAdapter(Context context, ArrayList<Entry<QiTaYinHangBean.ResultBean, ArrayList<QiTaYinHangBean.ResultBean.DailyCashBean>>> entries, boolean shouldExpand) {
        super(context, entries, shouldExpand);
    }

    @Override
    public BaseViewHolder createGroupHolder(ViewGroup parent) {
        return new Friend_QitayinhangAdapter.GroupHolder(inflateView(parent, R.layout.group_item));
    }

    @Override
    public BaseViewHolder createChildHolder(ViewGroup parent) {
        // ItemHolder searches text_item for tv_group_name and the four item_ IDs, so that layout
        // must define all of them or setText later hits a null view.
        return new Friend_QitayinhangAdapter.ItemHolder(inflateView(parent, R.layout.text_item));
    }

    @Override
    public void onBindGroupHolder(BaseViewHolder holder, int groupPosition) {
        // Safe to cast since createGroupHolder is the only source of group holders and always
        // builds a GroupHolder.
        Friend_QitayinhangAdapter.GroupHolder groupHolder = (Friend_QitayinhangAdapter.GroupHolder) holder;
        // Reapplying the expand state here keeps a reused holder from showing the flag of the
        // group it displayed before.
        groupHolder.imageFlag.setSelected(getGroupExpand(groupPosition));
        groupHolder.textView.setText(getGroup(groupPosition).description_name);
        // Totals come from the group bean itself; children fill the same four columns from their
        // own fields, so both levels align.
        groupHolder.qichuyue.setText(ToolUtil.getMoney(getGroup(groupPosition).initialBalance_sum));
        groupHolder.shouru.setText(ToolUtil.getMoney(getGroup(groupPosition).income_sum));
        groupHolder.zhifu.setText(ToolUtil.getMoney(getGroup(groupPosition).payMmoney_sum));
        groupHolder.qimoyue.setText(ToolUtil.getMoney(getGroup(groupPosition).endingBalance_sum));
    }

    @Override
    public BaseViewHolder onBindChildHolder(BaseViewHolder holder, int groupPosition, int childPosition) {

        // createChildHolder always builds an ItemHolder, so this cast matches.
        Friend_QitayinhangAdapter.ItemHolder itemHolder = (Friend_QitayinhangAdapter.ItemHolder) holder;

        // One lookup of the child serves all five text fields below.
        QiTaYinHangBean.ResultBean.DailyCashBean child = getChild(groupPosition, childPosition);

        itemHolder.textView.setText(child.cash_itemname);
        itemHolder.qichuyue.setText(ToolUtil.getMoney(child.initialBalance_sum));
        itemHolder.shouru.setText(ToolUtil.getMoney(child.income_sum));
        itemHolder.zhifu.setText(ToolUtil.getMoney(child.payMmoney_sum));
        itemHolder.qimoyue.setText(ToolUtil.getMoney(child.endingBalance_sum));

        return null;
    }



    @Override
    protected void onGroupExpand(BaseViewHolder holder, boolean isExpand, int groupPosition) {
        // The superclass handles the expand or collapse first; the flag icon is then updated to
        // isExpand.
        super.onGroupExpand(holder, isExpand, groupPosition);
        ((Friend_QitayinhangAdapter.GroupHolder) holder).imageFlag.setSelected(isExpand);
    }

    /**
     * Caches a child row's name view and four amount views when the holder is built.
     */
    public static class ItemHolder extends BaseViewHolder {
        public TextView textView;
        public TextView qichuyue;
        public TextView shouru;
        public TextView zhifu;
        public TextView qimoyue;

        public ItemHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.tv_group_name);
            qichuyue = (TextView) itemView.findViewById(R.id.item_qichuyue);
            shouru = (TextView) itemView.findViewById(R.id.item_shouru);
            zhifu = (TextView) itemView.findViewById(R.id.item_zhifu);
            qimoyue = (TextView) itemView.findViewById(R.id.item_qimoyue);
        }
    }

    /**
     * Caches a group row's flag icon together with the same name and amount views used by child
     * rows.
     */
    public static class GroupHolder extends BaseViewHolder{
        public TextView textView;
        public ImageView imageFlag;

        public TextView qichuyue;
        public TextView shouru;
        public TextView zhifu;
        public TextView qimoyue;

        public GroupHolder(View itemView) {
            super(itemView);
            imageFlag = (ImageView) itemView.findViewById(R.id.iv_group_flag);
            textView = (TextView) itemView.findViewById(R.id.tv_group_name);

            qichuyue = (TextView) itemView.findViewById(R.id.item_qichuyue);
            shouru = (TextView) itemView.findViewById(R.id.item_shouru);
            zhifu = (TextView) itemView.findViewById(R.id.item_zhifu);
            qimoyue = (TextView) itemView.findViewById(R.id.item_qimoyue);

        }
    }
}
