/*
 * Holds one media clip's timeline placement, crop and playback settings, and passes it between
 * Android components as a Parcelable. Computed properties turn mediaSrcPath into a Uri, parse a
 * group number from relation_video_group, and compare type and alignMode against the companion
 * constants. writeToParcel and Creator.createFromParcel must handle the fields in exactly the same
 * order. The crop is written in the middle of that sequence through ItemCrop's own parceling.
 */
package com.ss.android.ugc.cut_ui

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import java.io.File

data class MediaItem(
    var materialId: String,
    /**
     * 在时间线上的开始位置
     */
    var targetStartTime: Long = 0L,
    // 可变
    var isMutable: Boolean,
    var alignMode: String = "",
    // 代表是否是画中画视频
    var isSubVideo: Boolean = false,

    // 倒放
    var isReverse: Boolean = false,
    // 动画
    var cartoonType: Int = 0,
    val gamePlayAlgorithm: String = "",
    // 原始宽度
    var width: Int,
    // 原始高度
    var height: Int,
    // 裁剪后的宽度
    var clipWidth: Int = 0,
    // 裁剪后的高度
    var clipHeight: Int = 0,
    var duration: Long,
    // 裁剪前原始视频时长
    var oriDuration: Long = 0,

    var source: String = "",
    var sourceStartTime: Long = 0,
    // 裁剪前的原始缩放比
    var cropScale: Float = 0f,

    var crop: ItemCrop = ItemCrop(0f, 0f, 1f, 1f),

    val type: String = "",

    var mediaSrcPath: String = "",

    val targetEndTime: Long = 0L,

    val volume: Float = 0f,

    val relation_video_group: String = "",

    ) : Parcelable {

    companion object {
        const val TYPE_PHOTO = "photo"
        const val TYPE_VIDEO = "video"

        const val CARTOON_NULL = 0   // 无漫画
        const val CARTOON_JP = 1     // 日式
        const val CARTOON_HK = 2     // 港式
        const val CARTOON_TC = 4
        const val CARTOON_PAPER = 8  // 纸片风

        const val ALIGN_MODE_CANVAS: String = "align_canvas"
        const val ALIGN_MODE_VIDEO : String = "align_video"

        @JvmField
        val CREATOR: Parcelable.Creator<MediaItem> = Creator()
    }

    /**
     * This is computed again on each access and may touch the file system each time. A valid URL
     * is parsed as is. Anything else is treated as a local path: "/sdcard/a.mp4" gives a file Uri
     * only if it exists and is a regular file, and a directory or missing path gives Uri.EMPTY.
     */
    val uri: Uri
        get() {
            if (URLUtil.isValidUrl(mediaSrcPath)) {
                return Uri.parse(mediaSrcPath)
            } else {
                val file = File(mediaSrcPath)

                return if (file.exists() && file.isFile) {
                    Uri.fromFile(file)
                } else {
                    Uri.EMPTY
                }
            }
        }


    /**
     * An empty group gives 0. Otherwise the first character is dropped, the rest is parsed as an
     * Int and 1 is added, so "g2" gives 3. A one-character value or a non-numeric remainder makes
     * toInt throw NumberFormatException.
     */
    val group: Int
        get() {
            return if (relation_video_group == "") {
                0
            } else {
                relation_video_group.substring(1).toInt() + 1
            }
        }

    val isImage: Boolean
        get() {
            return type == TYPE_PHOTO
        }

    val isVideo: Boolean
        get() {
            return type == TYPE_VIDEO
        }

    val isAlignVideo: Boolean
        get() {
            return alignMode == ALIGN_MODE_VIDEO
        }
    val isAlignCanvas: Boolean
        get() {
            return alignMode == ALIGN_MODE_CANVAS
        }


    /**
     * This builds a JSON-like string with every value quoted, even numbers and booleans. It covers
     * only some fields: isSubVideo, cartoonType, duration, oriDuration, type and volume are left
     * out, and crop appears through ItemCrop's own toString.
     */
    override fun toString(): String {
        return "{" +
                "\"materialId\":\"" + materialId + '\"' +
                ",\"width\":\"" + width + '\"' +
                ",\"height\":\"" + height + '\"' +
                ",\"clipWidth\":\"" + clipWidth + '\"' +
                ",\"clipHeight\":\"" + clipHeight + '\"' +
                ",\"targetStartTime\":\"" + targetStartTime + '\"' +
                ",\"targetEndTime\":\"" + targetEndTime + '\"' +
                ",\"isMutable\":\"" + isMutable + '\"' +
                ",\"alignMode\":\"" + alignMode + '\"' +
                ",\"isReverse\":\"" + isReverse + '\"' +
                ",\"gamePlayAlgorithm\":\"" + gamePlayAlgorithm + '\"' +
                ",\"crop\":\"" + crop + '\"' +
                ",\"cropScale\":\"" + cropScale + '\"' +
                ",\"source\":\"" + source + '\"' +
                ",\"relation_video_group\":\"" + relation_video_group + '\"' +
                ",\"mediaSrcPath\":\"" + mediaSrcPath + '\"' +
                ",\"sourceStartTime\":\"" + sourceStartTime + '\"' +
                '}'
    }

    /**
     * The write order here must match the read order in Creator.createFromParcel field for field.
     * Adding or reordering a field in only one of the two shifts every later read. Booleans are
     * stored as Int 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(materialId)
        parcel.writeLong(targetStartTime)
        parcel.writeInt(if (isMutable) 1 else 0)
        parcel.writeString(alignMode)
        parcel.writeInt(if (isSubVideo) 1 else 0)
        parcel.writeInt(if (isReverse) 1 else 0)
        parcel.writeInt(cartoonType)
        parcel.writeString(gamePlayAlgorithm)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(clipWidth)
        parcel.writeInt(clipHeight)
        parcel.writeLong(duration)
        parcel.writeLong(oriDuration)
        parcel.writeString(source)
        parcel.writeLong(sourceStartTime)
        parcel.writeFloat(cropScale)
        // ItemCrop writes its own fields inline at this position, so the reader must call
        // ItemCrop.CREATOR at the same point in the sequence.
        crop.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeString(mediaSrcPath)
        parcel.writeLong(targetEndTime)
        parcel.writeFloat(volume)
        parcel.writeString(relation_video_group)
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MediaItem> {
        /**
         * Each readString is forced non-null with !!, so a parcel holding a null string at any of
         * those positions throws NullPointerException. Any non-zero Int is read back as true,
         * matching the 1/0 written for booleans.
         */
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(
                materialId = parcel.readString()!!,
                targetStartTime = parcel.readLong(),
                isMutable = parcel.readInt() != 0,
                alignMode = parcel.readString()!!,
                isSubVideo = parcel.readInt() != 0,
                isReverse = parcel.readInt() != 0,
                cartoonType = parcel.readInt(),
                gamePlayAlgorithm = parcel.readString()!!,
                width = parcel.readInt(),
                height = parcel.readInt(),
                clipWidth = parcel.readInt(),
                clipHeight = parcel.readInt(),
                duration = parcel.readLong(),
                oriDuration = parcel.readLong(),
                source = parcel.readString()!!,
                sourceStartTime = parcel.readLong(),
                cropScale = parcel.readFloat(),
                crop = ItemCrop.CREATOR.createFromParcel(parcel),
                type = parcel.readString()!!,
                mediaSrcPath = parcel.readString()!!,
                targetEndTime = parcel.readLong(),
                volume = parcel.readFloat(),
                relation_video_group = parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * building typed arrays.
         */
        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
