/*
 * Lists expense items from XingZhengZhiChuBean.XingzhengResultBean objects, one row per bean in a
 * single layout. Binding copies each bean's prop_name and payment_amount strings into two text
 * views. An optional click listener is told the row's position at click time.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.XingZhengZhiChuBean;

import java.util.List;

public class XingzhengzhichuAdapter extends RecyclerView.Adapter<XingzhengzhichuAdapter.MyViewHolder>{

    private Context ct;
    private List<XingZhengZhiChuBean.XingzhengResultBean> list ;


    /**
     * The list is kept by reference, and a null list shows no rows.
     */
    public XingzhengzhichuAdapter(Context ct, List<XingZhengZhiChuBean.XingzhengResultBean> list) {
        this.ct = ct;
        this.list = list;
    }

    public static interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    /**
     * When null, binding skips attaching a click handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the same layout; viewType is not consulted.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xingzhengzhichu,
                parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        if (mOnItemClickLitener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is taken when the click happens rather than at bind time, so it
                    // stays correct after items move.
                    int pos=holder.getLayoutPosition();//获取坐标
                    mOnItemClickLitener.onItemClick(holder.itemView,pos);
                }
            });
        }

            // prop_name fills the item view and payment_amount the amount view, both shown as
            // given.
            holder.xiangmu.setText(list.get(position).prop_name);
            holder.jine.setText(list.get(position).payment_amount);

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so binding never runs on it.
        return list == null ? 0 : list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView  xiangmu,jine;

        public MyViewHolder(View view) {
            super(view);
            // Both views must be present in item_xingzhengzhichu.
            xiangmu = (TextView)view.findViewById(R.id.xiangmu);
            jine = (TextView)view.findViewById(R.id.jine);

        }
    }

}
