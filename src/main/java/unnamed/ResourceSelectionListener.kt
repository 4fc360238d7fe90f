/*
 * Callback receiving a chosen resource model and its position.
 */
package unnamed

import com.ss.ugc.android.editor.components.base.model.ResourceModel

interface ResourceSelectionListener {
    fun onResourceSelected(resource: ResourceModel, position: Int)
}
