/*
 * A parcelable item with a duration, an id that defaults to a random UUID, and an optional string
 * map, plus mutable state fields. Only requireDuration, id and extraInfo cross a Parcel, so every
 * other property comes back at its default after unparceling. writeToParcel and createFromParcel
 * must keep the same order: long, string, presence flag, then size and key/value pairs.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class DockerItem(
    var requireDuration: Long,
    val id: String = UUID.randomUUID().toString(),
    var extraInfo: HashMap<String, String>? = null
) : Parcelable {

    var enabled: Boolean = false

    var bounds: NormalizedRect = NormalizedRect(0f, 0f, 1f, 1f)

    var label: String = ""

    var tag: String = ""

    var offset: Long = 0

    var elapsed: Long = 0

    /** 是否可見 */
    var visible: Boolean = true

    var payload: Any? = null

    var forInit: Boolean = false

    var scale: Float = 1f

    /** 將 extraInfo 中的值轉為 int，無法轉換時回傳預設值 */
    fun extraInt(key: String, value: Int): Int {
        // For example "12" yields 12, while a missing key, a null map or "abc" yields the given
        // fallback value.
        return extraInfo?.get(key)?.toIntOrNull() ?: value
    }

    /** 初始化紀錄時間戳 */
    fun initRecordTimeStamp() {
        // Only these five fields are reset; enabled, bounds, offset, scale and forInit keep their
        // current values.
        label = ""
        tag = ""
        elapsed = 0
        visible = true
        payload = null
    }

    /** Parcelable */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(requireDuration)
        parcel.writeString(id)
        if (extraInfo == null) {
            // Flag 0 means a null map; flag 1 is followed by the entry count and each key then
            // value.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(extraInfo!!.size)
            extraInfo!!.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
    }

    /** Parcelable */
    override fun describeContents(): Int {
        return 0
    }

    /** Parcelable */
    companion object CREATOR : Parcelable.Creator<DockerItem> {
        override fun createFromParcel(parcel: Parcel): DockerItem {
            val requireDuration = parcel.readLong()
            val uuid = parcel.readString()
            val hasMap = if (parcel.readInt() == 0) {
                null
            } else {
                val hasMap: HashMap<String?, String?> = hashMapOf()
                // The count is read once to set the range, and in each assignment the key is read
                // before the value, matching the write order.
                for (i in 0 until parcel.readInt()) {
                    hasMap[parcel.readString()] = parcel.readString()
                }
                @Suppress("UNCHECKED_CAST")
                (hasMap as HashMap<String, String>)
            }

            val item = DockerItem(
                requireDuration, uuid!!, hasMap
            )
            return item
        }

        override fun newArray(size: Int): Array<DockerItem?> {
            return arrayOfNulls(size)
        }
    }
}
