/*
 * Shows a list of settings rows in a RecyclerView, with one row kind per SettingItem subtype. The
 * ListAdapter diffs each submitted list with the callback object: itemsMatch decides whether an
 * old and a new item are the same row, and contentsMatch decides, for those pairs only, whether
 * the row is unchanged. getItemViewType turns each subtype into an integer, onCreateViewHolder
 * turns that integer back into the matching holder, and onBindViewHolder hands the item at a
 * position to its holder. The three when blocks must be kept in step when a subtype is added.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * DiffUtil calls these two methods on pairs of old and new items while the adapter diffs a newly
 * submitted list.
 */
class SettingsAdapter : ListAdapter<SettingItem, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<SettingItem>() {
    override fun areItemsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean =
        itemsMatch(oldItem, newItem)

    // List-backed items match when their joined keys are equal; null keys are skipped.
    fun itemsMatch(oldItem: SettingItem, newItem: SettingItem): Boolean {
        // Headers are the same row when their id() results are equal.
        val headerTest = oldItem is Header && newItem is Header && oldItem.id() == newItem.id()
        // Text rows compare value() ignoring case, so "Wifi" and "WIFI" count as one row.
        val textTest = oldItem is Text && newItem is Text && oldItem.value().equals(
            newItem.value(),
            true
        )
        // Divider, Spacer and Footer pairs match any other instance of the same type, whatever
        // they hold.
        val dividerTest = oldItem is Divider && newItem is Divider
        // Sizes are compared before the joined names, but nulls count toward size and not toward
        // the join: old names ["Wi", null] and new [null, "wi"] both have size 2 and both join to
        // "wi", so they match.
        val tags = oldItem is Tags && newItem is Tags && oldItem.items()
            .size == newItem.items().size && oldItem.items()
            .mapNotNull { item -> item.name?.lowercase() }.joinToString("&") == newItem.items()
            .mapNotNull { item -> item.name?.lowercase() }.joinToString("&")
        // Chip values are joined as they are, with no lowercasing and no null skipping.
        val chipsTest =
            oldItem is Chips && newItem is Chips && oldItem.items()
                .size == newItem.items().size && oldItem.items()
                .map { chip -> chip.value() }.joinToString("&") == newItem.items()
                .map { chip -> chip.value() }.joinToString("&")
        val spacerTest = oldItem is Spacer && newItem is Spacer
        val optionsTest =
            oldItem is Options && newItem is Options && oldItem.items()
                .size == newItem.items().size && oldItem.items()
                .mapNotNull { option -> option.value?.lowercase() }.joinToString("&") == newItem.items()
                .mapNotNull { option -> option.value?.lowercase() }.joinToString("&")
        val actionsTest = oldItem is Actions && newItem is Actions && oldItem.items()
            .size == newItem.items().size && oldItem.items()
            .mapNotNull { action -> action.value()?.lowercase() }.joinToString("&") == newItem.items()
            .mapNotNull { action -> action.value()?.lowercase() }.joinToString("&")
        val footerTest = oldItem is Footer && newItem is Footer

        // Each test needs both items to be the same subtype, so items of different subtypes never
        // match and DiffUtil handles them as a removal plus an insertion.
        return headerTest || textTest || dividerTest || tags || chipsTest || spacerTest || optionsTest || actionsTest || footerTest
    }

    override fun areContentsTheSame(oldItem: SettingItem, newItem: SettingItem): Boolean =
        contentsMatch(oldItem, newItem)

