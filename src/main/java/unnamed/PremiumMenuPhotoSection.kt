package unnamed

import com.norvitix.android.network.models.DishPhotoModel

/**
 * The dish-photo section of a premium booking menu (written from its caller,
 * PremiumMenuDetailViewModel.photoSection): the menu's dish photos, the click listener that opens
 * one, and the page's text and background colours (colour ints, null for the defaults).
 */
class PremiumMenuPhotoSection(
    val photos: List<DishPhotoModel>,
    val clickListener: OnItemClickListener<DishPhotoModel>?,
    val textColor: Int?,
    val backgroundColor: Int?
)
