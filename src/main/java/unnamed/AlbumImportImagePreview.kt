/*
 * Shows an image item inside the shared album import preview: it inflates its own root layout and
 * loads the cover into the preview view with Glide options. Each cover getter override forwards
 * unchanged to one UriSource.Default, so this class adds only the layout and the decode settings.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.volcengine.ck.album.R

internal class AlbumImportImagePreview(
    context: Context, lifecycleOwner: LifecycleOwner,
    spanSizeLookup: SpanSizeConfig? = null,
    headerViewsHolder: ViewGroup? = null,
    allowPreview: Boolean = false,
    initialData: List<Any> = emptyList(),
    selectCallback: ((position: Int, imageItem: ImageSource) -> Unit)? = null,
    changeCallback: ((imageItem: ImageSource) -> Unit)? = null
) :
    AlbumImportPreview<ImageSource>(
        context, lifecycleOwner, spanSizeLookup, headerViewsHolder,
        allowPreview, initialData, selectCallback, changeCallback
    ) {

    /**
     * This one source answers every cover lookup below, so swapping it changes how each of them
     * reads an ImageSource.
     */
    private val source = UriSource.Default


    /**
     * attachToRoot is false, so the view is returned unattached and the caller adds it to parent.
     */
    override fun inflatePreviewView(parent: ViewGroup): ViewGroup {
        return LayoutInflater.from(getContext()).inflate(
            R.layout.album_import_preview_image_root_view, parent, false
        ) as ViewGroup
    }

    override fun loadCover(item: ImageSource) {
        // RGB_565 stores two bytes per pixel instead of four, which halves decode memory but drops
        // alpha; centerInside fits the image inside the view without cropping.
        val builder = RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .centerInside()
        AlbumImageLoader.loadImage(item, getImageView() as ImageView, builder)
    }

    override fun hasCover(item: ImageSource): Boolean = source.hasCover(item)
    override fun getCoverIndex(item: ImageSource): Int = source.getCoverIndex(item)
    override fun getCoverUriFor(item: ImageSource): Uri = source.getUriOf(item)
    override fun getCoverSize(item: ImageSource): Long = source.getCoverSize(item)
    override fun getCoverKey(item: ImageSource): String = source.getCoverKey(item)
    override fun getCoverName(item: ImageSource): String = source.getCoverName(item)
    override fun getCoverRotation(item: ImageSource): Int = source.getCoverRotation(item)
    override fun getCoverPath(item: ImageSource): String = source.getCoverPath(item)
    override fun getCoverDuration(item: ImageSource): Long = source.getCoverDuration(item)
}
