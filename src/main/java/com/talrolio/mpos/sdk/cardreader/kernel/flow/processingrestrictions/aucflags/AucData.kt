/*
 * Carries the country-code match result and the card's usage control flags from AucDataFetcher to
 * the AUC checks.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.aucflags

import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.data.UsageControlFlags

data class AucData(
    val isCountryCodeMatch: Boolean,
    val applicationUsageControl: UsageControlFlags
)
