/*
 * Base for RecyclerView adapters that keep their own list of member entries; subclasses read the
 * entries by position through getItem.
 */
package com.privaria.erp.view.addressList2.adapter;

import android.support.v7.widget.RecyclerView;

import com.privaria.erp.view.addressList2.model.ContactModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 成员列表的RecyclerView适配器基类，持有成员数据
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<ContactModel.MembersEntity> items = new ArrayList<>();

    /**
     * Entries are appended rather than replacing the old ones, and duplicates are kept. The whole
     * list is redrawn after each call.
     */
    public void addAll(Collection<? extends ContactModel.MembersEntity> collection) {
        items.addAll(collection);
        notifyDataSetChanged();
    }

    /**
     * The position must be between 0 and getItemCount() - 1, or the list throws
     * IndexOutOfBoundsException.
     */
    public ContactModel.MembersEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
