// Stand-in for the SmartRefreshLayout library, which no registry serves: called when the user pulls
// the layout down far enough and lets go.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
