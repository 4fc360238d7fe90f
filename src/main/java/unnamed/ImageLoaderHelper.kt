// Stand-in for the video editor SDK's missing image-loading facade (unnamed.ImageLoaderHelper), over Glide;
// only loadImage, the member the draft list calls. Here and not in stubs/ because it takes ImageOptions.
package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoaderHelper {
    fun loadImage(context: Context, path: String?, view: ImageView, options: ImageOptions) {
        var request = Glide.with(context).load(path)
        options.placeholderRes?.let { request = request.placeholder(it) }
        options.errorRes?.let { request = request.error(it) }
        request.into(view)
    }
}
