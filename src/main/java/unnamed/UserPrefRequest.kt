/*
 * Holds the display text, an image URL, bookmark state and count, an optional model and two
 * callbacks for one entry; being a data class, it has value equality and copy.
 */
package unnamed

import android.view.View
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.PoiModel

data class UserPrefRequest(
    val doorImgUrl: String?,
    val title: String?,
    val subTitle: String?,
    val boostId: Int,
    val isBookmarked: Boolean,
    val bookmarkedCount: String?,
    val poiModel: PoiModel?,
    val gotoSr2Category: (View, PoiBookmarkCategoryRootModel, PoiModel) -> Unit,
    val onClick: () -> Unit
)
