/*
 * Builds a recycler list row for one dish point of interest, choosing a video layout or a
 * photo-only layout by whether the model has any videos. The framework calls getLayoutId first. It
 * then calls onCreateViewHolder to wrap the inflated root in the matching data binding. Finally it
 * calls onBindViewHolder, which attaches a media view model to that binding.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import androidx.databinding.ViewDataBinding
import com.norvitix.android.R
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.sr2.overview.Sr2MediaViewModel
import java.lang.ref.WeakReference

class Sr2DishItem(
    private val poiModel: PoiModel?,
    private val uploadOnClick: View.OnClickListener?,
    private val videoSetHash: Int,
    private val regionId: Int,
    private val gaSn: String,
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    private var holder: DishViewHolder? = null

    companion object {
        private fun hasVideos(poiModel: PoiModel): Boolean {
            return !poiModel.videos.isNullOrEmpty()
        }
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast holds only because onCreateViewHolder always returns a DishViewHolder; a holder
        // of any other type would throw ClassCastException.
        bindHolder(holder as DishViewHolder)
    }

    override fun onCreateViewHolder(root: View): NorviTixRecyclerViewHolder {
        return createHolder(root)
    }

    override fun getLayoutId(): Int {
        // A null model and a null or empty videos list both lead to the photo-only layout.
        return if (poiModel != null && hasVideos(poiModel)) {
            R.layout.item_sr2_dish_with_video
        } else {
            R.layout.item_sr2_dish_photo_only
        }
    }

    protected fun createHolder(root: View): DishViewHolder {
        val hasVideos = poiModel != null && hasVideos(poiModel)
        // Repeats the test in getLayoutId so that the binder matches the layout inflated for root.
        val binding: ViewDataBinding? = if (hasVideos) {
            DishVideoBinder.bind(root) as ViewDataBinding?
        } else {
            DishPhotoBinder.bind(root) as ViewDataBinding?
        }
        // Keeps the most recently created holder; each call overwrites the previous one.
        holder = DishViewHolder(videoSetHash, binding, gaSn)
        return holder!!
    }

    protected fun bindHolder(holder: DishViewHolder?) {
        holder?.bindModel(poiModel, uploadOnClick, regionId)
    }

    class DishViewHolder(
        private val videoSetHash: Int,
        private val binding: ViewDataBinding?,
        private val gaSn: String,
    ) : NorviTixRecyclerViewHolder(binding?.root) {

        fun bindModel(
            poiModel: PoiModel?,
            onClickListener: View.OnClickListener?,
            regionId: Int,
        ) {
            // A null model leaves whatever the binding already shows untouched.
            if (poiModel == null) {
                return
            }
            binding?.let {
                val activity = ViewContextUtils.Companion.findActivityFromView(it.root)
                // 359 is the binding variable id of the media view model
                it.setVariable(359, Sr2MediaViewModel(WeakReference(activity), poiModel, onClickListener, regionId, gaSn))
            }
            // Applies the new variable now rather than on the next frame, so the row is filled
            // before it is drawn.
            binding?.executePendingBindings()
        }

        override fun onViewRecycled() {
            super.onViewRecycled()
            val holder = this
            holder.clearState()
        }

        fun clearState() {
        }
    }
}
