/*
 * Renders account/amount pairs as alternating-colour RecyclerView rows from the
 * item_huikuanbaobiao layout. MyViewHolder saves the row's inflated background before any bind
 * changes it. onBindViewHolder then picks white or that saved drawable by row parity, so reused
 * rows always get the right stripe. Clicks go to an optional OnItemClickLitener with the row's
 * current layout position.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.Huikuanbaobiaoshuju;

import java.util.List;

public class HuikuanbaobiaoAdapter extends RecyclerView.Adapter<HuikuanbaobiaoAdapter.MyViewHolder>{
  private Context ct;
    private List<Huikuanbaobiaoshuju.resultlist> list;
    public HuikuanbaobiaoAdapter(Context ct, List<Huikuanbaobiaoshuju.resultlist> list) {
        this.ct = ct;
        this.list = list;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tvLeft;
        public  RelativeLayout rl;
        public TextView tvRight;
        public Drawable rlBackground;
        public MyViewHolder(View view) {
            super(view);
            rl=(RelativeLayout)view.findViewById(R.id.rl);
            // Captured once, when the row is inflated and before any bind paints it white. A
            // recycled row that was white can then still get its layout background back.
            rlBackground = rl.getBackground();
            tvLeft = (TextView)view.findViewById(R.id.TVleft);
            tvRight = (TextView)view.findViewById(R.id.TVright);
        }
    }
    private OnItemClickLitener mOnItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_huikuanbaobiao, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only rows bound after the listener is set get the click handler. The reported position
        // is looked up at click time.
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
       // Rows at even positions (0, 2, 4) get a white background. Odd positions get back the
       // background the layout was inflated with.
       if(position%2==0){
           holder.rl.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
       }else{
           holder.rl.setBackgroundDrawable(holder.rlBackground);
       }
        // The account name goes on the left and the amount on the right.
        holder.tvLeft.setText(list.get(position).account_name);
        // The amount string is shown after a fullwidth currency sign, with no number formatting,
        // so "1500" shows "￥1500".
        holder.tvRight.setText("￥"+list.get(position).account_amount);
    }
    @Override
    public int getItemCount() {
        return list == null ? 0: list.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
