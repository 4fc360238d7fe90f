/*
 * Carries optional extra values for a deep link and flattens them into an Android Parcel so they
 * can be passed between components. writeToParcel writes every property in declaration order. The
 * Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * order. Both lists must stay aligned field by field: a Parcel stores no names, so one shifted or
 * retyped entry misreads every later value.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkExtraDataModel(val poiId: Int? = null, val mediaId: String? = null,
                                  val query: String?,
                                  val corpJobId: Int = 0,
                                  val corpJobInvitationId: Int = 0, val innerPageTitle: String? = null,
                                  val shortenUrl: String? = null, val innerPageTopIconObj: PhotoModel? = null,
                                  val campaignSiteUrl: String? = null,
                                  val isTopCategorySr1Enabled: Boolean = false,
                                  val isVotingInProgress: Boolean = false,
                                  val topSr1InnerPageTitle: String? = null,
                                  val topSr1CutOffDateDesc: String? = null,
                                  val isOpenTopCategorySr1: Boolean = false,
                                  val topSr1ShortenUrl: String? = null,
                                  val tagDesc: String? = null,
                                  val votingEndDate: String? = null,
                                  val ssoUserId: String? = null,
                                  val couponId: Int = 0,
                                  val transactionId: Int = 0,
                                  val entityId: Int = 0) : Parcelable {

    /**
     * Each read must match the type and position of its write below. poiId comes back through
     * readValue, so a written null is read back as null. Each boolean is true for any nonzero
     * byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PhotoModel::class.java.classLoader),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue, unlike writeInt, records a type tag, which lets a null poiId survive the
        // round trip instead of turning into 0.
        parcel.writeValue(poiId)
        parcel.writeString(mediaId)
        parcel.writeString(query)
        parcel.writeInt(corpJobId)
        parcel.writeInt(corpJobInvitationId)
        parcel.writeString(innerPageTitle)
        parcel.writeString(shortenUrl)
        // The nested PhotoModel may be null; writeParcelable records that, and readParcelable then
        // returns null in the matching slot.
        parcel.writeParcelable(innerPageTopIconObj, flags)
        parcel.writeString(campaignSiteUrl)
        // Each boolean takes one byte, 1 or 0, and must be read with readByte in the same
        // position.
        parcel.writeByte(if (isTopCategorySr1Enabled) 1 else 0)
        parcel.writeByte(if (isVotingInProgress) 1 else 0)
        parcel.writeString(topSr1InnerPageTitle)
        parcel.writeString(topSr1CutOffDateDesc)
        parcel.writeByte(if (isOpenTopCategorySr1) 1 else 0)
        parcel.writeString(topSr1ShortenUrl)
        parcel.writeString(tagDesc)
        parcel.writeString(votingEndDate)
        parcel.writeString(ssoUserId)
        parcel.writeInt(couponId)
        parcel.writeInt(transactionId)
        parcel.writeInt(entityId)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeepLinkExtraDataModel> {
        override fun createFromParcel(parcel: Parcel): DeepLinkExtraDataModel {
            return DeepLinkExtraDataModel(parcel)
        }

        override fun newArray(size: Int): Array<DeepLinkExtraDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
