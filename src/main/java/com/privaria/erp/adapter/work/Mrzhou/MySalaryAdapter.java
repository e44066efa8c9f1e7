/*
 * Lists monthly salary records from MySalaryListBean in item_mysalary rows. Each bound row shows
 * the flow state, the attendance days, the yyyy_mm period and the paid amount. The last row hides
 * its view1 element and every other row shows it. A callback set through setOnItemClickLitener is
 * attached during binding and reports the tapped row's layout position.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.MySalaryListBean;

import java.util.List;

public class MySalaryAdapter extends RecyclerView.Adapter<MySalaryAdapter.MyViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private List<MySalaryListBean.ResultBean.ResultlistBean> list;
    private Context ct;
    public MySalaryAdapter(Context ct,List<MySalaryListBean.ResultBean.ResultlistBean> list){
      this.ct = ct;
        this.list = list;
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public MySalaryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MySalaryAdapter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mysalary, parent, false));
    }

    @Override
    public void onBindViewHolder(final MySalaryAdapter.MyViewHolder holder, int position) {
        // Attached per bind, so only rows bound after setOnItemClickLitener is called get the
        // callback.
        if (mOnItemClickLitener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        holder.confirm.setText(list.get(position).flow_state);
        // A non-empty attendance value gets the 天 suffix, so 22 becomes 22天. An empty string shows
        // a dash instead.
        if (!list.get(position).salary_cq.equals("")){
            holder.chuqindays.setText(list.get(position).salary_cq + "天");
        }else{
            holder.chuqindays.setText("——");
        }
        holder.date.setText(list.get(position).yyyy_mm);
        holder.salarymoney.setText(list.get(position).salary_sf);
        // Both branches set the visibility because holders are recycled. A holder that once showed
        // the last row would otherwise keep view1 hidden when it is reused for another position.
        if (position == list.size() - 1){
            holder.view1.setVisibility(View.GONE);
        } else{
          holder.view1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView chuqindays;
        TextView salarymoney, confirm;
        View view1;
        public MyViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.date);
            chuqindays = (TextView) view.findViewById(R.id.chuqin_days);
            salarymoney = (TextView) view.findViewById(R.id.salary_money);
            confirm = (TextView) view.findViewById(R.id.confirm);
            view1 = view.findViewById(R.id.view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
