/*
 * Holds one district record with its map position, search range, ordering, localized name maps, an
 * optional parent group and two UI flags. It is both Serializable and Parcelable. writeToParcel
 * writes every field in a fixed order. The Parcel constructor, reached through CREATOR, reads the
 * fields back in that same order, with the two flags last. The @JvmField properties also get
 * hand-written getters for Java callers.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.HashMap

data class DistrictModel(@JvmField val searchKey: String = "", @JvmField val districtId: Int = 0, @JvmField var name: String? = "", val callName: String? = "", val regionId: Int = 0, val mapLatitude: Double = 0.0, val mapLongitude: Double = 0.0,
                         val mapZoom: Int = 0, @JvmField val status: Int = 0, val searchStart: Int = 0, val searchEnd: Int = 0,
                         @JvmField val sortOrder: Int = 0, @JvmField val districtGroup: DistrictModel? = null, @JvmField val nameLangDict: Map<String, String>? = null,
                         val metadata: String? = "", val mapArea: String? = "", val mapData: String? = "", val callNameLangDict: Map<String, String>? = null,
                         val sortOrderLangDict: Map<String, String>? = null, @JvmField var districtGroupId: Int = 0, val radius: Int = 0) : Parcelable, Serializable {
    // Java reads these properties both as fields (@JvmField) and through these accessors.
    fun getDistrictGroupId() = districtGroupId
    fun getDistrictId() = districtId
    fun getName() = name
    fun getNameLangDict() = nameLangDict
    fun getSearchKey() = searchKey
    fun getSortOrder() = sortOrder
    fun getStatus() = status


    /**
     * These flags are declared in the body, so they stay out of equals, hashCode, toString and
     * copy, and a copy starts with both set to false.
     */
    var isSelected: Boolean = false
    var isExpand: Boolean = false

    constructor(name: String = "") : this("", 0, name)

    /**
     * Takes the same arguments as the primary constructor without districtGroup, which is always
     * null here.
     */
    constructor(searchKey: String, districtId: Int, name: String?, callName: String?, regionId: Int, mapLatitude: Double, mapLongitude: Double,
                mapZoom: Int, status: Int, searchStart: Int, searchEnd: Int,
                sortOrder: Int, nameLangDict: Map<String, String>?,
                metadata: String?, mapArea: String?, mapData: String?, callNameLangDict: Map<String, String>?,
                sortOrderLangDict: Map<String, String>?, districtGroupId: Int, radius: Int) : this(
        searchKey, districtId, name, callName, regionId, mapLatitude, mapLongitude,
        mapZoom, status, searchStart, searchEnd,
        sortOrder, null, nameLangDict,
        metadata, mapArea, mapData, callNameLangDict,
        sortOrderLangDict, districtGroupId, radius)

    /**
     * Each read must match writeToParcel's order and type one for one, or every later field is
     * misread. A null searchKey becomes "". Each map comes back as an empty HashMap when null was
     * written or the value read is not a HashMap.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(DistrictModel::class.java.classLoader),
        parcel.readSerializable() as? HashMap<String, String> ?: HashMap(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as? HashMap<String, String> ?: HashMap(),
        parcel.readSerializable() as? HashMap<String, String> ?: HashMap(),
        parcel.readInt(),
        parcel.readInt()) {
        // The flags were written last as 1 or 0 bytes, so any nonzero byte reads as true.
        isSelected = parcel.readByte() != 0.toByte()
        isExpand = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchKey)
        parcel.writeInt(districtId)
        parcel.writeString(name)
        parcel.writeString(callName)
        parcel.writeInt(regionId)
        parcel.writeDouble(mapLatitude)
        parcel.writeDouble(mapLongitude)
        parcel.writeInt(mapZoom)
        parcel.writeInt(status)
        parcel.writeInt(searchStart)
        parcel.writeInt(searchEnd)
        parcel.writeInt(sortOrder)
        // The parent group is nested recursively, and a null group is written and read back as
        // null.
        parcel.writeParcelable(districtGroup, flags)
        // A map that is not Serializable is written as null, so it is read back as an empty map
        // instead of its contents.
        parcel.writeSerializable(nameLangDict as? Serializable)
        parcel.writeString(metadata)
        parcel.writeString(mapArea)
        parcel.writeString(mapData)
        parcel.writeSerializable(callNameLangDict as? Serializable)
        parcel.writeSerializable(sortOrderLangDict as? Serializable)
        parcel.writeInt(districtGroupId)
        parcel.writeInt(radius)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isExpand) 1 else 0)
    }

    /**
     * Returns zero because no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistrictModel> {
        override fun createFromParcel(parcel: Parcel): DistrictModel {
            return DistrictModel(parcel)
        }

        override fun newArray(size: Int): Array<DistrictModel?> {
            return arrayOfNulls(size)
        }
    }
}
