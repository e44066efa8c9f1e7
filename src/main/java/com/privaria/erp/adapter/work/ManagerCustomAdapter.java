/*
 * Lists customer companies from Customers.CustomersList.itemList in item_custom_manager rows. Each
 * row shows a company name, a customer type, a colour-coded tracking state and a company icon
 * loaded through Fresco. onBindViewHolder fills a row and, when a callback has been set with
 * setOnItemClickLitener, attaches a click handler that passes on the row view and its current
 * position.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.customer.Customers;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ManagerCustomAdapter extends RecyclerView.Adapter<ManagerCustomAdapter.MyViewHolder> {
    private Context ct;
    private List<Customers.CustomersList.itemList> list;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ManagerCustomAdapter(Context ct, List<Customers.CustomersList.itemList> list) {
        this.ct = ct;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,final int position) {

        holder.company.setText(list.get(position).CName);
        holder.companyType.setText(list.get(position).CustomerType);
        // The text is always the raw tracking state; only the colour varies. "公共客户" and "本人跟踪" get
        // colorApproval, while "员工跟踪" and every other value get colorff6600; for example, "本人跟踪"
        // shows in colorApproval. The colour is set on every bind because recycled holders keep
        // the last colour applied.
        if(list.get(position).company_tracking_state.equals("员工跟踪")){
            holder.state.setTextColor(ContextCompat.getColor(ct,R.color.colorff6600));
            holder.state.setText(list.get(position).company_tracking_state);
        }else if(list.get(position).company_tracking_state.equals("公共客户")||list.get(position).company_tracking_state.equals("本人跟踪")){
            holder.state.setTextColor(ContextCompat.getColor(ct,R.color.colorApproval));
            holder.state.setText(list.get(position).company_tracking_state);
        }else {
            holder.state.setTextColor(ContextCompat.getColor(ct,R.color.colorff6600));
            holder.state.setText(list.get(position).company_tracking_state);
        }
        //设置头像
        Uri uri = Uri.parse(list.get(position).company_icon);
        // A new controller on each bind replaces the image request of whatever row this holder
        // showed before. setAutoPlayAnimations starts animated images as soon as they load.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        holder.companyImg.setController(controller);


        // The listener must be registered before binding, because a row bound while it is null has
        // no click handler until it is bound again. The position is read at click time, so it
        // reflects moves made since the bind.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // The list is read without a null check, so the constructor must receive a non-null list.
        return list.size();
    }

    /**
     * Finds the icon and the three text views once when the row is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView companyImg;
        private TextView company;
        private TextView state;
        private TextView companyType;
        public MyViewHolder(View view) {
            super(view);
            companyImg=view.findViewById(R.id.companyImg);
            company=view.findViewById(R.id.company);
            state=view.findViewById(R.id.state);
            companyType=view.findViewById(R.id.companyType);
        }
    }



    // define interface
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }
}
