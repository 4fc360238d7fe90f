/*
 * Supplies one list item for a single PhoneModel. Creation inflates the item binding, using the
 * given view as parent only when it is a ViewGroup and never attaching to it, then gives the
 * binding a fresh Sr2PhoneOptionItemViewModel. Binding pushes the phone into that view model's
 * phoneModel value, and the view model's bindings then drive the layout.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvitix.android.R
import com.norvitix.android.network.models.PhoneModel
import com.norvitix.android.ui.activity.sr2.overview.Sr2PhoneOptionItemViewModel

class PhoneOptionAdapter(private val phone: PhoneModel) : NorviTixRecyclerViewItem<PhoneOptionAdapter.PhoneOptionViewHolder>() {

	override fun onBindViewHolder(holder: PhoneOptionViewHolder) {
		bindPhoneViewHolder(holder)
	}

	override fun onCreateViewHolder(view: View): PhoneOptionViewHolder {
		return createPhoneViewHolder(view)
	}

	protected fun createPhoneViewHolder(view: View): PhoneOptionViewHolder {
		return PhoneOptionItemBinding.inflate(
			LayoutInflater.from(view.context),
			when (view) {
				is ViewGroup -> view
				else -> null
			},
			false
		).apply {
			this.viewModel = Sr2PhoneOptionItemViewModel()
		}.let {
			PhoneOptionViewHolder(it)
		}
	}

	protected fun bindPhoneViewHolder(holder: PhoneOptionViewHolder) {
		holder.bind(phone)
	}

	override fun getLayoutId(): Int {
		return R.layout.layout_sr2_phone_option_item
	}

	inner class PhoneOptionViewHolder(private val binding: PhoneOptionItemBinding) : NorviTixRecyclerViewHolder(binding.root) {

		fun bind(phone: PhoneModel) {
			// If the binding has no view model or no phoneModel holder, the phone is silently
			// dropped.
			binding.viewModel?.phoneModel?.value = phone
		}

	}

	companion object {
		const val value = 0
	}

}
