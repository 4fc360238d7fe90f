/*
 * Callbacks for a resource item being selected or clicked, each with its list position.
 */
package unnamed

import com.ss.ugc.android.editor.base.resource.ResourceItem

interface ResourceItemListener {
    abstract fun onItemSelected(item: ResourceItem, position: Int)
    abstract fun onItemClick(item: ResourceItem, position: Int)
}
