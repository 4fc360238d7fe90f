/*
 * Converts an Effect to and from an Android Parcel for the kotlinx Parceler mechanism. create
 * hands off to readEffect, and the write extension hands off to writeEffect. A Parcel keeps values
 * only by position, so the two methods must stay in step: each value is read back in exactly the
 * order and type it was written. Constructor arguments come first, then the three properties set
 * after construction. Adding, removing or reordering a field means changing both methods together,
 * or every later value is read from the wrong place.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parceler

class EffectParceler : Parceler<Effect> {
    override fun create(parcel: Parcel): Effect {
        return parcel.readEffect()
    }

    override fun Effect.write(parcel: Parcel, flags: Int) {
        writeEffect(this, parcel, flags)
    }

    /**
     * Reads values strictly in the sequence writeEffect emits them. A local name need not match
     * the property written at the same position; only the order and the type must agree.
     */
    fun Parcel.readEffect(): Effect {
        // A string written as null reads back as null. orEmpty makes these fields non-null, while
        // fields without it, such as sdkExtra and resourceId, keep the null.
        val id = readString().orEmpty()
        // A list written as null comes back null from createStringArrayList. Here it is replaced
        // by a new empty list, whereas tagIds and other lists without the elvis keep null.
        val tags = createStringArrayList() ?: ArrayList()
        val tagIds = createStringArrayList()
        val name = readString().orEmpty()
        val description = readString().orEmpty()
        val hint = readString().orEmpty()
        // Each URL model is a nested Parcelable, resolved with Effect's class loader. The plain
        // cast requires a UrlModel to have been written at this position.
        val iconUrl = readParcelable<Parcelable>(Effect::class.java.classLoader) as UrlModel
        val coverUrl = readParcelable<Parcelable>(Effect::class.java.classLoader) as UrlModel
        val thumbUrl = readParcelable<Parcelable>(Effect::class.java.classLoader) as UrlModel
        val previewUrl = readParcelable<Parcelable>(Effect::class.java.classLoader) as UrlModel
        val fileSize = readInt()
        val urlList = createStringArrayList() ?: ArrayList()
        val images = createStringArrayList()
        val videos = createStringArrayList()
        val author = readString().orEmpty()
        val keywords = createStringArrayList()
        val childrenCount = readInt()
        // Reads the count written just before the children and then exactly that many nested
        // Parcelables. For example, 3 reads three Effects and 0 yields an empty list without
        // reading further.
        val children = List(childrenCount) { readParcelable<Parcelable>(Effect::class.java.classLoader) as Effect }
        val sdkExtra = readString()
        val width = readInt()
        val height = readInt()
        val md5 = readString().orEmpty()
        val source = readString().orEmpty()
        val category = readString().orEmpty()
        val downloadUrl = readString().orEmpty()
        val categoryList = createStringArrayList()
        val resourceId = readString()
        val pathName = readString().orEmpty()
        val extraJson = readString().orEmpty()
        val extraInfo = readString().orEmpty()
        // Booleans travel as ints: writeEffect stores 1 for true and 0 for false, and any value
        // other than 1 reads back as false.
        val isFavorite = readInt() == 1
        val hash = readString().orEmpty()
        val isRecommended = readInt() == 1
        val updateTime = readString().orEmpty()
        val fileUrls = createStringArrayList()
        val createTime = readLong()
        val coverFilePath = readString().orEmpty()
        val shareUrls = createStringArrayList()
        val duration = readLong()
        val languageCode = readString()
        val dependencies = createStringArrayList()
        val userTag = createStringArrayList()
        val tags2 = readString().orEmpty()
        val region = readString().orEmpty()
        val isEnabled = readInt() == 1
        val minAppVersion = readString().orEmpty()
        val previewPath = readString().orEmpty()
        val feConfigDataString = readString().orEmpty()
        val modelName = readString()
        val version = readString()
        val sdkVersion = readString()
        val panel = readString()
        val extra3 = readString()
        // Unlike the URL models, this uses a safe cast, so a null or non-ExtraModel value becomes
        // null rather than throwing.
        val resourcePkgMd5 = readParcelable<Parcelable>(ExtraModel::class.java.classLoader) as? ExtraModel
        
        return Effect(
            id, tags, tagIds, name, description, hint, iconUrl, coverUrl, thumbUrl, previewUrl,
            fileSize, urlList, images, videos, author, keywords, children, sdkExtra, width, height,
            md5, source, category, downloadUrl, categoryList, resourceId, pathName, extraJson, extraInfo,
            isFavorite, hash, isRecommended, updateTime, fileUrls, createTime, coverFilePath, shareUrls,
            duration, languageCode, dependencies, userTag, tags2, region, isEnabled, minAppVersion,
            previewPath, feConfigDataString, modelName, version, sdkVersion, panel, extra3, resourcePkgMd5
        ).apply {
            // Fields outside the constructor are read after it, in the order they are written
            blockedTags = createStringArrayList() ?: ArrayList()
            extraTags = createStringArrayList() ?: ArrayList()
            extraId = readString()
        }
    }

    /**
     * Writes every field in the fixed order readEffect expects. The flags are passed on unchanged
     * to each nested writeParcelable call.
     */
    fun writeEffect(effect: Effect, parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(effect.id)
            writeStringList(effect.tags)
            writeStringList(effect.tagIds)
            writeString(effect.name)
            writeString(effect.description)
            writeString(effect.hint)
            writeParcelable(effect.iconUrl, flags)
            writeParcelable(effect.coverUrl, flags)
            writeParcelable(effect.thumbUrl, flags)
            writeParcelable(effect.previewUrl, flags)
            writeInt(effect.fileSize)
            writeStringList(effect.urlList)
            writeStringList(effect.images)
            writeStringList(effect.videos)
            writeString(effect.author)
            writeStringList(effect.keywords)
            // The size goes ahead of the elements so the reader knows how many Parcelables follow;
            // two children write 2 and then two Parcelables.
            writeInt(effect.children.size)
            effect.children.forEach { writeParcelable(it, flags) }
            writeString(effect.sdkExtra)
            writeInt(effect.width)
            writeInt(effect.height)
            writeString(effect.md5)
            writeString(effect.source)
            writeString(effect.category)
            writeString(effect.downloadUrl)
            writeStringList(effect.categoryList)
            writeString(effect.resourceId)
            writeString(effect.pathName)
            writeString(effect.extraJson)
            writeString(effect.extraInfo)
            writeInt(if (effect.isFavorite) 1 else 0)
            writeString(effect.hash)
            writeInt(if (effect.isRecommended) 1 else 0)
            writeString(effect.updateTime)
            writeStringList(effect.fileUrls)
            writeLong(effect.createTime)
            writeString(effect.coverPath)
            writeStringList(effect.shareUrls)
            writeLong(effect.duration)
            writeString(effect.languageCode)
            writeStringList(effect.dependencies)
            writeStringList(effect.tagInfoList)
            writeString(effect.platform)
            writeString(effect.region)
            writeInt(if (effect.isEnabled) 1 else 0)
            writeString(effect.appVersion)
            writeString(effect.sdkTag)
            writeString(effect.token)
            writeString(effect.requestId)
            writeString(effect.tagInfo)
            writeString(effect.extra1)
            writeString(effect.extra2)
            writeString(effect.extra3)
            // writeParcelable records a null marker for a null value, which the reader's safe cast
            // turns back into null.
            writeParcelable(effect.extraModel, flags)
            // These three follow all constructor values, matching the apply block in readEffect
            // that assigns them once the Effect exists.
            writeStringList(effect.blockedTags)
            writeStringList(effect.extraTags)
            writeString(effect.extraId)
        }
    }
}
