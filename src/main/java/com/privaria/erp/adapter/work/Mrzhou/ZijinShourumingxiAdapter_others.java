/*
 * Lists account totals from a nested result list in item_getmoney1 rows, the same row layout the
 * comparison-figure adapter uses. Each row shows the account name and its amount formatted by
 * ToolUtil.getMoney. The type string chosen at construction only toggles the two comparison
 * containers: "3" hides them with GONE, and any other value shows them. A single optional click
 * callback is attached as rows are bound.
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
import com.privaria.erp.bean.work.MrZhou.ShouRu_FinancyCoutOthersBean;
import com.privaria.erp.utils.ToolUtil;

import java.util.List;

public class ZijinShourumingxiAdapter_others extends RecyclerView.Adapter<ZijinShourumingxiAdapter_others.MyViewHolder>{

    /**
     * Items come from the inner result list of the others bean. They are kept by reference, so the
     * caller must notify the adapter after changing the list.
     */
    private List<ShouRu_FinancyCoutOthersBean.ResultBean.ResultlistBean > mList;
    private Context mContext;
    /**
     * Read on every bind; "3" collapses the comparison containers, and null or any other value
     * keeps them visible.
     */
    private String class_type;

    public ZijinShourumingxiAdapter_others(Context context, List<ShouRu_FinancyCoutOthersBean.ResultBean.ResultlistBean> list, String type){
        this.mContext = context;
        this.mList = list;
        this.class_type = type;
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
                parent.getContext()).inflate(R.layout.item_getmoney1, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The callback is read at bind time, so rows already bound when it is registered stay
        // without a handler until rebound.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read when clicked, so a row that moved since binding
                    // reports its current spot.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

        if ("3".equals(class_type)){
            // GONE, unlike INVISIBLE, frees the containers' space, so type "3" rows shrink to name
            // and amount.
            holder.huanbi_line.setVisibility(View.GONE);
            holder.tongbi_line.setVisibility(View.GONE);
        }else{
            // Visibility is set explicitly in both branches, so a recycled holder never keeps a
            // state from elsewhere.
            holder.huanbi_line.setVisibility(View.VISIBLE);
            holder.tongbi_line.setVisibility(View.VISIBLE);

        }
        holder.xiangmu.setText(mList.get(position).account_name);
        // The amount is formatted the same way as in the other income adapters, through
        // ToolUtil.getMoney.
        holder.money.setText(ToolUtil.getMoney(mList.get(position).account_amount));

    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView xiangmu, money,money_huanbi,money_tongbi;
        public LinearLayout tongbi_line,huanbi_line;
        public MyViewHolder(View itemView) {
            super(itemView);
            xiangmu = (TextView)itemView.findViewById(R.id.xiangmu);
            money = (TextView)itemView.findViewById(R.id.money);
            money_tongbi = (TextView)itemView.findViewById(R.id.money_tongbi);
            money_huanbi = (TextView)itemView.findViewById(R.id.money_huanbi);
            tongbi_line = (LinearLayout) itemView.findViewById(R.id.tongbi_line);
            huanbi_line = (LinearLayout)itemView.findViewById(R.id.huanbi_line);
        }
    }
}
