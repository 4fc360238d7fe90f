/*
 * Holds one media folder's name, id and three media lists, and implements Parcelable so the folder
 * can be passed through a Parcel. Equality and hashing use only the name and the id, so two
 * folders whose lists differ still count as equal. writeToParcel and createFromParcel must keep
 * the same order: name, then id, then each list as a count followed by its entries.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class FolderItemInternal(
    private val name: String,
    private val id: String,
    private val allMediaList: List<MediaItem> = arrayListOf(),
    private val imageList: List<MediaItem> = arrayListOf(),
    private val videoList: List<MediaItem> = arrayListOf()
) : FolderItem {

    override fun getName(): String {
        return name
    }

    override fun getId(): String {
        return id
    }

    override fun getAllMediaList(): List<MediaItem> {
        return allMediaList
    }

    override fun getImageList(): List<MediaItem> {
        return imageList
    }

    override fun getVideoList(): List<MediaItem> {
        return videoList
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FolderItemInternal) return false
        return this.getName() == other.getName() &&
                this.getId() == other.getId()
    }

    override fun hashCode(): Int {
        // Uses only name and id so it agrees with equals; for example, a name hash of 1 and an id
        // hash of 2 give 31 * 1 + 2 = 33.
        return 31 * getName().hashCode() + getId().hashCode()
    }

    override fun toString(): String {
        return "FolderItemInternal(name='${getName()}', id='${getId()}')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        // The count tells createFromParcel how many entries to read before the next list begins.
        parcel.writeInt(allMediaList.size)
        allMediaList.forEach { item ->
            parcel.writeParcelable(item, flags)
        }
        parcel.writeInt(imageList.size)
        imageList.forEach { item ->
            parcel.writeParcelable(item, flags)
        }
        parcel.writeInt(videoList.size)
        videoList.forEach { item ->
            parcel.writeParcelable(item, flags)
        }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FolderItemInternal> {
        // Entries are kept exactly as read, including null ones.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FolderItemInternal {
            // Asserted non-null; if a null string was written here, reading it throws
            // NullPointerException.
            val name = parcel.readString()!!
            val id = parcel.readString()!!
            val allMediaList = ArrayList<MediaItem?>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    // This class's loader lets the concrete MediaItem class be found while
                    // unparcelling.
                    add(parcel.readParcelable<MediaItem>(FolderItemInternal::class.java.classLoader))
                }
            }
            val imageList = ArrayList<MediaItem?>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(parcel.readParcelable<MediaItem>(FolderItemInternal::class.java.classLoader))
                }
            }
            val videoList = ArrayList<MediaItem?>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(parcel.readParcelable<MediaItem>(FolderItemInternal::class.java.classLoader))
                }
            }
            return FolderItemInternal(
                name,
                id,
                allMediaList as List<MediaItem>,
                imageList as List<MediaItem>,
                videoList as List<MediaItem>
            )
        }

        override fun newArray(size: Int): Array<FolderItemInternal?> {
            return arrayOfNulls(size)
        }
    }
}
