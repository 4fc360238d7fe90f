package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

/**
 * An offer row of the SR1 list that wraps a POI row (the vote-widget refresh finds the POI's
 * position through it).
 */
public abstract class OfferItemType extends NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder> {

    public PoiSr1ItemType poiItem;
}
