/*
 * Binds inventory result records into item_ceo_inventory rows, in one of two modes chosen by the
 * type string given at construction. Type "1" hides the yincang block and shows the source,
 * creation date and material count. Any other type shows that block and fills in the applicant,
 * out date, use and use count, logging the last three. Both modes show the item name and spec.
 * Taps are reported through ChukutongjiAdapter's listener interface, using the layout position.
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
import com.privaria.erp.bean.work.CEOInventoryBean;

import java.util.ArrayList;

public class CEOInventoryAdpater extends RecyclerView.Adapter<CEOInventoryAdpater.MyViewHolder> {

	private Context mContext;
	private ArrayList<CEOInventoryBean.ResultBean.ResultlistBean> mList;
	private ChukutongjiAdapter.OnItemClickListener mOnItemClickListener;
	private String proposer_name = "李四";
	/**
	 * Set only in the constructor and read on every bind. It must be non-null, since equals is
	 * called on it.
	 */
	private String type;

	public CEOInventoryAdpater(Context context, ArrayList<CEOInventoryBean.ResultBean.ResultlistBean> list, String type) {
		this.mContext = context;
		this.mList = list;
		this.type = type;
	}

	public void setOnItemClickListener(ChukutongjiAdapter.OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	@Override
	public CEOInventoryAdpater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ceo_inventory, parent, false));
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) {
		if (mOnItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = holder.getLayoutPosition();
					mOnItemClickListener.onItemClick(holder.itemView, pos);
				}
			});
		}
		// Because type never changes, every row takes the same branch, so a recycled holder never
		// carries views set by the other mode.
		if (type.equals("1")) {
			holder.yincang.setVisibility(View.GONE);
			holder.proposer.setText(mList.get(position).ASource);//来源
			holder.data_departure.setText(mList.get(position).CreateDate);
			holder.goods_number.setText(mList.get(position).MaterialCount);

		} else {
			holder.yincang.setVisibility(View.VISIBLE);
			// The label is added in code, so the text reads 申请人: followed by the name. In mode "1"
			// the same view shows the source with no label.
			holder.proposer.setText("申请人:" + mList.get(position).ApplyName);
			LogUtils.d("申请人 = " + mList.get(position).ApplyName);
			holder.data_departure.setText(mList.get(position).outdate);
			holder.purpose.setText(mList.get(position).UseMethod);
			LogUtils.d("用途 = " + mList.get(position).UseMethod);
			holder.goods_number.setText(mList.get(position).UseCount);
			LogUtils.d("数量 = " + mList.get(position).UseCount);
		}
		// Set after the branch because both modes show these two fields.
		holder.goods_name.setText(mList.get(position).AssetName);
		holder.type_standard.setText(mList.get(position).Spec);

	}

	@Override
	public int getItemCount() {
		// A null list means zero rows, so binding is never reached.
		return mList == null ? 0 : mList.size();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView goods_name;//物品名
		public TextView proposer_name;
		public TextView data_departure;//申请日期
		public TextView goods_number;//出库数量
		public TextView type_standard;//规格型号
		public TextView proposer;//申请人
		public TextView purpose;//用途
		public LinearLayout yincang;
		public MyViewHolder(View itemView) {
			super(itemView);
			goods_name = (TextView) itemView.findViewById(R.id.goods_name);
			data_departure = (TextView) itemView.findViewById(R.id.data_departure);
			goods_number = (TextView) itemView.findViewById(R.id.goods_number);
			type_standard = (TextView) itemView.findViewById(R.id.type_standard);
			proposer = (TextView) itemView.findViewById(R.id.proposer);
			purpose = (TextView) itemView.findViewById(R.id.purpose);
			yincang = (LinearLayout) itemView.findViewById(R.id.yincang);
		}
	}
}
