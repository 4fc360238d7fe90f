/*
 * Drives one sort entry that is either in a neutral default state or in the Overall mode. Two
 * fixed SortOption instances hold the mode, style, label and icon of each state, and the default
 * one links to the overall one via getPrimary. A SortSelector built around the default keeps the
 * current option. selectDefault and reselect update it, and every SortableItem getter delegates to
 * the selector, so callers always see the values of its current option.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

public class OverallSortGroup implements SortableItem {
    /**
     * Option for the Overall mode; its getPrimary is null, ending the chain of links that starts
     * at defaultOption.
     */
    private final SortOption overallOption = new SortOption() {
        @Override
        public SearchSortModeEnum getMode() {
            return SearchSortModeEnum.Overall;
        }

        @Override
        public SortOption getPrimary() {
            return null;
        }

        @Override
        public int getStyleRes() {
            return com.norvitix.mpsdk.R.style.O12N;
        }

        @Override
        public int getLabelRes() {
            return com.daltelor.R.string.voucher_sorting_overall;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.sorting_overall_o;
        }
    };
    /**
     * Neutral Default-mode option sharing the overall label, with a separate style and icon, and
     * linking to overallOption.
     */
    private final SortOption defaultOption = new SortOption() {
        @Override
        public SearchSortModeEnum getMode() {
            return SearchSortModeEnum.Default;
        }

        @Override
        public SortOption getPrimary() {
            return overallOption;
        }

        @Override
        public int getStyleRes() {
            return com.norvitix.mpsdk.R.style.BR12N;
        }

        @Override
        public int getLabelRes() {
            return com.daltelor.R.string.voucher_sorting_overall;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.sorting_overall;
        }
    };

    /**
     * Kept below defaultOption because field initializers run in source order; declared earlier,
     * it would receive null.
     */
    private final SortSelector selector = new SortSelector(defaultOption);

    @Override
    public void selectDefault() {
        selector.select(defaultOption);
    }

    @Override
    public void reselect() {
        // Passes the selector's getPrimary answer into select, so the destination is read from the
        // selector, not fixed in this class.
        selector.select(selector.getPrimary());
    }

    @Override
    public int getStyleRes() {
        return selector.getStyleRes();
    }

    @Override
    public int getIconRes() {
        return selector.getIconRes();
    }

    @Override
    public int getLabelRes() {
        return selector.getLabelRes();
    }

    @Override
    public SearchSortModeEnum getMode() {
        return selector.getMode();
    }

    @Override
    public SortOption getPrimary() {
        return selector.getPrimary();
    }
}
