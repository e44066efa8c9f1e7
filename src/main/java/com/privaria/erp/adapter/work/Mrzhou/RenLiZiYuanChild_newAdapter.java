/*
 * Binds EmpNumByBranchBean.ResultBean rows into the same item_renliziyuan_depart_info1 layout as
 * RenLiZiYuanChildAdapter, but reads the bean's capitalised fields (DepartName, EmpNum, LeadNum,
 * CommonNum, stayleave, ChanJia) instead of the snake_case ones. It can also report row taps. A
 * caller passes the list to the constructor and may register an OnItemClickLitener, which receives
 * the tapped row view and that row's layout position at the time of the tap.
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

public class RenLiZiYuanChild_newAdapter extends RecyclerView.Adapter<RenLiZiYuanChild_newAdapter.MyViewHolder> {
    private Context ct;
    private List<EmpNumByBranchBean.ResultBean> list;
    private OnItemClickLitener mOnItemClickLitener;


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Register the listener before the list is displayed, because rows bound while no listener is
     * set get no click handler.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    public RenLiZiYuanChild_newAdapter(Context ct, List<EmpNumByBranchBean.ResultBean> list) {
        this.ct = ct;
        this.list = list;
    }

    @Override
    public RenLiZiYuanChild_newAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renliziyuan_depart_info1, parent, false);
        //实例化viewholder
        return new RenLiZiYuanChild_newAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RenLiZiYuanChild_newAdapter.MyViewHolder holder, final int position) {
        // Logs DepartName at debug level each time a row binds, one entry per row shown.
        LogUtils.d("部门"+list.get(position).DepartName);
        holder.childtuandui.setText(list.get(position).DepartName);
        holder.childzongrenshu.setText(list.get(position).EmpNum);
        holder.childceo.setText(list.get(position).LeadNum);
        holder.childline_workers.setText(list.get(position).CommonNum);
        holder.childtobeLeft.setText(list.get(position).stayleave);
        holder.childmaternity_leave.setText(list.get(position).ChanJia);
        // When no listener is set, no handler is attached and taps on the row do nothing.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time through getLayoutPosition rather than taken
                    // from the bind argument. A row that has moved since it was bound therefore
                    // reports where it now sits in the layout.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so no row binds until a list is present.
        return null == list ? 0 : list.size();
    }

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
