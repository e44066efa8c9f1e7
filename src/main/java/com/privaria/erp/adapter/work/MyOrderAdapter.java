/*
 * RecyclerView adapter for order rows. Each bind copies a result's customer icon and name, order
 * name, price, status and creator into a cached holder. Clicks go to an optional listener with the
 * row's current layout position. The Context argument is not stored, and rows inflate from the
 * parent's context.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privaria.erp.R;
import com.privaria.erp.bean.work.Order.MyOrder;

import java.util.List;

/**
 * 订单列表：客户头像和名称、订单名称、金额、状态、下单人。
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyViewHolder> {
    /**
     * Held by reference, so the caller mutates it and then notifies the adapter.
     */
    private List<MyOrder.MyOrderList.ResultList> list;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public MyOrderAdapter(Context ct, List<MyOrder.MyOrderList.ResultList> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        MyOrder.MyOrderList.ResultList item = list.get(position);
        holder.companyImg.setImageURI(item.company_icon);
        holder.company.setText(item.company_name);
        holder.orderName.setText(item.order_name);
        // The price is prefixed with the yuan sign; for example, an order_price of 1200 shows as
        // "￥1200".
        holder.orderPrice.setText("￥" + item.order_price);
        // The state column is filled from company_status.
        holder.orderState.setText(item.company_status);
        holder.createName.setText(item.create_name);

        // The handler is attached during binding, so rows bound before a listener is set stay
        // unclickable until they are rebound.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read when the click happens, not captured at bind time, so the index stays
                    // right after rows shift.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and yields zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * The private fields are still reachable from the enclosing adapter, since Java allows access
     * between nested classes.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView companyImg;
        private TextView company;
        private TextView orderName;
        private TextView orderPrice;
        private TextView orderState;
        private TextView createName;

        public MyViewHolder(View itemView) {
            super(itemView);
            companyImg = itemView.findViewById(R.id.companyImg);
            company = itemView.findViewById(R.id.company);
            orderName = itemView.findViewById(R.id.orderName);
            orderPrice = itemView.findViewById(R.id.orderPrice);
            orderState = itemView.findViewById(R.id.orderState);
            createName = itemView.findViewById(R.id.createName);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
