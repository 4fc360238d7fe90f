/*
 * Four reward kinds, as plain constants with no fields or behaviour.
 */
package com.norvitix.android.ui.activity.emenu

enum class RewardType {
    CASH_VOUCHER,
    PROMOCODE,
    RETENTION_OFFER,
    EXTRA_OFFER
}
