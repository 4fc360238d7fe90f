/*
 * Shows a numbered row per media item, mirrored from the view model: the constructor copies the
 * current list, then observers replace it and move the highlighted row. Each bind fills the index,
 * the duration and the group dot right away. It sets the selection state and the delete-button
 * visibility only once the thumbnail step calls back. Row taps go to the click listener. Delete
 * taps go to the select listener and then recompute the view model's completion flag.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.talnenor.ui.R
import com.talnenor.ui.gallery.viewmodel.GalleryPickerViewModel
import com.ss.android.ugc.cut_ui.MediaItem
import java.util.Locale

class PickingListAdapter(private val viewModel: GalleryPickerViewModel,
                            lifeCycleOwner: LifecycleOwner): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnPickingItemClickListener? = null
    private var callback: OnPickingItemSelectListener? = null
    /**
     * Starts at 0, so the first row counts as selected until selectedIndex emits; a null index
     * also falls back to 0.
     */
    private var selectedPosition: Int = 0
    val items = mutableListOf<MediaItem>()

    init {
        // items must already hold a list at construction; a null value throws here.
        viewModel.items.value!!.forEach{
            items.add(it)
        }
        // Replaces the copy wholesale, treats a null list as empty, then refreshes rows 0 up to
        // the new size.
        viewModel.items.observe(lifeCycleOwner, Observer {
            items.clear()
            if (it != null) {
                items.addAll(it)
            }
            notifyItemRangeChanged(0, items.size)
        })
        // Redraws the old row before storing the new index and then the new row, so the highlight
        // moves; an index going from 2 to 5 redraws rows 2 and 5.
        viewModel.selectedIndex.observe(lifeCycleOwner, Observer {
            notifyItemChanged(selectedPosition)
            selectedPosition = it ?: 0
            notifyItemChanged(selectedPosition)
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds PickerViewHolder.
        bindItem(holder as PickingListAdapter.PickerViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createPickerViewHolder(parent, viewType)
    }

    /**
     * viewType is ignored; every row uses the same layout.
     */
    fun createPickerViewHolder(parent: ViewGroup, viewType: Int): PickingListAdapter.PickerViewHolder {
        val holder = LayoutInflater.from(parent.context).inflate(R.layout.activity_default_picker_segment, parent, false)
        return PickerViewHolder(parent, holder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun bindItem(holder: PickingListAdapter.PickerViewHolder, position: Int) {
        val item = items[position]
        // Both views are tagged with the bind-time position.
        holder.getDeleteButton().setTag(position)
        holder.itemView.setTag(position)
        // This block runs at once for an empty or unchanged uri, and otherwise only after Glide
        // succeeds or fails.
        loadThumbnail(item, holder.getThumbView()) {
            val isUri = item.uri != Uri.EMPTY
            if (isUri) {
                holder.getDeleteButton().visibility = View.VISIBLE
            } else {
                holder.getDeleteButton().visibility = View.GONE
            }
            // A row is selected only if it is the current index and isComplete is not true; with
            // index 2 and isComplete true, row 2 shows unselected.
            var isSelected = true
            if (selectedPosition != position) {
                isSelected = false
            }
            else {
                if (viewModel.isComplete.value == true) {
                    isSelected = false
                }
            }
            holder.itemView.setSelected(isSelected)
            holder.getDurationView().setSelected(isUri)
        }
        holder.getIndexView().text = (position + 1).toString()
        // Group index 0 hides the dot with alpha 0; any other group shows it tinted, which
        // requires its background to be a GradientDrawable.
        if (MaterialGroupHelper.getGroupIndex(item.materialId) == 0) {
            holder.getSelectionIndicator().alpha = 0.toFloat()
        } else {
            holder.getSelectionIndicator().alpha = 1.toFloat()
            val drawable = holder.getSelectionIndicator().getBackground()
            (drawable as GradientDrawable)
                .setColor(MaterialGroupHelper.getGroupColor(item.materialId))
        }
        // Converts milliseconds to seconds for the format resource: 2500 becomes 2.5.
        holder.getDurationView().text = (String.format(
                Locale.getDefault(),
                holder.itemView.getContext().getResources().getString(R.string.talnenor_common_media_duration_s),
                item.duration.toFloat() / 1000
        )
                )
        // Both click lambdas capture the position from this bind, not a live lookup.
        holder.itemView.setDebouncedClickListener {
            listener?.onItemClick(position)
        }
        // Debounced to 500, it reports (position, true) first and only then recomputes isComplete
        // from the whole list.
        holder.getDeleteButton().setDebouncedClickListener(500) {
            callback?.onItemSelect(position, true)
            viewModel.isComplete.setValue(viewModel.allPicked(items))
        }
    }

    fun setItemSelectListener(callback: OnPickingItemSelectListener?) {
        this.callback = callback
    }

    fun setItemClickListener(listener: OnPickingItemClickListener?) {
        this.listener = listener
    }

    /**
     * The R.id.thumb tag stores the uri last requested for this view, so a rebind with the same
     * uri skips the reload. An empty uri clears both the image and the tag.
     */
    private fun loadThumbnail(item: MediaItem, imageView: ImageView,  function: () -> Unit) {
        val path = item.uri
        if (path == Uri.EMPTY) {
            imageView.setTag(R.id.thumb, null)
            imageView.setImageResource(0)
            function()
            return
        } else {
            val thumb = imageView.getTag(R.id.thumb)
            if (thumb != null) {
                if (thumb == path) {
                    function()
                    return
                }
            }
            // The tag is set before loading starts, so a rebind during the load with the same uri
            // does not request it again.
            imageView.setTag(R.id.thumb, path)
            loadImage(
                    path, imageView,
                    imageView.measuredWidth,
                    imageView.measuredHeight) {
                function()
            }
        }
    }

    /**
     * Non-positive sizes fall back to the measured size; otherwise each side is capped by the
     * measured one, so measured 200x150 with a request of 300x100 gives 200x100. It always returns
     * true.
     */
    fun loadImage(path: Uri, imageView: ImageView, width: Int, height: Int, function: () -> Unit) : Boolean{
        val options: RequestOptions
        if (width <= 0 || height <= 0) {
            options = RequestOptions().override(imageView.measuredWidth, imageView.measuredHeight)
        } else {
            val w = Math.min(imageView.measuredWidth, width)
            val h = Math.min(imageView.measuredHeight, height)
            options = RequestOptions().override(w, h)
        }

        Glide.with(imageView)
            .asBitmap()
            .load(path)
            .apply(options)
            .into(object: CustomViewTarget<View, Bitmap>(imageView){
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onBitmapReady(resource, transition)
                }

                // Clearing does nothing and leaves the last bitmap in place.
                override fun onResourceCleared(placeholder: Drawable?) {
                }

                // On failure the callback still runs, so selection and delete visibility are
                // applied even without an image.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    function()
                }

                fun onBitmapReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.setImageBitmap(bitmap)
                    function()
                }
            })
        return true
    }

    /**
     * Looks up the child views once, at construction; parent is not used.
     */
    inner class PickerViewHolder(parent: ViewGroup, itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val deleteButton: ImageView
        private val thumbView: ImageView
        private val durationView: TextView
        private val indexView: TextView
        private val selectionIndicator: View

        init {
            deleteButton = itemView.findViewById(R.id.deleteLayout)
            thumbView = itemView.findViewById(R.id.thumb)
            durationView = itemView.findViewById(R.id.durationTv)
            indexView = itemView.findViewById(R.id.templateNo)
            selectionIndicator = itemView.findViewById(R.id.point_circle)
        }

        fun getDeleteButton(): ImageView {
            return deleteButton
        }

        fun getThumbView(): ImageView {
            return thumbView
        }

        fun getDurationView():TextView {
            return durationView
        }

        fun getIndexView(): TextView {
            return indexView
        }

        fun getSelectionIndicator(): View {
            return selectionIndicator
        }
    }
}
