/*
 * Fills RecyclerView rows from a list of department salary records, one row per element, using the
 * item_gongsifenbu layout. onCreateViewHolder inflates a row and MyViewHolder looks up its text
 * views once. onBindViewHolder then copies the record at that position into the views and colours
 * two of them by value. The constructor stores the caller's list reference, so later changes to it
 * show only after the caller notifies the adapter.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.GongzibumenliebiaoBean;

import java.util.ArrayList;

public class GongzibumenAdaper extends RecyclerView.Adapter<GongzibumenAdaper.MyViewHolder>{
  private Context ct;
    private ArrayList<GongzibumenliebiaoBean.ResultBean.ResultlistBean> mList;
    public GongzibumenAdaper(Context ct, ArrayList<GongzibumenliebiaoBean.ResultBean.ResultlistBean> mList) {
        this.ct = ct;
        this.mList = mList;
    }

    /**
     * Finds each text view once per inflated row, so later binds only set text and colour instead
     * of searching the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView riqi;
        public TextView department;
        public  TextView huanbi;
        public TextView yingfagongzi;
        public TextView shifagongzi;
        public TextView pingjungongzi;
       public   TextView status;
      public TextView depart_id;
        public MyViewHolder(View view){
            super(view);
            department =(TextView)view.findViewById(R.id.department);
            status=(TextView)view.findViewById(R.id.status);
            yingfagongzi =(TextView)view.findViewById(R.id.yingfagongzi);
            shifagongzi=(TextView)view.findViewById(R.id.shifagongzi);
            pingjungongzi=(TextView)view.findViewById(R.id.pingjungongzi);
            huanbi=(TextView)view.findViewById(R.id.huanbi);
        }

    }
    private OnItemClickLitener mOnItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gongsifenbu, parent, false));

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int  position) {
        // The listener is attached during binding, so rows bound before setOnItemClickLitener was
        // called report no clicks until they are bound again. The click passes getLayoutPosition
        // at click time, not the captured position, which can be out of date after items move.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }


            });
        }



       // salary_sf_hb must parse as a number or parseFloat throws. Zero and positive values are
       // red with a "+" added, e.g. "3.5" shows "+3.5%". "-2" shows "-2%" in blue, because its
       // minus sign is already in the text.
       if(Float.parseFloat(mList.get(position).salary_sf_hb)>=0) {
           holder.huanbi.setTextColor(Color.RED);
           holder.huanbi.setText("+" +mList.get(position).salary_sf_hb + "%");
       }
        else{
           holder.huanbi.setTextColor(Color.BLUE);
           holder.huanbi.setText(mList.get(position).salary_sf_hb + "%");
       }
          holder.department.setText(mList.get(position).depart_name);
          holder.status.setText(mList.get(position).salary_status);
        holder.yingfagongzi.setText(mList.get(position).salary_yf);
        Log.d("salary_status = ",mList.get(position).salary_status);
        holder.shifagongzi.setText(mList.get(position).salary_sf);
        holder.pingjungongzi.setText(mList.get(position).salary_pj);

        // The colour is set on every bind so a recycled row never keeps the last item's colour.
        // Only an exact match with this string gives blue; any other value gives red.
        if(mList.get(position).salary_status.equals("已审核"))
            holder.status.setTextColor(Color.BLUE);
        else
            holder.status.setTextColor(Color.RED);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
