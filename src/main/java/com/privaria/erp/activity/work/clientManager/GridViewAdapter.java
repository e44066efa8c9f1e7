/*
 * Adapts two parallel string lists into grid cells: each cell shows a name from the first list and
 * the matching count from the second, taken at the same position.
 */
package com.privaria.erp.activity.work.clientManager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.adapter.work.MyBaseAdapter;

import java.util.List;

//自定义的Adapter
public class GridViewAdapter extends MyBaseAdapter<String> {
	private Context context;
	/**
	 * datasCount is read with the same position as the main list, so it must be at least as long
	 * as that list.
	 */
	private List<String> datas,datasCount;

	public GridViewAdapter(List<String> list ,List<String> listCount, Context context) {
		super(list, context);
		this.context = context;
		this.datas = list;
		this.datasCount = listCount;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent,
			List<String> list, LayoutInflater inflater) {
		ViewHolder holder;
		// A recycled cell reuses the holder stored in its tag, so inflating and findViewById run
		// only once per cell view.
		if (convertView == null) {
			// 与自定义的GridView的子项的布局关联
			convertView = inflater.inflate(R.layout.item_gridview, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.departmentName.setText(list.get(position));
		// Position 3, for example, shows list item 3 beside datasCount item 3.
		holder.departmentNum.setText(datasCount.get(position));

		
		return convertView;
	}

	/**
	 * Serves here only as a holder for the two text views; no RecyclerView uses it.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {

		private TextView departmentName,departmentNum;

		public ViewHolder(View itemView) {
			super(itemView);
			 departmentName = (TextView) itemView.findViewById(R.id.departmentName);
			 departmentNum = (TextView) itemView.findViewById(R.id.departmentNum);
		}
	}

}
