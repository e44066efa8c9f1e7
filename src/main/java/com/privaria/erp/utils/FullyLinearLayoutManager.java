/*
 * A LinearLayoutManager for a RecyclerView placed inside a ScrollView. It measures every adapter
 * item instead of only the visible ones, so the list's desired size is the sum of all rows.
 */
package com.privaria.erp.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 嵌套在ScrollView中的RecyclerView使用：测量全部子项，列表占满自身全部高度
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Reused for each child to receive its item-decoration insets, so measuring allocates no Rect
     * per row.
     */
    private final Rect mInsets = new Rect();

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure off, RecyclerView calls the onMeasure below instead of measuring
        // through a layout pass.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean vertical = getOrientation() == VERTICAL;
        // Along the scrolling axis children get an UNSPECIFIED spec, so each row takes its natural
        // length rather than being clipped to the parent.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int width = 0;
        int height = 0;
        // Shown rows go back to the recycler first: after a data change they sit at old positions,
        // and a header or footer that is a single view can't be created a second time.
        detachAndScrapAttachedViews(recycler);
        // Every item is bound and measured, so measuring cost grows with the adapter's item count.
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            calculateItemDecorationsForChild(view, mInsets);
            // The cross axis follows the parent's spec minus padding, margins and decoration
            // insets, so a MATCH_PARENT row fills the list's width.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(vertical ? widthSpec : unspecified,
                    getPaddingLeft() + getPaddingRight() + p.leftMargin + p.rightMargin + mInsets.left + mInsets.right, p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(vertical ? unspecified : heightSpec,
                    getPaddingTop() + getPaddingBottom() + p.topMargin + p.bottomMargin + mInsets.top + mInsets.bottom, p.height);
            view.measure(childWidthSpec, childHeightSpec);
            // Margins and insets are added back so the totals match the space each row takes when
            // laid out.
            int w = view.getMeasuredWidth() + p.leftMargin + p.rightMargin + mInsets.left + mInsets.right;
            int h = view.getMeasuredHeight() + p.topMargin + p.bottomMargin + mInsets.top + mInsets.bottom;
            // Each measured view goes back to the recycler so the next layout pass can reuse it.
            recycler.recycleView(view);
            // Vertical lists sum heights and keep the widest row: three 40px rows plus 8px top and
            // bottom padding want 136px.
            if (vertical) {
                height += h;
                width = Math.max(width, w);
            } else {
                width += w;
                height = Math.max(height, h);
            }
        }
        // chooseSize keeps an EXACTLY size, caps the wanted size under AT_MOST, and under a
        // ScrollView's UNSPECIFIED height uses the full sum.
        setMeasuredDimension(chooseSize(widthSpec, width + getPaddingLeft() + getPaddingRight(), getMinimumWidth()),
                chooseSize(heightSpec, height + getPaddingTop() + getPaddingBottom(), getMinimumHeight()));
    }
}
