/*
 * Describes a sort position (mode, page, line, separator) and the state that follows it.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;

public interface SearchSortState {

    SearchSortModeEnum sortMode();

    int pageIndex();

    int lineIndex();

    int separatorState();

    SearchSortState next();

}
