/*
 * Tracks a pull-down on the first child, which is the content. onInterceptTouchEvent and
 * onTouchEvent both call startDrag, which takes over the gesture only when the content cannot
 * scroll further up. While dragging, setOffset moves the content down and dispatchDraw paints the
 * band, the icons and the circle into the space it leaves. On release, either ripple then collapse
 * runs, or collapse runs alone. mBusy blocks a new drag until the collapse ends. Config.setTo must
 * be applied first, because with no icons no drag ever starts.
 */
package com.privaria.erp.view.chromeLikeSwipelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿 Chrome 的下拉操作栏：内容已在顶部时继续下拉，顶部露出一排图标，圆圈随手指左右移动选中图标；
 * 拉够高度后松手，圆圈涟漪展开，回调选中的图标序号，然后收起。内容是第一个子 View。
 */
public class ChromeLikeSwipeLayout extends FrameLayout {

    /**
     * The selected icon gets state_selected. The empty set gives the other icons their default
     * look.
     */
    private static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    private static final int[] STATE_NORMAL = {};

    /**
     * Filled by Config.setTo. List order is left-to-right display order and is the index passed to
     * the listener.
     */
    private final List<Drawable> mIcons = new ArrayList<>();
    private int mBackgroundColor;
    private int mCircleColor;
    private int mGap;
    private int mRadius;
    private int mGummyDuration;
    private int mRippleDuration;
    private int mCollapseDuration;
    private IOnItemSelectedListener mListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    /**
     * After a drag starts, this holds the y where the drag began, so the offset is counted from
     * there.
     */
    private float mDownY;
    private boolean mDragging;
    private boolean mBusy;          // 涟漪或收起动画进行中
    private float mOffset;          // 内容被拉下的距离
    /**
     * Index into mIcons of the icon under the circle.
     */
    private int mSelected;
    /**
     * Current x of the circle centre, which mGummy animates toward the selected icon.
     */
    private float mCircleX;
    private float mRipple;          // 涟漪半径，0 为没有涟漪
    private ValueAnimator mGummy;

    public ChromeLikeSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public static Config makeConfig() {
        return new Config();
    }

    /**
     * Rounds to the nearest pixel using the system display density: 10dp at density 3 gives 30.5,
     * which becomes 30.
     */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    // 松手即选中所需的下拉高度
    private float triggerHeight() {
        return mRadius * 2 + mGap;
    }

    /**
     * Centres the row of icons, one icon width plus one gap apart. At width 1080 with 3 icons,
     * radius 20 and gap 10, the centres are 490, 540 and 590.
     */
    private float iconX(int index) {
        return getWidth() / 2f + (index - (mIcons.size() - 1) / 2f) * (mRadius * 2 + mGap);
    }

