// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.analytics.mixpanel.model

import com.google.gson.annotations.SerializedName

/** One analytics record in the request file. */
data class MixPanel(
    @SerializedName("event") val event: String,
    @SerializedName("properties") val properties: Properties
)
