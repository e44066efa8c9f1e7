package com.privaria.erp.ZListView.enums;

/**
 * 底部视图所在的一侧：Left 向右拖出，Right 向左拖出
 */
public enum DragEdge {
    Left, Right
}
