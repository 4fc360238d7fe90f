/*
 * Holds the parameters of a payment-options request and lets Android pass it between components as
 * a Parcelable. writeToParcel writes every property in declared order, and
 * CREATOR.createFromParcel reads them back in that same order. Any change to one side must be
 * mirrored in the other. Nullable numbers, booleans and reward lists carry a leading presence int,
 * while strings, string lists, int arrays and nested parcelables rely on Parcel's own null
 * encoding.
 */
package com.norvitix.android.network.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.network.models.creditcard.CreditCardModel
import com.norvitix.android.network.models.creditcard.MpgsModel

data class ORPaymentOptionsRequest(
    val paymentSessionId: String,
    val regionId: Int,
    val mpgsData: MpgsModel?,
    val promoCode: String?,
    val gateway: Int?,
    val showAllGateway: Boolean?,
    val partnerPromotionId: Int?,
    val gatewayAppInstalled: List<String>? = null,
    val cashVouchers: MutableList<RewardListRewardResponse.RewardModelRequestModel>?,
    val offerIds: IntArray?,
    val tipsPercent: Double?,
    val tipsAmount: Double?,
    val amlToggleIsEnabled: Boolean?,
    val metaData: CreditCardModel.CreditCardMetaData?,
    val loyaltyPointRedeem: MutableList<RewardListRewardResponse.LoyaltyPointRedeem>?,
    val walletRegion: String?,
) : Parcelable {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<ORPaymentOptionsRequest> {
            // Reads must follow writeToParcel field for field, because one missing or extra read
            // shifts every later value. The non-null assertion matches the non-null
            // paymentSessionId that is always written first.
            override fun createFromParcel(parcel: Parcel): ORPaymentOptionsRequest =
                ORPaymentOptionsRequest(
                    paymentSessionId = parcel.readString()!!,
                    regionId = parcel.readInt(),
                    mpgsData = parcel.readParcelable(ORPaymentOptionsRequest::class.java.classLoader),
                    promoCode = parcel.readString(),
                    gateway = if (parcel.readInt() == 0) null else parcel.readInt(),
                    showAllGateway = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    partnerPromotionId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    gatewayAppInstalled = parcel.createStringArrayList(),
                    cashVouchers = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // After a presence flag of 1, the next int is the element count. For
                        // example, ints 1, 2 yield a two-element list, and ints 1, 0 yield an
                        // empty list, which stays distinct from null.
                        MutableList(parcel.readInt()) {
                            // Elements were written with writeToParcel and no class header, so
                            // they are rebuilt with the fixed element type's creator rather than
                            // readParcelable.
                            parcelableCreator<RewardListRewardResponse.RewardModelRequestModel>().createFromParcel(parcel)
                        }
                    },
                    offerIds = parcel.createIntArray(),
                    tipsPercent = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    tipsAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    amlToggleIsEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    metaData = parcel.readParcelable(ORPaymentOptionsRequest::class.java.classLoader),
                    loyaltyPointRedeem = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                        parcelableCreator<RewardListRewardResponse.LoyaltyPointRedeem>().createFromParcel(parcel)
                    },
                    walletRegion = parcel.readString(),
                )

            override fun newArray(size: Int): Array<ORPaymentOptionsRequest?> = arrayOfNulls(size)
        }
    }

    // Nullable values are written with a leading presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(paymentSessionId)
        writeInt(regionId)
        // writeParcelable records the class name, which lets readParcelable with this class loader
        // rebuild the object or return null.
        writeParcelable(mpgsData, flags)
        writeString(promoCode)
        // For example, gateway 5 is written as ints 1, 5, while null is written as a single 0.
        if (gateway == null) writeInt(0) else {
            writeInt(1)
            writeInt(gateway)
        }
        if (showAllGateway == null) writeInt(0) else {
            writeInt(1)
            // The Boolean is stored as 1 or 0 and is decoded on read by comparing with zero.
            writeInt(if (showAllGateway) 1 else 0)
        }
        if (partnerPromotionId == null) writeInt(0) else {
            writeInt(1)
            writeInt(partnerPromotionId)
        }
        // gatewayAppInstalled's null default only applies in Kotlin calls; on unparceling,
        // createStringArrayList supplies null or the list.
        writeStringList(gatewayAppInstalled)
        if (cashVouchers == null) writeInt(0) else {
            writeInt(1)
            writeInt(cashVouchers.size)
            // The count precedes the elements so createFromParcel knows how many to read.
            cashVouchers.forEach { it.writeToParcel(dest, flags) }
        }
        writeIntArray(offerIds)
        if (tipsPercent == null) writeInt(0) else {
            writeInt(1)
            writeDouble(tipsPercent)
        }
        if (tipsAmount == null) writeInt(0) else {
            writeInt(1)
            writeDouble(tipsAmount)
        }

        if (amlToggleIsEnabled == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (amlToggleIsEnabled) 1 else 0)
        }

        writeParcelable(metaData, flags)

        if (loyaltyPointRedeem == null) writeInt(0) else {
            writeInt(1)
            writeInt(loyaltyPointRedeem.size)
            loyaltyPointRedeem.forEach { it.writeToParcel(dest, flags) }
        }
        writeString(walletRegion)
    }

    /**
     * Zero declares no file descriptors among the contents.
     */
    override fun describeContents() = 0
}
