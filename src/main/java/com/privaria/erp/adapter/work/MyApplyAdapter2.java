/*
 * Adds department-customer fields on top of MyCustomAdapter's binding. The parent binds the shared
 * fields first, then this class sets the follow-up person and a checkbox. The checkbox is driven
 * by two static maps keyed by list position. Because those maps are static, every instance shares
 * them and they outlive any one adapter.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MyCompanyVisit.MyCompanyVisitList.MyVisitList;

import java.util.HashMap;
import java.util.List;

/**
 * 本部门客户列表：在我的客户条目上加跟进人和选择框。选择框是否显示（1 显示，0 隐藏）和是否选中
 * 按列表下标记在两个静态表里，由 MyDepartmentCustomerActivity 在编辑、全选、转移时读写；
 * 只有所有客户（customer_type 为 "1"）能显示选择框。
 */
public class MyApplyAdapter2 extends MyCustomAdapter {
    /**
     * A position with no entry, or any value other than 1, counts as hidden.
     */
    private static HashMap<Integer, Integer> isVisible = new HashMap<>();
    /**
     * A position with no entry counts as unchecked.
     */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();
    private String customer_type;

    public MyApplyAdapter2(Context ct, List<MyVisitList> list, String customer_type) {
        super(ct, list);
        this.customer_type = customer_type;
    }

    public static HashMap<Integer, Integer> getIsvisibleMap() {
        return isVisible;
    }

    public static HashMap<Integer, Boolean> getIsSelectedMap() {
        return isSelected;
    }

    /**
     * Just forwards to RecyclerView.Adapter.notifyDataSetChanged.
     */
    public void notifyDatasetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the row layout that provides the checkBox and empName views that
        // MyCustomAdapter.MyViewHolder looks up.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_depart_custom, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.empName.setText(list.get(position).emp_name);
        // Both conditions must hold. For example, customer_type "0" hides every box whatever the
        // map says. Integer.valueOf(1).equals copes with a missing (null) entry without unboxing.
        holder.checkBox.setVisibility("1".equals(customer_type) && Integer.valueOf(1).equals(isVisible.get(position)) ? View.VISIBLE : View.GONE);
        // The checked state is set on every bind, with null treated as false, so a recycled row
        // drops the state of its previous position.
        holder.checkBox.setChecked(Boolean.TRUE.equals(isSelected.get(position)));
        final CheckBox checkBox = holder.checkBox;
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the box's new state under the position captured at bind time.
                isSelected.put(position, checkBox.isChecked());
            }
        });
    }
}
