/*
 * Binds one row per entry to item_departyejikaohe, which holds four alternative content blocks.
 * task_type picks the one block that is shown and sets how the target and completion figures are
 * labelled and formatted. Values come from the bean as strings: Number is the target in every
 * branch, while the completed figure is AmountFinish for types 1 and 4 and NumberFinish for all
 * others. Each branch divides completion by target and renders the percentage with one shared
 * Locale.US formatter, showing "-" when either value is zero. Item clicks go to an optional
 * callback registered with setOnItemClickLitener.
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
import java.util.Locale;

/**
 * 事务总监下项目经理业绩考核
 */

public class DepartmentYejiAdapter1 extends RecyclerView.Adapter<DepartmentYejiAdapter1.MyViewHolder> {
    private Context ct;
    private List<DepartmentyejiBean.ResultBean> list;
    /**
     * Assigned only in the constructor, so every row of one adapter goes through the same branch
     * of onBindViewHolder; it must be non-null because it is compared with equals.
     */
    private String task_type;

    public DepartmentYejiAdapter1(Context ct, List<DepartmentyejiBean.ResultBean> list, String task_type) {
        this.ct = ct;
        this.list = list;
        this.task_type = task_type;
    }

    //定义接口
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Checked during binding, so a callback registered after rows are bound reaches them only once
     * they are bound again.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Holds views for all four content blocks although one bind shows only one of them; the ids
     * that are used must exist in item_departyejikaohe, since those fields are used without null
     * checks.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout four_content;
        public TextView renwu;//渠道任务
        public TextView newSign;//新签单量
        public TextView resultComplete;//业绩完成
        public TextView baifenbi;//百分比
        public TextView four_content_resultComplete;//四边行"业绩完成" /"新签单量"
        public TextView four_content_newSign;
        public TextView four_content_renwu;
        public TextView renwutv;

        //事务总监；
        //三项内容布局
        public LinearLayout three_content;
        public TextView renwuMoney;//任务
        public TextView resultCompleteMoney;//完成
        public TextView baifenbiMoney;//完成率

        //第二个三项内容布局
        public LinearLayout nextThree_content;
        public TextView renwuNew;
        public TextView three_newSign;
        public TextView three_resultComplete;
        public TextView three_baifenbi;
        public TextView  three_renwulv;


        //六项内容布局
        public LinearLayout qudao_six_contents;
        //渠道总监 和区域经理
        public TextView qudao_renwuConsume;//消耗
        public TextView qudao_resultCompleteConsume;
        public TextView qudao_baifenbiConsume;

        public TextView qudao_400task;//400任务
        public TextView qudao_resultCompleteDebt;//新签400单量
        public TextView qudao_baifenbiDebt;

