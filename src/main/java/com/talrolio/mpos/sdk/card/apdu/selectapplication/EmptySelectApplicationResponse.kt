/*
 * Supplies ApduBase with a SelectApplicationResponse to use as its empty response, and passes the
 * request, processor and validator straight through to the base class.
 */
package com.talrolio.mpos.sdk.card.apdu.selectapplication

import com.talrolio.mpos.sdk.card.apdu.base.ApduBase
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError
import com.talrolio.mpos.sdk.card.apdu.parser.ApduProcessor
import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy

internal class EmptySelectApplicationResponse(
        request: ApduRequest<*>,
        processor: ApduProcessor,
        validator: Validator<SelectApplicationResponse?>
) : ApduBase<SelectApplicationResponse, SelectApduError>(
        request,
        processor,
        validator
) {

    /**
     * The response object is built inside the unsafeLazy block rather than in the constructor, and
     * emptyResponse returns this property.
     */
    private val response by unsafeLazy { SelectApplicationResponse() }

    override fun emptyResponse(): SelectApplicationResponse = response
}
