/*
 * Shows a list of SpannableStringBuilder lines, each in its own inflated
 * VoteWidgetDescItemBinding. submitList swaps in a new list, treating null as empty, and redraws
 * every row.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.VoteTagModel

/**
 * The lines of the vote widget's description popup, one styled segment a row.
 */
class VoteWidgetDescAdapter(val voteTags: List<VoteTagModel>?) :
    RecyclerView.Adapter<VoteWidgetDescAdapter.ViewHolder>() {

    private var items: List<SpannableStringBuilder> = emptyList()

    fun submitList(list: List<SpannableStringBuilder>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(VoteWidgetDescItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setHierarchyText(items[position])
        // Forces the text onto the view now instead of on the next frame, so a recycled row never
        // shows its previous line.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: VoteWidgetDescItemBinding) : RecyclerView.ViewHolder(binding.root)
}
