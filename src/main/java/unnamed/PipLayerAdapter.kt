/*
 * Shows the slots of layerList as numbered thumbnails, taking each image from frameMap and
 * highlighting the one at selectedIndex. Clicks and finished moves report a layout position
 * through positionListener. onItemMove swaps entries in place and records the target in
 * currentPosition, which isItemSelected compares against.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.main.R
import java.util.Collections

class PipLayerAdapter(
    val activity: FragmentActivity,
    var layerList: List<NLETrackSlot>,
    var frameMap: MutableMap<NLETrackSlot, Bitmap?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemMoveListener {

    /**
     * Receives the holder's layout position on click and in onItemClear; when null, nothing is
     * reported.
     */
    var positionListener: PositionListener? = null
    /**
     * Follows the moved item during swaps and is reset whenever selectedIndex is assigned.
     */
    var currentPosition = 0
    var selectedIndex = 0
        set(value) {
            field = value
            // Keeps both in step: setting selectedIndex to 2 also makes currentPosition 2.
            currentPosition = value
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindItem(holder as PipLayerViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createLayerViewHolder(parent, viewType)

    fun createLayerViewHolder(parent: ViewGroup, viewType: Int): PipLayerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_pip_layer, parent, false)
        return PipLayerViewHolder(view).apply {
            // Rounds the frame's corners by 4dp, using the view's size at the time the outline is
            // requested.
            frameView.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(
                        0, 0, frameView.width, frameView.height,
                        MediaImportUiUtils.dpToPx(activity, 4)
                    )
                }
            }
            // Without clipping, the outline would not round the drawn bitmap.
            frameView.clipToOutline = true
            itemView.setOnClickListener {
                // layoutPosition is read at click time, so it reflects moves made after the holder
                // was created.
                positionListener?.onPositionSelected(layoutPosition)
            }
        }
    }

    fun bindItem(viewHolder: PipLayerViewHolder, position: Int) {
        // Labels are 1-based: position 0 shows "1".
        viewHolder.label.text = (position + 1).toString()
        frameMap[layerList[position]]?.let { frameBitmap ->
            viewHolder.frameView.setImageBitmap(frameBitmap)
        }
        viewHolder.frameView.scaleType = ImageView.ScaleType.CENTER_CROP
        // 选中态
        val selected = position == selectedIndex
        // Clearing to null on unselected rows stops a reused holder from keeping an old highlight.
        viewHolder.itemView.foreground = if (selected) {
            ContextCompat.getDrawable(activity, R.drawable.bg_pip_layer_selected)
        } else {
            null
        }
    }

    override fun getItemCount(): Int = layerList.size

    override fun onItemMove(from: Int, to: Int): Boolean =
        layerList.apply { Collections.swap(this, from, to) }?.apply {
            currentPosition = to
            notifyItemMoved(from, to)
        }.let { true }

    override fun onItemClear(viewHolder: RecyclerView.ViewHolder) {
        viewHolder as PipLayerViewHolder
        // Reports the item's final position once the move ends.
        positionListener?.onPositionSelected(viewHolder.layoutPosition)
    }

    override fun isItemSelected(viewHolder: RecyclerView.ViewHolder): Boolean =
        (viewHolder as PipLayerViewHolder).layoutPosition == currentPosition

    class PipLayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.tv_pip_layer)
        val frameView: ImageView = view.findViewById(R.id.iv_pip_frame)
    }
}
