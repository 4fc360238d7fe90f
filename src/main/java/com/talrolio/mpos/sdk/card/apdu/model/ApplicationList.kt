package com.talrolio.mpos.sdk.card.apdu.model

/** The application templates of a PPSE answer, in card order. */
data class ApplicationList(val applications: List<ApduResponse2>)
