/*
 * Holds a tile's width, height and optional byte array, and sends them through a Parcel in a fixed
 * order: width, height, then bytes. The Parcel constructor reads them back in that same order, and
 * CREATOR relies on it. equals and hashCode compare the array by content rather than by reference,
 * so two tiles with equal bytes are equal.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ImageTile(

    val width: Int,

    val height: Int,

    val data: ByteArray?
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them. createByteArray gives back
     * null when a null array was written.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.createByteArray()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(width)
        writeInt(height)
        writeByteArray(data)
    }

    override fun describeContents() = 0

    /**
     * Overrides the data-class default so the array is compared by content. Two null arrays count
     * as equal, but null against non-null does not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageTile

        if (width != other.width) return false
        if (height != other.height) return false
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false

        return true
    }

    /**
     * Kept in step with equals by using contentHashCode, with a null array adding 0. For example,
     * width 2, height 3 and null data give 31*2+3 = 65, then 31*65+0 = 2015.
     */
    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result = 31 * result + (data?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NorviTixTile(width=$width, height=$height, data=${data.contentToString()})"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageTile> =
            object : Parcelable.Creator<ImageTile> {
                override fun createFromParcel(source: Parcel): ImageTile =
                    ImageTile(source)

                override fun newArray(size: Int): Array<ImageTile?> =
                    arrayOfNulls(size)
            }
    }

}
