/*
 * Shows expenditure detail records in a RecyclerView, one item_zhichuliebiao row per record, with
 * five text fields filled from the record at each position. A caller can register one click
 * callback. It is attached to each row as the row is bound, and it reports the row's current
 * layout position. The list is kept by reference, so changes to it appear only after the caller
 * notifies the adapter.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.XingZhengZhiChuMingxiBean;

import java.util.List;

public class ZhichuliebiaoAdapter extends RecyclerView.Adapter<ZhichuliebiaoAdapter.MyViewHolder>{

    /**
     * Assigned once in the constructor; a null list makes getItemCount report zero rows.
     */
    private List<XingZhengZhiChuMingxiBean.XingzhengMingXiResultBean> list;
    private Context ct;

    public ZhichuliebiaoAdapter(Context ct, List<XingZhengZhiChuMingxiBean.XingzhengMingXiResultBean > list){
        this.ct = ct;
        this.list = list;
    }

    public interface OnItemClickLitener{
        void onItemClick(View view , int position);
    }
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_zhichuliebiao, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The callback is read at bind time, so rows bound before setOnItemClickLitener is called
        // get no click handler until they are rebound.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not taken from the bind-time
                    // argument, so a row that moved since binding reports where it sits now.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        holder.xiangmu.setText(list.get(position).prop_name);
        // The approver name gets a fixed label prefix. The amount below is shown as the raw string
        // with no formatting.
        holder.shenpiren.setText("审批人:" + list.get(position).flow_name);
        holder.quyu.setText(list.get(position).company_name);
        holder.shijian.setText(list.get(position).payment_date);
        holder.jine.setText(list.get(position).payment_amount);


    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView xiangmu, jine, shenpiren, quyu, shijian;
        public MyViewHolder(View itemView) {
            super(itemView);
            xiangmu = (TextView)itemView.findViewById(R.id.xiangmu);
            jine = (TextView)itemView.findViewById(R.id.jine);
            shenpiren = (TextView)itemView.findViewById(R.id.shenpiren);
            quyu = (TextView)itemView.findViewById(R.id.quyu);
            shijian = (TextView)itemView.findViewById(R.id.shijian);
        }
    }
}
