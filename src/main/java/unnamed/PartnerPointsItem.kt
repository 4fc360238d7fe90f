/*
 * Declares what one partner-points entry exposes: expiring points, partner models, a title as both
 * Spanned and builder, display strings, an icon, a count and two click listeners. Many getters
 * return nullable or Any? values, so callers must handle null.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View

import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.network.models.PartnerModel
import com.norvitix.android.network.models.PointsRoot

interface PartnerPointsItem {
    fun getExpiringPoints(): List<PointsRoot.ExpiringPoint>?

    fun getUserPointPartner(): CountryModel.UserPointPartnerModel

    fun getSpannedTitle(): Spanned

    fun getTitleBuilder(): SpannableStringBuilder

    fun getPrimaryClickListener(): View.OnClickListener

    fun getSecondaryClickListener(): View.OnClickListener

    fun getPartnerModel(): PartnerModel?

    fun getDeleteResult(): Any?

    fun getDstDuration(): Any?

    fun getTitleText(): String

    fun getSubtitleText(): String

    fun getHierarchy(): Boolean?

    fun getPointsCount(): Int?

    fun getDescriptionText(): String

    fun isCompatVectorEnabled(): Any?

    fun getIconResId(): Int?

    fun getActionText(): String

    fun getResizeBeatTracking(): Boolean?

    fun getCustomHttpHeaders(): Any?
}
