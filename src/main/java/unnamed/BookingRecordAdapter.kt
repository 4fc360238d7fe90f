/*
 * Shows a list of BookingModel rows in a RecyclerView. Each created row inflates
 * booking_record_item through data binding and gets its own BookingRecordLayerItemViewModel, built
 * from the adapter's deepLinkModel and callback. Binding a position only writes that position's
 * booking into the view model's booking LiveData. updateItems diffs the old and new lists before
 * swapping them, matching rows by bookingId, the same value the stable ids come from.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.network.models.BookingModel
import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.ui.activity.bookingflow.bookingrecord.BookingRecordLayerItemViewModel

public class BookingRecordAdapter(
    private val deepLinkModel: DeepLinkModel,
    private var bookings: ArrayList<BookingModel>,
    private val callback: BookingItemClickListener
) : RecyclerView.Adapter<BookingRecordAdapter.BookingViewHolder>() {


    init {
        // Stable ids are set in init because RecyclerView rejects this call once the adapter has
        // registered observers.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder {
        return parent.createItemViewHolder()
    }


    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) =
        holder.bindItem(position)


    override fun getItemCount() = bookings.size

    /**
     * A position outside the list or a null bookingId gives null, whose hashCode in Kotlin is 0.
     * Two bookingIds with equal hashes also share one id.
     */
    override fun getItemId(position: Int) = getBooking(position)?.bookingId.hashCode().toLong()

    override fun getItemViewType(position: Int) = BookingViewHolder::class.java.hashCode()

    fun updateItems(newItems: ArrayList<BookingModel>) {
        val diffUtil = BookingDiffCallback(bookings, newItems)
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        // The diff is computed against the old list, then bookings is replaced before dispatch, so
        // the notifications match what getItemCount now reports.
        bookings = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    private fun getBooking(position: Int) = bookings.getOrNull(position)


    private fun ViewGroup.createItemViewHolder(): BookingViewHolder {
        val binding = DataBindingUtil.inflate<BookingRecordItemBinding>(
            LayoutInflater.from(context),
            R.layout.booking_record_item,
            this,
            false
        ).apply {
            // When the context is not a LifecycleOwner this stays null and the binding does not
            // observe the view model's LiveData, so later booking values would not refresh the
            // row.
            lifecycleOwner = context as? LifecycleOwner
            viewModel = BookingRecordLayerItemViewModel(deepLinkModel, callback)
        }

        return BookingViewHolder(binding)
    }

    private fun BookingViewHolder.bindItem(position: Int) {
        with(getBooking(position)) {
            bind(this)
        }
    }

    public class BookingViewHolder(
        private val binding: BookingRecordItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BookingModel?) {
            // A null item, from a position outside the list, is stored as is; the row binding then
            // hides the whole row because the booking value is null.
            binding.viewModel?.booking?.value = item
        }
    }


    class BookingDiffCallback(
        private val oldList: ArrayList<BookingModel>,
        private val newList: ArrayList<BookingModel>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Bookings are matched by bookingId, the same value getItemId derives the stable id from.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList.getOrNull(oldItemPosition)?.bookingId == newList.getOrNull(newItemPosition)?.bookingId

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList.getOrNull(oldItemPosition) == newList.getOrNull(newItemPosition)

    }
}
