/*
 * Base RecyclerView holder whose debounced row clicks report the last item passed to update with
 * its current adapter position.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.views.DebounceOnClickListener

abstract class DataViewHolder<DATA>(itemView: View, private val clickListener: (DATA, position: Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener(object : DebounceOnClickListener(400) {
            override fun doClick(v: View) {
                val pos = this@DataViewHolder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                // Clicks before the first update, while data is null, are ignored.
                val localData = data
                if (localData != null) clickListener(localData, pos)
            }
        })
    }

    /**
     * Updates this view holder with the [data] provided.
     */
    open fun update(data: DATA, position: Int, isUpdate: Boolean) {
        onUpdate(data, position, isUpdate)
        // Stored after onUpdate, so subclasses still see the previous item (null on first bind) in
        // data during onUpdate.
        this.data = data
    }


    protected var data: DATA? = null

    protected abstract fun onUpdate(data: DATA, position: Int, isUpdate: Boolean)
}
