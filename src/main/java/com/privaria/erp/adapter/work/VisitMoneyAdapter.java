/*
 * Lists the cost lines of an approval summary, one row per entry showing the cost item, its amount
 * and its remarks. The list is held as given, and clicks are forwarded to a listener registered
 * through setOnItemClickLitener.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.approval.SummaryDetailsBean;

import java.util.List;

public class VisitMoneyAdapter extends RecyclerView.Adapter<VisitMoneyAdapter.MyViewHolder> {
    private Context ct;

    private List<SummaryDetailsBean.ResultBean> list;
    private VisitMoneyAdapter.OnItemClickLitener mOnItemClickLitener;

    public VisitMoneyAdapter(Context ct,List<SummaryDetailsBean.ResultBean> list) {
        this.ct = ct;
        this.list = list;

    }
    public void setOnItemClickLitener(VisitMoneyAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public VisitMoneyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VisitMoneyAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitmoneydetails,parent,false));
    }

    @Override
    public void onBindViewHolder(final VisitMoneyAdapter.MyViewHolder holder, int position) {


        // The listener is attached only if it was set before this bind, so setting it later
        // affects only rows bound afterwards.
        if (mOnItemClickLitener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read from the holder at click time, so it reflects the row's
                // current layout position rather than the position captured when it was bound.
                int pos = holder.getLayoutPosition();
                mOnItemClickLitener.onItemClick(holder.itemView, pos);
            }
        });
    }
        holder.moneyName.setText(list.get(position).CostItem);
        holder.moneyNum.setText(list.get(position).Money);
        holder.moneyDetails.setText(list.get(position).Marks);
    }



    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of an exception.
        return list == null ? 0 : list.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView moneyName;
        TextView moneyNum;
        TextView moneyDetails;

        public MyViewHolder(View itemView) {
            super(itemView);
            moneyName = (TextView) itemView.findViewById(R.id.moneyName);
            moneyNum = (TextView) itemView.findViewById(R.id.moneyNum);
            moneyDetails = (TextView) itemView.findViewById(R.id.moneyDetails);
        }
    }
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
