/*
 * Supplies one recycler item that shows booking menu detail info through data binding.
 * createViewHolder inflates the binding, stores it in a field and wraps it in a DetailViewHolder,
 * and binding then pushes the view model and two click listeners into it. The item's two nested
 * lists use vertical linear layouts, and one text view is drawn struck through.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.BookingMenuDetailViewModel

class BookingMenuDetailInfoAdapter(
    viewModel: BookingMenuDetailViewModel,
    viewAllDoorPhotoClickListener: OnClickListener,
    enlargePhotoClickListener: OnClickListener
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * Holds the binding from the most recent createBindingHolder call, and createHolderFromView
     * reads it, so reading it before any inflation throws.
     */
    lateinit var binding: DetailInfoBinding

    private val viewModel: BookingMenuDetailViewModel = viewModel

    private val viewAllListener: OnClickListener = viewAllDoorPhotoClickListener
    private val enlargePhotoListener: OnClickListener = enlargePhotoClickListener

    override fun onCreateViewHolder(view: View) = createHolderFromView(view)
    override fun createViewHolder(parent: ViewGroup): NorviTixRecyclerViewHolder = createBindingHolder(parent)

    override fun getLayoutId(): Int = R.layout.layout_booking_menu_detail_info

    inner class DetailViewHolder(private val binding: DetailInfoBinding) : NorviTixRecyclerViewHolder(binding.root) {

        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            binding.secondaryRecyclerView.layoutManager = LinearLayoutManager(binding.root.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // Assigning flags replaces all of the paint's other flags with just strike-through and
            // anti-aliasing.
            binding.strikeTextView.paint.apply {
                flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
        }

        /**
         * The constructor parameter is stored, so these writes go to this holder's own binding.
         */
        fun bind() {
            binding.viewModel = viewModel
            binding.viewAllListener = viewAllListener
            binding.enlargePhotoListener = enlargePhotoListener
            // Applies the new variables now rather than on the next frame, so the row is drawn
            // with current data.
            binding.executePendingBindings()
        }

    }

    fun createBindingHolder(parent: ViewGroup): DetailViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            getLayoutId(), parent, false
        )
        // If the context is not a LifecycleOwner this sets null, and the binding then does not
        // observe LiveData.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return super.createViewHolder(binding.root as ViewGroup) as DetailViewHolder
    }

    protected fun createHolderFromView(view: View): DetailViewHolder {
        // The view argument is ignored, and the holder wraps the binding field that
        // createBindingHolder has just set.
        return DetailViewHolder(binding)
    }

    protected fun onBindViewHolder(holder: DetailViewHolder) {
        holder.bind()
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        onBindViewHolder(holder as DetailViewHolder)
    }
}
