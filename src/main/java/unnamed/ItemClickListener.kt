/*
 * Click callback that receives a ResourceItem and its position, with playAnimation defaulting to
 * true.
 */
package unnamed

import com.ss.ugc.android.editor.base.resource.ResourceItem

interface ItemClickListener {
    fun onItemClick(view: ResourceItem, position: Int, playAnimation: Boolean = true)
}
