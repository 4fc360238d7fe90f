/*
 * Shows a list of filters, highlights the selected one and reports clicks. addItems appends data,
 * and onBindViewHolder gives each row a selected or unselected background, a Glide-loaded icon and
 * its name. Clicks in FilterViewHolder are throttled and pass the filter's resource file, or null
 * for an empty path, together with the position to onItemClick. A click does not move the
 * highlight; only setSelectedPosition does.
 */
package unnamed

import com.belritec.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrivio.verecorder.R
import com.volcengine.ck.res.bean.FilterItem
import java.io.File

class FilterAdapter : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private var selectedPosition = 0
    private val items = mutableListOf<FilterItem>()
    var onItemClick: ((File?, Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterViewHolder {
        return FilterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recorder_item_filter, parent, false)
        )
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        with(holder) {
            // Destructuring takes component1 as the name and component3 as the icon, and skips
            // component2.
            val (name, _, icon) = items[position]
            if (selectedPosition == position) {
                container.setBackgroundResource(R.drawable.ck_bg_item_select_selector)
            } else {
                container.setBackgroundResource(R.drawable.ck_bg_item_unselect_selector)
            }
            Glide.with(thumbnail)
                .load(icon)
                .into(thumbnail)
            title.text = name
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Appends to the current items without clearing them first.
     */
    fun addItems(list: List<FilterItem>) {
        items.addAll(list)
    }

    fun setSelectedPosition(position: Int) {
        // Selecting the current position again triggers no redraw.
        if(position == selectedPosition){
            return
        }
        val preSelectedPosition = selectedPosition
        selectedPosition = position
        // Both the old row and the new row are rebound. For example, moving from 0 to 3 redraws
        // rows 0 and 3 only.
        notifyItemChanged(preSelectedPosition)
        notifyItemChanged(selectedPosition)
    }


    inner class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var container: LinearLayout = view.findViewById(R.id.ll_item_filter)
        var thumbnail: ImageView = view.findViewById(R.id.iv_item_filter)
        var title: TextView = view.findViewById(R.id.tv_item_filter)

        init {
            container.setOnClickListener {
                // 增加防快速点击处理
                if (ClickThrottle.isFastClick()) {
                    Log.w("too fast click")
                    return@setOnClickListener
                }
                val position = absoluteAdapterPosition
                val resPath = items[position].resource
                // An empty resource path is reported as a null File.
                onItemClick?.invoke(if (resPath.isEmpty()) null else File(resPath), position)
            }
        }
    }
}
