/*
 * Shows a list of SectionItem values in a RecyclerView, with one holder kind per subtype.
 * getItemViewType maps each item's subtype to a view type. onCreateViewHolder builds the matching
 * holder for that type, and onBindViewHolder hands the item to it. The DiffUtil callback lets
 * ListAdapter work out changes when a new list is submitted.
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

class SectionAdapter :
    ListAdapter<SectionItem, RecyclerView.ViewHolder>(
        object :
            DiffUtil.ItemCallback<SectionItem>() {
            /**
             * Any two Image items, or any two Stickers items, count as the same item, so replacing
             * one with another is reported as a change rather than a removal and an insert. Two
             * Text items match only when their identifiers' strings are equal ignoring case, for
             * example "Title" and "title".
             */
            override fun areItemsTheSame(
                oldItem: SectionItem,
                newItem: SectionItem,
            ): Boolean {
                val isImage =
                    oldItem is SectionItem.Image && newItem is SectionItem.Image
                val isText =
                    oldItem is SectionItem.Text && newItem is SectionItem.Text && oldItem.getIdentifier()
                        .toString()
                        .equals(newItem.getIdentifier().toString(), true)
                val isStickers =
                    oldItem is SectionItem.Stickers && newItem is SectionItem.Stickers
                return isImage || isText || isStickers
            }

            override fun areContentsTheSame(
                oldItem: SectionItem,
                newItem: SectionItem,
            ): Boolean {
                // Contents count as equal only when both items share a subtype and are equal, so
                // matched items whose content differs are reported as changed.
                val isImage =
                    oldItem is SectionItem.Image && newItem is SectionItem.Image
                val isText =
                    oldItem is SectionItem.Text && newItem is SectionItem.Text
                val isStickers =
                    oldItem is SectionItem.Stickers && newItem is SectionItem.Stickers
                return (isImage || isText || isStickers) && oldItem == newItem
            }
        },
    ) {

    companion object {
        const val VIEW_TYPE_FIRST = 0
        private const val VIEW_TYPE_SECOND = 1
        private const val VIEW_TYPE_THIRD = 2
        private const val VIEW_TYPE_DEFAULT = VIEW_TYPE_FIRST

        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
        annotation class ViewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        @ViewType viewType: Int,
    ): RecyclerView.ViewHolder {
        // These numbers must match those from getItemViewType, and any other value throws, so a
        // new SectionItem subtype needs a branch in both methods.
        return when (viewType) {
            VIEW_TYPE_FIRST -> ImageViewHolder.create(parent)
            VIEW_TYPE_SECOND -> TextViewHolder.create(parent)
            VIEW_TYPE_THIRD -> StickersViewHolder.create(parent)
            else -> throw IllegalStateException("Unknown view holder")
        }
    }

    // Checks the subtypes in order and throws for any other subtype; for example, a Text item
    // gives 1.
    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position) is SectionItem.Image -> VIEW_TYPE_FIRST
            getItem(position) is SectionItem.Text -> VIEW_TYPE_SECOND
            getItem(position) is SectionItem.Stickers -> VIEW_TYPE_THIRD
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    // Picks the branch by holder class. If the item at this position is not that holder's subtype,
    // the as? cast gives null and the holder is left unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is ImageViewHolder -> {
                val item = getItem(position) as? SectionItem.Image?
                item?.let {
                    holder.bind(it)
                }
            }

            holder is TextViewHolder -> {
                val item =
                    getItem(position) as? SectionItem.Text?
                item?.let {
                    holder.bind(it)
                }
            }

            holder is StickersViewHolder -> {
                val item = getItem(position) as? SectionItem.Stickers
                item?.let {
                    holder.bind(it)
                }
            }
        }
    }
}
