/*
 * Presents ImageSource items in an image view. bind loads the item's uri with Glide, decoding as
 * RGB_565 and center-cropping. Every metadata query is forwarded unchanged to the default
 * ImageResolver. Constructor arguments pass straight through to BaseImagePresenter, which supplies
 * imageView.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions

open class GlideImagePresenter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    type: ImageType? = null,
    parentView: ViewGroup? = null,
    isHeaderFooter: Boolean = false,
    dataList: List<Any> = listOf(),
    onClickListener: ((Any, Any) -> Unit)? = null,
    onBindViewHolder: ((BaseImagePresenter.ViewHolder) -> Unit)? = null
) : BaseImagePresenter<ImageSource>(context, lifecycleOwner, type, parentView, isHeaderFooter, dataList, onClickListener, onBindViewHolder) {

    /**
     * Single resolver that all query overrides delegate to, so their results follow its rules
     * rather than anything in this class.
     */
    private val resolver = ImageResolver.DEFAULT

    override fun bind(scalar: ImageSource) {
        // RGB_565 stores two bytes per pixel instead of four, halving bitmap memory but dropping
        // alpha. centerCrop fills the view and trims the overflow.
        val requestOptions = RequestOptions().format(DecodeFormat.PREFER_RGB_565).centerCrop()
        // The view's own context scopes the request, and imageView must really be an ImageView,
        // since both casts throw otherwise.
        Glide
            .with((imageView as ImageView).context)
            .load(scalar.uri)
            .apply(requestOptions)
            .into(imageView as ImageView)
    }

    override fun canResolve(scalar: ImageSource): Boolean {
        return resolver.isResolvable(scalar)
    }

    override fun countOf(scalar: ImageSource): Int {
        return resolver.countOf(scalar)
    }

    override fun getImageUri(scalar: ImageSource): Uri {
        return resolver.getUriOf(scalar)
    }

    override fun durationOf(scalar: ImageSource): Long {
        return resolver.durationOf(scalar)
    }

    override fun labelOf(scalar: ImageSource): String {
        return resolver.labelOf(scalar)
    }

    override fun nameOf(scalar: ImageSource): String {
        return resolver.nameOf(scalar)
    }

    override fun flagsOf(scalar: ImageSource): Int {
        return resolver.flagsOf(scalar)
    }

    override fun titleOf(scalar: ImageSource): String {
        return resolver.titleOf(scalar)
    }

    override fun sizeOf(scalar: ImageSource): Long {
        return resolver.sizeOf(scalar)
    }
}
