/*
 * Shows a row that holds a nested horizontal news list inside an outer list. createViewHolder
 * inflates the binding and ties it to the context's lifecycle. The holder's init wires the inner
 * adapter and the pager host once, and each bind pushes the model to the binding and its
 * uiStateList into that adapter.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity

/**
 * Binds a NewsSr1RelatedNewsListItemUiState into a nested horizontal list; each bind uses the model given to this
 * delegate, never one taken from the holder.
 */
class NewsListDelegate(private val model: NewsSr1RelatedNewsListItemUiState) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun getLayoutId(): Int = R.layout.layout_related_news_list_item

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createViewHolder(view)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        bind(holder as NewsListViewHolder)
    }

    inner class NewsListViewHolder(val binding: NewsListBinding) : NorviTixRecyclerViewHolder(binding.root) {
        init {
            val recyclerView: RecyclerView = binding.recyclerView
            // The null check limits adapter, animator and pager setup to the first time a
            // RecyclerView is seen.
            if (recyclerView.adapter == null) {
                // With no item animator, list updates apply without change animations.
                recyclerView.itemAnimator = null
                recyclerView.adapter = NewsListAdapter()
                // Let the nested list hand horizontal swipes to the hosting pager
                (AppUtil.findActivityFromView(binding.root) as? Sr1PagerActivity)?.viewPager?.also {
                    binding.scrollableHost.setParentViewPager(it)
                }
            }
        }

        /**
         * If the adapter is not a NewsListAdapter, only the binding model updates and the list
         * stays as it was.
         */
        fun bind(model: NewsSr1RelatedNewsListItemUiState) {
            binding.setModel(model)
            (binding.recyclerView.adapter as? NewsListAdapter)?.submitList(model.uiStateList)
        }
    }

    protected fun bind(holder: NewsListViewHolder) {
        holder.bind(model)
    }

    protected fun createViewHolder(view: View): NewsListViewHolder {
        val binding: NewsListBinding = NewsListBinding.inflate(LayoutInflater.from(view.context), view as? ViewGroup, false)
        // When the context is not a LifecycleOwner this passes null, and LiveData in the binding
        // is not observed.
        binding.setLifecycleOwner(view.context as? LifecycleOwner)
        return NewsListViewHolder(binding)
    }

    companion object {
        const val VIEW_TYPE = 8
    }
}
