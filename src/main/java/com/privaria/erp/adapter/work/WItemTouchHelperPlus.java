/*
 * Swipe-to-reveal for RecyclerView rows, registered as both an item decoration and an item touch
 * listener. A press picks the row under the finger and remembers its offset. A mostly horizontal
 * move past the touch slop takes over the gesture, and later moves update mDx within clamp's
 * limits. Each redraw hands mDx to Callback.onChildDraw. On release, settle animates mDx to 0 or
 * to ± the slide width, then calls clearView or onSwiped. attachToRecyclerView must run before any
 * touch, because clamp and settle use the stored RecyclerView.
 */
package com.privaria.erp.adapter.work;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 列表条目侧滑：横向拖动条目露出其下的操作按钮，松手后停在打开或关闭的位置（不删除条目）。
 * 一次只开一个条目；有条目打开时按到别的条目，只把打开的条目关上。
 * 条目怎么移动由 Callback.onChildDraw 决定。
 */
public class WItemTouchHelperPlus extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    private final Callback mCallback;
    private RecyclerView mRecyclerView;
    /**
     * Set in attachToRecyclerView from ViewConfiguration, in pixels.
     */
    private int mTouchSlop;
    // 最近按下的条目（可能正被拖动或已打开），及其当前横向位移
    private RecyclerView.ViewHolder mSelected;
    /**
     * Offset of mSelected: negative means shifted left, positive means right, and 0 means closed.
     */
    private float mDx;
    /**
     * Offset when the press began, so dragging an open row continues from where it sits. For
     * example, a row open at -200 dragged 50px right moves to -150.
     */
    private float mStartDx;
    /**
     * The down coordinates are the origin for measuring slop and drag distance.
     */
    private float mDownX;
    private float mDownY;
    /**
     * True only after this helper has taken over the gesture. onTouchEvent ignores everything
     * while it is false.
     */
    private boolean mSwiping;
    /**
     * The running settle animation. It is cancelled when a new settle starts or a new press lands.
     */
    private ValueAnimator mAnimator;

    public WItemTouchHelperPlus(Callback callback) {
        mCallback = callback;
    }

    /**
     * Registers this object for both drawing and touch, so it must be called only once per
     * RecyclerView.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mTouchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addItemDecoration(this);
        recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mSwiping = false;
                View child = rv.findChildViewUnder(mDownX, mDownY);
                RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                // mSelected stays the open row here, so settle animates that row closed. Returning
                // true routes the rest of the gesture to onTouchEvent, which ignores it because
                // mSwiping is false; the tap therefore neither clicks nor scrolls.
                if (mSelected != null && holder != mSelected && mDx != 0) {
                    // 按到别处：先关上打开的条目，这次手势不再往下传
                    settle(0);
                    return true;
                }
                // Stopping a settle midway freezes mDx where it is, and mStartDx picks up that
                // value.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mSelected = holder;
                mStartDx = mDx;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Swiping is skipped when no row was pressed, when the callback disables it, or
                // once the list is scrolling, so an active scroll keeps the gesture.
                if (mSelected == null || !mCallback.isItemViewSwipeEnabled()
                        || rv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
                    return false;
                }
                float dx = e.getX() - mDownX;
                // For example, a row that allows only LEFT and sits closed at 0, dragged right,
                // gives clamp(0 + dx) = 0. The gesture is not intercepted and the list keeps it.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY)
                        && clamp(mStartDx + dx) != mStartDx) {
                    mSwiping = true;
                    // Stops ancestors such as a pager from taking the horizontal gesture.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 没有滑开，或停在了半路：收回
                if (mSelected != null && mDx != 0 && Math.abs(mDx) != slideWidth()) {
                    settle(0);
                }
                return false;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (!mSwiping) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset follows the finger from the start offset and is kept within the
                // allowed range.
                mDx = clamp(mStartDx + e.getX() - mDownX);
                // The redraw makes onDraw pass the new mDx to the callback.
                rv.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSwiping = false;
                int width = slideWidth();
                // If the offset passes threshold × width, the row opens fully in the drag's
                // direction; otherwise it closes. With width 300 and threshold 0.5, mDx -180
                // settles to -300 and mDx -120 settles to 0.
                settle(Math.abs(mDx) > width * mCallback.getSwipeThreshold(mSelected) ? Math.signum(mDx) * width : 0);
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn before any row has been pressed.
        if (mSelected == null) {
            return;
        }
        // dy is always 0. isCurrentlyActive is true only while the finger drives the offset, not
        // during settle.
        mCallback.onChildDraw(c, parent, mSelected, mDx, 0, ItemTouchHelper.ACTION_STATE_SWIPE, mSwiping);
    }

    // 把位移限制在 Callback 允许的滑动方向和滑动宽度内
    private float clamp(float dx) {
        // ItemTouchHelper packs swipe directions into bits 8–15 of the movement flags, so the
        // shift leaves only those. Converting first turns START/END into LEFT/RIGHT for the layout
        // direction.
        int flags = mCallback.convertToAbsoluteDirection(mCallback.getMovementFlags(mRecyclerView, mSelected),
                ViewCompat.getLayoutDirection(mRecyclerView)) >> 8;
        int width = slideWidth();
        // Allowing only LEFT with width 200 gives the range [-200, 0]: dx 50 becomes 0 and dx -250
        // becomes -200.
        float min = (flags & ItemTouchHelper.LEFT) != 0 ? -width : 0;
        float max = (flags & ItemTouchHelper.RIGHT) != 0 ? width : 0;
        return Math.max(min, Math.min(max, dx));
    }

    private int slideWidth() {
        // Any value other than "itemView", including null, uses the callback's fixed width.
        return "itemView".equals(mCallback.getItemSlideType()) ? mSelected.itemView.getWidth() : mCallback.getSlideViewWidth();
    }

    private void settle(final float target) {
        // The holder is captured because a new press can replace mSelected before the animation
        // ends. The callbacks must reach the row that was actually settled.
        final RecyclerView.ViewHolder holder = mSelected;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mDx, target);
        // Closing uses the swipe-cancel duration and opening uses the swipe-success duration. The
        // distance left to travel is passed as animateDx.
        mAnimator.setDuration(mCallback.getAnimationDuration(mRecyclerView, target == 0
                ? ItemTouchHelper.ANIMATION_TYPE_SWIPE_CANCEL : ItemTouchHelper.ANIMATION_TYPE_SWIPE_SUCCESS, target - mDx, 0));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Every frame writes mDx and redraws, so onChildDraw sees each intermediate
                // offset.
                mDx = (float) animation.getAnimatedValue();
                mRecyclerView.invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after cancel too. This flag keeps an interrupted settle
            // from reporting clearView or onSwiped.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (canceled) {
                    return;
                }
                // Reaching 0 ends in clearView. Reaching full width reports onSwiped in the
                // target's direction, and the row is not removed.
                if (target == 0) {
                    mCallback.clearView(mRecyclerView, holder);
                } else {
                    mCallback.onSwiped(holder, target < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT);
                }
            }
        });
        mAnimator.start();
    }

    /**
     * ItemTouchHelper.Callback 加上滑动宽度的取法：getItemSlideType() 为 "itemView" 时滑动宽度是整个条目的宽度，
     * 否则取 getSlideViewWidth()。
     */
    public abstract static class Callback extends ItemTouchHelper.Callback {

        public abstract String getItemSlideType();

        /**
         * Package-private and abstract, so only subclasses in this package can implement it.
         */
        abstract int getSlideViewWidth();
    }
}
