/*
 * A row holder for the home list. Its bindFragment finds the eat-where fragment by id through the
 * given FragmentManager and exposes it read-only.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager
import com.norvitix.android.R
import com.norvitix.android.network.models.HomePagePoiModelRoot
import com.norvitix.android.ui.activity.home.HomeAdapter
import com.norvitix.android.ui.activity.home.HomeEatWhereFragment

class HomeEatWhereViewHolder(v: View) : HomeAdapter.ViewHolder(v) {
    var eatWhereFragment: HomeEatWhereFragment? = null
        private set

    fun bindFragment(
        fragmentManager: FragmentManager,
        data: HomePagePoiModelRoot.HomePagePoiModel,
        primaryTrackingId: String
    ) {
        // The as? cast leaves the field null when no fragment has that id or the fragment is
        // another type.
        eatWhereFragment = fragmentManager.findFragmentById(R.id.fragment_home_eatwhere) as? HomeEatWhereFragment
    }
}
