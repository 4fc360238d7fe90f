package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One explore filter row as LayoutQuickSearchRecentItemInnerListItemBindingImpl reads it: the
 * visited label, whether the visited icon shows, and the row's click action.
 */
public interface ExploreFilterItemViewModel {
    String getVisitedContentDescription();

    boolean isVisited();

    Function0<Unit> getOnClick();
}