        public TextView textView6;//左边任务
        public TextView finish_month;//左边完成且底部提成部分
        public MyViewHolder(View view) {
            super(view);
            //右边完成部分
            title = (TextView) view.findViewById(R.id.title);
            four_content= (LinearLayout) view.findViewById(R.id.four_content);
            four_content_renwu=(TextView)view.findViewById(R.id.four_content_renwu);
            renwu = (TextView) view.findViewById(R.id.renwu);
            four_content_newSign=(TextView)view.findViewById(R.id.four_content_newSign);
            baifenbi = (TextView) view.findViewById(R.id.baifenbi);
            four_content_resultComplete=(TextView)view.findViewById(R.id.four_content_resultComplete);
            renwutv = (TextView) view.findViewById(R.id.renwutv);
            newSign = (TextView) view.findViewById(R.id.newSign);
            resultComplete = (TextView) view.findViewById(R.id.resultComplete);
            //三项布局
            three_content=(LinearLayout)view.findViewById(R.id.three_content);
            renwuMoney=(TextView)view.findViewById(R.id.renwuMoney);
            resultCompleteMoney=(TextView)view.findViewById(R.id.resultCompleteMoney);
            baifenbiMoney=(TextView)view.findViewById(R.id.baifenbiMoney);
            three_renwulv=(TextView)view.findViewById(R.id.three_renwulv);

            textView6=(TextView)view.findViewById(R.id.textView6);
            finish_month=(TextView)view.findViewById(R.id.finish_month);
            //渠道六项内容布局,
            qudao_six_contents=(LinearLayout)view.findViewById(R.id.qudao_six_contents);
            qudao_renwuConsume=(TextView)view.findViewById(R.id.qudao_renwuConsume);
            qudao_resultCompleteConsume=(TextView)view.findViewById(R.id.qudao_resultCompleteConsume);
            qudao_baifenbiConsume=(TextView)view.findViewById(R.id.qudao_baifenbiConsume);

            qudao_400task=(TextView)view.findViewById(R.id.qudao_400task);
            qudao_resultCompleteDebt=(TextView)view.findViewById(R.id.qudao_resultCompleteDebt);
            qudao_baifenbiDebt=(TextView)view.findViewById(R.id.qudao_baifenbiDebt);

            nextThree_content=(LinearLayout)view.findViewById(R.id.nextThree_content);
            renwuNew = (TextView) view.findViewById(R.id.renwuNew);
            three_newSign = (TextView) view.findViewById(R.id.three_newSign);
            // three_baifenbi is bound to R.id.three_baifenbi and receives the completion rate for
            // type "4".
            three_baifenbi = (TextView) view.findViewById(R.id.three_baifenbi);
            three_resultComplete = (TextView) view.findViewById(R.id.three_resultComplete);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_departyejikaohe, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the row's current layout
                    // position even after items have moved.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        // Locale.US fixes the decimal separator to '.', and the contains(".") checks below rely on
        // that to decide whether to append ".00". The US grouping comma still appears from 1000
        // upward: 1234.5 gives "1,234.5".
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setMaximumFractionDigits(2);
        holder.title.setText(list.get(position).depart_name);

        // Each branch sets all four blocks explicitly, so the result does not depend on the
        // visibility left by the layout or by a previous bind of a recycled holder.
        if (task_type.equals("1")) {
            //显示综合四个项目
            holder.four_content.setVisibility(View.VISIBLE);
            holder.three_content.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);

            holder.renwutv.setText("完成比例");//任务, 新签, 完成 ,完成率
            // Count values are cut at the decimal point, not rounded: "30.8" becomes "30单".
            if (list.get(position).Number.contains(".")) {
                String[] split = list.get(position).Number.split("\\.");
                holder.renwu.setText(split[0] + "单");
            } else {
                holder.renwu.setText(list.get(position).Number + "单");
            }

            // In type 1, newSign shows NumberFinish and resultComplete shows AmountFinish.
            if (list.get(position).NumberFinish.contains(".")) {
                String[] split = list.get(position).NumberFinish.split("\\.");
                holder.newSign.setText(split[0] + "单");
            } else {
                holder.newSign.setText(list.get(position).NumberFinish + "单");
            }
            LogUtils.d("完成量" + list.get(position).NumberFinish);
            if (list.get(position).AmountFinish.contains(".")) {
                String[] split1 = list.get(position).AmountFinish.split("\\.");
                holder.resultComplete.setText(split1[0] + "单");
                LogUtils.d("完成量1=" + split1[0]);
            } else {
                holder.resultComplete.setText(list.get(position).AmountFinish + "单");
                LogUtils.d("完成量2=" + list.get(position).AmountFinish);
            }
            // The rate divides AmountFinish, the value shown in resultComplete, by Number;
            // NumberFinish is displayed but is not part of the rate.
            float task = Float.parseFloat(list.get(position).Number);
            float finish = Float.parseFloat(list.get(position).AmountFinish);


            // This is computed even when task is zero. Float division gives NaN or Infinity instead
            // of throwing, and the check below keeps that value off screen.
            float v = (finish / task) * 100;
            String wan_rate = nf.format(v);

            // Example: Number "20" and AmountFinish "15" give 75, formatted "75" with no dot, so
            // ".00%" is appended to show "75.00%". 1 of 8 gives "12.5%" with one decimal, because
            // the formatter does not pad fraction digits.
            holder.baifenbi.setText(task == 0 || finish == 0 ? "-" : wan_rate.contains(".") ? wan_rate + "%" : wan_rate + ".00%");
        } else if (task_type.equals("4")) {
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.VISIBLE);
            holder.qudao_six_contents.setVisibility(View.GONE);

            // Type 4 shows the three raw strings as they arrive, with no unit and no truncation,
            // unlike the other branches.
            holder.renwuNew.setText(list.get(position).Number);
            holder.three_newSign.setText(list.get(position).NumberFinish);
            holder.three_resultComplete.setText(list.get(position).AmountFinish);

