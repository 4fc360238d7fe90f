/*
 * Derives settings from MediaSelectParams: whether selectMode() equals 1, and which
 * LocalMediaCategory.Type to use given the image and video flags.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

internal fun isSingleSelect(params: MediaSelectParams) =
    params.selectMode() == 1

internal fun resolveMediaType(params: MediaSelectParams): LocalMediaCategory.Type {
    if (params.isImageEnabled() && params.isVideoEnabled()) {
        return LocalMediaCategory.isCompatVectorFromResourcesEnabled.getAuthRequestContext()
    }
    if (params.isVideoEnabled()) {
        return LocalMediaCategory.isCompatVectorFromResourcesEnabled.getJSHierarchy()
    }
    if (params.isImageEnabled()) {
        return LocalMediaCategory.isCompatVectorFromResourcesEnabled.isCompatVectorFromResourcesEnabled()
    }
    // With neither type enabled, it falls back to the same type returned when both are enabled.
    return LocalMediaCategory.isCompatVectorFromResourcesEnabled.getAuthRequestContext()
}
