package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ui.activity.offers.CouponListHeaderViewModel

/**
 * **Coupon List Header** Adapter
 */
class CouponListHeaderAdapter : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder> {

  /**
   * The display count.
   */
  private val displayCount: Int
  /**
   * The click listener.
   */
  private val onClickListener: View.OnClickListener
  /**
   * Held in dp and converted to pixels on each bind.
   */
  private val viewBottomMargin: Int

  /**
   * Constructor
   * @param displayCount     The display count.
   * @param onClickListener  The click listener.
   * @param viewBottomMargin The bottom margin of the view in dp
   */
  constructor(displayCount: Int, onClickListener: View.OnClickListener, viewBottomMargin: Int) : super() {
    this.displayCount = displayCount
    this.onClickListener = onClickListener
    this.viewBottomMargin = viewBottomMargin
  }

  /**
   * The layout ID
   */
  override fun getLayoutId(): Int {
    return R.layout.layout_coupon_list_header
  }

  /**
   * Inflate ViewHolder
   * @param view The view
   */
  protected fun inflateViewHolder(view: View): CouponListHeaderViewHolder {
    // The parent is used only for layout params and the root is not attached. If view is not a
    // ViewGroup, the parent is null.
    val binding = LayoutCouponListHeaderBinding.inflate(LayoutInflater.from(view.context), view as? ViewGroup, false)
    // Obtain the application instance
    val application = NorviTixApplication.dispatch(
      arrayOfNulls<Any>(0), -2146534999, 2146535001, System.currentTimeMillis().toInt()
    ) as NorviTixApplication
    // Each holder gets its own view model, built with the application instance.
    binding.viewModel = CouponListHeaderViewModel(application)
    // Null when the context is not a LifecycleOwner.
    binding.lifecycleOwner = view.context as? LifecycleOwner
    return CouponListHeaderViewHolder(binding)
  }

  /**
   * Bind ViewHolder
   * @param viewHolder ViewHolder
   */
  protected fun bindViewHolder(viewHolder: CouponListHeaderViewHolder) {
    viewHolder.bindHeader(displayCount, onClickListener)
  }

  override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
    return inflateViewHolder(view)
  }

  override fun onBindViewHolder(baseViewHolder: NorviTixRecyclerViewHolder) {
    // This assumes the holder came from onCreateViewHolder here. Any other holder type throws
    // ClassCastException.
    bindViewHolder(baseViewHolder as CouponListHeaderViewHolder)
  }

  /**
   * **Coupon List Header** ViewHolder
   * @property binding Binding
   */
  inner class CouponListHeaderViewHolder(val binding: LayoutCouponListHeaderBinding) : NorviTixRecyclerViewHolder(binding.root) {
    /**
     * Bind header parameters
     * @param displayCount  The display count.
     * @param clickListener The click listener.
     */
    fun bindHeader(displayCount: Int, clickListener: View.OnClickListener) {
      // Each write is skipped when the view model or its field is null.
      binding.viewModel?.counter?.value = displayCount
      binding.viewModel?.clickListener?.value = clickListener
      // The value is converted using the screen density and kept as an unrounded Float. For
      // example, 16 dp at density 2.0 gives 32.0 pixels.
      binding.viewModel?.scale?.value = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        viewBottomMargin.toFloat(), binding.root
          .resources.displayMetrics
      )
    }

  }
}
