package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R
import com.norvitix.android.ui.activity.offers.BookingFilterBarViewModel

/**
 * **Booking Filter Bar** Adapter
 */
class BookingFilterBarAdapter : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder> {

  /**
   * The display count.
   */
  private val displayCount: Int

  /**
   * The **Filter Button** click listener.
   */
  private val onFilterClickListener: View.OnClickListener?

  /**
   * The **Time Picker** click listener.
   */
  private val onTimePickerClickListener: View.OnClickListener?

  /**
   * The time picker text.
   */
  private val timePickerText: String?

  /**
   * Constructor
   * @param displayCount              The display count.
   * @param onFilterClickListener     The **Filter Button** click listener.
   * @param onTimePickerClickListener The **Time Picker** click listener.
   * @param timePickerText            The time picker text.
   */
  constructor(
    displayCount: Int, onFilterClickListener: View.OnClickListener?,
    onTimePickerClickListener: View.OnClickListener?, timePickerText: String?
  ) : super() {
    // These values are fixed for the life of the adapter, so every bind pushes the same values.
    this.displayCount = displayCount
    this.onFilterClickListener = onFilterClickListener
    this.onTimePickerClickListener = onTimePickerClickListener
    this.timePickerText = timePickerText
  }

  override fun getLayoutId(): Int {
    return R.layout.layout_booking_filter_bar_view_item
  }

  /**
   * Inflate ViewHolder
   * @param view The view
   */
  protected fun inflateViewHolder(view: View): BookingFilterBarViewHolder {
    // The parent is used only for layout params and the root is not attached. If view is not a
    // ViewGroup, the parent is null.
    val binding = LayoutBookingFilterBarViewItemBinding.inflate(
      LayoutInflater.from(view.context), view as? ViewGroup, false
    )
    // Each holder gets its own view model. The time picker listener is set once here, while the
    // filter listener and texts are set on every bind.
    val viewModel = BookingFilterBarViewModel()
    viewModel.setClickListener(onTimePickerClickListener)
    binding.viewModel = viewModel
    // Null when the context is not a LifecycleOwner.
    binding.lifecycleOwner = view.context as? LifecycleOwner
    return BookingFilterBarViewHolder(binding)
  }

  /**
   * Bind ViewHolder
   * @param viewHolder ViewHolder
   */
  protected fun bindViewHolder(viewHolder: BookingFilterBarViewHolder) {
    viewHolder.bindFilterBar(displayCount, onFilterClickListener, timePickerText)
  }

  override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
    return inflateViewHolder(view)
  }

  override fun onBindViewHolder(baseViewHolder: NorviTixRecyclerViewHolder) {
    // This assumes the holder came from onCreateViewHolder here. Any other holder type throws
    // ClassCastException.
    bindViewHolder(baseViewHolder as BookingFilterBarViewHolder)
  }

  /**
   * **Booking Filter Bar Buttons** ViewHolder
   * @property binding Binding
   */
  inner class BookingFilterBarViewHolder(
    val binding: LayoutBookingFilterBarViewItemBinding
  ) : NorviTixRecyclerViewHolder(binding.root) {

    /**
     * Bind filter bar parameters
     * @param displayCount   The display count.
     * @param clickListener  The **Filter Button** click listener.
     * @param timePickerText The time picker text.
     */
    fun bindFilterBar(
      displayCount: Int, clickListener: View.OnClickListener?,
      timePickerText: String?
    ) {
      // Each write is skipped when the view model or its field is null.
      binding.viewModel?.clickListenerLiveData?.value = clickListener
      binding.viewModel?.downloadedPercent?.value = displayCount
      binding.viewModel?.durationText?.value = timePickerText
    }
  }
}
