/*
 * Binds the home landmark section by passing its model to the landmark fragment found in the given
 * FragmentManager, at most once per holder.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager
import com.norvitix.android.R
import com.norvitix.android.network.models.HomePagePoiModelRoot
import com.norvitix.android.ui.activity.home.HomeAdapter
import com.norvitix.android.ui.activity.home.HomeLandmarkFragment

class HomeLandmarkBinder(itemView: View) : HomeAdapter.ViewHolder(itemView) {
    /**
     * Cleared after the first bind even if no fragment was found, so later binds never deliver a
     * model.
     */
    private var isFirstBind = true
    fun bind(fm: FragmentManager, header: HomePagePoiModelRoot.HomePagePoiModel, isShowHp: String) {
        // The fragment only receives the model on the first bind
        if (isFirstBind) {
            val fragment =
                fm.findFragmentById(R.id.fragment_home_landmark) as? HomeLandmarkFragment
            fragment?.bindPoi(header, isShowHp)
            isFirstBind = false
        }
    }
}
