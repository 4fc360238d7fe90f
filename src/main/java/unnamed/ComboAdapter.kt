/*
 * Lists combo items in a RecyclerView, binding each row's price text, modifiers text and
 * strikethrough flag. Creation inflates a data-binding layout; binding reads the item at the
 * position (null when out of range), and the inner holder formats it, using the adapter's regionId
 * to get the currency symbol.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.MenuCateGoryModel

class ComboAdapter(
	val items: List<MenuCateGoryModel.ComboItemModel>,
	val regionId: Int
) : RecyclerView.Adapter<ComboAdapter.ComboViewHolder>() {

	companion object {
		const val value = 8
	}

	override fun onBindViewHolder(holder: ComboViewHolder, position: Int) {
		bindComboViewHolder(holder, position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComboViewHolder {
		return createComboViewHolder(parent, viewType)
	}


	fun createComboViewHolder(parent: ViewGroup, viewType: Int): ComboViewHolder {
		return ComboViewHolder(
			DataBindingUtil.inflate<TakeawayComboItemBinding>(
				LayoutInflater.from(parent.context),
				R.layout.takeaway_combol_item,
				parent,
				false
			).apply {
				// The lifecycle owner is set only when the parent's context is a LifecycleOwner;
				// otherwise it stays null.
				lifecycleOwner = parent.context as? LifecycleOwner
			}
		)
	}
	override fun getItemCount(): Int {
		return items.size
	}

	fun bindComboViewHolder(holder: ComboViewHolder, position: Int) {
		holder.bind(items.getOrNull(position))
	}

	inner class ComboViewHolder(val binding: TakeawayComboItemBinding) : RecyclerView.ViewHolder(binding.root) {

		fun bind(item: MenuCateGoryModel.ComboItemModel?) {
			val priceText = RegionManager.getInstance(binding.root.context).getCurrencySymbol(regionId)
			// A null item or null unitPrice gives no price text, and a zero price shows just the
			// name. Any other price appends + with the currency symbol and the formatted amount.
			val displayPrice = if (item != null && item.unitPrice != null) {
				if (item.unitPrice == 0.0) "- ${item.name}"
				else "- ${item.name} (+$priceText${FormatUtils.formatDecimalAuto(item.unitPrice)})"
			} else null

			val modifiers = item?.modifiers?.let {
				// Start and end offsets of the modifier texts that get struck through
				val strikethroughRanges = mutableListOf<Pair<Int, Int>>()
				val builder = SpannableStringBuilder()
				val joined = it.flatMap { modifier ->
					modifier.modifierItems.filter { item -> item.quantity > 0 }.map { item ->

						if (item.unitPrice > 0.0) return@map (" ${item.name}(+${item.unitPrice})" to item.applyStrikethrough)
						" ${item.name}" to item.applyStrikethrough
					}
				}.joinTo(builder, separator = ",") { (name, strike) ->
					if (strike) {
						// joinTo appends the separator before this transform runs and appends the
						// name after it, so length here is where the name starts. For example, "
						// A" followed by a struck " B" gives the span 3..5.
						val start = builder.length
						val end = start + name.length
						strikethroughRanges += start to end
					}
					name
				}

				// Spans are set only after joining, because the struck text is not yet in the
				// builder while the transform runs.
				for ((start, end) in strikethroughRanges) {
					builder.setSpan(
						StrikethroughSpan(),
						start,
						end,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
					)
				}
				joined
			}

			binding.priceText = displayPrice
			binding.modifiers = modifiers
			binding.strikethrough = item?.applyStrikethrough
		}
	}
}
