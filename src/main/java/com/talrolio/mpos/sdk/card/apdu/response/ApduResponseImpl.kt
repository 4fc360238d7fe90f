/*
 * Response holder whose setters cast, so content must be a TlvListResponse and error must be a
 * GetProcessingOptionsError or null; any other type throws ClassCastException.
 */
package com.talrolio.mpos.sdk.card.apdu.response

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.toJSONString

class ApduResponseImpl : ApduResponse<Any, ApduError>, Clearable {

    private var tlvResponse: TlvListResponse? = null

    override var content: Any
        get() = requireContent()
        set(value) {
            tlvResponse = value as TlvListResponse
        }

    override var error: ApduError? = null
        set(value) {
            field = value as GetProcessingOptionsError?
        }

    fun requireContent(): TlvListResponse = tlvResponse?: throw UninitializedPropertyAccessException("")

    override val isSuccessful: Boolean
        get() = error == null && tlvResponse != null

    override fun toString() = toJSONString()

    /**
     * Only the TLV content is cleared, and any stored error is kept.
     */
    override fun clear() {
        tlvResponse?.clear()
    }
}
