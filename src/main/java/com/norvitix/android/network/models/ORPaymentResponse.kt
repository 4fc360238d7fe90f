/*
 * Holds the result of one payment transaction and lets it be passed between Android components as
 * a Parcelable. It carries gateway-specific payloads (card, wallet and URL-redirect data), linked
 * bookings and orders, and status and timing values. writeToParcel writes every property in a
 * fixed sequence, and the secondary constructor reads them back in that same sequence, so the two
 * must stay aligned field for field. CREATOR hands the Parcel constructor to the platform and is
 * also used to rebuild the nested associatedPaymentTransactions list.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.network.models.creditcard.MpgsModel
import com.norvitix.android.network.models.foodpanda.TakeAwayOrdersModel

/**
 * Almost every property defaults to null or false, so callers may omit them; mineSecData has no
 * default and must always be passed. pointInfo and skipPayment are var, so they can change after
 * construction, and the current value is the one that gets parceled.
 */
data class ORPaymentResponse(
    val billing: TakeAwayCheckOutModel.BillingModel? = null,
    val mpgsData: MpgsModel? = null,
    val alipayData: VoucherOrderResultModel.AliDataModel? = null,
    val commodityType: String? = null,
    val internalReferenceId: String? = null,
    val paymentGateway: Int? = null,
    val paymentGatewayAccountId: String? = null,
    val paymentSessionId: String? = null,
    val paymentTransactionId: Int? = null,
    val status: TransactionStatus? = null,
    val paymentTime: DateTime? = null,
    val cancelTime: DateTime? = null,
    val createTime: DateTime? = null,
    val isCancelable: Boolean = false,
    val isResumable: Boolean = false,
    val associatedPaymentTransactions: List<ORPaymentResponse>? = null,
    val poi: PoiModel? = null,
    val booking: BookingModel? = null,
    val takeawayOrder: TakeAwayOrdersModel.OrderModel? = null,
    val reasonCode: Int? = null,
    val additionalInfo: APIControlledModel.AdditionalInfoModel? = null,
    val message: String? = null,
    val bookingId: Int? = null,
    val linkedOrders: List<LinkedOrder>? = null,
    val paymentExpiryTime: DateTime? = null,
    val paymentTransactionType: PaymentTransactionType? = null,
    var pointInfo: PointInfoModel? = null,

    val url: String? = null,
    val googlePayParameter: GooglePayParameter? = null,
    var skipPayment: Boolean? = false,
    val urlPayment: UrlPayment? = null,
    val unionPayAppData: UnionPayAppData? = null,
    val resultUrl: String? = null,
    val redirectToResultUrl: Boolean? = false,
    val resultUrlTarget: UrlTarget? = null,
    val remark: String? = null,
    val webviewBehaviour: WebViewBehaviourModel? = null,
    val mineSecData: MineSecDataModel?,
    val statusRemark: String? = null,
    val wechatPayData: WechatPayData? = null
) : Parcelable {
    // Enums and times are written with writeValue, so they are read back as nullable values
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TakeAwayCheckOutModel.BillingModel::class.java.classLoader),
        parcel.readParcelable(MpgsModel::class.java.classLoader),
        parcel.readParcelable(VoucherOrderResultModel.AliDataModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        (parcel.readValue(Int::class.java.classLoader) as? Int)?.let { TransactionStatus.values()[it] },
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { DateTime(it) },
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { DateTime(it) },
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { DateTime(it) },
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(CREATOR),
        parcel.readParcelable(PoiModel::class.java.classLoader),
        parcel.readParcelable(BookingModel::class.java.classLoader),
        parcel.readParcelable(TakeAwayOrdersModel.OrderModel::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(APIControlledModel.AdditionalInfoModel::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(LinkedOrder.CREATOR),
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { DateTime(it) },
        (parcel.readValue(Int::class.java.classLoader) as? Int)?.let { PaymentTransactionType.values()[it] },
        parcel.readParcelable(PointInfoModel::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(GooglePayParameter::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(UrlPayment::class.java.classLoader),
        parcel.readParcelable(UnionPayAppData::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        (parcel.readValue(Int::class.java.classLoader) as? Int)?.let { UrlTarget.values()[it] },
        parcel.readString(),
        parcel.readParcelable(WebViewBehaviourModel::class.java.classLoader),
        parcel.readParcelable(MineSecDataModel::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(WechatPayData::class.java.classLoader)
    ) {
    }

    // Fields are written in exactly the order the Parcel constructor reads them. Adding, removing
    // or moving one line here without the matching change there shifts every later read onto the
    // wrong data.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(billing, flags)
        parcel.writeParcelable(mpgsData, flags)
        parcel.writeParcelable(alipayData, flags)
        parcel.writeString(commodityType)
        parcel.writeString(internalReferenceId)
        // writeValue stores a type tag before the value, so a null Int is written as a null marker
        // and read back as null rather than 0.
        parcel.writeValue(paymentGateway)
        parcel.writeString(paymentGatewayAccountId)
        parcel.writeString(paymentSessionId)
        parcel.writeValue(paymentTransactionId)
        // Only the enum ordinal is stored, and the reader does TransactionStatus.values()[it].
        // Reordering or inserting constants therefore changes what a stored value means, and an
        // ordinal past the end throws on read.
        parcel.writeValue(status?.ordinal)
        // Stores the Long from time, or null; the reader wraps a non-null Long back in
        // DateTime(it).
        parcel.writeValue(paymentTime?.time)
        parcel.writeValue(cancelTime?.time)
        parcel.writeValue(createTime?.time)
        // Non-null Booleans take one byte each, 1 or 0; the reader treats any nonzero byte as
        // true.
        parcel.writeByte(if (isCancelable) 1 else 0)
        parcel.writeByte(if (isResumable) 1 else 0)
        // Each nested response is written by its own writeToParcel and read back with CREATOR, so
        // the list can nest to any depth. A null list comes back as null, not as an empty list.
        parcel.writeTypedList(associatedPaymentTransactions)
        parcel.writeParcelable(poi, flags)
        parcel.writeParcelable(booking, flags)
        parcel.writeParcelable(takeawayOrder, flags)
        parcel.writeValue(reasonCode)
        parcel.writeParcelable(additionalInfo, flags)
        parcel.writeString(message)
        parcel.writeValue(bookingId)
        parcel.writeTypedList(linkedOrders)
        parcel.writeValue(paymentExpiryTime?.time)
        parcel.writeValue(paymentTransactionType?.ordinal)
        parcel.writeParcelable(pointInfo, flags)
        parcel.writeString(url)
        parcel.writeParcelable(googlePayParameter, flags)
        // Written with writeValue so that null survives. After a round trip this can be null, even
        // though the constructor default is false.
        parcel.writeValue(skipPayment)
        parcel.writeParcelable(urlPayment, flags)
        parcel.writeParcelable(unionPayAppData, flags)
        parcel.writeString(resultUrl)
        parcel.writeValue(redirectToResultUrl)
        // Uses the same ordinal scheme as status and is read back with UrlTarget.values().
        parcel.writeValue(resultUrlTarget?.ordinal)
        parcel.writeString(remark)
        parcel.writeParcelable(webviewBehaviour, flags)
        parcel.writeParcelable(mineSecData, flags)
        parcel.writeString(statusRemark)
        parcel.writeParcelable(wechatPayData, flags)
    }

    // Returns 0, declaring no special contents such as file descriptors in this object's parcel
    // form.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so that Android finds it as the Parcelable creator; the Parcel constructor
    // also uses it for associatedPaymentTransactions.
    companion object CREATOR : Parcelable.Creator<ORPaymentResponse> {
        override fun createFromParcel(parcel: Parcel): ORPaymentResponse {
            return ORPaymentResponse(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<ORPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
