/*
 * Shows expenditure payment details in item_zijinzhichu rows: company, amount, approver, claimant,
 * unit and a reason text that can be expanded or collapsed. Each holder gets its expand toggle
 * once, in onCreateViewHolder, on the relativeLayout area, and keeps its expanded state in its own
 * flag. onBindViewHolder resets that flag and the reason text to one line, so a recycled row never
 * carries over another record's expanded state. Records whose payment type is ORF get refund
 * labels and a refund company line; others get claim labels with that line hidden. Row clicks
 * reach one optional callback attached at bind time.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.Zhifuxiangqing_zijinBean;

import java.util.List;

public class ZijinzhichuxiangqingAdapter extends RecyclerView.Adapter<ZijinzhichuxiangqingAdapter.MyViewHolder>{

    /**
     * Kept by reference from the constructor; a null list gives zero rows.
     */
    private List<Zhifuxiangqing_zijinBean.ResultlistBean > mList;
    private Context mContext;


    public ZijinzhichuxiangqingAdapter(Context context, List<Zhifuxiangqing_zijinBean.ResultlistBean > list){
        this.mContext = context;
        this.mList = list;
    }

    public interface OnItemClickLitener{
        void onItemClick(View view , int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Held in a final local so the toggle listener created below can reach this holder's views
        // and flag.
        final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_zijinzhichu, parent,
                false));

        // The toggle is registered once per holder, not per bind, so rebinding never stacks extra
        // listeners on relativeLayout.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag belongs to the holder, so each row keeps its own expand state.
                if (holder.isShowShortText) {
                    // Expanding lifts the line limit entirely. Collapsing returns to one line,
                    // matching what onBindViewHolder sets.
                    holder.baoxiaoshiyou.setMaxLines(Integer.MAX_VALUE);
                    holder.xialacaidan.setImageResource(R.mipmap.xiala3_ribao);
                } else {
                    holder.baoxiaoshiyou.setMaxLines(1);
                    holder.xialacaidan.setImageResource(R.mipmap.xiala2_ribao);
                }
                // The flag is flipped after the views change, so it always records the state now
                // shown: true means collapsed.
                holder.isShowShortText = !holder.isShowShortText;
            }
        });

        return holder;
    }
    /**
     * 展开折叠标识
     */
    private boolean isShowShortText = true;
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only rows bound after a callback is registered get a handler; it reports
        // getLayoutPosition at click time.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

        holder.gongsi.setText(mList.get(position).description_name);
        // Amount, approver and claimant are shown as raw strings; approver and claimant get fixed
        // label prefixes.
        holder.jine.setText(mList.get(position).payment_amount);
        holder.shenheren.setText("审批人:"+mList.get(position).flow_name);
        holder.baoxiaoren.setText("报销人:"+mList.get(position).apply_name);
        holder.zhichudanwei.setText(mList.get(position).prop_name);

        // Each bind resets the reason text to one line, the arrow icon and the holder's flag
        // together, so the next tap on the row expands it.
        holder.baoxiaoshiyou.setMaxLines(1);
        holder.xialacaidan.setImageResource(R.mipmap.xiala2_ribao);
        holder.isShowShortText = true;
        LogUtils.d("payment_type == " + mList.get(position).payment_type);
        LogUtils.d("payment_id == " + mList.get(position).payment_id);

        holder.baoxiaoshiyou.setText(mList.get(position).payment_project);
        // Only the exact, case-sensitive string "ORF" selects the refund layout; any other value
        // takes the claim layout.
        if ("ORF".equals(mList.get(position).payment_type.toString())){
            holder.baoxiaoshiyouTitle.setText("退款事由:");
            holder.tuikuan_line.setVisibility(View.VISIBLE);
            // tuikuan_view is GONE in both branches; only tuikuan_line and the labels differ
            // between them.
            holder.tuikuan_view.setVisibility(View.GONE);
            holder.tuikuangongsiTitle.setText("退款公司:");
            holder.tuikuangongsiTitle_text.setText(mList.get(position).customer_name);
        }else{
            // The refund company line is hidden here, so its text left from an earlier refund
            // record on a recycled holder is not shown.
            holder.baoxiaoshiyouTitle.setText("报销事由:");
            holder.tuikuan_line.setVisibility(View.GONE);
            holder.tuikuan_view.setVisibility(View.GONE);
        }

    }

    /**
     * 比较两个文本的高度，判断是否需要显示展开
     *
     * @param textShortDescription TextView
     */
    private boolean mesureDescription(TextView textShortDescription, TextView textLongDescription) {
        // Heights come from the last layout pass. Short 40 and long 80 shows the short view and
        // returns true. Before layout both read 0, which takes the else branch and shows the long
        // view.
        int shortHeight = textShortDescription.getHeight();
        int longHeight = textLongDescription.getHeight();
        LogUtils.d("高度shortHeight=" + shortHeight + "，高度longHeight=" + longHeight);
        // 需要显示选择展开
        if (longHeight > shortHeight) {
            LogUtils.d("高度超过");
            textShortDescription.setVisibility(View.VISIBLE);
            textLongDescription.setVisibility(View.GONE);
            return true;
        } else {    // 文本不需要显示展开
            LogUtils.d("高度不足");
            textShortDescription.setVisibility(View.GONE);
            textLongDescription.setVisibility(View.VISIBLE);
            return false;
        }
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Views are looked up once per holder. shenheren is bound to the shenpiren id, and
     * baoxiaoshiyou holds the body text while baoxiaoshiyouTitle holds its label.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView gongsi,jine,shenheren,baoxiaoren,zhichudanwei,baoxiaoshiyou,tuikuangongsiTitle_text;
        public ImageView xialacaidan;
        public RelativeLayout relativeLayout,tuikuan_line;
        public View tuikuan_view;
        public TextView baoxiaoshiyouTitle,tuikuangongsiTitle;
        /**
         * Starts collapsed, matching the one-line limit that each bind applies.
         */
        public boolean isShowShortText = true;

        public MyViewHolder(View itemView) {
            super(itemView);

            gongsi = (TextView)itemView.findViewById(R.id.gongsi);
            jine = (TextView)itemView.findViewById(R.id.jine);
            shenheren = (TextView)itemView.findViewById(R.id.shenpiren);
            baoxiaoren= (TextView)itemView.findViewById(R.id.baoxiaoren);
            zhichudanwei= (TextView)itemView.findViewById(R.id.zhichudanwei);
            xialacaidan= (ImageView) itemView.findViewById(R.id.iv_group_flag);
            baoxiaoshiyou = (TextView)itemView.findViewById(R.id.baoxiaoshiyou_txt);
            baoxiaoshiyouTitle = (TextView)itemView.findViewById(R.id.baoxiaoshiyou);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relative);
            tuikuangongsiTitle = (TextView) itemView.findViewById(R.id.tuikuangongsiTitle);
            tuikuangongsiTitle_text = (TextView) itemView.findViewById(R.id.tuikuangongsiTitle_text);
            tuikuan_line = (RelativeLayout) itemView.findViewById(R.id.tuikuan_line);
            tuikuan_view = itemView.findViewById(R.id.tuikuan_view);

        }
    }

}
