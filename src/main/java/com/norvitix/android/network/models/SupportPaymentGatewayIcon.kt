/*
 * Carries a gateway number and an optional wallet region, and can be written to an Android Parcel
 * and rebuilt from it through the CREATOR field.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class SupportPaymentGatewayIcon(
    val gateway: Int = 0,
    val walletRegion: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the int before the string, and createFromParcel reads them back in that same order,
     * so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(gateway)
        writeString(walletRegion)
    }

    class Creator : Parcelable.Creator<SupportPaymentGatewayIcon> {
        override fun newArray(size: Int): Array<SupportPaymentGatewayIcon?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): SupportPaymentGatewayIcon =
            SupportPaymentGatewayIcon(parcel.readInt(), parcel.readString())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportPaymentGatewayIcon> = Creator()
    }
}
