/*
 * Shows a fixed list of booking menus in a RecyclerView and opens a screen for the menu the user
 * taps. onCreateViewHolder inflates a data-bound row. onBindViewHolder gives the menu at that
 * position to the holder, which stores the model and a click listener in the binding. A tap calls
 * openMenu. openMenu sends the menu and the adapter's poiModel either to the premium screen in a
 * Bundle or to BookingMenuDetailActivity in an Intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.norvitix.android.network.models.BookingMenuModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.BookingMenuDetailActivity
import com.norvitix.android.ui.enums.BookingMenuTypeEnum

class BookingMenuAdapter(
	private val menuList: List<BookingMenuModel>,
	private val poiModel: PoiModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return createBookingMenuViewHolder(parent, viewType)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The cast holds because viewType is ignored and every holder comes from
		// createBookingMenuViewHolder.
		bindBookingMenu(holder as BookingMenuViewHolder, position)
	}

	fun createBookingMenuViewHolder(parent: ViewGroup, viewType: Int): BookingMenuViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = BookingMenuItemBinding.inflate(inflater, parent, false)
		// The safe cast leaves the lifecycle owner null when the parent's context is not a
		// LifecycleOwner.
		binding.lifecycleOwner = parent.context as? LifecycleOwner
		return BookingMenuViewHolder(binding)
	}

	fun bindBookingMenu(holder: BookingMenuViewHolder, position: Int) {
		// The position indexes menuList directly, so the list must not change size without the
		// adapter being notified.
		holder.bind(menuList[position])
	}

	override fun getItemCount(): Int {
		return menuList.size
	}

	inner class BookingMenuViewHolder(private val binding: BookingMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

		fun bind(model: BookingMenuModel) {
			binding.model = model
			binding.clickListener = View.OnClickListener {
				val context = binding.root.context
				openMenu(context, model)
			}
			// Applies the new model and listener right away, so a recycled row does not keep the
			// previous item's values until the next frame.
			binding.executePendingBindings()
		}
	}

	// Premium menus open through the premium screen, all others through the menu detail activity
	private fun openMenu(context: Context, model: BookingMenuModel?) {
		// Only a non-null model whose type equals the premium enum value takes this branch. A null
		// model goes to the detail activity with only the POI extras.
		if (model != null && model.type == BookingMenuTypeEnum.PREMIUM_MENU.value) {
			val bundle = Bundle()
			bundle.putInt("menuId", model.bookingMenuId)
			bundle.putInt("PoiID", poiModel.poiId)
			bundle.putParcelable("EXTRA_POI_MODEL", poiModel)
			RNLocalizeModule.openPremiumMenu(context, bundle)
		} else {
			val intent = Intent(context, BookingMenuDetailActivity::class.java)
			if (model != null) {
				intent.putExtra("menuId", model.bookingMenuId)
				intent.putExtra("booking_menu_offer_model", model)
			}
			// Both branches send the POI under the same "PoiID" and "EXTRA_POI_MODEL" keys.
			intent.putExtra("PoiID", poiModel.poiId)
			intent.putExtra("EXTRA_POI_MODEL", poiModel)
			context.startActivity(intent)
		}
	}
}
