/*
 * Accepts a TLV only when its content is non-null and does not inspect its length.
 */
package com.talrolio.mpos.sdk.card.apdu.validation

import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

class TlvContentValidator : Validator<Tlv> {

    override fun isValid(data: Tlv)
            = data.content != null
}
