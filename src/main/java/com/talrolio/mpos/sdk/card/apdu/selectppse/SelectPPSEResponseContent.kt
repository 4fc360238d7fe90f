/*
 * Carries the optional FCI template container of a PPSE selection response.
 */
package com.talrolio.mpos.sdk.card.apdu.selectppse

import com.talrolio.mpos.sdk.card.apdu.model.ApduResponseContainer
import com.talrolio.mpos.sdk.card.apdu.model.FciIssuerData

data class SelectPPSEResponseContent(
        val fciTemplate: ApduResponseContainer<FciIssuerData>?
)
