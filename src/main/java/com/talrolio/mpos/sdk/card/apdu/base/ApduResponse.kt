package com.talrolio.mpos.sdk.card.apdu.base

import com.talrolio.mpos.sdk.card.apdu.error.ApduError

/** The card's answer to one command: its parsed content, or the error it stands for. */
interface ApduResponse<C, E : ApduError> {
    var content: C

    var error: E?

    /** The command could not be exchanged with the card at all. */
    val isExecutionFailed: Boolean
        get() = false

    val isSuccessful: Boolean
        get() = error == null
}
