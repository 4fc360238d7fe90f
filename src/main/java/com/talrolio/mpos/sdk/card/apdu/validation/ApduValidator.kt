package com.talrolio.mpos.sdk.card.apdu.validation

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.core.emv.Validator

/** A card answer is usable when it carries no error and its content could be parsed. */
class ApduValidator : Validator<Any?> {
    override fun isValid(data: Any?): Boolean {
        val response = data as? ApduResponse<*, *> ?: return false
        if (response.error != null) return false
        return runCatching { response.content }.getOrNull() != null
    }
}
