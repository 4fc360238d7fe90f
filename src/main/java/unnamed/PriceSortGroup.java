/*
 * Drives a price sort entry with three states: a neutral default and two ConsumeDesc and
 * ConsumeAsc orders. Each state is a fixed SortOption with its mode, style, label and icon. The
 * default links to descOption, and descOption and ascOption link to each other, so following
 * getPrimary from the default gives descOption, then ascOption, then descOption again and never
 * returns to the default. A SortSelector seeded with the default holds the current option;
 * selectDefault and reselect change it, and each getter forwards to the selector.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

public class PriceSortGroup implements SortableItem {
    /**
     * Links to ascOption, which is declared further down; this works because the field is read
     * only when getPrimary runs, after the constructor has set every option.
     */
    private final SortOption descOption = new SortOption() {
        @Override
        public SearchSortModeEnum getMode() {
            return SearchSortModeEnum.ConsumeDesc;
        }

        @Override
        public SortOption getPrimary() {
            return ascOption;
        }

        @Override
        public int getStyleRes() {
            return com.norvitix.mpsdk.R.style.O12N;
        }

        @Override
        public int getLabelRes() {
            return com.daltelor.R.string.filter_sort_price;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.sorting_spending_ascending_o;
        }
    };
    /**
     * Links back to descOption, closing the two-step loop between the price orders; unlike the
     * single-mode sort entries, no option here returns null.
     */
    private final SortOption ascOption = new SortOption() {
        @Override
        public SearchSortModeEnum getMode() {
            return SearchSortModeEnum.ConsumeAsc;
        }

        @Override
        public SortOption getPrimary() {
            return descOption;
        }

        @Override
        public int getStyleRes() {
            return com.norvitix.mpsdk.R.style.O12N;
        }

        @Override
        public int getLabelRes() {
            return com.daltelor.R.string.filter_sort_price;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.sorting_spending_descending_o;
        }
    };
    /**
     * Neutral option with the shared price label but its own style and icon; its link goes to
     * descOption, so descending is the first order reached from the default.
     */
    private final SortOption defaultOption = new SortOption() {
        @Override
        public SearchSortModeEnum getMode() {
            return SearchSortModeEnum.Default;
        }

        @Override
        public SortOption getPrimary() {
            return descOption;
        }

        @Override
        public int getStyleRes() {
            return com.norvitix.mpsdk.R.style.BR12N;
        }

        @Override
        public int getLabelRes() {
            return com.daltelor.R.string.filter_sort_price;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.sorting_spending;
        }
    };

    /**
     * Must follow all three option fields, because initializers run in source order and
     * defaultOption would still be null if this came first.
     */
    private final SortSelector selector = new SortSelector(defaultOption);

    @Override
    public void selectDefault() {
        selector.select(defaultOption);
    }

    @Override
    public void reselect() {
        // The selector's getPrimary answer is fed back into select, so the next state comes from
        // the link the selector reports rather than from a field here.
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
