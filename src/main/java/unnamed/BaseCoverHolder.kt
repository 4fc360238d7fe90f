/*
 * Binds one data item to an item view, loading its cover only when the payload is enabled and the
 * item's key differs from the last one bound. The cover view is looked up lazily, by default by
 * the video_cover id. ImageCoverHolder fills the cover with a Glide image load and answers its
 * UriLoader queries by delegating to a shared default helper.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bytedance.creativex.mediaimport.R
import com.ss.android.ugc.tools.CukaieManifest

abstract class BaseCoverHolder<DATA, VIEW : View>(private val itemView: View) : ItemBinder<DATA, Payloads.Payload>, UriLoader<DATA> {
    protected open fun findCoverView(itemView: View): VIEW {
        return itemView.findViewById<View>(R.id.video_cover) as VIEW
    }

    protected abstract fun onBind(data: DATA)
    /**
     * Resolved on first access, so a subclass's findCoverView override runs after construction has
     * finished, and the lookup happens once per holder.
     */
    protected val coverView: VIEW by lazy {
        findCoverView(getItemView())
    }

    /**
     * Set on every bind, skipped ones included, so a skipped item's key becomes the baseline for
     * the next comparison.
     */
    protected var boundData: DATA? = null

    // Rebinds only when the payload does not allow skipping and the item's key has changed.
    override fun bind(data: DATA, position: Int, payload: Payloads.Payload) {
        // On the first bind boundData is null, so onBind runs unless getKey also returns null for
        // the new item.
        if (!shouldSkip(payload) && boundData?.run { getKey(this) } != getKey(data)) {
            onBind(data)
        }
        boundData = data
    }

    protected fun getItemView(): View {
        return itemView
    }

    protected open fun shouldSkip(payload: Payloads.Payload): Boolean {
        return !payload.isEnabled
    }

    open class ImageCoverHolder(itemView: View) : BaseCoverHolder<ImageSource, View>(itemView) {
        private val helper: UriLoader.Helper = UriLoader.DEFAULT

        /**
         * Glide's single-size override requests a square decode sized to the item view's layout
         * width, or -1 when there are no layout params. The cover view must be an ImageView or the
         * cast throws.
         */
        override fun onBind(data: ImageSource) {
            val context = CukaieManifest.getAppContext()
            Glide.with(context)
                .load(data.uri)
                .apply(
                    RequestOptions()
                        .override(getItemView().layoutParams?.width ?: -1)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .centerCrop()
                )
                .into(coverView as ImageView)
        }

        override fun isValid(data: ImageSource): Boolean {
            return helper.isValid(data)
        }

        override fun getLabel(data: ImageSource): String? {
            return helper.getDescription(data)
        }

        override fun getTimestamp(data: ImageSource): Long {
            return helper.getTimestamp(data)
        }

        override fun getWidth(data: ImageSource): Int {
            return helper.getWidth(data)
        }

        override fun getDuration(data: ImageSource): Long {
            return helper.getDuration(data)
        }

        override fun getPriority(data: ImageSource): Int {
            return helper.getPriority(data)
        }

        override fun getKey(data: ImageSource): String? {
            return helper.getKey(data)
        }

        override fun getDescription(data: ImageSource): String? {
            return helper.getLabel(data)
        }

        override fun getUri(data: ImageSource): Uri {
            return helper.getUriOf(data)
        }

    }

}
