/*
 * Generic ListView/GridView adapter. The count, items and ids all come from the list, and getView
 * hands the position, the recycled view, the list and the inflater to the subclass's getItemView.
 * The inflater is created once from the constructor's context.
 */
package com.privaria.erp.adapter.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView的通用适配器，子类只需实现getItemView
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    private List<T> list;
    private LayoutInflater inflater;

    public MyBaseAdapter(List<T> list, Context context) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // There is no null check, so the list must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent, list, inflater);
    }

    /**
     * Implementations must handle reuse of convertView themselves, because getView passes it
     * through untouched.
     */
    public abstract View getItemView(int position, View convertView, ViewGroup parent, List<T> list, LayoutInflater inflater);
}
