/*
 * Shows name/value pairs in a RecyclerView, one row per inner list, with the name taken from
 * element 0 and the value from element 1. A click listener set before binding is attached to each
 * row and reports that row's layout position at click time.
 */
package com.privaria.erp.adapter.msg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;

import java.util.List;

public class AffirmMoneyAdapter extends RecyclerView.Adapter<AffirmMoneyAdapter.MyViewHolder> {

    private Context ct;
    /**
     * Each inner list must hold at least two strings. A pair such as a label and its amount fills
     * one row, while a one-element list throws on get(1).
     */
    private List<List<String>> list;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public AffirmMoneyAdapter(Context ct, List<List<String>> list) {
        this.ct = ct;
        this.list =list;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView attendance_name,attendance_value;
        public MyViewHolder(View view) {
            super(view);
            attendance_name=(TextView)view.findViewById(R.id.attendance_name);
            attendance_value=(TextView)view.findViewById(R.id.attendance_value);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_affirmmoney, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Rows bound before a listener is set have no click handler until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        holder.attendance_name.setText(list.get(position).get(0));
        holder.attendance_value.setText(list.get(position).get(1));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size() ;
    }
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
