/*
 * Holds a parcelable configuration made of a list of Resource entries, URL prefixes, an icon URI
 * and a params string. Each nested Resource carries three nullable strings. writeToParcel writes
 * the resource count, then each resource, then the prefix list and the two nullable strings. The
 * creator reads them back in the same order, so any new field must be added to both sides at the
 * same position.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

open class ResourceConfig(
    open var resources: List<Resource> = mutableListOf(),
    open var urlPrefixes: MutableList<String> = mutableListOf(),
    open var iconUri: String? = null,
    open var params: String? = null,
) : ParcelableEntity {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResourceConfig> = ResourceConfigCreator()
    }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(resources.size)
        // writeParcelable records each item's class name before its fields, which is why the
        // reader has to supply a class loader.
        for (resource in resources) writeParcelable(resource, flags)
        // writeStringList pairs with createStringArrayList on the read side. A non-null list
        // round-trips, and an empty list comes back as an empty list.
        writeStringList(urlPrefixes)
        writeString(iconUri)
        writeString(params)
    }

    public class ResourceConfigCreator : Parcelable.Creator<ResourceConfig> {

        public override fun createFromParcel(parcel: Parcel): ResourceConfig = with(parcel) {
            // Kotlin evaluates the constructor arguments left to right, so the reads follow the
            // write order. The leading int sizes the MutableList, for example 2 gives two
            // readParcelable calls.
            ResourceConfig(
                MutableList(readInt()) { readParcelable<Resource>(ResourceConfig::class.java.classLoader)!! },
                createStringArrayList()!!,
                readString(),
                readString(),
            )
        }

        public override fun newArray(size: Int): Array<ResourceConfig?> = arrayOfNulls(size)
    }

    open class Resource(
        open var name: String? = null,
        open var value: String? = null,
        open var resourceUri: String? = null,
    ) : ParcelableEntity {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Resource> = ResourceCreator()
        }

        public override fun describeContents(): Int {
            return 0
        }

        public override fun writeToParcel(parcel: Parcel, flags: Int) =
            with(parcel) {
                // All three fields may be null. writeString and readString carry null through
                // unchanged, so no presence marker is needed here.
                writeString(name)
                writeString(value)
                writeString(resourceUri)
            }

        public class ResourceCreator : Parcelable.Creator<Resource> {

            public override fun createFromParcel(parcel: Parcel): Resource = with(parcel) {
                Resource(
                    readString(),
                    readString(),
                    readString(),
                )
            }

            public override fun newArray(size: Int): Array<Resource?> = arrayOfNulls(size)
        }
    }
}
