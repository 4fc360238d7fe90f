package unnamed;

import com.norvitix.android.network.models.PoiModel;

/**
 * A POI whose state (its bookmark) changed, as handed to PoiMapListFragment.Listener
 * .onBookmarkChanged (written from its caller, PoiLocationFragmentV2, which reads poi).
 */
public class PoiEvent {
    public final PoiModel poi;

    public PoiEvent(PoiModel poi) {
        this.poi = poi;
    }
}
