/*
 * Holds an image reference (a uri, a list of urls and an optional width and height) that can be
 * written to an Android Parcel and rebuilt from one. The creator must read fields in the same
 * order writeToParcel writes them: string, string list, then a flag/value pair for width and one
 * for height.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class AuthorThumbModel(
    var uri: String? = null,
    var url_list: List<String>? = null,
    var width: Int? = null,
    var height: Int? = null
    ) : ParcelableModel {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uri)
            parcel.writeStringList(url_list)
            // A null width writes only 0, and a set width writes 1 then the value, so a width of
            // 320 becomes 1, 320.
            width?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            height?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AuthorThumbModel> {
            override fun createFromParcel(parcel: Parcel): AuthorThumbModel {
                // Each flag is read before its value, and the value is read only when the flag is
                // non-zero; changing the order on one side alone shifts every later read.
                return AuthorThumbModel(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<AuthorThumbModel?> {
                return arrayOfNulls(size)
            }
        }
    }
