/*
 * Binds each map in the list to item_work_grid: "icon" goes to the ImageView and "name" to the
 * TextView.
 */
package com.privaria.erp.view.gridview;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.privaria.erp.R;

import java.util.List;
import java.util.Map;

/**
 * 工作页应用格子：每项 "icon"（图片资源id）+ "name"（名称）
 */
public class MyGridAdapter extends SimpleAdapter {

    public MyGridAdapter(Context context, List<? extends Map<String, ?>> data) {
        // Keys match view ids by position. SimpleAdapter sets an Integer "icon" on an ImageView as
        // a resource id and sets the "name" text on the TextView.
        super(context, data, R.layout.item_work_grid, new String[]{"icon", "name"},
                new int[]{R.id.iv_work_icon, R.id.tv_work_name});
    }
}
