/*
 * Shows EditorRestore items in a RecyclerView through data-bound rows. DiffUtil treats two items
 * as the same row only when both id() and secondaryId() match. It rebinds a row only when label()
 * differs, ignoring case. onCreateViewHolder inflates the binding and wraps it in a holder, and
 * onBindViewHolder hands the item at that position to the holder, which sets it on the binding.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.mpsdk.R

class EditorRestoreAdapter : ListAdapter<EditorRestore, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<EditorRestore>() {
    override fun areItemsTheSame(oldItem: EditorRestore, newItem: EditorRestore): Boolean {
        return oldItem.id() == newItem.id() &&
                oldItem.secondaryId() == newItem.secondaryId()
    }

    override fun areContentsTheSame(oldItem: EditorRestore, newItem: EditorRestore): Boolean {
        // Letter case is ignored, so a label going from "Clip" to "clip" counts as unchanged and
        // the row keeps its old content.
        return oldItem.label().equals(newItem.label(), true)
    }

}) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns an EditorRestoreViewHolder for every
        // viewType.
        bindViewHolder(holder as EditorRestoreViewHolder, position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }


    fun createItemViewHolder(parent: ViewGroup, viewType: Int): EditorRestoreViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RestoreItemBinding.inflate(layoutInflater, parent, false).apply {
            // When the parent's context is not a LifecycleOwner, the safe cast gives null and the
            // binding has no lifecycle owner.
            lifecycleOwner = parent.context as? LifecycleOwner
        }
        return EditorRestoreViewHolder(binding)
    }

    fun bindViewHolder(holder: EditorRestoreViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


    inner class EditorRestoreViewHolder(val binding: RestoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Falls back to a 60dp rounded placeholder when the layout provides no drawable
            if (binding.drawable == null) {
                val strokeColor = ContextCompat.getColor(binding.root.context, R.color.lgy)
                // Converts 60dp to pixels by screen density; at density 2.5 this is 150px, used
                // for both width and height.
                val shapeWH = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 60f,
                    binding.root.context.resources.displayMetrics
                )
                // The same colour is passed for stroke and fill, so the placeholder appears as one
                // solid shape.
                binding.drawable = createShapeDrawable(
                    width = shapeWH,
                    height = shapeWH,
                    strokeWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f,
                        binding.root.context.resources.displayMetrics
                    ),
                    strokeColor = strokeColor,
                    solidColor = strokeColor,
                )
            }
        }

        fun bind(item: EditorRestore) {
            binding.item = item
        }
    }

}
