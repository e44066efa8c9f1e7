/*
 * Adds header views and header ids to a ListAdapter, so a list can group neighbouring rows under
 * one header.
 */
package com.privaria.erp.view.addressList2.adapter.expandListViewAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 带分组头的列表适配器：相邻且头id相同的条目共用一个头
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * Neighbouring positions with equal ids belong to the same group.
     */
    long getHeaderId(int position);
}
