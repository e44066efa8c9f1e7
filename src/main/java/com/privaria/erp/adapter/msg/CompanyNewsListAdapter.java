/*
 * Lists company news in a RecyclerView, showing each item's title and creation date. Row taps go
 * to a listener, which is attached only if it was set before the row was bound. The list is kept
 * by reference, and a null list counts as empty.
 */
package com.privaria.erp.adapter.msg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.CtrlNewsList;

import java.util.List;

public class CompanyNewsListAdapter extends RecyclerView.Adapter<CompanyNewsListAdapter.MyViewHolder> {

    private Context ct;
    private List<CtrlNewsList.CtrlNews.NewsList> list;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CompanyNewsListAdapter(Context ct, List<CtrlNewsList.CtrlNews.NewsList> list) {
        this.ct = ct;
        this.list = list;
    }

    /**
     * Holds the title and time views, found once for each inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView infoTitle, infoTime;

        public MyViewHolder(View view) {
            super(view);
            infoTitle = (TextView) view.findViewById(R.id.infoTitle);
            infoTime = (TextView) view.findViewById(R.id.infoTime);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inportment_info, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.infoTitle.setText(list.get(position).news_title);
        holder.infoTime.setText(list.get(position).news_createDate);
        // The position is read when the tap happens, so it tracks the row's current layout
        // position rather than the one it had at bind time.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
