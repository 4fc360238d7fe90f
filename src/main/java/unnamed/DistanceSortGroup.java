/*
 * Drives one entry of a sort control that is either in a neutral default state or sorting by
 * distance. Two fixed SortOption instances hold the mode, style, label and icon for each state,
 * and the default one links to the distance one through getPrimary. A SortSelector created with
 * the default holds the current choice. selectDefault and reselect change that choice, and each
 * SortableItem getter forwards to the selector, so callers see the values of whichever option the
 * selector holds.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

public class DistanceSortGroup implements SortableItem {
    /**
     * Option used while distance sorting is chosen; its getPrimary returns null, so the chain of
     * links that starts at the default ends here.
     */
    private final SortOption distanceOption = new SortOption() {
        @Override
        public SearchSortModeEnum getMode() {
            return SearchSortModeEnum.Distance;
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
            return com.daltelor.R.string.sr1_filter_distance;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.sorting_distance_o;
        }
    };
    /**
     * Neutral option that keeps the same label as distanceOption but has its own style and icon,
     * so only the look changes between the two states; its link leads to distanceOption.
     */
    private final SortOption defaultOption = new SortOption() {
        @Override
        public SearchSortModeEnum getMode() {
            return SearchSortModeEnum.Default;
        }

        @Override
        public SortOption getPrimary() {
            return distanceOption;
        }

        @Override
        public int getStyleRes() {
            return com.norvitix.mpsdk.R.style.BR12N;
        }

        @Override
        public int getLabelRes() {
            return com.daltelor.R.string.sr1_filter_distance;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.sorting_distance;
        }
    };

    /**
     * Must stay below defaultOption, because field initializers run in source order and an earlier
     * declaration would pass null to the constructor.
     */
    private final SortSelector selector = new SortSelector(defaultOption);

    @Override
    public void selectDefault() {
        selector.select(defaultOption);
    }

    @Override
    public void reselect() {
        // Feeds the selector's own getPrimary result back into select, so the next state comes
        // from the link the selector reports, not from a field of this class.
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
