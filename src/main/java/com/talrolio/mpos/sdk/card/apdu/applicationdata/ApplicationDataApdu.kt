package com.talrolio.mpos.sdk.card.apdu.applicationdata

import com.talrolio.mpos.sdk.card.apdu.base.ApduBase
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.command.CommandFactory
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.parser.ApduProcessor
import com.talrolio.mpos.sdk.core.emv.Validator

/** The answer to GET DATA (DF3D): the card's raw application data. */
class ApplicationDataResponse : ApduResponse<CommandFactory?, ApduError> {
    override var content: CommandFactory? = null
    override var error: ApduError? = null
}

/** GET DATA of the application data, read as raw bytes. */
internal class ApplicationDataApdu(
    request: ApduRequest<*>,
    processor: ApduProcessor,
    validator: Validator<Any?>
) : ApduBase<ApplicationDataResponse, ApduError>(request, processor, validator) {
    override fun emptyResponse() = ApplicationDataResponse()
}
