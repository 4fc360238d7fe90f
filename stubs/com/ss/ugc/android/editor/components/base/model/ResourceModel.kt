package com.ss.ugc.android.editor.components.base.model

import com.ss.ugc.android.editor.base.resource.ResourceItem

/**
 * Stand-in for the video editor SDK's missing ResourceModel (outside code, not served by any
 * registry): one entry of a resource list view.
 */
class ResourceModel(val item: ResourceItem)
