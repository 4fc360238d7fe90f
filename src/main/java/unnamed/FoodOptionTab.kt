package unnamed

import androidx.annotation.StringRes

/**
 * One tab of the food filter (for example popular, cuisines, dishes): its title, and whether its
 * options take part in the filter's text search (searchFlag non-zero).
 */
data class FoodOptionTab(
    @StringRes val titleResId: Int,
    val searchFlag: Int,
)
