/*
 * Binds one performance row per ResultBean into item_yejikaohe: a title, the task and finished
 * values, a completion percentage, and a horizontal bar. The filled share of the bar is set
 * through LinearLayout weights. Rows whose TypeName matches either of two listed names show counts
 * as integer parts with 单, and all other rows show ￥ amounts. The percentage is NumberFinish over
 * Number in the device's default locale, and the same ratio sizes the bar. An optional click
 * callback reports the clicked row's current layout position.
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
import com.privaria.erp.bean.work.MrZhou.YejikaoheBean;

import java.text.NumberFormat;
import java.util.List;

public class YejikaoheAdapter extends RecyclerView.Adapter<YejikaoheAdapter.MyViewHolder> {

    private Context ct;
    private List<YejikaoheBean.ResultBean> list;

    public YejikaoheAdapter(Context ct, List<YejikaoheBean.ResultBean> list) {
        this.ct = ct;
        this.list = list;
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {

        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yejikaohe, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Attached at bind time only when a callback is set. getLayoutPosition is read at click
        // time, so moved rows report their current slot.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

        holder.title.setText(list.get(position).TypeName);
        // TypeName must be non-null since equals is called on it. Truncation keeps only the
        // integer part, so "7.0" shows as "7单".
        if (list.get(position).TypeName.equals("百度大搜")||list.get(position).TypeName.equals("直通车")){
            if (list.get(position).Number.contains(".")) {

                String[] split = list.get(position).Number.split("\\.");
                holder.renwutv.setText(split[0] + "单");
            } else {
                holder.renwutv.setText(list.get(position).Number + "单");
            }
            if (list.get(position).NumberFinish.contains(".")) {

                String[] split = list.get(position).NumberFinish.split("\\.");

                holder.yiwanchengtv.setText(split[0] + "单");
            } else {
                holder.yiwanchengtv.setText(list.get(position).NumberFinish + "单");
            }
        }else {
            // Amounts are shown as received after the ￥ sign.
            holder.renwutv.setText("￥" + list.get(position).Number);
            holder.yiwanchengtv.setText("￥" + list.get(position).NumberFinish);
        }

        // getInstance() follows the device locale, so the decimal separator may differ from '.'.
        // Only "%" is appended here, with no padding of whole numbers.
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后2位
        numberFormat.setMaximumFractionDigits(2);
        // Both strings must parse as floats or the bind throws. 0 of 0 gives NaN, and a nonzero
        // finish over 0 gives Infinity.
        float task = Float.parseFloat(list.get(position).Number);
        float finish = Float.parseFloat(list.get(position).NumberFinish);
        float percen = finish / task;

        String format = numberFormat.format(finish == 0 && task == 0 ? 100 : percen * 100);
        // 0 of 0 shows 100%, as the bar below draws it. Task 0 with a finish still gives Infinity.
        holder.baifenbi.setText(format + "%");

        // NaN and Infinity fail this test, so the weights below never see them.
        if (percen < 1.5) {
            // The two weights always sum to 9, and 100% fills 6 of 9, leaving room to show
            // overshoot. A ratio of 0.5 gives weights 3 and 6, and a ratio of 1.2 gives 7.2 and
            // 1.8.
            holder.yiwanchengcolor.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                    .LayoutParams.MATCH_PARENT, percen * 6));
            holder.yiwanchengkongbai.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup
                    .LayoutParams.MATCH_PARENT, 9 - percen * 6));
        }else {
            // Reached for ratios of 1.5 or more and for NaN or Infinity. 0 of 0 draws the 100% bar
            // of 6 and 3, and every other case draws a full bar.
            if (finish == 0 && task == 0) {
                holder.yiwanchengcolor.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 6));
                holder.yiwanchengkongbai.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));
            } else {
                holder.yiwanchengcolor.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 9));
                holder.yiwanchengkongbai.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * yiwanchengkongbai is held as a plain View because only its layout params are set.
     * yiwanchengcolor is cast to TextView, so the layout must declare it as one.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView renwutv;
        public TextView baifenbi;
        public TextView yiwanchengtv;
        public TextView yiwanchengcolor;
        public View yiwanchengkongbai;

        public MyViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.title);
            renwutv = (TextView) view.findViewById(R.id.renwutv);
            baifenbi = (TextView) view.findViewById(R.id.baifenbi);
            yiwanchengtv = (TextView) view.findViewById(R.id.yiwanchengtv);
            yiwanchengcolor = (TextView) view.findViewById(R.id.yiwanchengcolor);
            yiwanchengkongbai = view.findViewById(R.id.yiwanchengkongbai);
        }
    }

}
