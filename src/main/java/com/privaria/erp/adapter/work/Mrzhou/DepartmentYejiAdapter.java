/*
 * Binds one row per department to item_yejikaohe. Each row shows the department name, the target,
 * the completed amount, a completion percentage and a two-part bar split by that percentage.
 * task_type is fixed at construction and decides whether figures show as order counts with 单 or as
 * ￥ amounts, so every row of one adapter takes the same branch. Number and NumberFinish arrive as
 * strings and are parsed to float on each bind, so both must be numeric text. An optional click
 * callback from setOnItemClickLitener is attached while binding.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.DepartmentyejiBean;

import java.text.NumberFormat;
import java.util.List;

/**
 * 项目经理下每个部门业绩考核适配器
 */

public class DepartmentYejiAdapter extends RecyclerView.Adapter<DepartmentYejiAdapter.MyViewHolder> {
    private Context ct;
    private List<DepartmentyejiBean.ResultBean> list;
    /**
     * Compared with equals in onBindViewHolder, so it must be non-null; "1" and "4" select count
     * display, and any other value selects money display.
     */
    private String task_type;
    public DepartmentYejiAdapter(Context ct, List<DepartmentyejiBean.ResultBean> list, String task_type) {
        this.ct = ct;
        this.list = list;
        this.task_type = task_type;
    }

    //定义接口
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Read at bind time, so a callback registered after rows are bound reaches those rows only
     * once they are bound again.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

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

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yejikaohe, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind, so the
                    // callback gets the row's current layout position even after items have moved.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        holder.title.setText(list.get(position).depart_name);
        if (task_type.equals("1")||task_type.equals("4")) {                       //综合
            // Count mode drops the fraction by splitting at the dot and keeping the integer part,
            // without rounding: "12.9" shows as "12单".
            if (list.get(position).Number.contains(".")){
                String[] split = list.get(position).Number.split("\\.");
                holder.renwutv.setText(split[0]+"单");
            }else {
                holder.renwutv.setText(list.get(position).Number+"单");
            }
            LogUtils.d("完成量"+list.get(position).NumberFinish);
            if (list.get(position).NumberFinish.contains(".")){
                String[] split1 = list.get(position).NumberFinish.split("\\.");
                holder.yiwanchengtv.setText(split1[0]+"单");
                LogUtils.d("完成量1="+split1[0]);
            }else {
                holder.yiwanchengtv.setText(list.get(position).NumberFinish+"单");
                LogUtils.d("完成量2="+list.get(position).NumberFinish);
            }

        } else {
            holder.renwutv.setText("￥" + list.get(position).Number);
            holder.yiwanchengtv.setText("￥" + list.get(position).NumberFinish);
        }

        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        // Float.parseFloat throws for text that is not a number, so one malformed value from the
        // bean fails the whole bind.
        float taskNumber = Float.parseFloat(list.get(position).Number);
        float finishNumber = Float.parseFloat(list.get(position).NumberFinish);
        // No zero check comes before the division: 0/0 yields NaN and a positive finish over a
        // zero target yields Infinity, and the branches below sort these cases.
        float rate = finishNumber / taskNumber;


        // The both-zero case (no target set) is labelled 100 instead of the NaN ratio; with at
        // most two fraction digits, 2 of 3 gives "66.67".
        String baifenbi = nf.format(finishNumber == 0 && taskNumber == 0 ? 100 : rate * 100);
        holder.baifenbi.setText(baifenbi + "%");

        // The weights total 9 and completion is scaled by 6, so 100% fills two thirds of the bar
        // and 150% fills all of it. For example, 15 of 20 gives "75", so both weights are 4.5.
        // The weights are taken from the ratio itself, not from the locale-formatted label text.
        if(rate<1.5) {
            //未完成和已经完成的显示
            //已完成
            holder.yiwanchengcolor.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT, rate * 6
            ));

            // The empty part takes the rest of the 9, so the two weights always add up to the full
            // bar.
            holder.yiwanchengkongbai.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 9 - rate * 6
            ));
        }
        //未设置指标时
        else if (finishNumber == 0&&taskNumber == 0 ) {
            // Reached only when both values are zero: rate is then NaN, and NaN < 1.5 is false, so
            // the first branch is skipped. Weights 6 and 3 draw the bar at 100%, matching the
            // label.
            holder.yiwanchengcolor.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 6
            ));

            holder.yiwanchengkongbai.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 3
            ));
        }
        //完成率大于150%
        else {
            //已完成
            holder.yiwanchengcolor.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 9
            ));

            // Reached for rates of 1.5 or more and for Infinity from a zero target with a nonzero
            // finish; the bar is drawn full with a zero-width remainder.
            holder.yiwanchengkongbai.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 0
            ));
        }

    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind is requested for it.
        return list == null ? 0 : list.size();
    }
}
