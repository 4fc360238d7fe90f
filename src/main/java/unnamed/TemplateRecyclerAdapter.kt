/*
 * Feeds a RecyclerView with template cards, and adds one extra footer row at the end once hasMore
 * is false. Each card loads its cover through Glide into a CustomTarget kept in the image view's
 * tag, so that a recycled holder can cancel its old request before it is bound again. When the
 * bitmap arrives, the view is resized to the image's aspect ratio. Binding the last card asks the
 * view model to load more, and submitItems replaces the whole list and refreshes everything.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talnenor.ui.R
import com.talnenor.ui.template.viewmodel.TemplateNetPageModel
import com.ss.android.ugc.cut_log.LogUtil
import kotlin.math.min

class TemplateRecyclerAdapter(private val viewModel: TemplateNetPageModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag = "TemplateRecyclerAdapter"

    /**
     * Holds one entry per card row. The footer, when present, sits at position items.size and has
     * no entry here.
     */
    private val items = ArrayList<TemplateItem>()

    /**
     * Card width in pixels, computed when the first bitmap arrives; 0 means it is not known yet.
     */
    private var itemWidth = 0
    private var recyclerViewRef: java.lang.ref.WeakReference<RecyclerView>? = null

    /**
     * While true, the footer row is left out. When false, getItemCount adds one row and the last
     * position becomes TYPE_FOOTER. Setting it does not notify the adapter by itself.
     */
    var hasMore: Boolean = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_template, parent, false)
            TemplateViewHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.rv_footer, parent, false)
            FooterViewHolder(itemView)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, 10 items with hasMore false give a count of 11, so position 10 is the
        // footer.
        return if (!hasMore && position == itemCount - 1) {
            TYPE_FOOTER
        } else {
            TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return if (hasMore) {
            items.size
        } else {
            items.size + 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {

        } else if (holder is TemplateViewHolder) {

            val item = items[position]
            // Cancels the request left by this holder's previous binding, so a late bitmap cannot
            // land on the recycled view, then clears the image.
            Glide.with(holder.coverImage).clear(holder.coverImage.tag as? CustomTarget<*>)
            holder.coverImage.tag = null
            holder.coverImage.setImageBitmap(null)
            item.cover?.let { coverUrl ->
                if (coverUrl.url.isEmpty()) {
                    holder.coverImage.setImageBitmap(null)
                } else {
                    // The target is stored in the tag so that the next bind of this holder can
                    // clear it.
                    holder.coverImage.tag = Glide.with(holder.coverImage)
                        .asBitmap()
                        .load(Uri.parse(coverUrl.url))
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                                LogUtil.d(
                                    tag,
                                    "${item.title} cover onLoadCleared"
                                )
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The view is resized before the bitmap is shown, so the card
                                // takes the image's height in the grid.
                                applyAspectRatio(
                                    resource.width,
                                    resource.height,
                                    holder.coverImage
                                )
                                holder.coverImage.setImageBitmap(resource)
                            }
                        })
                }
            }

            holder.titleText.text = displayTitle(item)
            holder.segmentNumText.text = holder.itemView.context
                .getString(R.string.talnenor_feed_fragment_num, item.fragmentCount)

            // The listener gets the position captured when the row was bound.
            holder.itemView.setDebouncedClickListener {
                itemClickListener?.onItemClick(it, position)
            }
            // 绑定最后一项时加载下一页
            if (position == itemCount - 1) {
                // When hasMore is false, the last position is the footer, which is not a
                // TemplateViewHolder, so this call is reached only while hasMore is true.
                viewModel.loadCategories()
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewRef = java.lang.ref.WeakReference(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 让底部的footer view占据整行
        if (!hasMore && holder.layoutPosition == itemCount - 1) {
            // The cast requires a StaggeredGridLayoutManager; with any other layout manager it
            // throws ClassCastException.
            val lp = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            lp.isFullSpan = true
        }
    }

    fun submitItems(data: List<TemplateItem>) {
        items.clear()
        var processedData = filterDuplicates(data)

        items.addAll(processedData)
        notifyDataSetChanged()
    }

    private fun filterDuplicates(newList: List<TemplateItem>): List<TemplateItem> {
        // Drops each new item whose id matches one of the last five or fewer held items. For
        // example, with 8 items held, indices 3 to 7 are checked; with none held, nothing is
        // dropped.
        val checkCount = min(items.size, 5) // 检查最近5条
        val startIndex = items.size - checkCount

        return newList.filter { newItem ->
            !(startIndex until items.size).any { i ->
                newItem.id == items[i].id
            }
        }
    }

    private fun applyAspectRatio(imageWidth: Int, imageHeight: Int, imageView: View) {
        // The width is half the screen width minus four times the template_feed_margin dimension,
        // and it is computed only once.
        if (itemWidth <= 0) {
            itemWidth = (DisplayUtils.getScreenWidth(imageView.context) / 2 -
                    imageView.context.resources.getDimension(
                        R.dimen.template_feed_margin
                    ) * 4).toInt()
        }

        val layoutParams = imageView.layoutParams
        layoutParams.width = itemWidth
        // The height scales the width by the image's height over its width. For example, a width
        // of 500 and an 800×600 bitmap give a height of 375.
        layoutParams.height = (layoutParams.width.toFloat() * imageHeight / imageWidth).toInt()

        imageView.layoutParams = layoutParams
    }

    private fun displayTitle(item: TemplateItem): String? {
        // Falls back to title when shortTitle is null or empty.
        return if (TextUtils.isEmpty(item.shortTitle)) {
            item.title
        } else {
            item.shortTitle
        }
    }

    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_FOOTER = 2
    }

    private var itemClickListener: ItemClickListener? = null

    fun setItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /** The footer row (rv_footer), which binds nothing. */
    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
