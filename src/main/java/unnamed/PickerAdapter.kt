/*
 * A RecyclerView adapter that shows a grid of picked-media thumbnails, keeps each row's selected
 * badge in step with a GalleryPickerViewModel, and handles taps. submitItems fills two parallel
 * lists in the same order: the raw MediaData handed to the listener, and PickerEntry rows with a
 * selected flag that binding reads. Observers registered in init set or clear those flags as the
 * view model changes. When the view model reports completion, selection locks and unselected rows
 * get a mask. Taps on the add area run codec, lock and duration checks that end in toasts.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bytedance.ies.talnenor.util.MediaUtil
import com.talnenor.ui.R
import com.talnenor.ui.gallery.viewmodel.GalleryPickerViewModel
import com.ss.android.ugc.cut_ui.MediaItem
import java.util.Locale
import kotlin.math.min

/**
 * lifecycleOwner is not stored; it only scopes the three observers registered in init.
 */
class PickerAdapter(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,

    private val viewModel: GalleryPickerViewModel

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Indexed by adapter position and kept in the same order as items.
     */
    private val entries = mutableListOf<PickerEntry>()

    private val items = mutableListOf<MediaData>()

    var listener: OnItemClickListener? = null

    /**
     * A snapshot of viewModel.items, refreshed only in init and submitItems. bindDetails shows the
     * badge for any entry whose path matches this snapshot, alongside the isSelected flag.
     */
    private var currentSelection = emptyList<MediaItem>()

    private var selectionLocked = false

    init {
        setHasStableIds(true)

        currentSelection = viewModel.items.value.orEmpty()
        viewModel.currentItem.observe(lifecycleOwner) {
            markSelected(it)
        }
        viewModel.deletedItem.observe(lifecycleOwner) {
            markUnselected(it)
        }
        viewModel.isComplete.observe(lifecycleOwner) {
            setSelectionLocked(it)
        }
        notifyItemRangeChanged(0, itemCount, 0x1)
    }

    /**
     * Flags every entry whose path equals the item's source. Only the last matching index is
     * refreshed.
     */
    private fun markSelected(it: MediaItem?) {
        var selectedIndex = -1
        for (i in entries.indices) {
            if (it?.source == entries[i].media.path) {
                entries[i].isSelected = true
                selectedIndex = i
            }
        }
        if (selectedIndex >= 0) {
            notifyItemChanged(selectedIndex)
        }
    }

    /**
     * Clears the flag only when the view model no longer contains that media, so a source still
     * selected in another slot keeps its badge.
     */
    private fun markUnselected(it: MediaItem?) {
        var selectedIndex = -1
        for (i in entries.indices) {
            if (it?.source == entries[i].media.path && !viewModel.containsSource(entries[i].media)) {
                entries[i].isSelected = false
                selectedIndex = i
            }
        }
        if (selectedIndex >= 0) {
            notifyItemChanged(selectedIndex)
        }
    }

    /**
     * Null counts as false. When selectionLocked is false and null arrives, the comparison fails,
     * the field is set to false again, and a full redraw follows.
     */
    private fun setSelectionLocked(it: Boolean?) {
        if (selectionLocked == it) {
            return
        }
        selectionLocked = it ?: false
        notifyDataSetChanged()
    }

    /**
     * The selection snapshot is refreshed before rebinding so that bindDetails sees current picks.
     * Every new entry starts unselected.
     */
    fun submitItems(data: List<MediaData>) {
        currentSelection = viewModel.items.value.orEmpty()
        items.clear()
        items.addAll(data)
        entries.clear()
        entries.addAll(data.toEntries())
        notifyDataSetChanged()
    }

    /**
     * Ids equal positions, so an id changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long = 
        position.toLong()

    override fun getItemCount(): Int = entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createMediaViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createMediaViewHolder always builds a MediaViewHolder.
        bindItem(holder as MediaViewHolder, position)
    }

    fun createMediaViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        return MediaViewHolder(parent)
    }

    /**
     * Order matters here. The badge is set from the flag, bindDetails may then turn it visible
     * from the snapshot, and updateMask reads the final visibility.
     */
    fun bindItem(holder: MediaViewHolder, position: Int) {
        val entry = entries[position]
        if (entry.isSelected) {
            holder.selectedText.visibility = View.VISIBLE
        } else {
            holder.selectedText.visibility = View.GONE
        }
        bindDetails(entry, holder)
        updateMask(holder)
        setClickHandlers(entry, position, holder)
    }

    private fun bindDetails(entry: PickerEntry, holder: MediaViewHolder) {
        loadThumbnail(entry.media, holder.thumbView)

        // This can only make the badge visible; it never hides it.
        currentSelection.forEach { 
            if (entry.media.path == it.source) {
                holder.selectedText.visibility = View.VISIBLE
            }
        }

        if (entry.media.isVideo) {
            holder.durationView.visibility = View.VISIBLE
            holder.durationView.text = entry.media.duration.run {
                // Duration is in milliseconds. For example, 125000 gives 125 s and shows "02:05".
                // Minutes are not capped, so 3723000 shows "62:03".
                val allSeconds = this / 1000
                val minute = allSeconds / 60
                val seconds = allSeconds % 60
                "${if (minute < 10) "0$minute" else minute}:${if (seconds < 10) "0$seconds" else seconds}"
            }
        } else {
            holder.durationView.visibility = View.GONE
        }
    }

    private fun updateMask(holder: MediaViewHolder) {
        // While selection is locked, only rows without a visible badge are masked.
        if (selectionLocked && holder.selectedText.visibility == View.GONE) {
            holder.maskView.visibility = View.VISIBLE
        } else {
            holder.maskView.visibility = View.GONE
        }
    }

    private fun setClickHandlers(entry: PickerEntry, position: Int, holder: MediaViewHolder) {
        holder.addLayout.setDebouncedClickListener {
            val mediaInfo = MediaUtil.getMediaInfo(context, entry.media.path)
            // The shorter side decides the case. A 1920x1080 clip has a shorter side of 1080,
            // which is not above 1100, so it passes whatever its codec. A 3840x2160 clip passes
            // only if its codec is "h264".
            val minSize = min(mediaInfo.width, mediaInfo.height)
            // 目前仅支持h264
            if (entry.media.isVideo && minSize > 1100 && mediaInfo.codec != "h264") {
                showToast(context.resources.getString(R.string.talnenor_pick_not_support_h265))
                return@setDebouncedClickListener
            }
            if (selectionLocked) {
                // The tip is formatted with the current number of selected items, or null if that
                // list is unset.
                val info = String.format(
                    context.resources.getString(R.string.talnenor_pick_tip_most_count),
                    viewModel.items.value?.size
                )
                showToast(info)
                return@setDebouncedClickListener
            }
            // For media not yet selected, this shows the duration required by the slot at
            // selectedIndex (0 if unset). The duration is shown in seconds, so 3500 ms becomes
            // 3.5. The !! throws if the items list is null.
            if (!viewModel.containsSource(entry.media)) {
                val index = viewModel.selectedIndex.value ?: 0
                if (index < viewModel.items.value!!.size) {
                    viewModel.items.value?.get(index)?.let { target ->
                        val targetDuration = (target.duration.toFloat() / 1000).let {
                            String.format(Locale.getDefault(), context.resources.getString(R.string.talnenor_common_media_duration_s), it)
                        }
                        val info = context.resources.getString(R.string.talnenor_pick_tip_duration_invalid, targetDuration)
                        showToast(info)
                    }
                }
            }
        }
        // position is captured at bind time, and the full items list is passed along.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(position, items)
        }
    }

    private fun loadThumbnail(item: MediaData, img: ImageView) {
        // The last loaded uri is stored under R.id.thumb, so rebinding the same uri skips
        // reloading. A recycled holder showing a different uri loads again.
        val tag = img.getTag(R.id.thumb)
        if (tag == null || tag != item.uri) {
            img.setTag(R.id.thumb, item.uri)
            loadImageInto(item.uri, img, img.measuredWidth, img.measuredHeight)
        }
    }

    /**
     * Both branches return true, and the caller ignores the result. loadThumbnail passes the
     * view's own measured size, so the min calls return those same values.
     */
    private fun loadImageInto(uri: Uri, imageView: ImageView, maxWidth: Int, maxHeight: Int): Boolean {
        if (maxWidth > 0 && maxHeight > 0) {
            val targetWidth = min(imageView.measuredWidth, maxWidth)
            val targetHeight = min(imageView.measuredHeight, maxHeight)
            val options = RequestOptions().override(targetWidth, targetHeight)
            Glide.with(context).load(uri).apply(options).into(imageView)
            return true
        } else {
            val options = RequestOptions().override(imageView.measuredWidth, imageView.measuredHeight)
            Glide.with(context).load(uri).apply(options).into(imageView)
            return true
        }
    }

    private fun showToast(info: String) =
        context.showToast(info)

    private fun List<MediaData>.toEntries() =
        map { PickerEntry(it, false) }

    interface OnItemClickListener {
        fun onItemClick(position: Int, mediaItems: List<MediaData>)
    }

    /**
     * Inflates one row layout per holder and looks up its child views once.
     */
    inner class MediaViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.activity_default_picker_item, parent, false)
    ) {
        val selectedText: TextView = itemView.findViewById(R.id.selectedTv)
        val thumbView: ImageView = itemView.findViewById(R.id.thumbIv)
        val durationView: TextView = itemView.findViewById(R.id.durationTv)
        val maskView: View = itemView.findViewById(R.id.maskView)
        val addLayout: ConstraintLayout = itemView.findViewById(R.id.addLayout)
    }
}
