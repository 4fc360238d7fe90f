/*
 * Wraps one track slot as a thumbnail view that is built lazily and reports the slot name when
 * clicked. The first read of view builds and caches the view, then asks the loader for a bitmap.
 * An image uses time 0, and a video uses a time derived from its clip start. If no bitmap is ready
 * yet, a listener sets one later when a load for the same path and time arrives and the view is
 * still attached.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.widget.drop.DropImageView

class SlotThumbnailItem constructor(
    private val context: Context,
    var indexOfKeyframe: Int=0,
    val slot: NLETrackSlot,
    private val loader: BitmapLoader,
    private val onNameClick: (String) -> Unit,
) {

    private val isImage = ((NLESegmentVideo
        .dynamicCast(slot.mainSegment) as NLESegmentVideo?)
        ?.resource
        ?.resourceType == NLEResType.IMAGE)
    /**
     * timeClipStart is divided by 1000 with integer division, so 2,500,000 becomes 2500, and a
     * missing video segment gives 0.
     */
    var clipStart: Long = ((NLESegmentVideo
        .dynamicCast(slot.mainSegment) as NLESegmentVideo? )
        ?.timeClipStart ?: 0L) / 1000
    var resourcePath: String = ReadOnlyComposable.isCompatVectorFromResourcesEnabled.isCompatVectorFromResourcesEnabled(slot)

    /**
     * This is computed once, on first use, from whatever resourcePath holds at that moment.
     */
    val duration by lazy {
        ReadOnlyComposable.isCompatVectorFromResourcesEnabled.setCustomHttpHeaders(resourcePath)
    }

    private var cachedView: DropImageView? = null

    var position: Int = 0

    val view: DropImageView
        get() = cachedView ?: createView()

    private fun createView(): DropImageView {
        return DropImageView(context).apply {
            // cachedView is assigned before loadImage so the posted block and the listener can
            // reach this view, and so later reads of view reuse it.
            cachedView = this
            scaleType = ImageView.ScaleType.CENTER_CROP
            setOnClickListener { onImageClick(it) }
            loadImage()
        }
    }

    private fun onImageClick(view: View) {
        onNameClick(slot.name)
    }

    private fun loadImage() {
        val atTime = if (isImage) {
            0
        } else {
            ReadOnlyComposable.isCompatVectorFromResourcesEnabled.getPercentDownloaded(clipStart.toInt())
        }
        val bitmap = loader.loadBitmap(resourcePath, duration, atTime)
        if (bitmap == null) {
            // 图片还没准备好时，等待加载完成的回调再设置
            loader.setListener(object: BitmapLoadListener {
                override fun onLoad(path: String, time: Int): Boolean {
                    // Returning true only for a matching path and time tells the loader this event
                    // was meant for this item. A bitmap that still fails to load is skipped.
                    if (path == resourcePath && time == atTime) {
                        if (cachedView?.isAttachedToWindow == true) {
                            val loadedBitmap = loader.loadBitmap(path, duration, atTime)
                            if (loadedBitmap!=null) cachedView?.setImageBitmap(loadedBitmap)
                        }
                        return true
                    }
                    return false
                }
            })
        } else {
            // post defers setImageBitmap to the view's queue and checks attachment again when the
            // block runs.
            cachedView?.post {
                if (cachedView?.isAttachedToWindow == true) cachedView?.setImageBitmap(bitmap)
            }

        }
    }

    companion object {
        val itemWidth = DropImageView.getItemWidth()

        val itemHeight = DropImageView.getItemHeight()
    }
}
