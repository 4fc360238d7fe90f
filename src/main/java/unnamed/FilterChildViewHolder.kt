/*
 * A RecyclerView holder for one filter group: an optional group title above a wrapping grid of
 * options drawn by a nested FilterOptionAdapter. create inflates the binding and sets the parent's
 * context as its lifecycle owner when it is one. init sets up the nested list once per holder, and
 * bind updates the title and submits that group's options.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.norvitix.android.ui.activity.search.filter.viewmodel.FilterListItemUiState.FilterChildListItemUiState

class FilterChildViewHolder(
    private val binding: FilterChildBinding,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding.recyclerView) {
            // The nested list is configured only when it has no adapter yet, so an adapter already
            // on the view is never replaced.
            if (adapter == null) {
                itemAnimator = null
                adapter = FilterOptionAdapter()
                // A row direction with wrapping lays options left to right and starts a new line
                // when one is full, aligned to the start.
                layoutManager = FlexboxLayoutManager(binding.root.context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                }
            }
        }
    }

    fun bind(item: FilterChildListItemUiState?) {
        // A null item, a null name or a whitespace-only name counts as blank and hides the title.
        val setTitle = !item?.groupName.isNullOrBlank()
        if (setTitle) {
            val titleText = binding.titleView
            with(titleText) {
                text = item?.groupName
                visibility = View.VISIBLE
            }
        } else {
            val titleText = binding.titleView
            titleText.visibility = View.GONE
        }

        // get adapter, and ensure it's the correct type
        val adapter = binding.recyclerView.adapter as? FilterOptionAdapter
        // orEmpty turns a null item or null options into an empty list, so submitList always gets
        // a non-null list.
        adapter?.submitList(item?.options.orEmpty())
    }

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
        ): FilterChildViewHolder {
            return FilterChildViewHolder(
                FilterChildBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply {
                    // If the parent's context is not a LifecycleOwner, the binding's lifecycle
                    // owner is left null.
                    lifecycleOwner = parent.context as? LifecycleOwner
                }
            )
        }
    }
}
