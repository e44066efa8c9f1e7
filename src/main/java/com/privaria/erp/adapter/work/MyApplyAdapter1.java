package com.privaria.erp.adapter.work;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.myapply.MyApplyList;
import com.privaria.erp.view.swipe.util.Attributes;

import java.util.List;

/**
 * 我的申请列表：状态文字、颜色和图标按Status显示，点击条目交给OnItemClickLitener。
 */
public class MyApplyAdapter1 extends RecyclerView.Adapter<MyApplyAdapter1.MyViewHolder> {
    private Context ct;
    private List<MyApplyList.itemlist> list;
    private OnItemClickLitener mOnItemClickLitener;
    private Attributes.Mode mode = Attributes.Mode.Single;

    public MyApplyAdapter1(Context ct, List<MyApplyList.itemlist> list) {
        this.ct = ct;
        this.list = list;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final MyApplyList.itemlist item = list.get(position);
        if ("1".equals(item.Status)) {
            holder.approvalState.setText("待审批");
            holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.color99));
            holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.leave_on));
        }
        if ("2".equals(item.Status)) {
            holder.approvalState.setText("已通过");
            holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.colorApproval));
            holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.leave_off));
        }
        if ("3".equals(item.Status)) {
            holder.approvalState.setText("被退回");
            holder.approvalState.setTextColor(ContextCompat.getColor(ct, R.color.msgredbg));
            holder.approvalImg.setImageDrawable(ContextCompat.getDrawable(ct, R.mipmap.leave_off));
        }
        holder.approvalName.setText(item.PropName);
        holder.approvalTime.setText(item.Applydate);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView approvalImg;
        private TextView approvalName;
        private TextView approvalState;
        private TextView approvalTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            approvalImg = itemView.findViewById(R.id.approvalImg);
            approvalName = itemView.findViewById(R.id.approvalName);
            approvalState = itemView.findViewById(R.id.approvalState);
            approvalTime = itemView.findViewById(R.id.approvalTime);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
