/*
 * Extension for the gallery picker activity that copies a chosen image or video under a
 * timestamped temp name. If the copy succeeds, it asks the view model to build an edit request and
 * launches VideoPreviewActivity for a result.
 */
package com.talnenor.ui.gallery

import com.talnenor.ui.gallery.camera.VideoPreviewActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FileUtil
import unnamed.PreviewData

// Copies the picked file into the cache and opens the preview for the copy on the main thread.
internal suspend fun GalleryCutPickerActivity.saveSeparatorState(
    srcIsVideo: Boolean,
    srcPath: String,
    srcDuration: Long
) {
    val activity = this@saveSeparatorState
    val tempFileFormat = if (srcIsVideo) "mp4" else "png"
    val destPath = activity.cacheDir.absolutePath + File.separator + "temp_" + System.currentTimeMillis() + "." + tempFileFormat
    val srcFile = File(srcPath)
    val destFile = File(destPath)
    // The copy runs in the caller's coroutine context, and only the view model work and the
    // activity start below switch to the main dispatcher. A failed copy ends here without any
    // callback.
    val res = FileUtil.copyToFile(srcFile, destFile)
    if (res) {
        withContext(Dispatchers.Main) {
            val editRequest = viewModel.buildNleModel(destPath, srcIsVideo)
            // A null request from buildNleModel means no preview is opened.
            if (editRequest != null) {
                val template = viewModel.getCurrentItem()
                // With no current item, the preview size falls back to 100 by 100.
                val tw = template?.width ?: 100
                val th = template?.height ?: 100
                VideoPreviewActivity.startPreviewForResult(
                    activity,
                    1002,
                    editRequest,
                    PreviewData.MediaInfo(
                        destPath,
                        tw,
                        th,
                        srcIsVideo,
                        srcDuration
                    )
                )
            }
        }
    }
}
