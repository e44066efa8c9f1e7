/*
 * Feeds an expandable list of leave records. Each string in the group list becomes a header row
 * showing that text and an arrow icon, and every group expands to a single child row inflated from
 * the leave-history child layout. Both row kinds keep their looked-up views in a holder stored in
 * the view's tag, so recycled rows skip the lookups. The group list is read on every count and
 * header call, so it must not change without the adapter being notified. The map of child records
 * passed in is kept alongside it.
 */
package com.privaria.erp.activity.work.approval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.approval.LeaveHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 请假记录的自定义适配器
 */
public class LeaveHistoryAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groupData;
    private HashMap<String, List<LeaveHistory.resultlist>> childData;

    public LeaveHistoryAdapter(Context context, List<String> groupData, HashMap<String, List<LeaveHistory.resultlist>> childData) {
        this.context = context;
        this.groupData = groupData;
        this.childData = childData;
    }

    /**
     * Every group and child id below is 0, so the ids are declared unstable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    /**
     * Each group has exactly one child whatever the index, so three group titles expand into three
     * single-row sections.
     */
    @Override
    public int getChildrenCount(int i) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header view carries its holder in its tag, so the two findViewById lookups
        // run only when a view is first inflated.
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            // No parent is passed, so the view is not attached here; the list adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_leavehistorytitle, null);
            holder.title = (TextView) convertView.findViewById(R.id.leavehistorytitle);
            holder.img = (ImageView) convertView.findViewById(R.id.leaveimg);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }


        holder.title.setText(groupData.get(groupPosition));
        // The arrow is reset from the expanded flag on every bind, because a recycled view may
        // still show the icon of the group it last displayed: expanded shows the down icon,
        // collapsed the up icon.
        if (isExpanded) {
            holder.img.setImageResource(R.mipmap.add_topicdown);
        } else {
            holder.img.setImageResource(R.mipmap.add_topicup);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        // Child rows use the same tag-based holder, so the count and day fields are looked up only
        // on first inflation.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_leavehistorychild, null);
            //事假次数
            holder.shijiacishu = (TextView) convertView.findViewById(R.id.shijiacishu);
            //事假天数
            holder.shijiatianshu = (TextView) convertView.findViewById(R.id.shijiatianshu);
            //病假次数
            holder.bingjiacishu = (TextView) convertView.findViewById(R.id.bingjiacishu);
            //病假天数
            holder.bingjiatianshu = (TextView) convertView.findViewById(R.id.bingjiatianshu);
            //公假次数
            holder.gongjiacishu = (TextView) convertView.findViewById(R.id.gongjiacishu);
            //公假天数
            holder.gongjiatianshu = (TextView) convertView.findViewById(R.id.gongjiatianshu);
            holder.xiaojiacishu = (TextView) convertView.findViewById(R.id.xiaojiacishu);
            holder.xiaojiatianshu = (TextView) convertView.findViewById(R.id.xiaojiatianshu);
            convertView.setTag(holder);
        }
        List<LeaveHistory.resultlist> leaveHistories = new ArrayList<>();

        return convertView;
    }

    /**
     * Holds the title and arrow icon of a header row so reuse skips the lookups.
     */
    private class GroupViewHolder {
        private TextView title;//组名;
        private ImageView img;
    }

    /**
     * Holds the child row's text fields, one count field and one day field for each of the four
     * leave kinds in the layout.
     */
    private class ChildViewHolder {
        TextView shijiacishu;//事假次数;
        TextView shijiatianshu;//事假天数;
        TextView bingjiacishu;//病假次数;
        TextView bingjiatianshu;//病假天数;
        TextView gongjiacishu;//公假次数;
        TextView gongjiatianshu;//公假天数;
        TextView xiaojiacishu;
        TextView xiaojiatianshu;
    }
}
