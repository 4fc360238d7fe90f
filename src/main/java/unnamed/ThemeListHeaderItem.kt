/*
 * A header item for a theme list. It binds no data, so onBindViewHolder does nothing. Its only
 * behaviour is that the how-to-use text view forwards clicks to the listener passed to the item.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import com.norvitix.android.R

class ThemeListHeaderItem(private val onClickListener: View.OnClickListener) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder = createHeaderViewHolder(view)

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) = Unit

    override fun getLayoutId() = R.layout.layout_or_pay_theme_list_header

    /**
     * The class is inner so that its init block can reach the item's onClickListener.
     */
    inner class HeaderViewHolder(view: View) : NorviTixRecyclerViewHolder(view) {
        private val textView = view.findViewById<View>(R.id.text_view_or_pay_theme_list_header_how_to_use)

        /**
         * The listener is attached once per holder, when the holder is created, and rebinding
         * never replaces it.
         */
        init {
            textView.setOnClickListener(onClickListener)
        }

    }

    protected fun createHeaderViewHolder(view: View): HeaderViewHolder = HeaderViewHolder(view)

    companion object {
        const val ITEM_COUNT = 8
    }
}
