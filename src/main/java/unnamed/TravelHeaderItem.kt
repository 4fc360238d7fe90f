/*
 * Shows a travel header row with a location state and an optional click listener. Creating the
 * holder inflates the binding and sets the context as lifecycle owner when it is one. Binding
 * stores the state on the holder, then hands both values to the layout through bindListener.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.ui.activity.home.viewmodel.TravelViewModel

class TravelHeaderItem(private val onClickListener: View.OnClickListener?, private val viewModel: TravelViewModel.LocationState?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    override fun getLayoutId(): Int {
        return com.norvitix.android.R.layout.layout_travel_header_item
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        bind(holder as Holder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createHolder(view)
    }

    protected fun createHolder(view: View): Holder {
        val binding = LayoutTravelHeaderItemBinding.inflate(LayoutInflater.from(view.context), view as? ViewGroup, false)
        binding.setLifecycleOwner(view.getContext() as? LifecycleOwner);
        return Holder(binding)
    }

    protected fun bind(holder: Holder) {
        // This assignment must come before bindListener, which reads headerData. In the other
        // order, a reused holder would show the state left from its previous row.
        holder.headerData = viewModel
        holder.bindListener(onClickListener)
    }

    inner class Holder(private val binding: LayoutTravelHeaderItemBinding) : NorviTixRecyclerViewHolder(binding.root) {

        /**
         * Carries the state from bind to bindListener. It starts null and is replaced on every
         * bind.
         */
        var headerData: TravelViewModel.LocationState? = null

        /**
         * The listener comes from the item doing the bind. headerData is set by the item doing
         * the bind before this is called.
         */
        fun bindListener(onClickListener: View.OnClickListener?) {
            binding.setClickListener(onClickListener)
            binding.setHeaderData(headerData)
        }
    }
}
