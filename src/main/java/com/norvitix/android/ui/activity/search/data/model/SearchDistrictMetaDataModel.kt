/*
 * Holds one district search result with per-language names, sort orders, call names and popularity
 * flags, plus its map position, and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, with titleRes last,
 * because a Parcel is read by position. The language maps go through Java serialization and come
 * back as HashMaps, or as empty maps when absent. toSearchLandmarkMetaDataModel copies the shared
 * name and location fields into a landmark model.
 */
package com.norvitix.android.ui.activity.search.data.model

import android.os.Parcel
import android.os.Parcelable
import com.norvitix.android.network.models.PhotoModel
import java.io.Serializable
import java.util.HashMap

data class SearchDistrictMetaDataModel(
    val searchKey: String? = null,
    val districtId: Int = 0,
    val regionId: Int = 0,
    val nameLangDict: Map<String?, String?>? = null,
    val status: Int = 0,
    val sortOrderLangDict: Map<String?, Int?>? = null,
    val callNameLangDict: Map<String?, String?>? = null,
    val photoModel: PhotoModel? = null,
    val isPopularLangDict: Map<String?, Boolean?>? = null,
    val mapLatitude: Double = 0.0,
    var mapLongitude: Double = 0.0,
    val mapZoom: Int = 0,
    val districtGroupId: Int = 0
) : Parcelable, Serializable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; only the
     * Parcel path preserves it.
     */
    var titleRes = 0

    constructor(parcel: Parcel) : this(
        searchKey = parcel.readString(),
        districtId = parcel.readInt(),
        regionId = parcel.readInt(),
        nameLangDict = readMap(parcel),
        status = parcel.readInt(),
        sortOrderLangDict = readMap(parcel),
        callNameLangDict = readMap(parcel),
        photoModel = parcel.readParcelable(PhotoModel::class.java.classLoader),
        isPopularLangDict = readMap(parcel),
        mapLatitude = parcel.readDouble(),
        mapLongitude = parcel.readDouble(),
        mapZoom = parcel.readInt(),
        districtGroupId = parcel.readInt()
    ) {
        // Read after all constructor fields because writeToParcel writes titleRes last.
        titleRes = parcel.readInt()
    }

    /**
     * Leaves sortOrderLangDict and callNameLangDict null for callers that have no such data.
     */
    constructor(
        searchKey: String?,
        districtId: Int,
        regionId: Int,
        nameLangDict: Map<String?, String?>?,
        status: Int,
        photoModel: PhotoModel?,
        isPopularLangDict: Map<String?, Boolean?>?,
        mapLatitude: Double,
        mapLongitude: Double,
        mapZoom: Int,
        districtGroupId: Int
    ) : this(
        searchKey,
        districtId,
        regionId,
        nameLangDict,
        status,
        null,
        null,
        photoModel,
        isPopularLangDict,
        mapLatitude,
        mapLongitude,
        mapZoom,
        districtGroupId
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchKey)
        dest.writeInt(districtId)
        dest.writeInt(regionId)
        // A map that is null or not Serializable is written as null, which readMap turns into an
        // empty map, so null does not survive a round trip.
        dest.writeSerializable(nameLangDict as? Serializable)
        dest.writeInt(status)
        dest.writeSerializable(sortOrderLangDict as? Serializable)
        dest.writeSerializable(callNameLangDict as? Serializable)
        dest.writeParcelable(photoModel, flags)
        dest.writeSerializable(isPopularLangDict as? Serializable)
        dest.writeDouble(mapLatitude)
        dest.writeDouble(mapLongitude)
        dest.writeInt(mapZoom)
        dest.writeInt(districtGroupId)
        dest.writeInt(titleRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the name, location, status, photo and group fields carry over; sort order, call names,
     * popularity and titleRes are dropped.
     */
    fun toSearchLandmarkMetaDataModel(): SearchLandmarkMetaDataModel {
        // The cast is unchecked, so null keys or values in nameLangDict pass through unnoticed.
        @Suppress("UNCHECKED_CAST")
        val names = this.nameLangDict as Map<String, String>?
        return SearchLandmarkMetaDataModel(
            searchKey = this.searchKey,
            regionId = this.regionId,
            districtId = this.districtId,
            nameLangDict = names,
            status = this.status,
            mapZoom = this.mapZoom,
            mapLatitude = this.mapLatitude,
            mapLongitude = this.mapLongitude,
            photo = this.photoModel
        ).apply {
            districtGroupId = this@SearchDistrictMetaDataModel.districtGroupId
        }
    }

    /**
     * Named CREATOR so the platform finds it as the static Parcelable creator field.
     */
    companion object CREATOR : Parcelable.Creator<SearchDistrictMetaDataModel> {
        override fun createFromParcel(parcel: Parcel): SearchDistrictMetaDataModel {
            return SearchDistrictMetaDataModel(parcel)
        }

        override fun newArray(size: Int): Array<SearchDistrictMetaDataModel?> {
            return arrayOfNulls(size)
        }

        // Reads a serialized HashMap, falling back to an empty map for anything else
        private inline fun <reified K, reified V> readMap(parcel: Parcel): MutableMap<K, V> {
            return parcel.readSerializable() as? HashMap<K, V>
                ?: HashMap()
        }
    }
}
