/*
 * A parcelable summary of a point of interest, passed between Android components and turned into a
 * full PoiModel by toPoiModel. The constructor properties hold the data fields. Five mutable body
 * properties hold request context: hash, parentId, indexInResponse, apiEntryPoint and
 * requestRegionId. Because they are declared in the body, Kotlin leaves them out of the generated
 * equals, hashCode, copy and toString. writeToParcel and the Parcel constructor must list every
 * field in the same order, or each later field is read from the wrong position.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class PoiLightModel(
        val poiId: Int = 0,
        val regionId: Int = 0,
        val status: Int = 0,
        val name: String? = "",
        val nameLangIndex: Int = 0,
        val nameOtherLang: String? = null,
        val nameOtherLangIndex: Int = 0,
        val isBookmarked: Boolean = false,
        val tableMapPoiId: Int = 0,
        val district: DistrictModel? = null,
        val doorPhoto: PhotoModel? = null,
        val distance: Float = 0f,
        val mapLatitude: Double = 0.0,
        val mapLongitude: Double = 0.0,
        val priceRangeId: Int = 0,
        val statusText: String? = "",
        val shortenUrl: String? = null,
        val bookmarkedUserCount: Int = 0,
        val searchId: String? = null,
        val explorePhotos: List<PhotoModel>? = null,
        val exploreVideos: List<PhotoModel>? = null,
        val districtName: String? = null,
        val exploreLabels: List<ExploreLabelModel>? = null,
        val exploreSubLabels: List<ExploreLabelModel>? = null,
        val scoreSmile: Int = 0,
        val scoreCry: Int = 0

) : Parcelable {

    /**
     * Starts empty; only the three-argument constructor and parcel restore assign it in this
     * class.
     */
    var hash: String = ""

    /**
     * Index from response
     */

    var indexInResponse = -1

    /**
     * Only the three-argument constructor sets this, to the same value as regionId. Otherwise it
     * stays 0 until restored from a parcel.
     */
    var requestRegionId: Int = 0

    var parentId: Int = 0

    var apiEntryPoint: Int = 0



    /**
     * Builds a light model from just an id, a region and a hash, leaving every other data field at
     * its default. For example, (5, 12, "h") yields regionId 12 and requestRegionId 12.
     */
    constructor(poiId: Int, regionId: Int, hash: String) : this(poiId = poiId, regionId = regionId) {
        this.requestRegionId = regionId
        this.hash = hash
    }

    /**
     * Builds a model without explore media or labels: explorePhotos, exploreVideos, exploreLabels
     * and exploreSubLabels are passed as null, and both scores default to 0.
     */
    constructor(
            poiId: Int,
            regionId: Int,
            status: Int,
            name: String?,
            nameLangIndex: Int,
            nameOtherLang: String?,
            nameOtherLangIndex: Int,
            isBookmarked: Boolean,
            tableMapPoiId: Int,
            district: DistrictModel?,
            doorPhoto: PhotoModel?,
            distance: Float,
            mapLatitude: Double,
            mapLongitude: Double,
            priceRangeId: Int,
            statusText: String?,
            shortenUrl: String?,
            bookmarkedUserCount: Int,
            searchId: String?,
            districtName: String?,
            scoreSmile: Int = 0,
            scoreCry: Int = 0
    ) : this(
            poiId, regionId, status, name, nameLangIndex, nameOtherLang, nameOtherLangIndex, isBookmarked, tableMapPoiId,
            district, doorPhoto, distance, mapLatitude, mapLongitude, priceRangeId, statusText, shortenUrl,
            bookmarkedUserCount, searchId, null, null, districtName, null, null, scoreSmile, scoreCry
    )


    /**
     * Copies fields onto a new PoiModel. A null nameOtherLang becomes "". nameLangIndex,
     * nameOtherLangIndex, searchId, exploreVideos, districtName and the body properties are not
     * carried over.
     */
    fun toPoiModel(): PoiModel {
        val poiModel = PoiModel()
        poiModel.regionId = regionId
        poiModel.poiId = poiId
        poiModel.status = status
        poiModel.name = name
        poiModel.nameOtherLang = if (nameOtherLang == null) "" else nameOtherLang
        poiModel.isBookmarked = isBookmarked
        poiModel.tableMapPoiId = tableMapPoiId
        poiModel.district = district
        poiModel.doorPhoto = doorPhoto
        poiModel.distance = distance
        poiModel.mapLatitude = mapLatitude
        poiModel.mapLongitude = mapLongitude
        poiModel.priceRangeId = priceRangeId
        poiModel.statusText = statusText
        poiModel.shortenUrl = shortenUrl
        poiModel.bookmarkedUserCount = bookmarkedUserCount
        // Each non-null list is copied into a new ArrayList, so later changes to the PoiModel
        // lists do not touch this model's lists. A null list leaves PoiModel's own value in place.
        if (explorePhotos != null)
            poiModel.explorePhotos = ArrayList(explorePhotos!!)
        if (exploreLabels != null)
            poiModel.exploreLabels = ArrayList(exploreLabels!!)
        if (exploreSubLabels != null)
            poiModel.exploreSubLabels = ArrayList(exploreSubLabels!!)
        poiModel.scoreSmile = scoreSmile
        poiModel.scoreCry = scoreCry
        return poiModel
    }

    /**
     * Reads the 26 data fields in the exact order writeToParcel writes them. A null list written
     * by writeTypedList comes back as null from createTypedArrayList.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readParcelable(DistrictModel::class.java.classLoader),
            parcel.readParcelable(PhotoModel::class.java.classLoader),
            parcel.readFloat(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.createTypedArrayList(PhotoModel.CREATOR),
            parcel.createTypedArrayList(PhotoModel.CREATOR),
            parcel.readString(),
            parcel.createTypedArrayList(ExploreLabelModel.CREATOR),
            parcel.createTypedArrayList(ExploreLabelModel.CREATOR),
            parcel.readInt(),
            parcel.readInt()

    ) {
        // The body properties come after all data fields, matching the tail of writeToParcel. A
        // null hash read back falls back to "".
        hash = parcel.readString() ?: ""
        parentId  = parcel.readInt()
        indexInResponse = parcel.readInt()
        apiEntryPoint = parcel.readInt()
        requestRegionId = parcel.readInt()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(poiId)
        parcel.writeInt(regionId)
        parcel.writeInt(status)
        parcel.writeString(name)
        parcel.writeInt(nameLangIndex)
        parcel.writeString(nameOtherLang)
        parcel.writeInt(nameOtherLangIndex)
        // The Boolean is stored as one byte, 1 or 0. The reader treats any nonzero byte as true.
        parcel.writeByte(if (isBookmarked) 1 else 0)
        parcel.writeInt(tableMapPoiId)
        parcel.writeParcelable(district, flags)
        parcel.writeParcelable(doorPhoto, flags)
        parcel.writeFloat(distance)
        parcel.writeDouble(mapLatitude)
        parcel.writeDouble(mapLongitude)
        parcel.writeInt(priceRangeId)
        parcel.writeString(statusText)
        parcel.writeString(shortenUrl)
        parcel.writeInt(bookmarkedUserCount)
        parcel.writeString(searchId)
        // Each list is written as a length followed by its items; a null list is written with
        // length -1, so readers can tell null from empty.
        parcel.writeTypedList(explorePhotos)
        parcel.writeTypedList(exploreVideos)
        parcel.writeString(districtName)
        parcel.writeTypedList(exploreLabels)
        parcel.writeTypedList(exploreSubLabels)
        parcel.writeInt(scoreSmile)
        parcel.writeInt(scoreCry)
        // These five writes must stay in the same order as the five reads at the end of the Parcel
        // constructor.
        parcel.writeString(hash)
        parcel.writeInt(parentId)
        parcel.writeInt(indexInResponse)
        parcel.writeInt(apiEntryPoint)
        parcel.writeInt(requestRegionId)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the creator through a static field named CREATOR, which this named companion
     * object provides. newArray returns an array of nulls of the requested size, for the framework
     * to fill.
     */
    companion object CREATOR : Parcelable.Creator<PoiLightModel> {
        override fun createFromParcel(parcel: Parcel): PoiLightModel {
            return PoiLightModel(parcel)
        }

        override fun newArray(size: Int): Array<PoiLightModel?> {
            return arrayOfNulls(size)
        }
    }


}
