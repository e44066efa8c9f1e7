/*
 * Displays EmpNumByBranchBean.ResultBean rows in item_renliziyuan_depart_info1 layouts, copying
 * six snake_case fields of each bean, such as depart_name and emp_num, into text views. It is
 * display-only: no click handling is set up for any row. The list passed to the constructor is
 * kept by reference and read directly by getItemCount and onBindViewHolder, so the caller's later
 * changes to it show once the adapter is notified.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.EmpNumByBranchBean;

import java.util.List;

public class RenLiZiYuanChildAdapter extends RecyclerView.Adapter<RenLiZiYuanChildAdapter.MyViewHolder> {
    private Context ct;
    private List<EmpNumByBranchBean.ResultBean> list;

    public RenLiZiYuanChildAdapter(Context ct, List<EmpNumByBranchBean.ResultBean> list) {
        this.ct = ct;
        this.list = list;
    }

    @Override
    public RenLiZiYuanChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renliziyuan_depart_info1, parent, false);
        //实例化viewholder
        return new RenLiZiYuanChildAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RenLiZiYuanChildAdapter.MyViewHolder holder, final int position) {
        // Writes one debug log line with the row's depart_name on every bind, so scrolling logs an
        // entry for each row that comes into view.
        LogUtils.d("部门"+list.get(position).depart_name);
        holder.childtuandui.setText(list.get(position).depart_name);
        holder.childzongrenshu.setText(list.get(position).emp_num);
        holder.childceo.setText(list.get(position).lead_num);
        holder.childline_workers.setText(list.get(position).common_num);
        holder.childtobeLeft.setText(list.get(position).stayleave_num);
        holder.childmaternity_leave.setText(list.get(position).chan_num);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind runs and list.get is never reached until a list
        // is supplied.
        return null == list ? 0 : list.size();
    }

    /**
     * Holds the six text views of item_renliziyuan_depart_info1, looked up once per inflated row
     * and reused on every later bind of that holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView childtuandui,childceo,childline_workers,childtobeLeft,childmaternity_leave,childzongrenshu;

        public MyViewHolder(View itemView) {
            super(itemView);
            childtuandui=(TextView)itemView.findViewById(R.id.childtuandui);
            childceo=(TextView)itemView.findViewById(R.id.childceo);
            childline_workers=(TextView)itemView.findViewById(R.id.childline_workers);
            childtobeLeft=(TextView)itemView.findViewById(R.id.childtobeLeft);
            childmaternity_leave=(TextView)itemView.findViewById(R.id.childmaternity_leave);
            childzongrenshu=(TextView)itemView.findViewById(R.id.childzongrenshu);

        }
    }

}
