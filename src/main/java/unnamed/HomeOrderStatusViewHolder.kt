/*
 * Wraps a home list row and keeps a reference to the order status fragment, refreshed from a
 * fragment manager on request.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager
import com.norvitix.android.R
import com.norvitix.android.ui.activity.home.HomeAdapter

class HomeOrderStatusViewHolder(itemView: View) : HomeAdapter.ViewHolder(itemView) {
    var orderStatusFragment: com.norvitix.android.ui.activity.home.HomeOrderStatusFragment? = null
        private set

    fun updateOrderStatusFragment(fragmentManager: FragmentManager) {
        orderStatusFragment =
            fragmentManager
                .findFragmentById(R.id.fragment_home_order_status)
                // A missing or differently typed fragment sets the property to null.
                as? com.norvitix.android.ui.activity.home.HomeOrderStatusFragment
    }
}
