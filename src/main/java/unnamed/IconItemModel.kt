/*
 * Holds an icon's placeholder, URL, size and drawable for Gson deserialization and Parcelable
 * transfer. Gson also accepts "icon" as the URL key and skips the transient drawable. Parceling
 * carries only placeholder, url, width and height.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IconItemModel(
    @SerializedName("placeHolder")
    val placeHolder: String?,
    @SerializedName(value = "url", alternate = ["icon"])
    val url: String?,
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
    @Transient
    var drawable: Drawable?,
    val shouldIgnoreInset: Boolean = false
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. The drawable always comes back
     * null and shouldIgnoreInset false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        null,
        false
    )

    /**
     * Any change here must keep the same order and types as the Parcel constructor, or reads fall
     * out of step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeHolder)
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IconItemModel> {
        const val DEFAULT_MARGIN = 8
        override fun createFromParcel(parcel: Parcel): IconItemModel {
            return IconItemModel(parcel)
        }

        override fun newArray(size: Int): Array<IconItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
