/*
 * Shows TextEditItem rows in a RecyclerView, each with a thumbnail looked up by key, the item text
 * or a no-content tip, a one-based number and a marker on the selected row. Callers supply data
 * through updateItems and updateThumbnails, move the highlight with selectPosition and edit the
 * highlighted row's text with updateSelectedContent. Each of these sends notify calls that make
 * ItemViewHolder.bind run again. Row clicks go to the listener, split by whether the clicked row
 * is already the selected one.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnenor.ui.R

class TextEditItemAdapter(context: Context, private val listener: TextEditItemListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<TextEditItem> = ArrayList()
    /**
     * Starts at 0, so the first row is highlighted. It can hold a value outside the list, so every
     * reader checks the range first.
     */
    var selectedPosition = 0
        private set
    private var thumbnails = HashMap<String, Bitmap>()

    /**
     * Null when selectedPosition is out of range, which includes the case of an empty list.
     */
    val selectedItem: TextEditItem?
        get() {
            return if (selectedPosition < 0 || selectedPosition >= itemCount) {
                null
            } else items[selectedPosition]
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_textedit_item, viewGroup, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = viewHolder as ItemViewHolder
        itemViewHolder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Null or empty input is ignored and the old rows stay on screen. Otherwise the caller's list
     * reference becomes the adapter's data.
     */
    fun updateItems(newItems: List<TextEditItem>?) {
        if (newItems != null && !newItems.isEmpty()) {
            items = newItems
            notifyDataSetChanged()
        }
    }

    /**
     * Changes the selected item in place and redraws only that row. It does nothing when the
     * selection is out of range or content is null.
     */
    fun updateSelectedContent(content: String?) {
        if (selectedPosition < 0 || selectedPosition >= itemCount || null == content) {
            return
        }
        val item: TextEditItem = items.get(selectedPosition)
        item.content = content
        notifyItemChanged(selectedPosition)
    }

    /**
     * An empty or null map keeps the previous thumbnails. A non-empty map replaces them as a whole
     * and rebinds every row.
     */
    fun updateThumbnails(thumbnail: HashMap<String, Bitmap>?) {
        if (thumbnail == null || thumbnail.size == 0) {
            return
        }
        thumbnails = thumbnail
        notifyDataSetChanged()
    }

    /**
     * Choosing the current position does nothing. Otherwise both the new row and the old row are
     * redrawn, each only if it is in range, so the marker moves without a full refresh.
     */
    fun selectPosition(position: Int) {
        val oldPos = selectedPosition

        if (oldPos == position) {
            return
        }

        selectedPosition = position
        if (selectedPosition >= 0 && selectedPosition < itemCount) {
            notifyItemChanged(selectedPosition)
        }

        if (oldPos >= 0 && oldPos < itemCount) {
            notifyItemChanged(oldPos)
        }
    }

    /**
     * Scales x and y separately so the result is exactly newWidth by newHeight. For example,
     * 200x100 to 50x50 uses factors 0.25 and 0.5, so the aspect ratio is not kept.
     */
    fun scaleBitmap(origin: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val height = origin.getHeight()
        val width = origin.getWidth()
        val scaleWidht = newWidth!! / width.toFloat()
        val scaleHeight = newHeight!! / height.toFloat()
        val matrix = Matrix()
        matrix.postScale(scaleWidht, scaleHeight)
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true)
    }

    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val thumbView: ImageView
        private val textContentView: TextView
        private val selectedView: TextView
        private val numberTextView: TextView
        fun bind(item: TextEditItem?, position: Int) {
            // Rows with a null item, an empty id or null content are left unbound, so a reused
            // view keeps whatever it showed before.
            if (item == null || TextUtils.isEmpty(item.id) ||
                item.content == null
            ) {
                return
            }
            val thumb = thumbnails["" + item.thumbnailKey]

            // A recycled bitmap cannot be drawn, so it falls back to the placeholder just like a
            // missing one.
            if (null != thumb && !thumb.isRecycled) {
                thumbView.setImageBitmap(thumb)
            } else {
                thumbView.setImageDrawable(null)
                // placeholder background while no thumbnail is available
                thumbView.setBackground(
                    DrawableUtils.createShapeDrawable(
                        0,
                        654311423,
                        0,
                        SizeUtils.dp2px(2.0f)
                    )
                )
            }
            bindContent(item, position)
            // Reads adapterPosition at click time rather than the bound position, so the choice of
            // callback follows the row's current place.
            itemView.onClick {
                if (adapterPosition == selectedPosition) {
                    listener?.onSelectedItemClick(item, adapterPosition)
                } else {
                    listener?.onItemClick(item, adapterPosition)
                }
            }
            // The displayed number is one-based.
            numberTextView.setText((position + 1).toString())
        }

        private fun bindContent(item: TextEditItem, position: Int) {
            // Selection is judged from the bound position, which is why selectPosition must notify
            // both the old and the new row.
            if (selectedPosition == position) {
                selectedView.setVisibility(View.VISIBLE)
            } else {
                selectedView.setVisibility(View.GONE)
            }
            if (!item.hasContent()) {
                textContentView.setText(textContentView.getContext().getResources().getString(R.string.talnenor_edit_tip_no_content))
            } else {
                textContentView.setText(item.content)
            }
        }

        /**
         * Each holder looks up its views once and reuses them on every bind.
         */
        init {
            thumbView = itemView.findViewById(R.id.thumbView)
            textContentView = itemView.findViewById(R.id.textContentView)
            selectedView = itemView.findViewById(R.id.selectedView)
            numberTextView = itemView.findViewById(R.id.numberTextView)
        }
    }
}
