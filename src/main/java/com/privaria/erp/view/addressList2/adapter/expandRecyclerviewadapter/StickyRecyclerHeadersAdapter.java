/*
 * Supplies header ids and header view holders for a RecyclerView, so that neighbouring positions
 * with the same id share one header.
 */
package com.privaria.erp.view.addressList2.adapter.expandRecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView列表的分组头：相邻且头id相同的条目共用一个头
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * Binds the header of the group that the given position belongs to.
     */
    void onBindHeaderViewHolder(VH holder, int position);
}
