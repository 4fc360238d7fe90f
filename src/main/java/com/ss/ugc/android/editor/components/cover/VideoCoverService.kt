/*
 * Opens editor screens for picking a video cover. The frame path passes the editor and type
 * straight to VideoCoverActivity with a zero last argument. The image path reads the ratio and
 * resolution from the activity's editor context and sends the image to TalneNorEditActivity for
 * cropping. Its callback turns the returned crop rectangle into four corner points and publishes
 * them to the same context as an ImageCoverInfo.
 */
package com.ss.ugc.android.editor.components.cover

import android.graphics.PointF
import android.os.SystemClock

import androidx.fragment.app.FragmentActivity

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.ugc.android.editor.components.base.api.IVideoCoverService
import com.ss.ugc.android.editor.components.cover.imageCover.TalneNorData
import com.ss.ugc.android.editor.core.api.params.ImageCoverInfo
import com.ss.ugc.android.editor.core.api.params.Resolution

import unnamed.CertToken
import unnamed.getData
import unnamed.progressProbe
import unnamed.publishEvent
import unnamed.reloadLiteVMInstance

class VideoCoverService : IVideoCoverService {

    override fun startVideoCoverActivity(editor: NLEEditor, activity: FragmentActivity, type: String) {
        VideoCoverActivity.start(activity, editor, type, 0)
    }

    override fun editCoverImage(activity: FragmentActivity, imagePath: String, replace: Boolean) {
        // For a finishing or destroyed activity nothing happens: no edit screen starts and no
        // callback is registered.
        if (!activity.isFinishing && !activity.isDestroyed) {
            val timeStamp = SystemClock.uptimeMillis()
            // The !! throws if the activity has no editor context.
            val editorContext = CertToken.getEditorContext(activity)!!
            // With no stored values, Resolution is built from DEFAULT_RESOLUTION (720) and the
            // ratio 0.5625.
            val ratio: Float = editorContext.getData("change_ratio_event") ?: 0.5625f
            val res = editorContext.getData(
                "change_resolution_event",
                DEFAULT_RESOLUTION
            ).let {
                Resolution(it, ratio)
            }
            val source = TalneNorData(
                originPath = imagePath,
                canvasWidth = res.width,
                canvasHeight = res.height,
                mediaType = 1
            )

            // Stores the crop chosen for the cover image in the editor context.
            val callback = object : TalneNorEditActivity.OnEditCallback {
                override fun onResult(data: TalneNorData?) {
                    // A null result only logs a probe message and publishes no event.
                    if (data == null) {
                        "imageCover----cover_album_pic_add  null".progressProbe()
                        return
                    }

                    // The LU values give left and top and the RD values give right and bottom. For
                    // example, LU (10,20) and RD (110,220) give a bottom-left corner of (10,220).
                    val cropLeftTop = PointF(data.veTranslateLUX, data.veTranslateLUY)
                    val cropLeftBottom = PointF(data.veTranslateLUX, data.veTranslateRDY)
                    val cropRightTop = PointF(data.veTranslateRDX, data.veTranslateLUY)
                    val cropRightBottom = PointF(data.veTranslateRDX, data.veTranslateRDY)
                    // The constructor takes the corners as left-top, right-top, left-bottom,
                    // right-bottom, which is not the order they are declared in above.
                    val info = ImageCoverInfo(
                        imagePath,
                        cropLeftTop,
                        cropRightTop,
                        cropLeftBottom,
                        cropRightBottom
                    )
                    "imageCover----${
                        reloadLiteVMInstance.of(
                            info.cropLeftTop,
                            info.cropRightTop,
                            info.cropLeftBottom,
                            info.cropRightBottom
                        ).toArray().toList()
                    }".progressProbe()
                    editorContext.publishEvent("image_cover_info_event", info)
                }
            }

            // The productionId includes the uptime read before the screen opened, for example
            // cover-52340.
            TalneNorEditActivity.start(
                activity = activity,
                source = source,
                businessTag = "cover",
                productionId = "cover-$timeStamp",
                callback = callback
            )
        }
    }

    companion object {
        const val DEFAULT_RESOLUTION: Int = 720
    }
}
