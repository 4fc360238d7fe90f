/*
 * ModifyingItemCollection passes every added item through modifyData before handing it to the base
 * addItem. IdAssigning uses that hook to give each added item a new id from a shared counter. It
 * answers all its per-item queries through one provider, fixed at ItemInfoProviders.DEFAULT. Its
 * lookups match items by key and treat an unset id of -1 as a wildcard.
 */
package unnamed

import android.net.Uri
import java.util.concurrent.atomic.AtomicInteger

abstract class ModifyingItemCollection<DATA> : ItemCollection<DATA>() {

    override fun addItem(data: DATA, flags: Int) {
        // The base collection receives the modified item, not the caller's original.
        super.addItem(modifyData(data), flags)
    }

    protected abstract fun modifyData(data: DATA): DATA

    open class IdAssigning : ModifyingItemCollection<ListItem>() {

        /**
         * Starts at 0, and incrementAndGet returns the new value, so the first assigned id is 1,
         * then 2, 3 and so on; the atomic counter keeps ids distinct across concurrent adds.
         */
        private val nextId = AtomicInteger()
        /**
         * Every metadata override below forwards to this one provider.
         */
        private val provider: ItemInfoProviders.Provider =
            ItemInfoProviders.DEFAULT

        override fun modifyData(data: ListItem): ListItem {
            return data.withId(nextId.incrementAndGet())
        }

        override fun isAvailable(data: ListItem): Boolean {
            return provider.isAvailable(data)
        }

        override fun getType(data: ListItem): Int {
            return provider.getType(data)
        }

        override fun getUri(data: ListItem): Uri {
            return provider.getUriOf(data)
        }

        override fun getSize(data: ListItem): Long {
            return provider.getSize(data)
        }

        override fun getKey(data: ListItem): String {
            return provider.getKey(data)
        }

        override fun getDescription(data: ListItem): String {
            return provider.getDescription(data)
        }

        override fun getOrder(data: ListItem): Int {
            return provider.getOrder(data)
        }

        override fun getLabel(data: ListItem): String {
            return provider.getLabel(data)
        }

        override fun getTimestamp(data: ListItem): Long {
            return provider.getTimestamp(data)
        }

        /**
         * Returns the 0-based index of the first item in [getAllItems] whose key equals [other]'s and
         * whose id matches [other]'s or is unset, else -1.
         */
        override fun indexOfItem(other: ListItem): Int {
            for ((i, item) in getAllItems().withIndex()) {
                if (getKey(item) == getKey(other)) {
                    // An id of -1 is unset and matches any id.
                    if (other.getId() == -1
                        || item.getId() == -1
                        || item.getId() == other.getId()
                    ) {
                        // The scan stops at the first match, so among duplicates the earliest
                        // index wins.
                        return i
                    }
                }
            }
            return -1
        }
    }
}