    /**
     * Header pairs compare content(), and Divider pairs compare their lowercased joined names as
     * Tags do in itemsMatch. Every other kind counts as unchanged once the types agree, so edits
     * to its other fields do not trigger a rebind through the diff.
     */
    fun contentsMatch(oldItem: SettingItem, newItem: SettingItem): Boolean {
        val headerTest = oldItem is Header && newItem is Header && oldItem.content() == newItem.content()
        val textTest = oldItem is Text && newItem is Text
        val dividerTest = oldItem is Divider && newItem is Divider && oldItem.items()
            .size == newItem.items().size && oldItem.items()
            .mapNotNull { tag -> tag.name?.lowercase() }.joinToString("&") == newItem.items()
            .mapNotNull { tag -> tag.name?.lowercase() }.joinToString("&")
        val tags = oldItem is Tags && newItem is Tags
        val chips = oldItem is Chips && newItem is Chips
        val spacerTest = oldItem is Spacer && newItem is Spacer
        val optionsTest = oldItem is Options && newItem is Options
        val actionsTest = oldItem is Actions && newItem is Actions
        val footerTest = oldItem is Footer && newItem is Footer

        return headerTest || textTest || dividerTest || tags || chips || spacerTest || optionsTest || actionsTest || footerTest
    }

}) {

    companion object {
        /**
         * With SOURCE retention the annotation is dropped at compile time and has no effect at run
         * time.
         */
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
        private annotation class ParamMarker

        /**
         * VIEW_TYPE_ZERO and VIEW_TYPE_0 are both 0: getItemViewType returns the first for Chips
         * and onCreateViewHolder matches on the second, so Chips reach ChipsViewHolder only while
         * the two stay equal.
         */
        const val VIEW_TYPE_ZERO = 0
        private const val VIEW_TYPE_0 = 0
        private const val VIEW_TYPE_1 = 1
        private const val VIEW_TYPE_2 = 2
        private const val VIEW_TYPE_3 = 3
        private const val VIEW_TYPE_6 = 6
        private const val VIEW_TYPE_7 = 7
        private const val VIEW_TYPE_8 = 8
        private const val VIEW_TYPE_9 = 9
        private const val VIEW_TYPE_10 = 10
    }

    @ParamMarker
    override fun getItemViewType(position: Int): Int {
        // Any subtype without a branch here throws, so a new SettingItem subtype needs a case
        // before a list holding it is submitted.
        return when (getItem(position)) {
            is Divider -> VIEW_TYPE_3
            is Tags -> VIEW_TYPE_6
            is Chips -> VIEW_TYPE_ZERO
            is Spacer -> VIEW_TYPE_1
            is Options -> VIEW_TYPE_2
            is Actions -> VIEW_TYPE_7
            is Text -> VIEW_TYPE_9
            is Header -> VIEW_TYPE_8
            is Footer -> VIEW_TYPE_10
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    // viewType comes from getItemViewType, so each value returned there needs a branch here, or
    // creation throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_0 -> ChipsViewHolder.create(parent)
            VIEW_TYPE_1 -> SpacerViewHolder.create(parent)
            VIEW_TYPE_2 -> OptionsViewHolder.create(parent)
            VIEW_TYPE_3 -> DividerViewHolder.create(parent)
            VIEW_TYPE_6 -> TagsViewHolder.create(parent)
            VIEW_TYPE_7 -> ActionsViewHolder.create(parent)
            VIEW_TYPE_8 -> HeaderViewHolder.create(parent)
            VIEW_TYPE_9 -> TextViewHolder.create(parent)
            VIEW_TYPE_10 -> FooterViewHolder.create(parent)
            else -> throw IllegalStateException("Unknown view holder")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is looked up again by position. If it is not the type the holder expects, as?
        // yields null and the holder is left unbound, and a holder of any unlisted type is
        // ignored.
        when (holder) {
            is DividerViewHolder -> (getItem(position) as? Divider)?.let(holder::bind)
            is TagsViewHolder -> (getItem(position) as? Tags)?.let(holder::bind)
            is ChipsViewHolder -> (getItem(position) as? Chips)?.let(holder::bind)
            is SpacerViewHolder -> (getItem(position) as? Spacer)?.let(holder::bind)
            is OptionsViewHolder -> (getItem(position) as? Options)?.let(holder::bind)
            is ActionsViewHolder -> (getItem(position) as? Actions)?.let(holder::bind)
            is TextViewHolder -> (getItem(position) as? Text)?.let(holder::bind)
            is HeaderViewHolder -> (getItem(position) as? Header)?.let(holder::bind)
            is FooterViewHolder -> (getItem(position) as? Footer)?.let(holder::bind)
        }
    }
}
