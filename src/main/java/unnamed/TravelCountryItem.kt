/*
 * Wraps one travel country in a recycler item that inflates the travel layout, gives its binding a
 * new TravelItemViewModel and pushes the country and two click listeners into that view model.
 * onCreateViewHolder builds an ItemHolder through inflateViewHolder, and onBindViewHolder hands
 * the holder to bindItem, which forwards the constructor's model and listeners to ItemHolder.bind.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.models.TravelCountryModel
import com.norvitix.android.ui.activity.home.viewmodel.TravelItemViewModel

class TravelCountryItem(
    private val travelCountryModel: TravelCountryModel,
    private val onBannerClickListener: View.OnClickListener?,
    private val onItemClickListener: View.OnClickListener?
): NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun getLayoutId(): Int {
        return R.layout.layout_travel_item
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return inflateViewHolder(view)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast holds because onCreateViewHolder only returns ItemHolder instances.
        bindItem(holder as ItemHolder)
    }

    protected fun inflateViewHolder(view: View): ItemHolder {
        // attachToRoot is false, so the root is not added to the passed view; the as? cast gives a
        // null parent when that view is not a ViewGroup.
        val binding = LayoutTravelItemBinding.inflate(LayoutInflater.from(view.context), view as? ViewGroup, false)
        // When the context is not a LifecycleOwner the cast yields null and no lifecycle owner is
        // set.
        binding.setLifecycleOwner(view.context as? LifecycleOwner)
        // The dispatch result is cast to NorviTixApplication, so any other return type throws
        // ClassCastException here.
        val application = NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001,
                System.currentTimeMillis().toInt()) as NorviTixApplication
        binding.setViewModel(TravelItemViewModel(application))
        return ItemHolder(binding)
    }

    protected fun bindItem(holder: ItemHolder) {
        holder.bind(travelCountryModel, onBannerClickListener, onItemClickListener)
    }

    inner class ItemHolder(private val binding: LayoutTravelItemBinding) : NorviTixRecyclerViewHolder(binding.root) {
        fun bind(country: TravelCountryModel, l: View.OnClickListener?, onClickListener: View.OnClickListener?) {
            // All three writes are skipped when the binding has no view model.
            binding.getViewModel()?.travelCountry?.value = country
            // The first listener (the item's onBannerClickListener) is wrapped so the tapped view
            // carries the country, while the second (onItemClickListener) is passed through
            // unwrapped.
            binding.getViewModel()?.imageClickListener?.value = View.OnClickListener { view ->
                onItemClicked(country, l, view)
            }
            binding.getViewModel()?.countriesClickListener?.value = onClickListener
        }

        private fun onItemClicked(country: TravelCountryModel, l: View.OnClickListener?, view: View) {
            // The tag is set before the listener runs, so the listener can read the tapped country
            // from view.tag.
            view.tag = country
            l?.onClick(view)
        }
    }
}
