/*
 * Offers two sort options and tracks which one is selected. The options form a chain from default
 * to discount, and the discount option's getNext returns null. A SortState starts on the default
 * option. selectNext moves the state along the chain, and selectDefault resets it.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

public class SortOptions implements SortGroup {
    /**
     * End of the chain. It shares the default option's label and differs only in style, icon and
     * mode.
     */
    private final SortOption discountOption = new SortOption() {
        @Override
        public int getStyleRes() {
            return com.norvitix.mpsdk.R.style.O12N;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.sorting_discount_o;
        }

        @Override
        public SortOption getNext() {
            return null;
        }

        @Override
        public int getLabelRes() {
            return com.daltelor.R.string.voucher_sorting_discount;
        }

        @Override
        public SearchSortModeEnum getMode() {
            return SearchSortModeEnum.Discount;
        }
    };
    /**
     * Start of the chain, used at construction and by selectDefault. Its getNext leads to
     * discountOption.
     */
    private final SortOption defaultOption = new SortOption() {
        @Override
        public SearchSortModeEnum getMode() {
            return SearchSortModeEnum.Default;
        }

        @Override
        public SortOption getNext() {
            return discountOption;
        }

        @Override
        public int getStyleRes() {
            return com.norvitix.mpsdk.R.style.BR12N;
        }

        @Override
        public int getLabelRes() {
            return com.daltelor.R.string.voucher_sorting_discount;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.sorting_discount;
        }
    };
    private final SortState sortState;

    public SortOptions() {
        sortState = new SortState(defaultOption);
    }

    @Override
    public void selectDefault() {
        sortState.setCurrent(defaultOption);
    }

    /**
     * Advances the state to the next option of the current one; at the end of the chain that is
     * null.
     */
    @Override
    public void selectNext() {
        // Starting from the default, the first call selects discount. The second passes discount's
        // null successor to setCurrent.
        final SortOption next = sortState.getCurrent().getNext();
        sortState.setCurrent(next);
    }

    @Override
    public int getStyleRes() {
        // These getters ask the SortState rather than any option, so their answers follow
        // whichever option was last set.
        return sortState.getStyleRes();
    }

    @Override
    public int getIconRes() {
        return sortState.getIconRes();
    }

    @Override
    public int getLabelRes() {
        return sortState.getLabelRes();
    }

    @Override
    public SearchSortModeEnum getMode() {
        return sortState.getMode();
    }

    @Override
    public SortOption getCurrent() {
        return sortState.getCurrent();
    }
}
