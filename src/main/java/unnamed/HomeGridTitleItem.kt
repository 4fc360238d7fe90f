/*
 * Recycler item for home_grid_item_with_title that fills an optional title, with its click
 * listener, and an optional section header in the holder's lazily found title view.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import android.widget.TextView

class HomeGridTitleItem(private val title: String?, private val onClick: View.OnClickListener?, private val sectionHeader: String?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    override fun getLayoutId(): Int {
        return com.norvitix.android.R.layout.home_grid_item_with_title
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // Holders come from onCreateViewHolder as Holder; any other holder type makes this cast
        // throw.
        bind(holder as Holder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return createHolder(view)
    }

    protected fun createHolder(view: View): Holder {
        return Holder(view)
    }

    protected fun bind(holder: Holder?) {

        val txtTitle = holder?.itemView?.findViewById<TextView>(com.norvitix.android.R.id.txt_title)
        if (txtTitle != null) {

            if (title == null || title.isEmpty()) {
                txtTitle.visibility = View.GONE
            } else {
                txtTitle.text = title
                txtTitle.visibility = View.VISIBLE
            }
            // The listener is set even when the title is hidden.
            txtTitle.setOnClickListener(onClick)
        }
        // Only null hides the header: an empty string still shows an empty, visible view.
        if (sectionHeader != null) {

            holder?.titleView?.visibility = View.VISIBLE
            holder?.titleView?.text = sectionHeader
        } else {

            holder?.titleView?.visibility = View.GONE
        }
    }

    inner class Holder(view: View) : NorviTixRecyclerViewHolder(view) {

        /**
         * Found on first access and cached for the holder; if the view is absent, the cast throws.
         */
        val titleView: TextView by lazy {
            itemView.findViewById(com.lihang.R.id.title) as TextView
        }

    }
}
