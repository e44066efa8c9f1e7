/*
 * Lists fund-payment records from OtherBankIncomePayBean in item_zijinzhichu rows, showing
 * description, amount, approver, paying unit and the payment_project text under a 事由 label. The
 * payment_type given at construction decides for all rows whether the 报销人 line is hidden (value
 * "1") or shown with apply_name. Tapping a row's relative area toggles that row's text between one
 * line and unlimited lines and swaps the arrow icon, and each bind resets the holder to the
 * one-line state. An optional OnItemClickLitener receives taps on the whole row along with its
 * current layout position.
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
import com.privaria.erp.bean.work.MrZhou.OtherBankIncomePayBean;

import java.util.List;

public class OtherBankIncomeAdpater extends RecyclerView.Adapter<OtherBankIncomeAdpater.MyViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private List<OtherBankIncomePayBean.ResultBean.ResultlistBean> mList;
    private Context mContext;
    /**
     * Compared with equals("1") on every bind, so it must not be null. Any value other than "1"
     * shows the 报销人 line.
     */
    private String payment_type;

    // 是否显示短文本
    private boolean isShowShortText = true;

    public OtherBankIncomeAdpater(Context mContext, List<OtherBankIncomePayBean.ResultBean.ResultlistBean> mList, String payment_type) {
        this.mContext = mContext;
        this.mList = mList;
        this.payment_type = payment_type;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zijinzhichu, parent, false));
        // The expand toggle is wired once per holder instead of in onBindViewHolder, because it
        // only touches the holder's own views and flag and does not depend on which record is
        // bound.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShowShortText is kept per holder, so a tap only flips the state of the row
                // that this holder currently shows.
                if (holder.isShowShortText) {
                    holder.baoxiaoshiyou_txt.setMaxLines(Integer.MAX_VALUE);
                    holder.xialacaidan.setImageResource(R.mipmap.xiala3_ribao);
                } else {
                    holder.baoxiaoshiyou_txt.setMaxLines(1);
                    holder.xialacaidan.setImageResource(R.mipmap.xiala2_ribao);
                }
                holder.isShowShortText = !holder.isShowShortText;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Attached per bind, so only rows bound after setOnItemClickLitener is called report taps.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        // With payment_type "1" the line is hidden and its old text is left alone. Otherwise it
        // reads 报销人: plus apply_name.
        if (payment_type.equals("1")) {
            holder.baoxiaoren.setVisibility(View.GONE);
        } else {
            holder.baoxiaoren.setVisibility(View.VISIBLE);
            holder.baoxiaoren.setText("报销人:" + mList.get(position).apply_name);
        }
        holder.gongsi.setText(mList.get(position).description_name);
        holder.jine.setText(mList.get(position).payment_amount);
        holder.shenheren.setText("审批人:" + mList.get(position).flow_name);
        holder.zhichudanwei.setText(mList.get(position).prop_name);
        // Max lines, icon and flag are reset together on every bind. Without this, a holder
        // expanded for one row would show the next record it is reused for already expanded.
        holder.baoxiaoshiyou_txt.setMaxLines(1);
        holder.xialacaidan.setImageResource(R.mipmap.xiala2_ribao);
        holder.isShowShortText = true;
        holder.baoxiaoshiyou.setText("事由");
        holder.baoxiaoshiyou_txt.setText(mList.get(position).payment_project);
    }

    // 是否截断文字
    private boolean mesureDescription(TextView shortTextView, TextView longTextView) {
        // Returns true and shows the short view only when the long view is laid out strictly
        // taller. Equal heights show the long view and return false, and that includes 0 and 0
        // before layout.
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
        public TextView baoxiaoshiyou_txt;
        public RelativeLayout relativeLayout;
        /**
         * Kept per holder, so each on-screen row has its own expanded state. True means the
         * one-line form is showing.
         */
        public boolean isShowShortText = true;

        public MyViewHolder(View view) {
            super(view);
            gongsi = (TextView) view.findViewById(R.id.gongsi);
            jine = (TextView) view.findViewById(R.id.jine);
            shenheren = (TextView) view.findViewById(R.id.shenpiren);
            baoxiaoren = (TextView) view.findViewById(R.id.baoxiaoren);
            zhichudanwei = (TextView) view.findViewById(R.id.zhichudanwei);
            xialacaidan = (ImageView) view.findViewById(R.id.iv_group_flag);
            baoxiaoshiyou_txt = (TextView) view.findViewById(R.id.baoxiaoshiyou_txt);
            baoxiaoshiyou = (TextView) view.findViewById(R.id.baoxiaoshiyou);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relative);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
