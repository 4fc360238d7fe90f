/*
 * Binds a media item to a thumbnail view inside an item root and reloads the image only when the
 * item's key changes. The base class decides when to load and finds the view lazily. The image
 * subclass answers UriSource queries through a shared resolver and loads a square, center-cropped
 * RGB_565 preview with Glide.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bytedance.creativex.mediaimport.R
import com.ss.android.ugc.tools.CukaieManifest

abstract class ThumbnailBinder<DATA, in STATE, out VIEW : View> : ItemBinder<DATA, STATE>, UriSource<DATA> {

    protected val rootView: View
    protected val resourceHierarchy: MediaResources.ResourceHierarchy

    constructor(rootView: View, resourceHierarchy: MediaResources.ResourceHierarchy) : super() {
        this.rootView = rootView
        this.resourceHierarchy = resourceHierarchy
    }

    /**
     * Looked up on first access, normally inside load, then kept for the life of this binder.
     */
    protected val thumbnailView: VIEW by lazy { findThumbnail(rootView) }

    protected var data: DATA? = null

    protected open fun shouldSkip(state: STATE): Boolean = false

    protected abstract fun load(data: DATA)

    /**
     * Loads when not skipped and the stored item's key differs from the new one. With no stored
     * item the key is compared with null, so the first enabled bind loads. The item is stored even
     * when skipped, so a later bind with the same key does not load.
     */
    override fun bind(data: DATA, position: Int, state: STATE) {
        // 只有key变化时才重新加载
        if (!shouldSkip(state) && this.data?.let { keyOf(it) } != keyOf(data)) {
            load(data)
        }
        this.data = data
    }

    protected open fun findThumbnail(root: View): VIEW {
        // Subclasses may override this to locate a different view.
        return root.findViewById<VIEW>(R.id.iv_thumbnail)
    }

    /**
     * 加载图片缩略图的 [ThumbnailBinder].
     */
    class ImageThumbnailBinder(
        rootView: View,
        resourceHierarchy: MediaResources.ResourceHierarchy
    ) :
        ThumbnailBinder<ImageModel, ItemState.Enabled, ImageView>(rootView, resourceHierarchy) {
        /**
         * Every UriSource query below is handed to this one shared resolver.
         */
        private val resolver: UriSource.Resolver = UriSource.RESOLVER

        override fun isVideo(data: ImageModel): Boolean {
            return resolver.isVideo(data)
        }

        override fun widthOf(data: ImageModel): Int {
            return resolver.widthOf(data)
        }

        override fun getUri(data: ImageModel): Uri {
            return resolver.getUri(data)
        }

        override fun durationOf(data: ImageModel): Long {
            return resolver.durationOf(data)
        }

        /**
         * Drives the reload check in bind.
         */
        override fun keyOf(data: ImageModel): String {
            // 用于判断是否需要重新加载
            return resolver.keyOf(data)
        }

        override fun mimeTypeOf(data: ImageModel): String {
            return resolver.mimeTypeOf(data)
        }

        override fun heightOf(data: ImageModel): Int {
            return resolver.heightOf(data)
        }

        override fun pathOf(data: ImageModel): String {
            return resolver.pathOf(data)
        }

        override fun sizeOf(data: ImageModel): Long {
            return resolver.sizeOf(data)
        }

        /**
         * A disabled item keeps whatever image is already shown.
         */
        override fun shouldSkip(state: ItemState.Enabled): Boolean {
            return !state.isEnabled
        }

        override fun load(data: ImageModel) {
            thumbnailView.setMediaDescription(data)

            // Falls back to MATCH_PARENT when the root has no layout params. A single override
            // value is used as both width and height, so a width of 200 requests a 200x200 image.
            val dp = rootView.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
            val options = RequestOptions()
                .override(dp)
                .format(DecodeFormat.PREFER_RGB_565)
                .centerCrop()
            // The application context ties the request to the application lifecycle, not to the
            // screen hosting this view.
            Glide.with(CukaieManifest.getAppContext())
                .load(data.previewImage).apply(options)
                .into(thumbnailView)
        }
    }
}