    /**
     * Returns the icon whose centre is nearest to x. A tie keeps the lower index. An empty list
     * gives 0, and startDrag does not start a drag in that case.
     */
    private int iconAt(float x) {
        int best = 0;
        for (int i = 1; i < mIcons.size(); i++) {
            if (Math.abs(x - iconX(i)) < Math.abs(x - iconX(best))) {
                best = i;
            }
        }
        return best;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new gesture clears the drag flag, so the down event still reaches the content.
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Once startDrag sets mDragging, returning true takes the gesture away from the
            // content, and later events come to onTouchEvent.
            startDrag(ev);
        }
        return mDragging;
    }

    private void startDrag(MotionEvent ev) {
        // A drag needs no drag or animation already running, at least one icon, a downward move
        // past the touch slop, and content that cannot scroll further up.
        if (!mDragging && !mBusy && !mIcons.isEmpty() && ev.getY() - mDownY > mTouchSlop
                && getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1)) {
            mDragging = true;
            // Rebasing the start point makes the offset begin at 0 instead of jumping by the slop.
            mDownY = ev.getY();
            mSelected = iconAt(ev.getX());
            // The circle is placed under the first selected icon at once, without animation.
            mCircleX = iconX(mSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down that reaches here was not taken by any child. Returning true keeps the
                // rest of the gesture coming here, where no intercept runs, so the moves call
                // startDrag themselves.
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                startDrag(ev);
                if (mDragging) {
                    // The offset is half the finger travel, kept between 0 and 1.5 times the
                    // trigger height. With a trigger of 50, a travel of 80 gives 40, and a travel
                    // of 200 gives 100, capped to 75.
                    setOffset(Math.min(Math.max(0, (ev.getY() - mDownY) / 2), triggerHeight() * 1.5f));
                    int index = iconAt(ev.getX());
                    // The circle is only animated when the selected icon changes.
                    if (index != mSelected) {
                        mSelected = index;
                        moveCircle();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Only an UP at or past the trigger height selects an icon. A CANCEL always
                    // just collapses.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= triggerHeight()) {
                        ripple();
                    } else {
                        collapse();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void setOffset(float offset) {
        mOffset = offset;
        // Assumes a first child exists; the drag path checks getChildCount, but the animations
        // here do not.
        getChildAt(0).setTranslationY(offset);
        invalidate();
    }

    // 圆圈带回弹地移到选中的图标
    private void moveCircle() {
        // The previous animator is cancelled so that two animators do not both set mCircleX. The
        // new one starts from wherever the circle is now.
        if (mGummy != null) {
            mGummy.cancel();
        }
        mGummy = ValueAnimator.ofFloat(mCircleX, iconX(mSelected));
        mGummy.setDuration(mGummyDuration);
        // The circle overshoots the target icon and then settles back onto it.
        mGummy.setInterpolator(new OvershootInterpolator());
        mGummy.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCircleX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mGummy.start();
    }

    private void ripple() {
        mBusy = true;
        // The end radius is hypot(width, offset). It is longer than the distance from the circle's
        // centre to any corner of the band, so the ripple covers the band from any icon. A width
        // of 1080 and an offset of 60 give about 1081.7.
        ValueAnimator animator = ValueAnimator.ofFloat(mRadius, (float) Math.hypot(getWidth(), mOffset));
        animator.setDuration(mRippleDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRipple = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // mRipple is cleared before the callback and the collapse, so the band closes
                // showing the normal circle.
                mRipple = 0;
                if (mListener != null) {
                    mListener.onItemSelected(mSelected);
                }
                collapse();
            }
        });
        animator.start();
    }

    private void collapse() {
        // Set here as well, because an UP short of the trigger or a CANCEL collapses without
        // ripple.
        mBusy = true;
        ValueAnimator animator = ValueAnimator.ofFloat(mOffset, 0);
        animator.setDuration(mCollapseDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The only place mBusy is cleared. On the ripple path it stays true through the
                // collapse that follows.
                mBusy = false;
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Nothing extra is drawn until the content has been pulled down.
        if (mOffset > 0) {
            mPaint.setColor(mBackgroundColor);
            // Fills the strip from the top down to the offset, which the lowered content has left
            // uncovered.
            canvas.drawRect(0, 0, getWidth(), mOffset, mPaint);
            float cy = mOffset / 2;
            // The circle and the selected icon state show only past the trigger height, so the
            // user can see that releasing now will select.
            boolean ready = mOffset >= triggerHeight();
            if (ready) {
                mPaint.setColor(mCircleColor);
                // During the ripple the circle grows to mRipple; otherwise it is drawn at mRadius.
                canvas.drawCircle(mCircleX, cy, mRipple > 0 ? mRipple : mRadius, mPaint);
            }
            for (int i = 0; i < mIcons.size(); i++) {
                Drawable icon = mIcons.get(i);
                int w = icon.getIntrinsicWidth() / 2;
                int h = icon.getIntrinsicHeight() / 2;
                int x = (int) iconX(i);
                icon.setState(ready && i == mSelected ? STATE_SELECTED : STATE_NORMAL);
                // Bounds are centred on the icon's x and on the band's middle, using half the
                // icon's intrinsic size. Odd sizes lose one pixel.
                icon.setBounds(x - w, (int) cy - h, x + w, (int) cy + h);
                icon.draw(canvas);
            }
        }
        // Children are drawn after the band, so the lowered content stays on top of it.
        super.dispatchDraw(canvas);
    }

    public interface IOnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * 配置：makeConfig() 链式设置后 setTo(layout)。时长单位毫秒，尺寸单位像素。
     */
    public static class Config {
        private final List<Integer> icons = new ArrayList<>();
        private int backgroundColor;
        private int circleColor;
        private int gap;
        private int radius;
        private int gummyDuration;
        private int rippleDuration;
        private int collapseDuration;
        private IOnItemSelectedListener listener;

        /**
         * Icons show in the order they are added. Resource ids are only turned into drawables in
         * setTo.
         */
        public Config addIcon(int drawableRes) {
            icons.add(drawableRes);
            return this;
        }

        public Config backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Config circleColor(int color) {
            circleColor = color;
            return this;
        }

        public Config gap(int px) {
            gap = px;
            return this;
        }

        public Config radius(int px) {
            radius = px;
            return this;
        }

        public Config gummyDuration(int ms) {
            gummyDuration = ms;
            return this;
        }

        public Config rippleDuration(int ms) {
            rippleDuration = ms;
            return this;
        }

        public Config collapseDuration(int ms) {
            collapseDuration = ms;
            return this;
        }

        public Config listenItemSelected(IOnItemSelectedListener l) {
            listener = l;
            return this;
        }

        /**
         * The layout's icons are replaced rather than appended to, so a Config can be applied
         * again or to several layouts. It should be applied before the user drags.
         */
        public void setTo(ChromeLikeSwipeLayout layout) {
            layout.mIcons.clear();
            for (int res : icons) {
                layout.mIcons.add(ContextCompat.getDrawable(layout.getContext(), res));
            }
            layout.mBackgroundColor = backgroundColor;
            layout.mCircleColor = circleColor;
            layout.mGap = gap;
            layout.mRadius = radius;
            layout.mGummyDuration = gummyDuration;
            layout.mRippleDuration = rippleDuration;
            layout.mCollapseDuration = collapseDuration;
            layout.mListener = listener;
        }
    }
}
