/*
 * Shows one row per outbound asset record in the item_chukutongji layout, copying the item name,
 * out date, department and out count straight from the record. The caller's list is kept by
 * reference and read on each bind, and a null list gives zero rows. Its OnItemClickListener
 * interface is also used by CEOInventoryAdpater and reports the tapped row view and its layout
 * position.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.Chukuxinxi;

import java.util.List;

public class ChukutongjiAdapter extends RecyclerView.Adapter<ChukutongjiAdapter.MyViewHolder> {

	private Context mContext;
	private List<Chukuxinxi.resultlist.AssetListBean> mList;
	private OnItemClickListener mOnItemClickListener;


	public ChukutongjiAdapter(Context context, List<Chukuxinxi.resultlist.AssetListBean> list) {
		this.mContext = context;
		this.mList = list;
	}

	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	@Override
	public ChukutongjiAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chukutongji, parent, false));
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) {
		if (mOnItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at tap time, so it stays correct if rows shift after
					// binding.
					int pos = holder.getLayoutPosition();
					mOnItemClickListener.onItemClick(holder.itemView, pos);
				}
			});
		}
		holder.wupinming.setText(mList.get(position).asset_name);
		holder.data.setText(mList.get(position).out_date);
		holder.bumenming.setText(mList.get(position).depart_name);
		holder.chukushuliang.setText(mList.get(position).out_count);

	}

	@Override
	public int getItemCount() {
		return mList == null ? 0 : mList.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {

		public TextView wupinming;//物品名
		public TextView data;//日期
		public TextView chukushuliang;//出库数量
		public TextView bumenming;//部门名

		public MyViewHolder(View itemView) {
			super(itemView);
			// The field names differ from their view ids: wupinming uses wupin, chukushuliang uses
			// chuku_num and bumenming uses bumen. These are the ids item_chukutongji must define.
			wupinming = (TextView) itemView.findViewById(R.id.wupin);
			data = (TextView) itemView.findViewById(R.id.data);
			chukushuliang = (TextView) itemView.findViewById(R.id.chuku_num);
			bumenming = (TextView) itemView.findViewById(R.id.bumen);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(View v, int pos);
	}
}
