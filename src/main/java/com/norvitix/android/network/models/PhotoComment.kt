/*
 * Holds one photo comment and its optional author, moves it through a Parcel field by field, and
 * converts it into a CommentModel. Reading and writing follow one fixed order, and the two must
 * stay in step.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class PhotoComment(
    val userId: Int = 0,
    val photoCommentId: Int = 0,
    val photoId: Int = 0,
    val poiId: Int = 0,
    @JvmField val body: String? = "",
    val email: String? = "",
    val submitIP: String? = "",
    val submitTime: String? = "",
    val replyCount: Int = 0,
    val replyCommentId: Int = 0,
    val replyTime: String? = "",
    val boRead: Int = 0,
    @JvmField val user: User? = null
) : Parcelable {
    /**
     * Reads the thirteen values in exactly the order writeToParcel writes them: four ints, four
     * strings, two ints, a string, an int, then the user. Adding or moving a field means changing
     * both lists together, or later values are read from the wrong positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(User::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeInt(photoCommentId)
        parcel.writeInt(photoId)
        parcel.writeInt(poiId)
        parcel.writeString(body)
        parcel.writeString(email)
        parcel.writeString(submitIP)
        parcel.writeString(submitTime)
        parcel.writeInt(replyCount)
        parcel.writeInt(replyCommentId)
        parcel.writeString(replyTime)
        parcel.writeInt(boRead)
        // When no user is attached, a null marker is written, and the reading constructor then
        // restores user as null.
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoComment> {
        override fun createFromParcel(parcel: Parcel): PhotoComment {
            return PhotoComment(parcel)
        }

        override fun newArray(size: Int): Array<PhotoComment?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only three user fields, the body and photoCommentId carry over. Email, the reply data and
     * boRead are dropped, and a user model is created even when user is null.
     */
    fun toCommentModel(): CommentModel {
        return CommentModel().apply {
            user = ReviewModel.ReviewUserModel().apply {
                // User fields are copied only when a user is attached
                this@PhotoComment.user?.let {
                    username = it.username
                    ssoUserId = it.ssoUserId
                    fullname = it.fullname
                }
            }
            body = this@PhotoComment.body
            commentId = this@PhotoComment.photoCommentId
        }
    }
}
