/*
 * Shows bookmark items in a RecyclerView, diffing lists by id, name and bookmark state. When only
 * the bookmarked flag or text changes, DiffUtil sends a Pair payload and the holder updates just
 * the button through bindState. Otherwise bind sets the item and state, attaches a
 * BookmarkWidgetHelper to the button, and later limits the title's line count.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.util.TypedValue
import android.graphics.drawable.AnimationDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.BookmarkableModel
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper

class BookmarkAdapter : ListAdapter<BookmarkItem, BookmarkAdapter.BookmarkViewHolder>(
    object : DiffUtil.ItemCallback<BookmarkItem>() {
        override fun areItemsTheSame(
            oldItem: BookmarkItem,
            newItem: BookmarkItem): Boolean {
            // Identity needs an equal id and a name that matches ignoring case, so "Cafe" and
            // "CAFE" with the same id are one item, while a real rename shows up as a removal plus
            // an insertion.
            return oldItem.itemId() == newItem.itemId()
                    && oldItem.itemName().equals(newItem.itemName(), true)
        }

        override fun areContentsTheSame(
            oldItem: BookmarkItem,
            newItem: BookmarkItem): Boolean {
            // Only the flag and text are compared, so changes to other fields of the same item do
            // not cause a rebind.
            return oldItem.isBookmarked() == newItem.isBookmarked()
                    && oldItem.bookmarkText() == newItem.bookmarkText()
        }

        override fun getChangePayload(
            oldItem: BookmarkItem,
            newItem: BookmarkItem): Any? {
            // Called only when contents differ; the new state travels as the payload read by the
            // three-argument onBindViewHolder.
            return Pair(newItem.isBookmarked(), newItem.bookmarkText())
        }
    }
) {
    inner class BookmarkViewHolder(val binding: BookmarkItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // A default icon is built only when the binding has none; 8 dp is converted to pixels
            // and used for both stroke width and corner radius.
            if (binding.icon == null) {
                val strokeDp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, binding.root.resources.displayMetrics
                )
                val color = ContextCompat.getColor(
                    binding.root.context,
                    com.norvitix.mpsdk.R.color.lgy
                )
                binding.icon = ShapeDrawableFactory.create(
                    strokeDp = strokeDp,
                    cornersDp = strokeDp,
                    fillColor = color,
                    strokeColor = color
                )
            }
        }

        /**
         * A null pair shows the button unselected with null text; the drawable resources are set
         * again on every call before the animation is toggled.
         */
        fun bindState(pair: Pair<Boolean, String>?) {
            binding.bookmarkButton.isSelected = pair?.first ?: false
            binding.setBookmarkText(pair?.second)
            binding.bookmarkButton.setNegativeViewResource(com.norvitix.android.R.drawable.bookmark_off_boost)
            binding.bookmarkButton.setNegativeViewBgResource(com.norvitix.android.R.drawable.bookmark_boosted_animation)
            // The animation runs while the item is not bookmarked and stops once it is; a
            // background that is not an AnimationDrawable is left alone.
            if (pair?.first == true) {
                (binding.bookmarkButton.getNegativeViewBgDrawable() as? AnimationDrawable)?.stop()
            } else {
                (binding.bookmarkButton.getNegativeViewBgDrawable() as? AnimationDrawable)?.start()
            }

        }

        fun bind(request: BookmarkItem) {
            binding.setItem(request)
            bindState(request.isBookmarked() to request.bookmarkText())

            // Each bind creates a new helper for the button, with region id 0 when there is no
            // poi; category taps go to the item's own click handler.
            BookmarkWidgetHelper(
                object : BookmarkWidgetHelper.BookmarkListener {
                    override fun gotoSr2Category(
                        poiBookmarkCategoryRootModel: PoiBookmarkCategoryRootModel,
                        view: View) {
                        request.onCategoryClick()
                            .invoke(view, poiBookmarkCategoryRootModel, request.poi())
                    }

                    override fun bookmark(isBookmark: Boolean) {
                    }
                },
                binding.bookmarkButton,
                request.poi() as BookmarkableModel?,
                request.poi()?.regionId ?: 0
            )

            // Posting waits for layout, so contentView.lineCount matches the current text when
            // limitLines reads it.
            binding.titleView.post {
                limitLines(this)
            }
        }

        // The title gets two lines when the content fits in one, otherwise one
        private fun limitLines(headers: BookmarkViewHolder) {
            try {
                headers.binding.titleView.maxLines =
                    if (headers.binding.contentView.lineCount <= 1) {
                        2
                    } else {
                        1
                    }
            } catch (e: Exception) {
                //don't crash
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): BookmarkViewHolder {
        val binding = BookmarkItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return BookmarkViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BookmarkViewHolder,
        position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: BookmarkViewHolder,
        position: Int,
        payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payloads, the base call falls through to the two-argument onBindViewHolder,
            // which does a full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the latest payload is applied. Anything that is not a Pair binds as unbookmarked
            // with null text.
            holder.bindState(payloads.lastOrNull() as? Pair<Boolean, String>)
        }
    }
}
