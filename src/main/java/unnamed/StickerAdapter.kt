/*
 * Binds a fixed list of StickerItem values to RecyclerView rows. Each row shows its icon through
 * Glide, a background that marks it as selected or unselected, and a DownloadView state derived
 * from resStatus. At most one row is selected, because the selection is a single stored position.
 * A row click, throttled by ClickThrottle, runs itemClickAction and then updateSelection, which
 * redraws the previous row and the new row.
 */
package unnamed

import com.belritec.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrivio.verecorder.R
import com.dalrivio.verecorder.record.demo.view.DownloadState
import com.dalrivio.verecorder.record.demo.view.DownloadView
import com.volcengine.ck.res.bean.ResStatus
import com.volcengine.ck.res.bean.StickerItem

class StickerAdapter(private val stickerList: List<StickerItem>, private val itemClickAction: (position: Int, stickerItem: StickerItem) -> Unit) :
    RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {

    /**
     * -1 stands for no selection, so at first no row gets the selected background.
     */
    private var selectedPosition = -1

    inner class StickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var itemLayout: View = view.findViewById(R.id.ll_item_sticker)
        var imageView: ImageView = view.findViewById(R.id.iv_item_sticker)
        var downloadView: DownloadView = view.findViewById(R.id.dpv)

        init {
            itemLayout.setOnClickListener {
                if (ClickThrottle.isFastClick()) {
                    Log.d("too fast click")
                    return@setOnClickListener
                }
                // The position is read at click time, so it reflects where the row currently sits,
                // not where it was when the holder was created.
                val position = absoluteAdapterPosition
                // Tapping the row that is already selected does nothing. The callback runs only
                // when the selection changes, and it runs before the rows are redrawn.
                if (selectedPosition != position) {
                    itemClickAction.invoke(position, stickerList[position])
                    updateSelection(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder =
        StickerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recorder_item_sticker, parent, false))

    override fun onBindViewHolder(stickerViewHolder: StickerViewHolder, position: Int) {
        val stickerItem = stickerList[position]
        // Every bind sets one of the two backgrounds, so a recycled holder cannot keep the
        // selected look from an earlier item.
        if (selectedPosition == position) {
            stickerViewHolder.itemLayout.setBackgroundResource(R.drawable.ck_bg_item_select_selector)
        } else {
            stickerViewHolder.itemLayout.setBackgroundResource(R.drawable.ck_bg_item_unselect_selector)
        }

        // Glide.with(view) ties the image load to the context of that view.
        Glide.with(stickerViewHolder.imageView).load(stickerItem.iconUri).into(stickerViewHolder.imageView)
        when (stickerItem.resStatus) {
            ResStatus.REMOTE -> {
                stickerViewHolder.downloadView.setState(DownloadState.REMOTE)
            }

            ResStatus.DOWNLOADED -> {
                stickerViewHolder.downloadView.setState(DownloadState.CACHED)
            }

            ResStatus.LOADING -> {
                // A LOADING item whose progress has reached 1f is drawn as cached. For example,
                // progress 0.4 shows DOWNLOADING with progress 0.4, while 1.0 shows CACHED.
                if (stickerItem.progress >= 1f) {
                    stickerViewHolder.downloadView.setState(DownloadState.CACHED)
                } else {
                    stickerViewHolder.downloadView.setState(DownloadState.DOWNLOADING)
                    stickerViewHolder.downloadView.setProgress(stickerItem.progress)
                }
            }

            else -> {}
        }
    }

    override fun getItemCount(): Int {
        return stickerList.size
    }

    /**
     * The field is updated before the notifications, so both rebinds see the new position. For
     * example, moving from 2 to 5 redraws row 2 as unselected and row 5 as selected. This method
     * is public, so it can also change the selection without running itemClickAction.
     */
    fun updateSelection(position: Int) {
        if (selectedPosition != position) {
            val previousPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousPosition)
            notifyItemChanged(position)
        }
    }
}
