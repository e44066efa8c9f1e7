// Stand-in for the SmartRefreshLayout library, which no registry serves: the layout as a refresh
// listener sees it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Closes the refresh header after delayed milliseconds. */
    void finishRefresh(int delayed);
}
