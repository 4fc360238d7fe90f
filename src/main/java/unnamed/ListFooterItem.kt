package unnamed

import android.view.View
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem

/**
 * The end-of-list row a paged list adds once its last page is in (OrPayThemeListFragment adds it
 * when load-more is switched off); shown while isVisible.
 */
class ListFooterItem(private val isVisible: Boolean) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun getLayoutId() = R.layout.item_footer

    override fun onCreateViewHolder(view: View) = NorviTixRecyclerViewHolder(view)

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        holder.itemView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
