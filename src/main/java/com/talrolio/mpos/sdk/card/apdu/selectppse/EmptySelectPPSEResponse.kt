/*
 * Supplies ApduBase with a SelectPPSEResponse to use as its empty response, and forwards the
 * request, processor and validator unchanged to the base class.
 */
package com.talrolio.mpos.sdk.card.apdu.selectppse

import com.talrolio.mpos.sdk.card.apdu.base.ApduBase
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError
import com.talrolio.mpos.sdk.card.apdu.parser.ApduProcessor
import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy

internal class EmptySelectPPSEResponse(
        request: ApduRequest<*>,
        processor: ApduProcessor,
        validator: Validator<SelectPPSEResponse?>
) : ApduBase<SelectPPSEResponse, SelectApduError>(
        request,
        processor,
        validator
) {

    /**
     * The SelectPPSEResponse is constructed inside the unsafeLazy block rather than in the
     * constructor.
     */
    private val response by unsafeLazy { SelectPPSEResponse() }

    override fun emptyResponse(): SelectPPSEResponse = response
}
