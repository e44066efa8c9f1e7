/*
 * Shows one RecyclerView row per person's salary record, using the item_gongzirenyuan layout.
 * MyViewHolder looks up the row's views once. onBindViewHolder copies the record's string fields
 * into them and decides what is visible. A pause icon appears when salary_defer is "1", and two
 * layout groups are hidden when salary_source is "1". Every visibility is set on both branches,
 * because RecyclerView reuses rows between records. The list passed to the constructor is kept
 * as-is, and getItemCount reports its size, or 0 when it is null.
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
import com.privaria.erp.bean.work.GongzirenyuanBean;

import java.util.ArrayList;

public class GongzirenyuanAdapter extends RecyclerView.Adapter<GongzirenyuanAdapter.MyViewHolder>{
  private Context ct;
    private ArrayList<GongzirenyuanBean.ResultBean> list;
    public GongzirenyuanAdapter(Context ct, ArrayList<GongzirenyuanBean.ResultBean> list) {
        this.ct = ct;
        this.list = list;
    }

    /**
     * Holds direct references to the row's views, found by id once, so binding a row is only a
     * series of setText and setVisibility calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView xingming;
        public TextView zhiwu;
        public TextView jibenxinzi;
        public TextView jixiaoxinzi;
        public TextView hetongkoukuan;
        public TextView fakuan;
        public TextView shebao;
        public TextView gongjijin;
        public TextView jifenkoukuan;
        public TextView jianglibuzhu;
        public TextView geshui;
        public TextView shifagongzi;
        public TextView baidudingdan;
        public TextView xufeidingdan;
        public TextView qitadingdan;
        public TextView xiaofeiyeji;
        public TextView gangweijixiao;
        public TextView xindanjixiao;
        public TextView qitakoukuan;
        public TextView ruzhiriqi;
        public TextView chuqintianshu;
        public LinearLayout yincang1;
        public LinearLayout yincang2;
        public LinearLayout yincang3;
        public ImageView pause;
        public TextView salary_source;
        public MyViewHolder(View view){
            super(view);
            xingming =(TextView)view.findViewById(R.id.xingming);
            zhiwu=(TextView)view.findViewById(R.id.zhiwu);
            jibenxinzi =(TextView)view.findViewById(R.id.jibenxinzi);
            jixiaoxinzi=(TextView)view.findViewById(R.id.jixiaoxinzi);
            hetongkoukuan=(TextView)view.findViewById(R.id.hetongkoukuan);
            fakuan=(TextView)view.findViewById(R.id.fakuan);
            shebao =(TextView)view.findViewById(R.id.shebao);
            gongjijin=(TextView)view.findViewById(R.id.gongjijin);
            jifenkoukuan =(TextView)view.findViewById(R.id.jifenkoukuan);
            jianglibuzhu=(TextView)view.findViewById(R.id.jianglibuzhu);
            geshui =(TextView) view.findViewById(R.id.geshui);
            shifagongzi=(TextView)view.findViewById(R.id.shifagongzi);
            baidudingdan =(TextView)view.findViewById(R.id.baidudingdan);
            xufeidingdan=(TextView)view.findViewById(R.id.xufeidingdan);
            qitadingdan=(TextView)view.findViewById(R.id.qitadingdan);
            xiaofeiyeji=(TextView)view.findViewById(R.id.xiaofeiyeji);
            gangweijixiao=(TextView)view.findViewById(R.id.gangweijixiao);
            xindanjixiao=(TextView)view.findViewById(R.id.xindanjixiao);
            qitakoukuan=(TextView)view.findViewById(R.id.qitakoukuan);
            ruzhiriqi=(TextView)view.findViewById(R.id.ruzhiriqi);
            chuqintianshu=(TextView)view.findViewById(R.id.chuqintianshu);
            yincang1=(LinearLayout)view.findViewById(R.id.yincang1);
            yincang2=(LinearLayout)view.findViewById(R.id.yincang2);
            pause=(ImageView)view.findViewById(R.id.pause);
        }

    }
    private OnItemClickLitener mOnItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gongzirenyuan, parent, false));

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int  position) {
        // The listener is attached at bind time only if it was set beforehand; rows bound earlier
        // gain it only when rebound. The click reports getLayoutPosition at the moment of the
        // click, which stays correct after inserts or removals that the captured position would
        // miss.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }


            });
        }

        // equals is called on salary_defer, so the field must be non-null for every record. "1"
        // shows the pause icon; any other value, including "01" or " 1", removes it with GONE, so
        // it takes up no space.
        if(list.get(position).salary_defer.equals("1"))
            holder.pause.setVisibility(View.VISIBLE);
        else
            holder.pause.setVisibility(View.GONE);
        // With salary_source "1", both yincang groups go GONE and the row shrinks. Any other value
        // restores them.
        if(list.get(position).salary_source.equals("1")){
            holder.yincang1.setVisibility(View.GONE);
            holder.yincang2.setVisibility(View.GONE);
        }
        else {
            // recycled rows may have been hidden by a previous item
            holder.yincang1.setVisibility(View.VISIBLE);
            holder.yincang2.setVisibility(View.VISIBLE);
        }

        // These fields are shown exactly as the record holds them, with no number parsing or
        // formatting. A value like "1200.5" appears as is, and a null field gives an empty text
        // view.
        holder.jibenxinzi.setText(list.get(position).BaseSalary);
        holder.jixiaoxinzi.setText(list.get(position).BonusSalary);
        holder.hetongkoukuan.setText(list.get(position).ContractWithhold);
        holder.shebao.setText(list.get(position).Fund);
        holder.gongjijin.setText(list.get(position).Housing);
        holder.jifenkoukuan.setText(list.get(position).Integral);
        // Name must be non-null, since toString and trim are called on it. Trimming drops leading
        // and trailing whitespace, so " Li " displays as "Li".
        holder.xingming.setText(list.get(position).Name.toString().trim());
        holder.jianglibuzhu.setText(list.get(position).Others);
        holder.zhiwu.setText(list.get(position).RoleName);
        holder.geshui.setText(list.get(position).Tax);
        holder.fakuan.setText(list.get(position).Withhold);
        holder.shifagongzi.setText(list.get(position).salary);
        holder.baidudingdan.setText(list.get(position).order_bd);
        holder.xufeidingdan.setText(list.get(position).order_xf);
        holder.qitadingdan.setText(list.get(position).order_other);
        holder.xiaofeiyeji.setText(list.get(position).salary_pf);
        holder.gangweijixiao.setText(list.get(position).salary_gw);
        holder.xindanjixiao.setText(list.get(position).order_new);
        holder.qitakoukuan.setText(list.get(position).salary_other_withhold);
        holder.ruzhiriqi.setText(list.get(position).entry_date);
        // An empty salary_cq shows "--" instead of a blank field, so the row never shows an empty
        // gap there. Any non-empty value, even "0", is shown unchanged.
        if(list.get(position).salary_cq.equals(""))
            holder.chuqintianshu.setText("--");
        else
        holder.chuqintianshu.setText(list.get(position).salary_cq);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
