/*
 * A swipe row built on FrameLayout. Child 0 is the bottom view and child 1 is the surface.
 * ViewDragHelper drags only the surface horizontally, clamped to the bottom view's width on the
 * dragEdge side. Each position change runs updateStatus, which derives CLOSE, MIDDLE or OPEN from
 * the surface's left and fires listener callbacks on transitions. On release the surface settles
 * open or closed, and computeScroll drives the animation frames. A tap on a closed item is
 * forwarded as an item click of the enclosing AdapterView; a tap on an open item closes it.
 */
package com.privaria.erp.ZListView.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.privaria.erp.ZListView.enums.DragEdge;
import com.privaria.erp.ZListView.enums.ShowMode;
import com.privaria.erp.ZListView.listener.SimpleSwipeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 可左右滑动的条目：第一个子View是底部视图（按钮），第二个是上层视图。
 * 横向拖动上层视图露出底部视图，松手时过半则打开，否则关闭。
 */
public class ZSwipeItem extends FrameLayout {

    /**
     * Status derived from the surface's left: 0 is CLOSE, exactly openLeft() is OPEN, and anything
     * between is MIDDLE.
     */
    private static final int CLOSE = 0, MIDDLE = 1, OPEN = 2;

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private final List<SimpleSwipeListener> listeners = new ArrayList<>();
    private ShowMode showMode = ShowMode.LayDown;
    private DragEdge dragEdge = DragEdge.Right;
    /**
     * Also read by onLayout, so a relayout keeps an open item open.
     */
    private int status = CLOSE;
    private float downX, downY;
    /**
     * Stays true until movement on either axis passes touchSlop. An up event while it is still
     * true counts as a tap.
     */
    private boolean tap;

