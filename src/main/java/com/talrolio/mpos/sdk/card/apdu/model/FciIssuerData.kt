package com.talrolio.mpos.sdk.card.apdu.model

import com.talrolio.mpos.sdk.core.emv.Clearable

/** The FCI issuer discretionary data (BF0C) of a PPSE answer: its application list. */
data class FciIssuerData(val applicationList: ApplicationList?) : Clearable {
    override fun clear() {
        applicationList?.applications?.forEach {
            it.aid.clear()
            it.kernelId.clear()
            it.extendedSelection.clear()
        }
    }
}
