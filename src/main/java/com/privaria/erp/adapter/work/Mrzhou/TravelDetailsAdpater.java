/*
 * Lists cost entries from TravelDetailsBean.ResultBean objects, one row per bean in a single
 * layout. Binding copies each bean's CostItem, Money and Marks strings into three text views. An
 * optional click listener is told the row's current position.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.TravelDetailsBean;

import java.util.List;

public class TravelDetailsAdpater extends RecyclerView.Adapter<TravelDetailsAdpater.MyViewHolder>{

    private Context mContext;
    private List<TravelDetailsBean.ResultBean> mList;
    private boolean isShowShortText = true;

    /**
     * mList must be non-null here, because its size is logged. The list is kept by reference.
     */
    public TravelDetailsAdpater(Context mContext, List<TravelDetailsBean.ResultBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        LogUtils.d("TravelDetailsAdpater.SIZE"+mList.size());
    }
    //define interface
    public static interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    /**
     * While null, rows get no click handler. Set it before rows are bound, because it is attached
     * during binding.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public TravelDetailsAdpater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout for every row; viewType is ignored.
        return new TravelDetailsAdpater.MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_travel_details, parent, false));
    }

    @Override
    public void onBindViewHolder(final TravelDetailsAdpater.MyViewHolder holder, int position) {

        if (mOnItemClickLitener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looked up at click time, so the reported index follows moves made after
                    // binding.
                    int pos=holder.getLayoutPosition();//获取坐标
                    mOnItemClickLitener.onItemClick(holder.itemView,pos);
                }
            });
        }
        LogUtils.d("TravelDetailsAdpater  ");
        // Each field is copied as-is: Marks goes to the remark view, Money to the amount view and
        // CostItem to the cost-type view.
        holder.beizhu.setText(mList.get(position).Marks);
        holder.feiyong.setText(mList.get(position).Money);
        holder.feiyongleixing.setText(mList.get(position).CostItem);
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView  feiyongleixing, feiyong, beizhu, beizhui1;


        public MyViewHolder(View view) {
            super(view);
                // The ids must exist in item_travel_details, or these fields stay null and binding
                // fails.
                feiyongleixing = (TextView)view.findViewById(R.id.feiyongleixing);
                feiyong = (TextView)view.findViewById(R.id.feiyong);
                beizhu = (TextView)view.findViewById(R.id.beizhu);
                beizhui1 = (TextView)view.findViewById(R.id.beizhui1);

        }
    }
}
