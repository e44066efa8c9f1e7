/*
 * Keeps the rows in dataSet and answers count, item and id from it, leaving getView to subclasses.
 * Item ids are simply positions, and the inflater built from the constructor's context is ready
 * for subclasses to use.
 */
package com.privaria.erp.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有一组数据的聊天列表适配器，子类只需实现getView
 */
public abstract class BaseAdapters<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> dataSet = new ArrayList<>();

    public BaseAdapters(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
