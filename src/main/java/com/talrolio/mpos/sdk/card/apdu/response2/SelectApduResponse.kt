/*
 * SELECT response that stores its content as RawDataContent and can wipe it once set.
 */
package com.talrolio.mpos.sdk.card.apdu.response2

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.toJSONString

internal class SelectApduResponse : ApduResponse<Any?, ApduError>,Clearable {
    lateinit var responseContent : RawDataContent
    override var content: Any?
        get() = responseContent
        set(value) {
            // Any value other than a non-null RawDataContent throws here.
            responseContent = value as RawDataContent
        }

    override var error: ApduError? = null

    private fun requireContent() = responseContent

    override fun toString(): String {
        return toJSONString()
    }

    override fun clear() {
        // Checks initialization first, so clear before any content is set does nothing instead of
        // throwing.
        takeIf { ::responseContent.isInitialized }?.apply {
            requireContent().clear()
        }
    }
}
