/*
 * Provides an ApduBase for READ RECORD exchanges whose empty response is a ReadRecordResponse
 * built on first use. The request, processor and validator are passed straight to ApduBase; this
 * class only supplies the empty response through a delegate fed by a factory defined below.
 */
package com.talrolio.mpos.sdk.card.apdu.readrecord

import com.talrolio.mpos.sdk.card.apdu.base.ApduBase
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError
import com.talrolio.mpos.sdk.card.apdu.parser.ApduProcessor
import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy

internal class LazyReadRecordResponse (
    request: ApduRequest<*>,
    processor: ApduProcessor,
    validator: Validator<Any?>,
) : ApduBase<ReadRecordResponse, ReadRecordError>(request,processor,validator){

    private val content: ReadRecordResponse? by unsafeLazy(ReadRecordResponseFactory)

    /**
     * The factory always returns a new instance, so the non-null assertion cannot fail despite the
     * nullable type.
     */
    override fun emptyResponse(): ReadRecordResponse = content!!
}


/**
 * Declared as returning a nullable value to fit the delegate, though the lambda below never
 * returns null.
 */
private typealias ReadRecordResponseHandler = () -> ReadRecordResponse?
private val ReadRecordResponseFactory : ReadRecordResponseHandler = {
    ReadRecordResponse()
}
