/*
 * Loads and transforms images through Glide, either straight into an ImageView or as a Bitmap
 * returned to the caller. ImageOptions are turned into Glide request options by toRequestOptions.
 * One method instead pulls a frame from a FrameRetriever and resizes it with BitmapUtils.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlin.math.min

/**
Glide 实现类
 */
class GlideImageLoader : IImageLoader {


    override fun loadUrlIntoTarget(
        context: Context,
        url: String,
        view: ImageView,
        options: ImageOptions
    ) {
        // asGif makes Glide decode the URL as an animated GIF, unlike loadUrlInto, which lets
        // Glide pick the resource type.
        Glide.with(context).asGif().apply(toRequestOptions(options)).load(url).into(view)
    }

    override fun transformBitmap(
        context: Context,
        bitmap: Bitmap,
        width: Int,
        height: Int
    ): Bitmap {
        // submit(width, height).get() blocks the calling thread until the center-cropped bitmap is
        // ready.
        return Glide.with(context).asBitmap()
            .apply(RequestOptions().centerCrop())
            .load(bitmap).submit(width, height).get()
    }

    override suspend fun loadResourceBitmap(
        context: Context,
        resId: Int,
        options: ImageOptions
    ): Bitmap {
        // A null width or height becomes Target.SIZE_ORIGINAL, keeping the source size on that
        // axis; get() blocks the thread the coroutine runs on.
        return Glide.with(context)
            .asBitmap()
            .apply(toRequestOptions(options))
            .load(resId)
            .submit(
                options.width ?: Target.SIZE_ORIGINAL,
                options.height ?: Target.SIZE_ORIGINAL
            )
            .get()
    }

    override suspend fun loadUrlBitmap(
        context: Context,
        url: String,
        options: ImageOptions
    ): Bitmap {
        return Glide.with(context)
            .asBitmap()
            .apply(toRequestOptions(options))
            .load(url)
            .submit(
                options.width ?: Target.SIZE_ORIGINAL,
                options.height ?: Target.SIZE_ORIGINAL
            )
            .get()
    }

    override fun loadUrlInto(context: Context, url: String, view: ImageView, options: ImageOptions) {
        Glide.with(context).load(url).apply(toRequestOptions(options)).into(view)
    }

    override fun loadBitmapInto(
        context: Context,
        bitmap: Bitmap,
        view: ImageView,
        options: ImageOptions
    ) {
        Glide.with(context).load(bitmap).apply(toRequestOptions(options)).into(view)
    }

    override fun loadBitmap(
        url: String, width: Int, height: Int
    ): Bitmap {
        val retriever = FrameRetriever(
            url
        )
        // min(n / 2, n) gives the middle frame for a non-negative count, e.g. 30 frames gives
        // index 15, and that frame is then resized to width by height.
        return BitmapUtils.Companion.resizeBitmap(
            retriever.getFrameAt(
                min(
                    retriever.numberOfFrames / 2,
                    retriever.numberOfFrames
                )
            ),
            width,
            height
        )
    }
}
