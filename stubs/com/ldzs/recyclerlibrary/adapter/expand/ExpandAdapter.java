// Stand-in for the ldzs recyclerlibrary, which no registry serves: a two-level list of groups (K)
// with their children (E); clicking a group row opens or closes its children.
package com.ldzs.recyclerlibrary.adapter.expand;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ldzs.recyclerlibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class ExpandAdapter<K, E> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int GROUP = 0, CHILD = 1;
    private final Context context;
    private final ArrayList<Entry<K, ArrayList<E>>> entries;
    private final boolean[] expanded;

    /** A group and its children. */
    public static class Entry<K, V> {
        private final K key;
        private final V value;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }

    /** expand: whether every group starts open. */
    public ExpandAdapter(Context context, ArrayList<Entry<K, ArrayList<E>>> entries, boolean expand) {
        this.context = context;
        this.entries = entries;
        expanded = new boolean[entries.size()];
        Arrays.fill(expanded, expand);
    }

    public abstract BaseViewHolder createGroupHolder(ViewGroup parent);

    public abstract BaseViewHolder createChildHolder(ViewGroup parent);

    public abstract void onBindGroupHolder(BaseViewHolder holder, int groupPosition);

    public abstract BaseViewHolder onBindChildHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    protected View inflateView(ViewGroup parent, int layout) {
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    public K getGroup(int groupPosition) {
        return entries.get(groupPosition).key;
    }

    public E getChild(int groupPosition, int childPosition) {
        return entries.get(groupPosition).value.get(childPosition);
    }

    public boolean getGroupExpand(int groupPosition) {
        return expanded[groupPosition];
    }

    private int shownChildren(int group) {
        return expanded[group] ? entries.get(group).value.size() : 0;
    }

    /** {group, child} at a list position; child is -1 for the group row itself. */
    private int[] locate(int position) {
        for (int group = 0; ; group++) {
            if (position <= shownChildren(group)) {
                return new int[]{group, position - 1};
            }
            position -= shownChildren(group) + 1;
        }
    }

    /** Shows or hides the group's child rows after its open state changed. */
    protected void onGroupExpand(BaseViewHolder holder, boolean isExpand, int groupPosition) {
        int start = 1;
        for (int group = 0; group < groupPosition; group++) {
            start += 1 + shownChildren(group);
        }
        int count = entries.get(groupPosition).value.size();
        if (isExpand) {
            notifyItemRangeInserted(start, count);
        } else {
            notifyItemRangeRemoved(start, count);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < entries.size(); group++) {
            count += 1 + shownChildren(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == GROUP ? createGroupHolder(parent) : createChildHolder(parent);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final int[] at = locate(position);
        if (at[1] >= 0) {
            onBindChildHolder(holder, at[0], at[1]);
            return;
        }
        onBindGroupHolder(holder, at[0]);
        holder.itemView.setOnClickListener(v -> {
            expanded[at[0]] = !expanded[at[0]];
            onGroupExpand(holder, expanded[at[0]], at[0]);
        });
    }
}
