/*
 * Shows one row per department with a target, the amount done, a percentage and a two-part bar.
 * task_type chooses how the target and done values are shown: "1" and "4" show whole counts
 * followed by 单, and any other type shows them after ￥. Both values are then parsed as floats to
 * get the percentage text and the bar weights. An optional click listener is told the row's
 * position at click time.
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
import com.privaria.erp.bean.work.MrZhou.YeJidetailBean;

import java.text.NumberFormat;
import java.util.List;

public class YeJiDetailAdapter extends RecyclerView.Adapter<YeJiDetailAdapter.MyViewHolder> {

    private Context ct;
    private List<YeJidetailBean.ResultBean> list;
    private String  task_type;

    /**
     * task_type must be non-null, because binding calls equals on it.
     */
    public YeJiDetailAdapter(Context ct, List<YeJidetailBean.ResultBean> list, String  task_type) {
        this.ct = ct;
        this.list = list;
        this.task_type = task_type;
    }

    public static interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row layout; viewType is ignored.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yejikaohe, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        if (mOnItemClickLitener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time so the index follows moves made after binding.
                    int pos=holder.getLayoutPosition();//获取坐标
                    mOnItemClickLitener.onItemClick(holder.itemView,pos);
                }
            });
        }


            holder.title.setText(list.get(position).depart_name);
        // For count types the fraction is cut, not rounded: "12.5" shows "12单". split takes a
        // regex, so the dot is escaped.
        if (task_type.equals("1") || task_type.equals("4")){
            if (list.get(position).Number.contains(".")){
                String[] split = list.get(position).Number.split("\\.");
                holder.renwutv.setText(split[0]+"单");
            }else {
                holder.renwutv.setText(list.get(position).Number+"单");
            }

            LogUtils.d("完成量"+list.get(position).NumberFinish);
            if (list.get(position).NumberFinish.contains(".")){
                String[] split = list.get(position).NumberFinish.split("\\.");
                holder.yiwanchengtv.setText(split[0]+"单");
                LogUtils.d("完成量1="+split[0]);
            }else {
                holder.yiwanchengtv.setText(list.get(position).NumberFinish+"单");
                LogUtils.d("完成量2="+list.get(position).NumberFinish);
            }
        }else {
            // Other types show both values unchanged after ￥.
            holder.renwutv.setText("￥"+list.get(position).Number);
            holder.yiwanchengtv.setText("￥"+list.get(position).NumberFinish);
        }



        // Uses the default locale, so grouping and the decimal mark follow the device settings.
        NumberFormat fmt=NumberFormat.getInstance();//格式化百分比
        fmt.setMaximumFractionDigits(2);//保留2位小数
        // Number and NumberFinish must parse as floats, or a NumberFormatException ends the bind.
        // Example: "3" and "2" give a rate of 0.6667 and the text "66.67%".
        float taskNumber = Float.parseFloat(list.get(position).Number);
        float finishNumber = Float.parseFloat(list.get(position).NumberFinish);
        float rate = finishNumber / taskNumber;//完成率

        // Both values zero would give 0/0 = NaN, so 100 is shown instead.
        String s = fmt.format(taskNumber == 0 && finishNumber == 0 ? 100 : rate * 100);
        holder.baifenbi.setText(s+"%");

        // The bar weights add up to 9, and 100% fills 6 of them. For example, 75% gives 4.5 filled
        // and 4.5 blank, and 150% gives 9 and 0. The weight is taken from rate itself. NaN
        // fails this test and reaches the next branch.
        if (rate <= 1.50){
            // With the same "3" and "2", the weights are 4.0 filled and 5.0 blank.
            holder.yiwanchengcolor.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, rate * (6f)));
            holder.yiwanchengkongbai.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 9f - rate * (6f)));
        }else if (taskNumber==0 && finishNumber==0){
            holder.yiwanchengcolor.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (6f)));
            holder.yiwanchengkongbai.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (3f)));
        }else {
            // A rate above 1.5 lands here, and so does a zero target with a nonzero amount done,
            // which makes the rate infinite. Both fill the whole bar.
            holder.yiwanchengcolor.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (9f)));
            holder.yiwanchengkongbai.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,0f));
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return list == null ? 0 : list.size();
    }


    /**
     * yiwanchengcolor and yiwanchengkongbai get LinearLayout weights with width 0, so their parent
     * must be a horizontal LinearLayout for the bar to split its width.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView  title,renwutv,baifenbi,yiwanchengtv,yiwanchengcolor;
        public View yiwanchengkongbai;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView)view.findViewById(R.id.title);
            renwutv = (TextView)view.findViewById(R.id.renwutv);
            baifenbi = (TextView)view.findViewById(R.id.baifenbi);
            yiwanchengtv = (TextView)view.findViewById(R.id.yiwanchengtv);
            yiwanchengcolor = (TextView)view.findViewById(R.id.yiwanchengcolor);
            yiwanchengkongbai = view.findViewById(R.id.yiwanchengkongbai);

        }
    }
}
