/*
 * A plain LinearLayoutManager with only a context constructor; all measuring and layout behaviour
 * is LinearLayoutManager's own.
 */
package com.privaria.erp.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 人力资源部门列表（含嵌套的子列表）用的线性布局管理器，子列表随内容撑开高度。
 */
public class MyLayoutManager extends LinearLayoutManager {

    public MyLayoutManager(Context context) {
        super(context);
    }
}
