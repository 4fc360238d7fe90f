/*
 * Shows a fixed list of labelled, clickable entries, each with an optional drawable, in a
 * RecyclerView through data binding. Each new row's binding gets the parent's view-tree lifecycle
 * owner. Binding passes the whole item to the generated binding, whose layout handles the text,
 * drawable and click.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class SocialBottomLayerAdapter(private val items: List<SocialBottomLayerAdapter.SocialBottomLayerItem>) : RecyclerView.Adapter<SocialBottomLayerAdapter.ItemViewHolder>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so this index stays in range.
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemBinding = SocialBottomLayerItemBinding.inflate(LayoutInflater.from(parent.context))
        // Searches up the view tree and returns null if no ancestor has a lifecycle owner set.
        val lifecycleOwner = parent.findViewTreeLifecycleOwner()
        itemBinding.lifecycleOwner = lifecycleOwner
        return ItemViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = items.size

    data class SocialBottomLayerItem(
        val text: String,
        val drawable: Drawable?,
        val onClickListener: View.OnClickListener
    )

    inner class ItemViewHolder(private val bindingHolder: SocialBottomLayerItemBinding) : RecyclerView.ViewHolder(bindingHolder.getRoot()) {
        fun bind(data: SocialBottomLayerItem) {
            bindingHolder.setItem(data)
        }
    }
}
