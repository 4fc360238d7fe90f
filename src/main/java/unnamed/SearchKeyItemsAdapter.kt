package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo

/**
 * The SR1 filter bar's row of search keys (Sr1FilterBarBaseFragment.setupSearchKeyList passes the
 * activity's current keys): one label per key, showing the key's name.
 */
class SearchKeyItemsAdapter : RecyclerView.Adapter<SearchKeyItemsAdapter.KeyViewHolder>() {

    private var items: List<SearchKeyInfo> = emptyList()

    class KeyViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<SearchKeyInfo>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyViewHolder =
        KeyViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: KeyViewHolder, position: Int) {
        holder.textView.text = items[position].name
    }

    override fun getItemCount(): Int = items.size
}
