/*
 * Describes one media source for a clip: its path, length, whether it is a video or an image,
 * pixel size, trim start and length, crop region and volume. It can travel through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel handle the fields by position in the same
 * order, so the two must always change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

// 素材
data class ClipMediaItem(
    val path: String,                       // 地址
    var duration: Long,                     // 时长
    val isVideo: Boolean,                   // 是否是视频
    val width: Int,                         // 总宽度
    val height: Int,                        // 总高度
    var clipStartTime: Long = 0L,           // 裁剪[开始时间]
    var requireDuration: Long = 3000L,      // 裁剪[持续时长], 默认3000
    var crop: CropRect = CropRect(0f, 0f, 1f, 1f), // 裁剪区域
    var volume: Float = 1.0f                // 音量
) : Parcelable {
    override fun describeContents(): Int = 0

    fun isImage() = !isVideo

    /**
     * The write order here is the parcel format. createFromParcel reads by position, so adding or
     * reordering a field means editing both sides the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeLong(duration)
        // The flag goes out as 1 or 0, and the reader turns any nonzero int back into true.
        parcel.writeInt(if (isVideo) 1 else 0)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(clipStartTime)
        parcel.writeLong(requireDuration)
        // The crop writes its own fields inline with no marker, and CropRect.CREATOR reads them
        // back from that same spot.
        crop.writeToParcel(parcel, flags)
        parcel.writeFloat(volume)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClipMediaItem> = object : Parcelable.Creator<ClipMediaItem> {
            override fun createFromParcel(parcel: Parcel): ClipMediaItem = with(parcel) {
                ClipMediaItem(
                    readString()!!,
                    readLong(),
                    readInt() != 0,
                    readInt(),
                    readInt(),
                    readLong(),
                    readLong(),
                    CropRect.CREATOR.createFromParcel(this),
                    readFloat()
                )
            }

            override fun newArray(size: Int): Array<ClipMediaItem?> = arrayOfNulls(size)
        }
    }
}
