/*
 * Binds one department performance row per ResultBean into the item_departyejikaohe layout, and
 * class_type picks which of five sibling panels the row shows. For each row, onBindViewHolder
 * makes exactly one panel visible and hides the other four, then fills that panel from the bean's
 * Number, NumberFinish and AmountFinish strings. Count values appear as integer parts with a 单
 * suffix and money values with a ￥ prefix. A completion percentage is formatted through a
 * Locale.US NumberFormat. An optional click callback, set through setOnItemClickLitener, reports
 * the clicked row's current position.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.YeJidetailBean;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class YeJiDetailAdapter1 extends RecyclerView.Adapter<YeJiDetailAdapter1.MyViewHolder> {

    private Context ct;
    /**
     * Read on every bind and by getItemCount. It may be null, and then the adapter reports no
     * rows. No notify call is made in this adapter, so the caller must notify after changing the
     * list.
     */
    private List<YeJidetailBean.ResultBean> list;

    /**
     * Keeps the list reference it is given, so later changes the caller makes to that list show up
     * on the next bind.
     */
    public YeJiDetailAdapter1(Context ct, List<YeJidetailBean.ResultBean> list) {
        this.ct = ct;
        this.list = list;
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickLitener {
        /**
         * Receives the row's root view and the layout position it has at click time.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Null until setOnItemClickLitener is called. Rows bound while it is null get no click
     * listener.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself. Passing parent
        // still lets the layout's root params resolve against it.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_departyejikaohe, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The listener is attached at bind time only when a callback exists. It reads
        // getLayoutPosition on click instead of capturing position, so a row that moved after
        // binding reports where it now sits.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        // Locale.US fixes the decimal separator to '.', which the contains(".") checks below rely
        // on. With at most two fraction digits, 2/3*100 formats as "66.67" and 50 as "50".
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
        // 设置精确到小数点后2位
        numberFormat.setMaximumFractionDigits(2);
        holder.title.setText(list.get(position).depart_name);
        // class_type must be non-null or equals throws. Every branch sets all five panel
        // containers because holders are recycled and would otherwise keep a previous row's panel.
        if (list.get(position).class_type.equals("1")){
            holder.four_content.setVisibility(View.VISIBLE);
            holder.three_content.setVisibility(View.GONE);
            holder.six_contents.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);

            // Only this branch writes renwutv. The type 8 branch writes the header labels of this
            // same panel instead.
            holder.renwutv.setText("完成比例");
            //任务
            if (list.get(position).Number.contains(".")){
                // split takes a regex, so the dot is escaped. Only the integer part is kept,
                // without rounding, so "12.50" shows as "12单" and "9.99" as "9单".
                String[] split = list.get(position).Number.split("\\.");
                holder.renwu.setText(split[0]+"单");
            }else {
                holder.renwu.setText(list.get(position).Number+"单");
            }
            //新签
            if (list.get(position).NumberFinish.contains(".")){
                String[] split = list.get(position).NumberFinish.split("\\.");
                holder.newSign.setText(split[0]+"单");
            }else {
                holder.newSign.setText(list.get(position).NumberFinish+"单");
            }
            //完成
            if (list.get(position).AmountFinish.contains(".")){
                String[] split = list.get(position).AmountFinish.split("\\.");
                holder.resultComplete.setText(split[0]+"单");
            }else {
                holder.resultComplete.setText(list.get(position).AmountFinish+"单");
            }

            // Number and the finish field must parse as floats, or the bind throws
            // NumberFormatException. In this branch the ratio is AmountFinish over Number.
            float task =  Float.parseFloat(list.get(position).Number);
            float finish = Float.parseFloat(list.get(position).AmountFinish);

            // Float division by zero gives Infinity or NaN instead of throwing. The next line
            // shows "-" whenever task or finish is zero, so that result is never displayed.
            String format = numberFormat.format(finish / task * 100);
            // Only a result with no dot gets ".00" appended. So 50 shows as "50.00%", 12.5 stays
            // "12.5%", and 66.666… shows as "66.67%".
            holder.baifenbi.setText((task==0||finish==0)?"-":(format.contains(".") ? format + "%" : format + ".00%"));
        }else if (list.get(position).class_type.equals("4")) {
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.GONE);
            holder.six_contents.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.VISIBLE);
            holder.qudao_six_contents.setVisibility(View.GONE);

            // Type 4 shows the raw Number and NumberFinish strings, with no truncation and no
            // unit.
            holder.renwuNew.setText(list.get(position).Number);
            //新签
            holder.three_newSign.setText(list.get(position).NumberFinish);
            float task =  Float.parseFloat(list.get(position).Number);
            float finish = Float.parseFloat(list.get(position).NumberFinish);

            // The ratio is NumberFinish over Number. For example, 30 of 40 gives 75, formatted
            // "75", shown "75.00%".
            String format = numberFormat.format(finish / task * 100);
            holder.three_baifenbi.setText((task==0||finish==0)? "-":(format.contains(".") ? format + "%" : format + ".00%"));
        } else if (list.get(position).class_type.equals("3")) {
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.six_contents.setVisibility(View.VISIBLE);
            holder.qudao_six_contents.setVisibility(View.GONE);
            // d_type "X" picks the xiaohao sub-panel and any other value picks huikuan. Both are
            // set each time so a recycled row never shows both. d_type must be non-null.
            if (list.get(position).d_type.equals("X")){
                holder.huikuan.setVisibility(View.GONE);
                holder.xiaohao.setVisibility(View.VISIBLE);
                // Money strings are shown exactly as received after the ￥ sign, with no
                // reformatting.
                holder.renwuConsume.setText("￥"+list.get(position).Number);
                //完成
                holder.resultCompleteConsume.setText("￥"+list.get(position).NumberFinish);
                float task =  Float.parseFloat(list.get(position).Number);
                float finish = Float.parseFloat(list.get(position).NumberFinish);
                String format = numberFormat.format(finish / task * 100);
                holder.baifenbiConsume.setText((task==0||finish==0)? "-":(format.contains(".") ? format + "%" : format + ".00%"));
            }else {
                holder.xiaohao.setVisibility(View.GONE);
                holder.huikuan.setVisibility(View.VISIBLE);
                holder.Debtcollectiontask.setText("￥"+list.get(position).Number);
                //完成
                holder.resultCompleteDebt.setText("￥"+list.get(position).NumberFinish);
                float task =  Float.parseFloat(list.get(position).Number);
                float finish = Float.parseFloat(list.get(position).NumberFinish);
                String format = numberFormat.format(finish / task * 100);
                holder.baifenbiDebt.setText((task==0||finish==0)? "-":(format.contains(".") ? format + "%" : format + ".00%"));
            }
        } else if (list.get(position).class_type.equals("8")) {
            // Type 8 reuses the four-value panel of type 1 and sets its three header labels to
            // monthly wording.
            holder.four_content.setVisibility(View.VISIBLE);
            holder.three_content.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.six_contents.setVisibility(View.GONE);

            holder.four_content_renwu.setText("月度任务");
            holder.four_content_resultComplete.setText("月度完成");
            holder.four_content_newSign.setText("月度新签");
            //任务
            if (list.get(position).Number.contains(".")){
                String[] split = list.get(position).Number.split("\\.");
                holder.renwu.setText(split[0]+"单");
            }else {
                holder.renwu.setText(list.get(position).Number+"单");
            }
            //新签
            if (list.get(position).AmountFinish.contains(".")){
                String[] split = list.get(position).AmountFinish.split("\\.");
                holder.newSign.setText(split[0]+"单");
            }else {
                holder.newSign.setText(list.get(position).AmountFinish+"单");
            }
            //完成
            if (list.get(position).NumberFinish.contains(".")){
                String[] split = list.get(position).NumberFinish.split("\\.");
                holder.resultComplete.setText(split[0]+"单");
            }else {
                holder.resultComplete.setText(list.get(position).NumberFinish+"单");
            }

            // Same rule as above: both strings must parse as floats, and a zero on either side
            // shows "-".
            float task =  Float.parseFloat(list.get(position).Number);
            float finish = Float.parseFloat(list.get(position).NumberFinish);

            String format = numberFormat.format(finish / task * 100);
            holder.baifenbi.setText((task==0||finish==0)? "-":(format.contains(".") ? format + "%" : format + ".00%"));
        } else if (list.get(position).class_type.equals("9")) {
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.VISIBLE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.six_contents.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);
            // Type 9 and the default branch share the money panel and differ only in these two
            // header labels. Each branch sets them so recycled rows show the right text.
            holder.textView6.setText("月度任务");
            holder.finish_month.setText("月度完成");

            holder.renwuMoney.setText("￥"+list.get(position).Number);
            holder.resultCompleteMoney.setText("￥"+list.get(position).NumberFinish);
            float task =  Float.parseFloat(list.get(position).Number);
            float finish = Float.parseFloat(list.get(position).NumberFinish);
            String format = numberFormat.format(finish / task * 100);
            // The ratio is NumberFinish over Number. For example, 1 of 8 gives 12.5, shown
            // "12.5%".
            holder.baifenbiMoney.setText((task==0||finish==0)? "-":(format.contains(".") ? format + "%" : format + ".00%"));

        } else {
            // Any other class_type, including unexpected values, falls through to the money panel
            // with generic labels.
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.VISIBLE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.six_contents.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);

            holder.renwuMoney.setText("￥"+list.get(position).Number);
            holder.resultCompleteMoney.setText("￥"+list.get(position).NumberFinish);
            float task =  Float.parseFloat(list.get(position).Number);
            float finish = Float.parseFloat(list.get(position).NumberFinish);
            holder.textView6.setText("任务");
            holder.finish_month.setText("业绩完成");
            String format = numberFormat.format(finish / task * 100);
            // Same padding rule: a result of 100 becomes "100.00%".
            holder.baifenbiMoney.setText((task==0||finish==0)? "-":(format.contains(".") ? format + "%" : format + ".00%"));
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows. When this returns more than zero, onBindViewHolder relies
        // on the list being non-null and the bean strings being set.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up every child view once per holder so binds avoid repeated findViewById calls. Field
     * names match the layout ids.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout four_content;
        public TextView four_content_renwu;
        public TextView renwu;
        public TextView four_content_newSign;
        public TextView baifenbi;
        public TextView four_content_resultComplete;
        public TextView newSign;
        public TextView resultComplete;
        public TextView renwutv;
        public LinearLayout three_content;
        public TextView renwuMoney;
        public TextView resultCompleteMoney;
        public TextView baifenbiMoney;
        public TextView three_renwulv;
        public TextView textView6;
        public TextView finish_month;
        public LinearLayout six_contents;
        public LinearLayout xiaohao;
        public TextView renwuConsume;
        public TextView resultCompleteConsume;
        public TextView baifenbiConsume;
        public LinearLayout huikuan;
        public TextView Debtcollectiontask;
        public TextView resultCompleteDebt;
        public TextView baifenbiDebt;
        public LinearLayout nextThree_content;
        public TextView renwuNew;
        public TextView three_newSign;
        public TextView three_baifenbi;
        public LinearLayout qudao_six_contents;
        public TextView qudao_renwuConsume;
        public TextView qudao_resultCompleteConsume;
        public TextView qudao_baifenbiConsume;
        public TextView qudao_400task;
        public TextView qudao_resultCompleteDebt;
        public TextView qudao_baifenbiDebt;

        /**
         * The casts assume each id exists in item_departyejikaohe with the declared widget type.
         */
        public MyViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.title);
            four_content = (LinearLayout) view.findViewById(R.id.four_content);
            four_content_renwu = (TextView) view.findViewById(R.id.four_content_renwu);
            renwu = (TextView) view.findViewById(R.id.renwu);
            four_content_newSign = (TextView) view.findViewById(R.id.four_content_newSign);
            baifenbi = (TextView) view.findViewById(R.id.baifenbi);
            four_content_resultComplete = (TextView) view.findViewById(R.id.four_content_resultComplete);
            newSign = (TextView) view.findViewById(R.id.newSign);
            resultComplete = (TextView) view.findViewById(R.id.resultComplete);
            renwutv = (TextView) view.findViewById(R.id.renwutv);
            three_content = (LinearLayout) view.findViewById(R.id.three_content);
            renwuMoney = (TextView) view.findViewById(R.id.renwuMoney);
            resultCompleteMoney = (TextView) view.findViewById(R.id.resultCompleteMoney);
            baifenbiMoney = (TextView) view.findViewById(R.id.baifenbiMoney);
            three_renwulv = (TextView) view.findViewById(R.id.three_renwulv);
            textView6 = (TextView) view.findViewById(R.id.textView6);
            finish_month = (TextView) view.findViewById(R.id.finish_month);
            six_contents = (LinearLayout) view.findViewById(R.id.six_contents);
            xiaohao = (LinearLayout) view.findViewById(R.id.xiaohao);
            renwuConsume = (TextView) view.findViewById(R.id.renwuConsume);
            resultCompleteConsume = (TextView) view.findViewById(R.id.resultCompleteConsume);
            baifenbiConsume = (TextView) view.findViewById(R.id.baifenbiConsume);
            huikuan = (LinearLayout) view.findViewById(R.id.huikuan);
            Debtcollectiontask = (TextView) view.findViewById(R.id.Debtcollectiontask);
            resultCompleteDebt = (TextView) view.findViewById(R.id.resultCompleteDebt);
            baifenbiDebt = (TextView) view.findViewById(R.id.baifenbiDebt);
            nextThree_content = (LinearLayout) view.findViewById(R.id.nextThree_content);
            renwuNew = (TextView) view.findViewById(R.id.renwuNew);
            three_newSign = (TextView) view.findViewById(R.id.three_newSign);
            three_baifenbi = (TextView) view.findViewById(R.id.three_baifenbi);
            qudao_six_contents = (LinearLayout) view.findViewById(R.id.qudao_six_contents);
            qudao_renwuConsume = (TextView) view.findViewById(R.id.qudao_renwuConsume);
            qudao_resultCompleteConsume = (TextView) view.findViewById(R.id.qudao_resultCompleteConsume);
            qudao_baifenbiConsume = (TextView) view.findViewById(R.id.qudao_baifenbiConsume);
            qudao_400task = (TextView) view.findViewById(R.id.qudao_400task);
            qudao_resultCompleteDebt = (TextView) view.findViewById(R.id.qudao_resultCompleteDebt);
            qudao_baifenbiDebt = (TextView) view.findViewById(R.id.qudao_baifenbiDebt);
        }
    }

}
