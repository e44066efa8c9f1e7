/*
 * Fills one RecyclerView row per result record with the record's many cash figures, using the
 * frg_baiduhoutai layout. The caller's list is kept by reference and read on every bind, and
 * getItemCount treats a null list as empty. MyViewHolder looks up each TextView once, when the row
 * is created. onBindViewHolder then copies one record field into each view and shows five of the
 * figures as a dash when they are numerically zero. An optional OnItemClickListener receives the
 * row view and its current layout position on a tap, but only if it was set before the row was
 * bound.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.BaiduHoutaiBean;

import java.util.List;

public class BaiduHouTaiAdapter extends RecyclerView.Adapter<BaiduHouTaiAdapter.MyViewHolder> {

	private Context mContext;
	/**
	 * Kept by reference, not copied, so changes the caller makes to this list appear once the
	 * RecyclerView is told through its notify methods. A null list gives zero rows.
	 */
	private List<BaiduHoutaiBean.ResultBean> mList;
	/**
	 * Null until setOnItemClickListener is called. Rows bound while it is null get no click
	 * handler, and they gain one only when they are bound again.
	 */
	private OnItemClickListener mOnItemClickListener;

	public BaiduHouTaiAdapter(Context content, List<BaiduHoutaiBean.ResultBean> mlist) {
		this.mContext = content;
		this.mList = mlist;
	}

	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	@Override
	public BaiduHouTaiAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates with attachToRoot false because the RecyclerView adds the row itself. The
		// parent is still passed so the layout's own width and height parameters apply.
		return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frg_baiduhoutai, parent, false));
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) {
		// A new listener is attached on each bind, replacing any listener the recycled view had.
		if (mOnItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the holder's position at tap time rather than the bound position, so
					// the index passed on is still right if rows moved after binding.
					int pos = holder.getLayoutPosition();
					mOnItemClickListener.onItemClick(holder.itemView, pos);
				}
			});
		}
		// Each row shows the record at its own position. An empty list never gets here, because the
		// count is then 0.
		holder.cashInitialBalance.setText(mList.get(position).cash_initialBalance);
		holder.cashEndingBalance.setText(mList.get(position).cash_EndingBalance);
		holder.cashIncome.setText(mList.get(position).cash_income);
		holder.cashPlusRMB.setText(mList.get(position).cash_PlusRMB);
		holder.cashPlusBDB.setText(mList.get(position).cash_PlusBDB);
		holder.cashTkrmb.setText(mList.get(position).cash_tkrmb);
		holder.cashTkbdb.setText(mList.get(position).cash_tkbdb);
		holder.cashOtherrmb.setText(mList.get(position).cash_otherrmb);
		holder.cashOtherbdb.setText(mList.get(position).cash_otherbdb);
		holder.cashSsrmb.setText(mList.get(position).cash_ssrmb);
		holder.cashSsbdb.setText(mList.get(position).cash_ssbdb);
		holder.cashHtsjzk.setText(mList.get(position).cash_Htsjzk);
		holder.CashOutMoney.setText(mList.get(position).cash_OutMoney);
		holder.cashNewcommonmoney.setText(mList.get(position).cash_newcommonmoney);
		holder.cashNewhdmoney.setText(mList.get(position).cash_newhdmoney);
		// Zero is shown as a dash. The string is parsed and compared as a number, so "0", "0.0"
		// and "0.00" all become "-", while "12.50" is shown as given. This field must hold a
		// parseable number, because Double.valueOf throws on anything else and the exception
		// leaves the bind unfinished.
		if (Double.valueOf(mList.get(position).cash_newtsmoney) == 0) {
			holder.cashNewtsmoney.setText("-");
		} else {
			holder.cashNewtsmoney.setText(mList.get(position).cash_newtsmoney);
		}
		holder.cashRenewcommonmoney.setText(mList.get(position).cash_renewcommonmoney);
		holder.cashRenewhdmoney.setText(mList.get(position).cash_renewhdmoney);
		// Same numeric zero-to-dash rule as cash_newtsmoney, here for cash_renewtsmoney.
		if (Double.valueOf(mList.get(position).cash_renewtsmoney) == 0) {
			holder.cashRenewtsmoney.setText("-");
		} else {
			holder.cashRenewtsmoney.setText(mList.get(position).cash_renewtsmoney);
		}
		holder.cashVcommonmoney.setText(mList.get(position).cash_vcommonmoney);
		holder.cashVhdmoney.setText(mList.get(position).cash_vhdmoney);
		// Same zero-to-dash rule, for cash_vtsmoney.
		if (Double.valueOf(mList.get(position).cash_vtsmoney) == 0) {
			holder.cashVtsmoney.setText("-");
		} else {
			holder.cashVtsmoney.setText(mList.get(position).cash_vtsmoney);
		}
		holder.cashQdcommonm.setText(mList.get(position).cash_qdcommonmoney);
		holder.cashQdhdmoney.setText(mList.get(position).cash_qdhdmoney);
		// Same zero-to-dash rule, for cash_qdtsmoney.
		if (Double.valueOf(mList.get(position).cash_qdtsmoney) == 0) {
			holder.cashQdtsmoney.setText("-");
		} else {
			holder.cashQdtsmoney.setText(mList.get(position).cash_qdtsmoney);
		}
		// Of the three sum figures, only cash_sumtsmoney gets the dash rule. The other two are
		// shown exactly as received.
		holder.cashSumcommonmoney.setText(mList.get(position).cash_sumcommonmoney);
		holder.cashSumhdmoney.setText(mList.get(position).cash_sumhdmoney);
		if (Double.valueOf(mList.get(position).cash_sumtsmoney) == 0) {
			holder.cashSumtsmoney.setText("-");
		} else {
			holder.cashSumtsmoney.setText(mList.get(position).cash_sumtsmoney);
		}
		holder.cashYzwz.setText(mList.get(position).cash_Yzwz);
		holder.cashFkrmb.setText(mList.get(position).cash_fkrmb);
		holder.cashFkbdb.setText(mList.get(position).cash_fkbdb);
		holder.cashQdsjzk.setText(mList.get(position).cash_qdsjzk);
		holder.cashQdsjsk.setText(mList.get(position).cash_Qdsjsk);
		holder.cashFkl.setText(mList.get(position).cash_Fkl);
		holder.cashKFSFInitialBalance.setText(mList.get(position).cash_KFSFInitialBalance);
		holder.cashKFSFBalance.setText(mList.get(position).cash_KFSFBalance);
		holder.cashKFSFTKMoney.setText(mList.get(position).cash_KFSFTKMoney);
		holder.cashKFSFOrderMoney.setText(mList.get(position).cash_KFSFOrderMoney);
		holder.cashKfsfzzk.setText(mList.get(position).cash_Kfsfzzk);
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so no bind is attempted.
		return mList == null ? 0 : mList.size();
	}

	/**
	 * Caches every TextView of one row so binding does not search the view tree each time. Each
	 * field must find its id in frg_baiduhoutai, or it stays null and the matching setText fails
	 * on bind.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {

		public TextView cashInitialBalance;
		public TextView cashEndingBalance;
		public TextView cashIncome;
		public TextView cashPlusRMB;
		public TextView cashPlusBDB;
		public TextView cashTkrmb;
		public TextView cashTkbdb;
		public TextView cashOtherrmb;
		public TextView cashOtherbdb;
		public TextView cashSsrmb;
		public TextView cashSsbdb;
		public TextView cashHtsjzk;

		public TextView CashOutMoney;
		public TextView cashNewcommonmoney;
		public TextView cashNewhdmoney;
		public TextView cashNewtsmoney;
		public TextView cashRenewcommonmoney;
		public TextView cashRenewhdmoney;
		public TextView cashRenewtsmoney;

		public TextView cashVcommonmoney;
		public TextView cashVhdmoney;
		public TextView cashVtsmoney;
		public TextView cashQdcommonm;
		public TextView cashQdhdmoney;
		public TextView cashQdtsmoney;
		public TextView cashSumcommonmoney;
		public TextView cashSumhdmoney;
		public TextView cashSumtsmoney;
		public TextView cashYzwz;
		public TextView cashFkrmb;
		public TextView cashFkbdb;
		public TextView cashQdsjzk;
		public TextView cashQdsjsk;
		public TextView cashFkl;
		public TextView cashKFSFInitialBalance;
		public TextView cashKFSFBalance;
		public TextView cashKFSFTKMoney;
		public TextView cashKFSFOrderMoney;
		public TextView cashKfsfzzk;

		public MyViewHolder(View itemView) {
			super(itemView);
			cashInitialBalance = (TextView) itemView.findViewById(R.id.cash_initialBalance);
			cashEndingBalance = (TextView) itemView.findViewById(R.id.cash_EndingBalance);
			cashIncome = (TextView) itemView.findViewById(R.id.cash_income);
			cashPlusRMB = (TextView) itemView.findViewById(R.id.cash_PlusRMB);
			cashPlusBDB = (TextView) itemView.findViewById(R.id.cash_PlusBDB);
			cashTkrmb = (TextView) itemView.findViewById(R.id.cash_tkrmb);
			cashTkbdb = (TextView) itemView.findViewById(R.id.cash_tkbdb);
			cashOtherrmb = (TextView) itemView.findViewById(R.id.cash_otherrmb);
			cashOtherbdb = (TextView) itemView.findViewById(R.id.cash_otherbdb);
			cashSsrmb = (TextView) itemView.findViewById(R.id.cash_ssrmb);
			cashSsbdb = (TextView) itemView.findViewById(R.id.cash_ssbdb);
			cashHtsjzk = (TextView) itemView.findViewById(R.id.cash_Htsjzk);


			// This id starts with an upper-case C, unlike its neighbours. Resource ids are
			// case-sensitive, so the layout must define exactly Cash_OutMoney.
			CashOutMoney = (TextView) itemView.findViewById(R.id.Cash_OutMoney);
			cashNewcommonmoney = (TextView) itemView.findViewById(R.id.cash_newcommonmoney);
			cashNewhdmoney = (TextView) itemView.findViewById(R.id.cash_newhdmoney);
			cashNewtsmoney = (TextView) itemView.findViewById(R.id.cash_newtsmoney);
			cashRenewcommonmoney = (TextView) itemView.findViewById(R.id.cash_renewcommonmoney);
			cashRenewhdmoney = (TextView) itemView.findViewById(R.id.cash_renewhdmoney);
			cashRenewtsmoney = (TextView) itemView.findViewById(R.id.cash_renewtsmoney);

			cashVcommonmoney = (TextView) itemView.findViewById(R.id.cash_vcommonmoney);
			cashVhdmoney = (TextView) itemView.findViewById(R.id.cash_vhdmoney);
			cashVtsmoney = (TextView) itemView.findViewById(R.id.cash_vtsmoney);
			// The view id is cash_qdcommonm, while the record field bound to it is
			// cash_qdcommonmoney.
			cashQdcommonm = (TextView) itemView.findViewById(R.id.cash_qdcommonm);
			cashQdhdmoney = (TextView) itemView.findViewById(R.id.cash_qdhdmoney);
			cashQdtsmoney = (TextView) itemView.findViewById(R.id.cash_qdtsmoney);
			cashSumcommonmoney = (TextView) itemView.findViewById(R.id.cash_sumcommonmoney);
			cashSumhdmoney = (TextView) itemView.findViewById(R.id.cash_sumhdmoney);
			cashSumtsmoney = (TextView) itemView.findViewById(R.id.cash_sumtsmoney);
			cashYzwz = (TextView) itemView.findViewById(R.id.cash_Yzwz);
			cashFkrmb = (TextView) itemView.findViewById(R.id.cash_fkrmb);
			cashFkbdb = (TextView) itemView.findViewById(R.id.cash_fkbdb);
			cashQdsjzk = (TextView) itemView.findViewById(R.id.cash_qdsjzk);
			cashQdsjsk = (TextView) itemView.findViewById(R.id.cash_Qdsjsk);
			cashFkl = (TextView) itemView.findViewById(R.id.cash_Fkl);
			cashKFSFInitialBalance = (TextView) itemView.findViewById(R.id.cash_KFSFInitialBalance);
			cashKFSFBalance = (TextView) itemView.findViewById(R.id.cash_KFSFBalance);
			cashKFSFTKMoney = (TextView) itemView.findViewById(R.id.cash_KFSFTKMoney);
			cashKFSFOrderMoney = (TextView) itemView.findViewById(R.id.cash_KFSFOrderMoney);
			cashKfsfzzk = (TextView) itemView.findViewById(R.id.cash_Kfsfzzk);
		}
	}

	/**
	 * Callback for row taps. v is the tapped row view and pos is its layout position at tap time.
	 */
	public interface OnItemClickListener {
		void onItemClick(View v, int pos);
	}
}
