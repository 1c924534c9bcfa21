package com.telvovio.telvovio_user.utils;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This Listener is used for GridLayoutManager Based Recycler View. This has Got OnLoadMore Method.
 * <p>
 * Only reacts while scrolling up (dy <= 0).
 * Call onLoadMore once the first visible item is within visibleThreshold (3) items of the
 * last possible first position.
 * Provide Current Page Increment at onLoadMore Method
 */

public abstract class GridChatRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public static String TAG = "GridChatRecyclerOnScrollListener";
    int firstVisibleItem, visibleItemCount, totalItemCount;
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private int previousTotal = 0;
    private boolean loading = false;
    private int visibleThreshold = 3;
    private int current_page = 0;
    private GridLayoutManager mGridLayoutManager;

    public GridChatRecyclerOnScrollListener(GridLayoutManager linearLayoutManager) {
        this.mGridLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only upward scrolls, including a dy of zero, can start a load; downward scrolls return
        // at once.
        if (dy > 0)
            return;
        // getChildCount counts attached child views, not adapter items.
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mGridLayoutManager.getItemCount();
        firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();

        synchronized (this) {
            if (loading) {
                // A pending load finishes only when the item count grows past the last recorded
                // total. The page was counted when it was asked for.
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // Example: 40 items, 10 attached children and first visible 27 give 30 <= 30, so it
            // triggers.
            if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                Log.v("END Reached", "END Reached=" + current_page);
                // End has been reached
                current_page++;
                onLoadMore(current_page);
                // Blocks further triggers until the item count grows or setLoading(false) is
                // called.
                loading = true;
            }
        }
    }


    /**
     * Leaves loading untouched; a zero previousTotal makes any nonempty list count as grown.
     */
    public void resetpagecount() {
        this.current_page = 0;
        previousTotal = 0;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public abstract void onLoadMore(int current_page);

}
