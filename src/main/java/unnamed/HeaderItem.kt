package unnamed

import android.view.View
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem

/**
 * The header row (layout header_item) before the payment icons of PopupPaymentMethodsFragment; it
 * binds nothing.
 */
class HeaderItem : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun getLayoutId(): Int = R.layout.header_item

    override fun onCreateViewHolder(v: View): NorviTixRecyclerViewHolder = NorviTixRecyclerViewHolder(v)

    override fun onBindViewHolder(viewHolder: NorviTixRecyclerViewHolder) {}
}
