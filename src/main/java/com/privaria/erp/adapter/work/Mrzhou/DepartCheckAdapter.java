/*
 * Lists department salary records from item_departcheck, each row with a checkbox, and keeps
 * selection and checkbox visibility in two static maps keyed by row position. The constructor
 * replaces both maps and seeds them, so the static getters always return the maps of the most
 * recently built adapter. On bind, each row's text, checked state and checkbox visibility come
 * from those maps. Tapping a checkbox flips that position's entry, and a flag list mirrors the
 * selection map.
 */
package com.privaria.erp.adapter.work.Mrzhou;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.privaria.erp.R;
import com.privaria.erp.bean.work.MrZhou.DepartCheckBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DepartCheckAdapter extends RecyclerView.Adapter<DepartCheckAdapter.MyViewHolder> {

	private Context mContext;
	private OnItemClickLitener mOnItemClickLitener;
	/**
	 * Static, so all instances share them. The public getters let other code read selections and
	 * set visibility values, and nothing in this class ever stores a 1.
	 */
	private static HashMap<Integer, Boolean> isSelectedMap;
	private static HashMap<Integer, Integer> isvisibleMap;

	private ArrayList<DepartCheckBean.ResultBean.ResultlistBean> mDataset;


	/**
	 * Holds one Boolean per record index, in step with isSelectedMap. The checkbox handler decides
	 * which way to toggle from this list.
	 */
	private List<Boolean> flag = new ArrayList<>();//标记选中状态

	public static HashMap<Integer, Boolean> getIsSelectedMap() {
		return isSelectedMap;
	}

	public static HashMap<Integer, Integer> getIsvisibleMap() {
		return isvisibleMap;
	}

	public DepartCheckAdapter(Context mContext, ArrayList<DepartCheckBean.ResultBean.ResultlistBean> mDataset) {
		this.mContext = mContext;
		this.mDataset = mDataset;
		isSelectedMap = new HashMap<Integer, Boolean>();
		isvisibleMap = new HashMap<Integer, Integer>();
		initDate();
	}

	private void initDate() {
		// Entries exist only for indices 0 to size-1 at construction, and every position that is
		// bound needs one. For three records the maps get keys 0, 1 and 2 with false and 0, and
		// flag becomes [false, false, false].
		for (int i = 0; i < mDataset.size(); i++) {
			getIsSelectedMap().put(i, false);
			flag.add(false);
			getIsvisibleMap().put(i, 0);
		}
	}

	private String salary_flow;
	private String yyyy_mm = "201608";
	private String depart_name = "";
	private String user_id = "";
	private StringBuilder create_user = new StringBuilder();
	private String customer_type;


	@Override
	public DepartCheckAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_departcheck, parent, false));
	}

	@Override
	public void onBindViewHolder(final DepartCheckAdapter.MyViewHolder holder, final int position) {
		holder.department.setText(mDataset.get(position).DepartName);
		holder.createdate.setText(mDataset.get(position).CreateDate);
		holder.yingfagongzi.setText(mDataset.get(position).YF);
		holder.shifagongzi.setText(mDataset.get(position).SF);
		holder.pingjungongzi.setText(mDataset.get(position).PJ);
		yyyy_mm = mDataset.get(position).YYYYMM;
		holder.edit_check.setChecked(getIsSelectedMap().get(position));
		// Copies the stored state into flag, so the checkbox handler starts from the map rather
		// than from whatever a recycled holder last showed.
		if (getIsSelectedMap().get(position)) {
			flag.set(position, true);
		} else {
			flag.set(position, false);
		}
		int visible = getIsvisibleMap().get(position);
		// 0 hides the checkbox and 1 shows it. Any other value leaves whatever visibility the
		// recycled view already had.
		if (visible == 0) {
			holder.edit_check.setVisibility(View.GONE);
		} else if (visible == 1) {
			holder.edit_check.setVisibility(View.VISIBLE);
		}
		if (mOnItemClickLitener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.onItemClick(holder.itemView, pos);
				}
			});
		}
		// Uses the position captured at bind time, not the layout position used for row taps. The
		// CheckBox has already toggled itself when this runs, and the handler only records the
		// result. For example, one tap on unchecked row 2 stores true in the map and in flag, and
		// a second tap stores false.
		holder.edit_check.setOnClickListener(new View.OnClickListener() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onClick(View v) {
				if (!flag.get(position)) {
					LogUtils.d("选择");
					getIsSelectedMap().put(position, true);
					flag.set(position, true);
				} else {
					LogUtils.d("未选择");
					getIsSelectedMap().put(position, false);
					flag.set(position, false);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mDataset == null ? 0 : mDataset.size();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		TextView department, createdate, status, yingfagongzi, shifagongzi, pingjungongzi;
		CheckBox edit_check;

		public MyViewHolder(View itemView) {
			super(itemView);
			department = (TextView) itemView.findViewById(R.id.department);
			createdate = (TextView) itemView.findViewById(R.id.createdate);
			status = (TextView) itemView.findViewById(R.id.status);
			yingfagongzi = (TextView) itemView.findViewById(R.id.yingfagongzi);
			shifagongzi = (TextView) itemView.findViewById(R.id.shifagongzi);
			pingjungongzi = (TextView) itemView.findViewById(R.id.pingjungongzi);
			edit_check = (CheckBox) itemView.findViewById(R.id.edit_check);
		}
	}


	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	public interface OnItemClickLitener {
		void onItemClick(View v, int pos);
	}
}
