/*
 * Single-method callback contract that takes one ResourceItem and returns nothing.
 */
package unnamed

import com.ss.ugc.android.editor.base.resource.ResourceItem

interface ShortNumberInfoShortNumberCost {
    fun getAuthRequestContext(item: ResourceItem)
}
