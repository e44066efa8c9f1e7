/*
 * Shows customer visits in a RecyclerView: company name, sign-in state, call-back result and a
 * company icon loaded through Fresco. onBindViewHolder styles the state from sign_status and, if a
 * listener was set by setOnItemClickLitener, attaches a click handler that reports the row's
 * current layout position. The listener has to be set before rows are bound, because binding is
 * the only place it is attached.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.CompanyVisit;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 客户拜访Adapter
 */
public class CustomVisitAdapter extends RecyclerView.Adapter<CustomVisitAdapter.MyViewHolder> {

    private Context ct;
    private ArrayList<CompanyVisit.CompanyVisitList.VisitList> list;
    /**
     * Optional; while null, rows get no click handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CustomVisitAdapter(Context ct, ArrayList<CompanyVisit.CompanyVisitList.VisitList> list) {
        this.ct = ct;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载item布局
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_visit,
                parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        /*
            为item中的各控件赋值
         */
        holder.company.setText(list.get(position).customer_name);
        // The result view is hidden first because holders are recycled; only a signed-in row ("1")
        // makes it visible again.
        holder.result.setVisibility(View.GONE);
        // "0" shows pending sign-in in orange, "1" shows signed in in gray together with the
        // callback_result text.
        if ("0".equals(list.get(position).sign_status)) {
            holder.state.setTextColor(ContextCompat.getColor(ct,R.color.colorff6600));
            holder.state.setText("待签到");
        } else if ("1".equals(list.get(position).sign_status)) {
            holder.state.setTextColor(ContextCompat.getColor(ct,R.color.color9b));
            holder.state.setText("已签到");
            holder.result.setVisibility(View.VISIBLE);
            holder.result.setText(list.get(position).callback_result);
        }

        // The icon string is parsed into a Uri and given to a Fresco controller with autoplay on,
        // so animated images play once loaded.
        Uri uri = Uri.parse(list.get(position).company_icon);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        holder.HeadImg.setController(controller);

        /*
            为item绑定监听
         */
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read from the holder at click time, not the captured one, so
                    // it stays correct after items move without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView,pos);
                }
            });
        }

    }

    //返回数据集合的数目
    @Override
    public int getItemCount() {
        return list.size();
    }


    //定义点击事件的接口
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    //定义ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView HeadImg;
        TextView company, state, result;

        //在ViewHolder中对控件进行初始化
        public MyViewHolder(View view) {
            super(view);
            // The drawee is looked up by the approvalImg id inside item_custom_visit.
            HeadImg = (SimpleDraweeView) view.findViewById(R.id.approvalImg);
            company = (TextView) view.findViewById(R.id.company);
            result = (TextView) view.findViewById(R.id.result);
            state = (TextView) view.findViewById(R.id.state);
        }
    }
}
