/*
 * Carries the fields of a comment request through an Android Parcel. writeToParcel and the nested
 * Creator must agree on one field order: mediaId, a presence flag with the optional
 * mediaCommentId, then body and poiId. CREATOR holds a single Creator instance.
 */
package com.norvitix.android.network.models

import android.os.Parcel
import android.os.Parcelable

data class CommentModelRequest(
    val mediaId: Int,
    val mediaCommentId: Int?,
    val body:String,
    val poiId: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(mediaId)
        // Presence flag, followed by the value only when it is set
        if (mediaCommentId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(mediaCommentId)
        }
        writeString(body)
        writeInt(poiId)
    }

    class Creator : Parcelable.Creator<CommentModelRequest> {
        override fun createFromParcel(source: Parcel): CommentModelRequest {
            return CommentModelRequest(
                mediaId = source.readInt(),
                mediaCommentId = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                },
                body = source.readString()!!,
                poiId = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<CommentModelRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentModelRequest> = Creator()
    }
}
