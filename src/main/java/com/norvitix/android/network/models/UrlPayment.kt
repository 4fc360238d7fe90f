package com.norvitix.android.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A payment continued on a web page: its address and where to open it ("InAppWebview" or a browser). */
@Parcelize
data class UrlPayment(
    val url: String? = null,
    val target: String? = null
) : Parcelable
