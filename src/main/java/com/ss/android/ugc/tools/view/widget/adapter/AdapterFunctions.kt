/*
 * Mirrors each change notification of the receiver onto the target at unchanged positions. It
 * therefore fits only a target whose rows up to the receiver's item count are the receiver's own
 * rows, as with a trailing footer.
 */
package com.ss.android.ugc.tools.view.widget.adapter

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.Adapter<RecyclerView.ViewHolder>.registerAdapterDataObserverCompletelyDelegate(target: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            target.notifyDataSetChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            target.notifyItemRangeRemoved(positionStart, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // itemCount is dropped, so the target is told about a single item moving from
            // fromPosition to toPosition.
            target.notifyItemMoved(fromPosition, toPosition)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            target.notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            target.notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            target.notifyItemRangeChanged(positionStart, itemCount, payload)
        }
    })
}
