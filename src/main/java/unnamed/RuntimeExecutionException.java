package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

import java.util.List;

/**
 * The app's list adapter as its callers see it after the obfuscator renamed its members (the
 * decompiled class is missing): NorviTixRecyclerViewAdapter under the scrambled member names the
 * callers use (MmsPromotionViewModel, OrderStatusFragment, NotificationPersonalFragment,
 * BookingFlowResultFrament, PaymentDetailFragment, HorizontalListItem, ActivityWelcomeItem ...).
 */
public class RuntimeExecutionException extends NorviTixRecyclerViewAdapter {

    public int setCustomHttpHeaders(NorviTixRecyclerViewItem item) {
        return add(item);
    }

    public int setCustomHttpHeaders() {
        return getDataCount();
    }

    public NorviTixRecyclerViewItem getAuthRequestContext(int position) {
        return get(position);
    }

    public void getAuthRequestContext(boolean showRetry) {
        setShowRetry(showRetry);
    }

    public void getAuthRequestContext(NorviTixRecyclerViewItem item) {
        remove(item);
    }

    public void getPercentDownloaded() {
        clearAll();
    }

    public void getPercentDownloaded(boolean showLoadMore) {
        setShowLoadMore(showLoadMore);
    }

    public void getPercentDownloaded(NorviTixRecyclerViewLoadMoreItem item) {
        setLoadingViewItem(item);
    }

    public void getPercentDownloaded(int index, NorviTixRecyclerViewItem item) {
        add(index, item);
    }

    public List<NorviTixRecyclerViewItem> getJSHierarchy() {
        return getDisplayList();
    }
}
