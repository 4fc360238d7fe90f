package com.ss.ugc.android.editor.components.base.api

import android.view.View

/**
 * Stand-in for the video editor SDK's missing ITopFunctionBarService (outside code, not served by any registry):
 * the top bar module; adds its bar view into the given containers.
 */
interface ITopFunctionBarService {
    fun addTopFunctionBarView(root: View, containerId: Int, previewId: Int)
}
