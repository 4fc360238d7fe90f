package unnamed;

import android.os.Bundle;

/**
 * What the home tabs ask of the home screen: hand a job or period bundle on to the Me tab, let the
 * pager swipe, and show or hide the floating content.
 */
public interface HomeCallback {
    void restorePeriodState(Bundle bundle);

    void setPagerScrollable(boolean scrollable);

    void setContentVisibility(Boolean visible);
}
