/*
 * Carries a captcha URL on top of I499Model and parcels it in a fixed order. The URL is written
 * first, then whatever the superclass writes.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class CaptchaInfoModel(
    val captchaUrl: String?
) : I499Model() {

    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
        // The base fields are read only after the URL, matching the order used in writeToParcel.
        super.readParcelable(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The url goes first: the parcel constructor reads it before the base fields.
        parcel.writeString(captchaUrl)
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The named companion CREATOR serves as the static Parcelable creator field.
     */
    companion object CREATOR : Parcelable.Creator<CaptchaInfoModel> {
        override fun createFromParcel(parcel: Parcel): CaptchaInfoModel {
            return CaptchaInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<CaptchaInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
