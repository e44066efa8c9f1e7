/*
 * Lists income and pay statistics in a RecyclerView, one row per ShuJutongJiBean.ResultBean: a
 * description, the formatted income and pay amounts, their tongbi and huanbi values coloured by
 * sign, and their zhanbi values with a percent sign. Amounts pass through ToolUtil.getMoney or
 * getMoney_2, and a "-" result is treated as no value: it is shown in colorInactive, gets no
 * percent sign and blocks navigation. Tapping the income block opens ZijinshourumingxiActivity1
 * and the pay block ZijinzhichumingxiActivity1, each with the row's date range, date type and
 * description code, or shows a short toast when that amount is "-". An optional row click listener
 * is wired the same way as in the other list adapters.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privaria.erp.R;
import com.privaria.erp.activity.work.MrZhou.ZijinshourumingxiActivity1;
import com.privaria.erp.activity.work.MrZhou.ZijinzhichumingxiActivity1;
import com.privaria.erp.bean.work.MrZhou.ShuJutongJiBean;
import com.privaria.erp.utils.ToolUtil;

import java.util.List;

public class ShuJuTongJiAdapter extends RecyclerView.Adapter<ShuJuTongJiAdapter.MyViewHolder> {

    /**
     * Used to start the detail activities, show toasts and resolve colours; the intents carry no
     * new-task flag, so this must be an Activity context for startActivity to succeed.
     */
    private Context ct;
    private List<ShuJutongJiBean.ResultBean> list;
    /**
     * Typed with RenliziyuanAdapter.OnItemClickLitener, which is the type setOnItemClickLitener
     * accepts, rather than with the interface nested in this class.
     */
    private RenliziyuanAdapter.OnItemClickLitener mOnItemClickLitener;

    public ShuJuTongJiAdapter(Context context, List<ShuJutongJiBean.ResultBean> data) {
        this.ct = context;
        this.list = data;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(RenliziyuanAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_view1, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so the reported position follows later moves, while the
                    // two block listeners below use the position captured at bind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

        holder.companyName.setText(list.get(position).getDescription());
            // ToolUtil.getMoney formats the income amount; the same formatted value decides the
            // "-" checks for zhanbi and for the income click handler.
            holder.shouru.setText(ToolUtil.getMoney(list.get(position).getIncomeQf()));
        holder.zhichu.setTextColor(Color.RED);
        holder.tongbi.setText(ToolUtil.getMoney_2( list.get(position).getIncome_sum_tb()));
        // The placeholder check must come first because "-" itself contains a minus sign and would
        // otherwise turn blue; any other text with a minus sign, such as -3.2, is blue, and the
        // rest red.
        if (!ToolUtil.getMoney_2( list.get(position).getIncome_sum_tb()).equals("-")){
            if (holder.tongbi.getText().toString().contains("-")) {
                holder.tongbi.setTextColor(Color.BLUE);
            }else{
                holder.tongbi.setTextColor(Color.RED);
            }}else{
                holder.tongbi.setTextColor(ContextCompat.getColor(ct, R.color.colorInactive));
            }
                holder.huanbi.setText(ToolUtil.getMoney_2( list.get(position).getIncome_sum_hb()));
                // Same colour rule for huanbi, except that the check reads the text back from the
                // view instead of formatting the value again.
                if (!holder.huanbi.getText().equals("-")){
                if (holder.huanbi.getText().toString().contains("-")) {
                    holder.huanbi.setTextColor(Color.BLUE);
                }else{
                    holder.huanbi.setTextColor(Color.RED);
                }}else{
                    holder.huanbi.setTextColor(ContextCompat.getColor(ct, R.color.colorInactive));
                }
                // The percent sign is added only to a real value, so the "-" placeholder is shown
                // bare.
                if (!ToolUtil.getMoney( list.get(position).getIncome_sum_zb()).equals("-")) {
                    holder.zhanbi.setText(ToolUtil.getMoney( list.get(position).getIncome_sum_zb()) + "%");
                } else {
                    holder.zhanbi.setText(ToolUtil.getMoney( list.get(position).getIncome_sum_zb()));
                }

                // The pay side repeats the income pattern with getPayMmoneyQf and the pay tongbi,
                // huanbi and zhanbi sums, using the same blue, red and inactive rule.
                holder.zhichu.setText(ToolUtil.getMoney(list.get(position).getPayMmoneyQf()));
        holder.zhichu.setTextColor(Color.BLUE);
                holder.zhichutongbi.setText(ToolUtil.getMoney_2( list.get(position).getPayMmoney_sum_tb()));
        if (!holder.zhichutongbi.getText().equals("-")) {
            if (holder.zhichutongbi.getText().toString().contains("-")) {
                holder.zhichutongbi.setTextColor(Color.BLUE);
            }else{
                holder.zhichutongbi.setTextColor(Color.RED);
            }}else{
                holder.zhichutongbi.setTextColor(ContextCompat.getColor(ct, R.color.colorInactive));
            }
        holder.zhichuhuanbi.setText(ToolUtil.getMoney_2( list.get(position).getPayMmoney_sum_hb()));
        if (!holder.zhichuhuanbi.getText().equals("-")){
            if (holder.zhichuhuanbi.getText().toString().contains("-")) {
                holder.zhichuhuanbi.setTextColor(Color.BLUE);
            }else{
                holder.zhichuhuanbi.setTextColor(Color.RED);
            }}else{
                holder.zhichuhuanbi.setTextColor(ContextCompat.getColor(ct, R.color.colorInactive));
            }
                if (!ToolUtil.getMoney( list.get(position).getPayMmoney_sum_zb()).equals("-")) {
                    holder.zhichuzhanbi.setText(ToolUtil.getMoney( list.get(position).getPayMmoney_sum_zb()) + "%");
        } else {
            holder.zhichuzhanbi.setText(ToolUtil.getMoney( list.get(position).getPayMmoney_sum_zb()));
        }

        // position is captured at bind time, so this handler reads the row bound here; it opens
        // the income detail only when the income amount formats to something other than "-".
        holder.line_shouru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToolUtil.getMoney(list.get(position).getIncomeQf()).equals("-")){
                    Intent intent = new Intent(ct, ZijinshourumingxiActivity1.class);
                    // The detail screen receives the row's cash date range, date type and
                    // description code; only the income screen also gets the raw income amount
                    // under the shouru key.
                    intent.putExtra("endDay",list.get(position).getCashEDate());
                    intent.putExtra("startDay",list.get(position).getCashBDate());
                    intent.putExtra("shouru",list.get(position).getIncomeQf());
                    intent.putExtra("date_type",list.get(position).getDateType());
                    intent.putExtra("description_code",list.get(position).getDescriptionCode());
                    ct.startActivity(intent);
                }else {
                    Toast.makeText(ct, "没有数据", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Mirrors the income handler for the pay detail screen, gated on the formatted pay amount,
        // and sends no amount extra.
        holder.line_zhichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToolUtil.getMoney(list.get(position).getPayMmoneyQf()).equals("-")){
                    Intent intent = new Intent(ct, ZijinzhichumingxiActivity1.class);
                    intent.putExtra("endDay",list.get(position).getCashEDate());
                    intent.putExtra("startDay",list.get(position).getCashBDate());
                    intent.putExtra("date_type",list.get(position).getDateType());
                    intent.putExtra("description_code",list.get(position).getDescriptionCode());
                    ct.startActivity(intent);
                }else {
                    Toast.makeText(ct, "没有数据", Toast.LENGTH_SHORT).show();
                }

            }
        });




    }

    @Override
    public int getItemCount() {
        // Guards a null list so the adapter shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * line_shouru and line_zhichu are the tappable blocks wired in onBindViewHolder; the other
     * views are text views filled there.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView companyName;
        public TextView shouru;
        public TextView tongbi;
        public TextView huanbi;
        public TextView zhanbi;

        public TextView zhichu;
        public TextView zhichutongbi;
        public TextView zhichuhuanbi;
        public TextView zhichuzhanbi;

        public LinearLayout line_shouru;
        public LinearLayout line_zhichu;

        public MyViewHolder(View view) {
            super(view);

            companyName = (TextView) view.findViewById(R.id.companyName);
            shouru = (TextView) view.findViewById(R.id.shouru);
            tongbi = (TextView) view.findViewById(R.id.tongbi);
            huanbi = (TextView) view.findViewById(R.id.huanbi);
            zhanbi = (TextView) view.findViewById(R.id.zhanbi);

            zhichu = (TextView) view.findViewById(R.id.zhichu);
            zhichutongbi = (TextView) view.findViewById(R.id.zhichu_tongbi);
            zhichuhuanbi = (TextView) view.findViewById(R.id.zhichu_huanbi);
            zhichuzhanbi = (TextView) view.findViewById(R.id.zhichu_zhanbi);


            line_shouru = (LinearLayout) view.findViewById(R.id.line_shouru);
            line_zhichu = (LinearLayout) view.findViewById(R.id.line_zhichu);

        }
    }
}
