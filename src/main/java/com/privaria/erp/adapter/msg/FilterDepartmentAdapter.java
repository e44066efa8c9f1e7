/*
 * A single-choice department filter for an AdapterView, built on MyBaseAdapter, in which tapping
 * the selected row again clears it. clickedList holds a 0/1 flag for each department, and
 * lastClickedPosition holds the last tapped index. setSeclection updates both, and the caller then
 * needs the list redrawn so that getItemView can show the new state. Only the row at
 * lastClickedPosition is given its flag as its selected state.
 */
package com.privaria.erp.adapter.msg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.adapter.work.MyBaseAdapter;

import java.util.List;

/**
 * 部门筛选列表，再次点击已选中的条目会取消选中
 */
public class FilterDepartmentAdapter extends MyBaseAdapter<String> {
    private Context context;
    private List<String> datas;
    /**
     * -1 means no row has been tapped yet, so no row is shown as selected.
     */
    private int lastClickedPosition = -1;
    /**
     * Public and sized to the constructor list; it does not grow if the data changes later.
     */
    public int[] clickedList;


    public FilterDepartmentAdapter(List<String> datas, Context context) {
        super(datas, context);
        this.context = context;
        this.datas = datas;


        clickedList = new int[datas.size()];
        //遍历clickedList并且值为0
        for (int i = 0; i < datas.size(); i++) {
            clickedList[i] = 0;
        }

    }

    /**
     * Clears every flag except the one for position and toggles that one. A first tap selects
     * the row and a second tap on the same row deselects it.
     */
    public void setSeclection(int position) {
        // Stored even when out of range. For example, calling setSeclection(2) twice sets flag 2
        // to 1 and then back to 0, with every other flag at 0.
        lastClickedPosition = position;
        //条目会被重用，所以把不是这个pos的位置都恢复为未点击
        for (int i = 0; i < clickedList.length; i++) {
            if (i != position) {
                clickedList[i] = 0;
            }
        }
        // With this range check, a negative or too-large position just clears every flag.
        if (position >= 0 && position < clickedList.length) {
            clickedList[position] = clickedList[position] == 0 ? 1 : 0;
        }
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent, List<String> datas, LayoutInflater inflater) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_depart_filter, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.departmentName.setText(datas.get(position));
        //根据点击状态设置选中效果
        for (int i = 0; i < clickedList.length; i++) {
            if (clickedList[i] == 0) {
                viewHolder.departmentName.setSelected(false);
            }
        }

        // The flag is flipped in setSeclection, so binding a row any number of times only shows it.
        if (lastClickedPosition == position) {
            //如果当前的clickedList == 1表示当前已经被点击了
            viewHolder.departmentName.setSelected(clickedList[position] == 1);
        }


        return convertView;
    }


    /**
     * Extends RecyclerView.ViewHolder only to serve as the tag object; it caches the name view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView departmentName;

        public ViewHolder(View convertView) {
            super(convertView);
            departmentName = (TextView) convertView.findViewById(R.id.departmentName);
        }
    }
}
