// Stand-ins (video12d) for the album SDK's missing media repository parts that MediaRepositoryBuilder assembles (its
// MediaRepository / MediaSource are named AlbumMediaRepository / MediaItemStore here: unnamed.MediaRepository and
// unnamed.MediaSource are another, generic generation). Real and small: rows of MediaStore read into MediaItems.
package unnamed

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.repository.api.MediaType

interface MediaRepositoryFactory {
    fun create(): AlbumMediaRepository
}

/** The album's media: its category tabs and the media of one category. */
interface AlbumMediaRepository {
    fun categories(): List<LocalMediaCategory>
    fun load(type: LocalMediaCategory.Type): List<MediaItem>
}

interface MediaCategoryProvider {
    fun categories(): List<LocalMediaCategory>
}

class StaticMediaCategoryProvider(private val categories: List<LocalMediaCategory>) : MediaCategoryProvider {
    override fun categories(): List<LocalMediaCategory> = categories
}

/** Query settings: the sort order of the rows. */
interface MediaConfig {
    val sortOrder: String
}

/**
 * The default sort is newest modified first. The clause is passed to the query as its sort order
 * unchanged.
 */
open class DefaultMediaConfig(
    override val sortOrder: String = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
) : MediaConfig

object MediaQueryPolicies {
    /** Newest modified first. */
    fun standard(): MediaConfig = DefaultMediaConfig()

    /** Newest added first (date_modified is unreliable on some devices). */
    fun alternative(): MediaConfig = DefaultMediaConfig("${MediaStore.MediaColumns.DATE_ADDED} DESC")
}

/** An extra SQL restriction of a query (values as parameters); none by default. */
class MediaSelector(val where: String? = null, val args: Array<String>? = null)

object MediaSelectors {
    fun defaultSelector(): MediaSelector = MediaSelector()
}

/** One MediaStore table read for a category, its rows turned into items. */
class MediaResource<T>(
    val uri: Uri,
    val selection: String?,
    val selectionArgs: Array<String>?,
    private val parse: (Cursor) -> T?
) {
    fun query(context: Context, selector: MediaSelector, sortOrder: String): List<T> {
        // Each non-null restriction is wrapped in parentheses and the results are joined with AND.
        // For example, "a IN (?, ?)" plus "b > ?" gives "(a IN (?, ?)) AND (b > ?)". With neither
        // present, where is null and every row of the table is read.
        val where = listOfNotNull(selection, selector.where).joinToString(" AND ") { "($it)" }.ifEmpty { null }
        // Arguments are concatenated in clause order, resource arguments first, so each ? binds to
        // the value of its own clause. An empty array becomes null.
        val args = ((selectionArgs ?: emptyArray()) + (selector.args ?: emptyArray())).takeIf { it.isNotEmpty() }
        val list = ArrayList<T>()
        // A null cursor leaves the list empty. use closes the cursor even if parse throws, and
        // rows that parse returns as null are skipped.
        context.contentResolver.query(uri, null, where, args, sortOrder)?.use { cursor ->
            while (cursor.moveToNext()) parse(cursor)?.let { list.add(it) }
        }
        return list
    }
}

