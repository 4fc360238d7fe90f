/*
 * Gson maps the JSON keys gateway and url onto these nullable fields.
 */
package com.norvitix.android.network.models

import com.google.gson.annotations.SerializedName

data class WebViewBindCreditCardData(
    @SerializedName("gateway")
    var gateway: Int?,
    @SerializedName("url")
    var url: String?

)
