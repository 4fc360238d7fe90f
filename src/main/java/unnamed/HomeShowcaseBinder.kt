/*
 * Binds the home showcase section: each bind looks up the showcase fragment again, keeps it for
 * outside readers, and pushes the latest model to it.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager
import com.norvitix.android.R
import com.norvitix.android.network.models.HomePagePoiModelRoot
import com.norvitix.android.ui.activity.home.HomeAdapter
import com.norvitix.android.ui.activity.home.HomeShowcaseFragment

class HomeShowcaseBinder(itemView: View) : HomeAdapter.ViewHolder(itemView) {
    var showcaseFragment: HomeShowcaseFragment? = null
        private set

    fun bind(fm: FragmentManager, header: HomePagePoiModelRoot.HomePagePoiModel) {
        // Set to null when no fragment has that id or it is another type; no update is made then.
        showcaseFragment =
            fm.findFragmentById(R.id.fragment_home_showcase) as? HomeShowcaseFragment
        showcaseFragment?.updateItems(header)
    }
}
