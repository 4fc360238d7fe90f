/*
 * Maps a partner id to a page name: the aia partner's id gives AIA_POINT_PAGE, and any other id
 * gives OR_POINT_PAGE.
 */
package unnamed

import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum

object PointPageHelper {
    const val OR_POINT_PAGE = "OrPointPage"
    const val AIA_POINT_PAGE = "AIAPointPage"

    fun pageFor(id: Int): String {
        return if(id == ThirdPartyPartnerEnum.aia.id) {
            AIA_POINT_PAGE
        } else {
            OR_POINT_PAGE
        }
    }
}
