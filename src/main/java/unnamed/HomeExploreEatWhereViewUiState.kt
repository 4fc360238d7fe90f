/*
 * Models each row of an explore feed as one sealed hierarchy, so a renderer can switch over place
 * cards, a filter bar and an empty-result message. Place cards carry display data together with
 * their click and tracking callbacks. Service tags are built from a network label model, using a
 * context to parse its colours.
 */
package unnamed

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.norvitix.android.network.models.ExploreLabelModel

/**
 * Every subtype is declared inside this class, so a when over it needs no else branch.
 */
sealed class HomeExploreEatWhereViewUiState {

    /**
     * Because this data class holds lambdas, equals compares them by reference, so two items with
     * identical data but newly created callbacks are not equal.
     */
    data class HomeExploreEatWhereViewPoiItemUiState(
        val index: Int,
        val rating : Int,
        val price : String?,
        val videoUrl : String?,
        val isAutoPlay: Boolean,
        val badgeItemUiStateList : List<BadgeItemUiState>,
        val width : Int,
        val height : Int,
        val photoId : Int,
        val mediaId : Int,
        val poiId: Int,
        val autoPlayMethod: Int,
        val doorPhotoUrl : String?,
        val placeHolderUrl : String?,
        val avatarUrl : String?,
        val title: String?,
        val poiName : String?,
        val poiDoorPhoto : String?,
        val location : String?,
        val viewCount : String?,
        val exploreServiceTagUIStateList : List<ExploreServiceTagUIState>,
        val smileCount: String = "0",
        val cryCount: String = "0",
        val trackEvent: (Int, Int) -> Unit,
        val onSr2: () -> Unit,
        val onProfile: () -> Unit,
        val onReel: () -> Unit,
    ) : HomeExploreEatWhereViewUiState()

    /**
     * A null list is a separate state from an empty one.
     */
    data class HomeExploreEatWhereViewFilterBarItemUiState(
        val uiStateList: List<HomeExploreEatWhereViewFilterBarOptionItemUiState>?,
    ) : HomeExploreEatWhereViewUiState()

    data class HomeExploreEatWhereViewNoResultUiState(
        val title: String,
        val subTitle: String,
        @DrawableRes
        val icon: Int
    ) : HomeExploreEatWhereViewUiState()

    /**
     * This is not a subtype, so it cannot be a feed row alone; a colour default of 0 is a fully
     * transparent ColorInt.
     */
    data class ExploreServiceTagUIState(
        @ColorInt
        val textColor: Int = 0,
        @ColorInt
        val backgroundColor: Int = 0,
        val typeId: Int = 0,
        val desc: String? = null
    ) {
        // Falls back to white text on green when the label has no colours
        constructor(exploreSubLabel: ExploreLabelModel, context: Context) : this(
            textColor = exploreSubLabel.textColor?.parseColor(context)
                ?: "#ffffff".parseColor(context),
            backgroundColor = exploreSubLabel.backgroundColor?.parseColor(context)
                ?: "#009342".parseColor(
                    context
                ),
            typeId = exploreSubLabel.typeId,
            desc = exploreSubLabel.desc

        )
    }
}
