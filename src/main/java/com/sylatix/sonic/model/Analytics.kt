package com.sylatix.sonic.model

import com.google.gson.annotations.SerializedName

/** Analytics configuration
 * @property enable is analytics configuration
 * @property frequency is analytics frequency
 * @property url is analytics API
 */
data class Analytics(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("frequency")
    val frequency: String,
    @SerializedName("url")
    val url: String
)
