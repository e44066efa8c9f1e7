// Stand-in for the BaseRecyclerViewAdapterHelper library, which no registry serves: a group entry
// of an expandable list whose children are T, at a tier (level) of the expansion.
package com.chad.library.adapter.base.entity;

public abstract class AbstractExpandableItem<T> {
    public abstract int getLevel();
}
