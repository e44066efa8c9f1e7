/*
 * Binds department performance rows into a RecyclerView, each showing a department name and either
 * a consumption panel or a collection panel, chosen by the row's d_type, with its task amount,
 * completed amount and completion percentage. onCreateViewHolder inflates item_bdyejikaohe, and
 * MyViewHolder looks up its views once. onBindViewHolder then fills them from the list given to
 * the constructor, which the adapter keeps by reference. An optional click listener, registered
 * through setOnItemClickLitener before rows are bound, receives the item view and its current
 * layout position.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.DepartmentyejiBean;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class BDYejikaoheAdapter extends RecyclerView.Adapter<BDYejikaoheAdapter.MyViewHolder> {



    private Context ct;
    private List<DepartmentyejiBean.ResultBean> list;
    public BDYejikaoheAdapter(Context ct, ArrayList<DepartmentyejiBean.ResultBean> list){

        this.ct = ct;
        this.list = list;

    }

    //创建一个回调接口
    public interface OnItemClickLitener{
        void onItemClick(View view, int position);

    }
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bdyejikaohe, parent, false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The click handler is attached only if a listener was registered before this bind, so
        // rows bound earlier get one only when they are bound again.
        if(mOnItemClickLitener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than the captured bind position, so
                    // it stays correct after items move without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView,pos);
                }
            });
        }
        // Limits the percentage to two fraction digits in the default locale, so grouping
        // separators can appear; for example, 1234.5 formats as 1,234.5.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        holder.title.setText(list.get(position).depart_name);
        // Only d_type "X" shows the consumption panel, and any other value takes the collection
        // branch. Both panels are set each time because a recycled holder keeps the visibility of
        // its last row.
        if(list.get(position).d_type.equals("X")){


            holder.huikuan.setVisibility(View.GONE);
            holder.xiaohao.setVisibility(View.VISIBLE);

            holder.renwuConsume.setText("￥"+list.get(position).Number);
            holder.resultCompleteConsume.setText("￥"+list.get(position).NumberFinish);


            // Number and NumberFinish must be numeric strings, or parseFloat throws. For example,
            // task 300 and finish 100 give 33.333…, which is formatted as 33.33.
            float task = Float.parseFloat(list.get(position).Number);
            float finish = Float.parseFloat(list.get(position).NumberFinish);
            String result = numberFormat.format(finish / task * 100);
            // A zero task or zero finish shows "-" whatever the division gave. A result without
            // "." gets ".00" appended, so 50 of 200 shows 25.00%, while one fraction digit is kept
            // as is, so 1 of 8 shows 12.5%.
            holder.baifenbiConsume.setText(task == 0 || finish == 0 ?"-":(result.contains(".")?result+"%":result+".00%"));


        }else {
            holder.xiaohao.setVisibility(View.GONE);
            holder.huikuan.setVisibility(View.VISIBLE);


            holder.Debtcollectiontask.setText("￥"+list.get(position).Number);
            holder.resultCompleteDebt.setText("￥"+list.get(position).NumberFinish);

            float task = Float.parseFloat(list.get(position).Number);
            float finish = Float.parseFloat(list.get(position).NumberFinish);
            String result = numberFormat.format(finish / task * 100);
            holder.baifenbiDebt.setText(task == 0 || finish == 0 ?"-":(result.contains(".")?result+"%":result+".00%"));

        }







    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up every view of an item once, so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;


        public TextView renwuConsume;
        public LinearLayout xiaohao;
        public TextView resultCompleteConsume;
        public TextView baifenbiConsume;


        public TextView Debtcollectiontask;
        public LinearLayout huikuan;
        public TextView resultCompleteDebt;
        public TextView baifenbiDebt;
        public View view1;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            xiaohao =(LinearLayout) itemView.findViewById(R.id.xiaohao);
            renwuConsume = (TextView) itemView.findViewById(R.id.renwuConsume);
            resultCompleteConsume =(TextView) itemView.findViewById(R.id.resultCompleteConsume);
            huikuan =(LinearLayout)itemView.findViewById(R.id.huikuan);

            baifenbiConsume =(TextView) itemView.findViewById(R.id.baifenbiConsume);
            Debtcollectiontask =(TextView) itemView.findViewById(R.id.Debtcollectiontask);
            resultCompleteDebt = (TextView) itemView.findViewById(R.id.resultCompleteDebt);
            baifenbiDebt = (TextView) itemView.findViewById(R.id.baifenbiDebt);
            view1 = itemView.findViewById(R.id.view);

        }

    }

}
