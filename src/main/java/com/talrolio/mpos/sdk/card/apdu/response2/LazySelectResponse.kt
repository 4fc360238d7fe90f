/*
 * Provides an ApduBase for SELECT exchanges whose empty response is a SelectApduResponse created
 * on first access. Construction arguments go unchanged to ApduBase; this class only supplies the
 * empty response, using the factory defined below.
 */
package com.talrolio.mpos.sdk.card.apdu.response2

import com.talrolio.mpos.sdk.card.apdu.base.ApduBase
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.parser.ApduProcessor
import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy

internal class LazySelectResponse (
    request: ApduRequest<*>,
    processor: ApduProcessor,
    validator: Validator<Any?>,
) : ApduBase<SelectApduResponse, ApduError>(request,processor,validator){
    private val content: SelectApduResponse? by unsafeLazy(SelectResponseContentFactory)

    /**
     * The factory always returns a new instance, so this non-null assertion holds.
     */
    override fun emptyResponse(): SelectApduResponse = content!!

}

/**
 * Nullable return type only matches the delegate; the lambda always builds an instance.
 */
private typealias SelectResponseContentHandler = () -> SelectApduResponse?
private val SelectResponseContentFactory : SelectResponseContentHandler = {
    SelectApduResponse()
}
