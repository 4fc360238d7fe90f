/*
 * Supplies one photo cell for a recycler list. The item creates a holder backed by a view binding,
 * reports the layout resource and a stable id, and passes its stored model and display flags to
 * the holder on bind. The holder sizes the cell, loads the image, attaches the click listener and
 * shows or hides a count label.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import com.norvitix.android.R
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.widget.NetworkImageView
import com.norvitix.android.util.DeviceUtil

class PhotoItem(private val model: PhotoModel?, private val isBigLayout: Boolean = false, private val showCount: Boolean = false, private val photoCount: String?, private val onItemClick: View.OnClickListener?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun onCreateViewHolder(v: View?): NorviTixRecyclerViewHolder {
        return createViewHolder(v)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        // The cast requires the holder to be the PhotoViewHolder built by onCreateViewHolder; any
        // other holder type throws.
        bindHolder(holder as PhotoViewHolder?)
    }

    override fun getLayoutId(): Int {
        return R.layout.sr1_list_photo
    }

    override fun getItemId(): Long {
        // Falls back to -1 when the model or its photo id is null.
        return model?.getPhotoId()?.toLong() ?: -1L
    }

    protected fun createViewHolder(v: View?): PhotoViewHolder {
        // A null view yields a holder with no binding, and that holder's bind then returns without
        // doing anything.
        val binding = if (v != null) Sr1ListPhotoBinding.bind(v) else null
        return PhotoViewHolder(binding)
    }

    protected fun bindHolder(holder: PhotoViewHolder?) {
        holder?.bind(model, isBigLayout, showCount, photoCount, onItemClick)
    }

    class PhotoViewHolder(private val binding: Sr1ListPhotoBinding?) : NorviTixRecyclerViewHolder(binding?.getRoot()) {

        fun bind(model: PhotoModel?, isBigLayout: Boolean, showCount: Boolean, photoCount: String?, clickListener: View.OnClickListener?) {
            val b = binding ?: return
            val ctx = b.getRoot()?.context ?: return
            val width = DeviceUtil.getScreenWidth(ctx)
            var imgWidth: Int
            var imgHeight: Int
            if (isBigLayout) {
                imgWidth = DimensionUtil.dpToPx(ctx.getResources(), 120f)
                imgHeight = DimensionUtil.dpToPx(ctx.getResources(), 90f)
            } else {
                // Gives five square cells per row after subtracting 40dp. For example, a 1080px
                // screen where 40dp is 120px gives (1080-120)/5 = 192px on each side.
                imgWidth = ((width - DimensionUtil.dpToPx(ctx.getResources(), 40f)) / 5f).toInt()
                imgHeight = imgWidth.toInt()
            }

            b.getRoot().getLayoutParams().width = imgWidth
            b.getRoot().getLayoutParams().height = imgHeight
            if (model != null) {
                b.photoImage.load(model.getUrls(), NetworkImageView.ORImageType.RMS_SR1_Photo)
            } else {
                b.photoImage.loadImageUrl(null)
            }
            b.getRoot().setOnClickListener(clickListener)

            if (showCount) {
                b.countView.setVisibility(View.VISIBLE)
                b.countView.setText(photoCount)
            } else {
                // Visibility is set in both branches so a reused holder does not keep an earlier
                // row's count state.
                b.countView.setVisibility(View.GONE)
            }
        }
    }
}
