/*
 * Carries the outcome of a booking payment request as a Parcelable, so it can be passed between
 * Android components. It holds several gateway-specific payloads alongside ids, codes, a message
 * and URLs. The Parcel constructor and writeToParcel must handle the fields in the same order and
 * with the same types. CREATOR rebuilds instances through that constructor.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

import com.norvitix.android.network.models.creditcard.MpgsModel

class BookingPaymentDetailModel() : Parcelable {

    var bookingId = 0
    var alipayData: VoucherOrderResultModel.AliDataModel? = null
    var paypalData: VoucherOrderResultModel.PaypalDataModel? = null
    var mpgsData: MpgsModel? = null
    var regionId = 0
    var gateway = 0
    var paymentTransactionId = 0
    var reasonCode = 0
    var additionalInfo: APIControlledModel.AdditionalInfoModel? = null
    var message: String? = null
    var internalReferenceId: String? = null
    var url: String? = null
    /**
     * Although nullable, this is parcelled as one byte, and only true is written as 1, so a null
     * value comes back as false after a round trip.
     */
    var skipPayment: Boolean? = false
    var urlPayment: UrlPayment? = null
    var unionPayAppData: UnionPayAppData? = null
    var wechatPayData: WechatPayData? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side but not the other shifts every later read. Each nested payload is read
     * with its own class's loader and comes back null when null was written.
     */
    constructor(parcel: Parcel) : this() {
        bookingId = parcel.readInt()
        alipayData = parcel.readParcelable(VoucherOrderResultModel.AliDataModel::class.java.classLoader)
        paypalData = parcel.readParcelable(VoucherOrderResultModel.PaypalDataModel::class.java.classLoader)
        mpgsData = parcel.readParcelable(MpgsModel::class.java.classLoader)
        regionId = parcel.readInt()
        gateway = parcel.readInt()
        paymentTransactionId = parcel.readInt()
        reasonCode = parcel.readInt()
        additionalInfo = parcel.readParcelable(APIControlledModel.AdditionalInfoModel::class.java.classLoader)
        message = parcel.readString()
        internalReferenceId = parcel.readString()
        url = parcel.readString()
        // Any non-zero byte counts as true, so after unparcelling this is never null.
        skipPayment = parcel.readByte() != 0.toByte()
        urlPayment = parcel.readParcelable(UrlPayment::class.java.classLoader)
        unionPayAppData = parcel.readParcelable(UnionPayAppData::class.java.classLoader)
        wechatPayData = parcel.readParcelable(WechatPayData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bookingId)
        parcel.writeParcelable(alipayData, flags)
        parcel.writeParcelable(paypalData, flags)
        parcel.writeParcelable(mpgsData, flags)
        parcel.writeInt(regionId)
        parcel.writeInt(gateway)
        parcel.writeInt(paymentTransactionId)
        parcel.writeInt(reasonCode)
        parcel.writeParcelable(additionalInfo, flags)
        parcel.writeString(message)
        parcel.writeString(internalReferenceId)
        parcel.writeString(url)
        parcel.writeByte(if (skipPayment == true) 1.toByte() else 0.toByte())
        parcel.writeParcelable(urlPayment, flags)
        parcel.writeParcelable(unionPayAppData, flags)
        parcel.writeParcelable(wechatPayData, flags)
    }

    /**
     * No file descriptors are flattened into the parcel, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, so the Android runtime finds it when it rebuilds this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BookingPaymentDetailModel> {
        override fun createFromParcel(parcel: Parcel): BookingPaymentDetailModel {
            return BookingPaymentDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<BookingPaymentDetailModel?> {
            return arrayOfNulls(size)
        }
    }

}
