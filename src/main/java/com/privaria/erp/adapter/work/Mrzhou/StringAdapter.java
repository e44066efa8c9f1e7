/*
 * RecyclerView adapter that shows one string per row in a single TextView. Clicks are forwarded to
 * the OnItemClickLitener set by the caller, along with the row view and its current position.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;

import java.util.List;

/**
 * 文字列表（筛选弹窗的日期、机构、类别等），点击事件交给Activity
 */
public class StringAdapter extends RecyclerView.Adapter<StringAdapter.MyViewHolder> {

    private Context ct;
    private List<String> list;
    private OnItemClickLitener mOnItemClickLitener;

    public StringAdapter(Context ct, List<String> list) {
        this.ct = ct;
        this.list = list;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Only rows bound after this call get a click handler. Rows already on screen pick it up only
     * when they are rebound.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(ct).inflate(R.layout.item_string, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.tv.setText(list.get(position));
        // The handler is attached during binding, so with no listener set the rows are not
        // clickable.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it stays right if rows shift without a rebind.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed in must not be null.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_string);
        }
    }
}
