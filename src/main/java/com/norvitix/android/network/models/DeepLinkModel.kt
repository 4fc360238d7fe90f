/*
 * Holds the data a deep link carries, such as its target ids, point of interest, search criteria,
 * payment figures and linked orders, and moves it between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel are a matched pair: each field is written and read back at
 * the same position, and CREATOR is the entry point Android uses to rebuild an instance. compareTo
 * gives a fixed ordering over a subset of the fields. That subset is requestTypeId, id, then a
 * series of optional fields, stopping at the first difference.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Only url, id, regionId, poi and extraDataModel are mutable. The generated data-class equals
 * covers every constructor parameter, while compareTo checks only some of them, so compareTo
 * returning 0 does not imply equals is true.
 */
data class DeepLinkModel(var url: String? = null,
                         var id: Int = 0,
                         var regionId: Int = 0,
                         val requestTypeId: Int = 0,
                         var poi: PoiModel? = null,
                         val couponId: String? = null,
                         val extraData: String? = null,
                         val poiSr1Criteria: ArrayList<DeepLinkSearchTag>? = null,
                         val shortenUrl: String? = null,
                         val isMMS: Boolean = false,
                         val dineInInfo: PoiModel.TakeAwayInfo? = null,
                         val lang: String? = null,
                         val client: ClientModel? = null,
                         val source: String? = null,
                         val sourceExpireInMinute: Int? = null,
                         val options: DeepLinkOptionsModel? = null,
                         val tracking: String? = null,
                         val nextDestination: String? = null,
                         val paymentSessionId: String? = null,
                         val totalPrice: Double? = null,
                         val finalPrice: Double? = null,
                         val linkedOrders: List<LinkedOrderModel>? = null,
                         val checkUpcomingService: Boolean = false,
                         val isStandalone: Boolean = false,
                         val createSource: Int = 0,
                         var extraDataModel: DeepLinkExtraDataModel? = null,
                         val webPath: String? = null) : I499Model(), Comparable<DeepLinkModel?>, Parcelable
{

    // Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
    // a field in one place without the other shifts every later read. Nullable Int and Double use
    // readValue with a safe cast so a written null comes back as null instead of 0.
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(PoiModel::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(DeepLinkSearchTag.CREATOR),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable(PoiModel.TakeAwayInfo::class.java.classLoader),
            parcel.readString(),
            parcel.readParcelable(ClientModel::class.java.classLoader),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readParcelable(DeepLinkOptionsModel::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.createTypedArrayList(LinkedOrderModel.CREATOR),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readParcelable(DeepLinkExtraDataModel::class.java.classLoader),
            parcel.readString()) {

    }

    // Returns the sign of the first differing key. The fields url, regionId, prices, lang, client
    // and linkedOrders never affect the result.
    override fun compareTo(other: DeepLinkModel?): Int {
        if (other == null) {
            // This object is "greater" than the 'other' object
            return 1
        } else {
            var result: Int
            // Example: requestTypeId 2 against 5 gives a negative result, and no further field is
            // checked.
            result = requestTypeId.compareTo(other.requestTypeId)
            if (result != 0)
                return result

            result = id.compareTo(other.id)
            if (result != 0)
                return result

            // Each optional field is compared only when either object's value is non-null.
            if (poi != null || other.poi != null) {
                // A missing poi counts as an id of Int.MAX_VALUE. A model with a poi
                // therefore sorts before one without, unless its poiId is itself Int.MAX_VALUE.
                result = (poi?.poiId ?: Int.MAX_VALUE).compareTo(other.poi?.poiId ?: Int.MAX_VALUE)
                if (result != 0)
                    return result
            }

            if (options != null || other.options != null) {
                // When this side has options, the result comes from that object's own compareTo.
                // Otherwise other.options must be non-null, because the enclosing check requires
                // one side to be set. Its compareTo(null) is clamped to -1..1 and then negated, so
                // the result has the opposite sign from the reverse comparison. Example: if
                // other.options.compareTo(null) returns 5, the clamp gives 1 and the result is -1.
                result = options?.compareTo(other.options)
                        ?: -other.options!!.compareTo(null).coerceIn(-1, 1)
                if (result != 0)
                    return result
            }

            if (extraData != null || other.extraData != null) {
                // A null on either side counts as "", so any non-empty string sorts after
                // it.
                result = (extraData ?: "").compareTo(other.extraData ?: "")
                if (result != 0)
                    return result
            }

            // source, tracking, nextDestination and paymentSessionId follow the same null-as-empty
            // rule. They compare with String.compareTo, which is case-sensitive and goes by UTF-16
            // code units.
            if (source != null || other.source != null) {
                result = (source ?: "").compareTo(other.source ?: "")
                if (result != 0)
                    return result
            }

            if (tracking != null || other.tracking != null) {
                result = (tracking ?: "").compareTo(other.tracking ?: "")
                if (result != 0)
                    return result
            }

            if (nextDestination != null || other.nextDestination != null) {
                result = (nextDestination ?: "").compareTo(other.nextDestination ?: "")
                if (result != 0)
                    return result
            }

            if (paymentSessionId != null || other.paymentSessionId != null) {
                result = (paymentSessionId ?: "").compareTo(other.paymentSessionId ?: "")
                if (result != 0)
                    return result
            }

            // Boolean ordering puts false before true, so a model with checkUpcomingService false
            // sorts first.
            result = checkUpcomingService.compareTo(other.checkUpcomingService)
            if (result != 0)
                return result

            // Reaching here means every compared key was equal, so result is 0.
            return result
        }
    }

    // Field order must stay identical to the Parcel constructor. writeValue keeps nullable numbers
    // distinguishable from 0. writeTypedList writes a null list as a marker that
    // createTypedArrayList turns back into null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(id)
        parcel.writeInt(regionId)
        parcel.writeInt(requestTypeId)
        parcel.writeParcelable(poi, flags)
        parcel.writeString(couponId)
        parcel.writeString(extraData)
        parcel.writeTypedList(poiSr1Criteria)
        parcel.writeString(shortenUrl)
        // Booleans travel as a single byte, 1 or 0, and are read back as "not equal to 0".
        parcel.writeByte(if (isMMS) 1 else 0)
        parcel.writeParcelable(dineInInfo, flags)
        parcel.writeString(lang)
        parcel.writeParcelable(client, flags)
        parcel.writeString(source)
        parcel.writeValue(sourceExpireInMinute)
        parcel.writeParcelable(options, flags)
        parcel.writeString(tracking)
        parcel.writeString(nextDestination)
        parcel.writeString(paymentSessionId)
        parcel.writeValue(totalPrice)
        parcel.writeValue(finalPrice)
        parcel.writeTypedList(linkedOrders)
        parcel.writeByte(if (checkUpcomingService) 1 else 0)
        parcel.writeByte(if (isStandalone) 1 else 0)
        parcel.writeInt(createSource)
        parcel.writeParcelable(extraDataModel, flags)
        parcel.writeString(webPath)
    }

    // 0 means the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds this creator through the static CREATOR field that the named companion
    // produces. newArray only allocates a null-filled array of the requested size.
    companion object CREATOR : Parcelable.Creator<DeepLinkModel>
    {
        override fun createFromParcel(parcel: Parcel): DeepLinkModel
        {
            return DeepLinkModel(parcel)
        }

        override fun newArray(size: Int): Array<DeepLinkModel?>
        {
            return arrayOfNulls(size)
        }
    }
    /** A search criterion a deep link opens the result list with (poiSr1Criteria). */
    class DeepLinkSearchTag(
        @JvmField val type: Int,
        @JvmField val searchKey: String?,
        @JvmField val displayName: String?
    ) : Parcelable {
        /**
         * Reads type, searchKey and displayName in the same order writeToParcel writes them. A
         * null searchKey or displayName survives the round trip because writeString and readString
         * carry null.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeString(searchKey)
            parcel.writeString(displayName)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so that createTypedArrayList(DeepLinkSearchTag.CREATOR) in the outer class
         * can rebuild poiSr1Criteria element by element.
         */
        companion object CREATOR : Parcelable.Creator<DeepLinkSearchTag> {
            override fun createFromParcel(parcel: Parcel): DeepLinkSearchTag {
                return DeepLinkSearchTag(parcel)
            }

            override fun newArray(size: Int): Array<DeepLinkSearchTag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
