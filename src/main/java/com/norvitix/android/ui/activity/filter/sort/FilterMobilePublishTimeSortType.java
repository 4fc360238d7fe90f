/*
 * Drives a latest-first sort button through two IFilterSortStatus states: an unsorted default and
 * a MobilePublishTime state, both labelled voucher_sorting_latest. A FilterSortStatusContext
 * starts from the default and stores whichever state is current. Every getter forwards to it, so
 * the style, icon, label and sort mode shown follow the current state. changeStatus moves to the
 * context's next state, and setDefaultStatus returns to the default.
 */
package com.norvitix.android.ui.activity.filter.sort;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

public class FilterMobilePublishTimeSortType implements IFilterSortType {

    /**
     * Active state: it returns MobilePublishTime and the price-style appearance with its own icon.
     * getNextStatus gives null, so no state follows it.
     */
    private final IFilterSortStatus mMobilePublishTimeStatus = new IFilterSortStatus() {
        @Override
        public int getTextStyle() {
            return R.style.filter_price_sort_type_text_appearance;
        }

        @Override
        public int getIconId() {
            return R.drawable.filter_mobile_publish_time_sort_type_icon_0344;
        }

        @Override
        public int getStringId() {
            return R.string.voucher_sorting_latest;
        }

        @Override
        public SearchSortModeEnum getSortType() {
            return SearchSortModeEnum.MobilePublishTime;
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
            return R.drawable.filter_mobile_publish_time_sort_type_icon_0342;
        }

        @Override
        public int getStringId() {
            return R.string.voucher_sorting_latest;
        }

        @Override
        public SearchSortModeEnum getSortType() {
            // Reports Default, not MobilePublishTime, while the button is untouched.
            return SearchSortModeEnum.Default;
        }

        @Override
        public IFilterSortStatus getNextStatus() {
            return mMobilePublishTimeStatus;
        }
    };

    /**
     * Must be declared after mDefaultStatus, as initializers run in textual order and moving it up
     * would pass null as the start state.
     */
    private final FilterSortStatusContext mFilterSortStatusContext = new FilterSortStatusContext(mDefaultStatus);

    @Override
    public void setDefaultStatus() {
        mFilterSortStatusContext.setStatus(mDefaultStatus);
    }

    @Override
    public void changeStatus() {
        // Installs the context's next state. The default links to MobilePublishTime.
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
