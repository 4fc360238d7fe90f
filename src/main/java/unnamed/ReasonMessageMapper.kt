package unnamed

import com.norvitix.android.R

/**
 * Maps a promo code reason code from the server to its message, as AddPromoCodeViewModel does for
 * booking and time slot errors. An unlisted code gives the general invalid-code message.
 */
class ReasonMessageMapper {
    fun getStringResId(reasonCode: Int): Int = when (reasonCode) {
        500, 510 -> R.string.promo_code_invalid_reselect
        520 -> R.string.promo_code_error_invalid_service
        530 -> R.string.promo_code_error_quota_filled
        540 -> R.string.promo_code_error_invalid_peruser_limit
        550 -> R.string.promo_code_error_invalid_poi
        560 -> R.string.promo_code_error_invalid_amount
        else -> R.string.promo_code_error_invalid
    }
}
