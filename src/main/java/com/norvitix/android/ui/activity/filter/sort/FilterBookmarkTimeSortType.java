/*
 * Represents a most-recent-bookmark sort button as two IFilterSortStatus states: an unsorted
 * default and a BookmarkTimeDesc state. Both states share the same label but differ in icon, text
 * style and sort mode. A FilterSortStatusContext starts from the default and holds the current
 * state, and every getter forwards to it. changeStatus advances through the states' chain, and
 * setDefaultStatus returns the context to the default.
 */
package com.norvitix.android.ui.activity.filter.sort;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

public class FilterBookmarkTimeSortType implements IFilterSortType {

    /**
     * Active state: it returns BookmarkTimeDesc and the price-style appearance, and its next state
     * is null, so it ends the chain.
     */
    private final IFilterSortStatus mBookmarkTimeDescStatus = new IFilterSortStatus() {
        @Override
        public int getTextStyle() {
            return R.style.filter_price_sort_type_text_appearance;
        }

        @Override
        public int getIconId() {
            return R.drawable.filter_bookmark_time_sort_type_icon_076f;
        }

        @Override
        public int getStringId() {
            return R.string.filter_bookmark_most_recent;
        }

        @Override
        public SearchSortModeEnum getSortType() {
            return SearchSortModeEnum.BookmarkTimeDesc;
        }

        @Override
        public IFilterSortStatus getNextStatus() {
            return null;
        }
    };

    private final IFilterSortStatus mDefaultStatus = new IFilterSortStatus() {
        @Override
        public int getTextStyle() {
            return R.style.filter_az_sort_type_text_appearance;
        }

        @Override
        public int getIconId() {
            return R.drawable.filter_bookmark_time_sort_type_icon_076e;
        }

        @Override
        public int getStringId() {
            return R.string.filter_bookmark_most_recent;
        }

        @Override
        public SearchSortModeEnum getSortType() {
            // Until changeStatus runs, getSortType yields Default rather than BookmarkTimeDesc.
            return SearchSortModeEnum.Default;
        }

        @Override
        public IFilterSortStatus getNextStatus() {
            return mBookmarkTimeDescStatus;
        }
    };

    /**
     * Field initializers run in textual order, so this must follow mDefaultStatus or the context
     * would be seeded with null.
     */
    private final FilterSortStatusContext mFilterSortStatusContext = new FilterSortStatusContext(mDefaultStatus);

    @Override
    public void setDefaultStatus() {
        mFilterSortStatusContext.setStatus(mDefaultStatus);
    }

    @Override
    public void changeStatus() {
        // Installs the context's next state. From a fresh object the states lead to
        // BookmarkTimeDesc.
        mFilterSortStatusContext.setStatus(mFilterSortStatusContext.getNextStatus());
    }

    @Override
    public int getTextStyle() {
        return mFilterSortStatusContext.getTextStyle();
    }

    @Override
    public int getIconId() {
        return mFilterSortStatusContext.getIconId();
    }

    @Override
    public int getStringId() {
        return mFilterSortStatusContext.getStringId();
    }

    @Override
    public SearchSortModeEnum getSortType() {
        return mFilterSortStatusContext.getSortType();
    }

    @Override
    public IFilterSortStatus getNextStatus() {
        return mFilterSortStatusContext.getNextStatus();
    }

}
