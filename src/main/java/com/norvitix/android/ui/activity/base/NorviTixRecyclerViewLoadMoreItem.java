/*
 * Adds a footer row that shows a progress bar or, when the retry flag is set, a retry view.
 * Binding drives loading: with the flag off each bind calls loadMore, and a tap in retry mode
 * clears the flag, shows the bar and calls loadMore. The flag is read only on bind, so after
 * setShowRetry the row must be rebound before its look changes.
 */
package com.norvitix.android.ui.activity.base;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.norvitix.android.R;

public class NorviTixRecyclerViewLoadMoreItem extends NorviTixRecyclerViewItem<NorviTixRecyclerViewLoadMoreItem.ViewHolder> {

    private static final int TYPE_ID = 9999;
    private static final int ITEM_ID = -4;

    /**
     * Holds the last holder created; each onCreateViewHolder call overwrites it.
     */
    protected ViewHolder viewHolder;
    protected OnLoadingListener onLoadingListener;
    private boolean isShowRetry;

    public boolean isShowRetry() {
        return isShowRetry;
    }

    public void setShowRetry(boolean showRetry) {
        isShowRetry = showRetry;
    }

    public class ViewHolder extends NorviTixRecyclerViewHolder {
        public RelativeLayout loadingcontainer;
        public ProgressBar loading;
        public View retry;

        public ViewHolder(View view) {
            super(view);
            loadingcontainer = (RelativeLayout) view.findViewById(R.id.loading_container);
            loading = (ProgressBar) view.findViewById(R.id.progress_bar);
            retry = view.findViewById(R.id.retry);
        }

        @Override
        public void onViewRecycled() {
            // Drops the retry tap listener set in onBindViewHolder so a reused holder does not
            // keep it.
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }

    public NorviTixRecyclerViewLoadMoreItem(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

    @Override
    public int getTypeId() {
        return TYPE_ID;
    }

    @Override
    public long getItemId() {
        return ITEM_ID;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_loading;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        viewHolder = new ViewHolder(view);
        // The cast throws when the list is not a staggered grid, or the params are null; the
        // exception is swallowed, so full span is only applied in a staggered grid.
        try {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        } catch (Exception e) {
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder) {
        if (onLoadingListener != null) {
            // With a listener and the flag off, this check and the one in the else branch test
            // opposite visibilities, so each such bind calls loadMore exactly once.
            if (viewHolder.loading.getVisibility() == View.VISIBLE && !isShowRetry) {
                onLoadingListener.loadMore();
            }
        }
        if (isShowRetry) {
            // INVISIBLE rather than GONE keeps the row the same height in both modes.
            viewHolder.loading.setVisibility(View.INVISIBLE);
            viewHolder.retry.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the flag makes the next bind take the normal branch instead of
                    // showing retry again.
                    setShowRetry(false);
                    viewHolder.loading.setVisibility(View.VISIBLE);
                    viewHolder.retry.setVisibility(View.INVISIBLE);
                    if (onLoadingListener != null) {
                        onLoadingListener.loadMore();
                    }
                }
            });
        } else {
            if (onLoadingListener != null && viewHolder.loading.getVisibility() != View.VISIBLE) {
                onLoadingListener.loadMore();
            }
            viewHolder.loading.setVisibility(View.VISIBLE);
            viewHolder.retry.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnLoadingListener {
        public void loadMore();
    }
}
