// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.model

import com.google.gson.annotations.SerializedName

/** One entry of the remote version config: which cues an SDK version may download. */
data class VersionConfig(
    @SerializedName("sdkVersions") val sdkVersionList: List<String>,
    @SerializedName("cues") val cuesMap: Map<String, CueConfig>,
    @SerializedName("analytics") val analytics: Analytics
)
