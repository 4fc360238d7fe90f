/*
 * ApduBase variant whose emptyResponse returns the same ApduResponseImpl on every call instead of
 * a fresh one.
 */
package com.talrolio.mpos.sdk.card.apdu.response

import com.talrolio.mpos.sdk.card.apdu.base.ApduBase
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.talrolio.mpos.sdk.card.apdu.parser.ApduProcessor
import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy

class LazyApduResponse(
        request: ApduRequest<*>,
        processor: ApduProcessor,
        validator: Validator<Any?>
) : ApduBase<ApduResponseImpl, GetProcessingOptionsError>(request, processor, validator) {

    // The response object is created once, on first access
    private val lazyResponse by unsafeLazy { ApduResponseImpl() }

    /**
     * Because one instance is shared, content or an error set through an earlier use is still
     * there on the next call.
     */
    override fun emptyResponse(): ApduResponseImpl = lazyResponse
}
