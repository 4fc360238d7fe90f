/*
 * Numbers seven basic service order kinds from 1 to 7; the id is the only data each constant
 * holds.
 */
package com.norvitix.android.ui.enums

/**
 * orbiz基础服务类型
 */
enum class OrBizServiceType(val id: Int) {
    ServiceOrderTypeBooking(1),

    ServiceOrderTypeTakeAway(2),

    /**
     * 抵用券
     */
    ServiceOrderTypeVoucher(3),

    /**
     * 点餐
     */
    ServiceOrderTypeDineIn(4),

    /**
     * 预约点餐
     */
    ServiceOrderTypeBookingMenu(5),

    /**
     * 点餐到家
     */
    ServiceOrderTypeDelivery(6),

    /**
     * OpenRicepay
     */
    ServiceOrderTypeNorviTixPay(7)
}