    public ZSwipeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the surface can be captured; the bottom view never moves through the
                // helper.
                return child == getSurfaceView();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A positive range lets the helper treat horizontal movement as a drag of the
                // surface.
                return getBottomView().getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // 底部视图不可见时不能滑开
                int w = getBottomView().getVisibility() == VISIBLE ? getBottomView().getWidth() : 0;
                // With a visible bottom width of 200: for Right, a left of -250 becomes -200 and
                // 30 becomes 0; for Left, the range is 0 to 200.
                return dragEdge == DragEdge.Left ? Math.max(0, Math.min(left, w)) : Math.max(-w, Math.min(left, 0));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (showMode == ShowMode.PullOut) {
                    // In PullOut the bottom view moves by the same dx, so it stays attached beside
                    // the surface edge.
                    getBottomView().offsetLeftAndRight(dx);
                }
                // Listeners are called from a copy so one can add listeners during its callback.
                for (SimpleSwipeListener l : new ArrayList<>(listeners)) {
                    l.onUpdate(ZSwipeItem.this, left, top);
                }
                // Status is recomputed on every step, including animation frames, so open and
                // close callbacks fire when the surface reaches either end.
                updateStatus(left);
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                for (SimpleSwipeListener l : new ArrayList<>(listeners)) {
                    l.onHandRelease(ZSwipeItem.this, xvel, yvel);
                }
                // Velocity is not used. With a bottom width of 200, a release at -120 settles to
                // -200, while a release at -90 settles back to 0.
                boolean open = Math.abs(releasedChild.getLeft()) > getBottomView().getWidth() / 2;
                // invalidate starts the computeScroll loop that moves the settle forward.
                dragHelper.settleCapturedViewAt(open ? openLeft() : 0, 0);
                invalidate();
            }
        });
    }

    private View getBottomView() {
        return getChildAt(0);
    }

    private View getSurfaceView() {
        return getChildAt(1);
    }

    /** 打开时上层视图的left */
    private int openLeft() {
        // Uses the measured width, so it is meaningful only after measuring; Left gives +w and
        // Right gives -w.
        int w = getBottomView().getMeasuredWidth();
        return dragEdge == DragEdge.Left ? w : -w;
    }

    /** null 按 LayDown 处理 */
    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode == null ? ShowMode.LayDown : showMode;
        requestLayout();
    }

    public void setDragEdge(DragEdge dragEdge) {
        // null is not replaced; every comparison with Left then takes the Right branches.
        this.dragEdge = dragEdge;
        requestLayout();
    }

    public void addSwipeListener(SimpleSwipeListener listener) {
        // Duplicates are not filtered, so a listener added twice receives each callback twice.
        listeners.add(listener);
    }

    /** 动画关闭 */
    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        View surface = getSurfaceView();
        if (smooth) {
            // Status changes arrive through onViewPositionChanged as computeScroll advances the
            // slide.
            dragHelper.smoothSlideViewTo(surface, 0, 0);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Ends any settle in progress before the jump, so the animation cannot keep moving the
            // surface afterwards.
            dragHelper.abort();
            // The offset brings the surface back to 0 from wherever it is; for example, left -200
            // gives dx 200.
            int dx = -surface.getLeft();
            surface.offsetLeftAndRight(dx);
            if (showMode == ShowMode.PullOut) {
                getBottomView().offsetLeftAndRight(dx);
            }
            // Called directly because offsetting the view bypasses the helper callbacks.
            updateStatus(0);
        }
    }

    private void updateStatus(int left) {
        // OPEN requires an exact match. With a width of 200 on Right, -200 is OPEN and -50 is
        // MIDDLE.
        int newStatus = left == 0 ? CLOSE : left == openLeft() ? OPEN : MIDDLE;
        if (newStatus == status) {
            return;
        }
        // One copy serves both loops, so listener changes during callbacks do not affect this
        // transition.
        List<SimpleSwipeListener> ls = new ArrayList<>(listeners);
        // Start callbacks depend on the old status: leaving CLOSE gives onStartOpen, leaving OPEN
        // gives onStartClose, and leaving MIDDLE gives none. A jump from CLOSE straight to OPEN
        // fires onStartOpen and then onOpen.
        for (SimpleSwipeListener l : ls) {
            if (status == CLOSE) {
                l.onStartOpen(this);
            } else if (status == OPEN) {
                l.onStartClose(this);
            }
        }
        status = newStatus;
        for (SimpleSwipeListener l : ls) {
            if (status == OPEN) {
                l.onOpen(this);
            } else if (status == CLOSE) {
                l.onClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View surface = getSurfaceView();
        View bottom = getBottomView();
        int width = r - l;
        // Only OPEN is restored; a MIDDLE surface snaps to 0 on relayout while status stays
        // MIDDLE.
        int left = status == OPEN ? openLeft() : 0;
        surface.layout(left, 0, left + surface.getMeasuredWidth(), surface.getMeasuredHeight());
        int bw = bottom.getMeasuredWidth();
        int bl;
        if (showMode == ShowMode.PullOut) {
            // PullOut places the bottom view just outside the surface. With width 720 and bw 200
            // on Right, a closed item puts it at 720, off screen; on Left, an open left of 200
            // puts it at 0.
            bl = dragEdge == DragEdge.Left ? left - bw : left + width;
        } else {
            // LayDown pins the bottom view to the dragEdge side, underneath the surface.
            bl = dragEdge == DragEdge.Left ? 0 : width - bw;
        }
        bottom.layout(bl, 0, bl + bw, bottom.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 关闭状态下整条由自己处理（点击或拖动），打开时让底部按钮能收到点击
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && status == CLOSE) {
            // Claiming the down routes the whole gesture to onTouchEvent, so children of a closed
            // item receive no touches.
            return true;
        }
        // When not closed, the helper intercepts only once it detects a drag, so bottom-view
        // buttons still get their taps.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The helper sees every event first so it can capture and move the surface.
        dragHelper.processTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tap = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (dx > touchSlop || dy > touchSlop) {
                    tap = false;
                }
                if (dx > touchSlop && dx > dy) {
                    // A mainly horizontal move beyond slop stops the parent list from taking the
                    // gesture for scrolling.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tap) {
                    // A tap on an open or partly open item closes it instead of clicking.
                    if (status != CLOSE) {
                        close();
                    } else {
                        performTap();
                    }
                }
                break;
        }
        // Always consumes the event so the later move and up events keep arriving here.
        return true;
    }

    /** 点击：在列表里按条目点击分发，否则按本View的点击 */
    private void performTap() {
        View child = this;
        ViewParent parent = getParent();
        // Climbs to the nearest AdapterView ancestor and remembers its direct child, which is the
        // row view that getPositionForView expects.
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            child = (View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent;
            int position = list.getPositionForView(child);
            // The row may no longer be attached to the list, in which case no click is sent.
            if (position != AdapterView.INVALID_POSITION) {
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
            }
        } else {
            // Outside any AdapterView, the tap becomes an ordinary click on this view.
            performClick();
        }
    }

    @Override
    public void computeScroll() {
        // Advances one animation frame and keeps posting frames until the settle finishes.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
