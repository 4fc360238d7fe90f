/*
 * Holds one media file's metadata and works out how to reach it: with scoped storage a content URI
 * built from the type's content URI and id, otherwise a file URI from the stored path. The
 * resolved URI is cached unless one was passed in, and path follows the same storage choice.
 * Equality and hashing rely only on path, so items with different ids but the same path are equal.
 * Fields are written to and read from a Parcel in one fixed order.
 */
package unnamed

import android.content.ContentUris
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import java.io.File

data class MediaItem(
    override val type: MediaType,
    override val date: Long = 0L,
    override val id: Long = 0L,
    private val pathBeforeQ: String = "",
    override var width: Int,
    override var height: Int,
    override val size: Long = 0L,
    override val duration: Long = 0L,
    override val folderId: String? = null,
    override val folderName: String? = null,
    override val format: String? = null,
    override val name: String? = null,
    override val relativePath: String? = null,
    override val version: Int = -1,
    private val prebuiltUri: Uri? = null
) : MediaInfo {
    // Resolved on first use when no prebuilt URI was given
    private var cachedUri: Uri? = null

    override val path: String
        get() {
            // With scoped storage the path is the URI's string form, so it depends on the uri
            // getter below.
            return if (ScopedStorage.isEnabled()) uri.toString() else pathBeforeQ
        }

    override val uri: Uri
        get() {
            // A prebuilt URI always wins; once a resolved URI is cached it no longer follows later
            // changes of ScopedStorage.isEnabled(), while path checks it on each call.
            return prebuiltUri ?: cachedUri ?: run {
                val resolvedUri = if (ScopedStorage.isEnabled()) {
                    ContentUris.withAppendedId(type.contentUri, id)
                } else {
                    Uri.fromFile(File(pathBeforeQ))
                }
                cachedUri = resolvedUri
                resolvedUri
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaItem) return false
        // Only path is compared, which matches hashCode; width, height, id and version do not
        // affect equality.
        return path == other.path
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    override fun withVersion(version: Int): MediaInfo {
        // The copy keeps prebuiltUri but starts with an empty cache, so its URI is resolved again
        // on first use.
        return copy(version = version)
    }

    override fun toString(): String {
        return "MediaItem(" +
                "id=$id, " +
                "name=$name, " +
                "folderName=$folderName, " +
                "type=$type, " +
                "width=$width, " +
                "height=$height, " +
                "duration=$duration, " +
                "path='$path')"
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel exactly, since fields are read back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeLong(date)
        parcel.writeLong(id)
        parcel.writeString(pathBeforeQ)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(size)
        parcel.writeLong(duration)
        parcel.writeString(folderId)
        parcel.writeString(folderName)
        parcel.writeString(format)
        parcel.writeString(name)
        parcel.writeString(relativePath)
        parcel.writeInt(version)
        // Only the prebuilt URI is written; a cached one is not, so the restored item resolves it
        // again.
        parcel.writeParcelable(prebuiltUri, flags)
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            // A null or unknown type name throws here, through the !! or through valueOf.
            val type = MediaType.valueOf(parcel.readString()!!)
            val date = parcel.readLong()
            val id = parcel.readLong()
            val pathBeforeQ = parcel.readString()!!
            val width = parcel.readInt()
            val height = parcel.readInt()
            val size = parcel.readLong()
            val duration = parcel.readLong()
            val folderId = parcel.readString()
            val folderName = parcel.readString()
            val format = parcel.readString()
            val name = parcel.readString()
            val relativePath = parcel.readString()
            val version = parcel.readInt()
            // Reads null when the item was written without a prebuilt URI.
            val uri = parcel.readParcelable<Uri>(MediaItem::class.java.classLoader)

            return MediaItem(
                type = type,
                date = date,
                id = id,
                pathBeforeQ = pathBeforeQ,
                width = width,
                height = height,
                size = size,
                duration = duration,
                folderId = folderId,
                folderName = folderName,
                format = format,
                name = name,
                relativePath = relativePath,
                version = version,
                prebuiltUri = uri
            )
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
