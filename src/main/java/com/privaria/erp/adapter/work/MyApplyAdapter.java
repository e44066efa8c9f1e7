/*
 * Lists MyApplyList.itemlist records in item_apply rows, mapping each record's Status code to a
 * state label, text colour and icon, and showing PropName and Applydate. A click callback set
 * through setOnItemClickLitener is attached to each row during binding. It receives the row view
 * and the row's position at click time.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.myapply.MyApplyList;

import java.util.List;

public class MyApplyAdapter extends RecyclerView.Adapter<MyApplyAdapter.MyViewHolder> {
    private Context ct;
    private List<MyApplyList.itemlist> list;
    private OnItemClickLitener mOnItemClickLitener;


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public MyApplyAdapter(Context ct, List<MyApplyList.itemlist> list) {
        this.ct = ct;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {
        // Status "1" gives 待审批 in color99 with leave_on. "2" gives 已通过 in colorApproval, and "3"
        // gives 被退回 in msgredbg, both with leave_off. Putting the literal first makes a null
        // Status match nothing instead of throwing. Any other code leaves the label, colour and
        // icon as a recycled holder last had them.
        if("1".equals(list.get(position).Status)){
            holder.approvalState.setText("待审批");
            holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.color99));
            holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct,R.mipmap.leave_on));
        }
        if("2".equals(list.get(position).Status)){
            holder.approvalState.setText("已通过");
            holder.approvalState.setTextColor(ContextCompat.getColor(ct,R.color.colorApproval));
            holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct,R.mipmap.leave_off));
        }
        if("3".equals(list.get(position).Status)){
            holder.approvalState.setText("被退回");
            holder.approvalState.setTextColor(ContextCompat.getColor(ct,R.color.msgredbg));
            holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct,R.mipmap.leave_off));
        }

        // Name and date are set on every bind, whatever the Status.
        holder.approvalName.setText(list.get(position).PropName);
        holder.approvalTime.setText(list.get(position).Applydate);

        // Set the listener before the list binds; rows bound while it is null get no handler until
        // they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the row is clicked, so the position matches
                    // the row's place after any moves since the bind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so nothing is bound.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the icon and three text views once per created row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView approvalImg;
        private TextView approvalName;
        private TextView approvalState;
        private TextView approvalTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            approvalImg = itemView.findViewById(R.id.approvalImg);
            approvalName = itemView.findViewById(R.id.approvalName);
            approvalState = itemView.findViewById(R.id.approvalState);
            approvalTime = itemView.findViewById(R.id.approvalTime);
        }
    }


    // define interface
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

}
