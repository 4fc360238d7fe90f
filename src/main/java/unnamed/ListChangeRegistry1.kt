@file:JvmName("ListChangeRegistry1")

package unnamed

import com.norvitix.android.ui.enums.ThirdPartyPartnerEnum

fun resolve(url: String, loyaltyTier: RegisterStylePathsConverter): String {
    val resultUrl = replaceLoyaltyKey(url, loyaltyTier)
    return resultUrl
}

private fun replaceLoyaltyKey(url: String, loyaltyTier: RegisterStylePathsConverter): String {
    // Only this partner tier is rewritten. Every case-sensitive occurrence is replaced, and any
    // other tier returns the URL as is.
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
