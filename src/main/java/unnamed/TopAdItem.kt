package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem

/**
 * The top ad row of a POI list. Its only caller, NewPoiListViewModel.resetToEmptyState, drops it
 * together with the location hint and the ad banners; no screen of this version adds one, so the
 * type has no rows of its own yet.
 */
abstract class TopAdItem : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>()
