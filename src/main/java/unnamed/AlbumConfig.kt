/*
 * Holds the settings for an album picker screen and carries them across an Android Parcel.
 * writeToParcel writes every field in one fixed order, and readFromParcel, reached through
 * CREATOR, reads them back in that same order, so adding or moving a field means changing both
 * methods together. Booleans travel as 1 or 0 ints, the nullable docker list as a presence flag
 * followed by its size and items, the finish class as a Serializable, and the panel state by its
 * enum name.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AlbumConfig(
    val scene: Int = 0,
    val hintText: String = "",

    val singleSelect: Boolean = false,// 是否单选模式
    val confirmDirectly: Boolean = false,// 选中资源后，是否直接确认
    val showGif: Boolean = true,// 是否展示Gif
    val imageEnable: Boolean = true,
    val videoEnable: Boolean = true,
    val maxSelectCount: Int = 35,
    val minSelectCount: Int = 1,
    val minDuration: Long = 0L,
    val enableDocker: Boolean = true,
    var showMaterialLibs: Boolean = true,

    var dockerItemList: List<DockerItem>? = null, // docker栏目
    val finishClazz: Class<out FinishTarget> = FinishActivity::class.java,
    val maxDuration: Long = 0L,// 视频最长时长(ms)，0 不限
    val useAlternativeQueryPolicy: Boolean = false,// 按添加时间排序
    val initialState: MaterialPanel.State = MaterialPanel.State.SHOWN

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(scene)
        dest.writeString(hintText)
        // Each boolean is written as 1 or 0; the reader takes any non-zero int as true.
        dest.writeInt(if (singleSelect) 1 else 0)
        dest.writeInt(if (confirmDirectly) 1 else 0)
        dest.writeInt(if (showGif) 1 else 0)
        dest.writeInt(if (imageEnable) 1 else 0)
        dest.writeInt(if (videoEnable) 1 else 0)
        dest.writeInt(maxSelectCount)
        dest.writeInt(minSelectCount)
        dest.writeLong(minDuration)
        dest.writeInt(if (enableDocker) 1 else 0)
        dest.writeInt(if (showMaterialLibs) 1 else 0)
        val list = dockerItemList
        // A null list writes only the 0 flag, while an empty list writes 1 and then size 0, so
        // null and empty stay distinct after reading.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (item in list){
                item.writeToParcel(dest, flags)
            }
        }
        // Class objects are Serializable, so the finish target type can be stored as is and cast
        // back on reading.
        dest.writeSerializable(finishClazz)
        dest.writeLong(maxDuration)
        dest.writeInt(if (useAlternativeQueryPolicy) 1 else 0)
        // The state goes by name, so valueOf on reading throws if that name is no longer a
        // MaterialPanel.State constant.
        dest.writeString(initialState.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlbumConfig> = object : Parcelable.Creator<AlbumConfig> {
            override fun createFromParcel(source: Parcel): AlbumConfig {
                return readFromParcel(source)
            }

            override fun newArray(size: Int): Array<AlbumConfig?> {
                return arrayOfNulls(size)
            }
        }

        private fun readFromParcel(parcel: Parcel): AlbumConfig {
            val scene = parcel.readInt()
            // hintText is declared non-null, so data written by this class never holds null here
            // and the !! holds.
            val hintText = parcel.readString()!!
            val singleSelect = parcel.readInt() != 0
            val confirmDirectly = parcel.readInt() != 0
            val showGif = parcel.readInt() != 0
            val imageEnable = parcel.readInt() != 0
            val videoEnable = parcel.readInt() != 0
            val maxSelectCount = parcel.readInt()
            val minSelectCount = parcel.readInt()
            val minDuration = parcel.readLong()
            val enableDocker = parcel.readInt() != 0
            val showMaterialLibs = parcel.readInt() != 0
            // For example, a list of two items is read as flag 1, length 2, then two DockerItem
            // records.
            val dockerItemList = if (parcel.readInt() == 0) null else {
                val len = parcel.readInt()
                val list = ArrayList<DockerItem>(len)
                for (i in 0 until len) {
                    val item = DockerItem.CREATOR.createFromParcel(parcel)
                    list.add(item)
                }
                list
            }
            @Suppress("UNCHECKED_CAST")
            val finishClazz = parcel.readSerializable() as Class<out FinishTarget>
            val maxDuration = parcel.readLong()
            val useAlternativeQueryPolicy = parcel.readInt() != 0
            val initialState = MaterialPanel.State.valueOf(parcel.readString()!!)
            // Arguments are positional in declaration order, so a new field must be placed to
            // match the constructor.
            return AlbumConfig(
                scene, hintText, singleSelect, confirmDirectly,
                showGif, imageEnable, videoEnable, maxSelectCount, minSelectCount,
                minDuration, enableDocker, showMaterialLibs, dockerItemList, finishClazz,
                maxDuration, useAlternativeQueryPolicy, initialState
            )
        }
    }
}
