/*
 * Accepts a TLV whose length lies within the given inclusive IntRange. For 2..4, lengths 2 and 4
 * pass and 5 fails.
 */
package com.talrolio.mpos.sdk.card.apdu.validation

import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

class TlvLengthRangeValidator(
        private val lengthRange: IntRange
) : Validator<Tlv> {

    override fun isValid(data: Tlv)
            = lengthRange.contains(data.length)
}
