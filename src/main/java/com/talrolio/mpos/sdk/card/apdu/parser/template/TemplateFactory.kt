/*
 * Parses a processing-options response by splitting the format-2 template's data region into TLVs
 * and wrapping them in a TlvListResponse. Errors are reported as GetProcessingOptionsError.
 */
package com.talrolio.mpos.sdk.card.apdu.parser.template

import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.talrolio.mpos.sdk.card.apdu.parser.ApduProcessor
import com.talrolio.mpos.sdk.card.apdu.response.TlvListResponse
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.RESPONSE_MESSAGE_TEMPLATE_FORMAT_2
import com.talrolio.mpos.sdk.core.extensions.tlv.dataRegion
import com.talrolio.mpos.sdk.core.extensions.tlv.split

class TemplateFactory: ApduProcessor {

    override fun parse(bytes: ByteArray) : TlvListResponse {
        val dataRegion = bytes.dataRegion(RESPONSE_MESSAGE_TEMPLATE_FORMAT_2.tag)
        // A missing template gives an empty list rather than null, so callers always receive a
        // TlvListResponse.
        val response = dataRegion?.split() ?: listOf()
        return TlvListResponse(response)
    }

    override fun createError(bytes: ByteArray) = GetProcessingOptionsError(bytes)
}
