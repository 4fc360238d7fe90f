package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * The list of a POI's special page (buffet, hotpot): its rows, then a loading row while the page
 * loads, which turns into a retry row after a failure. Written from the two fragments' use.
 */
public class SpecialListingAdapter extends NorviTixRecyclerViewAdapter {

    private LoadingItem retryItem;
    private boolean loading = true;
    private boolean error;

    public void setRetryItem(LoadingItem retryItem) {
        if (this.retryItem != null) {
            remove(this.retryItem);
        }
        this.retryItem = retryItem;
        updateFooter();
    }

    public void addItem(NorviTixRecyclerViewItem item) {
        int footer = retryItem == null ? -1 : getFullList().indexOf(retryItem);
        if (footer >= 0) {
            add(footer, item);
        } else {
            add(item);
        }
    }

    public void clearItems() {
        clearAll();
        updateFooter();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        updateFooter();
    }

    public void setError(boolean error) {
        this.error = error;
        updateFooter();
    }

    /** The footer row is shown while loading or after an error (then as a retry). */
    private void updateFooter() {
        if (retryItem == null) {
            return;
        }
        retryItem.setShowRetry(error);
        boolean shown = getFullList().contains(retryItem);
        if ((loading || error) && !shown) {
            add(retryItem);
        } else if (!(loading || error) && shown) {
            remove(retryItem);
        }
    }
}
