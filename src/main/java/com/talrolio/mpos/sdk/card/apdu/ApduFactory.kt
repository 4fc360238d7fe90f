package com.talrolio.mpos.sdk.card.apdu

import com.talrolio.mpos.sdk.card.apdu.base.Apdu
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ByteCommandData
import com.talrolio.mpos.sdk.card.apdu.base.RequestData
import com.talrolio.mpos.sdk.card.apdu.instruction.ApduInstruction
import com.talrolio.mpos.sdk.card.apdu.parser.template.TemplateFactory
import com.talrolio.mpos.sdk.card.apdu.response.ApduResponseImpl
import com.talrolio.mpos.sdk.card.apdu.response.LazyApduResponse
import com.talrolio.mpos.sdk.card.apdu.validation.ApduValidator

/** Builds the card commands: SELECT by name, and commands whose answer is a format 2 template. */
class ApduFactory {
    companion object {
        /** SELECT (by DF name, first occurrence) of the given name, expecting any answer length. */
        fun create(command: RequestData): ApduRequest<RequestData> =
            ApduRequest(header = ApduInstruction.SELECT.toHeader(0x04, 0x00), commandData = command, ne = 0)

        /** A command with data whose answer is read as a response message template format 2 (77). */
        fun create(header: ByteArray, data: ByteArray): Apdu<ApduResponseImpl> =
            LazyApduResponse(
                ApduRequest(header = header, commandData = ByteCommandData(data), ne = 0),
                TemplateFactory(),
                ApduValidator()
            )
    }
}
