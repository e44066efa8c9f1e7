/*
 * Binds a list of EmpNumByDepartIdBean.ResultBean rows to item_renliziyuanbumen_new layouts,
 * writing six of each bean's fields into text views and showing xiala_image only for rows whose
 * IsUse is "1". The caller supplies the list at construction and may register an
 * OnItemClickLitener. A tap on a row then fires both of its callbacks in turn, and the second
 * hands over that row's child views so the caller can act on them. The adapter keeps the list
 * reference it was given, so the caller's list is the data source read by getItemCount and
 * onBindViewHolder.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.EmpNumByDepartIdBean;

import java.util.List;

public class RenLiZiYuanBuMen_newAdapter1 extends RecyclerView.Adapter<RenLiZiYuanBuMen_newAdapter1.MyViewHolder> {

    private Context ct;
    private List<EmpNumByDepartIdBean.ResultBean> list;
    private OnItemClickLitener mOnItemClickLitener;

    public RenLiZiYuanBuMen_newAdapter1(Context ct, List<EmpNumByDepartIdBean.ResultBean> list) {
        this.ct = ct;
        this.list = list;
    }
    /**
     * Both callbacks fire on the same row tap, and onImageClick also receives that row's
     * xiala_image, its depart_lin layout and its nested recycler_item_view. This adapter never
     * fills that nested list itself, so this callback is how caller code reaches it.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onImageClick(View view, int position, ImageView xiala_image, View mlinearLayout, RecyclerView recycler_item_view);
    }

    /**
     * Call this before rows are bound. onBindViewHolder attaches the click handler only when a
     * listener is already present, so rows bound earlier stay without a handler until they are
     * bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public RenLiZiYuanBuMen_newAdapter1.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renliziyuanbumen_new, parent, false);
        //实例化viewholder
        return new RenLiZiYuanBuMen_newAdapter1.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RenLiZiYuanBuMen_newAdapter1.MyViewHolder holder, final int position) {
        holder.bumen.setText(list.get(position).DepartName);
        holder.zongrenshu.setText(list.get(position).EmpNum);
        holder.line_workers.setText(list.get(position).CommonNum);
        holder.tobeLeft.setText(list.get(position).stayleave);
        holder.maternity_leave.setText(list.get(position).ChanJia);
        holder.ceo.setText(list.get(position).LeadNum);
        // IsUse must be non-null for every row because equals is called on it, and any value other
        // than "1" hides the image. INVISIBLE rather than GONE keeps the image's space, so the
        // row's other contents sit in the same place in both cases.
        if(list.get(position).IsUse.equals("1")){
            holder.xiala_image.setVisibility(View.VISIBLE);
        }else{
            holder.xiala_image.setVisibility(View.INVISIBLE);
        }
        // With no listener this block is skipped, and a recycled holder keeps whatever click
        // handler an earlier bind gave it.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On each tap onItemClick runs before onImageClick, and both receive the
                    // position passed to this bind call.
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                    mOnItemClickLitener.onImageClick(holder.itemView, position,holder.xiala_image,holder.departlin,holder.recycler_item_view);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives, and
        // onBindViewHolder is then never asked for a row.
        return null == list ? 0 : list.size();
    }

    /**
     * Looks up every row view once, when the layout is inflated, so each later bind reuses these
     * references instead of searching the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView bumen,ceo,line_workers,tobeLeft,maternity_leave,zongrenshu;
        public ImageView xiala_image;
        public LinearLayout departlin,item_renzilin;
        public RecyclerView recycler_item_view;
        public MyViewHolder(View itemView) {
            super(itemView);
            bumen=(TextView)itemView.findViewById(R.id.bumen);
            xiala_image=(ImageView)itemView.findViewById(R.id.xiala_image);
            zongrenshu=(TextView)itemView.findViewById(R.id.zongrenshu);
            departlin=(LinearLayout)itemView.findViewById(R.id.depart_lin);
            recycler_item_view=(RecyclerView) itemView.findViewById(R.id.recycler_item_view);
            item_renzilin=(LinearLayout)itemView.findViewById(R.id.item_renzilin);
            ceo=(TextView)itemView.findViewById(R.id.ceo);
            line_workers=(TextView)itemView.findViewById(R.id.line_workers);
            tobeLeft=(TextView)itemView.findViewById(R.id.tobeLeft);
            maternity_leave=(TextView)itemView.findViewById(R.id.maternity_leave);

        }
    }

}
