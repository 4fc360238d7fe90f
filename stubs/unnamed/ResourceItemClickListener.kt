package unnamed

import com.ss.ugc.android.editor.base.resource.ResourceItem

/**
 * Stand-in for the video editor SDK's missing ResourceItemClickListener (outside code, not served
 * by any registry): a click on an entry of a resource list view.
 */
interface ResourceItemClickListener {
    fun onItemClick(item: ResourceItem?, position: Int, isApply: Boolean)
}
