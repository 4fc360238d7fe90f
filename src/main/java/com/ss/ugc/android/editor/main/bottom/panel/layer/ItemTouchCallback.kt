package com.ss.ugc.android.editor.main.bottom.panel.layer

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import unnamed.ItemMoveListener

/**
 * The pip layer list's drag (missing in the tree, written from its caller PipLayerFragment and
 * PipLayerAdapter's ItemMoveListener): only the selected item is dragged, along the list; each step
 * moves it in the adapter, and at the drop the adapter hears where it ended.
 */
class ItemTouchCallback(
    private val moveListener: ItemMoveListener,
    private val dragListener: DragListener
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (moveListener.isItemSelected(viewHolder)) {
            makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        } else {
            0
        }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        moveListener.onItemMove(viewHolder.adapterPosition, target.adapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) dragListener.onDragStarted()
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        moveListener.onItemClear(viewHolder)
        dragListener.onDragEnded()
    }
}
