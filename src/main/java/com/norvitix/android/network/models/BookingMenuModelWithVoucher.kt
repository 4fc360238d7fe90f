/*
 * Wraps an optional, reassignable CouponModel, which defaults to null, as an Sr1SubItemInterface.
 */
package com.norvitix.android.network.models

data class BookingMenuModelWithVoucher(var voucher : CouponModel? = null) : Sr1SubItemInterface
