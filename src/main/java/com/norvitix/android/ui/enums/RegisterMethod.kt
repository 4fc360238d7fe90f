/*
 * Lists fourteen registration methods as plain constants with no attached codes.
 */
package com.norvitix.android.ui.enums

enum class RegisterMethod {
    Email,
    Phone,
    Facebook,
    Google,
    TableBooking,
    Job,
    TakeAway,
    Dinein,
    Voucher,
    APHKMiniProgram,
    Apple,
    Huawei,
    Delivery,
    NorviTixPay
}
