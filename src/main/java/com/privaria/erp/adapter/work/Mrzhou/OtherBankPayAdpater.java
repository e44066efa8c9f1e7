/*
 * Lists payment-detail records from Zhifuxiangqing_zijinBean in item_zijinzhichu rows, showing
 * description, amount, approver, 报销人 applicant, paying unit and payment_project. Tapping a row's
 * relative area toggles the project text between one line and unlimited lines and swaps the arrow
 * icon, and each bind puts the holder back to one line. Taps on the whole row go to a callback
 * typed with the interface declared in OtherBankIncomeAdpater, which receives the current layout
 * position.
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

public class OtherBankPayAdpater extends RecyclerView.Adapter<OtherBankPayAdpater.MyViewHolder> {
    /**
     * Typed with OtherBankIncomeAdpater's interface, so callers must pass that type rather than
     * the OnItemClickLitener declared at the bottom of this class.
     */
    private OtherBankIncomeAdpater.OnItemClickLitener mOnItemClickLitener;
    private List<Zhifuxiangqing_zijinBean.ResultlistBean> mList;
    private Context mContext;

    // 是否显示短文本
    private boolean isShowShortText = true;

    public OtherBankPayAdpater(Context mContext, List<Zhifuxiangqing_zijinBean.ResultlistBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickLitener(OtherBankIncomeAdpater.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same item_zijinzhichu layout as OtherBankIncomeAdpater. The toggle is set once
        // here because it only uses the holder's own views and flag.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zijinzhichu, parent, false));
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each holder keeps its own isShowShortText, so a tap only flips the state of
                // the row that was tapped.
                if (holder.isShowShortText) {
                    holder.baoxiaoshiyou.setMaxLines(Integer.MAX_VALUE);
                    holder.xialacaidan.setImageResource(R.mipmap.xiala3_ribao);
                } else {
                    holder.baoxiaoshiyou.setMaxLines(1);
                    holder.xialacaidan.setImageResource(R.mipmap.xiala2_ribao);
                }
                holder.isShowShortText = !holder.isShowShortText;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Attached per bind, so only rows bound after setOnItemClickLitener is called report taps,
        // each with its position read at tap time.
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
        holder.jine.setText(mList.get(position).payment_amount);
        holder.shenheren.setText("审批人:" + mList.get(position).flow_name);
        // The 报销人 line is always filled. Unlike OtherBankIncomeAdpater, there is no payment_type
        // switch to hide it.
        holder.baoxiaoren.setText("报销人:" + mList.get(position).apply_name);
        holder.zhichudanwei.setText(mList.get(position).prop_name);
        // Resetting max lines, icon and flag together on every bind stops a recycled holder that
        // was expanded for an earlier row from showing its new record expanded.
        holder.baoxiaoshiyou.setMaxLines(1);
        holder.xialacaidan.setImageResource(R.mipmap.xiala2_ribao);
        holder.isShowShortText = true;
        holder.baoxiaoshiyou.setText(mList.get(position).payment_project);
    }

    // 是否截断文字
    private boolean mesureDescription(TextView shortTextView, TextView longTextView) {
        // Applies the same height test as OtherBankIncomeAdpater. It returns true with the short
        // view shown only when the long view is strictly taller, and equal heights show the long
        // view.
        int shortHeight = shortTextView.getHeight();
        int longHeight = longTextView.getHeight();
        LogUtils.d("高度shortHeight=" + shortHeight + "，高度longHeight=" + longHeight);
        if (longHeight > shortHeight) {
            LogUtils.d("高度超过");
            shortTextView.setVisibility(View.VISIBLE);
            longTextView.setVisibility(View.GONE);
            return true;
        } else {
            LogUtils.d("高度不足");
            shortTextView.setVisibility(View.GONE);
            longTextView.setVisibility(View.VISIBLE);

            return false;
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView gongsi;
        public TextView jine;
        public TextView baoxiaoren;
        public TextView shenheren;
        public TextView zhichudanwei;
        public TextView baoxiaoshiyou;
        public ImageView xialacaidan;
        public RelativeLayout relativeLayout;
        public boolean isShowShortText = true;

        public MyViewHolder(View view) {
            super(view);
            gongsi = (TextView) view.findViewById(R.id.gongsi);
            jine = (TextView) view.findViewById(R.id.jine);
            shenheren = (TextView) view.findViewById(R.id.shenpiren);
            baoxiaoren = (TextView) view.findViewById(R.id.baoxiaoren);
            zhichudanwei = (TextView) view.findViewById(R.id.zhichudanwei);
            xialacaidan = (ImageView) view.findViewById(R.id.iv_group_flag);
            // Here the field named baoxiaoshiyou holds the layout's baoxiaoshiyou_txt view, which
            // carries payment_project and is the one the toggle expands.
            baoxiaoshiyou = (TextView) view.findViewById(R.id.baoxiaoshiyou_txt);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relative);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
