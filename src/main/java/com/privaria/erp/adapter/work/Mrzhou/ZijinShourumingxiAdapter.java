/*
 * Lists income account totals in item_getmoney rows, each showing an account name and its amount
 * formatted by ToolUtil.getMoney. The type string given at construction decides, for every row,
 * whether the xiala_right view is shown: "3" hides it, and any other value, null included, shows
 * it. Row clicks go to one optional callback, which is attached at bind time and receives the
 * row's current layout position.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.ShouRu_FinancyCountBean;
import com.privaria.erp.utils.ToolUtil;

import java.util.List;

public class ZijinShourumingxiAdapter extends RecyclerView.Adapter<ZijinShourumingxiAdapter.MyViewHolder>{

    private List<ShouRu_FinancyCountBean.ResultBean > mList;
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime and compared with "3" on every bind; equals is called on
     * the literal, so a null type simply counts as not "3".
     */
    private String class_type;

    public ZijinShourumingxiAdapter(Context context, List<ShouRu_FinancyCountBean.ResultBean > list, String type){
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
                parent.getContext()).inflate(R.layout.item_getmoney, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Attached only if a callback was set before this row was bound. The handler calls
        // getLayoutPosition at click time, so a row that moved reports its present position.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

        if ("3".equals(class_type)){
            // INVISIBLE keeps the view's space in the layout, unlike GONE, so the row keeps the
            // same geometry for every type.
            holder.xiala_right.setVisibility(View.INVISIBLE);
        }else{
            holder.xiala_right.setVisibility(View.VISIBLE);
        }
        holder.xiangmu.setText(mList.get(position).account_name);
        holder.money.setText(ToolUtil.getMoney(mList.get(position).account_amount));
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView xiangmu, money,xiala_right;
        public MyViewHolder(View itemView) {
            super(itemView);
            xiangmu = (TextView)itemView.findViewById(R.id.xiangmu);
            money = (TextView)itemView.findViewById(R.id.money);
            xiala_right = (TextView)itemView.findViewById(R.id.xiala_right);

        }
    }
}
