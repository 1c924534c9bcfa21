package com.telvovio.telvovio_user.utils;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GridRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
	public static String TAG = "GridRecyclerOnScrollListener";

	// Sizes of lists and visible views
	int visibleItemCount;
	int totalItemCount;
	int firstVisibleItem;
	private final int VIEW_ITEM = 1;
	private final int VIEW_PROG = 0;
	private int previousTotal = 0; // The total number of items in the dataset
	// after the last load
	private boolean loading = false; // True if we are still waiting for the last
	// set of data to load.
	private int visibleThreshold = 1; // The minimum amount of items to have
	// below your current scroll position
	// before loading more.

	private int current_page = 0;
	private GridLayoutManager mGridLayoutManager;

	public GridRecyclerOnScrollListener(GridLayoutManager gridLayoutManager) {
		this.mGridLayoutManager = gridLayoutManager;
	}

	public abstract void onLoadMore(int currentPage);

	@Override
	public void onScrolled(RecyclerView mRecyclerView, int dx, int dy) {
		// Upward scrolls return early, so only downward scrolling can trigger a page load.
		if (dy < 0) {
			return;
		}
		visibleItemCount = mRecyclerView.getChildCount();
		totalItemCount = mGridLayoutManager.getItemCount();
		firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();

		synchronized (this) {
			// Request for More Data
			if (loading) {
				// A load counts as finished only once the item count grows past the count seen at
				// the last load. If a page adds no items, loading stays true until
				// setLoading(false) is called. The page was counted when it was asked for.
				if (totalItemCount > previousTotal) {
					loading = false;
					previousTotal = totalItemCount;
				}
			}

			Log.d("First", "" + firstVisibleItem);
			Log.d("Visible", "" + visibleItemCount);
			// Fires when the end is within visibleThreshold of the first visible item. Example:
			// total 20, visible 6, first 13 gives 14 <= 14.
			if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
				Log.v("END Reached", "END Reached=" + current_page);
				// Pre-increment, so after a reset the first request passes page 1.
				onLoadMore(++current_page);
				loading = true;
			}
		}
	}

	public void resetpagecount() {
		current_page = 0;
		previousTotal = 0;
	}

	public void setLoading(boolean mLoading) {
		this.loading = mLoading;
	}

}
