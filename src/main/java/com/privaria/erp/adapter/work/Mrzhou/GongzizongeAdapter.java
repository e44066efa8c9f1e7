/*
 * Lists summary salary records as RecyclerView rows built from the item_gongzi layout. Each row
 * shows the department name, three amounts copied as text, and a signed, coloured percentage.
 * MyViewHolder caches the five views it fills. onBindViewHolder attaches the optional click
 * listener and writes the position's record into them.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.GongzizongeBean;

import java.util.ArrayList;

public class GongzizongeAdapter extends RecyclerView.Adapter<GongzizongeAdapter.MyViewHolder>{
  private Context ct;
    private ArrayList<GongzizongeBean.ResultBean> mList;
    public GongzizongeAdapter(Context ct,      ArrayList<GongzizongeBean.ResultBean> mList) {
        this.ct = ct;
        this.mList = mList;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView riqi;
        public TextView department;
        public  TextView huanbi;
        public TextView yingfagongzi;
        public TextView shifagongzi;
        public TextView pingjungongzi;
      public TextView page_index;
      public TextView depart_id;
        public MyViewHolder(View view){
            super(view);
            department =(TextView)view.findViewById(R.id.department);
            huanbi=(TextView)view.findViewById(R.id.huanbi);
            yingfagongzi =(TextView)view.findViewById(R.id.yingfagongzi);
            shifagongzi=(TextView)view.findViewById(R.id.shifagongzi);
            pingjungongzi=(TextView)view.findViewById(R.id.pingjungongzi);
        }

    }
    private OnItemClickLitener mOnItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gongzi, parent, false));

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int  position) {
        // Rows report clicks only if the listener was set before they were bound. The index passed
        // is read with getLayoutPosition at click time.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }


            });
        }

        holder.department.setText(mList.get(position).depart_name);
        // salary_sf_hb is parsed as a double and a non-numeric string throws. For example, "0"
        // shows "+0%" in red, and "-4.2" shows "-4.2%" in blue.
        if(Double.parseDouble(mList.get(position).salary_sf_hb)>=0){
            holder.huanbi.setTextColor(Color.RED);
            holder.huanbi.setText("+" +mList.get(position).salary_sf_hb + "%");
        }
        else if(Double.parseDouble(mList.get(position).salary_sf_hb)<0){
            holder.huanbi.setText(mList.get(position).salary_sf_hb + "%") ;
            holder.huanbi.setTextColor(Color.BLUE);
        }
        // The three amounts are shown as received, with no number formatting.
        holder.yingfagongzi.setText(mList.get(position).salary_yf);
        holder.shifagongzi.setText(mList.get(position).salary_sf);
        holder.pingjungongzi.setText(mList.get(position).salary_pj);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
