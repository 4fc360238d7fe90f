package unnamed

import android.view.View
import com.norvitix.android.network.models.FilterBarOptionModel

/**
 * One option of a filter category bar (written from its callers, the voucher and new-POI-list
 * category bar view models): the option, the bar's click listener, and whether it comes from the
 * hidden search options (NewPoiListFilterCategoryBarViewModel passes true).
 */
class FilterBarOptionItem @JvmOverloads constructor(
    val option: FilterBarOptionModel,
    val clickListener: View.OnClickListener?,
    val hidden: Boolean = false
)
