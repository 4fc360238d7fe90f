package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object GlideImageLoader {

    /**
     * Loads an image into a view with Glide.
     *
     * @param source the image to load
     * @param view the image view
     * @param options the options
     */
    fun loadImage(source: ImageSource, view: ImageView, options: RequestOptions) {
        // The view ties the request to its activity or fragment lifecycle.
        Glide.with(view)
            .load(source.uri)
            .apply(options).into(view)
    }
}
