/*
 * Lists birthday or work-anniversary reminders in a RecyclerView, with the kind chosen by the type
 * passed at construction. Each row shows a name with its department, a date, a photo loaded
 * through Fresco from the item's URL, and a greeting button whose label reflects whether a wish
 * was already sent. Only button taps are forwarded, and only to a listener set before the row is
 * bound.
 */
package com.privaria.erp.adapter.msg;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.msg.BirthdayRemind;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BirthdayListAdapter extends RecyclerView.Adapter<BirthdayListAdapter.MyViewHolder> {

    private Context ct;
    private List<BirthdayRemind.BirthdayRemindList> list;
    /**
     * "1" selects the birthday for the time column, and any other value selects the entry date.
     * equals is called on it, so it must be non-null.
     */
    private String type;

    private RecyclerView mRecyclerView;

    private OnItemClickLitener mOnItemClickLitener;
    private OnItemDeleteClickLitener onItemDeleteClickLitener;

    class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView userImg;
        TextView userName, time, tv_delete;
        Button sendMsg;


        public MyViewHolder(View view) {
            super(view);
            userImg = (SimpleDraweeView) view.findViewById(R.id.userImg);
            userName = (TextView) view.findViewById(R.id.userName);
            time = (TextView) view.findViewById(R.id.time);
            sendMsg = (Button) view.findViewById(R.id.submit);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setOnItemDeleteClickLitener(OnItemDeleteClickLitener onItemDeleteClickLitener) {
        this.onItemDeleteClickLitener = onItemDeleteClickLitener;
    }

    public BirthdayListAdapter(Context ct, List<BirthdayRemind.BirthdayRemindList> list, String type) {
        this.ct = ct;
        this.list = list;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slide, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Name and department are joined with a single space, so "Ann" and "Sales" show as "Ann
        // Sales".
        holder.userName.setText(list.get(position).name + " " + list.get(position).depart_name);
        if (type.equals("1")) {
            holder.time.setText(list.get(position).birthday);
        } else {
            holder.time.setText(list.get(position).entry_date);
        }
        // The photo string is parsed as-is, and the built controller also starts animated images
        // automatically once they load.
        Uri uri = Uri.parse(list.get(position).photo);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        holder.userImg.setController(controller);

        if (mOnItemClickLitener != null) {
            holder.sendMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index passed on is the holder's layout position at click time minus one;
                    // a row at layout position 2 reports 1.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos - 1);
                }
            });
        }

        // A havewish value of "0" means no greeting has been sent yet, and any other value shows
        // the sent label. Both branches set the text, so recycled rows are always relabeled.
        if (list.get(position).havewish.equals("0")) {
            holder.sendMsg.setText("送祝福");
        } else {
            holder.sendMsg.setText("已祝福");
        }


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public interface OnItemDeleteClickLitener {
        void onItemDeleteClick(View view, int position);
    }
}
