/*
 * Renders QuickSearchItem rows through ListAdapter, which diffs each submitted list against the
 * previous one with the diff callback before rebinding changed rows. getItemViewType sorts rows
 * into two view types. The filter section gets a holder that hosts a nested FilterButtonAdapter.
 * Tips and choices share one text holder. onCreateViewHolder picks the binding from that type, and
 * onBindViewHolder casts the holder back by the item's class, so the two must stay in step.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.norvitix.android.R

/**
 * QuickSearchFragment's list: the rows QuickSearchViewModel builds (QuickSearchItem). The picked
 * filter keys show as a row of filter buttons, a tip by its name and a choice by its name in the
 * app's language (its search key when it has none).
 */
class QuickSearchHistoryAdapter : ListAdapter<QuickSearchItem, RecyclerView.ViewHolder>(diff) {
    companion object {
        private const val TYPE_FILTERS = 0
        private const val TYPE_TEXT = 1

        private val diff = object : DiffUtil.ItemCallback<QuickSearchItem>() {
            // Any two filter sections count as the same row, so a new button list updates that row
            // in place. Tips match by id and search key, choices by search key alone, and rows of
            // different kinds never match.
            override fun areItemsTheSame(oldItem: QuickSearchItem, newItem: QuickSearchItem): Boolean =
                when (oldItem) {
                    is QuickSearchItem.FilterSection -> newItem is QuickSearchItem.FilterSection
                    is QuickSearchItem.Tip -> newItem is QuickSearchItem.Tip && oldItem.tip.id == newItem.tip.id &&
                        oldItem.tip.searchKey == newItem.tip.searchKey
                    is QuickSearchItem.Choice -> newItem is QuickSearchItem.Choice &&
                        oldItem.choice.searchKey == newItem.choice.searchKey
                }

            // Data class equality compares every constructor property; for a filter section that
            // means the whole button list.
            override fun areContentsTheSame(oldItem: QuickSearchItem, newItem: QuickSearchItem): Boolean = oldItem == newItem
        }
    }

    class FilterSectionHolder(binding: LayoutQuickSearchHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The nested adapter is built once per holder and reused across binds, and
         * FlexboxLayoutManager wraps the buttons onto further lines as needed.
         */
        val buttons = FilterButtonAdapter().also {
            binding.recyclerView.layoutManager = FlexboxLayoutManager(binding.root.context)
            binding.recyclerView.adapter = it
        }
    }

    class TextHolder(val binding: LayoutQuickSearchSearchTipCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is QuickSearchItem.FilterSection) TYPE_FILTERS else TYPE_TEXT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_FILTERS) {
            FilterSectionHolder(LayoutQuickSearchHeaderItemBinding.inflate(inflater, parent, false))
        } else {
            TextHolder(LayoutQuickSearchSearchTipCategoryItemBinding.inflateWithParent(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having given this position a holder of the matching
        // type.
        when (val item = getItem(position)) {
            is QuickSearchItem.FilterSection -> (holder as FilterSectionHolder).buttons.submitList(item.buttons)
            is QuickSearchItem.Tip -> (holder as TextHolder).binding.categoryText.text = item.tip.name
            is QuickSearchItem.Choice -> {
                val view = (holder as TextHolder).binding.categoryText
                // The dictionary key is read from resources on every bind, so it follows the
                // current locale's value; a null map and a missing entry both fall back to the
                // search key.
                view.text = item.choice.nameLangDict?.get(view.context.getString(R.string.name_lang_dict_key))
                    ?: item.choice.searchKey
            }
        }
    }
}
