/*
 * Drives one entry of a sort control that is either in a neutral default state or sorting by the
 * ExpiredDate mode. Each state is a fixed SortOption carrying its mode, style, label and icon, and
 * the default option links to the expiry option through getPrimary. A SortSelector seeded with the
 * default keeps the current choice. selectDefault and reselect move it, and each SortableItem
 * getter reads through the selector, so the visible values track the option it holds.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

public class ExpiredDateSortGroup implements SortableItem {
    /**
     * Option for the ExpiredDate mode; it returns null from getPrimary, which ends the chain of
     * links that begins at defaultOption.
     */
    private final SortOption expiredOption = new SortOption() {
        @Override
        public SearchSortModeEnum getMode() {
            return SearchSortModeEnum.ExpiredDate;
        }

        @Override
        public int getStyleRes() {
            return com.norvitix.mpsdk.R.style.O12N;
        }

        @Override
        public SortOption getPrimary() {
            return null;
        }

        @Override
        public int getLabelRes() {
            return com.daltelor.R.string.filter_bookmark_expired_soon;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.sorting_expired_o;
        }
    };
    /**
     * Neutral Default-mode option that shares the expiry label but swaps style and icon, and links
     * forward to expiredOption.
     */
    private final SortOption defaultOption = new SortOption() {
        @Override
        public SearchSortModeEnum getMode() {
            return SearchSortModeEnum.Default;
        }

        @Override
        public SortOption getPrimary() {
            return expiredOption;
        }

        @Override
        public int getStyleRes() {
            return com.norvitix.mpsdk.R.style.BR12N;
        }

        @Override
        public int getLabelRes() {
            return com.daltelor.R.string.filter_bookmark_expired_soon;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.sorting_expired;
        }
    };

    /**
     * Declared after defaultOption on purpose: field initializers run top to bottom, so moving
     * this line up would hand null to the constructor.
     */
    private final SortSelector selector = new SortSelector(defaultOption);

    @Override
    public void selectDefault() {
        selector.select(defaultOption);
    }

    @Override
    public void reselect() {
        // The target is taken from the selector's getPrimary rather than named directly, so it
        // depends on which option the selector holds when this is called.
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
