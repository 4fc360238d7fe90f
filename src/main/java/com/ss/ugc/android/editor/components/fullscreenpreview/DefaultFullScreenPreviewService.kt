/*
 * Builds full-screen preview dialogs for the editor by passing the editor context's video player,
 * the host activity and an existing SurfaceView into a FullScreenPreviewDialog builder. Both
 * methods take the preview config from the same context cast to IEditorContext, so the
 * NLEEditorContext passed in must also implement that interface or the cast throws
 * ClassCastException. The second method adds control bar delegates and callbacks on top of the
 * plain build.
 */
package com.ss.ugc.android.editor.components.fullscreenpreview

import android.app.Activity
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.ugc.android.editor.components.base.api.IFullScreenPreviewService
import com.ss.ugc.android.editor.core.NLEEditorContext

import unnamed.ControlBarDelegate
import unnamed.EditorContextUtils
import unnamed.FullScreenPreviewDialog
import unnamed.IEditorContext
import unnamed.PreviewDialog

class DefaultFullScreenPreviewService: IFullScreenPreviewService {
    override fun getFullScreenPreviewDialog(
        activity: Activity,
        view: SurfaceView,
        context: NLEEditorContext
    ): PreviewDialog {
        // The builder's result is cast to PreviewDialog, so a build() result of any other type
        // fails here at runtime.
        return FullScreenPreviewDialog
            .Builder(context.getVideoPlayer())
            .setContext(activity)
            .setSurfaceView(view)
            .setPreviewConfig(
                EditorContextUtils.getPreviewConfig(context as IEditorContext)
            )
            .build() as PreviewDialog
    }

    /**
     * Same build as the plain dialog, plus the main and extra control bar delegates and the init
     * and progress callbacks; any of these may be null and are handed to the builder as given.
     */
    override fun getDialogWithCustomControlBar(
        activity: Activity,
        view: SurfaceView,
        context: NLEEditorContext,
        controlBarDelegate: ControlBarDelegate?,
        extraControlBarDelegate: ControlBarDelegate?,
        onControlBarInit: ((model: NLEModel, frameLayout: FrameLayout, showViews: MutableMap<String, View>?, position: Long, width: Float, height: Float) -> Unit)?,
        onProgressUpdate: ((position: Long, views: Map<String, View>?, model: NLEModel) -> Unit)?
    ): PreviewDialog {
        return FullScreenPreviewDialog
            .Builder(context.getVideoPlayer())
            .setContext(activity)
            .setExtraControlBar(extraControlBarDelegate)
            .setControlBar(controlBarDelegate)
            .setOnControlBarInit(onControlBarInit)
            .setOnProgressUpdate(onProgressUpdate)
            .setSurfaceView(view)
            .setPreviewConfig(
                EditorContextUtils.getPreviewConfig(context as IEditorContext)
            )
            .build() as PreviewDialog
    }

}
