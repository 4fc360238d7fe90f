/*
 * Holds the result of a select-application exchange, either the parsed content or a
 * SelectApduError, and toString renders it as JSON.
 */
package com.talrolio.mpos.sdk.card.apdu.selectapplication

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError
import com.talrolio.mpos.sdk.core.extensions.toJSONString

class SelectApplicationResponse : ApduResponse<
        SelectApplicationResponseContent,
        SelectApduError> {

    override lateinit var content: SelectApplicationResponseContent

    override var error: SelectApduError? = null

    /**
     * Success needs both no error and an assigned content. The isInitialized check is needed
     * because reading an unassigned lateinit property would throw.
     */
    override val isSuccessful: Boolean get() {
        return error == null
                && this::content.isInitialized
    }

    override fun toString(): String {
        return toJSONString()
    }
}
