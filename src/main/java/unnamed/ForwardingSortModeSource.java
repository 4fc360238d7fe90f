/*
 * Passes each of the five overridden queries to the current delegate, so holders of this object
 * see a swap by setDelegate without re-fetching it.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

/**
 * Forwards every call to a delegate that can be replaced with a non-null one.
 */
public class ForwardingSortModeSource implements SortModeSource {

    private SortModeSource delegate;

    /**
     * Not null-checked; while the delegate is null, every query throws NullPointerException.
     */
    ForwardingSortModeSource(SortModeSource delegate) {
        this.delegate = delegate;
    }

    public void setDelegate(SortModeSource delegate) {
        // Null is ignored, keeping the previous delegate.
        if (delegate != null) {
            this.delegate = delegate;
        }
    }

    @Override
    public int getItemCount() {
        return delegate.getItemCount();
    }

    @Override
    public int getPageCount() {
        return delegate.getPageCount();
    }

    @Override
    public int getIndex() {
        return delegate.getIndex();
    }

    @Override
    public SearchSortModeEnum getSortMode() {
        return delegate.getSortMode();
    }

    @Override
    public SortModeSource getParent() {
        return delegate.getParent();
    }
}
