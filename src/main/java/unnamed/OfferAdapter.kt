/*
 * Shows offers in a ListAdapter, where DiffUtil treats two items as the same offer when their
 * offerId matches. It only rebinds a row when its content differs by equals. Each bound row gets a
 * text made of the styled type tag and the title, plus the first door photo URL and the shared
 * click listener. It also gets a divider flag, which is off only on the last row, and a tick icon
 * picked by the premium flag.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.TMOfferModel

class OfferAdapter(private val itemClickListener: View.OnClickListener) :
ListAdapter<TMOfferModel, OfferAdapter.OfferViewHolder>(object : DiffUtil.ItemCallback<TMOfferModel>() {
	override fun areItemsTheSame(oldItem: TMOfferModel, newItem: TMOfferModel): Boolean = oldItem.offerId == newItem.offerId

	override fun areContentsTheSame(oldItem: TMOfferModel, newItem: TMOfferModel): Boolean = oldItem == newItem
}) {
	// Read only inside bind, so rows already on screen keep their icon until they are bound again.
	var premium = false

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
		val binding: ItemCampaignOfferBinding = DataBindingUtil.inflate(
			LayoutInflater.from(parent.context),
			com.norvitix.android.R.layout.item_campaign_offer,
			parent,
			false
		)
		return OfferViewHolder(binding)
	}

	override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
		// The divider is hidden only on the last position. With 3 items, positions 0 and 1 show it
		// and position 2 does not.
		holder.bind(getItem(position), position != itemCount - 1)
	}

	inner class OfferViewHolder(private val binding: ItemCampaignOfferBinding) :
	RecyclerView.ViewHolder(binding.root) {
		fun bind(
			offer: TMOfferModel?,
			showDivider: Boolean
		) {
			// A null offer sets no variables, so the binding keeps the values it held before.
			if (offer != null) {
				binding.offer = offer
				// With typeTag "NEW" and title "Lunch" this becomes "NEW Lunch". A null or empty
				// tag gives only the title, with no leading space.
				val ssb = SpannableStringBuilder(offer.typeTag ?: "")
				if (ssb.isNotEmpty()) {
					// SPAN_INCLUSIVE_EXCLUSIVE stops the span from growing over text appended at
					// its end, so the space and title stay unstyled.
					ssb.setSpan(
						TextAppearanceSpan(binding.root.context, com.norvitix.mpsdk.R.style.BGY16B),
						0,
						ssb.length,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE
					)
					ssb.append(" ")
				}
				ssb.append(offer.title ?: "")
				binding.dstDuration = ssb
				// This gives null when doorPhotos is null or empty.
				binding.imageUrl = offer.doorPhotos?.firstOrNull()?.url
				binding.clickListener = itemClickListener
				binding.showDivider = showDivider
				binding.iconRes = if (premium) {
					com.norvitix.android.R.drawable.icon_tick_premium_s
				} else {
					com.norvitix.android.R.drawable.icon_tick_gr_s
				}
			}
			binding.executePendingBindings()
		}
	}
}