object MediaResources {
    fun forCategory(context: Context, type: LocalMediaCategory.Type): MediaResource<MediaItem> = when (type) {
        // Videos and images each read their own table with no restriction. ALL reads the shared
        // files table, limited to the image and video media types.
        LocalMediaCategory.Type.VIDEO ->
            MediaResource(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null) { read(it, MediaType.VIDEO) }
        LocalMediaCategory.Type.IMAGE ->
            MediaResource(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null) { read(it, MediaType.IMAGE) }
        LocalMediaCategory.Type.ALL -> MediaResource(
            MediaStore.Files.getContentUri("external"),
            "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?)",
            arrayOf(
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
            )
        ) { cursor ->
            val column = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)
            // When the media type column is missing, the row is read as an image.
            val video = column >= 0 && cursor.getInt(column) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            read(cursor, if (video) MediaType.VIDEO else MediaType.IMAGE)
        }
    }

    private fun read(cursor: Cursor, type: MediaType): MediaItem {
        // A missing or null numeric column reads as 0, so unknown width, height, size and duration
        // are 0. The reader's and filters' checks test for that value.
        fun long(name: String) = cursor.getColumnIndex(name).let { if (it < 0 || cursor.isNull(it)) 0L else cursor.getLong(it) }
        fun text(name: String) = cursor.getColumnIndex(name).let { if (it < 0) null else cursor.getString(it) }
        // date takes the later of the added and modified times. For example, added 100 and
        // modified 250 gives 250.
        return MediaItem(
            type = type,
            date = maxOf(long(MediaStore.MediaColumns.DATE_ADDED), long(MediaStore.MediaColumns.DATE_MODIFIED)),
            id = long(MediaStore.MediaColumns._ID),
            pathBeforeQ = text(MediaStore.MediaColumns.DATA).orEmpty(),
            width = long(MediaStore.MediaColumns.WIDTH).toInt(),
            height = long(MediaStore.MediaColumns.HEIGHT).toInt(),
            size = long(MediaStore.MediaColumns.SIZE),
            duration = long(MediaStore.Video.VideoColumns.DURATION),
            folderId = text(MediaStore.MediaColumns.BUCKET_ID),
            folderName = text(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME),
            format = text(MediaStore.MediaColumns.MIME_TYPE),
            name = text(MediaStore.MediaColumns.DISPLAY_NAME),
            relativePath = text(MediaStore.MediaColumns.RELATIVE_PATH)
        )
    }
}

interface ContextSource {
    fun context(): Context
    /** False once the owner is gone: nothing is read any more. */
    fun isActive(): Boolean
}

class LifecycleContextSource(
    private val owner: LifecycleOwner,
    val scheduleCount: Int,
    private val appContextProvider: () -> Context
) : ContextSource {
    override fun context(): Context = appContextProvider()
    /**
     * Active in every lifecycle state except DESTROYED, including before the owner is created.
     */
    override fun isActive(): Boolean = owner.lifecycle.currentState != Lifecycle.State.DESTROYED
}

interface ReaderCallback<T> {
    fun onRead(items: List<T>)

    companion object {
        val NONE: ReaderCallback<Any?> = object : ReaderCallback<Any?> {
            override fun onRead(items: List<Any?>) {}
        }
    }
}

interface MediaReader<T> {
    fun read(context: Context, resource: MediaResource<T>, selector: MediaSelector, sortOrder: String): List<T>
}

/** skipEmpty drops zero-byte files; requireSize drops items whose width or height is unknown. */
class DefaultMediaReader(
    private val skipEmpty: Boolean,
    private val requireSize: Boolean,
    private val callback: ReaderCallback<MediaItem>
) : MediaReader<MediaItem> {
    override fun read(
        context: Context, resource: MediaResource<MediaItem>, selector: MediaSelector, sortOrder: String
    ): List<MediaItem> {
        // With skipEmpty, items of size 0 are dropped. With requireSize, items with width 0 or
        // height 0 are dropped. The callback receives only the items that are kept.
        val items = resource.query(context, selector, sortOrder)
            .filter { (!skipEmpty || it.size > 0L) && (!requireSize || (it.width > 0 && it.height > 0)) }
        callback.onRead(items)
        return items
    }
}

interface MediaFilter {
    fun accept(item: MediaItem): Boolean
}

object MediaFilters {
    /** Drops rows that name no file. */
    fun primary(): MediaFilter = object : MediaFilter {
        override fun accept(item: MediaItem) = item.path.isNotEmpty()
    }

    /** Drops videos without a duration (not playable). */
    fun secondary(): MediaFilter = object : MediaFilter {
        override fun accept(item: MediaItem) = item.type != MediaType.VIDEO || item.duration > 0L
    }
}

/**
 * Identifies a cached result by table uri, selector restriction and sort order.
 */
data class RegistryKey(val uri: Uri, val where: String?, val sortOrder: String)

