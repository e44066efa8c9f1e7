/*
 * Backs a grid of emotion icons. Each cell before the last shows the drawable mapped to one
 * emotion name, and the last cell is the delete key. Cells are plain ImageViews, built on first
 * use and then reused from convertView.
 */
package com.privaria.erp.adapter.promotionandpunishment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.privaria.erp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 表情格子：按表情名取图片，最后一格是删除键。
 */
public class EmotionGridViewAdapter extends BaseAdapter {

    private Context context;
    private LinkedHashMap<String, Integer> emotionMap;
    private List<String> emotionNames;
    private int itemSize;

    public EmotionGridViewAdapter(Context context, LinkedHashMap<String, Integer> emotionMap) {
        this.context = context;
        this.emotionMap = emotionMap;
        // The keys are copied into a list so a position can be turned into a name. LinkedHashMap
        // keeps insertion order, so the grid order is the map's order.
        this.emotionNames = new ArrayList<>(emotionMap.keySet());
        // The 40dp row height is converted to pixels. For example, density 2.0 gives 80px rows,
        // and the padding below is 80/8 = 10px on each side.
        this.itemSize = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getCount() {
        // There is one extra slot for the delete key, so a map of 20 emotions gives 21 cells.
        return emotionNames.size() + 1;
    }

    @Override
    public String getItem(int position) {
        return emotionNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView iv = (ImageView) convertView;
        if (iv == null) {
            iv = new ImageView(context);
            iv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemSize));
            iv.setPadding(itemSize / 8, itemSize / 8, itemSize / 8, itemSize / 8);
        }
        // Only the last position gets the delete icon. Any earlier position n shows the drawable
        // stored under emotionNames[n].
        if (position == getCount() - 1) {
            iv.setImageResource(R.drawable.emotion_delete);
        } else {
            iv.setImageResource(emotionMap.get(emotionNames.get(position)));
        }
        return iv;
    }
}
