/*
 * Wraps a StickyListHeadersAdapter in a plain adapter, so that each list row holds the item's
 * header stacked above the item itself. The header is shown only on the first row of each group.
 * Row positions, ids and change notifications all pass straight through, so positions match the
 * given adapter.
 */
package com.privaria.erp.view.addressList2.adapter.expandListViewAdapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * 带分组头的列表：每组第一条的上方显示该组的头（随列表滚动），条目位置与适配器一致
 */
public class StickyListHeadersListView extends ListView {

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final StickyListHeadersAdapter adapter) {
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            // Observers are registered on the wrapped adapter, so its notifyDataSetChanged
            // refreshes this list.
            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.unregisterDataSetObserver(observer);
            }

            // 每行是竖排的 头 + 条目，头只在组的第一条显示
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are always ones built below, so the cast holds. A fresh row has no
                // children, and getChildAt then gives null, which makes the adapter create new
                // views.
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(LinearLayout.VERTICAL);
                }
                View header = adapter.getHeaderView(position, row.getChildAt(0), row);
                View item = adapter.getView(position, row.getChildAt(1), row);
                // The adapter may hand back the same recycled views that are still children of
                // this row. Removing all children first keeps addView from failing on a view that
                // already has a parent.
                row.removeAllViews();
                row.addView(header);
                row.addView(item);
                // For header ids A, A, B, positions 0 and 2 show a header and position 1 hides it.
                // GONE also frees the header's space.
                boolean first = position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
                header.setVisibility(first ? View.VISIBLE : View.GONE);
                return row;
            }
        });
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky);
    }

    public interface OnLoadingMoreLinstener {
        void OnLoadingMore();
    }
}
