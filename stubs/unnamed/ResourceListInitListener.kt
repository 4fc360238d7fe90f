package unnamed

import com.ss.ugc.android.editor.components.base.model.ResourceModel

/**
 * Stand-in for the video editor SDK's missing ResourceListInitListener (outside code, not served by
 * any registry): told when a resource list view has loaded its entries.
 */
fun interface ResourceListInitListener {
    fun onResourceListInitFinish(resourceList: List<ResourceModel>)
}
