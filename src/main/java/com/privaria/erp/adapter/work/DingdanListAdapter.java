/*
 * Binds a list of Orderlist records to rows inflated from item_approval_dingdanlist, showing each
 * record's Name, CreateDate and Opinion, and shows or hides a top and bottom connector line by row
 * position. RecyclerView calls onCreateViewHolder to inflate a row, onBindViewHolder to fill it
 * and getItemCount to size the list.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.Order.Orderlist;

import java.util.ArrayList;

public class DingdanListAdapter extends RecyclerView.Adapter<DingdanListAdapter.MyViewHolder> {
    private Context ct;
    private ArrayList<Orderlist> list;

    public DingdanListAdapter(Context ct, ArrayList<Orderlist> list) {
        this.ct = ct;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_dingdanlist, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Every branch sets both lines because holders are recycled, so a holder that last showed
        // the first row may be reused in the middle. With three items, row 0 hides the top line,
        // row 1 shows both and row 2 hides the bottom. A single item is both first and last, so
        // this branch hides both lines before the position-0 branch could show a bottom line.
        if (position == 0 && list.size() == 1) {
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else if (position == getItemCount() - 1) {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.INVISIBLE);
        }else {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        }



        holder.approvalName.setText(list.get(position).Name);
        holder.approvalTime.setText(list.get(position).CreateDate);
        holder.approvalState.setText(list.get(position).Opinion);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the row's views once at creation so binding only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private View topLine;
        private ImageView approvalImg;
        private View bottomLine;
        private TextView approvalName;
        private TextView approvalState;
        private TextView approvalTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            topLine=itemView.findViewById(R.id.topLine);
            approvalImg = itemView.findViewById(R.id.approvalImg);
            bottomLine=itemView.findViewById(R.id.bottomLine);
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
