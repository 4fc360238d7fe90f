package com.norvitix.android.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The card to bind, as the token the card gateway issued for it. */
@Parcelize
data class CreditCardUserData(
    val token: String?
) : Parcelable