            // As in type 1, the rate is AmountFinish over Number.
            float task = Float.parseFloat(list.get(position).Number);
            float finish = Float.parseFloat(list.get(position).AmountFinish);
            float v = (finish / task) * 100;
            String wan_rate = nf.format(v);
            holder.three_baifenbi.setText(task == 0 || finish == 0 ? "-" : wan_rate.contains(".") ? wan_rate + "%" : wan_rate + ".00%");


        } else if (task_type.equals("8")) {//渠道总监新单提成
            holder.four_content.setVisibility(View.VISIBLE);
            holder.three_content.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);

            // These headings are written only in type 8, so the other types keep the heading text
            // from the layout.
            holder.four_content_renwu.setText("月度任务");//任务, 新签, 完成 ,完成率
            holder.four_content_resultComplete.setText("月度完成");
            holder.four_content_newSign.setText("月度新签");

            if (list.get(position).Number.contains(".")) {
                String[] split = list.get(position).Number.split("\\.");
                holder.renwu.setText(split[0] + "单");
            } else {
                holder.renwu.setText(list.get(position).Number + "单");
            }

            // Compared with type 1, the two completion columns swap sources: newSign shows
            // AmountFinish and resultComplete shows NumberFinish.
            if (list.get(position).AmountFinish.contains(".")) {
                String[] split = list.get(position).AmountFinish.split("\\.");
                holder.newSign.setText(split[0] + "单");
            } else {
                holder.newSign.setText(list.get(position).AmountFinish + "单");
            }

            if (list.get(position).NumberFinish.contains(".")) {
                String[] split = list.get(position).NumberFinish.split("\\.");
                holder.resultComplete.setText(split[0] + "单");
            } else {
                holder.resultComplete.setText(list.get(position).NumberFinish + "单");
            }

            // The rate uses NumberFinish, the value shown in resultComplete, over Number; a zero
            // on either side shows "-".
            float task = Float.parseFloat(list.get(position).Number);
            float finish = Float.parseFloat(list.get(position).NumberFinish);
            float v = (finish / task) * 100;
            String wan_rate = nf.format(v);

            holder.baifenbi.setText(task == 0 || finish == 0 ? "-" : wan_rate.contains(".") ? wan_rate + "%" : wan_rate + ".00%");
        } else if (task_type.equals("9")) {

            //渠道总监月度提成
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.VISIBLE);
            holder.nextThree_content.setVisibility(View.GONE);
            holder.qudao_six_contents.setVisibility(View.GONE);

            // Types 9 and 12 run the same steps: monthly headings over ￥-prefixed target and
            // completion, with the rate NumberFinish over Number.
            holder.textView6.setText("月度任务");
            holder.finish_month.setText("月度完成");
            holder.renwuMoney.setText("￥" + list.get(position).Number);
            holder.resultCompleteMoney.setText("￥" + list.get(position).NumberFinish);


            // Example: 5000 of 8000 gives 62.5 and shows "62.5%"; 8000 of 8000 gives "100" and
            // shows "100.00%".
            float task = Float.parseFloat(list.get(position).Number);
            float finish = Float.parseFloat(list.get(position).NumberFinish);
            float v = (finish / task) * 100;
            String wan_rate = nf.format(v);

            holder.baifenbiMoney.setText(task == 0 || finish == 0 ? "-" : wan_rate.contains(".") ? wan_rate + "%" : wan_rate + ".00%");
        } else if (task_type.equals("12")) {

            //具体显示三个项目
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.VISIBLE);
            holder.qudao_six_contents.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);

            //显示任务  完成   完成率
            holder.textView6.setText("月度任务");
            holder.finish_month.setText("月度完成");
            holder.renwuMoney.setText("￥" + list.get(position).Number);
            holder.resultCompleteMoney.setText("￥" + list.get(position).NumberFinish);
            //计算百分比
            float task = Float.parseFloat(list.get(position).Number);
            float finish = Float.parseFloat(list.get(position).NumberFinish);
            float v = (finish / task) * 100;
            String wan_rate = nf.format(v);
            holder.baifenbiMoney.setText(task == 0 || finish == 0 ? "-" : wan_rate.contains(".") ? wan_rate + "%" : wan_rate + ".00%");
        }
        else {
            //具体显示三个项目
            holder.four_content.setVisibility(View.GONE);
            holder.three_content.setVisibility(View.VISIBLE);
            holder.qudao_six_contents.setVisibility(View.GONE);
            holder.nextThree_content.setVisibility(View.GONE);

            //显示任务  完成   完成率
            holder.textView6.setText("任务");
            holder.finish_month.setText("业绩完成");
            holder.renwuMoney.setText("￥" + list.get(position).Number);
            holder.resultCompleteMoney.setText("￥" + list.get(position).NumberFinish);
            //计算百分比
            float task = Float.parseFloat(list.get(position).Number);
            float finish = Float.parseFloat(list.get(position).NumberFinish);
            float v = (finish / task) * 100;
            String wan_rate = nf.format(v);
            // Same formatting as the other branches: 1234 of 1000 gives 123.4 and shows "123.4%".
            holder.baifenbiMoney.setText(task == 0 || finish == 0 ? "-" : wan_rate.contains(".") ? wan_rate + "%" : wan_rate + ".00%");
        }
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind is requested for it.
        return list == null ? 0 : list.size();
    }
}
