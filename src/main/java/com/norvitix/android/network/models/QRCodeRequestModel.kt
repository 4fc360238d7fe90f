/*
 * Packages a QR-code request as a Parcelable, holding a region, the scanned data, two Alipay
 * install flags, an optional linked order type and ID, and an optional offer. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class QRCodeRequestModel(
        val regionId: Int,
        val data: String,
        val installedAlipayHK: Boolean = false,
        val installedAlipayCN: Boolean = false,
        val linkedOrderType: OrderType? = null,
        val linkedOrderId: String? = null,
        val offerId: String? = null
) : Parcelable {
    /**
     * A null data string becomes empty, and each flag comes back true only for 1. The order type
     * is restored from its ordinal, so reordering the OrderType constants changes what previously
     * written parcels decode to.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString() ?: "",
            1 == source.readInt(),
            1 == source.readInt(),
            source.readValue(Int::class.java.classLoader)?.let { OrderType.values()[it as Int] },
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(regionId)
        writeString(data)
        writeInt((if (installedAlipayHK) 1 else 0))
        writeInt((if (installedAlipayCN) 1 else 0))
        writeValue(linkedOrderType?.ordinal)
        writeString(linkedOrderId)
        writeString(offerId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QRCodeRequestModel> = object : Parcelable.Creator<QRCodeRequestModel> {
            override fun createFromParcel(source: Parcel): QRCodeRequestModel = QRCodeRequestModel(source)
            override fun newArray(size: Int): Array<QRCodeRequestModel?> = arrayOfNulls(size)
        }
    }
}
