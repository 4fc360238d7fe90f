/*
 * Builds a list of link rows from a CountryModel for one language key and shows them in a
 * RecyclerView. The init block fills the items once with (URL, string resource) pairs.
 * onCreateViewHolder inflates point_dining_item through data binding. onBindViewHolder hands each
 * pair and the listener to PointDiningViewHolder, which fills the row and reports a tap.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.daltelor.R
import com.norvitix.android.network.models.CountryModel
import com.norvitix.android.ui.activity.widget.ListItemClickListener

class PointDiningAdapter(data: CountryModel, nameLangKey: String, itemClickListener: ListItemClickListener<String>) : RecyclerView.Adapter<ViewHolder>() {
    private val clickListener: ListItemClickListener<String>
    /**
     * Rows are ordered privacy, terms, points, then gift terms, with one row per present URL, so
     * this holds zero to four rows and getItemCount can return 0.
     */
    private val items = arrayListOf<Pair<String, Int>>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): PointDiningViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), com.norvitix.android.R.layout.point_dining_item, parent, false)
        // The cast holds only if the inflated layout's generated binding is
        // PointDiningItemBinding; otherwise it throws ClassCastException.
        return PointDiningViewHolder(binding as PointDiningItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates PointDiningViewHolder.
        bindItem((holder as PointDiningViewHolder), position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun bindItem(holder: PointDiningViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, clickListener)
    }

    class PointDiningViewHolder(private val binding: PointDiningItemBinding) : ViewHolder(binding.getRoot()) {
        fun bind(item: Pair<String, Int>, clickListener: ListItemClickListener<String>) {
            // The title receives the URL, and the points receive the string resource id.
            binding.setTitle(item.first)
            binding.setPoints(item.second)
            // The click reports the URL (first), not the label resource.
            binding.getRoot().setOnClickListener { clickListener.onItemClicked(item.first) }
        }
    }

    init {
        if (data.privacyPolicyUrl != null) {
            // A missing key, "" or "   " all give null here, so that row is skipped.
            val url = data.privacyPolicyUrl[nameLangKey]?.takeIf { it.isNotBlank() }
            if (url != null) {
                items.add(Pair(url, R.string.my_booking_points_about_privacy))
            }
        }
        if (data.tncUrl != null) {
            val url = data.tncUrl[nameLangKey]?.takeIf { it.isNotBlank() }
            if (url != null) {
                items.add(Pair(url, R.string.my_booking_points_about_tnc))
            }
        }
        if (data.pointUrl != null) {
            val url = data.pointUrl[nameLangKey]?.takeIf { it.isNotBlank() }
            if (url != null) {
                items.add(Pair(url, R.string.my_booking_points_about_points))
            }
        }
        if (data.giftTncUrl != null) {
            val url = data.giftTncUrl[nameLangKey]?.takeIf { it.isNotBlank() }
            if (url != null) {
                items.add(Pair(url, R.string.my_booking_points_about_gift_tnc))
            }
        }
        // The val is assigned at the end of init, after the rows are built and before any binding
        // can read it.
        clickListener = itemClickListener
    }
}
