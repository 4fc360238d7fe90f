/*
 * Carries a user's inbox orders across Android Parcels. The outer model writes two strings and
 * then a typed list of nested order entries, and its Parcel constructor reads them back in that
 * same order. Each order entry writes strings, ints, a nested photo parcelable and an enum
 * ordinal, and its constructor mirrors that sequence. The CREATOR fields let the framework and
 * createTypedArrayList rebuild instances. Reads and writes must stay aligned field by field,
 * because Parcel data carries no field names.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class InboxOrdersModel(
    val ssoUserId: String? = null,
    val countryCode: String? = null,
    val orders: List<OrderModel>? = null) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; orders is rebuilt by
     * createTypedArrayList using the nested CREATOR, so a null list written by writeTypedList
     * reads back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.createTypedArrayList(OrderModel.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(ssoUserId)
        writeString(countryCode)
        writeTypedList(orders)
    }

    override fun describeContents() = 0

    data class OrderModel(
        val orderSearchId: String? = null,
        val orderId: Int = 0,
        val status: Int = 0,
        val poiName: String? = null,
        val districtName: String? = null,
        val tableName: String? = null,
        val doorPhoto: PhotoModel? = null,
        val poiId: Int = 0,
        val referenceId: String? = null,
        val referenceIdType: Int = 0,
        val serviceType: Int = 0,
        val channelId: OrderChannelEnum? = null
    ) : Parcelable {
        /**
         * Twelve reads match the twelve writes below one to one. channelId maps -1 back to null,
         * and any other value indexes OrderChannelEnum.values(), so 2 yields the third constant.
         */
        constructor(source: Parcel) : this(
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readParcelable<PhotoModel>(PhotoModel::class.java.classLoader),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readInt().let { if (it == -1) null else OrderChannelEnum.values()[it] }
        )

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(orderSearchId)
            writeInt(orderId)
            writeInt(status)
            writeString(poiName)
            writeString(districtName)
            writeString(tableName)
            // writeParcelable records the class, so readParcelable with PhotoModel's class loader
            // can rebuild it, or return null when none was written.
            writeParcelable(doorPhoto, 0)
            writeInt(poiId)
            writeString(referenceId)
            writeInt(referenceIdType)
            writeInt(serviceType)
            // A null channel is stored as -1, which is never a valid ordinal; reordering the enum
            // constants changes how already-written values decode.
            writeInt(channelId?.ordinal ?: -1)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderModel> = object : Parcelable.Creator<OrderModel> {
                override fun createFromParcel(source: Parcel): OrderModel = OrderModel(source)
                override fun newArray(size: Int): Array<OrderModel?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InboxOrdersModel> = object : Parcelable.Creator<InboxOrdersModel> {
            override fun createFromParcel(source: Parcel): InboxOrdersModel = InboxOrdersModel(source)
            override fun newArray(size: Int): Array<InboxOrdersModel?> = arrayOfNulls(size)
        }
    }
}
