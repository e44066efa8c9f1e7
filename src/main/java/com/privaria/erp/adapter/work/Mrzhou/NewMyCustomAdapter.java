/*
 * Binds MyCompanyVisit customer entries to item_new_my_custom rows, showing company name, address,
 * contact phone, contact name and company type. Each row has three action areas. Two of them show
 * a 暂未开放 toast, and linear_baifang starts GoVisitCustomActivity with the row's trimmed company
 * name, address and id as extras. Taps on the left area go to the optional OnItemClickLitener. The
 * holder also implements Extension, reporting 300dp converted to pixels through dip2px as its
 * action width.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.activity.work.visit.GoVisitCustomActivity;
import com.privaria.erp.bean.work.MyCompanyVisit;
import com.privaria.erp.utils.Extension;

import java.util.List;

public class NewMyCustomAdapter extends RecyclerView.Adapter<NewMyCustomAdapter.RecViewholder> {
    private OnItemClickLitener mOnItemClickLitener;
    private List<MyCompanyVisit.MyCompanyVisitList.MyVisitList> list;
    private LayoutInflater layoutInflater;
    private Context context;

    public NewMyCustomAdapter(Context context, List<MyCompanyVisit.MyCompanyVisitList.MyVisitList> list) {
        this.list = list;
        this.context = context;
        // Built once from the constructor's context and reused by onCreateViewHolder for every
        // row.
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public RecViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_new_my_custom, parent, false);
        return new RecViewholder(itemView);
    }

    @Override
    public void onBindViewHolder(RecViewholder holder, final int position) {
        holder.tv_suoshujituan.setText(list.get(position).company_name);
        holder.tv_dizhi.setText(list.get(position).company_address);
        holder.tv_Tel_num.setText(list.get(position).contact_phone);
        holder.tv_lianxiren_name.setText(list.get(position).contact_name);
        holder.tv_kehuleixing.setText(list.get(position).company_type);
        // These handlers are set again on every bind, so a recycled holder's actions point at its
        // current record. The lambdas use the position passed to this bind.
        holder.linear_xiadan.setOnClickListener(view -> {
            Toast.makeText(context, "暂未开放", Toast.LENGTH_SHORT).show();
        });
        holder.linear_baifang.setOnClickListener(view -> {
            Intent intent = new Intent(context, GoVisitCustomActivity.class);
            // Each value is trimmed before it goes into the intent, so company_name,
            // company_address and company_id must be non-null here, or trim throws.
            intent.putExtra("companyName", list.get(position).company_name.trim());
            intent.putExtra("companyAddress", list.get(position).company_address.trim());
            intent.putExtra("companyID", list.get(position).company_id.trim());
            LogUtils.d("log == " + list.get(position).company_name.trim() +
                    ":::" + list.get(position).company_address.trim() +
                    ":::" + list.get(position).company_id.trim());
            context.startActivity(intent);
        });
        holder.linear_lianxi.setOnClickListener(view -> {
            Toast.makeText(context, "暂未开放", Toast.LENGTH_SHORT).show();
        });

        if (mOnItemClickLitener != null) {
            // Only relative_left carries the item callback, not the whole itemView, so taps on the
            // three action areas do not reach it.
            holder.relative_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list given to the constructor must not be null.
        return list.size();
    }

    public class RecViewholder extends RecyclerView.ViewHolder implements Extension {
        public TextView tv_suoshujituan;
        public TextView tv_dizhi;
        public TextView tv_Tel_num;
        public TextView tv_lianxiren_name;
        public LinearLayout linear_xiadan;
        public LinearLayout linear_right;
        public LinearLayout linear_baifang;
        public LinearLayout linear_lianxi;
        public RelativeLayout relative_left;
        public TextView tv_kehuleixing;
        public RelativeLayout slide_itemView;

        public RecViewholder(View itemView) {
            super(itemView);
            tv_suoshujituan = (TextView) itemView.findViewById(R.id.tv_suoshujituan);
            tv_dizhi = (TextView) itemView.findViewById(R.id.tv_dizhi);
            tv_Tel_num = (TextView) itemView.findViewById(R.id.tv_Tel_num);
            tv_lianxiren_name = (TextView) itemView.findViewById(R.id.tv_lianxiren_name);
            linear_xiadan = (LinearLayout) itemView.findViewById(R.id.linear_xiadan);
            linear_right = (LinearLayout) itemView.findViewById(R.id.linear_right);
            linear_baifang = (LinearLayout) itemView.findViewById(R.id.linear_baifang);
            linear_lianxi = (LinearLayout) itemView.findViewById(R.id.linear_lianxi);
            slide_itemView = (RelativeLayout) itemView.findViewById(R.id.slide_itemView);
            relative_left = (RelativeLayout) itemView.findViewById(R.id.relative_left);
            tv_kehuleixing = (TextView) itemView.findViewById(R.id.tv_kehuleixing);
        }

        @Override
        public float getActionWidth() {
            // Returns 300dp in pixels for the current screen, for example 900 at a density of 3.0.
            return dip2px(context, 300);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Converts dp to pixels using the display density and rounds to nearest by adding 0.5 before
     * the int cast. For example, 7dp at density 1.5 is 10.5, which plus 0.5 is 11.0 and casts to
     * 11.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
