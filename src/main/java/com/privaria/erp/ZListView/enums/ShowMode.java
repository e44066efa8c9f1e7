/*
 * Selects how ZSwipeItem places its bottom view while the surface moves.
 */
package com.privaria.erp.ZListView.enums;

/**
 * LayDown：底部视图不动，上层滑开后露出；PullOut：底部视图跟着上层一起被拉出
 */
public enum ShowMode {
    LayDown, PullOut
}
