package com.talrolio.mpos.sdk.transaction.outcome

/** The outcome types a kernel hands back (EMV Book A), the names the callers use. */
enum class OutcomeType {
    SELECT_NEXT,
    TRY_AGAIN,
    APPROVED,
    DECLINED,
    ONLINE_REQUEST,
    REQUEST_ONLINE_PIN,
    TRY_ANOTHER_INTERFACE,
    END_APPLICATION
}
