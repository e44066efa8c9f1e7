/*
 * Renders one item_renliziyuanbumen row per department record. The total, new and leaving counts
 * appear both as text and as horizontal bars sized through LinearLayout weights, and further
 * counts are shown as plain text. The total bar takes weight 6 against 4 for its label, while the
 * new and leaving bars take the count's share of the total scaled to 6, and their labels take the
 * rest of 10. Counts arrive as strings and go through Float.parseFloat, so a value that is not a
 * number throws NumberFormatException. A tap on item_renzilin sends both callbacks to the
 * listener, with the row's image, department layout and nested RecyclerView passed to
 * onImageClick.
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

public class RenLiZiYuanBuMenAdapter1 extends RecyclerView.Adapter<RenLiZiYuanBuMenAdapter1.MyViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private Context ct;
    private List<EmpNumByDepartIdBean.ResultBean> list;

    public RenLiZiYuanBuMenAdapter1(Context ct, List<EmpNumByDepartIdBean.ResultBean> list) {
        this.ct=ct;
        this.list=list;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renliziyuanbumen, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.bumen.setText(list.get(position).branch_name);//部门
        holder.zongrenshu.setText(list.get(position).emp_num);//总人数
        holder.xinrenshu.setText(list.get(position).entry_num);//新人数
        holder.lizhirenshu.setText(list.get(position).leave_num);//离职人数
        // Parsed as floats so that the ratios below keep their fractional part.
        float zongrenshu1=Float.parseFloat(list.get(position).emp_num);
        float xinrenshu1=Float.parseFloat(list.get(position).entry_num);
        float lizhirenshu1=Float.parseFloat(list.get(position).leave_num);

        // The fixed 6 to 4 split makes the total bar the reference length that the other two bars
        // scale against.
        holder.zongrenshucolor.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 6f));//总人数柱状的宽
        holder.zongrenshu.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 4f));//总人数的宽
        //新来人数
        float percentxinrenshu=xinrenshu1==0?0:xinrenshu1/zongrenshu1*6;
        // Above 8.5, which means more than about 1.42 times the total, the bar is capped at weight
        // 5 and the label at 1. Otherwise the label gets 10 minus the ratio, which is never below
        // 1.5.
        if(percentxinrenshu>8.5){
            holder.xinrenshucolor.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 5f));//新人数的宽和新人数柱状的宽
            holder.xinrenshu.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }else{
            holder.xinrenshucolor.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, percentxinrenshu));
            holder.xinrenshu.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 10 - percentxinrenshu));
        }

        //离职人数
        float percentlizhirenshu=lizhirenshu1==0?0:lizhirenshu1/zongrenshu1*6;
        // The cap works as for new hires, keeping a bar that is far over the total from crowding
        // out its label.
        if(percentlizhirenshu>8.5){
            holder.lizhirenshucolor.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 5f));//离职人数柱状的宽和离职人数的宽
            holder.lizhirenshu.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));

        }else{

            holder.lizhirenshucolor.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, percentlizhirenshu));
            holder.lizhirenshu.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 10 - percentlizhirenshu));
        }


        //下参
        String s1 = list.get(position).common_num;
        // These counts are shown exactly as received, without parsing, so they may hold any text.
        holder.line_workers.setText(s1);
        //待离职
        holder.tobeLeft.setText(list.get(position).stayleave_num);
        String s = list.get(position).chan_num;
        holder.maternity_leave.setText(s);
        //CEO
        holder.ceo.setText(list.get(position).lead_num);


        // A View keeps one OnClickListener, so one listener reaches both callbacks.
        if (mOnItemClickLitener != null) {
            // The listener goes on item_renzilin rather than the whole row, yet both callbacks
            // receive holder.itemView as the view; onItemClick always runs before onImageClick.
            holder.item_renzilin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The layout position is read when the tap happens, so it matches the row's
                    // current index.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    mOnItemClickLitener.onImageClick(holder.itemView, pos, holder.xiala_image, holder.departlin, holder.recycler_item_view);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return list==null?0:list.size();
    }

    /**
     * Caches one row's count views, the bar views whose weights are set while binding, and the
     * image, layout and RecyclerView handed to onImageClick.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView bumen;
        public TextView zongrenshu,zongrenshucolor;
        public TextView xinrenshu,xinrenshucolor;;
        public TextView lizhirenshu,lizhirenshucolor;;
        public TextView line_workers;
        public TextView tobeLeft;
        public TextView maternity_leave;
        public TextView ceo;
        public LinearLayout departlin;
        public ImageView xiala_image;

        public RecyclerView recycler_item_view;
        public LinearLayout item_renzilin;

        public MyViewHolder(View view) {
            super(view);
            // itemView and view are the same object after super(view), so the lookups through
            // either one reach the same layout.
            bumen=(TextView)itemView.findViewById(R.id.bumen);
            xiala_image=(ImageView)itemView.findViewById(R.id.xiala_image);
            zongrenshu=(TextView)itemView.findViewById(R.id.zongrenshu);
            zongrenshucolor=(TextView)itemView.findViewById(R.id.zongrenshucolor);
            xinrenshu=(TextView)itemView.findViewById(R.id.xinrenshu);
            xinrenshucolor=(TextView)itemView.findViewById(R.id.xinrenshucolor);
            lizhirenshu=(TextView)itemView.findViewById(R.id.lizhirenshu);
            lizhirenshucolor=(TextView)itemView.findViewById(R.id.lizhirenshucolor);


            recycler_item_view =(RecyclerView)itemView.findViewById(R.id.recycler_item_view);
            departlin=(LinearLayout)itemView.findViewById(R.id.depart_lin);
            item_renzilin=(LinearLayout) itemView.findViewById(R.id.item_renzilin);

            line_workers = (TextView) view.findViewById(R.id.line_workers);
            tobeLeft = (TextView) view.findViewById(R.id.tobeLeft);
            maternity_leave = (TextView) view.findViewById(R.id.maternity_leave);
            ceo = (TextView) view.findViewById(R.id.ceo);

        }
    }


    /**
     * Row-tap callback. onImageClick also receives the tapped row's xiala_image, departlin and
     * recycler_item_view so that the listener can act on those views directly.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onImageClick(View view, int position, ImageView image, View departLayout, RecyclerView recyclerView);
    }


}
