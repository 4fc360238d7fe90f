/*
 * Holds one booking menu entry (prices, quantities, terms, photos, partner fields) and passes it
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed sequence,
 * and the Parcel constructor reads them back in that same sequence, feeding the primary
 * constructor. CREATOR links the two, so any new field needs a matching write and read at the same
 * position. A shorter secondary constructor fills every list and nested-model field with empty
 * lists or null. iconMap builds a small icon map from the first badge, using a key that is looked
 * up reflectively.
 */
package com.norvitix.android.network.models

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import com.norvitix.android.ui.enums.BookingMenuTypeEnum
import unnamed.MetaIcon
import unnamed.ObfuscatorClassLookup

/**
 * As a data class, equals, hashCode, toString and copy consider only these primary-constructor
 * parameters. The properties declared in the body below are not included.
 */
data class BookingMenuModel constructor(
    var bookingMenuId: Int = 0,
    val poiId: Int = 0,
    val regionId: Int = 0,
    var title: String? = null,
    val period: Int = 0,
    val tc: String? = null,
    val maxQuantity: Int = 0,
    val originalPrice: Double? = 0.0,
    val originalPriceTag: String? = null,
    val price: Double? = 0.0,
    val priceTag: String? = null,
    var totalPriceTag: String? = null,
    val totalPrice: Double? = 0.0,
    val status: Int = 0,
    var desc: String? = null,
    val redeemMethodId: Int = 0,
    val tag: String? = null,
    val doorPhotos: List<DoorPhoto> = emptyList(),
    val menuPhotos: List<DishPhotoModel> = emptyList(),
    val pois: List<PoiModel> = emptyList(),
    val shareMessages: ShareMessageModel? = null,
    var quantity: Int = 0,
    val validDate: List<DuringDate> = emptyList(),
    val excludeDate: List<DuringDate> = emptyList(),
    val redemptionLimit: Int = 0,
    val validInMonth: Int = 0,
    val preSalesPeriodInHour: Int = 0,
    val isMultiMenu: Boolean = false,
    var quotaLeft: Int? = null,
    val showAlcoholTnc: Boolean = false,
    val currentStatus: Int? = null,
    val optionalTc: String? = null,
    val requiredTc: String? = null,
    val defaultQuantity: Int = 0,
    val pointInfo: PointInfoModel? = null,
    val minQuantity: Int? = null,
    val minPurchaseQuantity: Int? = null,
    val promotionTag: String? = null,
    val type: Int = 0,
    val badges: List<GenericBadgeModel> = emptyList(),
    val specialNote: String? = null,
    val poiGroupPhoto: DoorPhoto? = null,
    val poiGroupId: List<String> = emptyList(),
    val poiGroupName: String? = null,
    val bookingMenuPriceGroups: List<BookingMenuPriceGroupModel> = emptyList(),
    val isShowUp: Boolean = false,
    val specialPriceInfo: List<SpecialPriceInfoModel> = emptyList(),
    val menuPriceBadges: List<OfferBadgeModel> = emptyList(),
    val uploadMenuPhotos: List<PhotoModel> = emptyList(),
    val discountPriceTag: String? = null,
    val priceTierTitle: String? = null,
    val titleLang2: String? = null,
    val isMultiPrice: Boolean = false,
    val hkdPrice: Double? = 0.0,
    val hkdPriceTag: String? = null,
    val partnerBookingMenuId: Int? = null,
    val partnerPackageTypeEnum: Int = 0,
    val menuLink: String? = null,
    val partnerMenuType: Int? = null,
    val isPayNow: Boolean = false,
    val subPagePhotoSource: List<Int> = emptyList(),
    val subPagePhotoType: List<Int> = emptyList(),
    val bookingMenuPriceId: Int = 0
) : Parcelable, Sr1SubItemInterface {

    // The body properties isError, isErrorShown, parentId and hash are not written to the parcel.
    // After a parcel round trip they come back with their initial values, and copy() does not
    // carry them over either.
    var isError = false
    var isErrorShown = false
    var parentId = 0

    // True only when type equals the PREMIUM_MENU value of BookingMenuTypeEnum. Any other int,
    // including the default 0 unless that is the enum's value, gives false.
    val isPremiumMenu: Boolean
        get() = type == BookingMenuTypeEnum.PREMIUM_MENU.value

    var hash: String = ""

    // Each access builds a fresh HashMap, so changes made to a returned map are not kept on the
    // model.
    val iconMap: HashMap<String, MetaIcon>
        get() {
            val map = HashMap<String, MetaIcon>()
            // Only the first badge is used. With an empty badges list the block is skipped and the
            // map is returned empty.
            badges.firstOrNull()?.let {
                // The map key is a constant resolved reflectively at runtime
                val key: Any = (ObfuscatorClassLookup.resolveClass(
                    12 - Color.argb(0, 0, 0, 0),
                    View.MeasureSpec.getSize(0),
                    (TextUtils.indexOf("", "") + 13489).toChar()
                ) as Class<*>).getField("getForInit").get(null)
                // The reflected key is typed Any, so the map is viewed with Any keys to accept it.
                // MetaIcon also receives the key's string form as its first argument.
                @Suppress("UNCHECKED_CAST")
                val rawMap = map as MutableMap<Any, MetaIcon>
                // The badge's icon URL and size stand in for the placeholder in the title text.
                rawMap[key] = MetaIcon(key.toString(), it.icon, it.width, it.height, null)
            }
            // Holds at most one entry, because only a single badge is ever read.
            return map
        }

    // Leaves out every list and nested-model parameter. The delegation fills doorPhotos,
    // menuPhotos, pois, validDate, excludeDate, badges, poiGroupId, bookingMenuPriceGroups,
    // specialPriceInfo, menuPriceBadges, uploadMenuPhotos and both sub-page lists with
    // emptyList(). It sets shareMessages, pointInfo and poiGroupPhoto to null. bookingMenuPriceId
    // is not passed and takes its default of 0. Because hkdPrice and hkdPriceTag have defaults but
    // required parameters follow them, a caller can skip them only by naming the later arguments.
    constructor(
        bookingMenuId: Int,
        poiId: Int,
        regionId: Int,
        title: String?,
        period: Int,
        tc: String?,
        maxQuantity: Int,
        originalPrice: Double?,
        originalPriceTag: String?,
        price: Double?,
        priceTag: String?,
        totalPriceTag: String?,
        totalPrice: Double?,
        status: Int,
        desc: String?,
        redeemMethodId: Int,
        tag: String?,
        quantity: Int,
        redemptionLimit: Int,
        validInMonth: Int,
        preSalesPeriodInHour: Int,
        isMultiMenu: Boolean,
        quotaLeft: Int?,
        showAlcoholTnc: Boolean,
        currentStatus: Int?,
        optionalTc: String?,
        requiredTc: String?,
        defaultQuantity: Int,
        minQuantity: Int?,
        minPurchaseQuantity: Int?,
        promotionTag: String?,
        type: Int,
        specialNote: String?,
        poiGroupName: String?,
        isShowUp: Boolean,
        discountPriceTag: String?,
        priceTierTitle: String?,
        titleLang2: String?,
        isMultiPrice: Boolean,
        hkdPrice: Double? = 0.0,
        hkdPriceTag: String? = null,
        partnerBookingMenuId: Int?,
        partnerPackageTypeEnum: Int,
        menuLink: String?,
        partnerMenuType: Int?,
        isPayNow: Boolean
    ) : this(
        bookingMenuId,
        poiId,
        regionId,
        title,
        period,
        tc,
        maxQuantity,
        originalPrice,
        originalPriceTag,
        price,
        priceTag,
        totalPriceTag,
        totalPrice,
        status,
        desc,
        redeemMethodId,
        tag,
        emptyList(),
        emptyList(),
        emptyList(),
        null,
        quantity,
        emptyList(),
        emptyList(),
        redemptionLimit,
        validInMonth,
        preSalesPeriodInHour,
        isMultiMenu,
        quotaLeft,
        showAlcoholTnc,
        currentStatus,
        optionalTc,
        requiredTc,
        defaultQuantity,
        null,
        minQuantity,
        minPurchaseQuantity,
        promotionTag,
        type,
        emptyList(),
        specialNote,
        null,
        emptyList(),
        poiGroupName,
        emptyList(),
        isShowUp,
        emptyList(),
        emptyList(),
        emptyList(),
        discountPriceTag,
        priceTierTitle,
        titleLang2,
        isMultiPrice,
        hkdPrice,
        hkdPriceTag,
        partnerBookingMenuId,
        partnerPackageTypeEnum,
        menuLink,
        partnerMenuType,
        isPayNow,
        emptyList(),
        emptyList()
    )

    // Each read must match the write at the same position in writeToParcel. Nullable Doubles and
    // Ints come back through readValue with a safe cast, so a written null stays null. Booleans
    // come back as true for any nonzero byte. A null typed list falls back to an empty list,
    // because these fields are non-null.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createTypedArrayList(DoorPhoto.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(DishPhotoModel.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(PoiModel.CREATOR) ?: emptyList(),
        parcel.readParcelable(ShareMessageModel::class.java.classLoader),
        parcel.readInt(),
        parcel.createTypedArrayList(DuringDate.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(DuringDate.CREATOR) ?: emptyList(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(PointInfoModel::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readInt(),
        parcel.createTypedArrayList(GenericBadgeModel.CREATOR) ?: emptyList(),
        parcel.readString(),
        parcel.readParcelable(DoorPhoto::class.java.classLoader),
        parcel.createStringArrayList() ?: emptyList(),
        parcel.readString(),
        parcel.createTypedArrayList(BookingMenuPriceGroupModel.CREATOR) ?: emptyList(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(SpecialPriceInfoModel.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(OfferBadgeModel.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(PhotoModel.CREATOR) ?: emptyList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        createIntList(parcel),
        createIntList(parcel),
        parcel.readInt()
    )

    // The write order is the contract the Parcel constructor relies on. Moving, adding or removing
    // one write shifts every later read and corrupts the rebuilt object.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bookingMenuId)
        parcel.writeInt(poiId)
        parcel.writeInt(regionId)
        parcel.writeString(title)
        parcel.writeInt(period)
        parcel.writeString(tc)
        parcel.writeInt(maxQuantity)
        // writeValue is used here instead of writeDouble so that a null originalPrice survives the
        // round trip. The same applies to price, totalPrice and hkdPrice.
        parcel.writeValue(originalPrice)
        parcel.writeString(originalPriceTag)
        parcel.writeValue(price)
        parcel.writeString(priceTag)
        parcel.writeString(totalPriceTag)
        parcel.writeValue(totalPrice)
        parcel.writeInt(status)
        parcel.writeString(desc)
        parcel.writeInt(redeemMethodId)
        parcel.writeString(tag)
        // writeTypedList writes each element through its own writeToParcel. The matching reads use
        // each element type's CREATOR.
        parcel.writeTypedList(doorPhotos)
        parcel.writeTypedList(menuPhotos)
        parcel.writeTypedList(pois)
        // A null shareMessages is written as null and read back as null by readParcelable.
        // pointInfo and poiGroupPhoto follow the same pattern.
        parcel.writeParcelable(shareMessages, flags)
        parcel.writeInt(quantity)
        parcel.writeTypedList(validDate)
        parcel.writeTypedList(excludeDate)
        parcel.writeInt(redemptionLimit)
        parcel.writeInt(validInMonth)
        parcel.writeInt(preSalesPeriodInHour)
        // Booleans go out as 1 or 0. The reader treats any nonzero byte as true.
        parcel.writeByte(if (isMultiMenu) 1 else 0)
        // Nullable Ints such as quotaLeft, currentStatus, minQuantity, minPurchaseQuantity,
        // partnerBookingMenuId and partnerMenuType use writeValue so that null is kept. Plain Ints
        // use writeInt.
        parcel.writeValue(quotaLeft)
        parcel.writeByte(if (showAlcoholTnc) 1 else 0)
        parcel.writeValue(currentStatus)
        parcel.writeString(optionalTc)
        parcel.writeString(requiredTc)
        parcel.writeInt(defaultQuantity)
        parcel.writeParcelable(pointInfo, flags)
        parcel.writeValue(minQuantity)
        parcel.writeValue(minPurchaseQuantity)
        parcel.writeString(promotionTag)
        parcel.writeInt(type)
        parcel.writeTypedList(badges)
        parcel.writeString(specialNote)
        parcel.writeParcelable(poiGroupPhoto, flags)
        // poiGroupId is a String list, so it uses writeStringList. It is read back by
        // createStringArrayList, with an empty list used if that returns null.
        parcel.writeStringList(poiGroupId)
        parcel.writeString(poiGroupName)
        parcel.writeTypedList(bookingMenuPriceGroups)
        parcel.writeByte(if (isShowUp) 1 else 0)
        parcel.writeTypedList(specialPriceInfo)
        parcel.writeTypedList(menuPriceBadges)
        parcel.writeTypedList(uploadMenuPhotos)
        parcel.writeString(discountPriceTag)
        parcel.writeString(priceTierTitle)
        parcel.writeString(titleLang2)
        parcel.writeByte(if (isMultiPrice) 1 else 0)
        parcel.writeValue(hkdPrice)
        parcel.writeString(hkdPriceTag)
        parcel.writeValue(partnerBookingMenuId)
        parcel.writeInt(partnerPackageTypeEnum)
        parcel.writeString(menuLink)
        parcel.writeValue(partnerMenuType)
        parcel.writeByte(if (isPayNow) 1 else 0)
        // These two lists and bookingMenuPriceId must stay last and in this order, matching the
        // two createIntList calls and the final readInt at the end of the Parcel constructor.
        writeIntList(parcel, subPagePhotoSource)
        writeIntList(parcel, subPagePhotoType)
        // The final write. It is read by the last readInt in the Parcel constructor.
        parcel.writeInt(bookingMenuPriceId)
    }

    // Returns 0 because none of the written fields carry special objects such as file descriptors.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR makes it available as the static CREATOR field that Android
    // looks up when unparceling this class.
    companion object CREATOR : Parcelable.Creator<BookingMenuModel> {
        override fun createFromParcel(parcel: Parcel): BookingMenuModel = BookingMenuModel(parcel)
        /**
         * Returns an array of the requested size with every slot null. Android fills these slots
         * when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<BookingMenuModel?> = arrayOfNulls(size)

        // An int list goes into the parcel as its size followed by its values.
        private fun writeIntList(parcel: Parcel, list: List<Int>) {
            // The size is written first so the reader knows how many ints follow. For example, [3,
            // 5] is written as 2, 3, 5.
            parcel.writeInt(list.size)
            list.forEach { parcel.writeInt(it) }
        }

        /**
         * Reads the size first, then that many ints in order. For 2, 3, 5 it returns [3, 5], and a
         * size of 0 gives an empty list without consuming further values.
         */
        private fun createIntList(parcel: Parcel): List<Int> = List(parcel.readInt()) { parcel.readInt() }
    }
}
