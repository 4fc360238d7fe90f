/*
 * Holds one media item's metadata as an immutable value and carries it across Android Parcels.
 * writeToParcel writes the fields, and the CREATOR companion reads them back in the same order, so
 * the two lists must change together. The mime type prefix marks the item as video or image.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MediaData
/**
 * Media data
 */ (
        val mimeType: String,
        val path: String,
        val uri: Uri,
        val displayName: String,
        val dateAdd: Long,
        val dateModify: Long,
        val size: Long,
        val width: Int,
        val height: Int,
        val duration: Long = 0L,
        val orientation: Int
) : Parcelable {

    /**
     * Is video format
     */
    val isVideo get() = mimeType.startsWith("video/")

    /**
     * Is image format
     */
    val isImage get() = mimeType.startsWith("image/")

    // This is a plain string prefix test, not a directory check, so path /a/bc matches prefix
    // /a/b.
    fun startsWithPath(prefix: String) = path.startsWith(prefix)


    companion object CREATOR : Parcelable.Creator<MediaData> {
        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<MediaData?>(size)

        // The fields are read in exactly the order writeToParcel writes them. readString and
        // readParcelable return nullable types, so each non-null field is asserted with !!.
        private fun readFromParcel(parcel: Parcel) = MediaData(
                mimeType = parcel.readString()!!,
                path = parcel.readString()!!,
                uri = parcel.readParcelable(MediaData::class.java.classLoader)!!,
                displayName = parcel.readString()!!,
                dateAdd = parcel.readLong(),
                dateModify = parcel.readLong(),
                size = parcel.readLong(),
                width = parcel.readInt(),
                height = parcel.readInt(),
                duration = parcel.readLong(),
                orientation = parcel.readInt()
        )
    }

    // Zero means the content holds no special objects such as file descriptors.
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(mimeType)
        writeString(path)
        writeParcelable(uri, flags)
        writeString(displayName)
        writeLong(dateAdd)
        writeLong(dateModify)
        writeLong(size)
        writeInt(width)
        writeInt(height)
        writeLong(duration)
        writeInt(orientation)
    }

    override fun toString(): String {
        return "MediaData(mimeType=$mimeType, path=$path, uri=$uri, displayName=$displayName, dateAdd=$dateAdd, dateModify=$dateModify, size=$size, width=$width, height=$height, duration=$duration, orientation=$orientation)"
    }
}
