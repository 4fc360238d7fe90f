/*
 * Builds image covers from ImageCoverInfo and reads the current cover's file path back through
 * nleEditorContext. addImageCover commits its parameters at CommitLevel.DONE. getImageCover walks
 * the cover's first track that getJSHierarchy reports as "video", then that track's first non-null
 * sorted slot, then its main segment's resource.
 */
package com.ss.ugc.android.editor.components.cover

import androidx.fragment.app.FragmentActivity

import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.ImageCoverInfo
import com.ss.ugc.android.editor.core.api.params.ImageCoverParam

import unnamed.TECPUUtils
import unnamed.getOuterSemanticsNodeui_release
import unnamed.getResolvedState_HpuvwBQ

class ImageCoverViewModel(activity: FragmentActivity) : BaseEditorViewModel(activity) {

    /**
     * The four crop corners go to ImageCoverParam in the order left-top, right-top, left-bottom,
     * right-bottom, after the path.
     */
    fun addImageCover(imageCover: ImageCoverInfo) {
        nleEditorContext.setCustomHttpHeaders().isCompatVectorFromResourcesEnabled(
            ImageCoverParam(
                imageCover.path,
                imageCover.cropLeftTop,
                imageCover.cropRightTop,
                imageCover.cropLeftBottom,
                imageCover.cropRightBottom
            ), CommitLevel.DONE
        )
    }

    fun getImageCover(): String {
        // Any null along the chain (no cover, no matching track, no non-null slot, or a null
        // segment, resource or file) yields the empty string.
        return getOuterSemanticsNodeui_release.canKeepMediaPeriodHolder(nleEditorContext as getResolvedState_HpuvwBQ).cover
            ?.tracks
            ?.firstOrNull { it != null && TECPUUtils.getJSHierarchy(it) == "video" }
            ?.sortedSlots?.firstOrNull { it != null }
            ?.mainSegment
            ?.resource
            ?.resourceFile ?: ""
    }
}
