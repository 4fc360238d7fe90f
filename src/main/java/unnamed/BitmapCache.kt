package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cache for decoded bitmaps. The cache is bound not to be thread-safe
 * and thus is supposed to be used only on UI thread
 */
internal class BitmapCache {
    private val cache = mutableMapOf<ResourceId, BitmapEntry>()

    // It's main-safe so can be called from Main
    /**
     * Set a new bitmap for the [key]
     * @return Unit if an entry exists for the key, or null otherwise
     */
    suspend fun updateAsync(key: ResourceId, bitmap: Bitmap) = withContext(Dispatchers.Main) {
        // A key no longer in the cache yields null, so the bitmap is discarded rather than
        // re-added.
        entryFor(key)?.run {
            this.bitmap = bitmap
        }
    }

    /**
     * Return a [BitmapEntry] group for the given [ResourceId]
     */
    fun entryFor(key: ResourceId) = cache[key]

    // It's main-safe so can be called from Main
    /**
     * Returns the list of resources that we need to load bitmap for.
     * Also updates current cache to be aligned with the list of required bitmaps for the
     * given card fragments.
     *
     * This function returns unique list of resources, so a resource that is used
     * several times gets its bitmap generated only once
     */
    suspend fun resourcesToLoad(cardFragments: List<CardFragment>): List<Resource> {
        // Every read and write of the unsynchronized map happens on Main.
        return withContext(Dispatchers.Main) {
            // resources currently required, by resource id
            val newResources = mutableMapOf<ResourceId, Resource>()

            cardFragments.forEach { cardFragment ->
                cardFragment.added.forEach {
                    // Increase the reference count for bitmaps from added resources
                    val entry = cache[it.resourceId]
                    if (entry == null) {
                        cache[it.resourceId] = BitmapEntry(1, null)
                    } else {
                        // Each addition adds one reference: added twice gives count 2, and one
                        // later removal leaves 1.
                        entry.count++
                    }
                }

                cardFragment.removed.forEach {
                    // Decrease the reference count for bitmaps from removed resources
                    val entry = cache[it.resourceId] ?: return@forEach
                    entry.count--
                    if (entry.count <= 0) {
                        cache.remove(it.resourceId)
                        entry.count = 0
                    }
                }

                // Update map of current resources to prevent adding duplicates to the result list
                cardFragment.current.forEach {
                    // we'll keep bitmap for all resources that currently shown on screen
                    if (cache[it.resourceId] == null) {
                        // Shown resources get an entry even without an add, so the sweep below
                        // keeps them.
                        cache[it.resourceId] = BitmapEntry(1, null)
                    }

                    // Resource already collected for this key
                    val prevResource = newResources[it.resourceId]

                    // keep the resource with the longest dstDuration for each key
                    if (prevResource == null || prevResource.dstDuration < it.dstDuration) {
                        newResources[it.resourceId] = it
                    }
                }
            }

            val forDeletion = mutableListOf<ResourceId>()
            val resources = mutableListOf<Resource>()
            cache.forEach { (key, value) ->
                val res = newResources[key]
                // Entries absent from every current list are dropped whatever their count. Entries
                // that already have a bitmap are not reloaded.
                if (res == null) {
                    forDeletion += key
                } else if (value.bitmap == null) {
                    resources.add(res)
                }
            }

            // Deleting after the loop avoids modifying the map while iterating it.
            forDeletion.forEach { cache.remove(it) }
            return@withContext resources
        }
    }
}
