/*
 * Lists stock items as RecyclerView rows from the item_kucunliebiao layout. MyViewHolder caches
 * the row's text views. onBindViewHolder fills them from the item at that position and decides,
 * from BigType, whether the money, unit-price and unit views are visible. Because rows are reused,
 * visibility is set on both branches of that check. Clicks are passed to an optional
 * OnItemClickLitener with the row's layout position at click time.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.Wupin_item;

import java.util.List;

public class KucuntongjiAdapter extends RecyclerView.Adapter<KucuntongjiAdapter.MyViewHolder>{
  private Context ct;
    private List<Wupin_item.ResultlistBean> list;
    public KucuntongjiAdapter(Context ct, List<Wupin_item.ResultlistBean> list) {
        this.ct = ct;
        this.list = list;
    }

    /**
     * Holds the views found once per inflated row, so each bind only writes text and visibility.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView xiangmu;
        public TextView danjia;
        public TextView money;
        public TextView danwei;
        public TextView kucun_num;
        public TextView jine;
        public TextView rukurenyuan;
        public MyViewHolder(View view) {
            super(view);
            xiangmu = (TextView)view.findViewById(R.id.xiangmu);
            danjia = (TextView)view.findViewById(R.id.danjia);
            money = (TextView)view.findViewById(R.id.money);
            danwei = (TextView)view.findViewById(R.id.danwei);
            kucun_num = (TextView)view.findViewById(R.id.kucun_num);
            jine = (TextView)view.findViewById(R.id.jine);
            rukurenyuan = (TextView)view.findViewById(R.id.rukurenyuan);

        }
    }
    private OnItemClickLitener mOnItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kucunliebiao, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The click handler is attached only if a listener was set before this bind. Its index
        // comes from getLayoutPosition when clicked.
        if(mOnItemClickLitener != null){
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView,position);
                }
            });
        }

        holder.xiangmu.setText(list.get(position).AssetName);
        // The price text is set even for rows that hide this view below, so it is ready if a later
        // bind shows the view again.
        holder.danjia.setText(list.get(position).Price);

        // BigType must be non-null, since equals is called on it. "2" makes the three views
        // INVISIBLE: they keep their space, so the other columns stay aligned. Any other value
        // shows them again, which a reused row needs after holding a "2" item.
        if(!list.get(position).BigType.equals("2")){
            holder.money.setVisibility(View.VISIBLE);
            holder.danjia.setVisibility(View.VISIBLE);
            holder.danwei.setVisibility(View.VISIBLE);
        }
        else {
            holder.money.setVisibility(View.INVISIBLE);
            holder.danjia.setVisibility(View.INVISIBLE);
            holder.danwei.setVisibility(View.INVISIBLE);
        }

        // Count, total and the person field are copied as text, without parsing.
        holder.kucun_num.setText(list.get(position).MaterialCount);
        holder.jine.setText(list.get(position).AllPrice);
        holder.rukurenyuan.setText(list.get(position).buyer);
    }

    @Override

    public int getItemCount() {
        // Returns 0 when no list was given, so no rows are bound.
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
