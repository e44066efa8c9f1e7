// Stand-in for the BaseRecyclerViewAdapterHelper library, which no registry serves: an entry that
// says which kind of row shows it.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
