/*
 * Shows one row per menu price in a RecyclerView, using data binding for each row. The adapter
 * passes each price model to its holder, and the holder fills in the premium flag, title and
 * promotion tag. It then builds a styled price text: the formatted price, a space and a suffix
 * string, with a text appearance applied to the suffix. The region id goes into the price
 * formatting, and the premium flag picks the suffix style.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.BookingMenuPriceModel

class BookingMenuPriceAdapter(private val regionId: Int, private val priceModels: List<BookingMenuPriceModel>, private val isPremiumMenu: Boolean? = false) :
RecyclerView.Adapter<BookingMenuPriceAdapter.PriceViewHolder>() {

	override fun getItemCount(): Int = priceModels.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceViewHolder {
		val binding = ItemBookingMenuPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		// The cast gives null when the context is not a LifecycleOwner, and the binding then runs
		// without a lifecycle owner.
		binding.lifecycleOwner = parent.context as? LifecycleOwner
		return PriceViewHolder(binding)
	}

	override fun onBindViewHolder(holder: PriceViewHolder, position: Int) {
		val priceModel = priceModels[position]
		holder.bind(priceModel)
	}

	inner class PriceViewHolder(val binding: ItemBookingMenuPriceBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(priceModel: BookingMenuPriceModel) {
			// The nullable flag is passed through unchanged, while the style choice below treats
			// null the same as false.
			binding.isPremium = isPremiumMenu
			binding.title = priceModel.title
			binding.promotionTag = priceModel.promotionTag
			// With a null price, spannedText is left cleared in this bind.
			binding.spannedText = null
			priceModel.price?.let {
				// The formatter gets the context, the price as a Float and the region id, and its
				// result is cast to String.
				val priceStr: String = FormatUtils.dispatch(
					arrayOf<Any?>(binding.root.context, it.toFloat(), regionId),
					-43886143,
					43886143,
					regionId
				) as String

				val spanStr = SpannableStringBuilder(priceStr)
				val suffixText = binding.root.context.getString(com.daltelor.R.string.booking_form_menu_price)
				spanStr.append(" ").append(suffixText)
				// The span runs from the first index of the suffix to the end of the builder, so
				// only the suffix takes the style. Inclusive ends mean text inserted at either
				// edge would also take it.
				spanStr.setSpan(
					TextAppearanceSpan(
						binding.root.context,
						if (isPremiumMenu == true) com.norvitix.android.R.style.premium_bg14N else com.norvitix.mpsdk.R.style.G14N
					),
					spanStr.indexOf(suffixText),
					spanStr.length,
					Spanned.SPAN_INCLUSIVE_INCLUSIVE
				)
				binding.spannedText = spanStr
			}
			// Applies the values right away, so a recycled row does not show the previous row's
			// data until the next frame.
			binding.executePendingBindings()
		}
	}
}
