/*
 * Holds nullable profile, card and payment method fields; the Parcelize plugin generates parcel
 * writing and reading from the constructor properties.
 */
package com.norvitix.android.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MineSecDataModel(
    val profileId: String?,
    val acceptances: String?,
    val cvmSignatureMode: String?,
    val forcePaymentMethod: List<String>?,
    val acqTid: String?,
    val cardType: Int?,
    val cardNumber: String?
) : Parcelable
