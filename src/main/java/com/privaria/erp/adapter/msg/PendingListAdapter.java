/*
 * Lists pending items in a RecyclerView with a fixed icon, a title and the apply date. For
 * ApplyType "9" or "A" the title is ApplyTypeName alone; for other types it is Name, then "的",
 * then ApplyTypeName. Row clicks go to the listener set by setOnItemClickLitener. It must be set
 * before rows bind, because no listener is attached while it is null.
 */
package com.privaria.erp.adapter.msg;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.msg.WaitWork;

import java.util.List;

public class PendingListAdapter extends RecyclerView.Adapter<PendingListAdapter.MyViewHolder> {

    private Context ct;
    private List<WaitWork.WaitWorkList.itemlist> list;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public PendingListAdapter(Context ct, List<WaitWork.WaitWorkList.itemlist> list) {
        this.ct = ct;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pengding, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The same drawable is set on every bind, so recycled holders always show it.
        holder.pendingImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.pending));

        // Constant-first equals means a null ApplyType takes the else branch instead of throwing.
        // Example: Name "N" with ApplyTypeName "T" gives "N的T", while ApplyType "A" gives just
        // "T".
        if ("9".equals(list.get(position).ApplyType) ||
                "A".equals(list.get(position).ApplyType)) {
            holder.pendingTitle.setText(list.get(position).ApplyTypeName);
        } else {
            holder.pendingTitle.setText(list.get(position).Name + "的" + list.get(position).ApplyTypeName);
        }

        holder.time.setText(list.get(position).Applydate);

        if (mOnItemClickLitener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so the callback gets the row's current layout position
                    // even after items move.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }

            });

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView pendingImg;
        TextView pendingTitle;
        TextView time;

        public MyViewHolder(View itemView) {
            super(itemView);
            pendingImg = (ImageView) itemView.findViewById(R.id.pendingImg);
            pendingTitle = (TextView) itemView.findViewById(R.id.pendingTitle);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }

    /**
     * Receives the clicked row view and its layout position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


}
