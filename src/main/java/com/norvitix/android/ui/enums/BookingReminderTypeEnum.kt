/*
 * Codes nine booking reminder kinds from 1 to 9: pending, attended, cancelled and no-show cases.
 */
package com.norvitix.android.ui.enums

enum class BookingReminderTypeEnum(val value: Int) {
    NormalPending(1), DoublePending(2), Attend(3),
    Cancel(4), NoShowAfter(5), NoShowWithin2(6),
    NoShowThree(7), NoShowFour(8), CancelByDinerRequest(9)
}
