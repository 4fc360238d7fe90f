/*
 * Holds the shared code-to-status map, which VoucherOrderStatus constants fill as they are
 * created.
 */
@file:JvmName("VoucherOrderStatusKt")

package com.norvitix.android.network.models

@JvmField
internal val ORDER_STATUS_MAP = HashMap<Int, VoucherOrderStatus>()
