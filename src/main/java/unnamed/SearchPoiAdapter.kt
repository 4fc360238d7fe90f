/*
 * Shows quick-search tips in a RecyclerView from a fixed list given at construction. Each created
 * holder gets its own SearchPoiItemViewModel carrying the keyword and click listener. Binding then
 * pushes the tip at a position into that view model's quickSearchTip.
 */
package unnamed

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ui.activity.search.quicksearch.data.model.QuickSearchTipModel
import com.norvitix.android.ui.activity.takeaway.themeListing.viewmodel.SearchPoiItemViewModel

class SearchPoiAdapter(
    private val keyword: String?,
    private val poiList: List<QuickSearchTipModel>?,
    private val onItemClickListener: View.OnClickListener?
) : RecyclerView.Adapter<SearchPoiAdapter.SearchPoiViewHolder>() {

    companion object {
        const val TIP_LIMIT = 8
    }

    inner class SearchPoiViewHolder(
        val binding: LayoutSearchPoiItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: QuickSearchTipModel?) {
            // Writes through safe calls, so nothing is set when the view model or its
            // quickSearchTip is null.
            binding.viewModel?.quickSearchTip?.value = item
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return poiList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPoiViewHolder {
        val binding: LayoutSearchPoiItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.layout_search_poi_item, parent, false
        )

        binding.lifecycleOwner = parent.context as? LifecycleOwner
        // The result is cast to NorviTixApplication, so any other result throws ClassCastException
        // here.
        val application: Application = NorviTixApplication.getInstance(
            arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()
        ) as NorviTixApplication
        // Created once per holder, so a recycled holder keeps its view model and only its tip
        // changes on rebind.
        binding.viewModel = SearchPoiItemViewModel(
            application,
            keyword,
            onItemClickListener
        )

        return SearchPoiViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchPoiViewHolder, position: Int) {
        holder.bind(item = poiList?.get(position))
    }
}
