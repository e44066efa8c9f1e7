/*
 * Shows Liushuixinxi.resultlist records in a RecyclerView, one item_liushuiinfo row each, with
 * customer name, order name, a ￥-prefixed amount and a remark line. The caller supplies the list
 * when constructing the adapter and may register a click callback with setOnItemClickLitener.
 * onBindViewHolder reads the record at the given position and fills the holder's views, while
 * getItemCount treats a null list as empty.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.Liushuixinxi;
import com.privaria.erp.utils.ToolUtil;

import java.util.ArrayList;

public class LiushuiInfoAdapter extends RecyclerView.Adapter<LiushuiInfoAdapter.MyViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Held by reference from the constructor, so changes the caller makes to this list appear once
     * the adapter is notified.
     */
    private ArrayList<Liushuixinxi.resultlist> list;
    private Context ct;

    public LiushuiInfoAdapter(Context ct, ArrayList<Liushuixinxi.resultlist> list) {
        this.ct = ct;
        this.list = list;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_liushuiinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The callback is attached only while binding, so a listener registered after rows are
        // bound reaches only the rows bound from then on.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // follows the row if items have moved since it was bound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        holder.Name.setText(list.get(position).customer_name);
        holder.feiyongleixing.setText(list.get(position).Order_name);
        // The shown amount is the ￥ sign followed by whatever ToolUtil.getMoney returns for
        // account_amount.
        holder.jine.setText("￥" + ToolUtil.getMoney(list.get(position).account_amount));
        // An empty remark is shown as 备注:无. Any other value, even one made only of spaces, is
        // shown after the 备注: prefix.
        if ("".equals(list.get(position).finance_remark)) {
            holder.shuxian.setVisibility(View.VISIBLE);
            holder.beizhu.setVisibility(View.VISIBLE);
            holder.beizhu.setText("备注:无");
        } else {
            holder.shuxian.setVisibility(View.VISIBLE);
            holder.beizhu.setText("备注:" + list.get(position).finance_remark);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public View shuxian;
        public TextView Name, jine, feiyongleixing;
        public TextView beizhu;

        public MyViewHolder(View view) {
            super(view);
            Name = (TextView) view.findViewById(R.id.itemTitle);
            jine = (TextView) view.findViewById(R.id.jine);
            feiyongleixing = (TextView) view.findViewById(R.id.feiyongleixing);
            beizhu = (TextView) view.findViewById(R.id.beizhu);
            shuxian = view.findViewById(R.id.shuxian);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
