/*
 * Combines an optional length check with a content-presence check into a single TLV validator. The
 * public constructor always pairs the given length validator with a TlvContentValidator.
 */
package com.talrolio.mpos.sdk.card.apdu.validation

import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

class CompositeTlvValidator private constructor(
        private val lengthValidator: Validator<Tlv>?,
        private val contentValidator: Validator<Tlv>,
        private val debugTag: String
) : Validator<Tlv> {

    /**
     * Validate [lengthValidator] and [contentValidator]
     */
    constructor(
            lengthValidator: Validator<Tlv>?,
            debugTag: String
    ) : this(
            lengthValidator,
            TlvContentValidator(),
            debugTag
    )

    override fun isValid(data: Tlv): Boolean {
        return validate(data)
    }

    /**
     * Both checks run before their results are combined. A null lengthValidator counts as passing,
     * so the result then depends only on content being non-null. For example, with
     * TlvLengthRangeValidator(1..4), a TLV of length 5 fails even when it has content.
     */
    fun validate(tlv: Tlv): Boolean {
        val checks = Pair(
                lengthValidator?.isValid(tlv) ?: true,
                lengthValidator == null
        )
        val notEmpty = contentValidator.isValid(tlv)

        return checks.first && notEmpty
    }

}
