/*
 * Holds one template record that Gson fills from JSON through the SerializedName keys, and that
 * Android passes between components as a Parcelable. writeToParcel flattens the fields in a fixed
 * order and hands each nested object to its own writeToParcel. CREATOR.createFromParcel reads them
 * back in that same order, using each nested type's CREATOR. Those two sequences are the only
 * contract for the parcel layout, so any field added, removed or reordered must change both.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; when
 * Gson uses it, JSON keys that are absent keep these defaults, such as -1 for id and status.
 */
data class TemplateItem(
    @SerializedName("id") val id: Long = -1L,
    @SerializedName("short_title") val shortTitle: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("duration") val duration: Long = 0L,
    @SerializedName("fragment_count") val fragmentCount: Int = 0,
    @SerializedName("template_url") val templateUrl: String = "",
    @SerializedName("create_time") val createTime: Long = 0L,
    @SerializedName("md5") val md5: String = "",
    @SerializedName("extra") val extra: String = "",
    @SerializedName("cover") val cover: Cover? = null,
    @SerializedName("video_info") val videoInfo: UrlModel? = null,
    @SerializedName("origin_video_info") val originVideoInfo: UrlModel? = null,
    @SerializedName("counter_data") val counterData: CounterData? = null,
    @SerializedName("author") val author: Author? = null,
    @SerializedName("limit") val limit: DefaultCssBuilder? = null,
    @SerializedName("template_tags") val templateTags: String = "",
    @SerializedName("status") val status: Int = -1,
    @SerializedName("template_type") val templateType: Int = 0,
    @SerializedName("provider_media_id") val providerMediaId: String = ""
) : Parcelable {

    /**
     * The String fields are non-null Kotlin types, so writeString never receives null here, which
     * is what the !! reads in createFromParcel depend on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(shortTitle)
        parcel.writeString(title)
        parcel.writeLong(duration)
        parcel.writeInt(fragmentCount)
        parcel.writeString(templateUrl)
        parcel.writeLong(createTime)
        parcel.writeString(md5)
        parcel.writeString(extra)
        // Nullable parcelables are written as a 0/1 presence flag followed by their content
        if (cover == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cover.writeToParcel(parcel, flags)
        }
        if (videoInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videoInfo.writeToParcel(parcel, flags)
        }
        if (originVideoInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            originVideoInfo.writeToParcel(parcel, flags)
        }
        if (counterData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            counterData.writeToParcel(parcel, flags)
        }
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author.writeToParcel(parcel, flags)
        }
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            limit.writeToParcel(parcel, flags)
        }
        // These four fields come after the nested objects, so if any nested writeToParcel writes a
        // different number of values than its CREATOR reads, these four are read from the wrong
        // positions.
        parcel.writeString(templateTags)
        parcel.writeInt(status)
        parcel.writeInt(templateType)
        parcel.writeString(providerMediaId)
    }

    /**
     * The labels do not all match the property names: originVideoInfo prints as oriVideoInfo, and
     * templateType and providerMediaId print in snake case.
     */
    override fun toString(): String {
        return "TemplateItem(id=$id, shortTitle=$shortTitle, title=$title, duration=$duration, " +
            "fragmentCount=$fragmentCount, templateUrl=$templateUrl, createTime=$createTime, md5=$md5, " +
            "extra=$extra, cover=$cover, videoInfo=$videoInfo, oriVideoInfo=$originVideoInfo, " +
            "counterData=$counterData, author=$author, limit=$limit, templateTags=$templateTags, " +
            "status=$status, template_type=$templateType, provider_media_id=$providerMediaId)"
    }

    /**
     * Returns 0 without combining the nested objects' describeContents results.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateItem> {
        /**
         * Each readString()!! throws NullPointerException if the parcel holds null at that
         * position, for example when the data was not written by writeToParcel above.
         */
        override fun createFromParcel(parcel: Parcel): TemplateItem {
            // Arguments are positional and follow the write order above. videoInfo and
            // originVideoInfo are both UrlModel, so swapping their two lines would still compile
            // but would silently exchange the values.
            return TemplateItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Cover.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UrlModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CounterData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DefaultCssBuilder.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        /**
         * Parcel calls this when it unmarshals an array of TemplateItem; the slots start as null
         * and are filled afterwards.
         */
        override fun newArray(size: Int): Array<TemplateItem?> {
            return arrayOfNulls(size)
        }
    }
}
