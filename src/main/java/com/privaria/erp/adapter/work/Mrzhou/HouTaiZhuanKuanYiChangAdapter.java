/*
 * Binds a list of transfer-exception records into RecyclerView rows using the
 * item_zhuankuanyichang layout. MyViewHolder caches the seven text views. onBindViewHolder copies
 * seven string fields of the record at that position into them, one to one, with no conversion. An
 * optional OnItemClickListener, set through setOnItemClickListener, receives the clicked row and
 * its current index.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.BaiduZhuankuanYichangBean;

import java.util.List;

public class HouTaiZhuanKuanYiChangAdapter extends RecyclerView.Adapter<HouTaiZhuanKuanYiChangAdapter.MyViewHolder> {
private Context mContext;
    private List<BaiduZhuankuanYichangBean.ResultBean> mList;
    public HouTaiZhuanKuanYiChangAdapter(Context mContext, List<BaiduZhuankuanYichangBean.ResultBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Each field maps to one view id in the row layout. Holding them here avoids a findViewById
     * search on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView orderId;
        public TextView sfId;
        public TextView date;
        public TextView OrderMoney;
        public TextView ZKMoney;
        public TextView CMoney;
        public TextView YCDetail;

        public MyViewHolder(View view) {
            super(view);
            orderId = (TextView)view.findViewById(R.id.orderId);
            sfId = (TextView) view.findViewById(R.id.sfId);
            date = (TextView) view.findViewById(R.id.date);
            OrderMoney = (TextView)view.findViewById(R.id.OrderMoney);
            ZKMoney = (TextView)view.findViewById(R.id.ZKMoney);
            CMoney = (TextView)view.findViewById(R.id.CMoney);
            YCDetail = (TextView)view.findViewById(R.id.YCDetail);
        }
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhuankuanyichang, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A listener set after a row was bound does not reach that row until it is rebound. The
        // check is repeated on every bind because rows are reused.
        if(mOnItemClickListener != null){
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local position shadows the method parameter. It is read when the click
                    // happens, so it gives the row's current index even if items shifted after
                    // binding.
                    int position = holder.getLayoutPosition();
                        mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }
        // All seven values are plain strings put straight into the views. A null field leaves that
        // view empty.
        holder.orderId.setText(mList.get(position).OrderID);
        holder.sfId.setText(mList.get(position).SFID);
        holder.date.setText(mList.get(position).YCDate);
        holder.OrderMoney.setText(mList.get(position).OrderMoney);
        holder.ZKMoney.setText(mList.get(position).ZKMoney);
        holder.CMoney.setText(mList.get(position).CMoney);
        holder.YCDetail.setText(mList.get(position).YCDetail);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list was given, so the adapter draws no rows instead of failing.
        return mList == null ? 0: mList.size();
    }
}
