/*
 * Turns ItemTouchHelper drag gestures into a stream of DragEvent values: a Select when an item is
 * picked up, a Move for every swap step, and one Finish with the first source and last target
 * adapter positions. DragCallback, handed out by getTouchCallback, is the only emitter;
 * getDragEvents exposes the subject without its emitting side. The callback keeps the start and
 * current target positions across onMove calls until clearView reports them and resets them. It
 * also clamps the dragged item vertically and can scale it up on pickup and back on release.
 */
package unnamed

import android.graphics.Canvas
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemDragHelper(
    private val supportDragAnimator: Boolean = false,
    dragStartAnimatorProvider: ((holder: RecyclerView.ViewHolder, duration: Long) -> ViewPropertyAnimator)? = null,
    dragEndAnimatorProvider: ((holder: RecyclerView.ViewHolder, duration: Long) -> ViewPropertyAnimator)? = null,
) : ItemDragSource {

    /**
     * Shared by the whole helper; only the private emit methods below push into it, and they are
     * called only from DragCallback.
     */
    private val subject = EventSubject.create<DragEvent>()

    /**
     * The default pickup animation enlarges the item to 1.2 times its size.
     */
    private val dragStartAnimator = dragStartAnimatorProvider ?: { holder, duration -> holder.itemView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(duration) }

    /**
     * The release animation also zeroes translation, which undoes the offset left by dragging.
     */
    private val dragEndAnimator = dragEndAnimatorProvider ?: { holder, duration -> holder.itemView.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(duration) }

    /**
     * Lazy, so getTouchCallback returns the same instance on every call and its position state
     * survives between calls.
     */
    private val dragCallback by lazy { DragCallback() }

    override fun getTouchCallback(): ItemTouchHelper.Callback {
        return dragCallback
    }

    private fun emitMove(from: Int, to: Int) {
        subject.onNext(DragEvent.Move(from, to))
    }

    private fun emitDragEnd(from: Int, to: Int) {
        subject.onNext(DragEvent.Finish(from, to))
    }

    private fun emitSelected(position: Int) {
        subject.onNext(DragEvent.Select(position))
    }

    override fun getDragEvents() = subject.hide()

    inner class DragCallback : ItemTouchHelper.Callback() {
        // Makes the pickup animation run once per drag, not on every drawn frame.
        private var isDragging = false
        // -1 in both positions means no drag has moved yet.
        private var fromPosition = -1
        private var toPosition = -1

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            holder: RecyclerView.ViewHolder
        ): Int {
            // All four drag directions; swipe flags are 0, so swiping is off.
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        }

        override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
            val adapterPosition = from.adapterPosition
            val adapterPosition1 = to.adapterPosition
            // Example: a first move 2→3 sets from=2, to=3; a later move 3→4 starts at the current
            // target, so to becomes 4. A move starting elsewhere changes neither, yet every move
            // is still emitted.
            when {
                fromPosition == -1 -> {
                    fromPosition = adapterPosition
                    toPosition = adapterPosition1
                }
                adapterPosition == toPosition -> toPosition = adapterPosition1
            }
            emitMove(adapterPosition, adapterPosition1)
            // True accepts the move; nothing here reorders the adapter, only the Move event is
            // sent.
            return true
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // The IDLE state on release is skipped, so Select is sent only on pickup.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
                emitSelected(viewHolder.adapterPosition)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // Dragging an item back to its start gives from == to, which sends no Finish but still
            // resets both positions.
            if (fromPosition != -1 && toPosition != -1) {
                if (fromPosition != toPosition) {
                    emitDragEnd(fromPosition, toPosition)
                }
                fromPosition = -1
                toPosition = -1
            }
            super.clearView(recyclerView, viewHolder)
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            var dy = dY
            // With item height 80: maxTop = 100 and maxBackTop = 80 / 4 / 2 = 10.
            val currentTop = viewHolder.itemView.top + dY
            val maxTop = viewHolder.itemView.height * 1.25f
            val maxBackTop = viewHolder.itemView.height / 4.0 / 2

            // Keep the dragged item inside the RecyclerView bounds
            if (currentTop - maxBackTop < 0) {
                // Puts the item's top exactly maxBackTop below the list's top, so top + dy = 10 in
                // the example. Only dy is clamped, not dX.
                dy = -(viewHolder.itemView.top - maxBackTop).toFloat()
            } else if (currentTop - maxBackTop + maxTop > recyclerView.height) {
                // Puts the item's bottom maxBackTop above the list's bottom.
                dy = (recyclerView.height - (viewHolder.itemView.bottom + maxBackTop)).toFloat()
            }

            // Without animators, only the clamped offset changes the default drawing.
            if (!supportDragAnimator) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dy, actionState, isCurrentlyActive)
                return
            }

            // The first active drag frame starts the pickup animation instead of the default
            // drawing. Later active frames fall through to the final branch.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive && !isDragging) {
                isDragging = true
                val animationDuration = getAnimationDuration(recyclerView, ItemTouchHelper.ANIMATION_TYPE_DRAG, dX, dy)
                dragStartAnimator(viewHolder, animationDuration).start()
            } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isCurrentlyActive) {
                if (isDragging) {
                    isDragging = false
                    val animationDuration = getAnimationDuration(recyclerView, ItemTouchHelper.ANIMATION_TYPE_DRAG, dX, dy)
                    dragEndAnimator(viewHolder, animationDuration).start()
                }
            } else {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dy, actionState, isCurrentlyActive)
            }
        }
    }
}
