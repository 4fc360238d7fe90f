/*
 * Drives one sort entry that is either in a neutral default state or in the NameAsc mode. Both
 * states are fixed SortOption instances holding mode, style, label and icon, and the default one
 * links to the name option through getPrimary. A SortSelector created with the default records the
 * current option. selectDefault and reselect change it, and each getter from SortableItem forwards
 * to the selector, so the reported values follow its current option.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

public class NameSortGroup implements SortableItem {
    /**
     * Option for the NameAsc mode; getPrimary returns null, so following links from defaultOption
     * stops after this one.
     */
    private final SortOption nameOption = new SortOption() {
        @Override
        public SearchSortModeEnum getMode() {
            return SearchSortModeEnum.NameAsc;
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
            return com.daltelor.R.string.landmark_filter_sorting_name;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.icon_sorting_on;
        }
    };
    /**
     * Default-mode option with the same label as nameOption but a different style and icon; its
     * only link is to nameOption.
     */
    private final SortOption defaultOption = new SortOption() {
        @Override
        public SearchSortModeEnum getMode() {
            return SearchSortModeEnum.Default;
        }

        @Override
        public SortOption getPrimary() {
            return nameOption;
        }

        @Override
        public int getStyleRes() {
            return com.norvitix.mpsdk.R.style.BR12N;
        }

        @Override
        public int getLabelRes() {
            return com.daltelor.R.string.landmark_filter_sorting_name;
        }

        @Override
        public int getIconRes() {
            return com.norvitix.android.R.drawable.icon_sorting;
        }
    };

    /**
     * Has to be declared after defaultOption, since initializers run in textual order and an
     * earlier position would pass null here.
     */
    private final SortSelector selector = new SortSelector(defaultOption);

    @Override
    public void selectDefault() {
        selector.select(defaultOption);
    }

    @Override
    public void reselect() {
        // Hands the selector's getPrimary result straight back to select, so the new choice is
        // whatever link the selector reports at that moment.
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
