/*
 * Lists income account totals in item_getmoney1 rows, each with an account name and its amount.
 * Unless the type is "3", each row also shows two comparison figures, tongbi and huanbi, inside
 * their own containers. Those figures are formatted by ToolUtil.getMoney_2 and then coloured by
 * inspecting the resulting text, not the number. With type "3" both containers are removed with
 * GONE and their text is never filled. Row clicks reach one optional callback, attached at bind
 * time.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.ShouRu_FinancyCountBean;
import com.privaria.erp.utils.ToolUtil;

import java.util.List;

public class ZijinShourumingxiAdapter1 extends RecyclerView.Adapter<ZijinShourumingxiAdapter1.MyViewHolder>{

    private List<ShouRu_FinancyCountBean.ResultBean > mList;
    private Context mContext;
    /**
     * Set once at construction; "3" selects the compact row without comparison figures, and any
     * other value, null included, selects the full row.
     */
    private String class_type;

    public ZijinShourumingxiAdapter1(Context context, List<ShouRu_FinancyCountBean.ResultBean > list, String type){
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

        // Only rows bound after a callback is registered get a handler, and it reports
        // getLayoutPosition at click time.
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
            // GONE removes both containers from layout, so the row shrinks to name and amount.
            holder.huanbi_line.setVisibility(View.GONE);
            holder.tongbi_line.setVisibility(View.GONE);
        }else{
            holder.huanbi_line.setVisibility(View.VISIBLE);
            holder.tongbi_line.setVisibility(View.VISIBLE);
            holder.money_tongbi.setText(ToolUtil.getMoney_2(mList.get(position).account_amount_tb));
            // Colour follows the formatted text. Exactly "-" is greyed with colorInactive. Other
            // text containing a minus sign turns blue, and anything else turns red. For example, a
            // text of "-3" turns blue and "3" turns red.
            if (holder.money_tongbi.getText().equals("-")){
                holder.money_tongbi.setTextColor(mContext.getResources().getColor(R.color.colorInactive));
            }else if(holder.money_tongbi.getText().toString().contains("-")){
                holder.money_tongbi.setTextColor(Color.BLUE);
            }else{
                holder.money_tongbi.setTextColor(Color.RED);
            }
            // The same three-way colouring is applied to the second comparison value, checking its
            // own formatted text.
            holder.money_huanbi.setText(ToolUtil.getMoney_2(mList.get(position).account_amount_hb));
            if (holder.money_huanbi.getText().equals("-")){
                holder.money_huanbi.setTextColor(mContext.getResources().getColor(R.color.colorInactive));
            }else if(holder.money_huanbi.getText().toString().contains("-")){
                holder.money_huanbi.setTextColor(Color.BLUE);
            }else{
                holder.money_huanbi.setTextColor(Color.RED);
            }

        }
        // Name and amount are set for every type, after the comparison branch, so both row
        // variants show them.
        holder.xiangmu.setText(mList.get(position).account_name);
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
