/*
 * Defines a bookmark sort group with two options, a default sort and a sort by mobile publish
 * time, and forwards every SortGroup query to a SortItemDelegate that holds the current option.
 * The default option links to the publish-time option through getNext, and the publish-time option
 * links to none. select puts the delegate back on the default option, and refresh moves it to
 * whatever the delegate reports as next.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

public class BookmarkSortGroup implements SortGroup{
    /**
     * This is the last option in the chain, since getNext returns null. It shares the default's
     * title but uses the O12N style and the filter_new_o icon.
     */
    private final SortOptionItem mobilePublishTime = new SortOptionItem() {
        @Override
        public SearchSortModeEnum getSortMode() {
            return SearchSortModeEnum.MobilePublishTime;
        }

        @Override
        public int getStyle() {
            return com.norvitix.mpsdk.R.style.O12N;
        }

        @Override
        public SortOptionItem getNext() {
            return null;
        }

        @Override
        public int getTitleRes() {
            return com.daltelor.R.string.filter_bookmark_latest_release;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.filter_new_o;
        }
    };
    private final SortOptionItem defaultSort = new SortOptionItem() {
        @Override
        public SearchSortModeEnum getSortMode() {
            return SearchSortModeEnum.Default;
        }

        @Override
        public SortOptionItem getNext() {
            return mobilePublishTime;
        }

        @Override
        public int getStyle() {
            return com.norvitix.mpsdk.R.style.BR12N;
        }

        @Override
        public int getTitleRes() {
            return com.daltelor.R.string.filter_bookmark_latest_release;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.filter_new;
        }
    };
    /**
     * Field order matters here: defaultSort is declared above, so it is already set when the
     * delegate is built and not null.
     */
    private final SortItemDelegate delegate = new SortItemDelegate(defaultSort);

    @Override
    public void select() {
        delegate.setCurrent(defaultSort);
    }

    @Override
    public void refresh() {
        delegate.setCurrent(delegate.getNext());
    }

    @Override
    public int getStyle() {
        return delegate.getStyle();
    }

    @Override
    public int getIconRes() {
        return delegate.getIconRes();
    }

    @Override
    public int getTitleRes() {
        return delegate.getTitleRes();
    }

    @Override
    public SearchSortModeEnum getSortMode() {
        return delegate.getSortMode();
    }

    @Override
    public SortOptionItem getNext() {
        return delegate.getNext();
    }
}
