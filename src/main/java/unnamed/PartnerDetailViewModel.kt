/*
 * Read-only contract for what one partner card binds: texts, point figures, image URLs, partner
 * data, click listeners and styled text. Only title, description and isUnverified are non-null,
 * and every other property may be null, so code that binds a card must handle each missing value.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.PartnerModel
import com.norvitix.android.network.models.PointsRoot

/**
 * What a partner card of the my-points list shows; PartnerDetailModel.toViewModel builds it.
 */
interface PartnerDetailViewModel {
    val title: String
    val description: String
    val point: Int?
    val pointIconUrl: String?
    val logoUrl: String?
    val partnerMetaData: CountryModel.UserPointPartnerModel?
    val cardBackgroundUrl: String?
    val backgroundUrl: String?
    val isBinded: Boolean?
    val primaryClickListener: View.OnClickListener?
    val secondaryClickListener: View.OnClickListener?
    val expiringPoint: List<PointsRoot.ExpiringPoint>?
    val partnerTypeId: Int?
    val isUnverified: Boolean
    val textColor: String?
    val detailDescription: Spanned?
    val pointUnit: String?
    val pointText: SpannableStringBuilder?
    val partnerModel: PartnerModel?
}
