package com.norvitix.android.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the UnionPay app needs to start a payment. */
@Parcelize
data class UnionPayAppData(
    val transactionReferenceId: String? = null
) : Parcelable
