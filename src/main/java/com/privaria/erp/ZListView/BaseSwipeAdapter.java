/*
 * Keeps at most one swipe row open in a list whose rows contain a ZSwipeItem. getView calls
 * generateView only when no recycled view is passed, and attaches one shared listener to the new
 * row's swipe item. A recycled row's swipe item is snapped shut before fillValues binds the new
 * position. The shared listener keeps openItems in step with onOpen and onClose, and when any item
 * starts opening it closes every other tracked item.
 */
package com.privaria.erp.ZListView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.privaria.erp.ZListView.listener.SimpleSwipeListener;
import com.privaria.erp.ZListView.widget.ZSwipeItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 滑动条目列表的适配器：子类生成条目(generateView)并填充数据(fillValues)，
 * 同时只保留一个打开的条目（Attributes.Mode.Single），复用条目时先关闭。
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

    /**
     * Items currently reported open. All rows share this set through singleListener, which is the
     * only code that changes it.
     */
    private final Set<ZSwipeItem> openItems = new HashSet<>();

    private final SimpleSwipeListener singleListener = new SimpleSwipeListener() {
        @Override
        public void onStartOpen(ZSwipeItem item) {
            // Iterates over a copy so that onClose removing entries while the loop runs cannot
            // disturb the iteration.
            for (ZSwipeItem other : new ArrayList<>(openItems)) {
                if (other != item) {
                    other.close();
                }
            }
        }

        @Override
        public void onOpen(ZSwipeItem item) {
            openItems.add(item);
        }

        @Override
        public void onClose(ZSwipeItem item) {
            openItems.remove(item);
        }
    };

    /** 条目中ZSwipeItem的id */
    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled row may still be swiped open from the position it showed before. It is shut
        // without animation so the new data never appears half open.
        if (v == null) {
            // The listener is attached only to freshly generated rows, because recycled rows
            // already carry it and adding it again would register it twice.
            v = generateView(position, parent);
            ((ZSwipeItem) v.findViewById(getSwipeLayoutResourceId(position))).addSwipeListener(singleListener);
        } else {
            ((ZSwipeItem) v.findViewById(getSwipeLayoutResourceId(position))).close(false);
        }
        fillValues(position, v);
        return v;
    }
}
