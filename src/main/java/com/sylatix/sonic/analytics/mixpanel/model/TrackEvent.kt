// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.analytics.mixpanel.model

import com.sylatix.sonic.controller.SonicType

/** One play's outcome, as the controller reports it to analytics. */
data class TrackEvent(
    val sonicType: SonicType,
    val statusCode: Int,
    val cueName: String,
    val cueVersion: String,
    val volumeLevel: Int
)
