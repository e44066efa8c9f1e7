/*
 * A ListView with a pull-to-refresh header and an optional load-more footer. Touch handling grows
 * the header while the list is scrolled to its top. Releasing at or past refreshHeight sets
 * refreshing and calls onRefresh; any other release collapses the header. onScroll calls
 * onLoadMore once the last row is visible. The refreshing, loading and noMoreState fields block
 * further requests until stopRefresh, stopLoadMore or noMoreLoading resets them. Both gestures do
 * nothing until a listener is set through setXListViewListener.
 */
package com.privaria.erp.ZListView.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的ListView，条目可为ZSwipeItem。
 * 第0行是刷新头，所以条目点击的position要减1。
 */
public class ZListView extends ListView implements AbsListView.OnScrollListener {

    /** noMoreLoading(0 / 1 / 2)的提示：没有更多数据、网络异常、加载失败 */
    private static final String[] NO_MORE = {"没有更多数据了", "网络异常，请稍后重试", "加载失败"};

    private final TextView header;
    private final TextView footer;
    /**
     * 50dp in pixels. This is the header height at which a release triggers a refresh, and the
     * height held while refreshing. A quarter of it pads the footer.
     */
    private final int refreshHeight;
    private IXListViewListener listener;
    private boolean pullLoadEnable, refreshing, loading;
    /**
     * -1 means further pages may load. Values 0 to 2 index NO_MORE and stop loading, so
     * noMoreLoading must be given one of those indexes.
     */
    private int noMoreState = -1;
    /**
     * Raw screen y up to which finger movement has already been applied to the header.
     */
    private float lastY;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public ZListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        // 刷新头的高度随下拉变化；ListView按内容测量条目，所以放在一个外层里
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        FrameLayout headerBox = new FrameLayout(context);
        headerBox.addView(header, ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // Passing false for selectable keeps the header from being clicked. The header occupies
        // adapter position 0.
        addHeaderView(headerBox, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, refreshHeight / 4, 0, refreshHeight / 4);
        // Sets the initial "pull to refresh" text along with the zero height.
        setHeaderHeight(0);
        setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /** 显示加载更多的底栏 */
    public void setPullLoadEnable(boolean enable) {
        // The footer is added or removed only when the state actually changes, so repeated calls
        // never attach it twice.
        if (enable && !pullLoadEnable) {
            addFooterView(footer, null, false);
        } else if (!enable && pullLoadEnable) {
            removeFooterView(footer);
        }
        pullLoadEnable = enable;
        updateFooter();
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    /** 本页加载完，可继续加载下一页 */
    public void stopLoadMore() {
        loading = false;
        // Clearing the reason lets onScroll request the next page again.
        noMoreState = -1;
        updateFooter();
    }

    /** 停止加载更多并说明原因：0没有更多数据，1网络异常，2加载失败 */
    public void noMoreLoading(int state) {
        loading = false;
        noMoreState = state;
        updateFooter();
    }

    private void setHeaderHeight(int height) {
        // Text priority: refreshing first, then at or past the threshold, then the default. For
        // example, with refreshHeight 150 a height of 160 shows the release prompt.
        header.setText(refreshing ? "正在刷新..." : height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
        // These are the FrameLayout params of the header inside its box, so changing the height
        // resizes the whole header row.
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    private void updateFooter() {
        footer.setText(noMoreState >= 0 ? NO_MORE[noMoreState] : loading ? "正在加载..." : "上拉加载更多");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded on every press, so the first move measures from the press point even if
            // onTouchEvent never saw the down.
            lastY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While a refresh runs, or with no listener, events go straight to the ListView and the
        // header cannot be pulled.
        if (!refreshing && listener != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                // 在顶部下拉时拉高刷新头，不滚动列表
                float dy = ev.getRawY() - lastY;
                int height = header.getLayoutParams().height;
                // Pulling applies only when the list cannot scroll further up, and either the
                // header is already showing or the finger moves down.
                if (!canScrollVertically(-1) && (height > 0 || dy > 0)) {
                    // Half of the finger movement is applied, giving resistance. For example,
                    // height 40 and dy 30 give 55, and a negative sum clamps to 0.
                    int newHeight = (int) Math.max(0, height + dy / 2);
                    // 只消耗已用于改变高度的位移，余下部分累积到下一次
                    lastY = height + dy / 2 < 0 ? ev.getRawY() : lastY + (newHeight - height) * 2;
                    setHeaderHeight(newHeight);
                    // Consuming the move stops the ListView from scrolling while the header
                    // changes.
                    return true;
                }
                // Resyncing here means a pull that starts after the list reaches its top measures
                // from this point.
                lastY = ev.getRawY();
            } else if (action == MotionEvent.ACTION_UP && header.getLayoutParams().height >= refreshHeight) {
                // The header stays at refreshHeight with the refreshing text until stopRefresh
                // collapses it.
                refreshing = true;
                setHeaderHeight(refreshHeight);
                listener.onRefresh();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // A short pull or a cancelled gesture collapses the header.
                setHeaderHeight(0);
            }
        }
        // The ListView still receives every event that is not consumed above, including the
        // release that starts a refresh.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * totalItemCount includes header and footer rows, so requiring more rows than those skips an
     * empty list. The last visible index reaching the total means the footer row is on screen.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 滑到最后一行且有数据时加载下一页
        if (pullLoadEnable && listener != null && !loading && !refreshing && noMoreState < 0
                && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // loading is set before the callback so later onScroll calls do not request again
            // until stopLoadMore or noMoreLoading.
            loading = true;
            updateFooter();
            listener.onLoadMore();
        }
    }
}
