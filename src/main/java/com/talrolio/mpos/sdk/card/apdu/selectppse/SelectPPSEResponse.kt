/*
 * Holds the result of a PPSE selection, either parsed content or a SelectApduError, and prints it
 * as JSON. The content property is lateinit, so reading it before assignment throws.
 */
package com.talrolio.mpos.sdk.card.apdu.selectppse

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError
import com.talrolio.mpos.sdk.core.extensions.toJSONString

class SelectPPSEResponse : ApduResponse<
        SelectPPSEResponseContent,
        SelectApduError> {

    override lateinit var content: SelectPPSEResponseContent

    override var error: SelectApduError? = null

    override fun toString(): String {
        return toJSONString()
    }
}
