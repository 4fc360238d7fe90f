/*
 * Callback interface that receives the filter activity when a food option changes.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.filter.activity.FilterFoodOptionActivity;

public interface FoodOptionListener {
    public void onFoodOptionChanged(FilterFoodOptionActivity activity);
}
