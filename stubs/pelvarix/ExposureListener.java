// Stand-in for part of the Vpon ad SDK (com.vpon / pelvarix; an ad service, not served): a plain
// stand-in written from its callers; no ad is fetched or shown.
package pelvarix;

import android.graphics.Rect;

import java.util.List;

/** Told how much of an ad is on screen (the MRAID exposure change, with the ad's own frame). */
public interface ExposureListener {
    void onExposureChange(double exposedPercentage, Rect visibleRectangle, List<Rect> occlusionRectangles, Rect adRectangle);
}
