// Stand-in for the ldzs recyclerlibrary, which no registry serves: a list with headers, pull to
// refresh at the top, a load-more footer at the end and clicks on its item rows. It is the
// XRecyclerView stand-in under the names this library's callers use.
package com.ldzs.recyclerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PullToRefreshExpandRecyclerView extends XRecyclerView {
    private OnItemClickListener itemClickListener;
    private OnPullUpToRefreshListener refreshListener;
    private OnPullDownToRefreshListener loadMoreListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** Called when the list is pulled down at its top; answer with onRefreshComplete. */
    public interface OnPullUpToRefreshListener {
        void onRefresh();
    }

    /** Called when the list reaches its end; answer with setFooterComplete. */
    public interface OnPullDownToRefreshListener {
        void onRefresh();
    }

    public PullToRefreshExpandRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLoadingListener(new LoadingListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }

            @Override
            public void onLoadMore() {
                if (loadMoreListener != null) {
                    loadMoreListener.onRefresh();
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnPullUpToRefreshListener(OnPullUpToRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnPullDownToRefreshListener(OnPullDownToRefreshListener listener) {
        loadMoreListener = listener;
    }

    public void onRefreshComplete() {
        refreshComplete();
    }

    public void setFooterComplete() {
        loadMoreComplete();
    }

    /** Item rows without a click listener of their own (group rows open and close) report clicks. */
    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (itemClickListener != null && !child.hasOnClickListeners() && itemPosition(child) >= 0) {
            child.setOnClickListener(v -> itemClickListener.onItemClick(v, itemPosition(v)));
        }
    }
}
