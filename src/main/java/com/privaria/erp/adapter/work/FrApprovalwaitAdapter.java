/*
 * Lists approval items in item_approval rows, each showing the item's Name joined to
 * ApplyTypeName, the constant label 待审批 and Applydate. A click callback registered through
 * setOnItemClickLitener is attached to each row during onBindViewHolder. It reports the row view
 * and the row's current position.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.approval.MyApproval;

import java.util.List;

public class FrApprovalwaitAdapter extends RecyclerView.Adapter<FrApprovalwaitAdapter.MyViewHolder> {
    private Context ct;
    private List<MyApproval.MyApprovalList.itemlist> list;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public FrApprovalwaitAdapter(Context ct, List<MyApproval.MyApprovalList.itemlist> list) {
        this.ct = ct;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {
        // The two fields are joined by 的, so Name "X" with ApplyTypeName "Y" reads "X的Y".
        holder.approvalName.setText(list.get(position).Name+"的"+list.get(position).ApplyTypeName);
        // Every row gets this same label whatever the item holds, so the list given to the
        // constructor alone decides which items appear under it.
        holder.approvalState.setText("待审批");
        holder.approvalTime.setText(list.get(position).Applydate);

        // Registering the listener after rows are bound leaves those rows without a click handler
        // until RecyclerView binds them again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken from the holder at click time, so it reflects moves
                    // made since this bind, where the captured position would not.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);


                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView approvalName;
        private TextView approvalState;
        private TextView approvalTime;
        public MyViewHolder(View itemView) {
            super(itemView);
            approvalName=itemView.findViewById(R.id.approvalName);
            approvalState=itemView.findViewById(R.id.approvalState);
            approvalTime=itemView.findViewById(R.id.approvalTime);
        }
    }

    // define interface
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }
}
