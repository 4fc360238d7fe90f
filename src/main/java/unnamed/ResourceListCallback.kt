package unnamed

import com.ss.ugc.android.editor.components.base.model.ResourceModel

/**
 * resources may be null, so callers must check it before use.
 */
interface ResourceListCallback {
    fun onResult(resources: List<ResourceModel>?)
}
