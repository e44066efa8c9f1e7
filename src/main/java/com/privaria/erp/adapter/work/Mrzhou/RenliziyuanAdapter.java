/*
 * Lists Renliziyuan_GroupNum.ResultBean rows in item_renliziyuan1 layouts, filling six text views
 * per row and forwarding taps to an optional OnItemClickLitener. Renliziyuan_newAdapter takes the
 * same bean type, but this adapter reads LeveNum and ChanNum for the tobeLeft and maternity_leave
 * views. The list reference given to the constructor is the data source for both the row count and
 * the binding.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_GroupNum;

import java.util.List;

public class RenliziyuanAdapter extends RecyclerView.Adapter<RenliziyuanAdapter.MyViewHolder> {

    private Context ct;
    private List<Renliziyuan_GroupNum.ResultBean> list;
    private OnItemClickLitener mOnItemClickLitener;

    public RenliziyuanAdapter(Context ct, List<Renliziyuan_GroupNum.ResultBean> list) {
        this.ct = ct;
        this.list = list;
    }
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * This takes effect only for rows bound after the call, because onBindViewHolder checks the
     * field while binding.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public RenliziyuanAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renliziyuan1, parent, false);
        //实例化viewholder
        return new RenliziyuanAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RenliziyuanAdapter.MyViewHolder holder, final int position) {
        // The listener gets the row's position from getLayoutPosition at tap time, not the
        // position this bind was called with.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        holder.bumen.setText(list.get(position).DepartName);
        holder.zongrenshu.setText(list.get(position).EmpNum);
        holder.line_workers.setText(list.get(position).CommonNum);
        // Here tobeLeft shows LeveNum and maternity_leave shows ChanNum. Renliziyuan_newAdapter
        // fills the same two views from the stayleave and ChanJia fields of the same bean type.
        holder.tobeLeft.setText(list.get(position).LeveNum);
        holder.maternity_leave.setText(list.get(position).ChanNum);
        holder.ceo.setText(list.get(position).LeadNum);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == list ? 0 : list.size();
    }

    /**
     * Caches the six text views of item_renliziyuan1, found once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView bumen,ceo,line_workers,tobeLeft,maternity_leave,zongrenshu;

        public MyViewHolder(View itemView) {
            super(itemView);
            bumen=(TextView)itemView.findViewById(R.id.bumen);
            ceo=(TextView)itemView.findViewById(R.id.ceo);
            line_workers=(TextView)itemView.findViewById(R.id.line_workers);
            tobeLeft=(TextView)itemView.findViewById(R.id.tobeLeft);
            maternity_leave=(TextView)itemView.findViewById(R.id.maternity_leave);
            zongrenshu=(TextView)itemView.findViewById(R.id.zongrenshu);

        }
    }

}
