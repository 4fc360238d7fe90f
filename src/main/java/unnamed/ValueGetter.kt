/*
 * Reads a fixed set of values from a data type through member extension functions, so callers need
 * a ValueGetter in scope, for example with with(...). ContentItemGetter implements it for
 * ContentItem, mapping each value to an accessor on the item.
 */
package unnamed

import android.net.Uri

interface ValueGetter<DATA> {

    companion object {
        @JvmField
        val instance: ContentItemGetter = ContentItemGetter
    }

    fun DATA.getLabel(): String

    fun DATA.isEnabled(): Boolean

    fun DATA.getDelay(): Long

    fun DATA.getCount(): Int

    fun DATA.getTimestamp(): Long

    fun DATA.getIndex(): Int

    fun DATA.getUri(): Uri

    fun DATA.getKey(): String

    fun DATA.getName(): String

    object ContentItemGetter : ValueGetter<ContentItem> {
        /**
         * Label and enabled go through resolveLabel and resolveEnabled with the item; the
         * remaining getters call the item's own accessors.
         */
        override fun ContentItem.getLabel(): String {
            return resolveLabel(this)
        }

        override fun ContentItem.isEnabled(): Boolean {
            return resolveEnabled(this)
        }

        override fun ContentItem.getDelay(): Long {
            return delay()
        }

        override fun ContentItem.getCount(): Int {
            return count()
        }

        override fun ContentItem.getTimestamp(): Long {
            return timestamp()
        }

        override fun ContentItem.getIndex(): Int {
            return index()
        }

        override fun ContentItem.getUri(): Uri {
            return uri()
        }

        override fun ContentItem.getKey(): String {
            return key()
        }

        override fun ContentItem.getName(): String {
            return name()
        }
    }

}
