// Stand-in for the SmartRefreshLayout library, which no registry serves: a vertical layout that,
// pulled down while its content is at the top, opens its header and calls the refresh listener,
// and closes it when told (finishRefresh).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final int refreshHeight;
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(ClassicsHeader header) {
        this.header = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Here this only shows or hides the footer, since no touch code here ever pulls up or loads
     * more; in the library, enabling load-more lets a pull at the end of the content start it.
     */
    public void setEnableLoadMore(boolean enabled) {
        footer.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * The header shows the finish text, then 300 ms later drops to zero height at once, where the
     * library slides it closed.
     */
    @Override
    public void finishRefresh(int delayed) {
        postDelayed(() -> {
            header.show(ClassicsHeader.REFRESH_HEADER_FINISH);
            postDelayed(() -> {
                refreshing = false;
                setHeaderHeight(0);
            }, 300);
        }, delayed);
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    /** The content (the view below the header) can still scroll up, so a drag scrolls it instead. */
    private boolean contentCanScrollUp() {
        View content = getChildAt(indexOfChild(header) + 1);
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && header != null && !refreshing
                && e.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && !contentCanScrollUp();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (header == null || refreshing) {
            return super.onTouchEvent(e);
        }
        int height = (int) Math.max(0, (e.getY() - downY) / 2);
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            header.show(height >= refreshHeight ? ClassicsHeader.REFRESH_HEADER_RELEASE
                    : ClassicsHeader.REFRESH_HEADER_PULLDOWN);
            setHeaderHeight(height);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && height >= refreshHeight && listener != null) {
            refreshing = true;
            header.show(ClassicsHeader.REFRESH_HEADER_REFRESHING);
            setHeaderHeight(refreshHeight);
            listener.onRefresh(this);
        } else if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            setHeaderHeight(0);
        }
        return true;
    }
}
