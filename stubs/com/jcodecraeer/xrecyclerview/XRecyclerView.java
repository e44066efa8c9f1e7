// Stand-in for the XRecyclerView library, which no registry serves: a RecyclerView whose adapter is
// wrapped so position 0 is a pull-to-refresh header and the last row a load-more footer. A drag
// down at the top calls onRefresh; scrolling to the end calls onLoadMore.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH = -1000, TYPE_FOOTER = -1001, TYPE_HEADER = -2000;
    /** Footer texts of noMoreLoading(0 / 1 / 2): end of the data, network error, failed load. */
    private static final String[] NO_MORE = {"没有更多数据了", "网络异常，请稍后重试", "加载失败"};

    private final TextView refreshView;
    private final TextView footerView;
    private final List<View> headers = new ArrayList<>();
    private final int refreshHeight;
    private Adapter inner;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true, refreshing, loadingMore;
    private int noMoreState = -1;
    private float downY;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        refreshView = row(context);
        footerView = row(context);
        setRefreshHeight(0);
        updateFooter();
    }

    private static TextView row(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            getAdapter().notifyItemRangeChanged(start + offset(), count);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            getAdapter().notifyItemRangeInserted(start + offset(), count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            getAdapter().notifyItemRangeRemoved(start + offset(), count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            getAdapter().notifyDataSetChanged();
        }
    };

    /** Rows in front of the user's items: the refresh header and the added headers. */
    private int offset() {
        return 1 + headers.size();
    }

    /** Position of child in the user's adapter, or -1 for the header and footer rows. */
    protected int itemPosition(View child) {
        int position = getChildAdapterPosition(child) - offset();
        return position >= 0 && position < inner.getItemCount() ? position : -1;
    }

    @Override
    public void setAdapter(final Adapter adapter) {
        if (inner != null) {
            inner.unregisterAdapterDataObserver(observer);
        }
        inner = adapter;
        adapter.registerAdapterDataObserver(observer);
        super.setAdapter(new Adapter<ViewHolder>() {
            @Override
            public int getItemCount() {
                return offset() + adapter.getItemCount() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                int item = position - offset();
                if (position == 0) {
                    return TYPE_REFRESH;
                } else if (item < 0) {
                    return TYPE_HEADER - (position - 1);
                }
                return item < adapter.getItemCount() ? adapter.getItemViewType(item) : TYPE_FOOTER;
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = viewType == TYPE_REFRESH ? refreshView : viewType == TYPE_FOOTER ? footerView
                        : viewType <= TYPE_HEADER ? headers.get(TYPE_HEADER - viewType) : null;
                return view == null ? adapter.onCreateViewHolder(parent, viewType) : new ViewHolder(view) {
                };
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                int item = position - offset();
                if (item >= 0 && item < adapter.getItemCount()) {
                    adapter.onBindViewHolder(holder, item);
                }
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /** Turning load-more on also clears an earlier noMoreLoading. */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (enabled) {
            noMoreState = -1;
        }
        updateFooter();
    }

    /** Ready to load the next page again. */
    public void setLoadingMore() {
        noMoreState = -1;
        updateFooter();
    }

    /** Stops load-more and says why: 0 no more data, 1 network error, 2 failed load. */
    public void noMoreLoading(int state) {
        noMoreState = state;
        loadingMore = false;
        updateFooter();
    }

    /** The stand-in draws its header and footer as text; the spinner style changes nothing. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The stand-in draws its header and footer as text; the spinner style changes nothing. */
    public void setLaodingMoreProgressStyle(int style) {
    }

    public void refreshComplete() {
        refreshing = false;
        setRefreshHeight(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    private void setRefreshHeight(int height) {
        refreshView.setText(refreshing ? "正在刷新..." : height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
        refreshView.getLayoutParams().height = height;
        refreshView.requestLayout();
    }

    private void updateFooter() {
        String text = noMoreState >= 0 ? NO_MORE[noMoreState]
                : !loadingMoreEnabled ? null : loadingMore ? "正在加载..." : "上拉加载更多";
        footerView.setText(text);
        footerView.getLayoutParams().height = text == null ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        footerView.requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getRawY();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // At the top the refresh row is attached and not scrolled away.
        boolean pulling = pullRefreshEnabled && !refreshing && listener != null
                && refreshView.getParent() == this && refreshView.getTop() >= getPaddingTop();
        if (pulling && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setRefreshHeight((int) Math.max(0, (e.getRawY() - downY) / 2));
        } else if (pulling && e.getActionMasked() == MotionEvent.ACTION_UP
                && refreshView.getLayoutParams().height >= refreshHeight) {
            refreshing = true;
            setRefreshHeight(refreshHeight);
            listener.onRefresh();
        } else if (!refreshing && e.getActionMasked() != MotionEvent.ACTION_MOVE) {
            setRefreshHeight(0);
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more fires only under a LinearLayoutManager or its subclass GridLayoutManager; a
        // StaggeredGridLayoutManager never triggers it here, unlike the library, which also checks
        // that layout.
        if (state == SCROLL_STATE_IDLE && listener != null && loadingMoreEnabled && noMoreState < 0
                && !loadingMore && !refreshing && getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition()
                == getAdapter().getItemCount() - 1) {
            loadingMore = true;
            updateFooter();
            listener.onLoadMore();
        }
    }
}
