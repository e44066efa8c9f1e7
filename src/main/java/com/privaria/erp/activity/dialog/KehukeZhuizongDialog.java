/*
 * A title-less dialog that shows a grid of tracking types with their counts. The two lists given
 * to the constructor are handed to GridViewAdapter in onCreate. A touch outside the dialog closes
 * it.
 */
package com.privaria.erp.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import com.privaria.erp.R;
import com.privaria.erp.activity.work.clientManager.GridViewAdapter;

import java.util.ArrayList;

/**
 * 客户可追踪：以网格列出各追踪类型（如当日应跟进客户数）及其数量，点对话框外即关闭。
 */
public class KehukeZhuizongDialog extends Dialog {
    /**
     * Labels and counts are passed to GridViewAdapter side by side; the lists are stored, not
     * copied.
     */
    private ArrayList<String> gridItem;
    private ArrayList<String> gridItemCount;

    public KehukeZhuizongDialog(Context context, ArrayList<String> gridItem, ArrayList<String> gridItemCount) {
        super(context);
        this.gridItem = gridItem;
        this.gridItemCount = gridItemCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which is why it is called first; Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_kehu_kezhuizong);
        setCanceledOnTouchOutside(true);
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new GridViewAdapter(gridItem, gridItemCount, getContext()));
    }
}
