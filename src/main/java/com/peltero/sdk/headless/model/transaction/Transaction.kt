/*
 * Holds one payment transaction as an immutable value that kotlinx.serialization can encode and
 * decode, covering amount, card, EMV, merchant and host details.
 */
package com.peltero.sdk.headless.model.transaction

import com.peltero.sdk.headless.model.profile.HostMessageFormat
import kotlinx.serialization.Serializable

/**
 * Under the default Json configuration, only the five properties given a null default may be
 * missing from decoded input, and they are left out of encoded output while still null. Every
 * other property, nullable ones included, must be present. Timestamps stay plain strings and are
 * never parsed here.
 */
@Serializable
data class Transaction(
    val tranId: String,
    val tranType: TranType,
    val tranStatus: TranStatus,

    val amount: Amount,
    val paymentMethod: PaymentMethod,
    val entryMode: EntryMode,
    val accountMasked: String,
    val accountBin: String,
    val accountLast4: String,
    val issCountryCode: String?,

    val cvmPerformed: CvmPerformed?,
    val cvmSignatureBase64: String? = null,
    val cvmSignatureUrl: String? = null,

    val aid: String?,
    val appName: String?,
    val tc: String?,
    val tvr: String?,
    val tsi: String?,
    val atc: String?,

    val profileId: String,
    val acceptanceId: String,
    val sdkId: String?,
    val posReference: String?,

    val trace: String,
    val description: String?,
    val merchantName: String,
    val merchantAddr: String,
    val mcc: String,
    val primaryMid: String,
    val primaryTid: String? = null,
    val subMid: String? = null,
    val subTid: String? = null,
    val hostMessageFormat: HostMessageFormat,
    val providerReference: String?,
    val linkedTranId: String?,
    val preferredAcceptanceTag: String?,
    val rrn: String?,
    val approvalCode: String?,
    val batchNo: String?,
    val actions: List<Action>,

    val createdAt: String,
    val updatedAt: String?
)
