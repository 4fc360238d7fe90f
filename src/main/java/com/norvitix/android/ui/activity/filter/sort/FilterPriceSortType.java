/*
 * Drives a price sort button through three IFilterSortStatus states, each supplying a text style,
 * icon, label and sort mode: an unsorted default, ConsumeDesc and ConsumeAsc. A
 * FilterSortStatusContext starts from the default and holds the current state, and every getter
 * forwards to it. The states link default to ConsumeDesc, ConsumeDesc to ConsumeAsc, and
 * ConsumeAsc back to ConsumeDesc. After the first change, repeated changes therefore alternate
 * between the two price orders. No state in the chain leads back to the default; setDefaultStatus
 * does that.
 */
package com.norvitix.android.ui.activity.filter.sort;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

public class FilterPriceSortType implements IFilterSortType {
    /**
     * Ascending price state. Unlike the single-order buttons, it has a successor (ConsumeDesc), so
     * cycling never stops here.
     */
    private final IFilterSortStatus mConsumeAscStatus = new IFilterSortStatus() {
        @Override
        public int getTextStyle() {
            return R.style.filter_price_sort_type_text_appearance;
        }

        @Override
        public int getIconId() {
            return R.drawable.filter_price_sort_type_icon_076d;
        }

        @Override
        public int getStringId() {
            return R.string.filter_sort_price;
        }

        @Override
        public SearchSortModeEnum getSortType() {
            return SearchSortModeEnum.ConsumeAsc;
        }

        @Override
        public IFilterSortStatus getNextStatus() {
            // mConsumeDescStatus is declared below, yet this works: the field is read each time
            // the method runs, after construction finishes, not while this initializer executes.
            return mConsumeDescStatus;
        }
    };

    /**
     * Descending price state, reached first from the default. Its next is ConsumeAsc, closing the
     * two-state loop.
     */
    private final IFilterSortStatus mConsumeDescStatus = new IFilterSortStatus() {
        @Override
        public int getTextStyle() {
            return R.style.filter_price_sort_type_text_appearance;
        }

        @Override
        public int getIconId() {
            return R.drawable.filter_price_sort_type_icon_076c;
        }

        @Override
        public int getStringId() {
            return R.string.filter_sort_price;
        }

        @Override
        public SearchSortModeEnum getSortType() {
            return SearchSortModeEnum.ConsumeDesc;
        }

        @Override
        public IFilterSortStatus getNextStatus() {
            return mConsumeAscStatus;
        }
    };

    private final IFilterSortStatus mDefaultStatus = new IFilterSortStatus() {
        @Override
        public int getTextStyle() {
            return R.style.filter_az_sort_type_text_appearance;
        }

        @Override
        public int getIconId() {
            return R.drawable.filter_price_sort_type_icon_076b;
        }

        @Override
        public int getStringId() {
            return R.string.filter_sort_price;
        }

        @Override
        public SearchSortModeEnum getSortType() {
            return SearchSortModeEnum.Default;
        }

        @Override
        public IFilterSortStatus getNextStatus() {
            // Skips ascending: the first change from the default selects ConsumeDesc.
            return mConsumeDescStatus;
        }
    };

    /**
     * Must stay below mDefaultStatus, since initializers run in textual order and an earlier
     * placement would hand the context null.
     */
    private final FilterSortStatusContext mFilterSortStatusContext = new FilterSortStatusContext(mDefaultStatus);

    @Override
    public void setDefaultStatus() {
        mFilterSortStatusContext.setStatus(mDefaultStatus);
    }

    @Override
    public void changeStatus() {
        // Worked sequence by the states' links: default, then ConsumeDesc after one call,
        // ConsumeAsc after two, ConsumeDesc again after three.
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
