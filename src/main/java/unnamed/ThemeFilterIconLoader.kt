/*
 * Rebuilds a filter bar on the main thread. Each filter option gets its own view model and
 * data-bound row, and its icon loads asynchronously through Glide into a FilterIconTarget that
 * updates that model.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.norvitix.android.R
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.ui.activity.takeaway.themeListing.TakeawayListFilterIconViewModel
import com.belritec.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ThemeFilterIconLoader {

    /**
     * Returns the launched Job so callers can cancel it.
     */
    @JvmStatic
    fun loadFilters(context: Context, group: ViewGroup, list: List<FilterBarOptionModel>, clickListener: View.OnClickListener): Job
            = CoroutineScope(Dispatchers.Main).launch {
        // Hidden while rebuilding; it becomes visible after the first row is added, so an empty
        // list leaves it gone.
        group.visibility = View.GONE
        group.removeAllViews()
        try {
            list.forEach { filter ->
                val model = TakeawayListFilterIconViewModel(context).also { vm ->
                    vm.clickListener.value = clickListener
                    vm.filterOption.value = filter
                }
                val binding = DataBindingUtil.inflate<LayoutThemeListFilterItemComplexBinding>(LayoutInflater.from(context), R.layout.layout_theme_list_filter_item_complex, group, false)
                // When the context is not a LifecycleOwner, the binding gets none, so LiveData
                // changes do not reach the row.
                binding.lifecycleOwner = context as? LifecycleOwner
                binding.setViewModel(model)
                group.addView(binding.root)
                Glide.with(context).asBitmap().load(filter.icon).into(FilterIconTarget(model))
                group.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // A failure stops the loop but keeps the rows already added.
            Log.e("Load filters canceled", e)
        }
    }
}
