/*
 * Renders Renliziyuan_GroupNum.ResultBean rows in item_renliziyuan_newshouye layouts, each showing
 * six figures and two tappable text views that open further screens. The type string given to the
 * constructor decides the seechild_depart tap: "2" opens Renliziyuanbumen_newActivity keyed by
 * DepartID, and any other value opens Renliziyuanbumen_newComActivity with DepartID passed as
 * companyId. The analyze tap opens RenliAnalysisActivity and sends both the fixed type2 and the
 * constructor's type. All three tap handlers are installed only when an OnItemClickLitener was set
 * before the row was bound.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.activity.work.MrZhou.RenliAnalysisActivity;
import com.privaria.erp.activity.work.MrZhou.Renliziyuanbumen_newActivity;
import com.privaria.erp.activity.work.MrZhou.Renliziyuanbumen_newComActivity;
import com.privaria.erp.bean.work.MrZhou.Renliziyuan_GroupNum;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Renliziyuan_newAdapter extends RecyclerView.Adapter<Renliziyuan_newAdapter.MyViewHolder> {

    private Context ct;
    private List<Renliziyuan_GroupNum.ResultBean> list;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Holds the date stamp built by the latest seechild_depart tap. Each such tap overwrites it
     * and sends it on as the endday extra.
     */
    private String nowTime;
    /**
     * The pattern gives a four-digit year, a two-digit month and a two-digit day joined by
     * hyphens, formatted in the device's default time zone.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The constructor value is compared with "2" on each seechild_depart tap and is sent as etype
     * to the analysis screen. It must be non-null, since equals is called on it.
     */
    private String type;
    /**
     * Constant sent as the type extra to RenliAnalysisActivity. It is separate from the
     * constructor's type, which travels as etype.
     */
    private String type2 = "2";

    public Renliziyuan_newAdapter(Context ct, List<Renliziyuan_GroupNum.ResultBean> list,String type) {
        this.ct = ct;
        this.list = list;
        this.type = type;
    }
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Set this before rows bind. Without it, neither the row tap nor the seechild_depart and
     * analyze taps are wired.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public Renliziyuan_newAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renliziyuan_newshouye, parent, false);
        //实例化viewholder
        return new Renliziyuan_newAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final Renliziyuan_newAdapter.MyViewHolder holder, final int position) {
        // This check gates all three handlers, so a row bound with no listener also ignores taps
        // on its seechild_depart and analyze views.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.seechild_depart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The end day is computed at tap time rather than bind time, so a list left
                   // open past midnight sends the new day.
                   Date date=new Date();
                    nowTime = format.format(date);
                    // For type "2", the row's DepartID goes out as DepartID. Otherwise DepartID is
                    // sent as an empty string, the row's DepartID travels as companyId, and
                    // level_no is set to "1".
                    if(type.equals("2")){
                        Intent intent=new Intent(ct,Renliziyuanbumen_newActivity.class);
                        intent.putExtra("DepartID",list.get(position).DepartID);
                        intent.putExtra("DepartName",list.get(position).DepartName);
                        intent.putExtra("endday",nowTime);
                        ct.startActivity(intent);
                    }else{
                        Intent intent = new Intent(ct, Renliziyuanbumen_newComActivity.class);
                        intent.putExtra("DepartID","");
                        intent.putExtra("companyId",list.get(position).DepartID);
                        intent.putExtra("DepartName",list.get(position).DepartName);
                        intent.putExtra("level_no","1");
                        intent.putExtra("endday",nowTime);
                        ct.startActivity(intent);
                    }

                }
            });
            holder.analyze.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds an explicit intent whose target class is set after the extras. The
                    // departname and companytype extras carry the row's DepartName and DepartID.
                    Intent intent = new Intent();
                    intent.putExtra("type", type2);
                    intent.putExtra("etype", type);
                    intent.putExtra("departname", list.get(position).DepartName);
                    intent.putExtra("companytype", list.get(position).DepartID);
                    intent.setClass(ct, RenliAnalysisActivity.class);
                    ct.startActivity(intent);
                }
            });
        }
        // The text fields are filled whether or not a listener exists, so rows always show their
        // figures.
        holder.bumen.setText(list.get(position).DepartName);
        holder.zongrenshu.setText(list.get(position).EmpNum);
        holder.line_workers.setText(list.get(position).CommonNum);
        holder.tobeLeft.setText(list.get(position).stayleave);
        holder.maternity_leave.setText(list.get(position).ChanJia);
        holder.ceo.setText(list.get(position).LeadNum);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return null == list ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView bumen,ceo,line_workers,tobeLeft,maternity_leave,zongrenshu,analyze,seechild_depart;

        public MyViewHolder(View itemView) {
            super(itemView);
            bumen=(TextView)itemView.findViewById(R.id.bumen);
            ceo=(TextView)itemView.findViewById(R.id.ceo);
            line_workers=(TextView)itemView.findViewById(R.id.line_workers);
            tobeLeft=(TextView)itemView.findViewById(R.id.tobeLeft);
            maternity_leave=(TextView)itemView.findViewById(R.id.maternity_leave);
            // In this layout zongrenshu is looked up under R.id.sumNum, whereas RenliziyuanAdapter
            // finds it under R.id.zongrenshu.
            zongrenshu=(TextView)itemView.findViewById(R.id.sumNum);
            analyze=(TextView)itemView.findViewById(R.id.analyze);
            seechild_depart=(TextView)itemView.findViewById(R.id.seechild_depart);

        }
    }

}
