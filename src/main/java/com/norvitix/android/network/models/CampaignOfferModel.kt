/*
 * Holds one campaign offer and carries it between Android components as a Parcelable.
 * writeToParcel writes every field in a fixed sequence, and the Parcel constructor reads them back
 * in exactly that sequence, so the two must always change together. CREATOR calls that constructor
 * when a parcel is unpacked. isAllowCashVoucherPay combines offerType, serviceTypes and
 * currentStatus into a single eligibility answer.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.ui.enums.OfferCurrentStatusEnum
import com.norvitix.android.ui.enums.OfferTypeEnum
import com.norvitix.android.ui.enums.OrBizServiceType

/**
 * currentStatus and offerType hold raw ints, which isAllowCashVoucherPay compares against
 * OfferCurrentStatusEnum and OfferTypeEnum values.
 */
data class CampaignOfferModel(
    val offerId: String?,
    val regionId: Int,
    val currentStatus: Int,//當前狀態
    val allowORPay: Boolean,
    val showBindCardBtn: Boolean,
    val title: String?,
    val description: String?,
    val doorPhoto: DoorPhoto?,
    val pois: List<PoiModel>?,
    val descTag: String?,
    val validDate: List<DuringDate>?,
    val excludeDate: List<DuringDate>?,
    val isAllPoi: Boolean,
    val howToRedeem: String?,
    val serviceTypes: List<Int>?,
    val tc: String?,
    val paymentMethod: VoucherModel.PaymentInfoModel?,
    val promoCode: String?,
    val tag: String?,
    val membershipPointType: String?,
    val bindBtnText: String?,
    val offerType: Int,
    val coverPhoto: PhotoModel?,
    val minSpendingAmount: Double?,
    val redemptionLimit: Int?
) : Parcelable {

    /**
     * Each read here matches the write at the same position in writeToParcel, so adding a field to
     * only one side shifts every later value.
     */
    constructor(source: Parcel) : this(
        offerId = source.readString(),
        regionId = source.readInt(),
        currentStatus = source.readInt(),
        allowORPay = source.readInt() == 1,
        showBindCardBtn = source.readInt() == 1,
        title = source.readString(),
        description = source.readString(),
        doorPhoto = source.readParcelable(DoorPhoto::class.java.classLoader),
        pois = source.createTypedArrayList(PoiModel.CREATOR),
        descTag = source.readString(),
        validDate = source.createTypedArrayList(DuringDate.CREATOR),
        excludeDate = source.createTypedArrayList(DuringDate.CREATOR),
        isAllPoi = source.readInt() == 1,
        howToRedeem = source.readString(),
        serviceTypes = ArrayList<Int>().also {
            // The constructor always supplies a fresh list here, so serviceTypes read from a
            // parcel is never null.
            source.readList(it, Int::class.java.classLoader)
        },
        tc = source.readString(),
        paymentMethod = source.readParcelable(VoucherModel.PaymentInfoModel::class.java.classLoader),
        promoCode = source.readString(),
        tag = source.readString(),
        membershipPointType = source.readString(),
        bindBtnText = source.readString(),
        offerType = source.readInt(),
        coverPhoto = source.readParcelable(PhotoModel::class.java.classLoader),
        minSpendingAmount = source.readDouble(),
        redemptionLimit = source.readInt()
    )

    /**
     * Returns 0 to declare that the written content holds no special objects, such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.offerId)
        dest.writeInt(this.regionId)
        dest.writeInt(this.currentStatus)
        // Booleans go out as 1 or 0, and the constructor treats only 1 as true.
        dest.writeInt((if (this.allowORPay) 1 else 0))
        dest.writeInt((if (this.showBindCardBtn) 1 else 0))
        dest.writeString(this.title)
        dest.writeString(this.description)
        // Nested Parcelables are written with flags 0 and read back using their own class's class
        // loader.
        dest.writeParcelable(this.doorPhoto, 0)
        // Typed lists are written without class names and are rebuilt by createTypedArrayList with
        // the element CREATOR, so both sides must use the same element type.
        dest.writeTypedList(this.pois)
        dest.writeString(this.descTag)
        dest.writeTypedList(this.validDate)
        dest.writeTypedList(this.excludeDate)
        dest.writeInt((if (this.isAllPoi) 1 else 0))
        dest.writeString(this.howToRedeem)
        dest.writeList(this.serviceTypes)
        dest.writeString(this.tc)
        dest.writeParcelable(this.paymentMethod, 0)
        dest.writeString(this.promoCode)
        dest.writeString(this.tag)
        dest.writeString(this.membershipPointType)
        dest.writeString(this.bindBtnText)
        dest.writeInt(this.offerType)
        dest.writeParcelable(this.coverPhoto, 0)
        // Always written so the reading constructor stays aligned
        dest.writeDouble(this.minSpendingAmount ?: 0.0)
        // After a round trip, a null minSpendingAmount arrives as 0.0 and a null redemptionLimit
        // arrives as 0.
        dest.writeInt(this.redemptionLimit ?: 0)
    }

    // 是否允許現金券支付
    fun isAllowCashVoucherPay(payment: Boolean?): Boolean {
        // True only when payment is not true, the offer is a cash voucher, serviceTypes is
        // non-null and holds the NorviTix Pay service id, and the status is active. With payment
        // null and the rest met the result is true, and payment true alone makes it false.
        return !(payment == true || OfferTypeEnum.CashVoucher.value() != this.offerType || this.serviceTypes == null || OrBizServiceType.ServiceOrderTypeNorviTixPay.id !in this.serviceTypes) && OfferCurrentStatusEnum.COUPON_STATUS_ACTIVE.value() == this.currentStatus
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignOfferModel> = object : Parcelable.Creator<CampaignOfferModel> {
            override fun createFromParcel(source: Parcel): CampaignOfferModel {
                return CampaignOfferModel(source)
            }

            // Returns an array of nulls of the requested size for the caller to fill.
            override fun newArray(size: Int): Array<CampaignOfferModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
