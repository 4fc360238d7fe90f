/*
 * Holds a two-entry sort choice and exposes the current entry through the SortGroup methods. The
 * default option leads to the bookmark-time-descending option, whose next option is null, so the
 * chain ends there. switchToNext moves the shared SortSelection one step along the chain, and
 * reset returns it to the default. Every getter reads from that selection.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

public class SortOptionsProvider implements SortGroup {

    /**
     * The last option in the chain, whose next option is null. It shares the title string with the
     * default but uses a different text style and icon.
     */
    private final SortOption bookmarkTimeDescOption =
            new SortOption() {
                @Override
                public SearchSortModeEnum getSortMode() {
                    return SearchSortModeEnum.BookmarkTimeDesc;
                }

                @Override
                public int getTextStyle() {
                    return com.norvitix.mpsdk.R.style.O12N;
                }

                @Override
                public int getIconRes() {
                    return com.norvitix.android.R.drawable.sorting_time_o;
                }

                @Override
                public int getTitleRes() {
                    return com.daltelor.R.string.filter_bookmark_most_recent;
                }

                @Override
                public SortOption getNextOption() {
                    return null;
                }
            };

    /**
     * Starting point for the selection and for reset; its next option is the bookmark-time option.
     */
    private final SortOption defaultOption =
            new SortOption() {
                @Override
                public SearchSortModeEnum getSortMode() {
                    return SearchSortModeEnum.Default;
                }

                @Override
                public int getTextStyle() {
                    return com.norvitix.mpsdk.R.style.BR12N;
                }

                @Override
                public int getIconRes() {
                    return com.norvitix.android.R.drawable.sorting_time;
                }

                @Override
                public int getTitleRes() {
                    return com.daltelor.R.string.filter_bookmark_most_recent;
                }

                @Override
                public SortOption getNextOption() {
                    return bookmarkTimeDescOption;
                }
            };

    private final SortSelection selection = new SortSelection(defaultOption);

    @Override
    public void switchToNext() {
        // Moves to whatever the current option names as next. One call from the default makes
        // bookmark time descending current, and a second call passes null to setCurrent.
        selection.setCurrent(selection.getNextOption());
    }

    @Override
    public void reset() {
        selection.setCurrent(defaultOption);
    }

    @Override
    public int getTextStyle() {
        return selection.getTextStyle();
    }

    @Override
    public int getIconRes() {
        return selection.getIconRes();
    }

    @Override
    public int getTitleRes() {
        return selection.getTitleRes();
    }

    @Override
    public SearchSortModeEnum getSortMode() {
        return selection.getSortMode();
    }

    @Override
    public SortOption getNextOption() {
        return selection.getNextOption();
    }

}
