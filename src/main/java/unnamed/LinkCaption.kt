/*
 * Holds the display data of a link caption and flattens it to and from an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * Each of the two image lists is written as a count followed by that many parcelables, and the
 * reader sizes its loop from that count. Changing the field order or count on one side without the
 * other shifts every later read.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class LinkCaption(
    var title: String = "",
    var subtitle: String = "",
    var duration: String = "",
    var url: String? = null,
    var iconUrl: String? = null,
    var cover: ImageItem? = null,
    var thumbnail: ImageItem? = null,
    var images: List<ImageItem> = ArrayList(),
    var tags: List<String> = ArrayList(),
    var label: String? = null,
    var gallery: List<ImageItem> = ArrayList(),
    var highlighted: Boolean = false,
    var footnote: String? = null) : CaptionOwner {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.subtitle)
        dest.writeString(this.duration)
        dest.writeString(this.url)
        dest.writeString(this.iconUrl)
        dest.writeParcelable(this.cover, flags)
        dest.writeParcelable(this.thumbnail, flags)
        // The size is written first so the reader knows how many ImageItem entries follow; an
        // empty list writes just 0.
        dest.writeInt(this.images.size)
        for (i in this.images) {
            dest.writeParcelable(i, flags)
        }
        dest.writeStringList(this.tags)
        dest.writeString(this.label)
        dest.writeInt(this.gallery.size)
        for (i in this.gallery) {
            dest.writeParcelable(i, flags)
        }
        // Stored as 1 or 0; the reader treats any non-zero int as true.
        dest.writeInt(if (this.highlighted) 1 else 0)
        dest.writeString(this.footnote)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkCaption> = object : Parcelable.Creator<LinkCaption> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): LinkCaption {
                // title, subtitle and duration are asserted non-null because writeToParcel writes
                // these non-null String properties.
                val title = source.readString()!!
                val subtitle = source.readString()!!
                val duration = source.readString()!!
                val url = source.readString()
                val iconUrl = source.readString()
                val cover = source.readParcelable<ImageItem>(
                    LinkCaption::class.java.classLoader
                )
                val thumbnail = source.readParcelable<ImageItem>(
                    LinkCaption::class.java.classLoader
                )
                val imagesSize = source.readInt()
                // readParcelable returns a nullable type, so the list is built as ImageItem? and
                // cast to List<ImageItem> in the constructor call, which the unchecked suppression
                // covers.
                val images = ArrayList<ImageItem?>(imagesSize)
                for (_i in 0..<imagesSize) {
                    images.add(source.readParcelable<ImageItem>(LinkCaption::class.java.classLoader))
                }
                // Reads the list written by writeStringList; the result is asserted non-null
                // because tags is a non-null list when written.
                val tags = source.createStringArrayList()!!
                val label = source.readString()
                val gallerySize = source.readInt()
                val gallery = ArrayList<ImageItem?>(gallerySize)
                for (_i in 0..<gallerySize) {
                    gallery.add(source.readParcelable<ImageItem>(LinkCaption::class.java.classLoader))
                }
                val highlighted = source.readInt() != 0
                val footnote = source.readString()
                return LinkCaption(
                    title,
                    subtitle,
                    duration,
                    url,
                    iconUrl,
                    cover,
                    thumbnail,
                    images as List<ImageItem>,
                    tags,
                    label,
                    gallery as List<ImageItem>,
                    highlighted,
                    footnote
                )
            }


            override fun newArray(size: Int): Array<LinkCaption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
