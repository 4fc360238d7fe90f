/*
 * Maps numeric error codes to named card errors. Each entry registers itself in a shared code map
 * as it is constructed, so fromCode is a map lookup and returns null for any code no entry uses.
 */
package com.norvitix.android.ui.activity.member.payment

import unnamed.CreditCard417ErrorLookup

@Suppress("unused")
enum class CreditCard417Error(val code: Int) {
    PaymentTimeout(2000),
    SessionExpired(3000),
    InvalidCardInfo(3020),
    InvalidCardInfoReBind(3021),
    GatewayBlocked(3030),
    Unknown(3040),
    CardExpiry(3050),
    Declined(3060),
    TimedOut(3070),
    AcquirerSystem(3080),
    UnspecifiedFailure(3090)
    ;

    // Each entry registers itself under its code
    init {
        CreditCard417ErrorLookup.getCodeMap().put(code, this)
    }

    companion object {
        fun fromCode(code: Int): CreditCard417Error? {
            return CreditCard417ErrorLookup.getCodeMap().get(code) as CreditCard417Error?
        }
    }
}
