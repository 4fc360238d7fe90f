/*
 * Callback that receives a NewsFilterActivity to act on.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.filter.activity.NewsFilterActivity;

public interface NewsFilterActivityAction {
    void apply(NewsFilterActivity filterActivity);
}
