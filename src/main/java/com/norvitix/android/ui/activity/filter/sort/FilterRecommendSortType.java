/*
 * A sort button with two states. The default state asks for SearchSortModeEnum.Default and the
 * active state asks for NewPoiRecommend. Every getter reads from a FilterSortStatusContext, which
 * holds the current state. changeStatus moves the context to the current state's successor, and
 * setDefaultStatus resets it from any state.
 */
package com.norvitix.android.ui.activity.filter.sort;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

/**
 * Two-state toggle between a default state, which requests SearchSortModeEnum.Default, and an
 * active state that requests NewPoiRecommend (the new-restaurant list's recommended order).
 */
public class FilterRecommendSortType implements IFilterSortType {

    /**
     * The active state. It has no successor, so changeStatus from here hands null to the context.
     */
    private final IFilterSortStatus mRecommendStatus = new IFilterSortStatus() {
        @Override
        public int getTextStyle() {
            return R.style.O12N;
        }

        @Override
        public int getIconId() {
            return R.drawable.icon_sorting_recommend;
        }

        @Override
        public int getStringId() {
            return R.string.new_poi_sort_recommended;
        }

        @Override
        public SearchSortModeEnum getSortType() {
            return SearchSortModeEnum.NewPoiRecommend;
        }

        @Override
        public IFilterSortStatus getNextStatus() {
            return null;
        }
    };

    /**
     * The starting state. It uses the same label string as the active state and differs only in
     * text style, icon and sort mode. Its successor is the active state.
     */
    private final IFilterSortStatus mDefaultStatus = new IFilterSortStatus() {
        @Override
        public int getTextStyle() {
            return R.style.BR12N;
        }

        @Override
        public int getIconId() {
            return R.drawable.icon_sorting_recommend_off;
        }

        @Override
        public int getStringId() {
            return R.string.new_poi_sort_recommended;
        }

        @Override
        public SearchSortModeEnum getSortType() {
            return SearchSortModeEnum.Default;
        }

        @Override
        public IFilterSortStatus getNextStatus() {
            return mRecommendStatus;
        }
    };

    /**
     * Field initializers run in declaration order, so mDefaultStatus is already set when this
     * context is built. Declaring this field above it would give the context null.
     */
    private final FilterSortStatusContext mFilterSortStatusContext = new FilterSortStatusContext(mDefaultStatus);

    @Override
    public void setDefaultStatus() {
        mFilterSortStatusContext.setStatus(mDefaultStatus);
    }

    @Override
    public void changeStatus() {
        // From the default state this yields the recommend state. From the recommend state it
        // yields null.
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

    /**
     * Stays Default until changeStatus has run once, then becomes NewPoiRecommend.
     */
    @Override
    public SearchSortModeEnum getSortType() {
        return mFilterSortStatusContext.getSortType();
    }

    @Override
    public IFilterSortStatus getNextStatus() {
        return mFilterSortStatusContext.getNextStatus();
    }
}
