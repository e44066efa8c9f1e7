/*
 * Shows one item_qitagroup row per QiTaYinHangBean.ResultBean: the record's cash_itemname followed
 * by four sums (initialBalance_sum, income_sum, payMmoney_sum, endingBalance_sum), each passed
 * through ToolUtil.getMoney before display. Taps go to an optional OnItemClickLitener, which
 * receives the layout position read at the moment of the tap.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.QiTaYinHangBean;
import com.privaria.erp.utils.ToolUtil;

import java.util.List;

public class QiTaYinHangAdapter extends RecyclerView.Adapter<QiTaYinHangAdapter.MyViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Records in display order; may be null, in which case getItemCount reports no rows.
     */
    private List<QiTaYinHangBean.ResultBean> mList;
    private Context mContext;

    public QiTaYinHangAdapter(Context context, List<QiTaYinHangBean.ResultBean> list) {
        this.mContext=context;
        this.mList=list;
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qitagroup, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The listener is attached only if one was registered before this row was bound; rows
        // bound earlier keep whatever listener they already had.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it reflects the row's current index
                    // rather than the bind-time one.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        holder.textView.setText(mList.get(position).cash_itemname);
        // Each amount goes through ToolUtil.getMoney; the four views are filled in the same order
        // as the sums, from opening through closing balance.
        holder.qichuyue.setText(ToolUtil.getMoney(mList.get(position).initialBalance_sum));
        holder.shouru.setText(ToolUtil.getMoney(mList.get(position).income_sum));
        holder.zhifu.setText(ToolUtil.getMoney(mList.get(position).payMmoney_sum));
        holder.qimoyue.setText(ToolUtil.getMoney(mList.get(position).endingBalance_sum));

    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mList==null?0:mList.size();
    }

    /**
     * Caches the name view and the four amount views of one inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView,qichuyue,shouru,zhifu,qimoyue;
        public MyViewHolder(View view) {
            super(view);
            textView=(TextView) view.findViewById(R.id.tv_group_name);
            qichuyue=(TextView) view.findViewById(R.id.item_qichuyue);
            shouru=(TextView) view.findViewById(R.id.item_shouru);
            zhifu=(TextView) view.findViewById(R.id.item_zhifu);
            qimoyue=(TextView) view.findViewById(R.id.item_qimoyue);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
