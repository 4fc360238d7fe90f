/*
 * Holds a set of mostly optional request fields and copies them to and from an Android Parcel by
 * hand. writeToParcel writes every field in a fixed order, and Creator.createFromParcel reads them
 * back in exactly that order. The two must always be changed together, or every later field is
 * read from the wrong place. Nullable numbers, the boolean and the two object lists use an int
 * presence flag, while strings, the int array, the string list and mpgsData rely on Parcel's own
 * null encoding.
 */
package com.norvitix.android.network.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.network.models.creditcard.MpgsModel

/**
 * Every property is nullable. Only poiId, paymentSessionId and gateway have no default, so callers
 * must pass them, even as null.
 */
data class CreateORPaymentRequest(

    val poiId: Int?,

    val offerIds: IntArray? = null,

    val paymentSessionId: String?,

    val gateway: Int?,

    val mpgsData: MpgsModel? = null,

    val paymentGatewayAccountId: Int? = null,

    val gatewayAppInstalled: List<String>? = null,

    val tipsPercent: Double? = null,

    val tipsAmount: Double? = null,

    val cashVouchers: List<RewardListRewardResponse.RewardModelRequestModel>? = null,

    val amlToggleIsEnabled: Boolean? = null,

    val promoCode: String? = null,

    val successUrl: String? = null,

    val cancelUrl: String? = null,

    val loyaltyPointRedeem: List<RewardListRewardResponse.LoyaltyPointRedeem>? = null,

    val walletRegion: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateORPaymentRequest> = Creator()
    }

    class Creator : Parcelable.Creator<CreateORPaymentRequest> {
        // Nullable values are preceded by a presence flag (0 = null).
        override fun createFromParcel(source: Parcel): CreateORPaymentRequest = CreateORPaymentRequest(
            poiId = if (source.readInt() == 0) null else source.readInt(),
            offerIds = source.createIntArray(),
            paymentSessionId = source.readString(),
            gateway = if (source.readInt() == 0) null else source.readInt(),
            mpgsData = source.readParcelable(CreateORPaymentRequest::class.java.classLoader),
            paymentGatewayAccountId = if (source.readInt() == 0) null else source.readInt(),
            gatewayAppInstalled = source.createStringArrayList(),
            tipsPercent = if (source.readInt() == 0) null else source.readDouble(),
            tipsAmount = if (source.readInt() == 0) null else source.readDouble(),
            cashVouchers = if (source.readInt() == 0) null else {
                // The count follows the presence flag, matching the size written in writeToParcel.
                // Each element is rebuilt with its own type's creator, which must read exactly
                // what that element's writeToParcel wrote.
                val size = source.readInt()
                ArrayList<RewardListRewardResponse.RewardModelRequestModel>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<RewardListRewardResponse.RewardModelRequestModel>().createFromParcel(source))
                    }
                }
            },
            amlToggleIsEnabled = if (source.readInt() == 0) null else source.readInt() != 0,
            promoCode = source.readString(),
            successUrl = source.readString(),
            cancelUrl = source.readString(),
            loyaltyPointRedeem = if (source.readInt() == 0) null else {
                val size = source.readInt()
                ArrayList<RewardListRewardResponse.LoyaltyPointRedeem>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<RewardListRewardResponse.LoyaltyPointRedeem>().createFromParcel(source))
                    }
                }
            },
            walletRegion = source.readString()
        )

        /**
         * Returns an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<CreateORPaymentRequest?> = arrayOfNulls(size)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * For example, poiId = 5 writes 1 then 5, while a null poiId writes only 0, and the reader
     * skips the value on 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        if (poiId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(poiId)
        }
        // writeIntArray stores its own length, with a marker for null, so createIntArray restores
        // null without a separate flag.
        writeIntArray(offerIds)
        writeString(paymentSessionId)
        if (gateway == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(gateway)
        }
        // writeParcelable records the object's class, so readParcelable can find its creator
        // through the given class loader.
        writeParcelable(mpgsData, flags)
        if (paymentGatewayAccountId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(paymentGatewayAccountId)
        }
        writeStringList(gatewayAppInstalled)
        if (tipsPercent == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(tipsPercent)
        }
        if (tipsAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(tipsAmount)
        }
        if (cashVouchers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(cashVouchers.size)
            // Elements are written one after another with no separators, so the reader depends
            // entirely on the preceding count.
            cashVouchers.forEach { it.writeToParcel(dest, flags) }
        }
        if (amlToggleIsEnabled == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The boolean becomes 1 or 0, and the reader treats any non-zero value as true.
            writeInt(if (amlToggleIsEnabled) 1 else 0)
        }
        writeString(promoCode)
        writeString(successUrl)
        writeString(cancelUrl)
        if (loyaltyPointRedeem == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(loyaltyPointRedeem.size)
            // This uses the same layout as cashVouchers: flag, count, then each element's own
            // parcel data.
            loyaltyPointRedeem.forEach { it.writeToParcel(dest, flags) }
        }
        // walletRegion is the last value in both methods, so a field added here must also be read
        // last in createFromParcel.
        writeString(walletRegion)
    }
}
