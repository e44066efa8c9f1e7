/*
 * Backs the department member list when choosing chat participants. The constructor turns the
 * comma-separated id strings into per-row state once: isSelectedMap for each row's tick and flag
 * for members already in the group. getView only reads that state, and both structures are indexed
 * by the same positions as list, so they must stay the same length as it.
 */
package com.privaria.erp.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.DepartPerson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 选择联系人：部门人员列表，每行名字和勾选框（由列表的点击来勾选）。
 * isSelectedMap 是每行的勾选状态：整个部门已选（zhuangtai）时全部勾选，否则 checkID（逗号分隔）中的人勾选；
 * flag 标出已在群组中的人（defaultcheckid，逗号分隔），他们不能再选。
 */
public class ChatDepartUserListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<DepartPerson.DepartPersonList> list;
    private HashMap<Integer, Boolean> isSelectedMap = new HashMap<>();
    public List<Boolean> flag = new ArrayList<>();

    public ChatDepartUserListAdapter(Context context, ArrayList<DepartPerson.DepartPersonList> list, boolean zhuangtai, String checkID, String defaultcheckid) {
        this.context = context;
        this.list = list;
        // Example: checkID "12,15" ticks rows whose staff_id is "12" or "15"; with zhuangtai true
        // every row is ticked regardless.
        List<String> checked = Arrays.asList(checkID.split(","));
        List<String> defaults = Arrays.asList(defaultcheckid.split(","));
        for (int i = 0; i < list.size(); i++) {
            // Each row gets exactly one entry in each structure, so getView can look both up
            // directly by position.
            isSelectedMap.put(i, zhuangtai || checked.contains(list.get(i).staff_id));
            flag.add(defaults.contains(list.get(i).staff_id));
        }
    }

    /**
     * Returns the live map, not a copy, so ticks changed through it show on the next getView.
     */
    public HashMap<Integer, Boolean> getIsSelectedMap() {
        return isSelectedMap;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_contact, parent, false);
            holder = new MyViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.item_contact_title);
            holder.edit_check = (CheckBox) convertView.findViewById(R.id.edit_check);
            // 勾选由点击整行完成
            holder.edit_check.setClickable(false);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).staff_name);
        // The tick always comes from isSelectedMap, overwriting whatever a recycled view showed
        // before.
        holder.edit_check.setChecked(isSelectedMap.get(position));
        // Members already in the group show the default_check image even when ticked; otherwise
        // the image follows the tick, e.g. flag false and ticked gives duihao.
        if (flag.get(position)) {
            holder.edit_check.setBackgroundResource(R.mipmap.default_check);
        } else if (holder.edit_check.isChecked()) {
            holder.edit_check.setBackgroundResource(R.mipmap.duihao);
        } else {
            holder.edit_check.setBackgroundResource(R.mipmap.default_normal_duihao);
        }
        return convertView;
    }

    public class MyViewHolder {
        TextView name;
        public CheckBox edit_check;
    }
}
