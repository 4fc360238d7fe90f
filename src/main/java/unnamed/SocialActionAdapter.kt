/*
 * Shows a fixed list of ActionItems, one row per item. Each row is inflated from
 * ItemSocialBottomSheetBinding and given its title, icon and click action when bound.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The entries of the social action sheet: an icon over a title, each with its own tap action.
 */
class SocialActionAdapter(private val items: List<ActionItem>) :
    RecyclerView.Adapter<SocialActionAdapter.ViewHolder>() {

    class ActionItem(val title: String, val icon: Drawable?, val onClick: View.OnClickListener)

    class ViewHolder(val binding: ItemSocialBottomSheetBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSocialBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textView.text = item.title
        // A null icon clears whatever image a recycled row still showed.
        holder.binding.imageView.setImageDrawable(item.icon)
        // The whole row is the tap target, and rebinding a recycled row replaces the previous
        // item's listener.
        holder.binding.root.setOnClickListener(item.onClick)
    }
}
