package com.norvitix.android.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The urgent-order choice of a takeaway checkout, shown with its title and text when offered. */
@Parcelize
data class UrgentOrderOption(
    val status: Boolean = false,
    val title: String? = null,
    val desc: String? = null
) : Parcelable
