/*
 * Builds each search-condition view by constructing a SearchConditionViewImpl with every argument
 * passed through unchanged. These include the nesting depth, category title, filter object,
 * top-filter flag and a callback view. It has no fields, so each call depends only on its
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.norvitix.android.network.models.SearchConditionObject;

public final class SearchConditionRenderer implements SearchConditionViewFactory {

    @Override
    public final SearchConditionView renderSearchCondition(Context context,
                                                              LinearLayout parent,
                                                              int depth,
                                                              String catTitle,
                                                              SearchConditionObject filter,
                                                              boolean isTopFilter,
                                                              SearchConditionView stepCallback) {

        // The cast fails at runtime if the implementation is not a SearchConditionView.
        return (SearchConditionView) new SearchConditionViewImpl(context, parent, depth, catTitle, filter, isTopFilter, stepCallback);
    }

}
