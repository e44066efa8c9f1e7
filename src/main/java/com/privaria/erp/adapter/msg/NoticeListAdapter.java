/*
 * Lists notices in a RecyclerView with title, creation date, department name and an unread marker.
 * The type given to the constructor decides for every row whether notice_bianHao is shown; only
 * "000002" shows it. Binding attaches a click listener only if one was registered through
 * setOnItemClickLitener. That listener gets the holder's current layout position, and each click
 * hides the marker on that view.
 */
package com.privaria.erp.adapter.msg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.ImportantNoticeList;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.MyViewHolder> {

    private Context ct;
    private List<ImportantNoticeList.ImportantNotice.NoticeList> list;
    private OnItemClickLitener mOnItemClickLitener;
    private String type;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public NoticeListAdapter(Context ct, List<ImportantNoticeList.ImportantNotice.NoticeList> list, String type) {
        this.ct = ct;
        this.list = list;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.infoTitle.setText(list.get(position).notice_title);
        holder.infoNumTime.setText(list.get(position).notice_createDate);

        // see_date must be non-null; an empty string means not yet seen and shows infoTitleNum.
        // Both branches set visibility because recycled holders keep their old state.
        if (list.get(position).see_date.equals("")) {
            holder.infoTitleNum.setVisibility(View.VISIBLE);
        } else {
            holder.infoTitleNum.setVisibility(View.GONE);
        }
        holder.infoDepart.setText(list.get(position).notice_departtypeName);
        // type is compared with equals, so it must not be null.
        if (type.equals("000002")) {
            holder.infonumber.setVisibility(View.VISIBLE);
            holder.infonumber.setText(list.get(position).notice_bianHao);
        } else {
            holder.infonumber.setVisibility(View.GONE);
        }
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than captured at bind, so it matches the row's
                    // position after any moves.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    // Only the view changes; see_date in the list is left as is. A later rebind
                    // therefore shows the marker again unless the caller updates see_date.
                    holder.infoTitleNum.setVisibility(View.GONE);
                }

            });

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView infoTitle;
        TextView infoDepart;
        ImageView infoTitleNum;
        TextView infonumber;
        TextView infoNumTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            infoTitle = (TextView) itemView.findViewById(R.id.infoTitle);
            infoDepart = (TextView) itemView.findViewById(R.id.infoDepart);
            infoTitleNum = (ImageView) itemView.findViewById(R.id.infoTitleNum);
            infonumber = (TextView) itemView.findViewById(R.id.infonumber);
            infoNumTime = (TextView) itemView.findViewById(R.id.infoNumTime);
        }
    }

    /**
     * Receives the clicked row view and its layout position at click time.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


}
