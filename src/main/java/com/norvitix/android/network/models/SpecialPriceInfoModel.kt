/*
 * Carries display settings for a special-price element (title, badge texts and colors, button flag
 * and text, door photos, size) and makes them Parcelable so they can be passed between Android
 * components. The Parcel constructor must read every field in exactly the order writeToParcel
 * writes them, since a Parcel has no field names and any mismatch shifts every later value.
 * CREATOR is what the platform calls to rebuild an instance from that stream.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class SpecialPriceInfoModel(
        val title: String? = null,
        val bindingStatus: Int? = null,
        val membershipPointType: String? = null,
        val showBtn: Boolean = false,
        val btnText: String? = null,
        val btnType: Int? = null,
        val doorPhotos: ArrayList<DoorPhoto> = ArrayList(),
        val width: Int? = null,
        val height: Int? = null,
        val badgeTitle: String? = null,
        val titleColor: String? = null,
        val badgeTitleColor: String? = null,
        val badgeTitleBGColor: String? = null,
        val partnerType: Int? = null
) : Parcelable {
    /**
     * Nullable Ints go through readValue, which keeps a stored null as null, and the as? cast also
     * turns any non-Int value into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.createTypedArrayList(DoorPhoto.CREATOR) ?: arrayListOf(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeValue(bindingStatus)
	parcel.writeString(membershipPointType)
        // Boolean is stored as one byte, 1 for true and 0 for false, matching the != 0 check on
        // read.
        parcel.writeByte(if (showBtn) 1 else 0)
        parcel.writeString(btnText)
        parcel.writeValue(btnType)
        // Written as a typed list; on read a null result falls back to an empty list, so
        // doorPhotos is never null.
        parcel.writeTypedList(doorPhotos)
        parcel.writeValue(width)
        parcel.writeValue(height)
        parcel.writeString(badgeTitle)
        parcel.writeString(titleColor)
        parcel.writeString(badgeTitleColor)
        parcel.writeString(badgeTitleBGColor)
        parcel.writeValue(partnerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that exact static field when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<SpecialPriceInfoModel> {
        override fun createFromParcel(parcel: Parcel): SpecialPriceInfoModel {
            return SpecialPriceInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<SpecialPriceInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
