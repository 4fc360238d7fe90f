package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class CaptchaInfoModel(
    val captchaUrl: String?
) : I499Model() {

    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(captchaUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * mechanism looks up to rebuild this class.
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
