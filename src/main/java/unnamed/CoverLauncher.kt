/*
 * Opens the cover editor for a media path, sized to the editor's canvas, and turns the returned
 * crop box into an image-cover event. launchCoverEditor reads the canvas ratio from the record
 * scene and builds a Resolution from 1080 and that ratio. It wraps the path and size in
 * TalneNorData and starts the editor through dQL_ with a one-off listener. When that listener gets
 * data back, it builds four corner points, logs the crop region and posts "image_cover_info_event"
 * on the same editor context. When it gets null, it logs, shows an error tip and posts nothing.
 */
package unnamed

import android.os.SystemClock

import androidx.fragment.app.FragmentActivity

import com.ss.ugc.android.editor.components.cover.TalneNorEditActivity
import com.ss.ugc.android.editor.components.cover.imageCover.TalneNorData

import android.graphics.PointF

object CoverLauncher {
    fun launchCoverEditor(activity: FragmentActivity, path: String, resetModel: Boolean) {
        // A finishing or destroyed activity gets no editor launch and no listener.
        if (activity.isFinishing || activity.isDestroyed) return
        // The uptime at launch goes into the "cover-<time>" tag, so each launch's tag carries its
        // own start time.
        val startTime = SystemClock.uptimeMillis()

        val context = EditorContextProvider.getEditorContext(activity)
        val videoRecordScene = context.getVideoRecordScene()
        val canvasRatio = videoRecordScene.canvasRatio
        // The width and height passed on come from this Resolution, not from the media at path.
        val resolution = com.ss.ugc.android.editor.core.api.params.Resolution(1080, canvasRatio)
        val talneNorData = TalneNorData(
            path = path,
            width = resolution.width,
            height = resolution.height,
            mediaType = 1
        )

        TalneNorEditActivity.getAuthRequestContext.dQL_(
            activity,
            talneNorData,
            "cover",
            "cover-$startTime",
            object : TalneNorEditActivity.setCustomHttpHeaders {
                override fun setCustomHttpHeaders(data: TalneNorData?) {
                    // Null data ends the flow here, so no cover event is sent.
                    if (data == null) {
                        EditorLog.log("imageCover----cover_album_pic_add  null")
                        ErrorTips.show(activity, 3007)
                        return
                    }
                    // The LU and RD pairs are opposite corners of an axis-aligned box, and each
                    // corner takes one X and one Y from them. For example, LU=(10,20) and
                    // RD=(110,220) give leftBottom=(10,220) and rightTop=(110,20).
                    val leftTop = PointF(data.getVeTranslateLUX(), data.getVeTranslateLUY())
                    val leftBottom = PointF(data.getVeTranslateLUX(), data.getVeTranslateRDY())
                    val rightTop = PointF(data.getVeTranslateRDX(), data.getVeTranslateLUY())
                    val rightBottom = PointF(data.getVeTranslateRDX(), data.getVeTranslateRDY())
                    // The argument order is leftTop, rightTop, leftBottom, rightBottom, which is
                    // not the order the locals are declared in. The path is the one passed to
                    // launchCoverEditor, not a path taken from the returned data.
                    val info = com.ss.ugc.android.editor.core.api.params.ImageCoverInfo(
                        path,
                        leftTop,
                        rightTop,
                        leftBottom,
                        rightBottom
                    )
                    EditorLog.log("imageCover----${CropRegion.fromCorners(info.cropLeftTop, info.cropRightTop, info.cropLeftBottom, info.cropRightBottom).toArray().toList()}")
                    context.sendEvent(
                        "image_cover_info_event",
                        info
                    )
                }
            }
        )
    }
}
