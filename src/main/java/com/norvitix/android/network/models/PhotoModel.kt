/*
 * Holds one photo or media item read from the network and lets it pass between Android components
 * as a Parcelable. Gson fills the primary-constructor properties from JSON. Java code reads them
 * through @JvmField fields or the accessors written by hand. writeToParcel and the Parcel
 * constructor form a pair that must keep the same field order, because a Parcel stores values by
 * position and not by name. Properties declared in the class body are not parcelled and are not
 * part of data-class equality, so they exist only on the instance where they were set.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every primary-constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, and callers can pass any subset of values by name. The data-class equals, hashCode,
 * copy and toString cover exactly these parameters. For likeCount, Gson accepts either the JSON
 * key likeCount or the key videoLikeCount.
 */
data class PhotoModel(
    var id: String? = "",
    @JvmField var photoId: Int = 0,
    var photoPendingId: Int = 0,
    @JvmField val reviewId: Int = 0,
    @JvmField var regionId: Int = 0,
    @JvmField var poiId: Int = 0,
    val poiTypeId: Int = 0,
    @JvmField var photoTypeId: Int = 0,
    val formLanguage: String? = "",
    val userId: Int = 0,
    @JvmField var caption: String? = "",
    @JvmField val flag: Int = 0,
    val priority: Int = 0,
    val pos: Int = 0,
    val source: Int = 0,
    @JvmField val submitTime: String? = "",
    val submitIP: String? = "",
    val boRead: Int = 0,
    val syncId: Int = 0,
    val mEventId: Int = 0,
    val scoreSmile: Int = 0,
    val scoreCry: Int = 0,
    @JvmField var commentCount: Int = 0,
    val briefReviewId: Int = 0,
    val isForORScore: Int = 0,
    @JvmField val price: BigDecimal? = null,
    @JvmField var otherCaption: String? = "",
    val ratingUpCount: Int = 0,
    val submitSource: Int = 0,
    val snapPhotoId: Int = 0,
    val snapPhotoStatus: Int = 0,
    val allPhotoId: Int = 0,
    val isPoiRecordPendingInSnap: Int = 0,
    val isUserNotFound: Int = 0,
    @JvmField val width: Int = 0,
    @JvmField val height: Int = 0,
    @JvmField val rating: Int = 0,
    @JvmField var url: String? = "",
    @JvmField val user: User? = null,
    @JvmField var isLiked: Boolean = false,
    @JvmField @field:SerializedName(alternate = ["videoLikeCount"], value = "likeCount") var likeCount: Int = 0,
    val hitCount: Int = 0,
    val mediaType: Int = 0,
    @JvmField var urls: Urls? = null,
    val publishTime: String? = "",
    val guestName: String? = "",
    val shortenUrl: String? = "",
    @JvmField var poi: PoiModel? = null,
    @JvmField val shareMessages: ShareMessageModel? = null,
    @JvmField val photoComments: List<PhotoComment>? = null,
    val commentModels: ArrayList<CommentModel>? = null,
    @JvmField var isSeclect: Boolean = false,
    @JvmField val status: Int = 0,
    val isRmsMenu: Boolean = false,
    @JvmField val actionUrl: String? = "",
    val logoUrl: String? = "",
    val logoUrls: Urls? = null,
    val featureItemId: Int = 0,
    val selected: Boolean = false,
    val searchKey: String? = "",
    val tncUrl: String? = "",
    val imageUrl: String? = "",
    val fileSrc: String? = "",
    val corpJobPhotoId: Int = 0,
    val typeId: Int = 0,
    val fileName: String? = "",
    val userKey: String? = "",
    val fileExt: String? = "",
    val thumbnailUrl: String? = "",
    var allowCallSr2Detail: Boolean = false,
    var videoUrls: Urls? = null,
    var isAutoPlay: Boolean = false,
    val mediaId: Int = 0,
    var isPoiFirstMedia: Boolean = false
) : Parcelable {
    // Java reads these properties both as fields (@JvmField) and through these accessors.
    fun getActionUrl() = actionUrl
    // Each getter returns its backing field directly. @JvmField stops Kotlin from generating a
    // getter of its own, which is why these hand-written names do not clash with generated ones.
    fun getCaption() = caption
    fun getCommentCount() = commentCount
    fun getFlag() = flag
    fun getHeight() = height
    fun getLikeCount() = likeCount
    fun getOtherCaption() = otherCaption
    fun getPhotoComments() = photoComments
    fun getPhotoId() = photoId
    fun getPhotoTypeId() = photoTypeId
    fun getPoi() = poi
    fun getPoiId() = poiId
    fun getPrice() = price
    fun getRating() = rating
    fun getRegionId() = regionId
    fun getReviewId() = reviewId
    fun getShareMessages() = shareMessages
    fun getStatus() = status
    fun getSubmitTime() = submitTime
    fun getUrl() = url
    fun getUrls() = urls
    fun getUser() = user
    fun getWidth() = width
    // For a Boolean property whose name starts with "is", Kotlin's own getter would be named
    // isLiked(). @JvmField suppresses that getter, so these explicit functions can take the same
    // JVM name without a conflict.
    fun isLiked() = isLiked
    fun isSeclect() = isSeclect
    // Setters exist only for var properties. A val marked @JvmField becomes a final field, so Java
    // code cannot change flag, price, width or the other val properties.
    fun setCaption(value: String?) { caption = value }
    fun setCommentCount(value: Int) { commentCount = value }
    fun setOtherCaption(value: String?) { otherCaption = value }
    fun setPhotoId(value: Int) { photoId = value }
    fun setLikeCount(value: Int) { likeCount = value }
    // Only isLiked changes here. likeCount is a separate field and this setter does not adjust it.
    fun setLiked(value: Boolean) { isLiked = value }
    fun setPoi(value: PoiModel?) { poi = value }
    fun setPoiId(value: Int) { poiId = value }
    fun setRegionId(value: Int) { regionId = value }
    fun setUrl(value: String?) { url = value }
    fun setUrls(value: Urls?) { urls = value }


    // Builds an instance from every property except price, user, poi, shareMessages, photoComments
    // and commentModels, which are fixed at null. This parameter list is six shorter than the
    // primary one, so a call that passes every argument by position picks a constructor by the
    // number of arguments. An object built here still parcels correctly: the null nested objects
    // and lists are written as null and read back as null.
    constructor(
        id: String?,
        photoId: Int,
        photoPendingId: Int,
        reviewId: Int,
        regionId: Int,
        poiId: Int,
        poiTypeId: Int,
        photoTypeId: Int,
        formLanguage: String?,
        userId: Int,
        caption: String?,
        flag: Int,
        priority: Int,
        pos: Int,
        source: Int,
        submitTime: String?,
        submitIP: String?,
        boRead: Int,
        syncId: Int,
        mEventId: Int,
        scoreSmile: Int,
        scoreCry: Int,
        commentCount: Int,
        briefReviewId: Int,
        isForORScore: Int,
        otherCaption: String?,
        ratingUpCount: Int,
        submitSource: Int,
        snapPhotoId: Int,
        snapPhotoStatus: Int,
        allPhotoId: Int,
        isPoiRecordPendingInSnap: Int,
        isUserNotFound: Int,
        width: Int,
        height: Int,
        rating: Int,
        url: String?,
        isLiked: Boolean,
        likeCount: Int,
        hitCount: Int,
        mediaType: Int,
        urls: Urls?,
        publishTime: String?,
        guestName: String?,
        shortenUrl: String?,
        isSeclect: Boolean,
        status: Int,
        isRmsMenu: Boolean,
        actionUrl: String?,
        logoUrl: String?,
        logoUrls: Urls?,
        featureItemId: Int,
        selected: Boolean,
        searchKey: String?,
        tncUrl: String?,
        imageUrl: String?,
        fileSrc: String?,
        corpJobPhotoId: Int,
        typeId: Int,
        fileName: String?,
        userKey: String?,
        fileExt: String?,
        thumbnailUrl: String?,
        allowCallSr2Detail: Boolean,
        videoUrls: Urls?,
        isAutoPlay: Boolean,
        mediaId: Int,
        isPoiFirstMedia: Boolean
    ) : this(
        id, // id
        photoId, // photoId
        photoPendingId, // photoPendingId
        reviewId, // reviewId
        regionId, // regionId
        poiId, // poiId
        poiTypeId, // poiTypeId
        photoTypeId, // photoTypeId
        formLanguage, // formLanguage
        userId, // userId
        caption, // caption
        flag, // flag
        priority, // priority
        pos, // pos
        source, // source
        submitTime, // submitTime
        submitIP, // submitIP
        boRead, // boRead
        syncId, // syncId
        mEventId, // mEventId
        scoreSmile, // scoreSmile
        scoreCry, // scoreCry
        commentCount, // commentCount
        briefReviewId, // briefReviewId
        isForORScore, // isForORScore
        null, // price does not use
        otherCaption, // otherCaption
        ratingUpCount, // ratingUpCount
        submitSource, // submitSource
        snapPhotoId, // snapPhotoId
        snapPhotoStatus, // snapPhotoStatus
        allPhotoId, // allPhotoId
        isPoiRecordPendingInSnap, // isPoiRecordPendingInSnap
        isUserNotFound, // isUserNotFound
        width, // width
        height, // height
        rating, // rating
        url, // url
        null, // user does not use
        isLiked, // isLiked
        likeCount, // likeCount
        hitCount, // hitCount
        mediaType, // mediaType
        urls, // urls
        publishTime, // publishTime
        guestName, // guestName
        shortenUrl, // shortenUrl
        null, // poi does not use
        null, // shareMessages does not use
        null, // photoComments does not use
        null, // commentModels does not use
        isSeclect, // isSeclect
        status, // status
        isRmsMenu, // isRmsMenu
        actionUrl, // actionUrl
        logoUrl, // logoUrl
        logoUrls, // logoUrls
        featureItemId, // featureItemId
        selected, // selected
        searchKey, // searchKey
        tncUrl, // tncUrl
        imageUrl, // imageUrl
        fileSrc, // fileSrc
        corpJobPhotoId, // corpJobPhotoId
        typeId, // typeId
        fileName, // fileName
        userKey, // userKey
        fileExt, // fileExt
        thumbnailUrl, // thumbnailUrl
        allowCallSr2Detail, // allowCallSr2Detail
        videoUrls, // videoUrls
        isAutoPlay, // isAutoPlay
        mediaId,
        isPoiFirstMedia
    )

    // Body properties are left out of equals, hashCode, copy and toString, and writeToParcel never
    // writes them. A copy or an instance rebuilt by createFromParcel therefore holds these initial
    // values again, whatever the source object had.
    var avatarUrl: String? = null
    var username: String? = null
    var ssoUserId: String? = null
    var parentId = 0
    // priceAsFloat is separate from price, and nothing in this class converts one into the other.
    var priceAsFloat = 0.0
    var requestRegionId = 0
    var searchId: String? = null
    var hash: String = ""
    // Stays -1 until a caller assigns a position, so an unset value cannot be confused with index
    // 0.
    var indexInResponse: Int = -1
    /** Valid values are defined as [AUTOPLAY_METHOD_VIDEO] and [AUTOPLAY_METHOD_GIF]. */
    var autoPlayMethod = AUTOPLAY_METHOD_GIF

    // Rebuilds the object by reading values in exactly the order writeToParcel wrote them. Each
    // read fills the primary-constructor parameter in the same position. Booleans come back from a
    // single byte, and any nonzero byte means true. For price, the as? cast turns a null or
    // non-BigDecimal value into null instead of throwing. Nested Parcelables are read with their
    // own class's loader. createTypedArrayList returns null when a null list was written.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readSerializable() as? BigDecimal,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(User::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(Urls::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PoiModel::class.java.classLoader),
        parcel.readParcelable(ShareMessageModel::class.java.classLoader),
        parcel.createTypedArrayList(PhotoComment.CREATOR),
        parcel.createTypedArrayList(CommentModel.CREATOR),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Urls::class.java.classLoader),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(Urls::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    // Writes every primary-constructor property in declaration order. If a field is added, removed
    // or moved here, the Parcel constructor must change in the same way. Otherwise every later
    // read shifts by one slot and takes a value of the wrong type.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(photoId)
        parcel.writeInt(photoPendingId)
        parcel.writeInt(reviewId)
        parcel.writeInt(regionId)
        parcel.writeInt(poiId)
        parcel.writeInt(poiTypeId)
        parcel.writeInt(photoTypeId)
        parcel.writeString(formLanguage)
        parcel.writeInt(userId)
        parcel.writeString(caption)
        parcel.writeInt(flag)
        parcel.writeInt(priority)
        parcel.writeInt(pos)
        parcel.writeInt(source)
        parcel.writeString(submitTime)
        parcel.writeString(submitIP)
        parcel.writeInt(boRead)
        parcel.writeInt(syncId)
        parcel.writeInt(mEventId)
        parcel.writeInt(scoreSmile)
        parcel.writeInt(scoreCry)
        parcel.writeInt(commentCount)
        parcel.writeInt(briefReviewId)
        parcel.writeInt(isForORScore)
        // writeSerializable stores the BigDecimal through Java serialization, which keeps its
        // exact value and scale. It writes a null price as null.
        parcel.writeSerializable(price)
        parcel.writeString(otherCaption)
        parcel.writeInt(ratingUpCount)
        parcel.writeInt(submitSource)
        parcel.writeInt(snapPhotoId)
        parcel.writeInt(snapPhotoStatus)
        parcel.writeInt(allPhotoId)
        parcel.writeInt(isPoiRecordPendingInSnap)
        parcel.writeInt(isUserNotFound)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(rating)
        parcel.writeString(url)
        // The flags are passed on so nested Parcelables see the same write flags. A null user is
        // written as a null marker and read back as null.
        parcel.writeParcelable(user, flags)
        // Each Boolean is written as one byte: 1 for true and 0 for false. For example, isLiked =
        // true writes 1, and the reader's readByte() != 0 turns it back into true.
        parcel.writeByte(if (isLiked) 1.toByte() else 0.toByte())
        parcel.writeInt(likeCount)
        parcel.writeInt(hitCount)
        parcel.writeInt(mediaType)
        parcel.writeParcelable(urls, flags)
        parcel.writeString(publishTime)
        parcel.writeString(guestName)
        parcel.writeString(shortenUrl)
        parcel.writeParcelable(poi, flags)
        parcel.writeParcelable(shareMessages, flags)
        // writeTypedList writes the list size and then each element, or a length of -1 for a null
        // list. createTypedArrayList on the reading side turns that -1 back into null.
        parcel.writeTypedList(photoComments)
        parcel.writeTypedList(commentModels)
        parcel.writeByte(if (isSeclect) 1.toByte() else 0.toByte())
        parcel.writeInt(status)
        parcel.writeByte(if (isRmsMenu) 1.toByte() else 0.toByte())
        parcel.writeString(actionUrl)
        parcel.writeString(logoUrl)
        parcel.writeParcelable(logoUrls, flags)
        parcel.writeInt(featureItemId)
        parcel.writeByte(if (selected) 1.toByte() else 0.toByte())
        parcel.writeString(searchKey)
        parcel.writeString(tncUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(fileSrc)
        parcel.writeInt(corpJobPhotoId)
        parcel.writeInt(typeId)
        parcel.writeString(fileName)
        parcel.writeString(userKey)
        parcel.writeString(fileExt)
        parcel.writeString(thumbnailUrl)
        parcel.writeByte(if (allowCallSr2Detail) 1.toByte() else 0.toByte())
        parcel.writeParcelable(videoUrls, flags)
        parcel.writeByte(if (isAutoPlay) 1.toByte() else 0.toByte())
        parcel.writeInt(mediaId)
        // This is the last value written, and the reader's final readByte() must line up with it.
        parcel.writeByte(if (isPoiFirstMedia) 1.toByte() else 0.toByte())
    }

    // Reports no special contents such as file descriptors for this object's own fields.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates a Parcelable's creator through a static field named CREATOR. Naming the
    // companion object CREATOR makes Kotlin expose it under that name. The autoplay constants live
    // here too, so Java reads them as static fields such as PhotoModel.AUTOPLAY_METHOD_VIDEO.
    companion object CREATOR : Parcelable.Creator<PhotoModel> {

        /** Defines that [autoPlayMethod] is set as video. */
        const val AUTOPLAY_METHOD_VIDEO = 1
        /** Defines that [autoPlayMethod] is set as gif. */
        const val AUTOPLAY_METHOD_GIF = 2


        /**
         * Delegates to the Parcel constructor, which consumes the values in the order they were
         * written.
         */
        override fun createFromParcel(parcel: Parcel): PhotoModel {
            return PhotoModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for use when Android
         * unparcels arrays of PhotoModel.
         */
        override fun newArray(size: Int): Array<PhotoModel?> {
            return arrayOfNulls(size)
        }
    }

}