/** Reads through the reader and keeps the last result of each query. */
interface MediaRegistry<T, K> {
    fun read(resource: MediaResource<T>, selector: MediaSelector, sortOrder: String): List<T>
    fun cached(key: K): List<T>?
}

class DefaultMediaRegistry(
    private val contextSource: () -> ContextSource,
    private val readerSource: () -> MediaReader<MediaItem>,
    private val primaryFilter: () -> MediaFilter,
    private val secondaryFilter: () -> MediaFilter
) : MediaRegistry<MediaItem, RegistryKey> {
    /**
     * Accessed only inside synchronized blocks on this map, both in read and in cached.
     */
    private val cache = HashMap<RegistryKey, List<MediaItem>>()

    override fun read(resource: MediaResource<MediaItem>, selector: MediaSelector, sortOrder: String): List<MediaItem> {
        val key = RegistryKey(resource.uri, selector.where, sortOrder)
        val source = contextSource()
        // Once the owner is gone, no query runs. The last result stored for the same key is
        // returned, or an empty list if none was stored.
        if (!source.isActive()) return cached(key).orEmpty()
        // The suppliers are called on every read, so a new context, reader or filter takes effect
        // without rebuilding the registry.
        val primary = primaryFilter()
        val secondary = secondaryFilter()
        val items = readerSource().read(source.context(), resource, selector, sortOrder)
            .filter { primary.accept(it) && secondary.accept(it) }
        // Each successful read replaces the entry for its key.
        synchronized(cache) { cache[key] = items }
        return items
    }

    override fun cached(key: RegistryKey): List<MediaItem>? = synchronized(cache) { cache[key] }
}

interface MediaConverter {
    fun convert(item: MediaItem): MediaItem
}

/** Keeps items as read. */
class DefaultMediaConverter : MediaConverter {
    override fun convert(item: MediaItem): MediaItem = item
}

interface MediaItemStore {
    fun load(
        type: LocalMediaCategory.Type,
        resources: List<MediaResource<MediaItem>>,
        selector: MediaSelector,
        sortOrder: String
    ): List<MediaItem>
}

class DefaultMediaSource(
    private val registry: MediaRegistry<MediaItem, RegistryKey>,
    private val converterFactory: (LocalMediaCategory.Type) -> MediaConverter
) : MediaItemStore {
    override fun load(
        type: LocalMediaCategory.Type,
        resources: List<MediaResource<MediaItem>>,
        selector: MediaSelector,
        sortOrder: String
    ): List<MediaItem> {
        val converter = converterFactory(type)
        // The results of each resource are concatenated in resource order, each keeping its own
        // sort, and then converted one by one.
        return resources.flatMap { registry.read(it, selector, sortOrder) }.map { converter.convert(it) }
    }
}

class FetchResult(val type: LocalMediaCategory.Type, val items: List<MediaItem>)

interface MediaFetcher<R> {
    fun fetch(type: LocalMediaCategory.Type, config: MediaConfig): R
}

class DefaultMediaFetcher(
    private val store: MediaItemStore,
    private val selectorFactory: (LocalMediaCategory.Type) -> MediaSelector,
    private val resourceProvider: (LocalMediaCategory.Type) -> List<MediaResource<MediaItem>>
) : MediaFetcher<FetchResult> {
    /**
     * The category type picks the resources and the selector. The config supplies only the sort
     * order.
     */
    override fun fetch(type: LocalMediaCategory.Type, config: MediaConfig): FetchResult =
        FetchResult(type, store.load(type, resourceProvider(type), selectorFactory(type), config.sortOrder))
}

class DefaultMediaRepository(
    private val store: MediaItemStore,
    private val config: MediaConfig,
    private val fetcher: MediaFetcher<FetchResult>,
    private val categoryProvider: MediaCategoryProvider
) : AlbumMediaRepository {
    override fun categories(): List<LocalMediaCategory> = categoryProvider.categories()

    /**
     * Each call runs a fresh fetch. The registry's cached lists are returned only while the owner
     * is inactive.
     */
    override fun load(type: LocalMediaCategory.Type): List<MediaItem> = fetcher.fetch(type, config).items
}
