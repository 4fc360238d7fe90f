/*
 * Rewrites partner image URL templates. For the aia tier, every case-sensitive userloyaltyprogram
 * becomes userPoint; other tiers get the URL back unchanged.
 */
package unnamed

import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum

/** Partner image URL templates (PointPartnerImageHelper); was ListChangeRegistry1's top-level resolve. */
object PartnerImageUrlResolver {

@JvmStatic
fun resolveUrlTemplate(url: String, loyaltyTier: IdentifiableEnum): String {
    val resultUrl = replaceLoyaltyKey(url, loyaltyTier)
    return resultUrl
}

private fun replaceLoyaltyKey(url: String, loyaltyTier: IdentifiableEnum): String {
    // Example: img/userloyaltyprogram/a.png becomes img/userPoint/a.png for aia, while
    // UserLoyaltyProgram stays, since ignoreCase is false.
    return if (loyaltyTier == ThirdPartyPartnerEnum.aia) {
        url.replace(
            oldValue = "userloyaltyprogram",
            newValue = "userPoint",
            ignoreCase = false
        )
    } else {
        url
    }
}
}
