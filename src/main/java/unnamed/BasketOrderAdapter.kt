/*
 * Shows a list of orders as one data-bound row. createViewHolder inflates the item layout, stores
 * its binding on the adapter and builds the holder from that stored binding. onBindViewHolder
 * gives the row a fresh BasketOrderViewModel filled with the orders, region id and auto-refresh
 * flag. The binding field is state shared between these steps, so it must be set before a holder
 * is made from a view.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R
import com.norvitix.android.network.models.DineInFullServiceOrderModel
import com.norvitix.android.ui.activity.takeaway.basket.order.viewmodel.BasketOrderViewModel

/**
 * Adapter showing the basket orders through a single data-bound item.
 *
 * Builds on NorviTixRecyclerViewItem (createViewHolder, onBindViewHolder, getLayoutId).
 */
class BasketOrderAdapter(
	orders: ArrayList<DineInFullServiceOrderModel>,
	private val regionId: Int,
	private val isAutoRefresh: Boolean,
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

	/**
	 * Null until the first bind, and replaced by a new instance on each populate call.
	 */
	var viewModel: BasketOrderViewModel? = null
	private val orders: ArrayList<DineInFullServiceOrderModel> = orders
	lateinit var binding: ItemBasketOrderBinding

	override fun getLayoutId(): Int = R.layout.item_basket_order

	override fun createViewHolder(parent: ViewGroup?): NorviTixRecyclerViewHolder {
		return createHolder(parent)
	}

	fun createHolder(parent: ViewGroup?): BasketOrderViewHolder {
		val layoutInflater = LayoutInflater.from(parent?.context)
		val viewDataBinding = DataBindingUtil.inflate(
			layoutInflater,
			getLayoutId(),
			parent,
			false,
		) as ItemBasketOrderBinding

		// Throws if parent is null or its context is not a LifecycleOwner; the owner lets LiveData
		// used in the layout update the views.
		val lifecycleOwner: LifecycleOwner = parent?.context as LifecycleOwner
		viewDataBinding.setLifecycleOwner(lifecycleOwner)

		binding = viewDataBinding

		val viewGroup = binding.getRoot() as ViewGroup
		val holder = super.createViewHolder(viewGroup) as BasketOrderViewHolder
		return holder
	}

	protected fun createHolderFromView(view: View): BasketOrderViewHolder {
		// The view argument is ignored; the holder wraps the binding stored by createHolder, so
		// createHolder must run first.
		val holder = BasketOrderViewHolder(binding)
		return holder
	}

	protected fun populate(holder: BasketOrderViewHolder) {
		// A new view model is made on each bind, so values set on an earlier one are not carried
		// over.
		val viewModel = BasketOrderViewModel()
		viewModel.getOrders().setValue(this.orders)
		viewModel.setRegionId(this.regionId)
		viewModel.initIsFromAutoRefresh().setValue(this.isAutoRefresh)

		holder.bind(viewModel)
		this.viewModel = viewModel
	}

	override fun onBindViewHolder(baseHolder: NorviTixRecyclerViewHolder) {
		val holder = baseHolder as BasketOrderViewHolder
		this.populate(holder)
	}

	override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
		return this.createHolderFromView(view)
	}

	inner class BasketOrderViewHolder(binding: ItemBasketOrderBinding) : NorviTixRecyclerViewHolder(binding.getRoot()) {
		// Binds through the adapter's current binding
		fun bind(viewModel: BasketOrderViewModel) {
			this@BasketOrderAdapter.binding.setViewModel(viewModel)
		}
	}
}
