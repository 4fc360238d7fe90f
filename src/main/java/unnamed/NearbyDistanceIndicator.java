package unnamed;

import android.content.Context;

/**
 * Where the takeaway listing's "beyond N m" sticky header belongs (written from
 * TakeawayListFragment): the adapter position of the first POI past the nearby distance, -1 while
 * none is placed, and the header text.
 */
public class NearbyDistanceIndicator {
    private final Context context;
    private int indicatorPosition = -1;
    private String indicatorText;

    public NearbyDistanceIndicator(Context context) {
        this.context = context;
    }

    public void reset() {
        indicatorPosition = -1;
        indicatorText = null;
    }

    public boolean isIndicatorAdded() {
        return indicatorPosition >= 0;
    }

    public int getIndicatorPosition() {
        return indicatorPosition;
    }

    public void setIndicatorPosition(int position) {
        indicatorPosition = position;
    }

    public void setIndicatorText(int resId, int meters) {
        indicatorText = context.getString(resId, String.valueOf(meters));
    }

    public String getIndicatorText() {
        return indicatorText;
    }
}
