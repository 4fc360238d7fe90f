package unnamed;

import com.norvitix.android.network.models.PoiModel;

/**
 * Stand-in for the process-wide gift-redemption state that the splash screen initializes on every
 * launch (dropping any listener) and the settings screen clears at logout. What the state held is
 * not in the tree, so only the listener is kept: initialize and clear both drop it.
 */
public final class GiftRedemptionFragment {
    private static final GiftRedemptionFragment INSTANCE = new GiftRedemptionFragment();

    private Object listener;

    /** The POI and order session of the current redemption (VerticalAnchorableDefaultImpls.openScan2Order). */
    public PoiModel selectedPoi;

    public Object session;

    private GiftRedemptionFragment() {
    }

    public static GiftRedemptionFragment getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        listener = null;
        selectedPoi = null;
        session = null;
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void clear() {
        listener = null;
        selectedPoi = null;
        session = null;
    }
}
