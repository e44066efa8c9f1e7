/*
 * ListView adapter that shows each flow's flow_name. At most one position is marked selected; that
 * row is drawn in colorApproval and every other row in colortext. setSelectItem only records the
 * position, so the list redraws after notifyDataSetChanged.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privaria.erp.R;
import com.privaria.erp.bean.work.approval.CheckMenu;

import java.util.List;

/**
 * 审批筛选的二级列表：显示每个流程的flow_name，选中项为蓝色。
 */
public class ClassifyMoreAdapter extends BaseAdapter {

    private Context mContext;
    private List<CheckMenu.FlowBean> list;
    /**
     * -1 matches no position, so at first every row uses colortext.
     */
    private int selectPosition = -1;

    public ClassifyMoreAdapter(Context mContext, List<CheckMenu.FlowBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** 调用后需notifyDataSetChanged才会刷新 */
    public void setSelectItem(int position) {
        selectPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent. The view is created only when ListView has no recycled
            // row to offer.
            convertView = View.inflate(mContext, R.layout.item_classify_morelist, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.moreitem_txt);
        textView.setText(list.get(position).flow_name);
        // The colour is set on every bind, not only for the selected row, because a recycled view
        // may still carry the highlight of another position.
        textView.setTextColor(ContextCompat.getColor(mContext, position == selectPosition ? R.color.colorApproval : R.color.colortext));
        return convertView;
    }
}
