/*
 * Configures swipe-to-reveal for rows of NewMyCustomAdapter under WItemTouchHelperPlus. Only
 * swipes toward the start edge are allowed and dragging is off. onChildDraw moves the row's
 * slide_itemView rather than the whole item, stopping once the action area is fully uncovered.
 */
package com.privaria.erp.adapter.work;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.privaria.erp.adapter.work.Mrzhou.NewMyCustomAdapter;

public class PlusItemSlideCallback extends WItemTouchHelperPlus.Callback {
    String type;
/**
 * The type string is stored as given and returned unchanged by getItemSlideType.
 */
public PlusItemSlideCallback(String type){
    this.type = type;
}
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.START);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * The body is empty, so no data change follows a completed swipe here.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
    @Override
    public String getItemSlideType() {
        return type;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof NewMyCustomAdapter.RecViewholder){
            NewMyCustomAdapter.RecViewholder myViewHolder = (NewMyCustomAdapter.RecViewholder) viewHolder;
            float x = dX;
            // Clamp example: with an action width of 180, a drag of dX -300 is limited to -180,
            // while -100 passes through unchanged; holders of other types are not moved at all.
            final float slide = -myViewHolder.getActionWidth();
            if (x < slide){
                x=slide;
            }
            myViewHolder.slide_itemView.setTranslationX(x);
        }
    }

    @Override public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override int getSlideViewWidth() {
        return 0;
    }
}
