/*
 * Recycler item that shows a progress bar while more content loads and a retry view when showRetry
 * is set, asking its listener to load through onRetry. Each bind goes through updateViewHolder,
 * which switches the two views, installs a click handler in retry mode and sets the background.
 * setShowRetry only changes the flag; the views change on the next bind, and a click on the retry
 * view clears the flag itself.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LoadingItem extends NorviTixRecyclerViewItem {
    private static final int TYPE_LOADING = 9999;
    private static final int UNSET_VALUE = -4;
    /**
     * Background resource applied on every bind; the one-argument constructor uses a default color
     * resource.
     */
    private int backgroundResId;
    protected OnRetryListener retryListener;
    private boolean showRetry;
    /**
     * Last holder created by createHolder; replaced on each call.
     */
    protected LoadingViewHolder viewHolder;

    public interface OnRetryListener {
        void onRetry();
    }

    public class LoadingViewHolder extends NorviTixRecyclerViewHolder {
        public RelativeLayout loadingContainer;
        public ProgressBar progressBar;
        public View retryView;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            this.loadingContainer = (RelativeLayout) itemView.findViewById(com.norvitix.android.R.id.loading_container);
            this.progressBar = (ProgressBar) itemView.findViewById(com.facebook.R.id.progress_bar);
            this.retryView = itemView.findViewById(com.norvitix.android.R.id.retry);
        }

        @Override
        public void onViewRecycled() {
            // Drops the retry click handler so a recycled view doesn't keep calling back into this
            // item.
            this.itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }

    public LoadingItem(OnRetryListener retryListener) {
        this.backgroundResId = com.norvitix.mpsdk.R.color.w;
        this.retryListener = retryListener;
    }

    public LoadingItem(OnRetryListener retryListener, int bgColor) {
        this.retryListener = retryListener;
        this.backgroundResId = bgColor;
    }

    @Override
    public long getItemId() {
        return -1;
    }

    @Override
    public int getTypeId() {
        return TYPE_LOADING;
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.view_recyclerview_loading;
    }

    public boolean isShowRetry() {
        return this.showRetry;
    }

    public void setShowRetry(boolean showRetry) {
        this.showRetry = showRetry;
    }

    protected LoadingViewHolder createHolder(View view) {
        this.viewHolder = new LoadingViewHolder(view);
        // Full span makes the item cover every column of a staggered grid. Under other layout
        // managers the cast fails, and the empty catch ignores the failure, leaving the holder
        // usable.
        try {
            ((StaggeredGridLayoutManager.LayoutParams) this.viewHolder.itemView.getLayoutParams()).setFullSpan(true);
        } catch (Exception e) {
        }
        return this.viewHolder;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    @Override
    public void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        updateViewHolder((LoadingViewHolder) viewHolder);
    }

    public void updateViewHolder(final LoadingViewHolder holder) {
        boolean retryRequested = false;
        // Calls onRetry only when a listener exists, the progress bar is already visible and retry
        // mode is off. retryRequested then stops the else branch from calling it a second time.
        if (!(this.retryListener == null || holder.progressBar.getVisibility() != View.VISIBLE || this.showRetry)) {
            this.retryListener.onRetry();
            retryRequested = true;
        }
        if (this.showRetry) {
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.retryView.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingItem.this.setShowRetry(false);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.retryView.setVisibility(View.INVISIBLE);
                    if (LoadingItem.this.retryListener != null) {
                        LoadingItem.this.retryListener.onRetry();
                    }
                }
            });
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.retryView.setVisibility(View.INVISIBLE);
            // Together with the check above, a bind with retry mode off calls onRetry once: the
            // first check makes the call if the progress bar was visible, and this one makes it if
            // the bar was hidden. A bind in retry mode doesn't call it at all.
            if (this.retryListener != null && !retryRequested) {
                this.retryListener.onRetry();
            }
        }
        holder.itemView.setBackgroundResource(this.backgroundResId);
    }
}
