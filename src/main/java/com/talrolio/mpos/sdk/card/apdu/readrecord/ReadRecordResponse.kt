/*
 * Response object for READ RECORD that narrows the generic content and error slots to
 * ReadRecordContent and ReadRecordError through casting setters. Content must be set before it is
 * read, and clear wipes it only for successful responses.
 */
package com.talrolio.mpos.sdk.card.apdu.readrecord

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError
import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.toJSONString

class ReadRecordResponse : ApduResponse<Any?, ApduError> ,Clearable{
    lateinit var readRecordContent: ReadRecordContent
    private var readRecordError: ReadRecordError? = null

    override var content: Any?
        get() = readRecordContent
        set(value) {
            // Anything other than a non-null ReadRecordContent throws here.
            readRecordContent = value as ReadRecordContent
        }

    override var error: ApduError?
        get() = readRecordError
        set(value) {
            // Accepts null or a ReadRecordError; any other error type throws ClassCastException.
            readRecordError = value as ReadRecordError?
        }

    /**
     * Throws UninitializedPropertyAccessException if content was never set.
     */
    fun requireContent() = readRecordContent as ReadRecordContent
    override fun toString(): String {
        return toJSONString()
    }

    override fun clear() {
        // Skipped when isSuccessful is false, so an error response without content does not hit
        // the uninitialized lateinit.
        takeIf { isSuccessful }?.apply {
            requireContent().clear()
        }
    }
}
