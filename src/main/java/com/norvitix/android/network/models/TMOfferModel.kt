/*
 * Holds one offer or coupon record as it arrives from JSON and moves between Android components.
 * The primary constructor defines every field with a default. A second constructor builds an offer
 * from scalar values only and leaves the list and nested-model properties null. A third rebuilds
 * an instance from a Parcel. writeToParcel and that Parcel constructor are a pair that must write
 * and read the same values in the same order, and the CREATOR companion is how the platform
 * reaches the Parcel constructor.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TMOfferModel(
    @JvmField val couponId: Int = 0,
    @JvmField var offerId: Int = 0,
    var tag: String? = "",
    @JvmField val offerType: Int = 0,
    @JvmField var discountType: Int = 0,
    @JvmField var discountValue: Double = 0.0,
    val isAllowPrint: Boolean = false,
    val isFewStock: Boolean = false,
    val isQuotaEnabled: Boolean = false,
    val isMaxQuotaPerUserEnabled: Boolean = false,
    val referenceNo: String? = "",
    val startTime: String? = "",
    val expireTime: String? = "",
    val quotaType: Int = 0,
    val maxQuotaPerUser: Int = 0,
    val howToRedeem: String? = "",
    val showAlcoholTnc: Boolean = false,
    val originalPrice: Double = 0.0,
    val validInMonth: Int = 0,
    val originalPriceTag: String? = "",
    val isMultiPoi: Boolean = false,
    val discountPriceTag: String? = "",
    @JvmField var title: String? = "",
    val sourceType: Int = 0,
    val source: String? = "",
    val quota: Int = 0,
    val isEnableShare: Boolean = false,
    val isDisabled: Boolean = false,
    var isSelected: Boolean = false,
    val validDate: List<DuringDate>? = null,
    val excludeDate: List<DuringDate>? = null,
    var quotaLeft: Int = 0,
    @JvmField val entityId: Int = 0,
    @JvmField val offerWalletStatus: Int = 0,
    @JvmField val transferCode: String? = "",
    @JvmField var url: String? = "",
    val deposit: Int = 0,
    val offerPhotoUrl: String? = "",
    val offerPhotoUrls: Urls? = null,
    @JvmField var doorPhotos: List<DoorPhoto>? = null,
    @JvmField val metaData: TmOfferMetaDataModel? = null,
    @JvmField var isOfferRedeemable: Int = 0,
    @JvmField val shareMessages: ShareMessageModel? = null,
    @JvmField val currentStatus: Int = 0,
    @JvmField val regionId: Int = 0,
    val publishTime: String? = "",
    @JvmField var redeemTime: String? = "",
    @JvmField val transferTime: String? = "",
    @JvmField val offerWalletExpireTime: String? = "",
    val discountPrice: Double = 0.0,
    val discountTag: String? = "",
    val redemptionLimit: Int = 0,
    val pointTag: String? = "",
    val preSalesPeriodInHour: Int = 0,
    val desc: String? = "",
    @JvmField val descTag: String? = "",
    val dishPhotos: List<DishPhotoModel>? = null,
    val validDateGroup: List<LimitOfferValidDateModel>? = null,
    val promoCode: String? = "",
    val redeemMethodId: Int = 0,
    val redeemBranch: CouponModel.RedeemBranchModel? = null,
    val depositTag: String? = "",
    var priceTag: String? = "",
    val typeTag: String? = "",
    @SerializedName("package") val packageNo: Int = 0,
    val offerSubType: Int = 0,
    var showPromoCodeMsg: Boolean = false,
    val showBindCardBtn: Boolean = false,
    val pointInfo: PointInfoModel? = null,
    val applicableServices: List<Int>? = null,
    val isValidToday: Boolean = false,
    val minSpendPerVoucher: Double? = 0.0,
    val isAllPoi: Boolean = false,
    val offerCodeWalletId:Long = 0,
    val endRedeemTime: String? = "",
    val unavailableOffers: List<UnavailableOffer>? = null,
    val maxQuotaPerHead: Int = 0,
    val minSpendingAmount: Double? = null,
    val unavailableMembershipPointTypes: List<String>? = null,
    val minSpend: Double? = 0.0,
    val currencySymbol: String? = "",
    val isBookmarked: Boolean = false,
    val discountDesc: String? = "",
    val highlight: String? = "",
    val icon: String? = "",
    val iconObj: PoiModel.IconModel? = null,
    val membershipPointType: String? = "",
    val bindingStatus: Int = -1
) : Parcelable {
    // Java reads these properties both as fields (@JvmField) and through these accessors.
    fun getCouponId() = couponId
    fun getDescTag() = descTag
    fun getDiscountType() = discountType
    fun getDiscountValue() = discountValue
    fun getDoorPhotos() = doorPhotos
    fun getEntityId() = entityId
    fun getMetaData() = metaData
    fun getOfferId() = offerId
    fun getOfferType() = offerType
    fun getOfferWalletStatus() = offerWalletStatus
    fun getRegionId() = regionId
    fun getShareMessages() = shareMessages
    fun getTitle() = title
    fun getTransferCode() = transferCode
    fun getUrl() = url
    // Each setter writes the @JvmField backing field directly, so the new value is what
    // writeToParcel sends next and what equals and hashCode compare.
    fun setDiscountValue(value: Double) { discountValue = value }
    fun setDoorPhotos(value: List<DoorPhoto>?) { doorPhotos = value }
    fun setOfferId(value: Int) { offerId = value }
    // Writes the Int property isOfferRedeemable; the setter name drops the is prefix, and callers
    // pass a number rather than a Boolean.
    fun setOfferRedeemable(value: Int) { isOfferRedeemable = value }
    fun setRedeemTime(value: String?) { redeemTime = value }
    fun setTitle(value: String?) { title = value }
    fun setUrl(value: String?) { url = value }


    // Builds an offer from scalar values alone. It forwards each argument to the same position in
    // the primary constructor and passes null for fourteen properties: validDate, excludeDate,
    // offerPhotoUrls, doorPhotos, metaData, shareMessages, dishPhotos, validDateGroup,
    // redeemBranch, pointInfo, applicableServices, unavailableOffers,
    // unavailableMembershipPointTypes and iconObj. The defaults on isOfferRedeemable,
    // currentStatus and regionId sit before parameters without defaults, so a Kotlin caller can
    // omit them only by naming the later arguments. A new primary property needs a matching
    // argument or a null in the same slot here.
    constructor(
        couponId: Int, offerId: Int, tag: String?, offerType: Int, discountType: Int,
        discountValue: Double, isAllowPrint: Boolean, isFewStock: Boolean,
        isQuotaEnabled: Boolean, isMaxQuotaPerUserEnabled: Boolean, referenceNo: String?,
        startTime: String?, expireTime: String?, quotaType: Int, maxQuotaPerUser: Int,
        howToRedeem: String?, showAlcoholTnc: Boolean, originalPrice: Double,
        validInMonth: Int, originalPriceTag: String?, isMultiPoi: Boolean,
        discountPriceTag: String?, title: String?, sourceType: Int, source: String?,
        quota: Int, isEnableShare: Boolean, isDisabled: Boolean, isSelected: Boolean,
        quotaLeft: Int, entityId: Int, offerWalletStatus: Int,
        transferCode: String?, url: String?, deposit: Int, offerPhotoUrl: String?,
        isOfferRedeemable: Int = 0, currentStatus: Int = 0, regionId: Int = 0,
        publishTime: String?, redeemTime: String?, transferTime: String?,
        offerWalletExpireTime: String?, discountPrice: Double, discountTag: String?,
        redemptionLimit: Int, pointTag: String?, preSalesPeriodInHour: Int,
        desc: String?, descTag: String?, promoCode: String?,
        redeemMethodId: Int, depositTag: String?, priceTag: String?, typeTag: String?,
        packageNo: Int, offerSubType: Int, showPromoCodeMsg: Boolean,
        showBindCardBtn: Boolean, isValidToday: Boolean, minSpendPerVoucher: Double?,
        isAllPoi: Boolean, offerCodeWalletId:Long, endRedeemTime: String?,
        maxQuotaPerHead: Int, minSpendingAmount: Double?, minSpend: Double?,
        currencySymbol: String?, isBookmarked: Boolean, discountDesc: String?, highlight: String?,
        icon: String?, membershipPointType: String?, bindingStatus: Int
    ) : this(
        couponId, offerId, tag, offerType, discountType, discountValue,
        isAllowPrint, isFewStock, isQuotaEnabled, isMaxQuotaPerUserEnabled, referenceNo,
        startTime, expireTime, quotaType, maxQuotaPerUser, howToRedeem,
        showAlcoholTnc, originalPrice, validInMonth, originalPriceTag, isMultiPoi,
        discountPriceTag, title, sourceType, source, quota, isEnableShare,
        isDisabled, isSelected, null, null, quotaLeft, entityId,
        offerWalletStatus, transferCode, url, deposit,
        offerPhotoUrl, null, null, null,
        isOfferRedeemable, null, currentStatus, regionId,
        publishTime, redeemTime, transferTime, offerWalletExpireTime, discountPrice, discountTag,
        redemptionLimit, pointTag, preSalesPeriodInHour, desc, descTag, null, null,
        promoCode, redeemMethodId, null, depositTag, priceTag, typeTag, packageNo, offerSubType,
        showPromoCodeMsg, showBindCardBtn, null, null, isValidToday, minSpendPerVoucher, isAllPoi,offerCodeWalletId,
        endRedeemTime, null, maxQuotaPerHead, minSpendingAmount, null,
        minSpend, currencySymbol, isBookmarked, discountDesc, highlight, icon, null, membershipPointType, bindingStatus
    )

    // Rebuilds an instance by reading values in exactly the order writeToParcel wrote them,
    // passing each to the primary constructor by position. Parcel data carries no field names, so
    // one read of the wrong type or in the wrong place shifts every later value. For example,
    // swapping the readString calls for startTime and expireTime would silently exchange those two
    // dates. Booleans come back from a byte compared with zero. The nullable Doubles go through
    // readValue with a safe cast, so a written null returns as null rather than 0.0.
    constructor(`in`: Parcel) : this(`in`.readInt(), `in`.readInt(), `in`.readString(),
        `in`.readInt(), `in`.readInt(), `in`.readDouble(),
        `in`.readByte().toInt() != 0, `in`.readByte().toInt() != 0, `in`.readByte().toInt() != 0,
        `in`.readByte().toInt() != 0, `in`.readString(), `in`.readString(), `in`.readString(),
        `in`.readInt(), `in`.readInt(), `in`.readString(),
        `in`.readByte().toInt() != 0, `in`.readDouble(), `in`.readInt(), `in`.readString(),
        `in`.readByte().toInt() != 0, `in`.readString(), `in`.readString(),
        `in`.readInt(), `in`.readString(), `in`.readInt(), `in`.readByte()
            .toInt() != 0,
        `in`.readByte().toInt() != 0, `in`.readByte().toInt() !=
                0, `in`.createTypedArrayList(DuringDate.CREATOR),
        `in`.createTypedArrayList(DuringDate.CREATOR),
        `in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readString(), `in`.readString(),
        `in`.readInt(), `in`.readString(),
        `in`.readParcelable(Urls::class.java.getClassLoader()),
        `in`.createTypedArrayList(
            DoorPhoto.CREATOR
        ),
        `in`.readParcelable(TmOfferMetaDataModel::class.java.getClassLoader()),
        `in`.readInt(), `in`.readParcelable(
            com.norvitix.android.network.models.ShareMessageModel::class.java.getClassLoader()
        ),
        `in`.readInt(), `in`.readInt(), `in`.readString(), `in`.readString(), `in`.readString(),
        `in`.readString(), `in`.readDouble(),
        `in`.readString(), `in`.readInt(), `in`.readString(),
        `in`.readInt(), `in`.readString(), `in`.readString(),
        `in`.createTypedArrayList(
            DishPhotoModel.CREATOR
        ),
        `in`.createTypedArrayList(
            LimitOfferValidDateModel.CREATOR
        ), `in`.readString(), `in`.readInt(),
        `in`.readParcelable(CouponModel.RedeemBranchModel::class.java.getClassLoader()),
        `in`.readString(), `in`.readString(),
        `in`.readString(), `in`.readInt(), `in`.readInt(), `in`.readByte()
            .toInt() != 0,
        `in`.readByte().toInt() != 0, `in`.readParcelable(
            PointInfoModel::class.java.getClassLoader()
        ),
        `in`.createIntArray()?.toList() ?: null,
        `in`.readByte().toInt() != 0, `in`.readValue(Double::class.java.classLoader) as? Double, `in`.readByte().toInt() != 0,
        `in`.readLong(), `in`.readString(),
        `in`.createTypedArrayList(UnavailableOffer.CREATOR), `in`.readInt(), `in`.readValue(Double::class.java.classLoader) as? Double,
        `in`.createStringArrayList(), `in`.readValue(Double::class.java.classLoader) as? Double, `in`.readString(),
        `in`.readByte().toInt() != 0, `in`.readString(), `in`.readString(), `in`.readString(), `in`.readParcelable(PoiModel.IconModel::class.java.classLoader),
        `in`.readString(), `in`.readInt()
    ) {
    }

    // Returns 0, declaring no special objects such as file descriptors in the marshalled data.
    override fun describeContents(): Int {
        return 0
    }

    // Writes the properties one call each, in declaration order, which is the order the Parcel
    // constructor reads them back. To add a property, put its write here and its read in the
    // Parcel constructor at the same position, and add its slot to the scalar constructor.
    // Otherwise later values land in the wrong fields.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(couponId)
        dest.writeInt(offerId)
        dest.writeString(tag)
        dest.writeInt(offerType)
        dest.writeInt(discountType)
        dest.writeDouble(discountValue)
        // Booleans travel as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true, so isAllowPrint = true goes out as 1 and comes back as 1 != 0, which is
        // true.
        dest.writeByte((if (isAllowPrint) 1 else 0).toByte())
        dest.writeByte((if (isFewStock) 1 else 0).toByte())
        dest.writeByte((if (isQuotaEnabled) 1 else 0).toByte())
        dest.writeByte((if (isMaxQuotaPerUserEnabled) 1 else 0).toByte())
        dest.writeString(referenceNo)
        dest.writeString(startTime)
        dest.writeString(expireTime)
        dest.writeInt(quotaType)
        dest.writeInt(maxQuotaPerUser)
        dest.writeString(howToRedeem)
        dest.writeByte((if (showAlcoholTnc) 1 else 0).toByte())
        dest.writeDouble(originalPrice)
        dest.writeInt(validInMonth)
        dest.writeString(originalPriceTag)
        dest.writeByte((if (isMultiPoi) 1 else 0).toByte())
        dest.writeString(discountPriceTag)
        dest.writeString(title)
        dest.writeInt(sourceType)
        dest.writeString(source)
        dest.writeInt(quota)
        dest.writeByte((if (isEnableShare) 1 else 0).toByte())
        dest.writeByte((if (isDisabled) 1 else 0).toByte())
        dest.writeByte((if (isSelected) 1 else 0).toByte())
        // writeTypedList writes a -1 length for a null list, and createTypedArrayList returns null
        // for it. A null validDate therefore stays null after the round trip instead of becoming
        // an empty list.
        dest.writeTypedList(validDate)
        dest.writeTypedList(excludeDate)
        dest.writeInt(quotaLeft)
        dest.writeInt(entityId)
        dest.writeInt(offerWalletStatus)
        dest.writeString(transferCode)
        dest.writeString(url)
        dest.writeInt(deposit)
        dest.writeString(offerPhotoUrl)
        // writeParcelable also records the class name, which is why the reader supplies a class
        // loader. A null offerPhotoUrls is written as a null name and read back as null.
        dest.writeParcelable(offerPhotoUrls, flags)
        dest.writeTypedList(doorPhotos)
        dest.writeParcelable(metaData, flags)
        dest.writeInt(isOfferRedeemable)
        dest.writeParcelable(shareMessages, flags)
        dest.writeInt(currentStatus)
        dest.writeInt(regionId)
        dest.writeString(publishTime)
        dest.writeString(redeemTime)
        dest.writeString(transferTime)
        dest.writeString(offerWalletExpireTime)
        dest.writeDouble(discountPrice)
        dest.writeString(discountTag)
        dest.writeInt(redemptionLimit)
        dest.writeString(pointTag)
        dest.writeInt(preSalesPeriodInHour)
        dest.writeString(desc)
        dest.writeString(descTag)
        dest.writeTypedList(dishPhotos)
        dest.writeTypedList(validDateGroup)
        dest.writeString(promoCode)
        dest.writeInt(redeemMethodId)
        dest.writeParcelable(redeemBranch, flags)
        dest.writeString(depositTag)
        dest.writeString(priceTag)
        dest.writeString(typeTag)
        dest.writeInt(packageNo)
        dest.writeInt(offerSubType)
        dest.writeByte((if (showPromoCodeMsg) 1 else 0).toByte())
        dest.writeByte((if (showBindCardBtn) 1 else 0).toByte())
        dest.writeParcelable(pointInfo, flags)
        // The List<Int> is converted to an IntArray for writing. A null list writes a -1 length,
        // createIntArray then returns null, and the reader's ?.toList() keeps it null. A list [3,
        // 7] comes back as the list [3, 7].
        dest.writeIntArray(applicableServices?.toIntArray())
        dest.writeByte((if (isValidToday) 1 else 0).toByte())
        // writeValue writes a type tag before the value, so a null minSpendPerVoucher survives.
        // writeDouble, used for the non-null Doubles above, has no way to encode null.
        dest.writeValue(minSpendPerVoucher)
        dest.writeByte((if (isAllPoi) 1 else 0).toByte())
        dest.writeLong(offerCodeWalletId)
        dest.writeString(endRedeemTime)
        dest.writeTypedList(unavailableOffers)
        dest.writeInt(maxQuotaPerHead)
        // minSpendingAmount defaults to null, while minSpend and minSpendPerVoucher default to
        // 0.0. writeValue keeps that difference across the Parcel, so the receiver can still tell
        // an absent amount from zero.
        dest.writeValue(minSpendingAmount)
        // A null list is written with a -1 length, and createStringArrayList returns null for it,
        // matching the property's null default.
        dest.writeStringList(unavailableMembershipPointTypes)
        dest.writeValue(minSpend)
        dest.writeString(currencySymbol)
        dest.writeByte((if (isBookmarked) 1 else 0).toByte())
        dest.writeString(discountDesc)
        dest.writeString(highlight)
        dest.writeString(icon)
        dest.writeParcelable(iconObj, flags)
        dest.writeString(membershipPointType)
        // bindingStatus defaults to -1, unlike the other Int properties, which default to 0.
        // writeInt and readInt carry it unchanged, so an unset status still reads back as -1
        // rather than 0.
        dest.writeInt(bindingStatus)

    }

    // Naming the companion object CREATOR makes Kotlin expose it as the static CREATOR field that
    // Parcelable requires. The platform calls createFromParcel, which leaves all reading to the
    // Parcel constructor.
    companion object CREATOR : Parcelable.Creator<TMOfferModel> {
        override fun createFromParcel(source: Parcel): TMOfferModel {
            return TMOfferModel(source)
        }

        /**
         * Used when the platform unmarshals an array of offers. It returns size empty slots for
         * the caller to fill; size 3 gives [null, null, null].
         */
        override fun newArray(size: Int): Array<TMOfferModel?> {
            return arrayOfNulls(size)
        }
    }
}
