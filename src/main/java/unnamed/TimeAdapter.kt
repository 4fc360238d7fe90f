/*
 * Shows time items from LiveData in a RecyclerView and moves a single selection between them. Each
 * holder is bound to the item at its position and the adapter's selectedDate, and it receives the
 * adapter's listener through data binding. A click clears the old selected flag, sets the clicked
 * one, redraws both rows and forwards the position to the callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R

/**
 * RecyclerView adapter for a single-selection list of items.
 */
class TimeAdapter(
    private val cuisines: MutableLiveData<List<TimePickerModel.Item>>,
    var selectedDate: String,
    private val callback: DateAdapter.OnItemClickListener,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A LiveData holding null counts as an empty list.
        return cuisines.getValue()?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateCuisineHolder(parent, viewType)
    }

    fun inflateCuisineHolder(parent: ViewGroup, viewType: Int): CuisineHolder {
        val binding = DataBindingUtil.inflate<S2oDateTimeItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.s2o_date_time_item,
            parent,
            false
        )
        // With the activity as lifecycle owner, any LiveData used in the layout updates while the
        // activity is active.
        binding.setLifecycleOwner(activity)
        val cuisineHolder = CuisineHolder(binding!!)
        return cuisineHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as CuisineHolder, position)
    }

    fun bindItem(holder: CuisineHolder, position: Int) {
        cuisines.getValue()?.let { holder.bind(it[position], position) }
    }

    // Moves the selection to the clicked item and reports the new position
    var listener: DateAdapter.OnItemClickListener = object : DateAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            val value = cuisines.getValue() ?: return
            if (value[position].isSelected) {
                return
            }

            // If no item is selected yet, the click is dropped, so the list needs one selected
            // item to begin with.
            val selectedItem = value.firstOrNull { it.isSelected } ?: return
            selectedItem.isSelected = false
            value[position].isSelected = true
            notifyItemChanged(position)
            // Example: with the selection at 2, a click at 5 selects item 5, redraws rows 5 and 2,
            // then passes 5 to the callback.
            val selectedIndex = value.indexOf(selectedItem)
            notifyItemChanged(selectedIndex)
            callback.onItemClick(position)
        }
    }

    inner class CuisineHolder(private val binding: S2oDateTimeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(cuisine: TimePickerModel.Item, position: Int) {
            binding.root.setSelected(cuisine.isSelected)
            binding.setTitle(cuisine.text)
            binding.setSelectedDate(selectedDate)
            // When selectedDate equals the today string and the item is asap, the takeaway asap
            // text replaces the date.
            if (binding.root.getContext().getString(com.daltelor.R.string.today) == selectedDate && cuisine.isAsap) {
                binding.setSelectedDate(binding.root.getContext().getString(com.daltelor.R.string.takeaway_asap))
            } else {
                binding.setSelectedDate(selectedDate)
            }
            binding.setPosition(position)
            binding.setListener(listener)
        }
    }
}
