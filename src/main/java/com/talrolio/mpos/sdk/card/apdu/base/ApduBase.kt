package com.talrolio.mpos.sdk.card.apdu.base

import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.parser.ApduProcessor
import com.talrolio.mpos.sdk.card.connectors.CardConnector
import com.talrolio.mpos.sdk.core.emv.Validator

/**
 * Sends the request through the connector and fills the command's response: on status word 9000
 * the processor parses the data (status word removed) into the content, on any other status word,
 * or an answer shorter than a status word, it builds the error from the whole answer. A response
 * the validator refuses gets the error too.
 */
abstract class ApduBase<R : ApduResponse<*, *>, E : ApduError>(
    private val request: ApduRequest<*>,
    private val processor: ApduProcessor,
    private val validator: Validator<R?>
) : Apdu<R> {

    abstract fun emptyResponse(): R

    @Suppress("UNCHECKED_CAST")
    override fun transmit(connector: CardConnector): R {
        val response = emptyResponse()
        val target = response as ApduResponse<Any?, ApduError>
        val answer = connector.execute(request)
        val bytes = if (answer.isExecutionFailed) null else answer.content
        if (bytes == null || bytes.size < 2) {
            target.error = processor.createError(bytes ?: ByteArray(0))
            return response
        }
        val sw = ((bytes[bytes.size - 2].toInt() and 0xFF) shl 8) or (bytes.last().toInt() and 0xFF)
        if (sw == 0x9000) {
            target.content = processor.parse(bytes.copyOfRange(0, bytes.size - 2))
            if (!validator.isValid(response)) {
                target.error = processor.createError(bytes)
            }
        } else {
            target.error = processor.createError(bytes)
        }
        return response
    }
}
