/*
 * Backs a media picker grid in which each entry of items becomes a capture-button row, a group
 * title or a square media cell, chosen by the entry's runtime type. Thumbnails come straight from
 * the image loader's memory cache when present; otherwise they load asynchronously, and the result
 * is applied on the handler's thread only if the cell still shows that file path. Tapping a cell
 * toggles its selection in the shared UploadPhotoManager instance, which holds photoItems and
 * selectedKeys, and flips the item's isChecked flag. Only after a toggle succeeds is
 * itemClickListener called.
 */
package com.norvitix.android.ui.activity.uploadPhoto

import android.graphics.Bitmap
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.R
import unnamed.CommonUtils
import unnamed.AlbumButtonItem
import unnamed.SnackbarBuilder
import unnamed.UploadPhotoManager

class UploadPhotoListingAdapter(
    private val imageLoader: IImageLoader,
    private val handler: Handler,
    private val maxSelection: Int,
    private val rootView: View,
    var itemClickListener: View.OnClickListener,
    private val takePhotoClickListener: View.OnClickListener,
    private val takeVideoClickListener: View.OnClickListener,
    private val isSelectionEnabled: Boolean,
    private val showVideoButton: Boolean,
    private val isVideoOnly: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list rebinds every row through notifyDataSetChanged, with no diffing.
     * Changing the list's contents in place does not notify the adapter.
     */
    var items: List<Any> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The ordinals serve as the view type ints, so getItemViewType and onCreateViewHolder must map
     * them the same way.
     */
    enum class ItemTypeEnum {
        TAKE_PHOTO,
        GROUP_TITLE,
        PHOTO_ITEM
    }

    inner class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photoImage: BorderImageView = view.findViewById(R.id.photo_img)
        val durationView: TextView = view.findViewById(R.id.video_duration)

        init {
            // Makes each cell square, a quarter of the screen width less 10 dp. For example, if
            // the screen is 1080 px wide and 10 dp is 30 px, each cell is (1080 - 30) / 4 = 262 px
            // on each side.
            val itemWidth =
                ((CommonUtils.getScreenWidth(view.context) - CommonUtils.dpToPx(
                    view.context,
                    10
                )) / 4).toInt()
            view.layoutParams.height = itemWidth
            view.layoutParams.width = itemWidth
            view.requestLayout()
        }
    }

    inner class TakePhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val takePhotoLayout: View = view.findViewById(R.id.take_photo_layout)
        val takeVideoLayout: View = view.findViewById(R.id.take_video_layout)
    }

    inner class GroupTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.group_title)
    }

    /**
     * Any entry that is neither an AlbumButtonItem nor a PhotoItem is treated as a group title,
     * and its text comes from toString().
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is AlbumButtonItem) {
            ItemTypeEnum.TAKE_PHOTO.ordinal
        } else if (items[position] is PhotoItem) {
            ItemTypeEnum.PHOTO_ITEM.ordinal
        } else {
            ItemTypeEnum.GROUP_TITLE.ordinal
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any viewType other than TAKE_PHOTO or GROUP_TITLE is inflated as a media cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemTypeEnum.TAKE_PHOTO.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.take_photo_layout, parent, false)
            TakePhotoViewHolder(view)
        } else if (viewType == ItemTypeEnum.GROUP_TITLE.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_group_title, parent, false)
            GroupTitleViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.upload_photo_list_row, parent, false)
            PhotoViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Listeners and visibility are set again on every bind because holders are recycled.
        // Video-only mode shows just the video button, showVideoButton shows it next to the photo
        // button, and otherwise it is hidden.
        if (holder is TakePhotoViewHolder) {
            holder.takePhotoLayout.setOnClickListener(takePhotoClickListener)
            if (isVideoOnly) {
                holder.takeVideoLayout.setOnClickListener(takeVideoClickListener)
                holder.takeVideoLayout.visibility = View.VISIBLE
                holder.takePhotoLayout.visibility = View.GONE
            } else if (showVideoButton) {
                holder.takeVideoLayout.setOnClickListener(takeVideoClickListener)
                holder.takeVideoLayout.visibility = View.VISIBLE
            } else {
                holder.takeVideoLayout.visibility = View.GONE
            }
        } else if (holder is GroupTitleViewHolder) {
            holder.titleView.text = items?.get(position)?.toString()
        } else if (holder is PhotoViewHolder) {
            val photoItem = items?.get(position) as? PhotoItem
            if (photoItem != null) {
                // Clears any bitmap left from the item this recycled holder showed before, so a
                // stale thumbnail is not visible while the new one loads.
                holder.photoImage.setImageResource(R.color.w)
                holder.photoImage.setImageResource(R.color.transparent)
                if (photoItem.mediaType == PhotoItem.MediaType.VIDEO.value) {
                    holder.durationView.visibility = View.VISIBLE
                    holder.durationView.text = photoItem.durationText
                } else {
                    holder.durationView.visibility = View.GONE
                }
                // On a cache hit the bitmap is shown at once. Otherwise the loader's callback is
                // posted to the handler before it touches any views. In both cases isEnabled
                // becomes true only once a bitmap is actually shown.
                val bitmap = imageLoader.getBitmapFromMemCache(photoItem.filePath)
                if (bitmap != null) {
                    holder.photoImage.setImageBitmap(bitmap)
                    photoItem.isEnabled = true
                } else {
                    imageLoader.getBitmap(
                        photoItem as IPhotoItem,
                        LoadedCallBack { bitmap: Bitmap?, path: String? ->
                            handler.post {
                                // Only apply the bitmap if the holder still shows the same path
                                val imgHolder = holder.itemView.getTag(R.id.img_holder) as String
                                // The img_holder tag is set further down in this same bind, after
                                // getBitmap is called, and always before the posted callback runs.
                                // If the holder has since been rebound to another file, the paths
                                // differ and the late bitmap is dropped.
                                if (bitmap != null && path != null && imgHolder == path) {
                                    holder.photoImage.setImageBitmap(bitmap)
                                    photoItem.isEnabled = true
                                }
                            }
                        },
                        photoItem.filePath
                    )
                }
                holder.photoImage.setBorder(photoItem.isChecked, photoItem.position)
                // The untagged tag is the PhotoItem read back by the click listener, and
                // img_holder holds the path checked by the load callback. The R.id.photo key holds
                // the same PhotoItem again.
                holder.itemView.tag = photoItem
                holder.itemView.setTag(R.id.img_holder, photoItem.filePath)
                holder.itemView.setTag(R.id.photo, photoItem)
                // Preset items that are already selected stay locked unless selection is enabled
                holder.itemView.setOnClickListener(
                    if (!UploadPhotoManager.getInstance()
                            .isFlagSet()
                        || !UploadPhotoManager.getInstance().selectedKeys.contains(
                            photoItem.filePath
                        )
                        || !photoItem.isChecked || isSelectionEnabled
                    ) {
                        object : View.OnClickListener {
                            override fun onClick(view: View) {
                                val selectionManager = UploadPhotoManager.getInstance()
                                val selectedPhotos = selectionManager.photoItems
                                val photo = view.tag as PhotoItem
                                // Checking a cell is refused once the selection is full. For
                                // example, with maxSelection 9 and 9 items already selected, a
                                // snackbar is shown and the method returns, leaving the state
                                // unchanged and never calling itemClickListener.
                                if (!photo.isChecked) {
                                    if (selectedPhotos.size >= maxSelection) {
                                        SnackbarBuilder.showMessage(
                                            rootView,
                                            rootView.context.getString(
                                                R.string.upload_photo_multi_selection_limit,
                                                maxSelection
                                            ),
                                            R.drawable.common_toast_error
                                        )
                                        return
                                    }
                                    selectedPhotos.add(photo)
                                    photo.isChecked = true
                                    // setPhotoIndex runs after the list and isChecked have been
                                    // updated, in both the check and uncheck branches.
                                    selectionManager.setPhotoIndex(photo)
                                } else {
                                    selectedPhotos.remove(photo)
                                    photo.isChecked = false
                                    // Unchecking also drops the path from selectedKeys, so on its
                                    // next bind a preset item no longer meets the lock condition
                                    // and stays tappable.
                                    if (selectionManager.selectedKeys.contains(
                                            photo.filePath
                                        )
                                    ) {
                                        selectionManager.selectedKeys
                                            .remove(photo.filePath)
                                    }
                                    selectionManager.setPhotoIndex(photo)
                                }
                                // Receives the tapped row's view, whose tag is the toggled
                                // PhotoItem.
                                itemClickListener.onClick(view)
                            }
                        }
                    } else {
                        null
                    }
                )
            }
        }
    }

    private fun formatDuration(durationMs: Int): String {
        val dayRemainder = durationMs % 86400000
        val hours = dayRemainder / 3600000
        val minutes = (dayRemainder - hours * 3600000) / 60000
        val rem = dayRemainder - hours * 3600000 - minutes * 60000

        val buffer = StringBuffer()
        if (hours > 0) {
            if (hours >= 10) {
                buffer.append(hours)
            } else {
                buffer.append("0").append(hours)
            }
            buffer.append(":")
        }
        if (minutes >= 10) {
            buffer.append(minutes)
        } else {
            buffer.append("0").append(minutes)
        }
        buffer.append(":")
        if (rem / 1000 >= 10) {
            buffer.append(rem / 1000)
        } else {
            buffer.append("0").append(rem / 1000)
        }
        return buffer.toString()
    }

    companion object {
        const val GRID_COLUMNS = 8
    }
}
