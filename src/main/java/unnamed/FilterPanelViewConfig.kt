/*
 * Holds the drawable resource ids for the filter panel's no-filter background, no-filter icon and
 * selector overlay; each has a default.
 */
package unnamed

import com.ss.ugc.android.editor.base.R

data class FilterPanelViewConfig @JvmOverloads constructor(
    var nullFilterBgRes: Int = R.drawable.editor_uibase_null_filter,
    var nullFilterIconRes: Int = R.drawable.editor_uibase_ic_item_filter_no,
    var filterSelectorIconRes: Int = R.drawable.editor_uibase_transparent_image
)
